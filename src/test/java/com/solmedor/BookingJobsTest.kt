/*
 * Drives the app's booking flows end to end under Robolectric, against the server AppTestSupport
 * starts once for the whole run. setUp opens the main screen fresh for each test, sets an
 * insurance destination in preferences and resets the server's "booking" object. Each test then
 * clicks through a product's search and results, or calls a screen's listeners directly, to reach
 * review-and-book. There it fills the passenger and contact forms and presses pay now, then checks
 * the browser intent, the dialog text or the result activity that the payment deep link leads to.
 * Private helpers bind AppTestSupport's calls to this test's activity.
 */
package com.solmedor

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.solmedor.adapter.insurance.InsuranceAdapter
import com.solmedor.adapter.train.TrainSegmentAdapter
import com.solmedor.adapter2.PassengerAdapter
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.flight.config.TravelTypeStore
import com.solmedor.data.model.hotel.room.HotelRoomItem
import com.solmedor.data.model.pkg.booking.BookingState
import com.solmedor.data.model.reviewbook.TrainReview
import com.solmedor.util.AppState
import com.solmedor.view.BillInfoOrderActivity
import com.solmedor.view.activity.MainActivity
import com.solmedor.view.activity.TransactionPaymentLoadingActivity
import com.solmedor.view.activity.common.ActivityFailedPayment
import com.solmedor.view.activity.common.ActivitySuccessPayment
import com.solmedor.view.fragment.common.ReviewAndBookFragment
import com.solmedor.view.fragment.pkg.PackageResultFragment
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Review-and-book, purchase and payment jobs against the replacement server: reached from the
 * insurance results (Germany, 7 days, one adult: Schengen Basic at 500,000) and from the train
 * results (Tehran-Mashhad), as the app joins them.
 */
@RunWith(RobolectricTestRunner::class)
class BookingJobsTest {

    /**
     * Rebuilt by every setUp, and every helper below finds its views through it, so no helper
     * works before setUp has run.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // The server outlives this test, so anything a previous test changed in its data is still
        // there unless reset below.
        main = AppTestSupport.launchMain()
        // The insurance route goes straight into preferences under these keys, so reviewInsurance
        // can press search without choosing a destination.
        val prefs = (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository.preferences
        prefs.put("RouteDataValueInsurance", "DE")
        prefs.put("RouteDataTextInsurance", "Germany")
        // Gson's add replaces an existing member, so these two lines clear any price change or
        // sold-out code an earlier test put in the object that lives for the whole run.
        booking().add("priceChanges", JsonObject())
        booking().add("soldOut", com.google.gson.JsonArray())
    }

    /**
     * Tests edit what this returns (priceChanges, soldOut) to change the answers the app gets on
     * its next requests.
     */
    private fun booking() = AppTestSupport.server().data("booking").asJsonObject

    /**
     * The condition is never true, so this always waits the full time and returns false; it only
     * lets posted work and network callbacks finish.
     */
    private fun idle(ms: Long = 300) = AppTestSupport.idleUntil(ms) { false }

    /**
     * Only the activity's own window is dumped; dialogs have windows of their own, which
     * dialogText reads.
     */
    private fun screen() = AppTestSupport.describe(main.window.decorView)

    /**
     * The cast throws ClassCastException unless the nav host is showing review-and-book, so call
     * this only after reviewInsurance or reviewTrain.
     */
    private fun review() = AppTestSupport.currentFragment(main) as ReviewAndBookFragment

    /** Home > Insurance > Search > buy the first plan: the review-and-book screen. */
    private fun reviewInsurance(): ReviewAndBookFragment {
        main.findViewById<View>(R.id.view_6_6).performClick()
        idle()
        main.findViewById<View>(R.id.button_search).performClick()
        idle()
        // Results come back on OkHttp threads, so this waits for the adapter to hold items rather
        // than trusting the fixed idle above.
        AppTestSupport.idleUntil { (main.findViewById<RecyclerView>(R.id.recyclerView_insurance_result)?.adapter?.itemCount ?: 0) > 0 }
        val rv = main.findViewById<RecyclerView>(R.id.recyclerView_insurance_result)
        val plans = rv.adapter as InsuranceAdapter
        // Calling the adapter's listener with the first plan avoids needing laid-out rows; it
        // opens the plan dialog whose buy button is pressed next.
        plans.listener.onValue(plans.items[0])
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_buyInsurance).performClick()
        // Two waits in order: first navigation, then the first passenger form and a filled total.
        // A timed-out wait returns false and is ignored, so a miss shows up as a failure in a
        // later step.
        AppTestSupport.idleUntil(3000) { AppTestSupport.navController(main).currentDestination?.id == R.id.reviewAndBookFragment }
        AppTestSupport.idleUntil { passengerForm(0) != null && main.findViewById<TextView>(R.id.textView_totalPrice).text.isNotEmpty() }
        return review()
    }

    /** Passenger form [i]: a row of the passenger list, or of a room's list inside it. */
    private fun passengerForm(i: Int) = AppTestSupport.passengerForm(main, i)

    /**
     * These delegates pass main along so each test reads as a sequence of user steps.
     */
    private fun type(form: View, id: Int, text: String) = AppTestSupport.type(form, id, text)

    private fun fillPassenger(i: Int, nationality: String = "United Kingdom", passport: String = "P1234567") =
        AppTestSupport.fillPassenger(main, i, nationality, passport)

    private fun fillContact(mobile: String = "9121234567", email: String = "sara@example.com") = AppTestSupport.fillContact(main, mobile, email)

    private fun payNow() = AppTestSupport.payNow(main)

    /**
     * getLatestDialog is null when no dialog has been shown, so this throws in that case.
     */
    private fun dialogText(): String = AppTestSupport.describe(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Back from the browser: the deep link resolves to the loading screen, which opens the result. */
    private fun returnFromPayment(code: String): Intent {
        // The link the payment page sends back to the app, built here with the booking code taken
        // from the pay URL.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("solmedor://payment/result?booking=$code"))
        // Resolving through the package manager checks that the manifest's intent filter sends
        // this link to the loading screen; the assert fails here if it goes elsewhere.
        val resolved = main.packageManager.resolveActivity(back, 0)!!
        assertEquals(TransactionPaymentLoadingActivity::class.java.name, resolved.activityInfo.name)
        // AppTestSupport.start reads the class from intent.component, so the resolved name is set
        // explicitly.
        back.setClassName(main, resolved.activityInfo.name)
        val loading = AppTestSupport.start(back)
        var next: Intent? = null
        // The loading screen asks the server for the payment result and then starts the success or
        // failed screen; if nothing starts within the timeout, next!! throws.
        AppTestSupport.idleUntil { next = shadowOf(loading).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun reviewShowsTheProductCardAndTheTotalWithTheBranchCurrency() {
        reviewInsurance()
        // Only the insurance plan is being booked, so exactly one product card is expected.
        assertEquals(1, main.findViewById<android.widget.LinearLayout>(R.id.containerProductReviewBook).childCount)
        val total = main.findViewById<TextView>(R.id.textView_totalPrice).text.toString()
        // premium 500,000 (13-65, 7 days), shown as the code formats it: a tenth, with the branch currency
        assertEquals("50,000 " + main.getString(R.string.currencyPrice), total)
        // contains, not equals, since the count is part of a longer text.
        assertTrue(main.findViewById<TextView>(R.id.textView_passengerCount).text.contains("1 " + main.getString(R.string.passenger)))
    }

    @Test
    fun passengerFormWritesEachValueUnderOneName() {
        reviewInsurance()
        fillPassenger(0)
        // getPassengers reads back the model the form wrote. Gender false is what choosing the
        // female radio button in fillPassenger writes.
        val item = (main.findViewById<RecyclerView>(R.id.recyclerView_passenger).adapter as PassengerAdapter).getPassengers()[0]
        assertEquals(listOf("Sara", "Smith", false, "1990-04-02", "United Kingdom", "P1234567", "2031-01-01"),
            listOf(item.firstName, item.lastName, item.gender, item.birthday, item.nationality, item.passportNumber, item.passportExpiration))
    }

    @Test
    fun countryCodeDialogListsTheAssetCountriesSortedAndSetsTheCode() {
        reviewInsurance()
        main.findViewById<View>(R.id.linear_country_code).performClick()
        idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        idle()
        // childCount counts the rows attached to the list, not every country the adapter holds, so
        // the order is checked on those rows; Germany must be among them or indexOf gives -1 and
        // the click below throws.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textView_country_name).text.toString() }
        assertEquals(names.sorted(), names)
        list.getChildAt(names.indexOf("Germany")).performClick()
        idle()
        // The field shows the code in parentheses while the fragment's user keeps it without them.
        assertEquals("(+49)", main.findViewById<TextView>(R.id.text_view_country_code).text.toString())
        assertEquals("+49", review().user.countryCode)
    }

    @Test
    fun payNowBooksAndPaymentReturnShowsTheTrackingNumber() {
        reviewInsurance()
        fillPassenger(0)
        fillContact()
        // payNow returns null when the loading container hides without opening a browser; !! turns
        // that into a failure here.
        val browser = payNow()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        val url = browser.data.toString()
        assertTrue(url, url.startsWith(AppTestSupport.server().baseUrl() + "pay?booking="))
        // Everything after "booking=" is taken, so the code must be the URL's last parameter; it
        // is later parsed with toInt, so it must be numeric.
        val code = url.substringAfter("booking=")
        // the browser shows the page and the user pays
        assertTrue(URL(url).readText().contains("Payment for booking $code"))
        // Reading the done page plays the browser finishing payment.
        // unpaidBookingOpensTheFailedScreen skips this read and gets the failed screen, so this
        // step is what makes the result a success.
        assertTrue(URL(AppTestSupport.server().baseUrl() + "pay/done?booking=$code").readText().contains("solmedor://payment/result"))
        val result = returnFromPayment(code)
        assertEquals(ActivitySuccessPayment::class.java.name, result.component!!.className)
        val success = AppTestSupport.start(result)
        // The tracking number is 700000 plus the booking code: code "3" shows "Tracking number:
        // 700003".
        assertTrue(AppTestSupport.describe(success.window.decorView).contains("Tracking number: " + (700000 + code.toInt())))
        success.findViewById<View>(R.id.button_print_contract).performClick()
        idle()
        // The print button is expected to finish the success screen.
        assertTrue(success.isFinishing)
    }

    /** Home > Train (one adult, Tehran-Mashhad round trip), trains 301 and 302, Book: the review-and-book screen. */
    private fun reviewTrain(): String {
        // The train route is written through the repository's setters, so the search form opens
        // already filled.
        val prefs = (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository
        prefs.setRouteDataValueTrainFrom("THR"); prefs.setRouteDataTextTrainF("Tehran"); prefs.setRouteDataShortDescTrainF("Tehran Central")
        prefs.setRouteDataValueTrainTo("MHD"); prefs.setRouteDataTextTrainT("Mashhad"); prefs.setRouteDataShortDescTrainT("Mashhad Main")
        // AppState and TravelTypeStore are static and outlive a test, so the dates and passenger
        // counts are set each time instead of relying on earlier tests.
        AppState.trainStartDate = "2025-03-05"; AppState.trainStartShortDate = "5 Mar"
        AppState.trainEndDate = "2025-03-08"; AppState.trainEndShortDate = "8 Mar"
        TravelTypeStore.adultCount = 1; TravelTypeStore.childCount = 0; TravelTypeStore.infantCount = 0
        main.findViewById<View>(R.id.view_5_6).performClick()
        idle()
        main.findViewById<View>(R.id.view_roundTrip).performClick()
        idle()
        main.findViewById<View>(R.id.button_train_submit).performClick()
        idle()
        AppTestSupport.idleUntil { (main.findViewById<RecyclerView>(R.id.recyclerView_trainResult)?.adapter?.itemCount ?: 0) > 0 }
        val rv = main.findViewById<RecyclerView>(R.id.recyclerView_trainResult)
        val trains = rv.adapter as TrainSegmentAdapter
        // The first pick is the outbound train and the second the return; first throws
        // NoSuchElementException if the results lack either number. The second pick opens the
        // reserve sheet.
        trains.listener.onValue(trains.segments.first { it.trainNumber == "301" })
        idle()
        trains.listener.onValue(trains.segments.first { it.trainNumber == "302" })
        val sheet = ShadowDialog.getLatestDialog()
        // Waits until the sheet marks its button clickable before pressing it.
        AppTestSupport.idleUntil { sheet.findViewById<View>(R.id.button_reservePay).isClickable }
        sheet.findViewById<View>(R.id.button_reservePay).performClick()
        AppTestSupport.idleUntil(3000) { AppTestSupport.navController(main).currentDestination?.id == R.id.reviewAndBookFragment }
        AppTestSupport.idleUntil { passengerForm(0) != null }
        // The product id of the chosen trip, read from the navigation arguments; the test keys
        // priceChanges with it so the server raises this trip's price.
        return AppTestSupport.navController(main).currentBackStackEntry!!.arguments!!.getParcelable<TrainReview>("trainReview")!!.productId
    }

    @Test
    fun trainChecksThePriceFirstAndAChangedPriceUnlocksTheScreen() {
        val resultId = reviewTrain()
        // 10 under this id: 2,450,000 plus 10% is 2,695,000, the price the dialog is expected to
        // show.
        booking().getAsJsonObject("priceChanges").addProperty(resultId, 10)
        val form = passengerForm(0)!!
        type(form, R.id.editText_firstName, "سارا")
        type(form, R.id.editText_lastName, "رضایی")
        form.findViewById<View>(R.id.editText_gender).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_done).performClick()
        PassengerAdapter.setTextWithTag(form.findViewById(R.id.editText_birthday), "1990-04-02", "1990-04-02")
        // Nationality is set through setTextWithTag, with the national code typed next, instead of
        // using the nationality dialog.
        PassengerAdapter.setTextWithTag(form.findViewById(R.id.editText_nationality), "Local nationality", "Local nationality")
        type(form, R.id.editText_nationalCode, "0012345678")
        type(form, R.id.editText_passportNumber, "P1234567")
        PassengerAdapter.setTextWithTag(form.findViewById(R.id.editText_passportExpiration), "2031-01-01", "2031-01-01")
        fillContact()
        // The first press only checks the price; the change stops it with a dialog and no browser
        // opens.
        assertEquals(null, payNow())
        // trains 301 and 302 for one adult, 1,200,000 + 1,250,000, up by 10%
        assertTrue(dialogText().contains("New price: 2695000"))
        // After the price dialog the pay button must take a press again.
        assertTrue(main.findViewById<View>(R.id.view_paynow).isClickable)
        // paying again accepts the new price: checked, then bought
        val browser = payNow()!!
        assertTrue(browser.data.toString().contains("pay?booking="))
    }

    /** The first row (or row of a row) of a laid out list that shows [text]. */
    private fun rowWith(rv: RecyclerView, text: String): View {
        // Rows are only bound once the list is laid out, so it is measured and laid out at a fixed
        // size tall enough for many rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        // describe puts a TextView's whole text in quotes, so this matches only text equal to the
        // argument: a row showing "Iran Air Cargo" would not match "Iran Air". first throws if no
        // row matches.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { AppTestSupport.describe(it).contains("\"$text\"") }
    }

    @Test
    fun flightBookingPaymentPageShowsItsFare() {
        // Home > Flight, one way Tehran-Mashhad on 2025-03-05 for one adult, Iran Air IR451, Reserve
        val prefs = (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository
        prefs.setRouteDataValueF("THR"); prefs.setRouteDataTextF("Tehran"); prefs.setRouteDataShortDescF("Mehrabad"); prefs.setRouteDataDomF(true)
        prefs.setRouteDataValueT("MHD"); prefs.setRouteDataTextT("Mashhad"); prefs.setRouteDataShortDescT("Hasheminejad"); prefs.setRouteDataDomT(true)
        AppState.flightStartDate = "2025-03-05"; AppState.flightStartShortDate = "5 Mar"
        TravelTypeStore.adultCount = 1; TravelTypeStore.childCount = 0; TravelTypeStore.infantCount = 0; TravelTypeStore.flightType = FlightType.Economy
        main.findViewById<View>(R.id.view_1_6).performClick()
        idle()
        main.findViewById<View>(R.id.view_oneWay).performClick()
        idle()
        main.findViewById<View>(R.id.button_submit_flight).performClick()
        AppTestSupport.idleUntil { (main.findViewById<RecyclerView>(R.id.recyclerView_flight_result)?.adapter?.itemCount ?: 0) > 0 }
        // Extra idle after items arrive so each result group's nested list is bound too.
        idle(700)
        val group = rowWith(main.findViewById(R.id.recyclerView_flight_result), "Iran Air")
        // A result row groups departures in its own list; the inner row with the airline is the
        // one tapped.
        rowWith(group.findViewById(R.id.recyclerView_departureitems), "Iran Air").performClick()
        // A plain wait with no condition, giving the reserve screen time to appear before its
        // button is pressed.
        AppTestSupport.idleUntil(3000) { false }
        main.findViewById<View>(R.id.button_reservePay).performClick()
        AppTestSupport.idleUntil { passengerForm(0) != null }
        fillPassenger(0)
        fillContact()
        // IR451's adult fare in flights.json, for the one adult booked
        val page = URL(payNow()!!.data.toString()).readText()
        assertTrue(page, page.contains("Amount: 18000000"))
    }

    /** Nothing in the app starts the bill screen (only the manifest declares it), so it is started directly. */
    @Test
    fun billShowsTheOrdersFlightsHotelsAndPassengers() {
        // Started with an explicit class, as no other screen in the app starts it.
        val bill = AppTestSupport.start(Intent(main, BillInfoOrderActivity::class.java))
        idle()
        val flights = bill.findViewById<RecyclerView>(R.id.recyclerView_flight)
        val passengers = bill.findViewById<RecyclerView>(R.id.recyclerView_passenger)
        // The counts come from what the bill screen loads by itself; this test sends nothing to
        // it.
        assertEquals(3, flights.adapter!!.itemCount)
        assertEquals(2, bill.findViewById<RecyclerView>(R.id.recyclerView_hotel).adapter!!.itemCount)
        assertEquals(3, passengers.adapter!!.itemCount)
        assertTrue(AppTestSupport.describe(flights.getChildAt(0)).contains("\"airline\""))
        val row = AppTestSupport.describe(passengers.getChildAt(0))
        // Each label must appear as a whole TextView text, the same quoted match rowWith uses.
        assertTrue(row, listOf("name", "age Range", "nationality", "nationalCode", "club code").all { row.contains("\"$it\"") })
    }

    @Test
    fun packageReviewHasAFormPerGuestOfEachRoomAndBooks() {
        val prefs = (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository
        prefs.putPreference("RouteDataValuePackage", "IST"); prefs.putPreference("RouteDataTextPackage", "Istanbul")
        AppState.packageStartDate = "2027-03-01"; AppState.packageEndDate = "2027-03-07"
        // BookingState is static: one room of two adults, which decides how many guest forms the
        // review builds.
        BookingState.hotelRooms = arrayListOf(HotelRoomItem(0, 2, 0))
        // Goes straight to the package screen through its nav action instead of a home tile.
        AppTestSupport.navController(main).navigate(R.id.action_home_to_package)
        idle()
        main.findViewById<View>(R.id.button_search).performClick()
        idle()
        val result = AppTestSupport.currentFragment(main) as PackageResultFragment
        AppTestSupport.idleUntil { result.packageItems.isNotEmpty() }
        val item = result.packageItems.first { it.name == "Istanbul" }
        val hotel = item.hotelRoomPackageList!!.first { it.name == "Harbour View Hotel" }
        // The room is marked selected on the model before the fragment's selection callbacks run,
        // so the package is booked with that room.
        hotel.roomsList!![1]!!.first { it.roomInfo == "Double room" }.isSelected = true
        // The fragment's callbacks are called directly, as the result list's clicks would call
        // them.
        result.onTextSelected(hotel.hotelId.toString())
        result.onPackageSelected(item)
        // Form 1 exists only once the room's second guest form is built.
        AppTestSupport.idleUntil { passengerForm(1) != null }
        // the package form's one room of two adults: two forms under that room
        assertEquals(null, passengerForm(2))
        // Distinct passport numbers keep the two guests' forms apart.
        fillPassenger(0, passport = "P1111111")
        fillPassenger(1, passport = "P2222222")
        fillContact()
        assertTrue(payNow()!!.data.toString().startsWith(AppTestSupport.server().baseUrl() + "pay?booking="))
    }

    // ---- rules and error paths ----

    @Test
    fun formValidationMessages() {
        reviewInsurance()
        val form = passengerForm(0)!!
        // type idles after each entry, so the error the form sets on a text change is in place
        // before it is read.
        type(form, R.id.editText_firstName, "S1")
        assertEquals(main.getString(R.string.error_msg_please_insert_correct_name),
            form.findViewById<TextInputLayout>(R.id.text_input_firstName).error.toString())
        type(form, R.id.editText_lastName, "Sm1th")
        assertEquals(main.getString(R.string.error_msg_please_insert_correct_last_name),
            form.findViewById<TextInputLayout>(R.id.text_input_lastName).error.toString())
        type(form, R.id.editText_nationalCode, "12")
        assertEquals(main.getString(R.string.error_msg_please_insert_national_code),
            form.findViewById<TextInputLayout>(R.id.text_input_nationalCode).error.toString())
        type(form, R.id.editText_passportNumber, "")
        assertEquals(main.getString(R.string.error_msg_please_insert_correct_passport_Number),
            form.findViewById<TextInputLayout>(R.id.text_input_passportNumber).error.toString())
        // A 2020 birthday gives an age under the plan's 13 to 65.
        PassengerAdapter.setTextWithTag(form.findViewById(R.id.editText_birthday), "2020-01-01", "2020-01-01")
        assertEquals(main.getString(R.string.msg_error_age_13_65),
            form.findViewById<TextInputLayout>(R.id.text_input_birthday).error.toString())
        PassengerAdapter.setTextWithTag(form.findViewById(R.id.editText_passportExpiration), "2001-01-01", "2001-01-01")
        assertEquals(main.getString(R.string.error_msg_please_insert_correct_passport_expire),
            form.findViewById<TextInputLayout>(R.id.text_input_passportExpiration).error.toString())
        // Typed directly instead of through type, so it idles itself before the error is read.
        main.findViewById<EditText>(R.id.editText_contactEmail).setText("not-an-email")
        idle(50)
        assertEquals(main.getString(R.string.error_msg_please_insert_correct_email),
            main.findViewById<TextInputLayout>(R.id.text_input_email).error.toString())
    }

    @Test
    fun missingContactOrPassengerStopsPayNow() {
        reviewInsurance()
        // With nothing filled, the contact message appears first: contact details are checked
        // before passengers.
        payNow()
        assertTrue(screen().contains(main.getString(R.string.fill_custom_parameter)))
        fillContact()
        payNow()
        assertTrue(screen().contains(main.getString(R.string.fill_passenger_parameter)))
        // another nationality needs the passport number
        fillPassenger(0, passport = "")
        assertEquals(null, payNow())
        // the local nationality on an international trip needs the national code as well
        fillPassenger(0, nationality = main.getString(R.string.iran_nationality))
        assertEquals(null, payNow())
        type(passengerForm(0)!!, R.id.editText_nationalCode, "0012345678")
        // With the national code in place the same form now passes and a browser intent is
        // returned.
        assertTrue(payNow() != null)
    }

    @Test
    fun serverRefusalsAreShownAndPayNowStaysUsable() {
        reviewInsurance()
        fillPassenger(0)
        // An address the server refuses; its message is checked below.
        fillContact(email = "sara@")
        payNow()
        assertTrue(dialogText().contains("Contact email is not valid"))
        assertTrue(main.findViewById<View>(R.id.view_paynow).isClickable)
        fillContact()
        // This code makes the server answer the plan as sold out; setUp clears the list again
        // before the next test.
        booking().getAsJsonArray("soldOut").add("SCH-BASIC")
        payNow()
        assertTrue(dialogText().contains("This offer is no longer available"))
    }

    @Test
    fun unpaidBookingOpensTheFailedScreen() {
        reviewInsurance()
        fillPassenger(0)
        fillContact()
        val code = payNow()!!.data.toString().substringAfter("booking=")
        // The pay/done page was never read here, so the payment result is unpaid.
        val result = returnFromPayment(code)
        assertEquals(ActivityFailedPayment::class.java.name, result.component!!.className)
        val failed = AppTestSupport.start(result)
        failed.findViewById<View>(R.id.button_retry).performClick()
        // ButterKnife's click debounce re-enables clicks from the main looper: let it run
        idle()
        assertTrue(failed.isFinishing)
    }

    // Date picker and birthday

    /** Opens the date picker of passenger 0's birthday field. */
    private fun openBirthdayPicker(): android.app.Dialog {
        passengerForm(0)!!.findViewById<View>(R.id.editText_birthday).performClick()
        idle()
        return ShadowDialog.getLatestDialog()
    }

    /** Scrolls a picker of the dialog to index [to], as a user's scroll ends. */
    private fun scroll(dialog: android.app.Dialog, id: Int, to: Int) {
        // Setting value from code does not call the change listener, so the test calls it with the
        // old and new index as a user's scroll would.
        val picker = dialog.findViewById<android.widget.NumberPicker>(id)
        val from = picker.value
        picker.value = to
        shadowOf(picker).onValueChangeListener.onValueChange(picker, from, to)
    }

    private fun birthdayText() = passengerForm(0)!!.findViewById<EditText>(R.id.editText_birthday).text.toString()

    @Test
    fun datePickerGivesTheDayShownAfterTheMonthChanges() {
        reviewInsurance()
        val dialog = openBirthdayPicker() // the Solar calendar
        // indexOf gives -1 if the year list lacks 1375.
        val year = dialog.findViewById<android.widget.NumberPicker>(R.id.picker_year).displayedValues.indexOf("1375")
        scroll(dialog, R.id.picker_year, year)
        // Picker indexes start at 0: day index 30 is the 31st and month index 6 the seventh month,
        // hence "1375-07-01" once the day resets.
        scroll(dialog, R.id.picker_day, 30) // Farvardin's 31st
        scroll(dialog, R.id.picker_month, 6) // Mehr: the days start again at the 1st
        dialog.findViewById<View>(R.id.button_ok).performClick()
        idle()
        assertEquals("1375-07-01", birthdayText())
    }

    @Test
    fun datePickerSwitchShowsTheSameDayInTheGregorianCalendar() {
        reviewInsurance()
        val dialog = openBirthdayPicker()
        val year = dialog.findViewById<android.widget.NumberPicker>(R.id.picker_year).displayedValues.indexOf("1375")
        scroll(dialog, R.id.picker_year, year)
        scroll(dialog, R.id.picker_month, 6)
        scroll(dialog, R.id.picker_day, 9) // 10 Mehr 1375
        // Switching calendars before OK, so the same day is returned in Gregorian form.
        dialog.findViewById<View>(R.id.textView_changeDatePicker).performClick()
        dialog.findViewById<View>(R.id.button_ok).performClick()
        idle()
        assertEquals("1996-10-01", birthdayText())
    }

    @Test
    fun birthdayCountsOnlyTheYearsCompleted() {
        reviewInsurance()
        val form = passengerForm(0)!!
        // Sets the birthday as the date picker would and returns the field's error, or null when
        // the age is accepted.
        fun ageError(birthday: java.time.LocalDate): String? {
            PassengerAdapter.setTextWithTag(form.findViewById(R.id.editText_birthday), birthday.toString(), birthday.toString())
            return form.findViewById<TextInputLayout>(R.id.text_input_birthday).error?.toString()
        }
        // If today is the 15th, the first birthday is 13 years and 14 days back (13 completed) and
        // the second is about two weeks short of 13 years, so 12.
        val firstOfMonth = java.time.LocalDate.now().withDayOfMonth(1)
        assertEquals(null, ageError(firstOfMonth.minusYears(13))) // 13 since the 1st of this month
        // 13 only on the 1st of next month: still 12, below the plan's 13 to 65
        assertEquals(main.getString(R.string.msg_error_age_13_65), ageError(firstOfMonth.plusMonths(1).minusYears(13)))
    }

    // ---- passport scans and payment results ----

    /** The passport scan hands [name]'s passport back for form [position], as OcrGoogleActivity does. */
    private fun scanPassport(position: Int, name: String, passport: String) {
        val scanned = com.solmedor.data.model.common.PassengerItem().apply {
            firstName = name; lastName = "Smith"; passportNumber = passport
            birthday = "1990-04-02"; passportExpiration = "2031-01-01"
        }
        // The extras the review fragment reads from a scan result; a room position of -1 means the
        // form is not inside a room's list.
        val result = Intent().putExtra("PassengerItem", scanned).putExtra("passangereType", "13_65")
            .putExtra("passengerPosition", position).putExtra("passengerRoomPosition", -1)
        // Delivered straight to the fragment rather than through the activity's result routing.
        review().onActivityResult(1001, android.app.Activity.RESULT_OK, result)
        idle(1000)
    }

    @Test
    fun eachScannedPassportFillsOnlyItsOwnPassenger() {
        // two travellers of 13-65
        com.solmedor.data.model.insurance.PassengerRegistry.passengers.first { it.numberPassenger == 1 }.numberPassenger = 2
        com.solmedor.data.model.insurance.PassengerRegistry.passengerCount = 2
        reviewInsurance()
        // Scanning form 1 before form 0 checks that results land by position, not by arrival
        // order.
        scanPassport(1, "Reza", "P2222222")
        scanPassport(0, "Sara", "P1111111")
        val items = (main.findViewById<RecyclerView>(R.id.recyclerView_passenger).adapter as PassengerAdapter).getPassengers()
        assertEquals(listOf("Sara" to "P1111111", "Reza" to "P2222222"), items.map { it.firstName to it.passportNumber })
    }

    @Test
    fun declinedPaymentOpensTheFailedScreen() {
        // no booking under this pre-factor: the server's own answer starts nothing
        (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository.setPreFactor("0")
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("solmedor://payment/result?booking=0"))
            .setClassName(main, TransactionPaymentLoadingActivity::class.java.name)
        val loading = AppTestSupport.start(back) as TransactionPaymentLoadingActivity
        // the payment has a tracking number, but the bank declined it
        val answer = """{"data":{"bookingCode":"0","factorDetails":{"preFactor":{"paymentDetail":[{"paymentAmount":{"amount":500000,"currencyCode":"USD"},""" +
            """"paymentDateTime":"2025-03-05","paymentOrderID":"ORD-0","paymentRqBase":"700123","paymentSaleReferenceId":"REF-0","paymentStatus":"FAILED","paymentTmpRqBase":"700123"}]}}}}"""
        // Setting the view model's LiveData directly stands in for the server's answer reaching
        // the loading screen.
        loading.viewModel.paymentResult.value = com.google.gson.Gson().fromJson(answer,
            object : com.google.gson.reflect.TypeToken<com.solmedor.data.model.error.BaseResponse<com.solmedor.data.model.purchase.result.TransactionPayment.TransactionPaymentResult>>() {}.type)
        idle()
        // Safe calls make "nothing started" a failed assertion with a message rather than a
        // NullPointerException.
        assertEquals(ActivityFailedPayment::class.java.name, shadowOf(loading).nextStartedActivity?.component?.className)
    }
}
