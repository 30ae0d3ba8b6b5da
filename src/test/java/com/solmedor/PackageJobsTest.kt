/*
 * Robolectric tests that drive the package and flight+hotel flows of MainActivity from search
 * forms to review-and-book. setUp launches the activity, writes route preferences into the
 * repository and fills the global AppState dates and BookingState rooms, so each form opens
 * already filled. packageResults and flightHotelResults navigate from home, search and wait until
 * the fragment or its view model holds data, then return that fragment. Tests then call fragment
 * callbacks such as onRoomSelected, onPackageSelected, onNightsSelected and onRoutesSelected
 * directly, in the order the screens would, and read the nav arguments that reach
 * ReviewAndBookFragment.
 */
package com.solmedor

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.binding.HotelDetailsRoomBinding
import com.solmedor.adapter.FlightDetailsCallback
import com.solmedor.adapter.pkg.PackageDateAdapter
import com.solmedor.adapter.pkg.PackageResultAdapter
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.flight.details.FlightDetailsResponse
import com.solmedor.data.model.flight.details.FlightPolicyResponse
import com.solmedor.data.model.flighthotel.session.FlightHotelDataStore
import com.solmedor.data.model.hotel.room.HotelRoomItem
import com.solmedor.data.model.pkg.booking.BookingState
import com.solmedor.data.model.pkg.result.PackageResultItem
import com.solmedor.data.model.reviewbook.FlightHotelReview
import com.solmedor.flight.adapter.FlightResultAdapter2
import com.solmedor.util.AppState
import com.solmedor.view.activity.MainActivity
import com.solmedor.view.fragment.common.ReviewAndBookFragment
import com.solmedor.view.fragment.flighthotel.ChangeFlightFragment
import com.solmedor.view.fragment.flighthotel.FlightHotelFragment
import com.solmedor.view.fragment.flighthotel.FlightHotelRoomFragment
import com.solmedor.view.fragment.hotel.HotelDetailsFragment
import com.solmedor.view.fragment.hotel.HotelResultFragment
import com.solmedor.view.fragment.pkg.PackageFilterFragment
import com.solmedor.view.fragment.pkg.PackageFragment
import com.solmedor.view.fragment.pkg.PackageResultFragment
import com.solmedor.view.fragment.pkg.PackageRoomFragment
import com.solmedor.view.fragment.pkg.PriceAscComparator
import com.solmedor.view.fragment.pkg.PriceDescComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Tour package and flight+hotel jobs against the replacement server (data/packages.json with
 * flights.json and hotels.json). 2027-03-01 is a Monday: Istanbul packages 11 (Harbour View,
 * Grand Bazaar Inn; every day) and 13 (Bosphorus Palace, Airport Lodge; Mon/Wed/Fri) fly W5112 out
 * and W5113 back after 3 nights; package 12 flies TK on Tuesdays, Thursdays and weekends. The
 * results list the first departure day and airline of the range; a carousel day searches that day.
 */
@RunWith(RobolectricTestRunner::class)
class PackageJobsTest {

    /**
     * Recreated in setUp for each test.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = AppTestSupport.launchMain()
        val prefs = prefs()
        // Package destination first, then the flight+hotel origin and destination, each with code,
        // text and short description as the forms display them.
        prefs.putPreference("RouteDataValuePackage", "IST"); prefs.putPreference("RouteDataTextPackage", "Istanbul")
        prefs.setRouteDataValueF("IKA"); prefs.setRouteDataTextF("Tehran"); prefs.setRouteDataShortDescF("Imam Khomeini")
        prefs.setRouteDataValueT("IST"); prefs.setRouteDataTextT("Istanbul"); prefs.setRouteDataShortDescT("Istanbul Airport")
        // Start and end dates are set together with their short labels: forms show the short ones
        // and searches use the full dates.
        AppState.packageStartDate = "2027-03-01"; AppState.packageStartShortDate = "1 Mar"
        AppState.packageEndDate = "2027-03-07"; AppState.packageEndShortDate = "7 Mar"
        // The flight+hotel stay runs from 1 Mar to 5 Mar, 4 nights; later checks for "4Nights" and
        // the 960 room price (120 × 4 × 2) depend on it.
        AppState.flightHotelStartDate = "2027-03-01"; AppState.flightHotelStartShortDate = "1 Mar"
        AppState.flightHotelEndDate = "2027-03-05"; AppState.flightHotelEndShortDate = "5 Mar"
        // BookingState starts with one room in hotelRooms, so one tap on add room later gives two.
        BookingState.hotelRooms = arrayListOf(HotelRoomItem(0, 2, 0)); BookingState.infants = 2; BookingState.rooms = 0
        BookingState.markDataLoaded()
    }

    /**
     * The repository itself; tests call its putPreference and route setters and getters directly.
     */
    private fun prefs() = (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository

    private fun idle(ms: Long = 300) = AppTestSupport.idleUntil(ms) { false }

    private fun current() = AppTestSupport.currentFragment(main)

    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    /** The airport codes the screen shows, top to bottom. */
    private fun codes(root: View) = AppTestSupport.describe(root).lines().mapNotNull { Regex("^ *\\w*TextView \"([A-Z]{3})\"$").find(it)?.groupValues?.get(1) }

    /** Home > Package, then Search: the results once the server answered. */
    private fun packageResults(): PackageResultFragment {
        // Navigates by action id instead of tapping the home tile.
        AppTestSupport.navController(main).navigate(R.id.action_home_to_package)
        idle()
        click(R.id.button_search)
        val result = current() as PackageResultFragment
        // Waits only for a non-empty list, so a search that returns no packages runs until the
        // helper's time limit.
        AppTestSupport.idleUntil { result.packageItems.isNotEmpty() }
        return result
    }

    /**
     * Counts the carousel's cards, which reflect any filter applied.
     */
    private fun shown() = main.findViewById<RecyclerView>(R.id.bottomCarousel).adapter!!.itemCount

    @Test
    fun packageSearchFormShowsDestinationDatesAndRooms() {
        // No destination yet: the form opens the destination list first; Istanbul is its first row
        prefs().putPreference("RouteDataValuePackage", "")
        // With the destination cleared, opening the form first shows the destination list.
        AppTestSupport.navController(main).navigate(R.id.action_home_to_package)
        idle()
        main.findViewById<RecyclerView>(R.id.recyclerView_from_to).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertTrue(current() is PackageFragment)
        assertEquals("IST", prefs().getRouteDataValuePackage())
        assertEquals("Istanbul", main.findViewById<TextView>(R.id.editText_search).hint.toString())
        assertEquals("1 Mar - 7 Mar", text(R.id.textView_checkin_date))
        // The 10th to the 12th of next month on the calendar: the form shows what the calendar stored
        click(R.id.view_calender)
        val months = main.findViewById<RecyclerView>(R.id.recyclerView_calender)
        // A holder exists only for laid-out positions, so the test scrolls to the next month
        // before asking for it.
        months.scrollToPosition(1)
        idle()
        val month = months.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerViewMonth)
        // Only laid-out day cells are searched; days are matched by their text.
        val days = (0 until month.childCount).map { month.getChildAt(it).findViewById<TextView>(R.id.txtDay) }
        // First tap sets the start and second the end of the stay.
        days.first { it.text.toString() == "10" }.performClick()
        days.first { it.text.toString() == "12" }.performClick()
        click(R.id.button_calender_submit)
        assertTrue(current() is PackageFragment)
        // The ISO yyyy-MM-dd strings compare correctly as plain strings, so < checks the order of
        // the dates.
        assertTrue(AppState.packageStartDate != "2027-03-01" && AppState.packageStartDate < AppState.packageEndDate)
        assertEquals("${AppState.packageStartShortDate} - ${AppState.packageEndShortDate}", text(R.id.textView_checkin_date))
        click(R.id.view_room)
        assertTrue(current() is PackageRoomFragment)
        click(R.id.addRoomBtn)
        click(R.id.button_search)
        assertTrue(current() is PackageFragment)
        // One room from setUp plus the added one; the form label reads "2 Room".
        assertEquals(2, BookingState.hotelRooms.size)
        assertEquals("2 Room", text(R.id.textView_room))
    }

    @Test
    fun packageResultsCarouselSortAndGoOnToReview() {
        val result = packageResults()
        // Two packages match the 1 Mar to 7 Mar range.
        assertEquals(2, shown())
        // The date carousel has at least one entry per day of the seven-day range.
        assertTrue(result.dateAdapter.itemCount >= 7)
        // Highest price first, the prices compared as numbers
        click(R.id.view_sort)
        val sort = ShadowDialog.getLatestDialog()
        sort.findViewById<View>(R.id.radioButton_price_highest).performClick()
        sort.findViewById<View>(R.id.button_done).performClick()
        idle()
        val list = main.findViewById<RecyclerView>(R.id.bottomCarousel)
        val adapter = list.adapter as PackageResultAdapter
        val prices = (0 until 2).map { i ->
            val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i); it.binding.executePendingBindings() }
            // Only the digits are kept, so a formatted price such as "1,200" reads as 1200.
            row.binding.priceText.text.filter { it.isDigit() }.toString().toLong()
        }
        assertTrue(prices[0] > prices[1])

        // A room type for the one room, its cancellation rules, then review-and-book
        val item = result.packageItems.first { it.name == "Istanbul" }
        val hotel = item.hotelRoomPackageList!!.first { it.name == "Harbour View Hotel" }
        // roomsList is keyed by room number; key 1 holds the room types for the single room.
        val room = hotel.roomsList!![1]!!.first { it.roomInfo == "Double room" }
        // Selecting a room type opens its cancellation rules in a dialog; the test waits for the
        // list view and expects two rules.
        result.onRoomSelected(room)
        AppTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<ListView>(R.id.recyclerView_hotel_services) != null }
        assertEquals(2, ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.recyclerView_hotel_services).adapter.count)
        ShadowDialog.getLatestDialog().dismiss()
        // The selection flag is set on the model, then onRoomRemoved, onTextSelected and
        // onPackageSelected run in this order; the asserts below pin that only this room with its
        // price reaches review.
        room.isSelected = true
        result.onRoomRemoved(room)
        result.onTextSelected(hotel.hotelId.toString())
        result.onPackageSelected(item)
        idle()
        val review = current() as ReviewAndBookFragment
        val packageReview = review.requireArguments().getParcelable<PackageResultItem>("packageReview")!!
        assertEquals(room.price, packageReview.price)
        assertEquals(listOf(room.id), packageReview.hotelRoomPackageList!![0].roomsList!![1]!!.map { it.id })
        // The search id sent to review must equal the one on the first result item.
        assertEquals(result.packageItems[0].resultUniqueId, review.requireArguments().getString("resultUniqueId"))
    }

    @Test
    fun packageClearShowsItsWordAndClearsTheChosenRoomTypes() {
        packageResults()
        idle()
        val card = main.findViewById<RecyclerView>(R.id.bottomCarousel).findViewHolderForAdapterPosition(0) as PackageResultAdapter.PackageViewHolder
        // The first hotel's rooms, then its first room type
        card.roomsList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_reserveRoom).performClick()
        idle()
        card.roomsList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card_room).performClick()
        idle()
        // All room types of every hotel and room number, flattened so selection can be checked in
        // one place.
        val rooms = card.binding.item!!.hotelRoomPackageList!!.flatMap { it.roomsList.orEmpty().values.flatten() }
        assertTrue(rooms.any { it.isSelected })
        // Once a room type is chosen, the card's select button reads "Clear"; tapping it unselects
        // everything.
        assertEquals("Clear", card.binding.selectButton.text.toString())
        card.binding.selectButton.performClick()
        idle()
        assertTrue(rooms.none { it.isSelected })
    }

    @Test
    fun packageFilterCountsRestoresOnCancelAndCarouselDay() {
        packageResults()
        click(R.id.view_filter)
        assertTrue(current() is PackageFilterFragment)
        // Five stars plus the excellent rating leave one package; the badge counts the two active
        // criteria.
        click(R.id.container_fifthStar)
        click(R.id.textView_excelent)
        click(R.id.button_search)
        // Search on the filter returns to results; the test waits up to 2000 ms for that change.
        AppTestSupport.idleUntil(2000) { current() is PackageResultFragment }
        idle()
        assertEquals(1, shown())
        assertEquals("2", text(R.id.textView_active_filter_number))
        // Changes made and then cancelled leave the filter as it was
        click(R.id.view_filter)
        // Picking one star and leaving with back must not apply it: the single filtered card
        // remains.
        click(R.id.container_oneStar)
        click(R.id.toolbar_back)
        AppTestSupport.idleUntil(2000) { current() is PackageResultFragment }
        idle()
        assertEquals(1, shown())
        click(R.id.view_filter)
        // Clearing the filters brings back both packages.
        click(R.id.tvClearFilters)
        AppTestSupport.idleUntil(2000) { current() is PackageResultFragment }
        idle()
        assertEquals(2, shown())
        // A departure day of the carousel (Tuesday, second) narrows the search to that day
        val day = main.findViewById<RecyclerView>(R.id.recyclerView_dates).findViewHolderForAdapterPosition(1) as PackageDateAdapter.DateViewHolder
        day.binding.nameView.performClick()
        val result = current() as PackageResultFragment
        AppTestSupport.idleUntil { result.packageItems.isNotEmpty() }
        // searchDate may carry a time part, so only its first ten characters, the date, are
        // compared.
        assertEquals("2027-03-02", AppState.searchDate.take(10))
        assertEquals(listOf("2027-03-02"), result.packageItems.map { it.fromDate!!.take(10) })
    }

    @Test
    fun rulesAndErrorPaths() {
        // Prices compare as numbers: 900 is below 1000
        val items = listOf(PackageResultItem(price = "1000"), PackageResultItem(price = "900"))
        // As strings "1000" sorts before "900"; the comparators put 900 first ascending and 1000
        // first descending.
        assertEquals("900", items.sortedWith(PriceAscComparator()).first().price)
        assertEquals("1000", items.sortedWith(PriceDescComparator()).first().price)
        // Flight+hotel from a city to itself: no search
        prefs().setRouteDataTextT("Tehran")
        AppTestSupport.navController(main).navigate(R.id.action_home_to_flightHotel)
        idle()
        click(R.id.button_submit_flight)
        assertTrue(current() is FlightHotelFragment)
        // Back to home, because packageResults navigates from there.
        AppTestSupport.navController(main).navigateUp()
        idle()
        // Rules asked for under a search key the server does not know: none
        val result = packageResults()
        // The first room type of room 1 in the first hotel of the first package.
        val room = result.packageItems[0].hotelRoomPackageList!![0].roomsList!![1]!![0]
        // The room key has the form room number, dash, price id; under a search id the server does
        // not know, no rules come back.
        result.viewModel.fetchCancellationRules("unknown-key", "1-${room.packagePriceID}")
        // Rules stay null here, so the wait ends on the loading flag turning false instead.
        AppTestSupport.idleUntil { result.viewModel.cancellationLoading.value == false }
        assertNull(result.viewModel.cancellationRules.value)
        // The same room under the search's own key has its rules, keyed by room number
        result.viewModel.fetchCancellationRules(result.packageItems[0].resultUniqueId!!, "1-${room.packagePriceID}")
        AppTestSupport.idleUntil { result.viewModel.cancellationRules.value != null }
        // Rules come back keyed by the room number from the key, here "1".
        assertEquals(setOf("1"), result.viewModel.cancellationRules.value!!.keys)
    }

    /** Home > Flight+Hotel, then Search: the hotel results screen in flight+hotel mode. */
    private fun flightHotelResults(): HotelResultFragment {
        AppTestSupport.navController(main).navigate(R.id.action_home_to_flightHotel)
        idle()
        click(R.id.button_submit_flight)
        val result = current() as HotelResultFragment
        // Waits until the flight+hotel view model holds a search result; the fragment's view model
        // field may be null until then.
        AppTestSupport.idleUntil { result.flightHotelViewModel?.searchResult?.value != null }
        return result
    }

    @Test
    fun flightHotelSearchSwapsAndShowsHotels() {
        AppTestSupport.navController(main).navigate(R.id.action_home_to_flightHotel)
        idle()
        val form = current() as FlightHotelFragment
        // The airport codes in the order the form shows them, origin first.
        assertEquals(listOf("IKA", "IST"), codes(form.requireView()))
        assertEquals("Tehran / Imam Khomeini", text(R.id.textView_fromCityAirport))
        // Swapping twice restores the order, so the search below still runs from Tehran to
        // Istanbul.
        click(R.id.textViewIcon_changeDestination)
        assertEquals(listOf("IST", "IKA"), codes(form.requireView()))
        assertEquals("Istanbul / Istanbul Airport", text(R.id.textView_fromCityAirport))
        click(R.id.textViewIcon_changeDestination)
        AppTestSupport.navController(main).navigateUp()
        idle()
        val results = flightHotelResults()
        val data = results.flightHotelViewModel!!.searchResult.value!!.data!!
        // Four hotels and two flights in the search data, and four hotel rows on screen.
        assertEquals(4, data.hotels!!.size)
        assertEquals(2, data.flights!!.flightList!!.size)
        idle()
        assertEquals(4, main.findViewById<RecyclerView>(R.id.recyclerView_Hotel).adapter!!.itemCount)
        val shown = AppTestSupport.describe(results.requireView())
        // The rows show the stay's nights, counted from the search's check-in and check-out
        assertTrue(shown, shown.contains("\"1 Mar - 5 Mar\"") && shown.contains("\"4Nights\""))
    }

    @Test
    fun flightHotelRoomsChangeFlightAndReview() {
        AppTestSupport.navController(main).navigate(R.id.action_home_to_flightHotel)
        idle()
        click(R.id.view_travelers)
        assertTrue(current() is FlightHotelRoomFragment)
        // Adds a second room and picks business class; search stores both in FlightHotelDataStore
        // and marks it flagged.
        click(R.id.layout_add_room)
        click(R.id.layout_businessclass)
        click(R.id.button_search)
        assertEquals(2, FlightHotelDataStore.hotelRooms.size)
        assertEquals(FlightType.BusinessClass, FlightHotelDataStore.flightType)
        assertTrue(FlightHotelDataStore.isFlagged)
        // Leaves the form so flightHotelResults can navigate from home again with the stored rooms
        // and cabin.
        AppTestSupport.navController(main).navigateUp()
        idle()

        // Searched with those rooms and cabin; a hotel row, then its first room: on to the flight change of the offer
        val results = flightHotelResults()
        val data = results.flightHotelViewModel!!.searchResult.value!!.data!!
        // The hotel id as a string opens that hotel's details.
        results.onNightsSelected(data.hotels!![0]!!.id.toString())
        idle()
        val details = current() as HotelDetailsFragment
        // Any exception while the room adapter is not ready yet counts as not ready.
        AppTestSupport.idleUntil { runCatching { details.roomAdapter.rooms.isNotEmpty() }.getOrDefault(false) }
        idle()
        // The room is priced for this search's stay and rooms: 120 a night x 4 nights x 2 rooms
        val roomRow = main.findViewById<RecyclerView>(R.id.recyclerView_rooms).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(DataBindingUtil.getBinding<HotelDetailsRoomBinding>(roomRow)!!.footerText.text.contains("960"))
        // Choosing a room goes on to changing the offer's flight.
        details.onRoomClicked(details.roomAdapter.rooms[0])
        idle()
        val change = current() as ChangeFlightFragment
        AppTestSupport.idleUntil { change.viewModel.changeFlightResult.value != null }
        val groups = change.viewModel.changeFlightResult.value!!.data!!.flightsGroup!!.filterNotNull()
        assertEquals(2, groups.size)
        // Each return is priced with the departure of its group
        groups.forEach { g ->
            val key = g.departureSegments!![0]!!.key
            g.arrivalSegments!!.forEach { assertEquals(key, it!!.keyIDSet!![0].key) }
        }
        idle(1000)
        val rows = main.findViewById<RecyclerView>(R.id.recyclerView_changeFlight).adapter as FlightResultAdapter2
        assertEquals(2, rows.items.size)

        // Highest price first
        click(R.id.view_changeFlight_sort)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.radioButton_price_highest).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_done).performClick()
        idle()
        // amountSum is compared as a number so the order is checked by value.
        val sums = rows.items.map { it.amountSum!!.toLong() }
        assertEquals(sums.sortedDescending(), sums)

        // The legs of the second row, the chosen return loaded into the offer, then review-and-book
        val legs = rows.items[1].fightResultFormToList!!
        // One outbound and one return leg from the second row, each passed to onRoutesSelected
        // with the same route index.
        val out = legs.first { it.isDeparture }
        val back = legs.first { !it.isDeparture }
        change.onRoutesSelected(out, 1, out, TripStore)
        change.onRoutesSelected(back, 1, back, TripStore)
        var detailsShown = false
        // onFailure does nothing, so a failed load leaves the wait below to run out and the next
        // assertion fails.
        change.onItemSelected(back, object : FlightDetailsCallback {
            override fun onDetailsLoaded(details: FlightDetailsResponse, policy: FlightPolicyResponse, key: String) { detailsShown = true }
            override fun onFailure(message: String) {}
        })
        AppTestSupport.idleUntil { detailsShown }
        assertTrue(change.loadFlightViewModel.flight.value != null && change.loadFlightViewModel.error.value == null)
        // Reserve goes on to review-and-book; 600 ms lets navigation finish.
        click(R.id.button_reserveTour)
        idle(600)
        val review = current() as ReviewAndBookFragment
        assertEquals(data.resultUniqueID, review.requireArguments().getString("resultUniqueId"))
        val chosen = review.requireArguments().getParcelable<FlightHotelReview>("flightHotelReview")!!.flights!!
        // The flights reach review in the order they were chosen: outbound, then return.
        assertEquals(listOf(out.guid, back.guid), chosen.map { it.flight!!.guid })
        // The review's hotel shows the flight+hotel search's stay: 1 Mar to 5 Mar, 4 nights
        val stay = AppTestSupport.describe(review.requireView().findViewById(R.id.layout_hotel_review_book))
        assertTrue(stay, listOf("\"1 Mar\"", "\"5 Mar\"", "\"4Nights\"").all { stay.contains(it) })
        // Both flight cards show the cabin chosen on the flight+hotel rooms screen
        AppTestSupport.idleUntil { main.findViewById<android.view.ViewGroup>(R.id.containerProductReviewBook).childCount >= 2 }
        val cards = AppTestSupport.describe(main.findViewById(R.id.containerProductReviewBook))
        assertEquals(cards, 2, Regex("\"${main.getString(R.string.business_class)}\"").findAll(cards).count())

        // Booked, the payment page's amount is the review's total: the outbound flight's amount plus the room's
        val total = chosen[0].flight!!.amount!!.toLong() + review.requireArguments().getParcelable<FlightHotelReview>("flightHotelReview")!!.hotelReview!!.roomItem!!.amount!!
        AppTestSupport.idleUntil { AppTestSupport.passengerForm(main, 0) != null }
        var i = 0
        // i is read for the passport and then incremented, so the forms get P0234567, P1234567 and
        // so on until no form is left at the next index.
        while (AppTestSupport.passengerForm(main, i) != null) AppTestSupport.fillPassenger(main, i, passport = "P${i++}234567")
        AppTestSupport.fillContact(main)
        // The payment intent's data is a URL; the page it serves must show the same total.
        val page = java.net.URL(AppTestSupport.payNow(main)!!.data.toString()).readText()
        assertTrue(page, page.contains("Amount: $total"))
    }

    @Test
    fun changeFlightReserveTappedTwiceOpensOneReview() {
        // Flight+hotel results, a hotel's first room: the flight change of that offer
        val results = flightHotelResults()
        results.onNightsSelected(results.flightHotelViewModel!!.searchResult.value!!.data!!.hotels!![0]!!.id.toString())
        idle()
        val details = current() as HotelDetailsFragment
        AppTestSupport.idleUntil { runCatching { details.roomAdapter.rooms.isNotEmpty() }.getOrDefault(false) }
        idle()
        details.onRoomClicked(details.roomAdapter.rooms[0])
        idle()
        val change = current() as ChangeFlightFragment
        AppTestSupport.idleUntil { change.viewModel.changeFlightResult.value != null }
        idle()
        // Reserve tapped again within its 300 ms: one review-and-book, no crash
        val reserve = main.findViewById<View>(R.id.button_reserveTour)
        reserve.performClick()
        // 100 ms later is still inside the 300 ms window, so the second tap must be ignored.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        reserve.performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        idle()
        assertTrue(current() is ReviewAndBookFragment)
    }

    @Test
    fun flightHotelRoomsOpenedAgainWithOneRoomCanAddARoom() {
        // no rooms searched with yet, and the totals that two rooms of an earlier visit left
        FlightHotelDataStore::class.java.getDeclaredField("isFlagged").apply { isAccessible = true }.setBoolean(null, false)
        // Leftover adult and child totals as an earlier visit with two rooms left them.
        FlightHotelDataStore.adultCount = 2; FlightHotelDataStore.childCount = 7
        AppTestSupport.navController(main).navigate(R.id.action_home_to_flightHotel)
        idle()
        click(R.id.view_travelers)
        assertTrue(main.findViewById<View>(R.id.layout_add_room).isClickable)
        // Nothing is asserted after searching; the test only needs this to finish without an
        // exception.
        click(R.id.button_search)
    }

    @Test
    fun roomsAndRoomTypesTappedTwiceAreTakenOnce() {
        packageResults()
        idle()
        val card = main.findViewById<RecyclerView>(R.id.bottomCarousel).findViewHolderForAdapterPosition(0) as PackageResultAdapter.PackageViewHolder
        // A second tap before the list is laid out again: no crash, the first tap stands
        val reserve = card.roomsList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_reserveRoom)
        reserve.performClick()
        // Both taps run before the list is laid out again; the first must stand.
        reserve.performClick()
        idle()
        val room = card.roomsList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card_room)
        room.performClick()
        room.performClick()
        idle()
        val rooms = card.binding.item!!.hotelRoomPackageList!!.flatMap { it.roomsList.orEmpty().values.flatten() }
        // At least one room type stays selected after the double tap on the card.
        assertTrue(rooms.any { it.isSelected })
    }
}
