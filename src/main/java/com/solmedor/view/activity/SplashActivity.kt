/*
 * Runs the launch sequence. It checks Google Play for an update, fixes the app language, fills
 * AppState with default travel dates and insurance durations, and resets the passenger registry to
 * one adult. It then requests a token from native-supplied credentials, stores it, and sends a
 * startup call that picks the default branch's base URL and language. Startup success and startup
 * failure both set navigationStep to "1". Two LiveData values, updateReady and navigationStep,
 * decide whether the next step is an update prompt, a finish, or a delayed move to onboarding or
 * the main screen.
 */
package com.solmedor.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.solmedor.R
import com.solmedor.base.BaseActivity
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.model.insurance.InsuranceFilter
import com.solmedor.data.model.insurance.InsurancePassengerItem
import com.solmedor.data.model.insurance.PassengerRegistry
import com.solmedor.data.model.splash.SplashBranches
import com.solmedor.data.model.splash.startup.StartupRequest
import com.solmedor.data.model.splash.startup.StartupResponse
import com.solmedor.data.model.splash.token.GetTokenRequest
import com.solmedor.data.model.splash.token.GetTokenResponse
import com.solmedor.model.startup.Branche
import com.solmedor.util.AppState
import com.solmedor.util.LocaleUtils
import com.solmedor.util.api.ApiResource
import com.solmedor.view.dialog.popup.PopupInternetConection
import com.solmedor.view.dialog.popup.PopupPageNotFound
import com.solmedor.view.onBoarding.OnBoardingActivity
import com.solmedor.viewmodel.StartupViewModel
import com.solmedor.viewmodel.TokenViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.LocalDate
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

/**
 * Implements InstallStateUpdatedListener so that flexible update downloads report back to
 * onStateUpdate.
 */
class SplashActivity : BaseActivity(), InstallStateUpdatedListener {
    /**
     * Set only in onUpdateInfoLoaded when an update qualifies; startUpdateFlow and onStateUpdate
     * dereference it with !!, so they rely on that having happened first.
     */
    private var appUpdateInfo: AppUpdateInfo? = null
    private var locale: String = ""
    private var language: String = ""
    private var branchAddress: String? = ""
    lateinit var splashViewModel: TokenViewModel
    private lateinit var appUpdateManager: AppUpdateManager
    private val logTag = SplashActivity::class.java.name
    /**
     * Starts false, and its observer fires once with that value, which startUpdateFlow ignores;
     * true means an update was found and its flow should start.
     */
    private val updateReady = MutableLiveData<Boolean>().apply { value = false }
    /**
     * "0" is idle, "1" startup done, "2" immediate update accepted, "3" flexible update declined;
     * handleNavigationStep acts only on "1" to "3".
     */
    private val navigationStep = MutableLiveData<String>().apply { value = "0" }

    lateinit var startupViewModel: StartupViewModel

    companion object {

        /**
         * Loads the native library when the companion is first used, before requestToken calls any
         * external function.
         */
        init {
            System.loadLibrary("native-lib")
        }

        /**
         * The four external functions supply the credential fields of GetTokenRequest in the order
         * that requestToken passes them.
         */
        @JvmStatic
        external fun userNameFromJNI(): String

        @JvmStatic
        external fun passwordFromJNI(): String

        @JvmStatic
        external fun grandTypeFromJNI(): String

        @JvmStatic
        external fun signFromJNI(): String

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context

        // The manager is created and the listener registered before the update info is fetched, so
        // onStateUpdate can receive any install progress.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(this)
        // The lookup is asynchronous and only the success case is handled; if it fails,
        // updateReady stays false and navigation goes ahead after startup.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { onUpdateInfoLoaded(it) }


        updateReady.observe(this) {
            startUpdateFlow(it)
        }
        navigationStep.observe(this) {
            handleNavigationStep(it)
        }

        // Throws if the stored language is null; a known code maps to its culture tag and any
        // other value falls back to "fa-IR", for example "de" gives "fa-IR".
        language = resources.getString(R.string.fa)
        branchAddress = ""
        appViewModel.repository.getLanguage().let {
        language = it!!
            locale = when (it) {
                "tr" -> "tr-TR"
                "en" -> "en-US"
                "fa" -> "fa-IR"
                else -> "fa-IR"
            }
        }


        // Applied now so the localized strings read below use the stored language; onStartupLoaded
        // may switch it again.
        LocaleUtils.changeLocale(applicationContext, language)
        branchAddress = appViewModel.repository.getBranch()

        context = applicationContext

        val currentLanguage = language
        // The default trip runs from three to eight days after today, a five-day span; ISO dates
        // go to the API fields and the labels are for display.
        val currentDate = LocalDate.now().plusDays(3)
        val afterDate = LocalDate.now().plusDays(8)
        val currentPersianDate = PersianDate().addDay(3)
        val afterPersianDate = PersianDate().addDay(8)

        val startDate = currentDate.toString()
        val endDate = afterDate.toString()
        val startDateLabel: String
        val endDateLabel: String

        // English shows a two-digit day and a short month name from the Gregorian date; every
        // other language shows the Persian day and month of the matching Persian date.
        if (currentLanguage == "en") {
            startDateLabel = currentDate.format(DateTimeFormatter.ofPattern("dd-MMM"))
            endDateLabel = afterDate.format(DateTimeFormatter.ofPattern("dd-MMM"))
        } else {
            startDateLabel = PersianDateFormat(" j F").format(currentPersianDate)
            endDateLabel = PersianDateFormat(" j F").format(afterPersianDate)
        }
        AppState.setStartDate(startDate)
        AppState.setEndDate(endDate)
        AppState.setStartDateLabel(startDateLabel)
        AppState.setEndDateLabel(endDateLabel)

        // The second to fifth slots get the same values as the first, so each search slot starts
        // with an identical date range.
        AppState.setSecondStartDate(startDate)
        AppState.setSecondEndDate(endDate)
        AppState.setSecondStartDateLabel(startDateLabel)
        AppState.setSecondEndDateLabel(endDateLabel)

        AppState.setThirdStartDate(startDate)
        AppState.setThirdEndDate(endDate)
        AppState.setThirdStartDateLabel(startDateLabel)
        AppState.setThirdEndDateLabel(endDateLabel)

        AppState.setFourthStartDate(startDate)
        AppState.setFourthEndDate(endDate)
        AppState.setFourthStartDateLabel(startDateLabel)
        AppState.setFourthEndDateLabel(endDateLabel)

        AppState.setFifthStartDate(startDate)
        AppState.setFifthEndDate(endDate)
        AppState.setFifthStartDateLabel(startDateLabel)
        AppState.setFifthEndDateLabel(endDateLabel)

        // The helper always returns a non-null object, so the !! on each call below cannot throw.
        fun createInsuranceFilter(passengerCount: Int, searchText: String): InsuranceFilter? {
            return InsuranceFilter().apply {
                this.passengerCount = passengerCount
                this.searchText = searchText
            }
        }

        // passengerCount holds the duration in days here: 7, 15, 23, 31, 45, 62, 92, 182 and 365,
        // each labelled with its number and a localized unit.
        val duration7Days: InsuranceFilter = createInsuranceFilter(7, "7 " + R.string.days.let { context.getString(it) })!!
        // Only the 7-day option starts enabled, so it is the preselected duration.
        duration7Days.enabled = true
        val duration15Days: InsuranceFilter = createInsuranceFilter(15, "15 " + R.string.days.let { context.getString(it) })!!
        val duration23Days: InsuranceFilter = createInsuranceFilter(23, "23 " + R.string.days.let { context.getString(it) })!!
        val duration31Days: InsuranceFilter = createInsuranceFilter(31, "31 " + R.string.days.let { context.getString(it) })!!
        val duration45Days: InsuranceFilter = createInsuranceFilter(45, "45 " + R.string.days.let { context.getString(it) })!!
        val duration2Months: InsuranceFilter = createInsuranceFilter(62, "2 " + R.string.month.let { context.getString(it) })!!
        val duration3Months: InsuranceFilter = createInsuranceFilter(92, "3 " + R.string.month.let { context.getString(it) })!!
        val duration6Months: InsuranceFilter = createInsuranceFilter(182, "6 " + R.string.month.let { context.getString(it) })!!
        val duration1Year: InsuranceFilter = createInsuranceFilter(365, "1 " + R.string.year.let { context.getString(it) })!!

        // The registry is shared state, so it is cleared first; otherwise each launch would append
        // a second set of age bands.
        PassengerRegistry.passengers.clear()
        PassengerRegistry.passengerCount = 0
        AppState.insuranceItems = ArrayList()
        AppState.insuranceItems.add(duration7Days)
        AppState.insuranceItems.add(duration15Days)
        AppState.insuranceItems.add(duration23Days)
        AppState.insuranceItems.add(duration31Days)
        AppState.insuranceItems.add(duration45Days)
        AppState.insuranceItems.add(duration2Months)
        AppState.insuranceItems.add(duration3Months)
        AppState.insuranceItems.add(duration6Months)
        AppState.insuranceItems.add(duration1Year)


        fun createInsurancePassengerItem(
            ageRange: String,
            agetext: String,
            birthdayDate: String,
            numberPassenger: Int
        ): InsurancePassengerItem {
            return InsurancePassengerItem().apply {
                ageRangeText = agetext
                this.ageRange = ageRange
                this.birthdayDate = birthdayDate
                this.numberPassenger = numberPassenger
            }
        }

        val ages1To12: InsurancePassengerItem = createInsurancePassengerItem(
            R.string.age_1_12.let { context.getString(it) },
            R.string._1_12.let { context.getString(it) },
            R.string.birthday_0_12.let { context.getString(it) },
            0
        )

        // Only the 13–65 band starts with one passenger, which matches the passengerCount of 1 set
        // after the list is filled.
        val ages13To65: InsurancePassengerItem = createInsurancePassengerItem(
            R.string.age_13_65.let { context.getString(it) },
            R.string._13_65.let { context.getString(it) },
            R.string.birthday_13_65.let { context.getString(it) },
            1
        )

        val ages66To70: InsurancePassengerItem = createInsurancePassengerItem(
            R.string.age_66_70.let { context.getString(it) },
            R.string._66_70.let { context.getString(it) },
            R.string.birthday_66_70.let { context.getString(it) },
            0
        )

        val ages71To75: InsurancePassengerItem = createInsurancePassengerItem(
            R.string.age_71_75.let { context.getString(it) },
            R.string._71_75.let { context.getString(it) },
            R.string.birthday_71_75.let { context.getString(it) },
            0
        )
        val ages76To80: InsurancePassengerItem = createInsurancePassengerItem(
            R.string.age_76_80.let { context.getString(it) },
            R.string._76_80.let { context.getString(it) },
            R.string.birthday_76_80.let { context.getString(it) },
            0
        )
        val ages81To85: InsurancePassengerItem = createInsurancePassengerItem(
            R.string.age_81_85.let { context.getString(it) },
            R.string._81_85.let { context.getString(it) },
            R.string.birthday_81_85.let { context.getString(it) },
            0
        )

        PassengerRegistry.passengers.addAll(arrayListOf(ages1To12, ages13To65, ages66To70, ages71To75, ages76To80,ages81To85))
        PassengerRegistry.passengerCount = 1


        // The token request goes out before the observers below are attached; the result is still
        // delivered, because LiveData hands its latest value to an observer as soon as it
        // attaches.
        requestToken()

        splashViewModel.tokenResult?.observe(this) {
            onTokenReceived(it)
        }

        splashViewModel.loading?.observe(this) {
        }

        splashViewModel.error?.observe(this) {
            showNetworkError(it)
        }

        // Startup success and failure both end in proceedAfterStartup, so navigation is never
        // stuck waiting on the startup call.
        startupViewModel.startupResult?.observe(this) {
            onStartupLoaded(it!!)

        }

        startupViewModel.startupState?.observe(this) {
            onStartupError(it)
        }

    }

    private fun scheduleNavigation() {
        // The no-argument Handler posts to the current thread's looper, which is the main thread
        // here, and the navigation runs 500 ms later.
        Handler().postDelayed({
            navigateToNextScreen()
        }, 500)
    }

    // Opens onboarding on the first launch, otherwise the main screen
    private fun navigateToNextScreen() {
        // The flag is written before onboarding starts, so later launches go straight to
        // MainActivity; finish removes the splash screen from the back stack.
        if (!appViewModel.repository.preferences.getBoolean("onBoardLaunch")) {
            appViewModel.repository.preferences.put("onBoardLaunch", true)
            startActivity(Intent(applicationContext, OnBoardingActivity::class.java))

            finish()
        } else {
            startActivity(Intent(applicationContext, MainActivity::class.java))

            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the update manager from calling back into a destroyed activity.
        appUpdateManager.unregisterListener(this)

    }

    private fun requestToken() {
        val tokenReq = GetTokenRequest(
            userNameFromJNI(),
            passwordFromJNI(),
            grandTypeFromJNI(),
            signFromJNI(),
            locale
        )

        this.splashViewModel.requestToken(tokenReq)
    }

    /**
     * Throws on a null response; the token is stored with a "bearer " prefix only when present,
     * but the startup call is sent either way.
     */
    private fun onTokenReceived(it: GetTokenResponse?) {

        if (it!!.accessToken != null) {
            sessionViewModel.repository.store.putString(
                "ACCESS_TOKEN",
                "bearer " + it.accessToken.toString()
            )
        }

        val manufacturerName: String = Build.MANUFACTURER
        val modelName: String = Build.MODEL
        val sdk: Int = Build.VERSION.SDK_INT

        // The device manufacturer, model and SDK level go with the fixed app fields, the SDK level
        // as a string, such as "33".
        val request = StartupRequest(
            "YOUR_APP_ID",
            "YOUR_APP_KEY",
            "2.1.16",
            manufacturerName,
            modelName,
            sdk.toString()
        )

        startupViewModel.startup(request)
    }

    /**
     * Network errors open the connection popup; server errors and timeouts open the not-found
     * popup, with a retry message for timeouts. Every popup uses request code 100, and any other
     * status or null shows nothing.
     */
    private fun showNetworkError(it: ApiResource<*>?) {

        if (it != null && it.status == ApiResource.Status.NETWORK_ERROR) {
            intent = Intent(this, PopupInternetConection::class.java)
            startActivityForResult(intent, 100)
        } else if (it != null && it.status == ApiResource.Status.SERVER_ERROR) {
            intent = Intent(this, PopupPageNotFound::class.java)
            startActivityForResult(intent, 100)
        } else if (it != null && it.status == ApiResource.Status.TIMEOUT_ERROR) {
            intent = Intent(this, PopupPageNotFound::class.java)
            intent.putExtra("message", getString(R.string.please_try_again))
            startActivityForResult(intent, 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 100 comes from the error popups, so confirming one retries the whole token
        // and startup chain.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> requestToken()
                // An accepted immediate update sets step "2", and handleNavigationStep then
                // finishes the splash while updateReady is still true.
                17363 -> navigationStep.value = "2"
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            when (requestCode) {
                // Declining the flexible update clears updateReady before step "3", so navigation
                // resumes.
                17362 -> {
                    updateReady.value = false
                    navigationStep.value = "3"
                }
                // Cancelling the immediate update closes the app instead of continuing.
                17363 -> finish()
            }
        }
    }

    override fun onStateUpdate(installState: InstallState) {
        // 11: the update has been downloaded
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            // The version is recorded before install, so onUpdateInfoLoaded will not offer it
            // again; completeUpdate then installs it and restarts the app.
            appViewModel.setLastVersion(appUpdateInfo!!.availableVersionCode())
            appUpdateManager.completeUpdate()
        }
    }

    /**
     * Without branch data the method goes straight on to navigation. Otherwise defaults of
     * "fa-IR", an empty address, inactive and no language list hold until a default branch
     * provides non-null values.
     */
    private fun onStartupLoaded(it: StartupResponse) {
        it.data?.branches?.let { pData ->
            pData as ArrayList<Branche>
            SplashBranches.branches = pData
            var pCulture = "fa-IR"
            var pAddress = ""
            var pIsActive = false
            var pAvailableLangs: List<String?>? = null
            // Each default branch overwrites the previous one's values, so if several are marked
            // default, the last in the list wins.
            for (branche in pData) {
                if (branche.isDefault == true) {
                    branche.culture?.let {
                        pCulture = it
                    }
                    branche.baseUrl?.let {
                        pAddress = it
                    }
                    branche.isActive?.let {
                        pIsActive = it
                    }
                    branche.availabelLanguages?.let {
                        pAvailableLangs = it

                    }
                }
            }
            // The branch culture decides the language only while the user has not picked one.
            if (!appViewModel.repository.preferences.getBoolean("HAS_CHANGE_LANGUAGE")) {
                language = toLanguageCode(pCulture)
                LocaleUtils.changeLocale(applicationContext, language)
            }

            // Without a user branch choice, the default branch's URL becomes the base URL and is
            // saved.
            if (!appViewModel.repository.hasBranchChanged()) {
                branchAddress = pAddress
                SolmedorApplication.setBaseUrl(branchAddress!!)
                appViewModel.setBranch(branchAddress!!)

            }
            else if (appViewModel.repository.hasBranchChanged() && !pIsActive){
                // A user-chosen branch is replaced only when the default branch is inactive; if
                // the default is active, the user's branch stays.
                branchAddress = pAddress
                SolmedorApplication.setBaseUrl(branchAddress!!)
                appViewModel.setBranch(branchAddress!!)

                // The language is reset to the branch culture when the branch does not list it or
                // has no list, for example "tr" against a list of only "fa" and "en".
                if (pAvailableLangs?.contains(language) != true) {
                    language = toLanguageCode(pCulture)
                    LocaleUtils.changeLocale(applicationContext, language)
                }
            }

        }

        proceedAfterStartup()
    }

    /**
     * A failed startup is only logged; the app proceeds without branch data and keeps the stored
     * branch and language.
     */
    private fun onStartupError(it: ApiResource<*>?) {
        Log.e(this.logTag, "attachStartupViewModel: 212121")
        proceedAfterStartup()
        Log.e(this.logTag, "attachStartupViewModel: -0909090")

    }

    private fun onUpdateInfoLoaded(updateInfo: AppUpdateInfo) {
        // Defaults to -1 when nothing is saved, so any available version counts as newer the first
        // time.
        val lastVer = appViewModel.repository.preferences.preferences.getInt("lastVersion", -1)
        // An update is offered only when it is newer than the last recorded version, is available,
        // and allows the flexible type; an eligible version then sets updateReady and starts the
        // flow.
        if (lastVer < updateInfo.availableVersionCode()) {
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            ) {
                appUpdateInfo = updateInfo
                updateReady.value = true
            }
        }
    }

    /**
     * Moving to step "1" navigates only if no update is pending; otherwise the update result
     * drives the next step.
     */
    private fun proceedAfterStartup() {
        navigationStep.value = "1"
    }

    // Update type 1 with request code 17363 when the value is a multiple of 5, otherwise type 0 with 17362
    private fun startUpdateFlow(it: Boolean) {
        if (updateReady.value == true) {
            // Version code 40 gives 40 % 5 == 0 and forces the immediate flow, while 41 gives the
            // flexible flow.
            if (appUpdateInfo!!.availableVersionCode() % 5 == 0) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo!!, AppUpdateType.IMMEDIATE, this@SplashActivity, 17363)

            } else {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo!!, AppUpdateType.FLEXIBLE, this, 17362)
                // For the flexible flow the version is recorded as soon as the prompt starts, so a
                // declined prompt for version 41 is not shown again on the next launch.
                appViewModel.setLastVersion(appUpdateInfo!!.availableVersionCode())
            }
        }
    }

    /**
     * The handler reads navigationStep.value rather than its argument; both hold the same value
     * when the observer fires.
     */
    private fun handleNavigationStep(it: String) {
        // If the update check finishes after startup and sets updateReady, this step does nothing
        // and the update result decides what follows.
        if (navigationStep.value == "1") {
            if (updateReady.value == false) {
                scheduleNavigation()
            }
        } else if (navigationStep.value == "2") {
            if (updateReady.value == true) {
                finish()
            }

        } else if (navigationStep.value == "3") {

            // Step "3" navigates without checking updateReady, because the decline path has
            // already set it to false.
            scheduleNavigation()
        }


    }
}
