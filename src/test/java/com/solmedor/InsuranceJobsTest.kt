/*
 * Robolectric tests that drive the travel-insurance screens of MainActivity and check what the
 * form, the plan list and the review step show. setUp launches the activity and writes the
 * destination into the app's repository preferences before any form is opened, so openForm finds
 * Germany already chosen. Each test opens the form, optionally changes the static
 * PassengerRegistry counts or the duration dialog, and then calls plans(), which searches and
 * returns the result adapter once plans, a count text or the no-result view appear. Tests reach
 * into the adapter's listener and nav arguments directly instead of tapping every row.
 */
package com.solmedor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.adapter.insurance.InsuranceAdapter
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.model.insurance.PassengerRegistry
import com.solmedor.data.model.reviewbook.InsuranceReview
import com.solmedor.view.activity.MainActivity
import com.solmedor.view.fragment.insurance.InsuranceFragment
import com.solmedor.view.fragment.insurance.InsuranceResultFragment
import com.solmedor.view.fragment.insurance.TravelersInsuranceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Travel-insurance jobs from Home > Insurance against the replacement server
 * (data/insurance.json): Germany is covered by Schengen Basic, Schengen Plus and Worldwide; premiums
 * per age band times the duration factor (7 days 1.0, 15 days 1.6).
 */
@RunWith(RobolectricTestRunner::class)
class InsuranceJobsTest {

    /**
     * A fresh activity from setUp for each test; every helper looks views up in its window.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = AppTestSupport.launchMain()
        // Tests that need another destination call destination again after setUp but before
        // openForm, since the form reads these preferences when it opens.
        destination("DE", "Germany")
    }

    private fun destination(code: String, name: String) {
        // The same preference store the app reads, reached through the application's view-model
        // factory rather than a separate mock.
        val prefs = (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository.preferences
        prefs.put("RouteDataValueInsurance", code)
        prefs.put("RouteDataTextInsurance", name)
    }

    /**
     * The condition is constant false, so only the time limit can end this wait; it serves as a
     * fixed pause for pending UI work.
     */
    private fun idle(ms: Long = 300) = AppTestSupport.idleUntil(ms) { false }

    private fun click(id: Int) {
        // The id must be in the current layout; the looked-up view is not null-checked, so a
        // missing view fails the test with an exception here.
        main.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The text dump that tests search with quoted strings, as in "\"Germany\"".
     */
    private fun screen() = AppTestSupport.describe(main.window.decorView)

    /** The form's value rows: the text just under the where-to, duration and passengers headings. */
    private fun formRows() = listOf(R.id.textViewIcon_search, R.id.textView_travel_duration_label, R.id.textViewIcon_passenger).map {
        val heading = main.findViewById<View>(it)
        // Relies on the layout placing each value TextView directly after its heading in the same
        // parent; reordering those views breaks the cast or returns the wrong text.
        val form = heading.parent as ViewGroup
        (form.getChildAt(form.indexOfChild(heading) + 1) as TextView).text.toString()
    }

    private fun openForm() {
        // the sixth-of-six product tile row: 5 = Train, 6 = Insurance
        click(R.id.view_6_6)
        assertTrue(AppTestSupport.currentFragment(main) is InsuranceFragment)
    }

    /** Search from the form: the plans once they arrived (or the error/no-result state). */
    private fun plans(): InsuranceAdapter {
        // Search switches straight to the result fragment, so the assertion only needs the short
        // pause that click already gives.
        click(R.id.button_search)
        assertTrue(AppTestSupport.currentFragment(main) is InsuranceResultFragment)
        val rv = main.findViewById<RecyclerView>(R.id.recyclerView_insurance_result)
        // Any one of three signs ends the wait: plan rows, a count text, or the no-result view; so
        // the empty and error paths return here too.
        AppTestSupport.idleUntil {
            rv.adapter!!.itemCount > 0 || main.findViewById<TextView>(R.id.textView_number_of_insurance).text.isNotEmpty() ||
                main.findViewById<View>(R.id.no_result).visibility == View.VISIBLE
        }
        return rv.adapter as InsuranceAdapter
    }

    @Test
    fun searchFormTakesDestinationDurationAndPassengersByAgeGroup() {
        openForm()
        assertTrue(screen().contains("\"Germany\""))
        click(R.id.view_travelDuration)
        // The duration picker is a dialog, so its views are found on the latest dialog rather than
        // on the activity.
        val durations = ShadowDialog.getLatestDialog()
        durations.findViewById<View>(R.id.radioButton_fifteen_days).performClick()
        durations.findViewById<View>(R.id.button_done).performClick()
        idle()
        assertTrue(screen().contains("15 "))
        click(R.id.view_room)
        assertTrue(AppTestSupport.currentFragment(main) is TravelersInsuranceFragment)
        val rows = main.findViewById<RecyclerView>(R.id.recyclerView_passenger)
        // The passenger rows bind asynchronously, so the test allows up to 1000 ms for the first
        // row.
        AppTestSupport.idleUntil(1000) { rows.childCount > 0 }
        // row 0 is the 1-12 group: one child added to the seeded adult
        rows.getChildAt(0).findViewById<View>(R.id.textView_insuranceName).performClick()
        idle()
        // Afterwards the first two registry entries each hold one passenger: the seeded adult and
        // the added child.
        assertEquals(listOf(1, 1), PassengerRegistry.passengers.take(2).map { it.numberPassenger })
        click(R.id.toolbar_back)
        assertTrue(AppTestSupport.currentFragment(main) is InsuranceFragment)
        assertTrue(screen().contains("2 " + main.getString(R.string.passenger)))
        // All three form rows in order: destination, duration label, and count plus the passenger
        // word.
        assertEquals(listOf("Germany", "15 days", "2 " + main.getString(R.string.passenger)), formRows())
    }

    @Test
    fun plansArePricedForThePassengersAndDurationWithTheirCoverages() {
        openForm()
        // Sets the counts on the static registry directly, bypassing the passenger screen; count
        // and per-band values are both set so they agree.
        PassengerRegistry.passengers[0].numberPassenger = 1
        PassengerRegistry.passengerCount = 2
        click(R.id.view_travelDuration)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.radioButton_fifteen_days).performClick()
        // Dismissed without Done, yet the expected prices use the 15-day factor, so the radio
        // choice alone is what the search reads.
        ShadowDialog.getLatestDialog().dismiss()
        val adapter = plans()
        // (13-65 + 1-12 premium) x 1.6
        assertEquals(listOf(1_440_000L, 2_160_000L, 3_200_000L), adapter.items.map { it.price })
        // Calls the row listener directly; the second plan's detail dialog lists three coverage
        // rows.
        adapter.listener.onValue(adapter.items[1])
        val detail = ShadowDialog.getLatestDialog()
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.recyclerView_insurance_result_detail).adapter!!.itemCount)
    }

    @Test
    fun buyingAPlanGoesOnToReviewAndBookWithTheInsuranceReview() {
        openForm()
        val adapter = plans()
        adapter.listener.onValue(adapter.items[0])
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_buyInsurance).performClick()
        // Navigation runs after the buy tap, so the test waits up to 2000 ms for the review
        // destination.
        AppTestSupport.idleUntil(2000) { AppTestSupport.navController(main).currentDestination?.id == R.id.reviewAndBookFragment }
        val review = AppTestSupport.navController(main).currentBackStackEntry!!.arguments!!.getParcelable<InsuranceReview>("insuranceReview")!!
        assertEquals("SCH-BASIC", review.insurance.insuranceId)
        assertEquals("Germany", review.policyNumber)
        assertTrue(review.endDate.isNotEmpty())
    }

    // ---- rules and error paths ----

    @Test
    fun ageGroupBirthDatesReachTheServerAsThatAgeBand() {
        // The registry is static and setUp does not reset it, so the test clears every band itself
        // before counting one.
        PassengerRegistry.passengers.forEach { it.numberPassenger = 0 }
        PassengerRegistry.passengers[2].numberPassenger = 1 // 66-70
        openForm()
        // 7 days, one passenger of 66-70: that band's premium alone
        assertEquals(900_000L, plans().items[0].price)
    }

    @Test
    fun destinationWithoutPlanListsNone() {
        // Overrides setUp's Germany before the form opens and reads it.
        destination("AQ", "Antarctica")
        openForm()
        assertEquals(0, plans().itemCount)
        // With no plans the count text still shows, starting with zero.
        assertTrue(main.findViewById<TextView>(R.id.textView_number_of_insurance).text.startsWith("0"))
    }

    @Test
    fun serverErrorShowsNoResult() {
        destination("XX", "Nowhere")
        openForm()
        // The returned adapter is not needed; plans() is only used to search and wait for the
        // no-result view.
        plans()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_result).visibility)
    }
}
