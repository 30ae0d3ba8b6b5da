/*
 * Runs the app shell against the test server from AppTestSupport. It covers the splash's token and
 * start-up calls and where a launch lands, the bottom bar, back navigation, and token renewal in
 * the app's own OkHttp client. Tests that change process-wide state, such as a system property or
 * the server's start-up data, put it back in finally.
 */
package com.solmedor

import android.os.Looper
import android.widget.TextView
import com.solmedor.apiSerivceController.config.TokenManager
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.model.splash.SplashBranches
import com.solmedor.data.model.splash.startup.StartupRequest
import com.solmedor.data.resource.api.Api
import com.solmedor.di.module.NetModule
import com.solmedor.di.module.RetrofitProvider
import com.solmedor.view.activity.MainActivity
import com.solmedor.view.activity.SplashActivity
import com.solmedor.view.dialog.popup.PopupInternetConection
import com.solmedor.view.fragment.account.LoginFragment
import com.solmedor.view.fragment.common.HomeFragment
import com.solmedor.view.fragment.common.ProfileFragment
import com.solmedor.view.fragment.common.SettingsFragment
import com.solmedor.view.onBoarding.OnBoardingActivity
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    /**
     * Reads the title of each direct child of constraintLayout_root; mapNotNull drops children
     * without a textViewIcon_title.
     */
    private fun tileTitles(activity: MainActivity): List<String> {
        val bar = activity.findViewById<android.view.ViewGroup>(R.id.constraintLayout_root)
        return (0 until bar.childCount).mapNotNull { bar.getChildAt(it).findViewById<TextView>(R.id.textViewIcon_title)?.text?.toString() }
    }

    @Test
    fun startGetsTokenAndStartupThenOnboardingThenHomeTilesOfActiveOperations() {
        val first = AppTestSupport.launch()
        // first launch: onboarding, with the branches of the server's start-up answer stored
        assertTrue(first is OnBoardingActivity)
        assertEquals(listOf("Iran", "Turkey"), SplashBranches.branches.map { it.title })
        val app = RuntimeEnvironment.getApplication() as SolmedorApplication
        // The branch saved from the start-up answer must equal the test server's base URL.
        assertEquals(AppTestSupport.server().baseUrl(), app.viewModelFactory.repository.getBranch())

        first.findViewById<android.view.View>(R.id.btn_get_start).performClick()
        // The onboarding button starts the main screen, and AppTestSupport.start brings that
        // started intent up as an activity.
        val main = AppTestSupport.start(shadowOf(first).nextStartedActivity) as MainActivity
        assertTrue(AppTestSupport.currentFragment(main) is HomeFragment)
        // Six tiles in this fixed order, one per active operation in the start-up answer.
        assertEquals(listOf("Flight", "Hotel", "Flight + Hotel", "Tour", "Train", "Insurance"), tileTitles(main))

        // the second launch goes straight to the main screen
        assertTrue(AppTestSupport.launch() is MainActivity)
    }

    @Test
    fun serverDownShowsTheNoInternetPopup() {
        // The server is started first. Then solmedor.baseUrl points at port 1 on the loopback
        // address, where nothing listens, so the splash's calls fail to connect.
        AppTestSupport.server()
        val saved = System.getProperty("solmedor.baseUrl")
        System.setProperty("solmedor.baseUrl", "http://127.0.0.1:1/")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            var next: android.content.Intent? = null
            // Loops until the splash starts some activity; idleUntil must report success, and next
            // keeps the intent it saw.
            assertTrue(AppTestSupport.idleUntil { next = shadowOf(splash).nextStartedActivity; next != null })
            assertEquals(PopupInternetConection::class.java.name, next!!.component!!.className)
        } finally {
            System.setProperty("solmedor.baseUrl", saved)
        }
    }

    @Test
    fun bottomBarSwitchesBetweenHomeProfileAndSettings() {
        val main = AppTestSupport.launchMain()
        // Each tap lets the looper run for up to a second, so the fragment swap finishes before
        // the check.
        fun tap(id: Int) {
            main.findViewById<android.view.View>(id).performClick()
            AppTestSupport.idleUntil(1000) { false }
        }
        tap(R.id.view_profile)
        assertTrue(AppTestSupport.currentFragment(main) is ProfileFragment)
        tap(R.id.view_home)
        assertTrue(AppTestSupport.currentFragment(main) is HomeFragment)
        tap(R.id.view_settings)
        assertTrue(AppTestSupport.currentFragment(main) is SettingsFragment)
        tap(R.id.view_home)
        assertTrue(AppTestSupport.currentFragment(main) is HomeFragment)
    }

    @Test
    fun expiredTokenIsRenewedAndTheRequestSentOnceMoreWithTheNewOne() {
        AppTestSupport.launchMain()
        val app = RuntimeEnvironment.getApplication() as SolmedorApplication
        // the app's own client: token manager as interceptor and authenticator
        val retrofit = RetrofitProvider().provideRetrofit(NetModule(TokenManager(app)))
        val sent = AtomicInteger()
        val client = (retrofit.callFactory() as OkHttpClient).newBuilder()
            .addNetworkInterceptor { sent.incrementAndGet(); it.proceed(it.request()) }.build()
        val api = retrofit.newBuilder().client(client).build().create(Api::class.java)

        // The server rejects the current token, so the first send is refused, the token is
        // renewed, and the request goes out again: 2 sends.
        AppTestSupport.server().expireTokens()
        val response = runBlocking { api.startup(StartupRequest(appVersion = "2.1.16")) }
        assertEquals(200, response.code())
        assertEquals(2, sent.get())
    }

    @Test
    fun backOnAnInnerScreenGoesBackOneScreen() {
        val main = AppTestSupport.launchMain()
        main.findViewById<android.view.View>(R.id.view_profile).performClick()
        AppTestSupport.idleUntil(1000) { false }
        AppTestSupport.currentFragment(main).requireView().findViewById<android.view.View>(R.id.button_signinRegister).performClick()
        assertTrue(AppTestSupport.idleUntil { AppTestSupport.currentFragment(main) is LoginFragment })
        // the bottom bar follows the destination 200 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Back from LoginFragment must return to ProfileFragment rather than leave the activity.
        main.onBackPressed()
        AppTestSupport.idleUntil(1000) { false }
        assertTrue(AppTestSupport.currentFragment(main) is ProfileFragment)
    }

    @Test
    fun startWithChangedBranchAndInactiveDefaultBranchWithoutLanguageList() {
        // Edits the first branch of the server's start-up data in place; the first test lists it
        // as Iran.
        val iran = AppTestSupport.server().data("startup").asJsonObject["branches"].asJsonArray[0].asJsonObject
        // remove returns the removed languages, so the finally block can add them back unchanged.
        val languages = iran.remove("availabelLanguages")
        iran.addProperty("isActive", false)
        try {
            val app = RuntimeEnvironment.getApplication() as SolmedorApplication
            // With HAS_CHANGE_BRANCHE set before launch, the start must still end on onboarding
            // even though the default branch is inactive and has no language list.
            app.viewModelFactory.repository.preferences.put("HAS_CHANGE_BRANCHE", true)
            assertTrue(AppTestSupport.launch() is OnBoardingActivity)
        } finally {
            iran.add("availabelLanguages", languages)
            iran.addProperty("isActive", true)
        }
    }
}
