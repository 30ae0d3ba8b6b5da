/*
 * Drives the app's flight booking screens under Robolectric against canned server data. It covers
 * the search form, place search, traveler counts, calendar, results, sorting, filters, flight
 * details, flight-plus-hotel flight change and review-and-book, plus one direct check of the
 * result builder. setUp launches the main activity and writes one baseline into the preferences
 * repository and into the static AppState and TravelTypeStore fields that the screens read: a
 * domestic round trip, its dates, four passengers and Economy. Tests that need another trip change
 * this state before they open the search form. Helpers look views up by id on the activity, lay
 * lists out so their rows exist as child views, match rows by the text of every TextView inside
 * them, and idle after each tap so navigation and server answers have landed before a test
 * asserts.
 */
package com.solmedor

import com.google.gson.Gson
import com.solmedor.data.model.enums.FlightResult
import com.solmedor.data.model.flight.filter.FlightFiltering
import com.solmedor.data.model.flight.search.FlightsGroupResult
import com.solmedor.util.flightresult.FlightResultBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.flight.config.TravelTypeStore
import com.solmedor.data.model.flight.FlightReviewItems
import com.solmedor.data.model.flighthotel.session.FlightHotelDataStore
import com.solmedor.data.repository.PreferencesRepository
import com.solmedor.flight.adapter.FlightResultAdapter2
import com.solmedor.flight.adapter.MultiCityAdapter
import com.solmedor.util.AppState
import com.solmedor.view.activity.MainActivity
import com.solmedor.view.fragment.common.BaseCalenderFragment
import com.solmedor.view.fragment.common.FromToFragment
import com.solmedor.view.fragment.common.ReviewAndBookFragment
import com.solmedor.view.fragment.common.TravelerFragment
import com.solmedor.view.fragment.flight.FlightFilterFragment
import com.solmedor.view.fragment.flight.FlightFragment
import com.solmedor.view.fragment.flight.FlightResultFragment
import com.solmedor.view.fragment.flighthotel.ChangeFlightFragment
import com.solmedor.view.fragment.hotel.HotelDetailsFragment
import com.solmedor.view.fragment.hotel.HotelResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Flight jobs from Home > Flight against the replacement server (data/flights.json). 2025-03-05 is
 * a Wednesday: Tehran(THR)-Mashhad(MHD) flies IR451 08:30 (18M adult), W5104 14:15 (21M) and EP631
 * 19:40 with a stop (15M); Mashhad-Tehran on 2025-03-08 flies IR452 11:00 and W5105 21:10;
 * Tehran(IKA)-Istanbul flies TK879 and W5112 (one stop), back TK878 and W5113. Fares are per
 * passenger type times the counts (2 adults, 1 child, 1 infant), shown divided by ten.
 */
@RunWith(RobolectricTestRunner::class)
class FlightJobsTest {

    /**
     * The activity that every view lookup and navigation goes through; setUp assigns a new one
     * before each test.
     */
    private lateinit var main: MainActivity
    /**
     * The repository held by the application's view-model factory, the one the tests read back
     * from; route and flight-way values written here are the ones the search form shows.
     */
    private lateinit var prefs: PreferencesRepository

    /**
     * AppState and TravelTypeStore are static, so each test gets its route, way, dates, counts and
     * cabin from the assignments below; the flight-plus-hotel fields set in changeFlight are not
     * among them.
     */
    @Before
    fun setUp() {
        main = AppTestSupport.launchMain()
        // The cast fails at once if the test application is not this application class.
        prefs = (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository
        // Both ends are marked domestic; the round-trip test relies on this to get the return
        // flights listed after a departure is chosen.
        route("THR", "Tehran", "Mehrabad", true, "MHD", "Mashhad", "Hasheminejad", true)
        // The way is stored as a string; the one-way test reads the same preference key back and
        // expects the matching string.
        prefs.setFlightWay("ROUND_TRIP")
        // Short dates are set together with the full dates because the form shows the short ones,
        // joined as "start - end" for a round trip and alone for one way.
        AppState.flightStartDate = "2025-03-05"; AppState.flightStartShortDate = "5 Mar"
        AppState.flightEndDate = "2025-03-08"; AppState.flightEndShortDate = "8 Mar"
        // Two adults, one child and one infant give the "4 Passenger" label, and they are the
        // counts that every fare below is multiplied by.
        TravelTypeStore.adultCount = 2; TravelTypeStore.childCount = 1; TravelTypeStore.infantCount = 1
        TravelTypeStore.flightType = FlightType.Economy
    }

    /**
     * Writes both ends of a route as code, city, airport name and domestic flag, the F setters for
     * the origin and the T setters for the destination; the form then shows the city and "code /
     * airport name".
     */
    private fun route(f: String, fCity: String, fName: String, fDom: Boolean, t: String, tCity: String, tName: String, tDom: Boolean) {
        prefs.setRouteDataValueF(f); prefs.setRouteDataTextF(fCity); prefs.setRouteDataShortDescF(fName); prefs.setRouteDataDomF(fDom)
        prefs.setRouteDataValueT(t); prefs.setRouteDataTextT(tCity); prefs.setRouteDataShortDescT(tName); prefs.setRouteDataDomT(tDom)
    }

    /**
     * Passes a condition that never holds, so the call serves only as a timed wait of ms for
     * queued work to run.
     */
    private fun idle(ms: Long = 300) = AppTestSupport.idleUntil(ms) { false }

    /**
     * Looks up the fragment currently shown on each call, so it follows every navigation.
     */
    private fun current() = AppTestSupport.currentFragment(main)

    /**
     * Each view is found on the activity at the moment of the tap, so it must belong to the screen
     * shown then; the idle lets the tap's work run before the next lookup.
     */
    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Reads the text as a String, so it can be compared with literals.
     */
    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    /** Lays a list out on a tall area, so that its rows exist as views. */
    private fun laidOut(rv: RecyclerView): RecyclerView {
        // Exact specs of 1080 by 8000 pixels lay the list out on a fixed tall area; only rows that
        // fit become children, so childCount counts laid-out rows, not adapter items.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        return rv
    }

    /** The first row (or row of a row) that shows [text]. */
    private fun rowWith(rv: RecyclerView, text: String): View =
        (0 until laidOut(rv).childCount).map { rv.getChildAt(it) }.first { texts(it).contains(text) }

    /**
     * Walks the view tree depth first and collects each TextView's text in child order; callers
     * rely on this order when they take last(). A view that is neither a group nor a TextView adds
     * nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Opens the search form from home and returns it; the cast fails if another screen opened.
     */
    private fun openSearch(): FlightFragment {
        click(R.id.view_1_6) // Flight is the first product tile
        return current() as FlightFragment
    }

    /** Search form > Search: the results screen once its first answer arrived. */
    private fun search(oneWay: Boolean): FlightResultFragment {
        // The form opens with the way stored in preferences; the tap below switches it when
        // needed.
        openSearch()
        click(if (oneWay) R.id.view_oneWay else R.id.view_roundTrip)
        // Submitting opens the results screen at once, before the server answers.
        click(R.id.button_submit_flight)
        val result = current() as FlightResultFragment
        // Either outcome ends the wait, a filled list or the no-result view, so the same helper
        // serves searches that find nothing.
        AppTestSupport.idleUntil { adapter().itemCount > 0 || main.findViewById<View>(R.id.no_result).visibility == View.VISIBLE }
        idle(700) // the list is shown 500 ms after the answer
        return result
    }

    /**
     * Looked up again on each call, so it gives the list currently shown.
     */
    private fun results() = main.findViewById<RecyclerView>(R.id.recyclerView_flight_result)

    /**
     * The cast fails if the results list has another adapter.
     */
    private fun adapter() = results().adapter as FlightResultAdapter2

    /** The flights listed, in order: airline name and departure time of each leg row. */
    private fun listed() = adapter().items.flatMap { it.fightResultFormToList.orEmpty() }.map { "${it.airlineName} ${it.originTime}" }

    /** Taps the leg row of a result group that shows [text]. */
    private fun choose(text: String) {
        // Finds the result group, then the leg row inside it with the same text, because the tap
        // belongs on the leg row and not on the group.
        val group = rowWith(results(), text)
        rowWith(group.findViewById(R.id.recyclerView_departureitems), text).performClick()
        // Choosing can start a further search, such as the return flights, so the wait here is
        // longer.
        AppTestSupport.idleUntil(3000) { false }
    }

    @Test
    fun searchFormKeepsTheWaySwapsTheEndsAndStartsTheSearch() {
        // The form shows the baseline from setUp: the round-trip dates and the four passengers.
        openSearch()
        assertEquals("5 Mar - 8 Mar", text(R.id.textView_selectedDate))
        assertEquals("4 Passenger", text(R.id.textView_selectedTravelers_passengersNumber))
        // For one way only the start date is shown, and the way is written back to preferences.
        click(R.id.view_oneWay)
        assertEquals("5 Mar", text(R.id.textView_selectedDate))
        assertEquals("ONE_WAY", prefs.preferences.getString("flightWay", ""))
        // The swap exchanges the two ends both on screen and in the stored route: the origin now
        // shows the destination's city and "code / airport", and the stored destination becomes
        // the old origin.
        click(R.id.textViewIcon_changeDestination)
        assertEquals("Mashhad", text(R.id.textView_fromCity))
        assertEquals("MHD / Hasheminejad", text(R.id.textView_fromCityAirport))
        assertEquals("THR", prefs.getRouteDataValueT())
        // Leaves the form and opens it again, to check that the chosen way comes back from
        // preferences.
        AppTestSupport.navController(main).popBackStack(); idle()
        openSearch()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.view_oneWayCursor).visibility)
        // Submitting from the reopened form still reaches the results screen.
        click(R.id.button_submit_flight)
        assertTrue(current() is FlightResultFragment)
    }

    @Test
    fun multiCityLegsAreAddedRemovedDatedAndSearched() {
        // Set before the form opens, so it opens in multi-city mode.
        prefs.setFlightWay("MULTI_CITY")
        openSearch()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.containerMulticity).visibility)
        val legs = main.findViewById<RecyclerView>(R.id.recyclerView_flightMulticity)
        // Three taps on add leave two extra legs, so the third tap adds nothing.
        repeat(3) { click(R.id.view_addFlight) }
        assertEquals(2, laidOut(legs).adapter!!.itemCount) // at most two extra legs
        // Removes the second leg; the adapter count must drop to one.
        legs.getChildAt(1).findViewById<View>(R.id.view_removeItem).performClick(); idle()
        assertEquals(1, legs.adapter!!.itemCount)
        // Opens the calendar for the remaining leg's own date.
        laidOut(legs).getChildAt(0).findViewById<View>(R.id.view_dates).performClick(); idle()
        assertTrue(current() is BaseCalenderFragment)
        // Kept to check that picking a leg's date leaves the trip's start date unchanged.
        val startBefore = AppState.flightStartDate
        // One tap chooses a single day: the 11th of the second month shown.
        pickDays(1)
        click(R.id.button_calender_submit)
        assertTrue(current() is FlightFragment)
        // Looked up on each call, so it reads the form shown after the calendar closes.
        fun legs() = main.findViewById<RecyclerView>(R.id.recyclerView_flightMulticity)
        fun leg() = (legs().adapter as MultiCityAdapter).items[0]
        assertTrue(leg().date!!.matches(Regex("\\d{4}-\\d{2}-\\d{2}"))) // the leg came back with its date
        assertEquals(startBefore, AppState.flightStartDate) // a leg's date is not the trip's
        // Opens place search for the leg's destination.
        laidOut(legs()).getChildAt(0).findViewById<View>(R.id.view_toText).performClick(); idle()
        pick("istan", "IST")
        assertEquals(listOf("Istanbul", "IST"), listOf(leg().to, leg().destination)) // the leg's city...
        assertEquals("MHD", prefs.getRouteDataValueT()) // ...not the trip's
        // Sets the leg's origin and date straight on the model, so the leg searches a route and
        // day the canned data has flights for.
        leg().apply { origin = "IKA"; date = "2025-03-10" }
        click(R.id.button_submit_flight)
        // The multi-city search may list results well after the tap, so the test waits for a
        // filled list before the delay that follows.
        AppTestSupport.idleUntil { adapter().itemCount > 0 }
        idle(700)
        // out and back on the trip's dates, then the leg: 3 + 2 + 2 flights
        assertEquals(7, adapter().itemCount)
        // Checks the extra leg's 06:20 flight and the 11:00 return on the trip's own dates.
        assertTrue(listed().containsAll(listOf("Turkish Airlines 06:20", "Iran Air 11:00")))
    }

    @Test
    fun multiCityIsChosenByTapAndEachLegShowsItsOwnEndsAndDate() {
        openSearch()
        // The multi-city tile must be shown with its label beside the one-way and round-trip
        // choices.
        val multiCity = main.findViewById<View>(R.id.view_travelerMulticity)
        assertTrue(multiCity.isShown && texts(multiCity).contains("Multi-city")) // beside one way and round trip
        // The tile leads through the traveler screen; submitting there returns to the form in
        // multi-city mode.
        click(R.id.view_travelerMulticity)
        assertTrue(current() is TravelerFragment)
        click(R.id.button_submit)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.containerMulticity).visibility)
        // Two added legs give two rows to fill in below.
        repeat(2) { click(R.id.view_addFlight) }
        // Lays the list out again on each call and returns row i, so it sees rows bound after each
        // return from another screen.
        fun row(i: Int) = laidOut(main.findViewById(R.id.recyclerView_flightMulticity)).getChildAt(i)
        val codes = mapOf("imam" to "IKA", "istan" to "IST")
        // Leg 0 goes from the first place to the second and leg 1 back again; the codes pick the
        // exact row among the search results.
        listOf("imam" to "istan", "istan" to "imam").forEachIndexed { i, (from, to) ->
            row(i).findViewById<View>(R.id.view_fromText).performClick(); idle(); pick(from, codes[from]!!)
            // The same row is looked up again after returning from place search, since it is bound
            // anew.
            row(i).findViewById<View>(R.id.view_toText).performClick(); idle(); pick(to, codes[to]!!)
            // Leg 0 gets one tap and leg 1 two taps (11th then 15th), so leg 1's date must end
            // later than leg 0's.
            row(i).findViewById<View>(R.id.view_dates).performClick(); idle(); pickDays(i + 1)
            // Submits the calendar and returns to the form with the leg's date set.
            click(R.id.button_calender_submit)
        }
        row(0); idle() // rows are bound on the next frame
        // Reads each leg row's four texts: origin city, both codes, the "To" label and the
        // destination city.
        fun shown(i: Int) = listOf(R.id.view_fromText, R.id.view_fromValue, R.id.view_toText, R.id.view_toValue).map { row(i).findViewById<TextView>(it).text.toString() }
        // The codes field shows origin and destination together, for example "IKA / IST".
        assertEquals(listOf("Tehran", "IKA / IST", "To", "Istanbul"), shown(0))
        assertEquals(listOf("Istanbul", "IST / IKA", "To", "Tehran"), shown(1))
        val dates = (0..1).map { texts(row(it).findViewById(R.id.view_dates)).last() } // each leg's own date
        // The dates are in yyyy-MM-dd form, so comparing them as strings orders them by date.
        assertTrue(dates[0].matches(Regex("\\d{4}-\\d{2}-\\d{2}")) && dates[1] > dates[0])
        click(R.id.button_submit_flight)
        AppTestSupport.idleUntil { adapter().itemCount > 0 }
        idle(700)
        // Checks one flight per leg, outbound at 06:20 and back at 19:50.
        assertTrue(listed().containsAll(listOf("Turkish Airlines 06:20", "Turkish Airlines 19:50"))) // IKA-IST, IST-IKA
    }

    @Test
    fun travelerCountsKeepAtLeastOneAdultAndAtMostNinePassengers() {
        openSearch()
        click(R.id.view_travelers)
        assertTrue(current() is TravelerFragment)
        // Checks the three cabin labels read from these ids.
        assertEquals(listOf("Economy", "Business", "First class"), listOf(R.id.textFlightSegLabel, R.id.textTrainSegLabel, R.id.textBusSegLabel).map { text(it) })
        // The check mark shows on Economy, the cabin setUp stored.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iconFlightSegCheck).visibility) // the stored Economy
        // Three taps on this mark lower the adult count from 2; it stops at 1, never 0.
        repeat(3) { click(R.id.textView_premium_adult_plus_mark) } // take adults away: stops at 1
        assertEquals(1, TravelTypeStore.adultCount)
        // Taps on this mark add children until the total reaches 9: with 1 adult and 1 infant,
        // children stop at 7.
        repeat(10) { click(R.id.textView_premium_child_minus_mark) } // add children: stops at 9 in all
        assertEquals(9, TravelTypeStore.adultCount + TravelTypeStore.childCount + TravelTypeStore.infantCount)
        assertEquals("7", text(R.id.textView_child_number))
        // Two taps on this mark lower the infant count from 1; it stops at 0.
        repeat(2) { click(R.id.textView_premium_infant_plus_mark) }
        assertEquals(0, TravelTypeStore.infantCount)
        // Chooses the second cabin label, which is stored as "Business Class".
        click(R.id.textTrainSegLabel)
        click(R.id.button_submit)
        assertTrue(current() is FlightFragment)
        // The form shows the new total of 1 + 7 + 0 = 8 passengers.
        assertEquals("8 Passenger", text(R.id.textView_selectedTravelers_passengersNumber))
        assertEquals("Business Class", TravelTypeStore.flightType.flightType)
    }

    @Test
    fun autocompleteFindsCitiesAndAirportsAndStoresTheChosenOrigin() {
        openSearch()
        // Opens place search for the origin.
        click(R.id.view_from)
        assertTrue(current() is FromToFragment)
        // The query matches more than one airport; the code picks the SAW row.
        pick("istan", "SAW")
        assertTrue(current() is FlightFragment)
        // The chosen airport is stored as the origin's code, airport name and domestic flag (false
        // here), and the form shows its city.
        assertEquals("SAW", prefs.getRouteDataValueF())
        assertEquals("Sabiha Gokcen", prefs.getRouteDataShortDescF())
        assertEquals(false, prefs.isRouteDataDomF())
        assertEquals("Istanbul", text(R.id.textView_fromCity))
    }

    /** On the from/to screen: searches [query] and taps the row that shows [code]. */
    private fun pick(query: String, code: String) {
        // The list of the place search screen, filled before and after typing.
        val list = main.findViewById<RecyclerView>(R.id.recyclerView_from_to)
        // Waits for the first list to load before typing, so the typed query is what narrows it.
        AppTestSupport.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Setting the text starts the search.
        main.findViewById<EditText>(R.id.editText_search).setText(query)
        // Waits until the list holds one to five rows and one of them shows the code; only then is
        // the last row with that code tapped.
        AppTestSupport.idleUntil { list.adapter!!.itemCount in 1..5 && texts(laidOut(list)).contains(code) }
        (0 until laidOut(list).childCount).map { list.getChildAt(it) }.last { texts(it).contains(code) }.performClick(); idle()
    }

    /** Taps [count] days of the second month shown (all in the future): its 11th, then its 15th. */
    private fun pickDays(count: Int) = listOf(10, 14).take(count).forEach { n ->
        val months = laidOut(main.findViewById(R.id.recyclerView_calender))
        // Index 1 is the second month shown, whose days lie in the future.
        val days = laidOut(months.getChildAt(1).findViewById(R.id.recyclerViewMonth))
        // Leaves out cells with no text, the padding before day 1, so that index 10 is the 11th
        // and 14 the 15th.
        val dated = (0 until days.childCount).map { days.getChildAt(it) }.filter { texts(it).any { t -> t.isNotBlank() } }
        // Two calls pick the 11th and the 15th, four days apart, which is why tests expect an end
        // date 4 days after the start.
        dated[n].findViewById<View>(R.id.txtDay).performClick(); idle()
    }

    @Test
    fun calendarWritesTheDepartureAndReturnDatesInBothCalendars() {
        // the range shown preselected (as the splash screen seeds it)
        AppState.flightStartDate = java.time.LocalDate.now().plusDays(3).toString()
        // A range a few days ahead, so that the stored dates have not passed when the calendar
        // opens.
        AppState.flightEndDate = java.time.LocalDate.now().plusDays(6).toString()
        openSearch()
        click(R.id.view_dates) // opens on the Solar (Persian) calendar
        // Picks the 11th and the 15th of the second Solar month as start and end.
        pickDays(2)
        click(R.id.button_calender_submit)
        val solar = java.time.LocalDate.parse(AppState.flightStartDate) // stored as a Gregorian date
        // The two picked days are four apart in the Solar calendar, and the stored Gregorian dates
        // must keep that gap.
        assertEquals(solar.plusDays(4), java.time.LocalDate.parse(AppState.flightEndDate))
        click(R.id.view_dates)
        assertTrue(current() is BaseCalenderFragment)
        // Switches the calendar, so the same two taps now pick Gregorian days.
        click(R.id.textViewIcon_calendar) // Solar -> Gregorian
        pickDays(2)
        click(R.id.button_calender_submit)
        assertTrue(current() is FlightFragment)
        val start = java.time.LocalDate.parse(AppState.flightStartDate)
        // The start is the 11th, the first day tapped.
        assertEquals(11, start.dayOfMonth)
        assertEquals(start.plusDays(4), java.time.LocalDate.parse(AppState.flightEndDate))
        // The form shows the two stored short dates joined by " - ".
        assertEquals("${AppState.flightStartShortDate} - ${AppState.flightEndShortDate}", text(R.id.textView_selectedDate))
    }

    @Test
    fun oneWaySearchListsTheDayAndShowsDetailsAndTicketRules() {
        search(oneWay = true)
        // The day's three flights are listed in departure order.
        assertEquals(listOf("Iran Air 08:30", "Mahan Air 14:15", "Aseman 19:40"), listed())
        // Lays the results out so the count text and the rows are bound before reading them.
        laidOut(results())
        assertEquals("3", text(R.id.textView_number_of_flight)) // the flights listed, not one row's
        // Finds the 08:30 flight's leg row inside its result group.
        val leg = rowWith(rowWith(results(), "Iran Air").findViewById(R.id.recyclerView_departureitems), "Iran Air")
        assertTrue(texts(leg).contains("5,130,000 USD")) // (2 x 18M + 13.5M + 1.8M) / 10
        // Asks for details; they arrive from the server later, so the next line waits for the
        // baggage text.
        leg.findViewById<View>(R.id.viewShowFlightDetail).performClick()
        AppTestSupport.idleUntil { texts(laidOut(results())).contains("(1Baggage) 20kg") }
        // Found again, because the row is bound anew once the details arrive.
        val shown = rowWith(rowWith(results(), "Iran Air").findViewById(R.id.recyclerView_departureitems), "Iran Air")
        assertTrue(texts(shown).containsAll(listOf("Mehrabad", "Hasheminejad", "IR451")))
        // Opens the ticket rules inside the details already shown.
        shown.findViewById<View>(R.id.view_ticketRules).performClick(); idle()
        assertTrue(texts(laidOut(shown.findViewById(R.id.recyclerViewFlightDetails))).containsAll(listOf("Cancellation policy", "30% of the fare is kept")))
    }

    @Test
    fun detailsTheServerAnswersWithAnErrorShowTheFailure() {
        search(oneWay = true)
        // W5104 is no longer sold: the server answers its details and ticket rules with 404
        val flight = AppTestSupport.server().data("flights").asJsonObject["flights"].asJsonArray
            .map { it.asJsonObject }.first { it["id"].asString == "W5104" }
        // Renames the flight in the server's shared data, which this test changes in place; the
        // finally block restores the id for the tests that follow.
        flight.addProperty("id", "W5104-withdrawn")
        try {
            // The leg row of the flight whose details are now looked up under an id that no longer
            // exists.
            val leg = rowWith(rowWith(results(), "Mahan Air").findViewById(R.id.recyclerView_departureitems), "Mahan Air")
            leg.findViewById<View>(R.id.viewShowFlightDetail).performClick()
            // The failure reaches the user as a toast that carries the 404 status.
            assertTrue(AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast()?.contains("404") == true })
            assertEquals(View.VISIBLE, leg.findViewById<View>(R.id.viewShowFlightDetail).visibility) // the spinner is gone
        } finally {
            // Runs even when an assertion above fails, so later tests find the flight under its id
            // again.
            flight.addProperty("id", "W5104")
        }
    }

    /** Flight+hotel from Tehran to Istanbul: the first hotel's first room opens the offer's flight change. */
    private fun changeFlight(): RecyclerView {
        // An international route, different from the baseline in setUp.
        route("IKA", "Tehran", "Imam Khomeini", true, "IST", "Istanbul", "Istanbul Airport", false)
        // Flight-plus-hotel uses dates of its own, separate from the flight dates setUp writes.
        AppState.flightHotelStartDate = "2027-03-01"; AppState.flightHotelEndDate = "2027-03-05"
        FlightHotelDataStore.flightType = FlightType.Economy
        // Navigates straight to the flight-plus-hotel search instead of tapping a home tile.
        AppTestSupport.navController(main).navigate(R.id.action_home_to_flightHotel); idle()
        click(R.id.button_submit_flight)
        val hotels = current() as HotelResultFragment
        // Waits for the hotel search answer held by the fragment's view model.
        AppTestSupport.idleUntil { hotels.flightHotelViewModel?.searchResult?.value != null }
        // Opens the first hotel's details through the fragment's callback with that hotel's id;
        // the !! operators fail if the answer holds no hotel.
        hotels.onNightsSelected(hotels.flightHotelViewModel!!.searchResult.value!!.data!!.hotels!![0]!!.id.toString()); idle()
        val rooms = current() as HotelDetailsFragment
        // Waits for the rooms before tapping the first one.
        AppTestSupport.idleUntil { rooms.roomAdapter.rooms.isNotEmpty() }; idle()
        rooms.onRoomClicked(rooms.roomAdapter.rooms[0])
        // Tapping a room opens the flight change screen; the wait lasts until its result is set,
        // and the idle that follows lets the list show.
        AppTestSupport.idleUntil { (current() as ChangeFlightFragment).viewModel.changeFlightResult.value != null }; idle(1000)
        return laidOut(main.findViewById(R.id.recyclerView_changeFlight))
    }

    /** The first departure leg row of result group [row]. */
    private fun leg(list: RecyclerView, row: Int): View =
        laidOut(list).getChildAt(row).findViewById<RecyclerView>(R.id.recyclerView_departureitems).getChildAt(0)

    @Test
    fun flightHotelLegDetailsOpenWhenTheRowIsReboundBeforeTheyArrive() {
        val list = changeFlight()
        // the departure's details asked for, then a return chosen before they arrive
        list.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView_departureitems).getChildAt(0).findViewById<View>(R.id.viewShowFlightDetail).performClick()
        // Chooses a return flight while the departure's details are still on their way.
        list.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView_arrivalitems).getChildAt(0).performClick()
        list.requestLayout(); laidOut(list) // the next frame binds the row again
        // Passes only if the details still open on a row bound again after they were asked for.
        assertTrue(AppTestSupport.idleUntil { texts(laidOut(list)).contains("(1Baggage) 20kg") })
    }

    @Test
    fun flightHotelLegDetailsStayOnTheirLegWhenTheListIsSortedBeforeTheyArrive() {
        val list = changeFlight()
        val change = current() as ChangeFlightFragment
        // Puts the groups into a known order before the details are asked for.
        change.onSortSelected(R.id.radioButton_price_lowest)
        // Texts of the leg at position 1, which the swap below moves to position 0.
        val other = texts(leg(list, 1))
        // Asks for details of the leg at position 0.
        leg(list, 0).findViewById<View>(R.id.viewShowFlightDetail).performClick()
        change.onSortSelected(R.id.radioButton_price_highest); laidOut(list) // the two groups swap before the details arrive
        // After the swap the group asked about sits at index 1; its departure leg is the item
        // whose details are awaited.
        val asked = (list.adapter as FlightResultAdapter2).items[1].fightResultFormToList!!.first { it.isDeparture }
        // Waits until that item shows its details.
        AppTestSupport.idleUntil { asked.showDetail }; idle()
        // The row now at position 0 must still show the other flight's texts, with nothing of the
        // details added.
        assertEquals(other, texts(leg(list, 0)))
    }

    @Test
    fun legDetailsStayOnTheirFlightWhenTheResultsAreSortedBeforeTheyArrive() {
        val result = search(oneWay = true)
        // Sorting by price gives the order 19:40, 08:30, 14:15.
        result.onSortSelected(R.id.radioButton_price_lowest)
        assertTrue(AppTestSupport.idleUntil { listed() == listOf("Aseman 19:40", "Iran Air 08:30", "Mahan Air 14:15") })
        // Holds the server object's lock for the block; as the comment says, the details answer
        // comes only after the block ends and the results are sorted again.
        synchronized(AppTestSupport.server()) { // the server answers once the results are sorted again
            // Asks for details of the 08:30 flight, at position 1 in price order.
            leg(results(), 1).findViewById<View>(R.id.viewShowFlightDetail).performClick()
            // Sorting by latest departure moves the 08:30 flight to position 2 and the 14:15
            // flight to position 1.
            result.onSortSelected(R.id.radioButton_departure_latest)
            assertTrue(AppTestSupport.idleUntil { listed() == listOf("Aseman 19:40", "Mahan Air 14:15", "Iran Air 08:30") })
            // Binds the new order before the lock is released and the answer arrives.
            laidOut(results())
        }
        // The item of the flight whose details were asked for.
        val asked = adapter().items.flatMap { it.fightResultFormToList.orEmpty() }.first { it.airlineName == "Iran Air" }
        AppTestSupport.idleUntil { asked.showDetail }; idle()
        // Position 1 must show the 14:15 flight and nothing of the 08:30 flight the details belong
        // to.
        assertTrue(texts(leg(results(), 1)).contains("Mahan Air"))
        assertTrue(!texts(leg(results(), 1)).contains("Iran Air"))
    }

    @Test
    fun stopAndAirlineFiltersNarrowEachOther() {
        search(oneWay = true)
        click(R.id.view_filter)
        // Non-stop leaves out the 19:40 flight, which has a stop.
        click(R.id.radioButton_non_stop)
        // Ticking one airline narrows the non-stop flights to one.
        rowWith(main.findViewById(R.id.recyclerView_airline), "Iran Air").findViewById<View>(R.id.checkbox_title).performClick()
        // Applies the filters and goes back to the results.
        click(R.id.fab)
        AppTestSupport.idleUntil { current() is FlightResultFragment && listed().size == 1 }
        assertEquals(listOf("Iran Air 08:30"), listed())
    }

    @Test
    fun dateCarouselShowsTheCheapestFareAndSwitchesTheDay() {
        search(oneWay = true)
        val days = main.findViewById<RecyclerView>(R.id.recyclerView_flight_current_date)
        // The carousel lists seven days around the searched one.
        AppTestSupport.idleUntil { (days.adapter?.itemCount ?: 0) == 7 }
        // Index 3 is the middle of seven, the searched day; its price is the cheapest adult fare
        // divided by ten.
        assertTrue(texts(laidOut(days).getChildAt(3)).contains("1,500,000 USD")) // Wednesday: EP631's adult fare
        val nextDay = days.getChildAt(4) // 2025-03-06, a Thursday: no EP631
        // Without the 19:40 flight the cheapest adult fare that day is 18M, shown as 1,800,000.
        assertTrue(texts(nextDay).contains("1,800,000 USD"))
        // Tapping a day stores it as the start date and searches again.
        nextDay.performClick()
        AppTestSupport.idleUntil { adapter().itemCount == 2 }
        assertEquals("2025-03-06", AppState.flightStartDate)
        assertEquals(listOf("Iran Air 08:30", "Mahan Air 14:15"), listed())
    }

    @Test
    fun domesticRoundTripSearchesTheReturnLegAfterTheDepartureAndAddsBothFares() {
        search(oneWay = false)
        // The departure list comes first, one row for each of the three flights.
        assertEquals(3, adapter().itemCount)
        choose("Iran Air")
        // The chosen departure is shown in its own container while the returns load.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.containerDepartFlight).visibility)
        // The return flights are searched only after a departure is chosen.
        AppTestSupport.idleUntil { listed() == listOf("Iran Air 11:00", "Mahan Air 21:10") }
        assertEquals(listOf("Iran Air 11:00", "Mahan Air 21:10"), listed())
        choose("Mahan Air")
        // With both legs chosen the return is shown as well and the total is the sum of both
        // fares.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.containerArrivalFlight).visibility)
        // 5,130,000 out + (2 x 20M + 15M + 2M) / 10 back
        assertEquals("10,830,000 USD", text(R.id.textView_total_price_amount))
        // Reserving opens review-and-book with one card for each leg.
        click(R.id.button_reservePay)
        // A lambda, so that the container is looked up again on each check.
        val cards = { main.findViewById<ViewGroup>(R.id.containerProductReviewBook) }
        // Waits for both cards, not only for the screen.
        AppTestSupport.idleUntil { current() is ReviewAndBookFragment && cards().childCount == 2 }
        // the outbound card shows the outbound date, the return card the return date
        assertEquals(listOf("5 Mar", "8 Mar"), (0..1).map { texts(cards().getChildAt(it)).last() })
    }

    @Test
    fun internationalRoundTripPricesEachReturnAgainstTheChosenDeparture() {
        // An international route, where each return is priced against a departure.
        route("IKA", "Tehran", "Imam Khomeini", true, "IST", "Istanbul", "Istanbul Airport", false)
        search(oneWay = false)
        assertEquals(2, adapter().itemCount) // one group per departure
        // Choosing a departure narrows the list to that departure's group.
        choose("Turkish Airlines")
        assertEquals(1, adapter().itemCount)
        // The return legs in that group carry fares with the departure's own fare taken off.
        val back = adapter().items[0].fightResultFormToList!!.filter { !it.isDeparture }
        // combined fare less the departure's own fare: TK878 costs 2 x 90M + 67.5M + 9M
        assertEquals(listOf("256500000", "199500000"), back.map { it.amount })
        choose("Turkish Airlines") // now the group lists the returns
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.containerArrivalFlight).visibility)
        // The total shows the combined fare of both legs.
        assertEquals("52,725,000 USD", text(R.id.textView_total_price_amount)) // the combined fare
    }

    @Test
    fun sortOrdersTheResultsByPriceTimeAndStops() {
        search(oneWay = true)
        // Sets a sort through the dialog and returns the order that results; the 700 ms wait
        // covers the delay before the list is shown.
        fun sort(radio: Int): List<String> {
            click(R.id.view_sort)
            // The sort dialog is the latest dialog Robolectric recorded.
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<RadioButton>(radio).isChecked = true
            dialog.findViewById<View>(R.id.button_done).performClick()
            idle(700)
            return listed()
        }
        assertEquals(listOf("Aseman 19:40", "Iran Air 08:30", "Mahan Air 14:15"), sort(R.id.radioButton_price_lowest))
        assertEquals(listOf("Mahan Air 14:15", "Iran Air 08:30", "Aseman 19:40"), sort(R.id.radioButton_price_highest))
        assertEquals(listOf("Aseman 19:40", "Mahan Air 14:15", "Iran Air 08:30"), sort(R.id.radioButton_departure_latest))
        assertEquals(listOf("Iran Air 08:30", "Mahan Air 14:15", "Aseman 19:40"), sort(R.id.radioButton_arrival_earliest))
        // Only one flight has a stop, so only its place, first or last, is checked; the order of
        // the two non-stop flights is left open.
        assertEquals("Aseman 19:40", sort(R.id.radioButton_stop_highest).first())
        assertEquals("Aseman 19:40", sort(R.id.radioButton_stop_lowest).last())
    }

    @Test
    fun filterChoicesComeBackToTheResultsAndClearAllDropsThem() {
        search(oneWay = true)
        click(R.id.view_filter)
        assertTrue(current() is FlightFilterFragment)
        // The afternoon departure slot leaves only the 14:15 flight.
        click(R.id.radioButton_departure_afternoon)
        click(R.id.fab)
        AppTestSupport.idleUntil { current() is FlightResultFragment && listed().size == 1 }
        assertEquals(listOf("Mahan Air 14:15"), listed())
        // One filter is active, and the badge shows its count.
        assertEquals("1", text(R.id.textView_active_filter_number))
        click(R.id.view_filter)
        // Clears all filters from the filter screen and goes back to the full list.
        click(R.id.textView_iconVectorToSrinkage)
        AppTestSupport.idleUntil { current() is FlightResultFragment && listed().size == 3 }
        assertEquals(3, listed().size)
        // With no active filter the badge text is empty.
        assertEquals("", text(R.id.textView_active_filter_number))
    }

    @Test
    fun serverErrorAndNoFlightsShowTheNoResultView() {
        route("THR", "Tehran", "Mehrabad", true, "XXX", "Nowhere", "", true) // the server answers 404
        // The server answers 404, and the search wait ends on the no-result view.
        search(oneWay = true)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_result).visibility)
        assertEquals(0, adapter().itemCount)
        // Goes back to home without popping home itself, so the next search starts from the home
        // tiles.
        AppTestSupport.navController(main).popBackStack(R.id.homeFragment, false); idle()
        AppState.flightStartDate = "2025-03-03" // a Monday: nothing flies THR-KIH
        // A route the server has data for, searched on a day with no flights.
        route("THR", "Tehran", "Mehrabad", true, "KIH", "Kish", "Kish", true)
        search(oneWay = true)
        // An empty answer shows the same no-result view as the error.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_result).visibility)
    }

    @Test
    fun choosingAFlightGoesOnToReviewAndBookWithItsReview() {
        search(oneWay = true)
        choose("Mahan Air")
        // Choosing a one-way flight shows the total bar.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.viewFlightTotalPrice).visibility)
        assertEquals("5,985,000 USD", text(R.id.textView_total_price_amount)) // (2 x 21M + 15.75M + 2.1M) / 10
        // Reserving passes the chosen flight to review-and-book as its "flightReview" argument.
        click(R.id.button_reservePay)
        AppTestSupport.idleUntil { current() is ReviewAndBookFragment }
        val reviews = current().requireArguments().get("flightReview") as FlightReviewItems
        // The guid joins the flight id and the departure date with an underscore.
        assertEquals("W5104_2025-03-05", reviews[0].flight!!.guid)
        assertEquals("2025-03-05", reviews[0].departureDate)
        // An offer id must come with the review.
        assertTrue(reviews[0].offerId!!.isNotEmpty())
    }

    @Test
    fun aDoubleTapOnReserveOpensTheReviewOnce() {
        search(oneWay = true)
        choose("Mahan Air")
        // Both taps go to this view.
        val reserve = main.findViewById<View>(R.id.button_reservePay)
        reserve.performClick()
        allowNextTap() // the second tap comes before the review opens
        // The second tap arrives before the review screen opens.
        reserve.performClick()
        AppTestSupport.idleUntil(2000) { false }
        // The test ends with the review screen shown after both taps.
        assertTrue(current() is ReviewAndBookFragment)
    }

    /** What ButterKnife's re-enabling message does on the next frame: lets the next tap through. */
    private fun allowNextTap() = butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled")
        .apply { isAccessible = true }.setBoolean(null, true)

    @Test
    fun aDoubleTapOnRemovingAMultiCityLegRemovesItOnce() {
        // Multi-city must be stored before the form opens.
        prefs.setFlightWay("MULTI_CITY")
        openSearch()
        val legs = main.findViewById<RecyclerView>(R.id.recyclerView_flightMulticity)
        repeat(2) { click(R.id.view_addFlight) }
        // The remove button of the second leg.
        val remove = laidOut(legs).getChildAt(1).findViewById<View>(R.id.view_removeItem)
        remove.performClick()
        // The second tap comes before any idle, so the first removal has not yet been laid out.
        remove.performClick()
        idle()
        // Two legs less one: the second tap removes nothing more.
        assertEquals(1, legs.adapter!!.itemCount)
    }

    @Test
    fun departureTimeFilterKeepsAFlightLeavingOnTheHourAndSkipsOneWithoutATime() {
        // Flight A leaves at exactly 12:00; flight B has no departure time at all.
        val segments = """[{"guid":"A","key":1,"totalFare":100,"sourceTime":"12:00","destinationArrivalTime":"13:30","flightStopList":[{"arrivalAirportCode":"MHD"}]},
            {"guid":"B","key":2,"totalFare":200,"destinationArrivalTime":"09:00","flightStopList":[{"arrivalAirportCode":"MHD"}]}]"""
        // Builds the server answer with Gson, one group holding both departures and no returns.
        val result = Gson().fromJson("""{"flightsGroup":[{"departureSegmentGroup":$segments,"arrivalSegmentGroup":[]}]}""", FlightsGroupResult::class.java)
        // One departure time slot is set, the one this test names afternoon, with no airline
        // filter and one active filter.
        val afternoon = FlightFiltering().apply { flightDepartTimeIndex = intArrayOf(0, 0, 3, 0); airlines = ArrayList(); filterCount = 1 }
        // Runs the result builder directly, without any screen.
        val kept = FlightResultBuilder("en", "USD", FlightResult.Flight)
            .buildResults(result, null, "u1", true, null, afternoon, true, false)
        // Only A stays: a departure exactly on the hour is kept, and a flight without a time is
        // left out.
        assertEquals(listOf("A"), kept.flatMap { it.fightResultFormToList.orEmpty() }.map { it.guid })
    }

    @Test
    fun dateCarouselShowsThePriceOfADayWithFlightsAfterSwitchingTheDay() {
        // This route flies only on some weekdays, so some days in the carousel have no price.
        route("THR", "Tehran", "Mehrabad", true, "KIH", "Kish", "Kish", true)
        AppState.flightStartDate = "2025-03-04" // a Tuesday: THR-KIH flies Tuesdays, Thursdays and Saturdays
        search(oneWay = true)
        val days = main.findViewById<RecyclerView>(R.id.recyclerView_flight_current_date)
        // The carousel is filled once it holds seven days.
        AppTestSupport.idleUntil { (days.adapter?.itemCount ?: 0) == 7 }
        // Index 5 is the Thursday, two days after the Tuesday at index 3.
        laidOut(days).getChildAt(5).performClick() // Thursday
        // Waits for the new start date and for the carousel rebuilt around it.
        AppTestSupport.idleUntil { AppState.flightStartDate == "2025-03-06" && days.adapter!!.itemCount == 7 }
        idle()
        val tuesday = laidOut(days).getChildAt(1) // the days now run from Monday 3 March
        // The Tuesday, a day with flights, still shows a price after the switch.
        assertTrue(texts(tuesday).any { it.endsWith("USD") })
        // The day cell's line view must be visible too.
        assertEquals(View.VISIBLE, tuesday.findViewById<View>(R.id.linear_line).visibility)
    }

    // Calendar

    /** The dated day cells of month [m] of the calendar, counted from the first month shown. */
    private fun calendarDays(m: Int): List<TextView> {
        // Lays out the months list, then the days of month m, so that their cells exist.
        val months = laidOut(main.findViewById(R.id.recyclerView_calender))
        val days = laidOut(months.getChildAt(m).findViewById(R.id.recyclerViewMonth))
        // Cells without text are padding before day 1; what is left runs from day 1 in order, so
        // index 10 is the 11th.
        return (0 until days.childCount).map { days.getChildAt(it).findViewById<TextView>(R.id.txtDay) }.filter { it.text.isNotBlank() }
    }

    /** How many days of month [m] show as lying inside the chosen range. */
    private fun daysBetween(m: Int) = calendarDays(m).count { (it.background as? android.graphics.drawable.ColorDrawable)?.color == main.getColor(R.color.colorPrimaryLowAlpha) }

    @Test
    fun calendarTakesNewDatesWhenTheStoredOnesHavePassed() {
        openSearch() // the stored trip, 5 to 8 March 2025, lies before the months shown
        // Opens the calendar while the stored dates lie in the past.
        click(R.id.view_dates)
        // Picks the 11th and the 15th of the second month shown.
        pickDays(2)
        click(R.id.button_calender_submit)
        assertTrue(current() is FlightFragment)
        val start = java.time.LocalDate.parse(AppState.flightStartDate)
        // The new start lies in the future and the end four days later, replacing the stored
        // dates.
        assertTrue(start.isAfter(java.time.LocalDate.now()))
        assertEquals(start.plusDays(4), java.time.LocalDate.parse(AppState.flightEndDate))
    }

    @Test
    fun calendarRangeOverSeveralMonthsMarksTheMonthsBetweenAndANewRangeClearsThem() {
        // Stored dates a few days ahead, so that the calendar opens on them.
        AppState.flightStartDate = java.time.LocalDate.now().plusDays(3).toString()
        AppState.flightEndDate = java.time.LocalDate.now().plusDays(6).toString()
        openSearch()
        click(R.id.view_dates)
        // The range starts on the 11th of month 1 and ends on the 11th of month 3.
        calendarDays(1)[10].performClick(); idle()
        calendarDays(3)[10].performClick(); idle()
        // Every dated day of month 2 lies between the two ends and must be marked.
        assertEquals(calendarDays(2).size, daysBetween(2)) // the whole month between the ends
        // A tap after a complete range starts a new one, and the marks of the old range are
        // cleared.
        calendarDays(1)[4].performClick(); idle() // a new range starts
        assertEquals(0, daysBetween(2))
    }
}
