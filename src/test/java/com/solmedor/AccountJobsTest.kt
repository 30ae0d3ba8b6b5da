/*
 * Robolectric tests that launch MainActivity and walk the account and settings screens: they click
 * views inside the current fragment, let the main looper run, then assert on the shown fragment.
 * They check started activities through the activity's shadow, toasts, dialogs, and values stored
 * in the application's repository. Two of the tests call UserInputValidator directly, and one
 * starts the popup activities on their own. Each test launches its own activity, so none relies on
 * screens left by another.
 */
package com.solmedor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.model.enums.UserType
import com.solmedor.data.model.user.UserInputValidator
import com.solmedor.view.activity.MainActivity
import com.solmedor.view.activity.SplashActivity
import com.solmedor.view.customview.CustomVerification
import com.solmedor.view.dialog.popup.PopupInternetConection
import com.solmedor.view.dialog.popup.PopupPageNotFound
import com.solmedor.view.dialog.popup.PopupTimeOutPage
import com.solmedor.view.dialog.popup.PopupUpdate
import com.solmedor.view.fragment.account.ForgotPasswordFragment
import com.solmedor.view.fragment.account.LoginFragment
import com.solmedor.view.fragment.account.VerificationFragment
import com.solmedor.view.fragment.common.ProfileFragment
import com.solmedor.view.fragment.common.ReviewAndBookFragment
import com.solmedor.view.fragment.common.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * The condition always returns false, so nothing but the ms value (500 by default) bounds this
     * wait.
     */
    private fun idle(ms: Long = 500) = AppTestSupport.idleUntil(ms) { false }

    private fun click(main: MainActivity, id: Int) {
        // The id is looked up in the current fragment's view, not the activity's, so it must
        // belong to the screen shown right now. The idle afterwards lets any navigation the click
        // starts settle before the next assertion.
        AppTestSupport.currentFragment(main).requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Returns the repository held by the application's view-model factory; tests read stored
     * settings through it and its preferences member.
     */
    private fun preferences() = (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository

    /** Main screen, bottom bar Profile, then the profile's sign-in button: the login screen. */
    private fun openLogin(): MainActivity {
        val main = AppTestSupport.launchMain()
        // The bottom-bar item lives in the activity layout, so it is found on main rather than
        // through click().
        main.findViewById<View>(R.id.view_profile).performClick()
        idle(1000)
        assertTrue(AppTestSupport.currentFragment(main) is ProfileFragment)
        click(main, R.id.button_signinRegister)
        assertTrue(AppTestSupport.currentFragment(main) is LoginFragment)
        return main
    }

    private fun openSettings(): MainActivity {
        val main = AppTestSupport.launchMain()
        main.findViewById<View>(R.id.view_settings).performClick()
        idle(1000)
        assertTrue(AppTestSupport.currentFragment(main) is SettingsFragment)
        return main
    }

    /**
     * Cast to AlertDialog; if the latest dialog is of another type, this throws ClassCastException
     * instead of failing an assertion.
     */
    private fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    // ---- jobs ----

    @Test
    fun loginFromProfile_userAgencyToggle_emailIntoUser_clearIcon_googleNotSignedIn() {
        val main = openLogin()
        val login = AppTestSupport.currentFragment(main) as LoginFragment
        // Reads the private userType field by reflection, so renaming that field breaks this test
        // with NoSuchFieldException.
        val userType = LoginFragment::class.java.getDeclaredField("userType").apply { isAccessible = true }
        click(main, R.id.button_agence)
        assertEquals(UserType.AGENCY, userType.get(login))
        click(main, R.id.button_user)
        assertEquals(UserType.USER, userType.get(login))

        // Typing into the email field must reach binding.user.userName at once, with no click in
        // between, so the two are kept in sync by the binding.
        login.binding.emailText.setText("sara@example.com")
        assertEquals("sara@example.com", login.binding.user.userName)
        // The clear icon has to empty both the field and the bound userName.
        click(main, R.id.textView_iconClear)
        assertEquals("", login.binding.emailText.text.toString())
        assertEquals("", login.binding.user.userName)

        // the Google button starts the sign-in; the stand-in answers "not signed in"
        login.binding.guidelineEnd.performClick()
        // nextStartedActivityForResult removes the entry it returns, so each started activity can
        // be checked only once.
        val signIn = shadowOf(main).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.action)
        // A cancelled result with an empty Intent must show the generic error toast checked below.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_CANCELED, Intent())
        idle()
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forgotPassword_thenSixDigitCodeFromSms_orTyped_resendRestartsCountdown() {
        val main = openLogin()
        click(main, R.id.textView_forgotPassword)
        assertTrue(AppTestSupport.currentFragment(main) is ForgotPasswordFragment)
        // Verify on the forgot-password screen leads straight to VerificationFragment; no phone
        // number is entered first.
        click(main, R.id.button_verify)
        assertTrue(AppTestSupport.currentFragment(main) is VerificationFragment)
        val box = AppTestSupport.currentFragment(main).requireView().findViewById<CustomVerification>(R.id.view_verificationBox)

        // the SMS arrives: the retriever's broadcast carries the consent intent, whose answer holds the text
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        // The broadcast is sent with SmsRetriever.SEND_PERMISSION as the receiver permission and
        // carries a SUCCESS status plus the consent intent that the app is expected to start.
        main.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        }), SmsRetriever.SEND_PERMISSION)
        idle()
        // The app must start the consent intent for a result; comparing actions shows it used the
        // intent from the broadcast.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(consent.action, started.intent.action)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 482913"))
        idle()
        // Example: from "Your code is 482913" the six digits 482913 are copied into the box. The
        // test at 433 shows that a five-digit run fills nothing.
        assertEquals("482913", box.verificationCode)

        // typed by hand, box by box
        val ids = listOf(R.id.editText_first, R.id.editText_secound, R.id.editText_third, R.id.editText_forth, R.id.editText_fifth, R.id.editText_sixth)
        "135790".forEachIndexed { i, c -> box.findViewById<EditText>(ids[i]).setText(c.toString()) }
        assertEquals("135790", box.verificationCode)

        // resend: hidden while 60 s count down, then shown; a second resend counts from 60 again
        val resend = box.findViewById<TextView>(R.id.textView_resendActiveCode)
        val timeout = box.findViewById<TextView>(R.id.textView_timeoutActiveCode)
        val looper = shadowOf(android.os.Looper.getMainLooper())
        // Runs twice so the second click proves the countdown starts again from 60 rather than
        // going on from where it stopped.
        repeat(2) {
            resend.performClick()
            assertEquals(View.INVISIBLE, resend.visibility)
            // 1.1 s after the click the timer text reads "60 s".
            looper.idleFor(java.time.Duration.ofMillis(1100))
            assertEquals("60 s", timeout.text.toString())
            // About 31 s after the click, resend is still hidden. After another 30 s (about 61 s
            // in all) it must be visible again.
            looper.idleFor(java.time.Duration.ofSeconds(30))
            assertEquals(View.INVISIBLE, resend.visibility)
            looper.idleFor(java.time.Duration.ofSeconds(30))
            assertEquals(View.VISIBLE, resend.visibility)
        }
    }

    @Test
    fun register_googleButtonLeavesTheScreen() {
        val main = openLogin()
        // Navigates to the register screen by destination id instead of through a button.
        AppTestSupport.navController(main).navigate(R.id.registerFragment)
        idle()
        // The Google button on the register screen must end on LoginFragment, the screen below it.
        click(main, R.id.button_login_google)
        assertTrue(AppTestSupport.currentFragment(main) is LoginFragment)
    }

    @Test
    fun savedPassengerForm_storesTheListInPreferences() {
        // nothing in the app navigates here; the form is opened by its destination id
        val main = openLogin()
        // Opens the form by destination id; the back stack then holds LoginFragment below it,
        // which is where the fab leads.
        AppTestSupport.navController(main).navigate(R.id.genderFragment)
        idle()
        val view = AppTestSupport.currentFragment(main).requireView()
        view.findViewById<EditText>(R.id.editText_firstName).setText("Sara")
        view.findViewById<EditText>(R.id.editText_lastName).setText("Namdar")
        // Clicked before the passport number is set, and idled like any other click.
        click(main, R.id.viewMoreDetail)
        view.findViewById<EditText>(R.id.editText_passportNumber).setText("K12345678")
        click(main, R.id.fab)
        assertTrue(AppTestSupport.currentFragment(main) is LoginFragment)
        // The key is spelt "Passangeres" as the app stores it; reading any other spelling returns
        // the "" default.
        val stored = preferences().preferences.getString("Passangeres", "")
        // single() fails unless exactly one passenger was stored. asString also reads JSON
        // numbers, so the "1" check does not fix whether id is stored as text or as a number.
        val item = com.google.gson.JsonParser.parseString(stored).asJsonArray.single().asJsonObject
        assertEquals(listOf("Sara", "Namdar", "K12345678", "1"),
            listOf("firstName", "lastName", "passportNumber", "id").map { item[it].asString })
    }

    @Test
    fun settings_languageStoredAndAppRestartedInIt() {
        val main = openSettings()
        click(main, R.id.view_language)
        val dialog = latestDialog()
        // the branch offers fa, en and tr; the radio ids are the numbers the code compares
        assertEquals(2131362902, R.id.radioButton_en)
        dialog.findViewById<RadioButton>(R.id.radioButton_en)!!.performClick()
        // Apply must store the language, set HAS_CHANGE_LANGUAGE, start SplashActivity and finish
        // the current activity; the lines below check all four.
        dialog.findViewById<View>(R.id.button_apply)!!.performClick()
        idle()
        assertEquals("en", preferences().getLanguage())
        assertTrue(preferences().preferences.getBoolean("HAS_CHANGE_LANGUAGE"))
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)

        // A fresh launch must pick up the stored language as its first configuration locale.
        val relaunched = AppTestSupport.launch()
        assertEquals("en", relaunched.resources.configuration.locales[0].language)
    }

    @Test
    fun settings_branchStoredAndAppRestarted_linksOpenInCustomTab() {
        val main = openSettings()
        click(main, R.id.view_about)
        // Each link opens as an ACTION_VIEW intent, and the customtabs session extra shows it was
        // built as a Custom Tabs intent rather than a plain browser intent.
        val tab = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("http://127.0.0.1/about", tab.dataString)
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        click(main, R.id.view_terms_condition)
        assertEquals("http://127.0.0.1/terms", shadowOf(main).nextStartedActivity.dataString)
        click(main, R.id.view_help)
        assertEquals("http://127.0.0.1/contact", shadowOf(main).nextStartedActivity.dataString)

        click(main, R.id.view_branch)
        val dialog = latestDialog()
        // The label is checked before clicking so the right branch is chosen; what gets stored is
        // the branch's base address, not this label.
        assertEquals("Turkey", dialog.findViewById<RadioButton>(R.id.radioButton_tr)!!.text.toString())
        dialog.findViewById<RadioButton>(R.id.radioButton_tr)!!.performClick()
        dialog.findViewById<View>(R.id.button_apply)!!.performClick()
        idle()
        assertEquals("http://127.0.0.2/", preferences().getBranch())
        // Changing the branch also sets hasBranchChanged and restarts through SplashActivity, just
        // as changing the language does.
        assertTrue(preferences().hasBranchChanged())
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun popups_okButtonReturnsOk() {
        // Each popup is built with a "message" extra. Its confirm button must set RESULT_OK and
        // finish; PopupUpdate uses button_stay_update, and the others use button_login.
        for (cls in listOf(PopupInternetConection::class.java, PopupPageNotFound::class.java, PopupTimeOutPage::class.java, PopupUpdate::class.java)) {
            val popup = Robolectric.buildActivity(cls, Intent().putExtra("message", "try later")).setup().get()
            popup.findViewById<View>(if (cls == PopupUpdate::class.java) R.id.button_stay_update else R.id.button_login).performClick()
            // The class name is the assertion message, so a failure names the popup that broke.
            assertEquals(cls.simpleName, Activity.RESULT_OK, shadowOf(popup).resultCode)
            assertTrue(popup.isFinishing)
        }
        val notFound = Robolectric.buildActivity(PopupPageNotFound::class.java, Intent().putExtra("message", "try later")).setup().get()
        // The "message" extra must show in textView_message.
        assertEquals("try later", notFound.findViewById<TextView>(R.id.textView_message).text.toString())
    }

    // ---- rules and error paths ----

    @Test
    fun rules_mobileAndEmail() {
        // The validator is given a fresh ReviewAndBookFragment that is never attached; these
        // checks use only its phone and email rules.
        val validator = UserInputValidator(ReviewAndBookFragment())
        val editable = { s: String -> android.text.SpannableStringBuilder(s) }
        // Rules as pinned here: ten digits pass, an empty value passes, while five digits and
        // fourteen digits both fail.
        assertTrue(validator.validatePhone(editable("9121234567")))
        assertTrue(validator.validatePhone(editable("")))
        assertFalse(validator.validatePhone(editable("91212")))
        assertFalse(validator.validatePhone(editable("91212345678901")))
        assertTrue(validator.emailPattern.matcher("sara@example.com").matches())
        assertFalse(validator.emailPattern.matcher("sara.example.com").matches())
        // Persian digits are mapped one for one to ASCII, so ۰۹۱۲ becomes 0912.
        assertEquals("0912", UserInputValidator.toEnglishDigits("۰۹۱۲"))
    }

    @Test
    fun rules_smsWithoutSixDigitsFillsNothing_unknownLanguageIdKeepsLanguage() {
        val main = openLogin()
        click(main, R.id.textView_forgotPassword)
        click(main, R.id.button_verify)
        val box = AppTestSupport.currentFragment(main).requireView().findViewById<CustomVerification>(R.id.view_verificationBox)
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        main.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        }), SmsRetriever.SEND_PERMISSION)
        idle()
        val started = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "code 12345"))
        idle()
        // "code 12345" has only five digits, so no box is filled; each empty box reads as a space,
        // giving six spaces.
        assertEquals("      ", box.verificationCode)

        main.findViewById<View>(R.id.view_settings).performClick()
        idle(1000)
        val fragment = AppTestSupport.currentFragment(main) as SettingsFragment
        // An id that matches no radio button leaves the language at "fa". HAS_CHANGE_LANGUAGE is
        // still true afterwards.
        fragment.onPrimarySelected(-1)
        idle()
        assertEquals("fa", preferences().getLanguage())
        assertTrue(preferences().preferences.getBoolean("HAS_CHANGE_LANGUAGE"))
        // The Turkish radio id switches the language to "tr" straight away, with no idle needed
        // before the check.
        fragment.onPrimarySelected(R.id.radioButton_tr)
        assertEquals("tr", preferences().getLanguage())
    }

    @Test
    fun verification_digitDeletedAndTypedAgain() {
        val main = openLogin()
        click(main, R.id.textView_forgotPassword)
        click(main, R.id.button_verify)
        val box = AppTestSupport.currentFragment(main).requireView().findViewById<CustomVerification>(R.id.view_verificationBox)
        val ids = listOf(R.id.editText_first, R.id.editText_secound, R.id.editText_third, R.id.editText_forth, R.id.editText_fifth, R.id.editText_sixth)
        "135790".forEachIndexed { i, c -> box.findViewById<EditText>(ids[i]).setText(c.toString()) }
        box.findViewById<EditText>(ids[2]).setText("")
        // Emptying the third box leaves a space in its place; the other digits keep their
        // positions, so the code reads "13 790".
        assertEquals("13 790", box.verificationCode)
        box.findViewById<EditText>(ids[2]).setText("8")
        // Typing into that box again fills only its slot, giving 138790.
        assertEquals("138790", box.verificationCode)
    }

    @Test
    fun rules_mobileInPersianDigitsIsValid() {
        val validator = UserInputValidator(ReviewAndBookFragment())
        // Ten Persian digits pass because they are converted before the length is checked, like
        // the ASCII example at 411.
        assertTrue(validator.validatePhone(android.text.SpannableStringBuilder("۹۱۲۱۲۳۴۵۶۷")))
    }

    @Test
    fun settings_branchDialogListsEachBranchOnceAfterComingBackFromProfile() {
        val main = openSettings()
        main.findViewById<View>(R.id.view_profile).performClick()
        idle(1000)
        assertTrue(AppTestSupport.currentFragment(main) is ProfileFragment)
        // Going back must return to SettingsFragment, so the branch dialog is opened a second time
        // on a recreated view.
        main.onBackPressed()
        idle(1000)
        assertTrue(AppTestSupport.currentFragment(main) is SettingsFragment)
        click(main, R.id.view_branch)
        val dialog = latestDialog()
        // After the round trip the dialog must still show Iran first and Turkey, with
        // radioButton_branch3 left GONE. Each branch appears once and the unused slot stays
        // hidden.
        assertEquals("Iran", dialog.findViewById<RadioButton>(R.id.radioButton_branch1)!!.text.toString())
        assertEquals("Turkey", dialog.findViewById<RadioButton>(R.id.radioButton_tr)!!.text.toString())
        assertEquals(View.GONE, dialog.findViewById<RadioButton>(R.id.radioButton_branch3)!!.visibility)
    }
}
