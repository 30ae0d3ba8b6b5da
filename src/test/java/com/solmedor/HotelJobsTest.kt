/*
 * Drives the hotel flow through the real activity under Robolectric, asserting both on the views
 * shown and on the shared state the screens write. Each test starts from setUp, which launches the
 * main activity, stores a destination in the repository's preferences, sets the stay dates in
 * AppState and empties HotelRoomState.rooms. The helpers build on one another: hotelForm opens the
 * form, results searches and pages until enough hotels have loaded, details opens one result and
 * waits for its rooms, and roomRow reads a row from that screen. Asynchronous work is awaited by
 * polling AppTestSupport.idleUntil rather than by fixed sleeps where a condition exists. The later
 * tests call the filter grouping, the comparators and the filter clone directly, without any UI.
 */
package com.solmedor

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solmedor.binding.FragmentHotelBinding
import com.solmedor.binding.HotelCardBindingBase
import com.solmedor.binding.HotelDetailsRoomBinding
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.model.hotel.room.HotelRoomState
import com.solmedor.util.AppState
import com.solmedor.view.activity.MainActivity
import com.solmedor.adapter.hotelresult.HotelResultDiffAdapter
import com.solmedor.data.model.hotel.filter.HotelFilter
import com.solmedor.data.model.hotel.result.HotelResultItem
import com.solmedor.data.model.reviewbook.HotelReview
import com.solmedor.view.activity.ImageSliderHotelActivity
import com.solmedor.view.fragment.common.FromToFragment
import com.solmedor.view.fragment.common.ReviewAndBookFragment
import com.solmedor.view.fragment.hotel.HotelDetailsFragment
import com.solmedor.view.fragment.hotel.HotelDetailsDesUsefulFacilityFragment
import com.solmedor.view.fragment.hotel.HotelDetailsNearbyAttractionFragment
import com.solmedor.view.fragment.hotel.HotelDetailsRoomPolicyFragment
import com.solmedor.view.fragment.hotel.HotelFilterFragment
import com.solmedor.view.fragment.hotel.HotelFragment
import com.solmedor.view.fragment.hotel.HotelMapFragment
import com.solmedor.view.fragment.hotel.OrderByPriceAscending
import com.solmedor.view.fragment.hotel.OrderByPriceDescending
import com.solmedor.view.fragment.hotel.OrderByStarRatingAscending
import com.solmedor.view.fragment.hotel.OrderByStarRatingDescending
import com.solmedor.view.fragment.hotel.ReviewsFragment
import com.solmedor.view.fragment.hotel.HotelResultFragment
import com.solmedor.view.fragment.hotel.RoomFragment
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
 * Hotel jobs from Home > Hotel against the replacement server (data/hotels.json): Istanbul has
 * four hotels (101 Harbour View 5*, 102 Grand Bazaar Inn 3*, 103 Bosphorus Palace 4*, 104 Airport
 * Lodge 2*), three a page; the stay is 2027-03-01 to 2027-03-04 (3 nights).
 */
@RunWith(RobolectricTestRunner::class)
class HotelJobsTest {

    /**
     * Created anew in each setUp, so no test sees another test's activity.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // The activity must exist before the preferences are written, because the repository is
        // reached through the running application's view-model factory.
        main = AppTestSupport.launchMain()
        val prefs = (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository
        // The non-blank route value is what lets hotelForm land on the search form; the test that
        // blanks it lands on the city picker instead.
        prefs.putPreference("RouteDataValueHotel", "IST"); prefs.putPreference("RouteDataTextHotel", "Istanbul")
        prefs.putPreference("RouteDataLongDescHotel", "Turkey"); prefs.putPreference("tripTypeHotel", false)
        // AppState and HotelRoomState are static holders that outlive a single test. Resetting
        // them here keeps rooms and dates from an earlier test out of the next one.
        AppState.hotelStartDate = "2027-03-01"; AppState.hotelStartShortDate = "1 Mar"
        AppState.hotelEndDate = "2027-03-04"; AppState.hotelEndShortDate = "4 Mar"
        // An empty list here means the room screen starts from its own default single room, which
        // the room-limit tests count from: four adds reach five rooms.
        HotelRoomState.rooms = arrayListOf()
    }

    /**
     * The condition never holds, so the wait ends only on the given time limit. This lets posted
     * work and navigation settle.
     */
    private fun idle(ms: Long = 300) = AppTestSupport.idleUntil(ms) { false }
    /**
     * Returns the fragment now on top of the nav host. Each screen change is asserted through it.
     */
    private fun current() = AppTestSupport.currentFragment(main)
    /**
     * Idles after the click so that navigation and any dialog it opens have happened before the
     * next assertion.
     */
    private fun click(id: Int) { main.findViewById<View>(id).performClick(); idle() }
    /**
     * Gives the list an exact 1080 by 8000 size and lays it out. This makes it bind as many rows
     * as fit in that height rather than only a screen's worth, so getChildAt can reach every row
     * the calendar test needs.
     */
    private fun laidOut(rv: RecyclerView): RecyclerView {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        return rv
    }

    private fun hotelForm() {
        // Navigates by action id instead of tapping the home screen. Whether the form or the city
        // picker appears depends on the stored route value.
        AppTestSupport.navController(main).navigate(R.id.action_home_to_hotel)
        idle()
    }

    @Test
    fun searchFormRoomsGuestsAndChildAges() {
        hotelForm()
        assertTrue(current() is HotelFragment)
        // Opens the room picker. The add tap gives two rooms, the child tap puts one age picker in
        // the first room, and item7 selects age 7.
        click(R.id.view_room)
        assertTrue(current() is RoomFragment)
        click(R.id.layout_add_room)
        val rooms = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, rooms.adapter!!.itemCount)
        val first = rooms.findViewHolderForAdapterPosition(0)!!.itemView
        first.findViewById<View>(R.id.textView_child_add).performClick(); idle()
        val ages = first.findViewById<RecyclerView>(R.id.recyclerView_childAge)
        val cell7 = ages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.numbers).findViewById<View>(R.id.item7)
        cell7.findViewById<View>(R.id.textView_age_number).performClick()
        click(R.id.button_search)
        assertTrue(current() is HotelFragment)
        // The first room keeps its default two adults and the added room starts with one, so the
        // adult counts read 2 then 1.
        assertEquals(listOf(2, 1), HotelRoomState.rooms.map { it.adultNumber })
        assertEquals(7, HotelRoomState.rooms[0].ageOfChildList[0].selectedItem)
        // The form's room label counts rooms only, here the two built above.
        assertEquals("2 Room", main.findViewById<TextView>(R.id.textView_room).text.toString())
    }

    @Test
    fun withoutADestinationTheCityPickerOpensAndStoresTheChosenCity() {
        val prefs = (RuntimeEnvironment.getApplication() as SolmedorApplication).viewModelFactory.repository
        // A blank route value sends the form straight to the city picker instead of the search
        // form.
        prefs.putPreference("RouteDataValueHotel", "")
        hotelForm()
        assertTrue(current() is FromToFragment)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView_from_to)
        main.findViewById<EditText>(R.id.editText_search).setText("dub")
        // Typing "dub" filters the list asynchronously. The wait lasts until exactly one row is
        // both in the adapter and laid out, so child 0 is that city.
        AppTestSupport.idleUntil { list.adapter?.itemCount == 1 && list.childCount == 1 }
        list.getChildAt(0).performClick(); idle()
        assertTrue(current() is HotelFragment)
        assertEquals("DXB", prefs.getRouteDataValueHotel())
        assertEquals("Dubai", prefs.getRouteDataTextHotel())
        // The hint joins the stored city text and its country with " , ", as this assertion shows.
        assertEquals("Dubai , United Arab Emirates", DataBindingUtil.getBinding<FragmentHotelBinding>(current().requireView())!!.whereToText.hint.toString())
    }

    @Test
    fun calendarWritesTheStayDatesTheFormShows() {
        hotelForm()
        click(R.id.view_calender)
        // Switches the calendar's system so that the day numbers below are read in the Gregorian
        // calendar.
        click(R.id.textViewIcon_calendar) // Solar -> Gregorian
        listOf(10, 13).forEach { n ->
            val months = laidOut(main.findViewById(R.id.recyclerView_calender))
            // Takes the second month row of the laid-out calendar. Its blank cells pad the week
            // before day 1 and are filtered out, so index n is day n + 1.
            val days = laidOut(months.getChildAt(1).findViewById(R.id.recyclerViewMonth))
            val dated = (0 until days.childCount).map { days.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.txtDay)?.text?.isNotBlank() == true }
            // Index 10 is day 11 and index 13 is day 14, so the first tap picks check-in and the
            // second picks check-out.
            dated[n].findViewById<View>(R.id.txtDay).performClick(); idle()
        }
        click(R.id.button_calender_submit)
        assertTrue(current() is HotelFragment)
        // Day 11 to day 14 is three nights. That is why the end must equal the start plus three
        // days in whatever month was shown.
        val start = java.time.LocalDate.parse(AppState.hotelStartDate)
        assertEquals(11, start.dayOfMonth)
        assertEquals(start.plusDays(3), java.time.LocalDate.parse(AppState.hotelEndDate))
        assertEquals(AppState.hotelStartShortDate, main.findViewById<TextView>(R.id.textView_checkin_date).text.toString())
    }

    /** Home > Hotel > Search: the results once the paging has loaded [count] hotels. */
    private fun results(count: Int = 4): HotelResultFragment {
        // With the stored destination the form is shown, so its search button leads straight to
        // the results.
        hotelForm()
        click(R.id.button_search)
        val result = current() as HotelResultFragment
        val list = main.findViewById<RecyclerView>(R.id.recyclerView_Hotel)
        // Scrolling to the last row asks the paging source for the next page
        AppTestSupport.idleUntil { list.scrollToPosition((result.hotelAdapter?.itemCount ?: 1) - 1); (result.hotelAdapter?.itemCount ?: 0) >= count }
        // The loop stops once count hotels are loaded. With three hotels a page, the default of
        // four needs the second page.
        return result
    }

    /**
     * Reads the loaded paging snapshot rather than the visible rows, so hotels scrolled off screen
     * are included.
     */
    private fun names(result: HotelResultFragment) = result.hotelAdapter!!.snapshot().items.map { it.hotelName }

    @Test
    fun resultsArePagedUntilAnEmptyPage() {
        val result = results()
        assertEquals(listOf("Harbour View Hotel", "Grand Bazaar Inn", "Bosphorus Palace", "Airport Lodge"), names(result))
        // One code is kept per loaded hotel, four here, matching the four rows.
        assertEquals(4, result.hotelCodes.size)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView_Hotel)
        // Scrolls back to the top so that position 0 has a bound view holder after the paging
        // scroll.
        list.scrollToPosition(0); idle()
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(AppTestSupport.describe(first).contains("\"Harbour View Hotel\""))
        // The row shows the stay's nights (3, from the answer)
        assertTrue(AppTestSupport.describe(first).contains("\"3Nights\""))
        // The stay price of the cheapest room: 120 a night x 3 nights x 1 room
        assertEquals(360L, result.hotelAdapter!!.snapshot().items[0].price)
    }

    /** Opens the details of the [position]th result and waits for its rooms. */
    private fun details(result: HotelResultFragment, position: Int): HotelDetailsFragment {
        val list = main.findViewById<RecyclerView>(R.id.recyclerView_Hotel)
        // The row must be scrolled into view and bound before its view holder can be fetched.
        list.scrollToPosition(position); idle()
        (list.findViewHolderForAdapterPosition(position) as HotelResultDiffAdapter.ResultViewHolder).binding.priceContainer.performClick()
        // Clicking the price area of the row opens that hotel's details.
        idle()
        val details = current() as HotelDetailsFragment
        // The details load their rooms after a delay, so callers get the fragment only once at
        // least one room row exists.
        AppTestSupport.idleUntil { main.findViewById<RecyclerView>(R.id.recyclerView_rooms)?.adapter?.itemCount ?: 0 > 0 }
        return details
    }

    /**
     * Valid only after details has waited for the rooms list to fill.
     */
    private fun roomRow(position: Int) = main.findViewById<RecyclerView>(R.id.recyclerView_rooms).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun filterIsSentAsGroupsAndCancelRestoresTheChoices() {
        val result = results()
        click(R.id.view_filter)
        assertTrue(current() is HotelFilterFragment)
        // Only the five-star box is checked, and of the four hotels only Harbour View is
        // five-star.
        click(R.id.container_fifthStar)
        click(R.id.button_search)
        assertTrue(current() is HotelResultFragment)
        // The new search reloads the paging data, so the names are polled until the list has
        // shrunk.
        AppTestSupport.idleUntil { names(result) == listOf("Harbour View Hotel") }
        assertEquals(listOf("Harbour View Hotel"), names(result))
        // Cancel: the four-star choice made in the filter is not kept
        click(R.id.view_filter)
        click(R.id.container_forthStar)
        // Leaving through back instead of search discards the edits: the four-star tap is dropped
        // and the earlier five-star choice stays.
        click(R.id.icon_view_back)
        assertTrue(current() is HotelResultFragment)
        assertTrue(result.hotelFilter!!.fifthStar)
        assertTrue(!result.hotelFilter!!.forthStar)
        assertEquals(listOf("Harbour View Hotel"), names(result))
    }

    @Test
    fun sortByHighestPriceAsksTheServerForThatOrder() {
        val result = results()
        click(R.id.view_sort)
        // The sort choices appear in a dialog, taken here as the latest one shown.
        val sort = ShadowDialog.getLatestDialog()
        sort.findViewById<View>(R.id.radioButton_price_highest).performClick()
        sort.findViewById<View>(R.id.button_done).performClick()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView_Hotel)
        // Scrolling to the end during the wait keeps paging until all four hotels have arrived. It
        // stops when the order starts with the two priciest.
        AppTestSupport.idleUntil { list.scrollToPosition(result.hotelAdapter!!.itemCount - 1); names(result).size == 4 && names(result)[0] == "Harbour View Hotel" && names(result)[1] == "Bosphorus Palace" }
        assertEquals(listOf("Harbour View Hotel", "Bosphorus Palace", "Grand Bazaar Inn", "Airport Lodge"), names(result))
    }

    @Test
    fun mapShowsAMarkerPerHotelAndACardOpensTheDetails() {
        results()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView_Hotel)
        list.scrollToPosition(0); idle()
        val row = (list.findViewHolderForAdapterPosition(0) as HotelResultDiffAdapter.ResultViewHolder).binding
        click(R.id.view_map)
        val map = current() as HotelMapFragment
        // The map fragment creates its map asynchronously, so it is null until ready.
        AppTestSupport.idleUntil { map.map != null }
        // Markers are added in result order, one per hotel, each titled with the hotel's name.
        assertEquals(listOf("Harbour View Hotel", "Grand Bazaar Inn", "Bosphorus Palace", "Airport Lodge"), map.map!!.markers.map { it.title })
        val cards = main.findViewById<RecyclerView>(R.id.recyclerView_hotelMap)
        assertEquals(4, cards.adapter!!.itemCount)
        // The card shows the score and stars its row shows (Harbour View: 9.2 of 10, five stars)
        val card = DataBindingUtil.getBinding<HotelCardBindingBase>(cards.findViewHolderForAdapterPosition(0)!!.itemView)!!
        // The score is out of 10 and both views halve it, so 9.2 shows as "4.6/5" in the row and
        // on the card.
        assertEquals(listOf("4.6/5", "4.6/5"), listOf(row.reviewScoreText, card.txtScoreHotel).map { it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(row.adultText, card.txtStar5).map { it.visibility })
        (cards.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        idle()
        assertTrue(current() is HotelDetailsFragment)
        assertEquals("101", current().requireArguments().getString("hotelId"))
    }

    @Test
    fun detailsShowTheHotelItsSectionsAndThePhotoGallery() {
        details(results(), 0)
        assertEquals("Harbour View Hotel", main.findViewById<TextView>(R.id.textView_name).text.toString())
        assertEquals("4.6/5", main.findViewById<TextView>(R.id.textView_score_number).text.toString())
        // These counts come from Harbour View's details: one amenity, two nearby attractions, one
        // description block and two pieces of useful information.
        assertEquals(1, main.findViewById<RecyclerView>(R.id.recyclerView_amenities).adapter!!.itemCount)
        assertEquals(2, main.findViewById<RecyclerView>(R.id.recyclerView_nearby_attraction).adapter!!.itemCount)
        assertEquals(1, main.findViewById<RecyclerView>(R.id.recyclerView_hotel_description).adapter!!.itemCount)
        assertEquals(2, main.findViewById<RecyclerView>(R.id.recyclerView_useful_information).adapter!!.itemCount)
        // The check-in label repeats the short start date set in setUp.
        assertEquals("1 Mar", main.findViewById<TextView>(R.id.textView_checkin_date).text.toString())
        // A photo tapped opens the full-screen gallery at that photo
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager_ImageSlider)
        pager.getChildAt(0).performClick()
        // The gallery is another activity, so its start is read from the shadow's intent queue and
        // then launched to inspect it.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ImageSliderHotelActivity::class.java.name, intent.component!!.className)
        val gallery = AppTestSupport.start(intent)
        // The counter reads 1/2: the first of the hotel's two photos.
        assertEquals("1/2", gallery.findViewById<TextView>(R.id.textView_num_of_image).text.toString())
    }

    @Test
    fun facilitiesAndNearbyAttractionsFromTheDetails() {
        details(results(), 0)
        click(R.id.layout_show_more)
        assertTrue(current() is HotelDetailsDesUsefulFacilityFragment)
        assertEquals(1, main.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // Goes back to the details so that the nearby-attraction link is on screen again.
        AppTestSupport.navController(main).navigateUp(); idle()
        click(R.id.textView_na_show_more)
        val nearby = current() as HotelDetailsNearbyAttractionFragment
        AppTestSupport.idleUntil { nearby.googleMap != null }
        val map = nearby.googleMap!!
        // The hotel's own position (from the details), then the attractions
        assertEquals(41.0082, map.markers[0].position.latitude, 1e-6)
        // The public transportation tab lists one place, the tram stop.
        click(R.id.view_public_transportation)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView_nearbyList)
        assertEquals(1, list.adapter!!.itemCount)
        // Counting museum markers before the selection lets the assertion show that selecting the
        // tram stop adds or removes none.
        val museums = map.markers.count { it.title == "Museum" }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.view).performClick()
        idle()
        // Selecting the tram stop replaces its own marker, not the landmark's
        assertEquals(museums, map.markers.count { it.title == "Museum" })
        // Exactly one marker has its info window open after the selection, and it is the tram
        // stop's.
        assertEquals("Tram stop", map.markers.single { it.isInfoWindowShown }.title)
    }

    @Test
    fun reviewsAndTheStarDistributionFromTheDetails() {
        details(results(), 0)
        click(R.id.reviews_list_star_icon)
        // The star breakdown is a popup window, reached through the application shadow instead of
        // the view tree.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Two reviews give five stars, and the reviews list below also holds two.
        assertEquals("2", popup.contentView.findViewById<View>(R.id.star5).findViewById<TextView>(R.id.textView_review_number).text.toString())
        click(R.id.reviews)
        assertTrue(current() is ReviewsFragment)
        assertEquals(2, main.findViewById<RecyclerView>(R.id.recyclerView_usersReviews).adapter!!.itemCount)
        click(R.id.icon_view_back)
        assertTrue(current() is HotelDetailsFragment)
    }

    @Test
    fun roomsArePricedForTheStayAndThePolicyFinesComeFromThePolicy() {
        details(results(), 0)
        // Harbour View offers two rooms, a double first and a suite second.
        assertEquals(2, main.findViewById<RecyclerView>(R.id.recyclerView_rooms).adapter!!.itemCount)
        assertTrue(DataBindingUtil.getBinding<HotelDetailsRoomBinding>(roomRow(0))!!.footerText.text.contains("360"))
        roomRow(0).findViewById<View>(R.id.textView_room_policy).performClick()
        idle()
        assertTrue(current() is HotelDetailsRoomPolicyFragment)
        val policy = main.findViewById<RecyclerView>(R.id.recyclerView_room_policy)
        // The policy list fills asynchronously. Its single row holds a nested list whose views use
        // the same id.
        AppTestSupport.idleUntil { policy.adapter?.itemCount == 1 }
        val rows = policy.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView_room_policy)
        val texts = (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textView).text.toString() }
        // 10% of the 360 stay from 30 to 7 days before check-in, then 50%
        assertTrue(texts[0], texts[0].contains("Jan 30") && texts[0].contains(" 36 "))
        // The first tier is 36, 10% of the 360 stay, and the second is 180, 50% of it.
        assertTrue(texts[1], texts[1].contains(" 180 "))
    }

    @Test
    fun aRoomWithAnOldPriceShowsTheDiscount() {
        details(results(), 0)
        // The double room is 120 a night, was 140: 360 and 420 for the stay
        val row = DataBindingUtil.getBinding<HotelDetailsRoomBinding>(roomRow(0))!!
        // The old-price text and the divider under it appear together when the old price exceeds
        // the price.
        assertEquals(View.VISIBLE, row.infoText.visibility)
        assertEquals(View.VISIBLE, row.dividerBottom.visibility)
        // describe(roomRow(0)) is the failure message, so a failed check prints the row's
        // contents.
        assertTrue(AppTestSupport.describe(roomRow(0)), row.footerText.text.contains("360") && row.infoText.text.contains("420"))
        // The suite's old price equals its price: no discount
        assertEquals(View.GONE, DataBindingUtil.getBinding<HotelDetailsRoomBinding>(roomRow(1))!!.infoText.visibility)
    }

    @Test
    fun aRoomGoesOnToReviewAndBookWithTheHotelReview() {
        val result = results()
        details(result, 0)
        // Row 1 is the suite, whose stay for one room over the three nights is 780, or 260 a
        // night.
        roomRow(1).findViewById<View>(R.id.button_reserve_room).performClick()
        idle()
        val review = current() as ReviewAndBookFragment
        val hotelReview = review.requireArguments().getParcelable<HotelReview>("hotelReview")!!
        assertEquals("101-1", hotelReview.roomItem.offerId)
        assertEquals(780L, hotelReview.roomItem.amount)
        assertEquals(3, hotelReview.nightsCount)
        // The review's search key must equal the unique id the booking screen gets as its own
        // argument.
        assertEquals(review.requireArguments().getString("resultUniqueId"), hotelReview.searchKey)
        assertEquals("Harbour View Hotel", hotelReview.hotelName)
    }

    // ---- rules the jobs rest on

    @Test
    fun filterChoicesBecomeTheRequestGroups() {
        // Each flag maps to one group value: price2 to "2", oneStar and fifthStar to "1" and "5",
        // rateExcellent to hotel score "5", and each deal flag to its own name.
        val filter = HotelFilter().apply { price2 = true; oneStar = true; fifthStar = true; rateExcellent = true; bestDeals = true; bestSeller = true; selectedPropertyName = "Hotel" }
        val groups = HotelResultFragment.toFilterGroups(filter)
        assertEquals(listOf("2"), groups.price)
        // The star values come out in ascending order.
        assertEquals(listOf("1", "5"), groups.starRating)
        assertEquals(listOf("5"), groups.hotelScore)
        assertEquals(listOf("Hotel"), groups.hotelType)
        assertEquals(listOf("bestDeals", "bestSeller"), groups.bestDeals)
        // Cancel hands back a copy whose list items are its own
        filter.propertyType.add(com.solmedor.data.model.hotel.filter.HotelFilterListsItem("Hotel"))
        // Checking an item on the original afterwards must leave the copy unchecked. That shows
        // the copy's list items are separate objects, which cancel relies on when it restores a
        // filter.
        val copy = filter.clone() as HotelFilter
        filter.propertyType[0].isChecked = true
        assertTrue(!copy.propertyType[0].isChecked)
    }

    @Test
    fun propertyTypeChosenInItsDialogNarrowsTheResults() {
        val result = results()
        click(R.id.view_filter)
        click(R.id.containerPropertyType)
        val dialog = ShadowDialog.getLatestDialog()
        val options = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // The dialog offers three property types, and position 1 is "Guest house".
        assertEquals(3, options.adapter!!.itemCount)
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.radioButton_filterTitle).performClick()
        dialog.findViewById<View>(R.id.button_done).performClick()
        idle()
        click(R.id.button_search)
        // Of the four hotels only Grand Bazaar Inn is a guest house.
        AppTestSupport.idleUntil { names(result) == listOf("Grand Bazaar Inn") }
        assertEquals(listOf("Grand Bazaar Inn"), names(result))
        assertEquals("Guest house", result.hotelFilter!!.selectedPropertyName)
    }

    @Test
    fun sortOrdersCompareStayPricesAndStars() {
        // Prices 90 < 300 < 1200 give b, a, c. Stars 2 < 3 < 5 give a, c, b. The descending orders
        // reverse each.
        val items = listOf(HotelResultItem(hotelName = "a", price = 300L, starCount = 2), HotelResultItem(hotelName = "b", price = 90L, starCount = 5), HotelResultItem(hotelName = "c", price = 1200L, starCount = 3))
        assertEquals(listOf("b", "a", "c"), items.sortedWith(OrderByPriceAscending()).map { it.hotelName })
        assertEquals(listOf("c", "a", "b"), items.sortedWith(OrderByPriceDescending()).map { it.hotelName })
        assertEquals(listOf("a", "c", "b"), items.sortedWith(OrderByStarRatingAscending()).map { it.hotelName })
        assertEquals(listOf("b", "c", "a"), items.sortedWith(OrderByStarRatingDescending()).map { it.hotelName })
    }

    @Test
    fun twoRoomsDoubleTheStayPriceAndAHotelWithoutPhotosCanBeBooked() {
        // Two rooms, with two adults and one adult and no children, so each stay price doubles.
        HotelRoomState.rooms = arrayListOf(com.solmedor.data.model.hotel.room.HotelRoomItem(0, 2, 0), com.solmedor.data.model.hotel.room.HotelRoomItem(1, 1, 0))
        val result = results()
        // 120 a night for 3 nights in 2 rooms is 720, twice the one-room 360.
        assertEquals(720L, result.hotelAdapter!!.snapshot().items[0].price)
        // Position 2 is Bosphorus Palace, which has no photos.
        details(result, 2)
        assertEquals("Bosphorus Palace", main.findViewById<TextView>(R.id.textView_name).text.toString())
        roomRow(0).findViewById<View>(R.id.button_reserve_room).performClick()
        idle()
        val hotelReview = current().requireArguments().getParcelable<HotelReview>("hotelReview")!!
        // With no photos the booking carries an empty image instead of failing.
        assertEquals("", hotelReview.hotelImage)
        // With the same nights-times-rooms pricing, 540 is 90 a night for 3 nights in 2 rooms.
        assertEquals(540L, hotelReview.roomItem.amount)
    }

    @Test
    fun roomLimitsStopAddingAtFiveRooms() {
        hotelForm()
        click(R.id.view_room)
        // Starting from one room, three adds give four rooms, and adding is still allowed.
        repeat(3) { click(R.id.layout_add_room) }
        assertTrue(main.findViewById<View>(R.id.layout_add_room).isClickable)
        click(R.id.layout_add_room)
        assertEquals(5, HotelRoomState.rooms.size)
        // The fifth room turns the add control off so no sixth can be added.
        assertTrue(!main.findViewById<View>(R.id.layout_add_room).isClickable)
    }

    @Test
    fun roomsOpenedAgainWithOneRoomCanAddARoom() {
        // These leftover counters describe two rooms, yet rooms is empty. The add control must
        // stay clickable, so it does not go by these counters.
        HotelRoomState.adultCount = 2; HotelRoomState.childCount = 7 // left by two rooms of an earlier visit
        hotelForm()
        click(R.id.view_room)
        assertTrue(main.findViewById<View>(R.id.layout_add_room).isClickable)
    }

    // ---- mended faults

    @Test
    fun leavingTheDetailsRightAfterOpeningThemReturnsToTheResults() {
        results()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView_Hotel)
        list.scrollToPosition(0); idle()
        // The child fragment manager of the nav host lets transactions be committed at once
        // without idling the main looper.
        val screens = main.supportFragmentManager.findFragmentById(R.id.fragment_host)!!.childFragmentManager
        (list.findViewHolderForAdapterPosition(0) as HotelResultDiffAdapter.ResultViewHolder).binding.priceContainer.performClick()
        // Committing without idling lands on the details before their delayed request runs.
        screens.executePendingTransactions()
        assertTrue(current() is HotelDetailsFragment)
        // Back before the details' delayed request (500 ms) has run
        AppTestSupport.navController(main).navigateUp()
        screens.executePendingTransactions()
        // Idling past the 500 ms delay lets that request run after the screen was left, and the
        // results must still be on top.
        idle(1000)
        assertTrue(current() is HotelResultFragment)
    }

    @Test
    fun openingTheStarListAgainClosesTheEarlierPopup() {
        details(results(), 0)
        click(R.id.reviews_list_star_icon)
        val first = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        click(R.id.reviews_list_star_icon)
        val second = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The second tap makes a new popup, and the first must no longer be showing.
        assertTrue(first !== second && second.isShowing)
        assertTrue(!first.isShowing)
    }

    @Test
    fun nearbyMapKeepsOneMarkerAPlaceAcrossTabsAndSelections() {
        details(results(), 0)
        click(R.id.textView_na_show_more)
        val nearby = current() as HotelDetailsNearbyAttractionFragment
        AppTestSupport.idleUntil { nearby.googleMap != null }
        val map = nearby.googleMap!!
        // The hotel, the museum and the tram stop
        assertEquals(3, map.markers.size)
        click(R.id.view_public_transportation)
        assertEquals(3, map.markers.size)
        // Tapping the tram stop's marker, then its row in the list
        map.clickMarker(map.markers.single { it.title == "Tram stop" }); idle()
        main.findViewById<RecyclerView>(R.id.recyclerView_nearbyList).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.view).performClick()
        idle()
        // Titles are sorted with null as "", so the hotel's untitled marker comes first. Tapping
        // the marker and then the row must still leave one marker per place.
        assertEquals(listOf(null, "Museum", "Tram stop"), map.markers.map { it.title }.sortedBy { it ?: "" })
    }

    @Test
    fun oneBackPressOnTheRoomPolicyReturnsToTheDetails() {
        details(results(), 0)
        roomRow(0).findViewById<View>(R.id.textView_room_policy).performClick()
        idle()
        val root = (current() as HotelDetailsRoomPolicyFragment).requireView()
        // A full back press is sent as key down then key up to the screen's root view. The test
        // needs one press to leave the policy screen, not two.
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertTrue(current() is HotelDetailsFragment)
    }
}
