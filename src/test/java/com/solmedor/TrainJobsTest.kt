/*
 * Drives train booking through the UI. setUp stores a Tehran-Mashhad route, both dates, two
 * adults, one child, one infant and the Ordinary type in the repository, AppState and
 * TravelTypeStore before any screen opens. search opens the form from the home tile and waits for
 * rows or the empty state. filter, sort and the adapter's listener then act on those results, and
 * numbers reads the train numbers the adapter holds at that moment. AppState and TravelTypeStore
 * are global, so each test depends on setUp resetting them.
 */
package com.solmedor

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.adapter.train.TrainSegmentAdapter
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.model.enums.TrainType
import com.solmedor.data.model.flight.config.TravelTypeStore
import com.solmedor.data.model.reviewbook.TrainReview
import com.solmedor.util.AppState
import com.solmedor.util.binding.ValueFormatter
import com.solmedor.view.activity.MainActivity
import com.solmedor.view.fragment.train.TrainDepartureResultFragment
import com.solmedor.view.fragment.train.TrainFilterFragment
import com.solmedor.view.fragment.train.TrainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Train jobs from Home > Train against the replacement server (data/trains.json). 2025-03-05 is a
 * Wednesday: Tehran-Mashhad runs 301 (00:00, 1.2M, 12 seats), 303 (06:00, 950k, 30 seats) and
 * 305 (12:00-23:59, 700k, 4 seats); Mashhad-Tehran on 2025-03-08 runs 302 and 304.
 */
@RunWith(RobolectricTestRunner::class)
class TrainJobsTest {

    /**
     * Set afresh in setUp for every test.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = AppTestSupport.launchMain()
        val prefs = (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository
        // The train form reads the route from these repository fields when it opens, so they are
        // written before search taps the tile.
        prefs.setRouteDataValueTrainFrom("THR"); prefs.setRouteDataTextTrainF("Tehran"); prefs.setRouteDataShortDescTrainF("Tehran Central")
        prefs.setRouteDataValueTrainTo("MHD"); prefs.setRouteDataTextTrainT("Mashhad"); prefs.setRouteDataShortDescTrainT("Mashhad Main")
        AppState.trainStartDate = "2025-03-05"; AppState.trainStartShortDate = "5 Mar"
        AppState.trainEndDate = "2025-03-08"; AppState.trainEndShortDate = "8 Mar"
        // 2 + 1 + 1 makes 4 travellers, the count the result rows and the price check expect.
        TravelTypeStore.adultCount = 2; TravelTypeStore.childCount = 1; TravelTypeStore.infantCount = 1
        TravelTypeStore.trainType = TrainType.Ordinary
    }

    /**
     * Lets the main looper run for ms milliseconds, since the condition is never met.
     */
    private fun idle(ms: Long = 300) = AppTestSupport.idleUntil(ms) { false }

    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        // Each click is followed by a short wait, so the UI settles before the next step.
        idle()
    }

    /** Home > Train, one-way or round trip, then Search: the results screen once its list arrived. */
    private fun search(roundTrip: Boolean): TrainDepartureResultFragment {
        // the sixth-of-six product tile row: 5 = Train, 6 = Insurance
        click(R.id.view_5_6)
        assertTrue(AppTestSupport.currentFragment(main) is TrainFragment)
        // The trip kind must be tapped before submit; it decides whether return trains follow a
        // departure pick.
        click(if (roundTrip) R.id.view_roundTrip else R.id.view_oneWay)
        click(R.id.button_train_submit)
        val result = AppTestSupport.currentFragment(main) as TrainDepartureResultFragment
        // Also stops waiting when no_result shows, so a search with no trains ends the wait too.
        AppTestSupport.idleUntil { adapter().itemCount > 0 || main.findViewById<View>(R.id.no_result).visibility == View.VISIBLE }
        return result
    }

    private fun adapter() = main.findViewById<RecyclerView>(R.id.recyclerView_trainResult).adapter as TrainSegmentAdapter

    /**
     * The train numbers in the adapter's current order, which is what sort and filter change.
     */
    private fun numbers() = adapter().segments.map { it.trainNumber }

    private fun filter(vararg ids: Int) {
        click(R.id.view_filter)
        assertTrue(AppTestSupport.currentFragment(main) is TrainFilterFragment)
        // Each id is clicked, so a choice that is already on turns off. The filter screen's Search
        // then brings back the results, waited on for up to 2 seconds.
        ids.forEach { click(it) }
        click(R.id.button_search)
        AppTestSupport.idleUntil(2000) { AppTestSupport.currentFragment(main) is TrainDepartureResultFragment }
        idle()
    }

    private fun sort(radio: Int) {
        click(R.id.view_sort)
        // The sort choice sits in a dialog; tapping the radio button applies it, and the dialog is
        // closed by hand.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(radio).performClick()
        dialog.dismiss()
        idle()
    }

    @Test
    fun searchFormSendsTheRouteDatesAndPassengersAndListsTheDepartureTrains() {
        search(roundTrip = false)
        assertEquals(listOf("301", "303", "305"), numbers())
        // Only departure segments are listed at first, and each trainID ends with the departure
        // date.
        assertTrue(adapter().segments.all { it.isDepartureSegment && it.trainID.endsWith("2025-03-05") })
        assertEquals("3 departure trains found", main.findViewById<TextView>(R.id.textView_trainItemCount).text.toString())
    }

    @Test
    fun resultRowsCountAdultsChildrenAndInfantsAndRoundTripSwitchesToReturnTrains() {
        search(roundTrip = true)
        val rv = main.findViewById<RecyclerView>(R.id.recyclerView_trainResult)
        // A holder is built and bound by hand, so its binding can be read without a laid-out list.
        val holder = adapter().createViewHolder(rv, 0)
        adapter().bindViewHolder(holder, 0)
        // The binding's position receives the traveller count: 2 adults + 1 child + 1 infant = 4.
        assertEquals(4, holder.binding.position)
        // In a round trip, picking a departure replaces the list with the return trains and shows
        // containerDepartTrain.
        adapter().listener.onValue(adapter().segments[0])
        idle()
        assertEquals(listOf("302", "304"), numbers())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.containerDepartTrain).visibility)
    }

    @Test
    fun filterChoiceComesBackToTheResults() {
        search(roundTrip = false)
        filter(R.id.radioButton_departure_noon)
        // The 06:00-12:00 slot keeps only 303, because 305 at 12:00 starts the next slot. The
        // filter badge counts one active choice.
        assertEquals(listOf("303"), numbers())
        assertEquals("1", main.findViewById<TextView>(R.id.textView_active_filter_number).text.toString())
    }

    @Test
    fun priceOfTheChosenTrainsEnablesBookAndGoesOnToReviewAndBook() {
        search(roundTrip = true)
        // The departure is picked first; the second pick, made on the return list, opens the price
        // sheet.
        adapter().listener.onValue(adapter().segments.first { it.trainNumber == "301" })
        idle()
        adapter().listener.onValue(adapter().segments.first { it.trainNumber == "302" })
        val sheet = ShadowDialog.getLatestDialog()
        AppTestSupport.idleUntil { sheet.findViewById<TextView>(R.id.textView_total_trainPrice).visibility == View.VISIBLE }
        // (1.2M + 1.25M) x 2 adults + (900k + 950k) x 1 child + (150k + 160k) x 1 infant
        assertTrue(sheet.findViewById<TextView>(R.id.textView_total_trainPrice).text.toString().replace(",", "").contains("7060000"))
        assertTrue(sheet.findViewById<View>(R.id.button_reservePay).isClickable)
        // The sheet text is split on a space into amount and unit; fewer than two parts would make
        // the destructuring throw.
        val (sheetTotal, unit) = sheet.findViewById<TextView>(R.id.textView_total_trainPrice).text.toString().split(" ")
        sheet.findViewById<View>(R.id.button_reservePay).performClick()
        AppTestSupport.idleUntil(2000) { AppTestSupport.navController(main).currentDestination?.id == R.id.reviewAndBookFragment }
        // the whole trip's total rides on the first train: the review shows it once, as it shows amounts
        val reviewTotal = main.findViewById<TextView>(R.id.textView_totalPrice)
        AppTestSupport.idleUntil { reviewTotal.text.isNotEmpty() }
        // The review must show the sheet's amount as ValueFormatter.formatNullableAmount formats
        // it with the same unit.
        assertEquals(ValueFormatter().formatNullableAmount(sheetTotal.replace(",", "").toLong(), unit), reviewTotal.text.toString())
        val args = AppTestSupport.navController(main).currentBackStackEntry!!.arguments!!
        // The trainReview argument carries both trains in pick order, the departure's product id
        // and the return's offer id.
        val review = args.getParcelable<TrainReview>("trainReview")!!
        assertEquals(listOf("301", "302"), review.trains.map { it.trainNumber })
        assertEquals("T301-2025-03-05", review.productId)
        assertEquals("302-2025-03-08-MHD-THR", review.selectedOfferId)
    }

    @Test
    fun trainPassengersScreenShowsTheTrainChoicesWithACheckOnTheChosenOne() {
        val choices = listOf(R.id.textFlightSegLabel, R.id.textTrainSegLabel, R.id.textBusSegLabel)
        // Labels and checks pair by index: the second label goes with buttonTrainBtmCheck and the
        // third with buttonTrainTopCheck.
        val checks = listOf(R.id.iconFlightSegCheck, R.id.buttonTrainBtmCheck, R.id.buttonTrainTopCheck)
        fun shown() = checks.map { main.findViewById<View>(it).visibility == View.VISIBLE }
        click(R.id.view_5_6)
        click(R.id.view_travelers)
        assertEquals(listOf("Ordinary", "Women only", "Men only"), choices.map { main.findViewById<TextView>(it).text.toString() })
        // Ordinary, the type set in setUp, starts checked.
        assertEquals(listOf(true, false, false), shown())
        click(R.id.textTrainSegLabel)
        // Submit stores Women only as the chosen type before the screen is opened again.
        click(R.id.button_submit)
        click(R.id.view_travelers) // opened again: the check follows the stored choice
        assertEquals(listOf(false, true, false), shown())
    }

    // ---- rules and error paths ----

    @Test
    fun sortOrdersByPriceDepartureTimeAndSeatsLeft() {
        search(roundTrip = false)
        sort(R.id.radioButton_sortPrice)
        // sortPrice puts the highest price first: 1.2M, 950k, 700k.
        assertEquals(listOf("301", "303", "305"), numbers())
        sort(R.id.radioButton_sortCheapest)
        // sortCheapest is the reverse: 700k, 950k, 1.2M.
        assertEquals(listOf("305", "303", "301"), numbers())
        sort(R.id.radioButton_sortSeatsRemaining)
        // Most seats left first: 30, 12, 4.
        assertEquals(listOf("303", "301", "305"), numbers())
        sort(R.id.radioButton_sortDepartureTime)
        // Earliest departure first: 00:00, 06:00, 12:00.
        assertEquals(listOf("301", "303", "305"), numbers())
    }

    @Test
    fun twoCompaniesAtOnceKeepTrainsOfEitherCompany() {
        search(roundTrip = false)
        click(R.id.view_filter)
        val companies = main.findViewById<RecyclerView>(R.id.recyclerView_railwayCompanies)
        // Waits until both company rows are bound before clicking their boxes.
        AppTestSupport.idleUntil(1000) { companies.childCount == 2 }
        companies.getChildAt(0).findViewById<CheckBox>(R.id.radioButton_trainStationName).performClick()
        idle()
        companies.getChildAt(1).findViewById<CheckBox>(R.id.radioButton_trainStationName).performClick()
        click(R.id.button_search)
        idle()
        // Trains of either checked company remain; sorted() keeps list order out of the check.
        assertEquals(listOf("301", "303"), numbers().sorted())
    }

    @Test
    fun timeSlotBoundariesBelongToTheSlotTheyStart() {
        search(roundTrip = false)
        filter(R.id.radioButton_departure_morning)
        // 00:00 is in the first slot, 06:00 is not
        assertEquals(listOf("301"), numbers())
        // morning clicked off again, arrival night on: arrival 23:59 is in the last slot
        filter(R.id.radioButton_departure_morning, R.id.radioButton_arrival_night)
        assertEquals(listOf("305"), numbers())
    }

    @Test
    fun noTrainsShowsNoResult() {
        (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository.setRouteDataValueTrainTo("TBZ")
        // TBZ as destination makes the server return no trains, and search then stops on the
        // visible no_result.
        search(roundTrip = false)
        assertEquals(0, adapter().itemCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_result).visibility)
    }

    @Test
    fun priceErrorShowsTheMessageAndKeepsBookDisabled() {
        val result = search(roundTrip = false)
        // Replacing searchId after the results arrived makes the price request name a search the
        // server does not know.
        result.searchId = "no-such-search"
        adapter().listener.onValue(adapter().segments[0])
        val sheet = ShadowDialog.getLatestDialog()
        AppTestSupport.idleUntil { sheet.findViewById<View>(R.id.txtviewError).visibility == View.VISIBLE }
        // The server's error text is shown as is, and Book stays unclickable.
        assertEquals("unknown search no-such-search", sheet.findViewById<TextView>(R.id.txtviewError).text.toString())
        assertFalse(sheet.findViewById<View>(R.id.button_reservePay).isClickable)
    }

    @Test
    fun roundTripReturnChoiceKeepsTheDepartureSelection() {
        val result = search(roundTrip = true)
        adapter().listener.onValue(adapter().segments.first { it.trainNumber == "301" })
        idle()
        adapter().listener.onValue(adapter().segments.first { it.trainNumber == "302" })
        // After the return pick, result.departureDate still holds 301's full offer id with route,
        // not a bare date.
        idle()
        // the price request and the review send it as the chosen departure
        assertEquals("301-2025-03-05-THR-MHD", result.departureDate)
    }

    @Test
    fun roundTripFilterListsDepartureTrainsOnlyAndKeepsTheReturnTrains() {
        search(roundTrip = true)
        // 06:00-12:00: departure 303 (06:00); return 302 (08:15) is not a departure choice
        filter(R.id.radioButton_departure_noon)
        assertEquals(listOf("303"), numbers())
        // Picking the one departure that is left brings up the full return list, untouched by the
        // departure filter.
        adapter().listener.onValue(adapter().segments[0])
        idle()
        assertEquals(listOf("302", "304"), numbers())
    }

    @Test
    fun doubleTapOnATrainOrAFilterIsTakenOnce() {
        search(roundTrip = true)
        val rows = main.findViewById<RecyclerView>(R.id.recyclerView_trainResult)
        // Measured and laid out by hand at 1080 x 8000, so the rows exist as children that can be
        // tapped.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 8000)
        // the first tap picks the departure and swaps in the return trains before the list is redrawn
        rows.getChildAt(0).performClick()
        // This second tap on row 0 must not be taken as a return pick.
        rows.getChildAt(0).performClick()
        idle()
        assertEquals(listOf("302", "304"), numbers())
        click(R.id.view_filter)
        val companies = main.findViewById<RecyclerView>(R.id.recyclerView_railwayCompanies)
        AppTestSupport.idleUntil(1000) { companies.childCount == 2 }
        companies.getChildAt(0).findViewById<CheckBox>(R.id.radioButton_trainStationName).performClick()
        companies.getChildAt(1).findViewById<CheckBox>(R.id.radioButton_trainStationName).performClick()
        idle()
        // Two quick taps on different company boxes must leave the filter screen open, with no
        // navigation away.
        assertTrue(AppTestSupport.currentFragment(main) is TrainFilterFragment)
    }
}
