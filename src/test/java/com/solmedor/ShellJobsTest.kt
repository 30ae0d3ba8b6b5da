package com.solmedor

import android.widget.TextView
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.model.splash.SplashBranches
import com.solmedor.view.activity.MainActivity
import com.solmedor.view.activity.SplashActivity
import com.solmedor.view.dialog.popup.PopupInternetConection
import com.solmedor.view.fragment.common.HomeFragment
import com.solmedor.view.fragment.common.ProfileFragment
import com.solmedor.view.fragment.common.SettingsFragment
import com.solmedor.view.onBoarding.OnBoardingActivity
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
        assertEquals(AppTestSupport.server().baseUrl(), app.viewModelFactory.repository.getBranch())

        first.findViewById<android.view.View>(R.id.btn_get_start).performClick()
        val main = AppTestSupport.start(shadowOf(first).nextStartedActivity) as MainActivity
        assertTrue(AppTestSupport.currentFragment(main) is HomeFragment)
        assertEquals(listOf("Flight", "Hotel", "Flight + Hotel", "Tour", "Train", "Insurance"), tileTitles(main))

        // the second launch goes straight to the main screen
        assertTrue(AppTestSupport.launch() is MainActivity)
    }

    @Test
    fun serverDownShowsTheNoInternetPopup() {
        AppTestSupport.server()
        val saved = System.getProperty("solmedor.baseUrl")
        System.setProperty("solmedor.baseUrl", "http://127.0.0.1:1/")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            var next: android.content.Intent? = null
            assertTrue(AppTestSupport.idleUntil { next = shadowOf(splash).nextStartedActivity; next != null })
            assertEquals(PopupInternetConection::class.java.name, next!!.component!!.className)
        } finally {
            System.setProperty("solmedor.baseUrl", saved)
        }
    }

    @Test
    fun bottomBarSwitchesBetweenHomeProfileAndSettings() {
        val main = AppTestSupport.launchMain()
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
}
