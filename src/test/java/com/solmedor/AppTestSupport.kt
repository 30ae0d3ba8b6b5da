package com.solmedor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.adapter2.PassengerAdapter
import com.solmedor.stub.server.ApiServer
import com.solmedor.view.activity.MainActivity
import com.solmedor.view.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the app as a user does: the replacement server on a free loopback port (native-lib's
 * stand-in reads its address from the system property), then the launcher activity, following
 * each activity the app starts.
 */
object AppTestSupport {

    private var server: ApiServer? = null

    /** The replacement server, started once for the whole test run. */
    fun server(): ApiServer {
        server?.let { return it }
        val s = ApiServer.start(0)
        System.setProperty("solmedor.baseUrl", s.baseUrl())
        server = s
        return s
    }

    /** Runs the main looper and lets background work (OkHttp threads) post back, until [done] or the timeout. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // a screen not yet set up may throw while it loads: not done yet
            if (runCatching(done).getOrDefault(false)) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Starts SplashActivity and returns the next activity it starts (onboarding or main), built and resumed. */
    fun launch(): Activity {
        server()
        // ButterKnife re-enables clicks by a message on the main looper, which a test that ends
        // right after a tap never runs: the next test would start with clicks off.
        butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled")
            .apply { isAccessible = true }.setBoolean(null, true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        check(idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }) { "splash started nothing" }
        return start(next!!)
    }

    /** Builds and resumes the activity an intent names. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idleUntil(500) { false }
        return activity
    }

    /** Launches the app through onboarding (when shown) to the main screen. */
    fun launchMain(): MainActivity {
        val first = launch()
        if (first is MainActivity) return first
        first.findViewById<View>(R.id.btn_get_start).performClick()
        return start(shadowOf(first).nextStartedActivity) as MainActivity
    }

    fun navController(activity: MainActivity) = Navigation.findNavController(activity, R.id.fragment_host)

    /** The fragment the nav host shows now. */
    fun currentFragment(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_host)!!.childFragmentManager.fragments[0]

    /** The screen as text: one line a view, indented by depth, with its id and text. */
    fun describe(view: View, depth: Int = 0, out: StringBuilder = StringBuilder()): String {
        if (view.visibility != View.VISIBLE) return out.toString()
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) try { "#" + view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "" } else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(id).append(text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
        return out.toString()
    }

    fun passengerForm(main: Activity, i: Int): View? = main.findViewById<View>(R.id.recyclerView_passenger)?.let { forms(it) }?.getOrNull(i)

    private fun forms(v: View): List<View> = if (v.findViewById<View>(R.id.text_input_firstName)?.parent == v) listOf(v)
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { forms(v.getChildAt(it)) } else emptyList()

    fun type(form: View, id: Int, text: String) {
        form.findViewById<EditText>(id).setText(text)
        idleUntil(50) { false }
    }

    /** Fills passenger [i] as a user does: names, gender and nationality from their dialogs, dates as the calendar sets them. */
    fun fillPassenger(main: Activity, i: Int, nationality: String = "United Kingdom", passport: String = "P1234567") {
        val form = passengerForm(main, i)!!
        type(form, R.id.editText_firstName, "Sara")
        type(form, R.id.editText_lastName, "Smith")
        form.findViewById<View>(R.id.editText_gender).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.radioButton_female).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_done).performClick()
        PassengerAdapter.setTextWithTag(form.findViewById(R.id.editText_birthday), "1990-04-02", "1990-04-02")
        form.findViewById<View>(R.id.editText_nationality).performClick()
        idleUntil { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView_nationality).text == nationality }.performClick()
        idleUntil(50) { false }
        type(form, R.id.editText_passportNumber, passport)
        PassengerAdapter.setTextWithTag(form.findViewById(R.id.editText_passportExpiration), "2031-01-01", "2031-01-01")
    }

    fun fillContact(main: Activity, mobile: String = "9121234567", email: String = "sara@example.com") {
        main.findViewById<EditText>(R.id.editText_contactFirstName).setText("Sara")
        main.findViewById<EditText>(R.id.editText_contactLastName).setText("Smith")
        main.findViewById<EditText>(R.id.editText_phoneNumber).setText(mobile)
        main.findViewById<EditText>(R.id.editText_contactEmail).setText(email)
        idleUntil(50) { false }
    }

    /** Pay now: the URL the app opens in the browser, or null. */
    fun payNow(main: Activity): Intent? {
        main.findViewById<View>(R.id.view_paynow).performClick()
        var opened: Intent? = null
        idleUntil(5000) {
            opened = shadowOf(main).nextStartedActivity
            opened != null || main.findViewById<View>(R.id.singleContainer).visibility == View.GONE
        }
        return opened
    }
}
