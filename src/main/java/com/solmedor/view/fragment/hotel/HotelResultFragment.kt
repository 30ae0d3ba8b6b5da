/*
 * Hotel results screen serving two products, chosen by the "product" argument. For hotels, a
 * HotelSearchRequest is built once and the view model's paged data feeds a HotelResultDiffAdapter.
 * For flight+hotel, the fragment observes the flight+hotel view model and maps each returned hotel
 * into a HotelResultItem for a plain adapter. It starts that search only while the adapter has no
 * rows. Filter answers come back through this back stack entry's saved state and, like a sort
 * choice, end in restartSearch. The sort choice (0 to 4) is also applied locally to the list
 * handed to the map.
 */
package com.solmedor.view.fragment.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmedor.R
import com.solmedor.adapter.hotelresult.HotelResultAdapter
import com.solmedor.adapter.hotelresult.HotelResultDiffAdapter
import com.solmedor.base.BaseFragment
import com.solmedor.binding.SearchResultsBinding
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.enums.HotelResult
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.flighthotel.result.FlightHotelSearchRequest
import com.solmedor.data.model.flighthotel.session.FlightHotelDataStore
import com.solmedor.data.model.flighthotel.result.Flights
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.model.hotel.filter.HotelFilter
import com.solmedor.data.model.hotel.result.FilterGroups
import com.solmedor.data.model.hotel.result.HotelResultItem
import com.solmedor.data.model.hotel.result.HotelResultItems
import com.solmedor.data.model.hotel.result.HotelSearchRequest
import com.solmedor.data.model.hotel.room.HotelRoomItem
import com.solmedor.data.model.hotel.room.HotelRoomState
import com.solmedor.util.AppState
import com.solmedor.view.dialog.list.HotelSortDialog
import com.solmedor.view.dialog.list.HotelSortListener
import com.solmedor.viewmodel.FlightHotelSearchViewModel
import com.solmedor.viewmodel.HotelResultViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import java.util.UUID

/**
 * Hotel search results (also flight+hotel): a paged list for hotels, a plain list for the
 * flight+hotel search; filter, sort, map and edit search; a row opens the hotel details.
 */
class HotelResultFragment : BaseFragment(), HotelResultDiffAdapter.ResultListener,
    HotelResultAdapter.ResultListener, HotelSortListener {

    /**
     * Every call through the two view models is null-safe, so while they are null no search runs
     * and no results arrive.
     */
    var hotelViewModel: HotelResultViewModel? = null
    var flightHotelViewModel: FlightHotelSearchViewModel? = null
    /**
     * The last filter applied or handed back. filterOnClick prefers it over the view model's
     * filter.
     */
    var hotelFilter: HotelFilter? = null
    /** Timeouts counted by the paging source. */
    var pageNumber: Int = 0
    /**
     * Emptied whenever the paged search restarts.
     */
    val hotelCodes: MutableCollection<String> = ArrayList()
    /**
     * Kept in the fragment, not the view. Returning to this screen reuses the same adapter, and
     * the load state listener is added only once.
     */
    var hotelAdapter: HotelResultDiffAdapter? = null
    private var flightHotelAdapter: HotelResultAdapter? = null
    /**
     * Set from the flight+hotel answer and passed to the map and details screens. It stays null
     * for a hotel-only search.
     */
    private var flights: Flights? = null

    private var binding: SearchResultsBinding? = null
    private var product: Product = Product.HOTEL
    /**
     * Built once for each fragment instance. Its search key, page, sort and filter groups survive
     * a trip to another screen and back.
     */
    private var request: HotelSearchRequest? = null
    /**
     * 0 keeps the list's own order. 1 to 4 are price lowest, price highest, stars lowest and stars
     * highest.
     */
    private var sortSelected = 0

    fun backOnClick() {
        findNavController().navigateUp()
    }

    fun editSearchClick() {
        findNavController().navigateUp()
    }

    fun filterOnClick() {
        val args = Bundle()
        // When nothing has been applied here yet, the view model's filter seeds the filter screen.
        args.putParcelable("hotelFilter", hotelFilter ?: hotelViewModel?.filter?.value)
        findNavController().navigateIfDestinationExists(R.id.action_hotelResult_to_filter, args)
    }

    fun sortClick() {
        HotelSortDialog.show(requireContext(), sortSelected, this)
    }

    fun mapOnClick() {
        // The map gets the rows held right now: the plain list for flight+hotel, or for hotels
        // only the pages loaded so far, taken from the paging snapshot.
        val items = HotelResultItems()
        if (product == Product.FLIGHT_HOTEL) {
            flightHotelAdapter?.items?.let { items.addAll(it) }
        } else {
            hotelAdapter?.snapshot()?.items?.let { items.addAll(it) }
        }
        // Applies the same order as restartSearch to the copy, so the map's cards follow the
        // chosen sort. 0 leaves the list as it is.
        when (sortSelected) {
            1 -> items.sortWith(OrderByPriceAscending())
            2 -> items.sortWith(OrderByPriceDescending())
            3 -> items.sortWith(OrderByStarRatingAscending())
            4 -> items.sortWith(OrderByStarRatingDescending())
        }
        val directions = HotelResultFragmentDirections.actionHotelResultToMap(
            items, request?.searchKey ?: "", product, flights
        )
        findNavController().navigateIfDestinationExists(directions.actionId, directions.arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hotel_result, container, false)
        // Read here because the header text and the choice of adapter in onViewCreated depend on
        // it. A missing argument means HOTEL.
        product = arguments?.getParcelable("product") ?: Product.HOTEL
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomeGraphState.setCurrentGraphFragment(
            if (product == Product.FLIGHT_HOTEL) CurrentHomeGraphFragment.FlightHotelResult else CurrentHomeGraphFragment.HotelResult
        )
        if (product == Product.FLIGHT_HOTEL) {
            // flight+hotel: the destination, dates and rooms of the flight+hotel form
            binding?.setCityText(appViewModel.repository.getRouteDataTextT())
            binding?.setDateText("${AppState.flightHotelStartShortDate} - ${AppState.flightHotelEndShortDate}")
            // The label shows at least 1 room even with no flight+hotel rooms set; the search then
            // sends only the adult count.
            binding?.setLabelText("${FlightHotelDataStore.hotelRooms.size.coerceAtLeast(1)} ${getString(R.string.Room)}")
        } else {
            binding?.setCityText(appViewModel.repository.getRouteDataTextHotel())
            binding?.setDateText("${AppState.hotelStartShortDate} - ${AppState.hotelEndShortDate}")
            binding?.setLabelText("${HotelRoomState.rooms.size} ${getString(R.string.Room)}")
        }
        binding?.hotelRecycler?.layoutManager = LinearLayoutManager(requireContext())
        // Only the first view creation builds a request; later ones reuse it with its page, sort
        // and filters.
        if (request == null) request = createRequest()

        if (product == Product.FLIGHT_HOTEL) {
            showFlightHotelResults()
        } else {
            showHotelResults()
        }

        // The filter screen answers through this entry. hotelFilterNoFilter true clears the
        // filter. False, with backHotelFilter unset, applies the returned filter and searches
        // again. False, with backHotelFilter true, only stores the filter. The flag is removed
        // after each answer, so the same answer is not handled again.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { state ->
            state.getLiveData<Boolean>("hotelFilterNoFilter").observe(viewLifecycleOwner) { noFilter ->
                val back = state.get<Boolean>("backHotelFilter") ?: false
                if (noFilter == true) {
                    state.remove<Boolean>("hotelFilterNoFilter")
                    applyFilter(null)
                } else if (noFilter == false && !back) {
                    state.remove<Boolean>("hotelFilterNoFilter")
                    applyFilter(state.get<HotelFilter>("hotelFilter"))
                } else if (noFilter == false) {
                    state.remove<Boolean>("hotelFilterNoFilter")
                    hotelFilter = state.get<HotelFilter>("hotelFilter")
                }
            }
        }
    }

    private fun showHotelResults() {
        // The load state listener is attached only when the adapter is created, so a reused
        // adapter never gets a second one.
        val adapter = hotelAdapter ?: HotelResultDiffAdapter(this, requireContext(), HotelResult.Hotel).also { created ->
            val handler = PagingLoadStateHandler(this)
            created.addLoadStateListener { handler.handle(it) }
        }
        hotelAdapter = adapter
        binding?.hotelRecycler?.adapter = adapter
        // request!! relies on onViewCreated having set request just before this call.
        hotelViewModel?.loadResults(request!!, this)?.observe(viewLifecycleOwner) {
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
    }

    private fun showFlightHotelResults() {
        // A reused adapter keeps its rows, which lets the empty check below skip a new search.
        val adapter = flightHotelAdapter ?: HotelResultAdapter(this, requireContext(), HotelResult.FlightHotel)
        flightHotelAdapter = adapter
        binding?.hotelRecycler?.adapter = adapter
        flightHotelViewModel?.searchResult?.observe(viewLifecycleOwner) { response ->
            val data = response.data
            flights = data?.flights
            // The answer's unique id replaces the search key, so the map and details open under
            // that answer. Without one, the old key stays.
            request?.searchKey = data?.resultUniqueID ?: request?.searchKey
            // Each answer replaces the whole list, then one full refresh redraws it.
            adapter.items.clear()
            // Check-in on the 3rd and check-out on the 6th give "3". A missing or unparsable date
            // gives null instead of throwing.
            val nights = runCatching { ChronoUnit.DAYS.between(LocalDate.parse(request?.checkIn), LocalDate.parse(request?.checkOut)).toString() }.getOrNull()
            data?.hotels?.forEach { hotel ->
                adapter.items.add(HotelResultItem(
                    hotelCode = hotel?.id?.toString(), hotelName = hotel?.name, location = hotel?.location,
                    starCount = hotel?.starRating, reviewScore = hotel?.reviewScoreData?.score,
                    reviewCount = hotel?.reviewScoreData?.count, reviewLabel = hotel?.reviewScoreData?.title,
                    imagePath = hotel?.mainImage, price = hotel?.roomPrice, services = hotel?.roomBoard,
                    latitude = hotel?.mapLat, longitude = hotel?.mapLng, checkInDate = request?.checkIn,
                    nightCount = nights,
                ))
            }
            adapter.notifyDataSetChanged()
            updateResultCount(adapter.items.size)
            hideResultsShimmer()
            hideListLoading()
        }
        // A search is sent only while the list is empty, so coming back shows the rows already
        // held. With no rooms set, the rooms text is just the adult count.
        if (flightHotelAdapter?.items.isNullOrEmpty()) {
            showResultsLoading()
            flightHotelViewModel?.searchFlightHotel(FlightHotelSearchRequest(
                source = appViewModel.repository.getRouteDataValueF(),
                destination = appViewModel.repository.getRouteDataValueT(),
                flightClass = FlightHotelDataStore.flightType.flightType,
                fromDate = AppState.flightHotelStartDate, toDate = AppState.flightHotelEndDate,
                checkIn = request?.checkIn, checkOut = request?.checkOut, rooms = if (FlightHotelDataStore.hotelRooms.isEmpty()) "${FlightHotelDataStore.adultCount}" else roomsText(FlightHotelDataStore.hotelRooms),
            ))
        }
    }

    /**
     * Dates come from the flight+hotel fields only for FLIGHT_HOTEL. The search key is a fresh
     * random UUID, and paging starts at page 1.
     */
    private fun createRequest(): HotelSearchRequest {
        val flightHotel = product == Product.FLIGHT_HOTEL
        return HotelSearchRequest(
            destination = appViewModel.repository.getRouteDataValueHotel(),
            checkIn = if (flightHotel) AppState.flightHotelStartDate else AppState.hotelStartDate,
            checkOut = if (flightHotel) AppState.flightHotelEndDate else AppState.hotelEndDate,
            rooms = roomsText(HotelRoomState.rooms),
            searchKey = UUID.randomUUID().toString(),
            page = 1,
        )
    }

    /** One room as adults, then "-" and the children's ages; rooms joined with "|": "2-0,7|1". */
    private fun roomsText(rooms: List<HotelRoomItem>): String = rooms.joinToString("|") { room ->
        val ages = room.ageOfChildList.take(room.childNumber).joinToString(",") { it.selectedItem.toString() }
        // take(childNumber) drops extra ages. One adult with childNumber 1 and ages 5 and 9 gives
        // "1-5". A room with no children gives its adult count alone.
        if (room.childNumber > 0) "${room.adultNumber}-$ages" else "${room.adultNumber}"
    }

    private fun applyFilter(filter: HotelFilter?) {
        hotelFilter = filter
        // A null filter sets filterGroups to null, so the next search carries no filters.
        request?.filterGroups = filter?.let { toFilterGroups(it) }
        restartSearch()
    }

    override fun onSortSelected(type: Int) {
        // Maps the dialog's radio button ids to the sort codes; any other id gives 0.
        sortSelected = when (type) {
            R.id.radioButton_price_lowest -> 1
            R.id.radioButton_price_highest -> 2
            R.id.radioButton_stars_lowest -> 3
            R.id.radioButton_stars_highest -> 4
            else -> 0
        }
        // Traced: 1 gives price ascending, 2 price descending, 3 starRating ascending, 4
        // starRating descending. 0 first gets "price" here and is then set to "custom".
        request?.sortType = if (sortSelected <= 2) "price" else "starRating"
        request?.isAscending = sortSelected == 1 || sortSelected == 3
        if (sortSelected == 0) request?.sortType = "custom"
        restartSearch()
    }

    private fun restartSearch() {
        if (product == Product.FLIGHT_HOTEL) {
            // For flight+hotel, a restart only re-sorts the held rows in place and redraws them;
            // sortSelected 0 leaves their order as it is.
            val items = flightHotelAdapter?.items ?: return
            when (sortSelected) {
                1 -> items.sortWith(OrderByPriceAscending())
                2 -> items.sortWith(OrderByPriceDescending())
                3 -> items.sortWith(OrderByStarRatingAscending())
                4 -> items.sortWith(OrderByStarRatingDescending())
            }
            flightHotelAdapter?.notifyDataSetChanged()
            return
        }
        // The paged search starts over from page 1, with hotelCodes emptied and the view model's
        // pagingData cleared before loadResults is asked again.
        request?.page = 1
        hotelCodes.clear()
        hotelViewModel?.pagingData = null
        // Earlier observers of the returned LiveData are removed before it is observed again, so
        // one emission is not submitted twice.
        hotelViewModel?.loadResults(request!!, this)?.let { data ->
            data.removeObservers(viewLifecycleOwner)
            data.observe(viewLifecycleOwner) { hotelAdapter?.submitData(viewLifecycleOwner.lifecycle, it) }
        }
    }

    fun updateResultCount(count: Int?) {
        binding?.setCountValue(count)
    }

    fun showResultsLoading() {
        binding?.shimmerNumberHotel?.visibility = View.VISIBLE
        binding?.shimmerNumberHotel?.startShimmer()
        // The no-result view stays hidden while a search runs; hideResultsShimmer decides it
        // afterwards.
        view?.findViewById<View>(R.id.no_result)?.visibility = View.GONE
    }

    fun showListLoading() {
        binding?.shimmerHotel?.visibility = View.VISIBLE
        binding?.shimmerHotel?.startShimmer()
        binding?.hotelRecycler?.visibility = View.GONE
    }

    fun hideResultsShimmer() {
        binding?.shimmerNumberHotel?.stopShimmer()
        binding?.shimmerNumberHotel?.visibility = View.GONE
        // hotelAdapter's count is used when that adapter exists, otherwise the flight+hotel
        // adapter's. With neither, the count is 0 and the no-result view shows.
        val empty = (hotelAdapter?.itemCount ?: flightHotelAdapter?.itemCount ?: 0) == 0
        view?.findViewById<View>(R.id.no_result)?.visibility = if (empty) View.VISIBLE else View.GONE
    }

    fun hideListLoading() {
        binding?.shimmerHotel?.stopShimmer()
        binding?.shimmerHotel?.visibility = View.GONE
        binding?.hotelRecycler?.visibility = View.VISIBLE
    }

    /** A row tapped: its hotel code opens the details. */
    override fun onNightsSelected(nights: String) {
        val args = Bundle()
        // The value from the row goes in as hotelId, with the current search key, which a
        // flight+hotel answer may have replaced.
        args.putString("hotelId", nights)
        args.putString("resultUniqueId", request?.searchKey)
        args.putParcelable("product", product)
        args.putParcelable("flights", flights)
        findNavController().navigateIfDestinationExists(R.id.action_hotelResult_to_details, args)
    }

    override fun onDestroyView() {
        // The fragment outlives its view on the back stack, so binding is dropped here; every use
        // of it is null-safe.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** The filter screen's choices as the search request's filter groups. */
        @JvmStatic
        fun toFilterGroups(filter: HotelFilter): FilterGroups {
            val groups = FilterGroups()
            // Each of five toggles adds its 1-based position as text: price2 and price4 on give
            // "2" and "4". Stars and guest scores work the same way.
            listOf(filter.price1, filter.price2, filter.price3, filter.price4, filter.price5)
                .forEachIndexed { i, on -> if (on) groups.price.add("${i + 1}") }
            listOf(filter.oneStar, filter.twoStar, filter.threeStar, filter.forthStar, filter.fifthStar)
                .forEachIndexed { i, on -> if (on) groups.starRating.add("${i + 1}") }
            listOf(filter.ratePoor, filter.rateFair, filter.rateGood, filter.rateVeryGood, filter.rateExcellent)
                .forEachIndexed { i, on -> if (on) groups.hotelScore.add("${i + 1}") }
            // A named choice is added only when one is set.
            filter.selectedPropertyName?.let { groups.hotelType.add(it) }
            filter.selectedChainName?.let { groups.hotelChainType.add(it) }
            filter.selectedLocationName?.let { groups.location.add(it) }
            // Best deals and best seller both go into the bestDeals group, under different values.
            if (filter.bestDeals == true) groups.bestDeals.add("bestDeals")
            if (filter.bestSeller == true) groups.bestDeals.add("bestSeller")
            return groups
        }
    }
}
