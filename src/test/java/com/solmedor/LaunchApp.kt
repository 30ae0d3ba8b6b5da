package com.solmedor

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): the replacement server, then the launcher activity, and what the
 * screen shows. Its name matches no surefire include, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val activity = AppTestSupport.launch()
        println("=== ${activity.javaClass.name} (server ${AppTestSupport.server().baseUrl()})")
        print(AppTestSupport.describe(activity.window.decorView))
    }
}
