/*
 * Shows flight search results, lets the user choose a departure leg and then a return leg, and
 * sends the chosen legs to the review screen. onViewCreated sets up a result list and a date
 * carousel, reads filter state left in the back-stack entry, and either restores a departure kept
 * in searchViewModel.fromToItem or starts a search. search builds a FlightSearchRequest from the
 * repository route values and the AppState dates. Results come back through LiveData observers,
 * are turned into FlightResultItem rows by FlightResultBuilder, and are drawn by showResults.
 * Picks arrive in onRoutesSelected, which updates selectedDeparture and selectedReturn, the price
 * labels, the details fetches in loadDetails and the sliding total-price panel.
 */
package com.solmedor.view.fragment.flight

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.OnClick
import butterknife.Optional
import com.solmedor.R
import com.solmedor.adapter.FlightDetailsCallback
import com.solmedor.adapter.FlightSearchListener
import com.solmedor.flight.adapter.CarouselAdapter
import com.solmedor.flight.adapter.FlightResultAdapter2
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.enums.FlightPolicy
import com.solmedor.data.model.enums.FlightResult
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.Trip
import com.solmedor.data.model.enums.Way
import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.flight.FlightReviewItems
import com.solmedor.data.model.flight.MultiCityItem
import com.solmedor.data.model.flight.Passenger
import com.solmedor.data.model.flight.Route
import com.solmedor.data.model.flight.carouselFlight.FlightCarouselItem
import com.solmedor.data.model.flight.carouselFlight.CarouselFlightRequest
import com.solmedor.data.model.flight.carouselFlight.CarouselFlightResponse
import com.solmedor.data.model.flight.carouselFlight.FlightSearchSegment
import com.solmedor.data.model.flight.details.FlightDetailsRequest
import com.solmedor.data.model.flight.details.FlightDetailsResponse
import com.solmedor.data.model.flight.details.FlightPolicyResponse
import com.solmedor.data.model.flight.filter.FlightFiltering
import com.solmedor.data.model.flight.search.FilterFeature
import com.solmedor.data.model.flight.search.FlightResultFromToItem
import com.solmedor.data.model.flight.search.FlightResultItem
import com.solmedor.data.model.flight.search.FlightSearchRequest
import com.solmedor.data.model.flight.search.FlightSearchResponse
import com.solmedor.data.model.flight.search.FlightSegment
import com.solmedor.data.model.flight.search.KeyIDSet
import com.solmedor.data.model.flight.config.TravelTypeStore
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.flight.config.WayStore
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.model.reviewbook.FlightReview
import com.solmedor.binding.AbstractFlightDepartArrivalBinding
import com.solmedor.binding.FlightResultItemBinding
import com.solmedor.util.AppState
import com.solmedor.util.api.ApiResource
import com.solmedor.util.binding.ValueFormatter
import com.solmedor.util.binding.ValueFormatter.Companion.formatAmount
import com.solmedor.util.binding.ValueFormatter.Companion.formatAmountString
import com.solmedor.util.binding.ValueFormatter.Companion.formatNullableAmount
import com.solmedor.util.flightresult.FlightResultBuilder
import com.solmedor.view.dialog.sort.SortDialog
import com.solmedor.view.dialog.sort.SortListener
import com.solmedor.viewmodel.FlightDetailsViewModel
import com.solmedor.viewmodel.FlightSearchViewModel
import com.solmedor.viewmodel.SearchEventLogger
import com.facebook.shimmer.ShimmerFrameLayout
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * The adapters call back into this fragment through FlightSearchListener: onRoutesSelected for
 * picks and onItemSelected for details. SortDialog calls back through SortListener.onSortSelected.
 */
class FlightResultFragment : BaseFragment(), FlightSearchListener, SortListener {
    /*region Vars*/
    lateinit var searchViewModel: FlightSearchViewModel
    /**
     * Neither this nor searchViewModel is assigned in this class. Both are lateinit, so they must
     * be set before onViewCreated and loadDetails read them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailsViewModel: FlightDetailsViewModel
    /**
     * Created in onViewCreated before the search observers are registered, so onSearchResponse can
     * set its enabled flag without a lateinit failure.
     */
    lateinit var dateAdapter: CarouselAdapter
    /**
     * Inflated in onCreateView. The selected legs, price label and title are pushed into it
     * through its setters, and executePendingBindings is called where the containers must show new
     * values at once.
     */
    lateinit var binding: FlightResultItemBinding
    /**
     * These four views are bound only inside showTotalPrice. showPriceBreakdown writes to the
     * three passenger views, so a details response that reaches it needs showTotalPrice to have
     * run first.
     */
    lateinit var totalPriceAmountView: TextView
    lateinit var adultPriceView: TextView
    lateinit var childPriceView: TextView
    lateinit var infantPriceView: TextView
    private var logTag = FlightResultFragment::class.java.name
    /**
     * Both shimmers are bound in onViewCreated. The hide helpers act only while the shimmer is
     * visible.
     */
    private lateinit var carouselShimmer: ShimmerFrameLayout
    private lateinit var flightShimmer: ShimmerFrameLayout
    /**
     * The chosen legs. Much of the code also reads the visibility of containerDepartFlight as the
     * sign that a departure is chosen, so this field and that container are changed together.
     */
    private var selectedDeparture: FlightResultFromToItem? = null
    private var selectedReturn: FlightResultFromToItem? = null
    private lateinit var flightAdapter: FlightResultAdapter2
    /**
     * Stays null while there is no usable response, including when the response had no flight
     * groups. sortOnClick and filterOnClick test it, and search uses a non-null value to skip
     * repeat queries.
     */
    private var searchResponse: FlightSearchResponse? = null
    private var carouselResponse: BaseResponse<CarouselFlightResponse>? = null
    /**
     * Set by onItemSelected. Receives onDetailsLoaded once both the details and the policy have
     * arrived, or onFailure from the details state observer.
     */
    private var resultListener: FlightDetailsCallback? = null
    /**
     * Taken from the back-stack savedStateHandle in onViewCreated. If that is null, it is built
     * once from the first non-empty response's airline and airport filters. It is passed to
     * FlightResultBuilder on every response.
     */
    private var filtering: FlightFiltering? = null
    private var detailsResponse: FlightDetailsResponse? = null
    private var policyResponse: FlightPolicyResponse? = null
    /**
     * Toggled by the expand listener in showTotalPrice. It decides whether the next tap opens or
     * closes the per-passenger rows.
     */
    private var priceExpanded = false
    /**
     * Set only in the key-set branch of showTotalPrice. The expand listener shows a passenger row
     * only when this set holds a non-zero fare for that passenger type.
     */
    private var selectedKeySet: KeyIDSet? = null
    /**
     * The resultUniqueID of the last built response. It becomes the offerId of every review item
     * and the searchKey of the domestic arrival search, so selectFlightClick needs it to be
     * non-null.
     */
    private var searchKey: String? = null
    /**
     * The rows as built from the response, in builder order. onSortSelected works on a clone, so
     * resultItems keeps that order, but inner lists sorted in place are shared with it.
     */
    private var resultItems: ArrayList<FlightResultItem> = ArrayList()
    /**
     * This flag and policyStatus form a two-step latch. The "1" details response sets FligthTrue,
     * each policy value sets PolicyTrue, and onDetailsLoaded fires only when both hold, after
     * which both go back to Non.
     */
    private var flightPolicyStatus: FlightPolicy = FlightPolicy.Non
    private var policyStatus: FlightPolicy = FlightPolicy.Non
    /**
     * Adapter position of the international round-trip group whose departure was chosen, or -1.
     * showResults and btnRemoveArrivalClick use it to show that single row again.
     */
    private var selectedIndex = -1
    /**
     * Read from the "selectedWay" argument in onCreateView. Several listener paths read the global
     * WayStore.way instead of this field.
     */
    private var way = Way.ONE_WAY
    /**
     * The code of the last chosen sort (1 to 8), passed back to SortDialog so it can show the
     * current choice.
     */
    private var sortType = 0
    /**
     * Passed to FlightResultBuilder.buildResults. search sets it for domestic round trips
     * according to whether a departure is already shown, and onViewCreated sets it for a restored
     * separate-ticket departure.
     */
    private var showAllFlights = false
    /**
     * The typeId of the last sort, or 0 for none. onSearchResponse re-applies it to each new
     * response on API 24 and above.
     */
    private var pendingSortId = 0
    /**
     * Holds the departure's per-passenger fares from a "2" details response, so a "3" response for
     * the return can show the sums.
     */
    private var accumulatedKeySet = KeyIDSet()
    private var priceHelper = ValueFormatter()
    //endregion

    /*region Click Event*/
    override fun onItemClick(itemBinding: AbstractFlightDepartArrivalBinding, position: Int) {
        TODO("Not yet implemented")
    }

    @OnClick
    fun sortOnClick() {
        if (searchResponse == null) return
        val sortDialog by lazy { SortDialog }
        // Passes the unsorted resultItems and the current sortType. The chosen option comes back
        // through onSortSelected.
        sortDialog.show(requireContext(), this, resultItems, sortType)
    }

    @Optional
    @OnClick
    fun selectFlightClick() {
        // The panel slides away first. The 300 ms delay below then runs the navigation after that
        // starts.
        slideDown(requireView().findViewById<View>(R.id.viewFlightTotalPrice))
        // Remembered so the delayed block can give up if the fragment was detached or the user
        // moved to another destination during the 300 ms.
        val startDestinationId = findNavController().currentDestination?.id
        Handler().postDelayed({
            if (!isAdded || view == null || findNavController().currentDestination?.id != startDestinationId) return@postDelayed
            // Builds the review items for the selected departure (and return) flight
            val reviewItems = ArrayList<FlightReview>()
            // A one-way trip gives one review item. Every other way gives two items that share
            // dates, type and offerId and differ only in their flight. Either leg may still be
            // null here.
            if (way == Way.ONE_WAY) {
                val flightReview = FlightReview()
                flightReview.flightType = TravelTypeStore.flightType
                flightReview.dateArrival = AppState.flightEndShortDate
                flightReview.dateDeparture = AppState.flightStartShortDate
                flightReview.returnDate = AppState.flightEndDate
                flightReview.departureDate = AppState.flightStartDate
                // searchKey!! throws if no response has been built yet, so this click must only be
                // reachable after results are shown.
                flightReview.offerId = searchKey!!
                flightReview.flight = selectedDeparture
                reviewItems.add(flightReview)
            } else {
                val depFlightReview = FlightReview()
                depFlightReview.flightType = TravelTypeStore.flightType
                depFlightReview.flight = selectedDeparture
                depFlightReview.dateArrival = AppState.flightEndShortDate
                depFlightReview.dateDeparture = AppState.flightStartShortDate
                depFlightReview.returnDate = AppState.flightEndDate
                depFlightReview.departureDate = AppState.flightStartDate
                depFlightReview.offerId = searchKey!!
                reviewItems.add(depFlightReview)

                val retFlightReview = FlightReview()
                retFlightReview.flightType = TravelTypeStore.flightType
                retFlightReview.flight = selectedReturn
                retFlightReview.dateArrival = AppState.flightEndShortDate
                retFlightReview.dateDeparture = AppState.flightStartShortDate
                retFlightReview.returnDate = AppState.flightEndDate
                retFlightReview.departureDate = AppState.flightStartDate
                retFlightReview.offerId = searchKey!!
                reviewItems.add(retFlightReview)
            }

            val reviewItemsList = FlightReviewItems()
            reviewItemsList.addAll(reviewItems)
            // All review items go in one FlightReviewItems list, passed to the review destination
            // together with the current trip and product.
            val action = ResultFlightFragmentDirections.actionResultFlightToReview(
                TripStore.trip,
                Product.FLIGHT,
                "",
                null,
                null,
                "",
                reviewItemsList
            )
            findNavController().navigate(action)
        }, 300)
    }

    @OnClick
    fun iconBackOnClick() {
        // Goes back to the search form. editSearchClick does the same.
        findNavController().navigateUp()
    }

    /**
     * Removes the return leg in every case, and the departure as well when isDeparture is true.
     * Domestic trips then re-query, because their return list comes from a separate arrival
     * search. International round trips redraw the full row list with no selection.
     */
    fun clearSelection(isDeparture: Boolean) {
        if (isDeparture) {
            selectedDeparture = null
            binding.setDepartureItem(null)
            hideDepartureContainer()
        }
        selectedReturn = null
        binding.setReturnItem(null)
        hideReturnContainer()

        if (TripStore.trip == Trip.DOMESTIC) {
            // With a response already held, search(false) sends a request only for a domestic
            // round trip. For a domestic one-way trip it just hides the carousel shimmer.
            search(false)
        } else if (TripStore.trip == Trip.INTERNATIONAL && way == Way.ROUND_TRIP) {
            refreshResults(this, resultItems, false, false, -1, -1)
        }
        slideDown(requireView().findViewById<View>(R.id.viewFlightTotalPrice))
    }

    @OnClick
    fun filterOnClick() {
        // The elvis binds before <=, so this returns only when there is no response and no active
        // filter count. Example: filtering null gives 0, 0 <= 0 is true, and the click is ignored.
        if (searchResponse == null && filtering?.filterCount ?: 0 <= 0) return

        val bundle = Bundle()
        bundle.putParcelable("selectedWay", way)
        bundle.putParcelable("flightFilter", filtering)
        // Parks the current departure in the view model so onViewCreated can restore it when the
        // filter screen returns here.
        searchViewModel.fromToItem.value = selectedDeparture
        navigateIfDestinationExists(findNavController(), R.id.action_resultFlight_to_flight_filter, bundle)
    }

    @OnClick
    fun editSearchClick() {
        findNavController().navigateUp()
    }

    @OnClick
    fun searchAgainClick() {
        // Passing true bypasses the early return that search applies when a response is already
        // held.
        search(true)
        requireView().findViewById<View>(R.id.no_internet).visibility = View.GONE
    }
    //endregion

    /*region Initializer*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_flight_result, container, false)
        // Records this screen as the current one in the home graph state.
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.FlightResult)
        binding.setDepartureTime(appViewModel.repository.getRouteDataTextF())
        binding.setArrivalTime(appViewModel.repository.getRouteDataTextT())
        // The count is adults plus children plus infants. Example: 2 + 1 + 1 gives "4".
        binding.setTravelerCount((TravelTypeStore.adultCount + TravelTypeStore.childCount + TravelTypeStore.infantCount).toString())
        // The "selectedWay" argument is required, and !! throws if it is missing.
        way = arguments?.getParcelable<Way>("selectedWay")!!
        // The date chip shows only the start date for a one-way trip and "start - end" for the
        // other ways.
        if (way == Way.ONE_WAY) binding.setCartText(AppState.flightStartShortDate)
        else binding.setCartText("${AppState.flightStartShortDate} - ${AppState.flightEndShortDate}")
        // Hides both leg containers and the total panel. Later code treats those hidden views as
        // "nothing chosen".
        prepareView()
        SearchEventLogger.log(appViewModel.repository.getRouteDataTextF(), appViewModel.repository.getRouteDataTextT(), (TravelTypeStore.adultCount + TravelTypeStore.childCount + TravelTypeStore.infantCount).toString(), "FlightResultFragment")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView_flight_result).apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(this@FlightResultFragment.context, RecyclerView.VERTICAL, false)
            // The adapter gets this fragment as its listener, so row taps reach onRoutesSelected
            // and onItemSelected.
            flightAdapter = FlightResultAdapter2(
                FlightResult.Flight,
                way,
                this@FlightResultFragment,
                Product.FLIGHT
            )
            adapter = flightAdapter
        }
        view.findViewById<RecyclerView>(R.id.recyclerView_flight_current_date).apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(this@FlightResultFragment.context, RecyclerView.HORIZONTAL, false)
            dateAdapter = CarouselAdapter(this@FlightResultFragment)
            adapter = dateAdapter
            // The carousel stays hidden until onCarouselResponse has at least one date to show.
            visibility = View.GONE
        }
        carouselShimmer = view.findViewById(R.id.shimmer_view_container_carousel)
        flightShimmer = view.findViewById(R.id.shimmer_view_container_flight)
        findNavController().apply {
            // These keys are read from the savedStateHandle of this entry, where values returned
            // from the filter screen are found.
            val filter = currentBackStackEntry?.savedStateHandle?.get<FlightFiltering>("flightFilter")
            val cleanOrder = currentBackStackEntry?.savedStateHandle?.get<Boolean>("cleanOrder")
            filtering = filter
            // The badge shows only when the returned filter has a positive count. A non-null
            // filter with a count of 0 leaves the badge as it was, while a null filter clears it.
            if (filter != null) {
                if (filter.filterCount > 0) {
                    view.findViewById<TextView>(R.id.textView_active_filter_number).text = filtering?.filterCount.toString()
                    view.findViewById<TextView>(R.id.textView_active_filter_number_circle_background).visibility = View.VISIBLE
                }
            } else {
                view.findViewById<TextView>(R.id.textView_active_filter_number).text = ""
                view.findViewById<TextView>(R.id.textView_active_filter_number_circle_background).visibility = View.GONE
            }
            // A true cleanOrder drops both chosen legs, but their containers keep whatever
            // visibility they had.
            if (cleanOrder == true) {
                selectedDeparture = null
                selectedReturn = null
            }
        }

        searchViewModel.fromToItem.value?.let { departure ->
            departure.toLocation = departure.toLocation?.replace(Regex("\\(.*?\\)"), "")
            departure.fromLocation = departure.fromLocation?.replace(Regex("\\(.*?\\)"), "")
            selectedDeparture = departure
            binding.setDepartureItem(departure)
            // The departure's amount and currency must be non-null here, or !! throws.
            binding.setPriceLabel(ValueFormatter.formatAmountString(selectedDeparture?.amount!!, selectedDeparture?.currency!!))
            binding.executePendingBindings()
            showDepartureContainer()
        }
        val departure = searchViewModel.fromToItem.value
        // A search and the carousel observers start only when no departure was handed back. A
        // restored selectable, separate-ticket departure instead makes the builder show every
        // flight on the next response.
        if (departure == null) {
            search(false)
            searchViewModel.carouselResult.observe(viewLifecycleOwner) { onCarouselResponse(it) }
            searchViewModel.carouselState.observe(viewLifecycleOwner) { hideCarouselShimmer() }
            searchViewModel.carouselLoading.observe(viewLifecycleOwner) { }
        } else if (departure.isSelectable && departure.isSeparateTicket) {
            showAllFlights = true
        }
        // The result observers are registered whatever the path, so a response already held by the
        // view model is drawn again after the view is recreated.
        searchViewModel.searchResult.observe(viewLifecycleOwner) { onSearchResponse(it) }
        searchViewModel.searchError.observe(viewLifecycleOwner) { onSearchResource(it) }
        searchViewModel.searchLoading.observe(viewLifecycleOwner) { onSearchLoading(it) }
    }
    //endregion

    /*region Observers*/
    private fun onCarouselResponse(response: BaseResponse<CarouselFlightResponse>?) {
        // Kept even when null. The carousel is hidden unless the response, its data and a
        // non-empty flights map all exist.
        carouselResponse = response
        if (response != null && response.data != null) {
            if (carouselResponse?.data?.flights != null) {
                if (!carouselResponse?.data?.flights?.isEmpty()!!) {
                    requireView().findViewById<RecyclerView>(R.id.recyclerView_flight_current_date).visibility = View.VISIBLE
                    var selectedPosition = 0
                    val prices = carouselResponse?.data?.flights
                    val context = requireContext()
                    val dateItems = ArrayList<FlightCarouselItem>()
                    if (!prices.isNullOrEmpty()) {
                        var index = 0
                        // toSortedMap orders the days by key, earliest first. The entry whose
                        // English-locale date equals AppState.flightStartDate is marked selected,
                        // and its index is where the list scrolls. Example: with three days and
                        // the start date second, it scrolls to 1.
                        for ((date, flightObject) in prices.toSortedMap()) {
                            val dateItem = FlightCarouselItem()
                            // The first string uses the device locale for display. The ENGLISH one
                            // gives Latin digits, so the comparison with AppState.flightStartDate
                            // works whatever the locale.
                            dateItem.gregorianDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                            dateItem.gregorianDateEnFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
                            if (dateItem.gregorianDateEnFormat == AppState.flightStartDate) {
                                dateItem.isSelected = true
                                selectedPosition = index
                            }
                            // A null value means no flight that day. The item keeps its solar date
                            // in a shorter pattern, shows no price and is disabled.
                            if (flightObject != null) {
                                dateItem.solarDate = PersianDateFormat.format(PersianDate(date), "l j F ")
                                // Shows the adult fare in the app's currency string. A missing
                                // adlCost amount throws.
                                dateItem.price = ValueFormatter.formatAmount(flightObject.adlCost?.amount!!, context.getString(R.string.currencyPrice))
                                dateItem.isEnable = true
                            } else {
                                dateItem.solarDate = PersianDateFormat.format(PersianDate(date), "j F ")
                                dateItem.price = ""
                                dateItem.isEnable = false
                            }
                            dateItems.add(dateItem)
                            index++
                        }
                    }
                    // The adapter's list is replaced in place, so the adapter reference stays the
                    // same between responses.
                    dateAdapter.flights.clear()
                    dateAdapter.flights.addAll(dateItems)
                    dateAdapter.notifyDataSetChanged()
                    requireView().findViewById<RecyclerView>(R.id.recyclerView_flight_current_date).scrollToPosition(selectedPosition)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.recyclerView_flight_current_date).visibility = View.GONE
                }
            } else {
                requireView().findViewById<RecyclerView>(R.id.recyclerView_flight_current_date).visibility = View.GONE
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView_flight_current_date).visibility = View.GONE
        }
        // Runs on every path, so the carousel shimmer ends even when nothing is shown.
        hideCarouselShimmer()
    }

    private fun onSearchResponse(response: FlightSearchResponse?) {
        // Both shimmers stop first, so an empty or failed response does not leave a loading state
        // on screen.
        hideCarouselShimmer()
        hideFlightShimmer()
        searchResponse = response
        // Lets the date carousel take taps again once a response has arrived.
        dateAdapter.enabled = true
        if (searchResponse == null) {
            requireView().findViewById<View>(R.id.no_result).visibility = View.VISIBLE
            return
        }
        if (requireView().findViewById<View>(R.id.no_result).visibility == View.VISIBLE) {
            requireView().findViewById<View>(R.id.no_result).visibility = View.GONE
        }
        // A response with no flight groups is dropped to null, so sortOnClick and filterOnClick
        // treat it as no result.
        if (searchResponse?.data?.flightsGroupResult?.flightsGroup.isNullOrEmpty()) {
            searchResponse = null
            requireView().findViewById<View>(R.id.no_result).visibility = View.VISIBLE
            return
        }
        val converter = FlightResultBuilder(appViewModel.repository.getLanguage(), getString(R.string.currencyPrice), FlightResult.Flight)
        // A one-way result is built from the groups alone. Otherwise the builder first gets the
        // arrival groups as inbound and the departure groups as outbound, and the casts throw if
        // those lists are not ArrayLists.
        if (searchResponse?.data?.flightsGroupResult?.oneWay != null && searchResponse?.data?.flightsGroupResult?.oneWay!!) {
            resultItems = converter.buildResults(
                searchResponse?.data?.flightsGroupResult!!,
                searchResponse?.data?.resultFilter,
                searchResponse?.data?.resultUniqueID,
                true,
                null,
                filtering,
                searchResponse?.data?.isDomestic!!,
                showAllFlights
            )
        } else {
            converter.inboundSegments = searchResponse?.data?.flightsGroupResult?.arrivalFlightsGroup!! as ArrayList<FlightSegment>
            converter.outboundSegments = searchResponse?.data?.flightsGroupResult?.departureFlightsGroup!! as ArrayList<FlightSegment>
            resultItems = converter.buildResults(
                searchResponse?.data?.flightsGroupResult!!,
                searchResponse?.data?.resultFilter,
                searchResponse?.data?.resultUniqueID,
                false,
                null,
                filtering,
                searchResponse?.data?.isDomestic!!,
                showAllFlights
            )
        }
        // The key is taken before the empty check below, so even a fully filtered-out response
        // updates it.
        searchKey = searchResponse?.data?.resultUniqueID
        // Rows can be empty after the builder applies filtering. searchResponse is kept in that
        // case, so the filter screen can still be opened to loosen the filter.
        if (resultItems.size == 0) {
            requireView().findViewById<View>(R.id.no_result).visibility = View.VISIBLE
            return
        }
        // Defaults are built only when there is no filter yet. Airline and airport options whose
        // text is null or empty are dropped.
        if (filtering == null) {
            filtering = FlightFiltering()
            if (searchResponse?.data?.resultFilter != null) {
                for (i2 in 0 until searchResponse?.data?.resultFilter!!.size) {
                    // Only the filter groups named exactly "Airline" and "Airports" are used, and
                    // any other group is ignored.
                    if (searchResponse?.data?.resultFilter!![i2].name == "Airline") {
                        filtering?.airlines = searchResponse?.data?.resultFilter!![i2].resultFilters!!
                            .filter { !it.text.isNullOrEmpty() } as ArrayList<FilterFeature>
                    } else if (searchResponse?.data?.resultFilter!![i2].name == "Airports") {
                        filtering?.airports = searchResponse?.data?.resultFilter!![i2].resultFilters!!
                            .filter { !it.text.isNullOrEmpty() } as ArrayList<FilterFeature>
                    }
                }
            }
        }
        // Re-apply the last chosen sort
        if (Build.VERSION.SDK_INT >= 24 && pendingSortId != 0) {
            // onSortSelected ends in showResults, so returning here avoids drawing the same rows
            // twice. Below API 24 the rows are shown in builder order.
            onSortSelected(pendingSortId)
            return
        }
        showResults(resultItems)
    }

    private fun onSearchResource(resource: ApiResource<*>?) {
        // A CANCELED status is ignored entirely, and the flight shimmer keeps running. A
        // NETWORK_ERROR shows the retry view. Any other non-null status shows no-result. A null
        // resource only hides the shimmer.
        if (resource?.status != ApiResource.Status.CANCELED) {
            hideFlightShimmer()
            if (resource?.status == ApiResource.Status.NETWORK_ERROR) {
                requireView().findViewById<View>(R.id.no_internet).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.no_result).visibility = View.GONE
                return
            }
            if (resource?.status != null) {
                requireView().findViewById<View>(R.id.no_result).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.no_internet).visibility = View.GONE
            }
        }
    }

    private fun onSearchLoading(isLoading: Boolean?) {
        if (isLoading == true) {
            // While loading, the carousel row is hidden if it was visible. onCarouselResponse
            // shows it again when dates arrive.
            view?.findViewById<RecyclerView>(R.id.recyclerView_flight_current_date)?.takeIf { it.visibility == View.VISIBLE }?.let { it.visibility = View.GONE }
            flightShimmer.run {
                visibility = View.VISIBLE
                startShimmer()
            }
            return
        }
        // Both false and null end the loading state.
        hideFlightShimmer()
    }
    //endregion

    /*region View*/
    /**
     * Starts with nothing chosen: both chosen-flight containers and the total-price panel are
     * hidden, which is the state search and showTotalPrice test for.
     */
    private fun prepareView() {
        binding.root.findViewById<View>(R.id.containerDepartFlight).visibility = View.GONE
        binding.root.findViewById<View>(R.id.containerArrivalFlight).visibility = View.GONE
        binding.root.findViewById<View>(R.id.viewFlightTotalPrice).visibility = View.GONE
    }

    private fun hideCarouselShimmer() {
        // The check on isShimmerVisible makes repeat calls do nothing once the shimmer has been
        // hidden.
        carouselShimmer.takeIf { it.isShimmerVisible }?.let {
            it.stopShimmer()
            it.hideShimmer()
            it.visibility = View.GONE
        }
    }

    private fun showCarouselShimmer() {
        // The carousel and its shimmer take turns: the real list is hidden while the placeholder
        // runs.
        view?.findViewById<RecyclerView>(R.id.recyclerView_flight_current_date)?.takeIf { it.visibility == View.VISIBLE }?.let { it.visibility = View.GONE }
        carouselShimmer.run {
            visibility = View.VISIBLE
            startShimmer()
        }
    }

    private fun hideFlightShimmer() {
        flightShimmer.takeIf { it.isShimmerVisible }?.let {
            it.stopShimmer()
            it.hideShimmer()
            it.visibility = View.GONE
        }
    }

    private fun showDepartureContainer() {
        // The visibility of this container is the state that search, onSortSelected and
        // showResults read to decide whether a departure is chosen.
        requireView().findViewById<ConstraintLayout>(R.id.containerDepartFlight).visibility = View.VISIBLE
    }

    private fun hideDepartureContainer() {
        requireView().findViewById<ConstraintLayout>(R.id.containerDepartFlight).visibility = View.GONE
    }

    private fun showReturnContainer() {
        requireView().findViewById<ConstraintLayout>(R.id.containerArrivalFlight).visibility = View.VISIBLE
    }

    private fun hideReturnContainer() {
        requireView().findViewById<ConstraintLayout>(R.id.containerArrivalFlight).visibility = View.GONE
    }
    //endregion

    /*region Network*/
    fun search(isSingleSearch: Boolean) {
        val data = FlightSearchRequest()
        val routes = ArrayList<Route>()
        // Only ONE_WAY, ROUND_TRIP and MULTI_CITY add routes. Any other way sends a request with
        // an empty route list.
        when (way) {
            Way.ONE_WAY -> routes.add(Route().apply {
                origin = appViewModel.repository.getRouteDataValueF()
                destination = appViewModel.repository.getRouteDataValueT()
                date = AppState.flightStartDate
            })
            // Both branches add the same two routes, from→to on the start date and to→from on the
            // end date. For domestic trips, a visible departure container turns the request into
            // an arrival search keyed by the earlier response's searchKey.
            Way.ROUND_TRIP -> if (TripStore.trip == Trip.INTERNATIONAL) addRoundTripRoutes(routes) else {
                addDomesticRoutes(routes)
                // showDepartureContainer must run before this check, so that the arrival search is
                // requested after a departure pick.
                if (requireView().findViewById<ConstraintLayout>(R.id.containerDepartFlight).visibility == View.VISIBLE) {
                    showAllFlights = true
                    data.isArrival = true
                    data.searchKey = searchKey
                } else {
                    showAllFlights = false
                }
            }
            Way.MULTI_CITY -> {
                // The first two routes mirror a round trip, then one route is added per
                // MultiCityItem in argument order. The "MultiCityItems" argument must exist, or !!
                // throws.
                routes.add(Route().apply {
                    origin = appViewModel.repository.getRouteDataValueF()
                    destination = appViewModel.repository.getRouteDataValueT()
                    date = AppState.flightStartDate
                })
                routes.add(Route().apply {
                    origin = appViewModel.repository.getRouteDataValueT()
                    destination = appViewModel.repository.getRouteDataValueF()
                    date = AppState.flightEndDate
                })
                arguments?.getParcelableArrayList<MultiCityItem>("MultiCityItems")!!
                    .forEach { multiCityItem ->
                        routes.add(Route().apply {
                            origin = multiCityItem.origin
                            destination = multiCityItem.destination
                            date = multiCityItem.date
                        })
                    }
            }
            else -> {}
        }
        data.routes = routes
        data.passenger = Passenger().apply {
            adults = TravelTypeStore.adultCount
            children = TravelTypeStore.childCount
            infants = TravelTypeStore.infantCount
        }
        // The cabin class comes from the shared TravelTypeStore, like the passenger counts above.
        data.flightClass = TravelTypeStore.flightType.flightType
        data.flightClass = TravelTypeStore.flightType.flightType
        // With a response already held, only a single search (true) continues, except for domestic
        // round trips, which always re-query. Example: a domestic one-way clearSelection calls
        // search(false) and stops here.
        if (searchResponse != null && (way != Way.ROUND_TRIP || TripStore.trip != Trip.DOMESTIC)) {
            if (isSingleSearch) {} else {
                hideCarouselShimmer()
                return
            }
        }
        // Only one-way searches request the date carousel. The other ways hide its row and use
        // searchFlightsAlt.
        if (way == Way.ONE_WAY) {
            showCarouselShimmer()
            searchViewModel.searchFlights(data)
            searchViewModel.loadCarousel(buildCarouselRequest(data))
        } else {
            requireView().findViewById<LinearLayout>(R.id.linear_recyclerView_flight_current_date).visibility = View.GONE
            searchViewModel.searchFlightsAlt(data)
        }
    }

    /**
     * Copies each route into a carousel segment, along with class, passengers, culture and
     * domestic flag. routes is always set by search before this call. tripType is the enum name of
     * way, for example "ONE_WAY".
     */
    private fun buildCarouselRequest(flightSearchRequest: FlightSearchRequest): CarouselFlightRequest {
        val carouselFlightRequest = CarouselFlightRequest()
        carouselFlightRequest.flightSearchSegments = arrayListOf()
        for (route in flightSearchRequest.routes!!) {
            carouselFlightRequest.flightSearchSegments?.add(
                FlightSearchSegment(
                    0,
                    route?.origin,
                    route?.destination,
                    route?.date
                )
            )
        }
        carouselFlightRequest.preferredClass = flightSearchRequest.flightClass
        carouselFlightRequest.passenger = flightSearchRequest.passenger
        carouselFlightRequest.tripType = way.name
        carouselFlightRequest.culture = appViewModel.repository.getLanguage()
        carouselFlightRequest.isDomestic = TripStore.trip == Trip.DOMESTIC
        return carouselFlightRequest
    }

    private fun refreshResults(fragment: FlightResultFragment, items: ArrayList<FlightResultItem>, hasAllItems: Boolean, preserveScroll: Boolean, position: Int, price: Int) {
        // Always passes isSeparateTicket as false. The separate-ticket view is drawn through
        // applyResults directly.
        fragment.applyResults(items, hasAllItems, preserveScroll, position, price, false)
    }

    /**
     * position -1 shows every item. Any other value shows only items[position], for example 3
     * shows just the fourth group, and an index out of range throws. price is passed as the
     * adapter's selectedPosition, which is a departure key or -1.
     */
    private fun applyResults(items: ArrayList<FlightResultItem>, hasAllItems: Boolean, preserveScroll: Boolean, position: Int, price: Int, isSeparateTicket: Boolean) {
        flightAdapter.run {
            setDomestic(hasAllItems)
            setInternational2way(preserveScroll)
            isArrivalGroup = isSeparateTicket
            selectedPosition = price
            this.items.clear()
            when (position) {
                -1 -> this.items.addAll(items)
                else -> this.items.add(items[position])
            }
            notifyDataSetChanged()
        }
        // Undoes the INVISIBLE state set by resetFlightList, once rows are back.
        view?.findViewById<RecyclerView>(R.id.recyclerView_flight_result)?.takeIf { it.visibility == View.INVISIBLE }?.let {
            it.visibility = View.VISIBLE
        }
    }

    fun resetFlightList() {
        // INVISIBLE rather than GONE keeps the list's space in the layout while it is empty
        // between picks and new results.
        clearFlightCount()
        view?.findViewById<RecyclerView>(R.id.recyclerView_flight_result)?.takeIf { it.visibility == View.VISIBLE }?.run { visibility = View.INVISIBLE }
        flightAdapter.clearItems()
    }

    private fun addRoundTripRoutes(items: ArrayList<Route>) {
        // Builds the outbound route on the start date and the reverse route on the end date, in
        // that order.
        val route = Route()
        val returnRoute = Route()
        route.origin = appViewModel.repository.getRouteDataValueF()
        route.destination = appViewModel.repository.getRouteDataValueT()
        route.date = AppState.flightStartDate
        returnRoute.origin = appViewModel.repository.getRouteDataValueT()
        returnRoute.destination = appViewModel.repository.getRouteDataValueF()
        returnRoute.date = AppState.flightEndDate
        items.add(route)
        items.add(returnRoute)
    }

    private fun addDomesticRoutes(items: ArrayList<Route>) {
        // Adds the same two routes as addRoundTripRoutes.
        items.add(Route().apply {
            origin = appViewModel.repository.getRouteDataValueF()
            destination = appViewModel.repository.getRouteDataValueT()
            date = AppState.flightStartDate
        })
        items.add(Route().apply {
            origin = appViewModel.repository.getRouteDataValueT()
            destination = appViewModel.repository.getRouteDataValueF()
            date = AppState.flightEndDate
        })
    }
    //endregion

    /*region Result Listener*/
    private fun clearFlightCount() {
        requireView().findViewById<TextView>(R.id.textView_number_of_flight).text = ""
    }

    override fun onSortSelected(typeId: Int) {
        // Stored before sorting, so the next search response re-applies this sort.
        pendingSortId = typeId
        var sortedList = ArrayList<FlightResultItem>()
        // clone copies only the outer list. Rows are shared with resultItems, so inner lists
        // sorted in place also change the rows held there.
        sortedList = resultItems.clone() as ArrayList<FlightResultItem>
        // isDomestic!! throws if the response or the flag is null. sortOnClick opens the dialog
        // only after a response exists.
        if (!searchResponse?.data?.isDomestic!!) {
            // Each typeId constant picks a sortType code and a key. One-way trips order rows by
            // their first flight. Round trips first sort each row's inner flights, so the row key
            // becomes that row's earliest or latest value. Example: inner times [10:30, 08:00]
            // become [08:00, 10:30], and the row sorts by 08:00. Multi-city lists are left as
            // cloned.
            when (typeId) {
                2131362890 -> {
                    sortType = 5
                    if (way == Way.ONE_WAY) {
                        sortedList = ArrayList(sortedList.sortedWith(compareBy { it.fightResultFormToList?.firstOrNull()?.destinationTime }))
                    } else if (way == Way.ROUND_TRIP) {
                        sortedList.forEach { item -> item.fightResultFormToList?.sortWith(compareBy { it.destinationTime }) }
                        sortedList = ArrayList(sortedList.sortedWith(compareBy { it.fightResultFormToList?.firstOrNull()?.destinationTime }))
                    }
                }
                2131362891 -> {
                    sortType = 6
                    if (way == Way.ONE_WAY) {
                        sortedList = ArrayList(sortedList.sortedWith(compareByDescending { it.fightResultFormToList?.firstOrNull()?.destinationTime }))
                    } else if (way == Way.ROUND_TRIP) {
                        sortedList.forEach { item -> item.fightResultFormToList?.sortWith(compareByDescending { it.destinationTime }) }
                        sortedList = ArrayList(sortedList.sortedWith(compareByDescending { it.fightResultFormToList?.firstOrNull()?.destinationTime }))
                    }
                }
                2131362896 -> {
                    sortType = 3
                    if (way == Way.ONE_WAY) {
                        sortedList = ArrayList(sortedList.sortedWith(compareBy { it.fightResultFormToList?.firstOrNull()?.originTime }))
                    } else if (way == Way.ROUND_TRIP) {
                        sortedList.map { item -> item.fightResultFormToList?.sortWith(compareBy { it.originTime }) }
                        sortedList = ArrayList(sortedList.sortedWith(compareBy { it.fightResultFormToList?.firstOrNull()?.originTime }))
                    }
                }
                2131362897 -> {
                    sortType = 4
                    if (way == Way.ONE_WAY) {
                        sortedList = ArrayList(sortedList.sortedWith(compareByDescending { it.fightResultFormToList?.firstOrNull()?.originTime }))
                    } else if (way == Way.ROUND_TRIP) {
                        sortedList.forEach { item -> item.fightResultFormToList?.sortWith(compareByDescending { it.originTime }) }
                        sortedList = ArrayList(sortedList.sortedWith(compareByDescending { it.fightResultFormToList?.firstOrNull()?.originTime }))
                    }
                }
                // Amounts become Long through toLongOrNull, so non-numeric amounts are null. Nulls
                // come first when ascending and last when descending.
                2131362915 -> {
                    sortType = 2
                    if (way == Way.ONE_WAY) {
                        sortedList.sortWith(compareByDescending { it.fightResultFormToList?.firstOrNull()?.amount?.toLongOrNull() })
                    } else if (requireView().findViewById<ConstraintLayout>(R.id.containerDepartFlight).visibility == View.VISIBLE &&
                        selectedDeparture?.isSeparateTicket!!
                    ) {
                        // When a separate-ticket departure is shown, only each row's inner flights
                        // are reordered and the order of the rows stays. map is used only for its
                        // side effect.
                        sortedList.map { item ->
                            item.fightResultFormToList = ArrayList(item.fightResultFormToList?.sortedWith(compareByDescending { it.amount?.toLongOrNull() })!!)
                        }
                    } else {
                        sortedList.sortWith(compareByDescending { it.fightResultFormToList?.firstOrNull()?.amount?.toLongOrNull() })
                    }
                }
                2131362916 -> {
                    sortType = 1
                    if (way == Way.ONE_WAY) {
                        // The ascending price sort has no multi-city case, so those rows keep
                        // their cloned order.
                        sortedList.sortWith(compareBy { it.fightResultFormToList?.firstOrNull()?.amount?.toLongOrNull() })
                    } else if (way == Way.ROUND_TRIP) {
                        if (requireView().findViewById<ConstraintLayout>(R.id.containerDepartFlight).visibility == View.VISIBLE &&
                            selectedDeparture?.isSeparateTicket!!
                        ) {
                            sortedList.map { item ->
                                item.fightResultFormToList = ArrayList(item.fightResultFormToList?.sortedWith(compareBy { it.amount?.toLongOrNull() })!!)
                            }
                        } else {
                            sortedList.sortWith(compareBy { it.fightResultFormToList?.firstOrNull()?.amount?.toLongOrNull() })
                        }
                    }
                }
                2131362926 -> {
                    sortType = 8
                    if (way == Way.ONE_WAY) {
                        sortedList = ArrayList(sortedList.sortedWith(compareByDescending { it.fightResultFormToList?.firstOrNull()?.stopsNumber }))
                    } else if (way == Way.ROUND_TRIP) {
                        sortedList.map { item ->
                            item.fightResultFormToList = ArrayList(item.fightResultFormToList?.sortedWith(compareByDescending { it.stopsNumber })!!)
                        }
                        sortedList = ArrayList(sortedList.sortedWith(compareByDescending { it.fightResultFormToList?.firstOrNull()?.stopsNumber }))
                    }
                }
                2131362927 -> {
                    sortType = 7
                    if (way == Way.ONE_WAY) {
                        sortedList = ArrayList(sortedList.sortedWith(compareBy { it.fightResultFormToList?.firstOrNull()?.stopsNumber }))
                    } else if (way == Way.ROUND_TRIP) {
                        sortedList.map { item ->
                            item.fightResultFormToList = ArrayList(item.fightResultFormToList?.sortedWith(compareBy { it.stopsNumber })!!)
                        }
                        // Sorts in place, with the same result as the copied sort used in the
                        // other branches.
                        sortedList.sortWith(compareBy { it.fightResultFormToList?.firstOrNull()?.stopsNumber })
                    }
                }
                else -> {}
            }
        } else {
            // Domestic results are sorted by the first flight of each row only, whatever the way.
            when (typeId) {
                2131362890 -> {
                    sortType = 5
                    sortedList = ArrayList(sortedList.sortedWith(compareBy { it.fightResultFormToList?.firstOrNull()?.destinationTime }))
                }
                2131362891 -> {
                    sortType = 6
                    sortedList = ArrayList(sortedList.sortedWith(compareByDescending { it.fightResultFormToList?.firstOrNull()?.destinationTime }))
                }
                2131362896 -> {
                    sortType = 3
                    sortedList = ArrayList(sortedList.sortedWith(compareBy { it.fightResultFormToList?.firstOrNull()?.originTime }))
                }
                2131362897 -> {
                    sortType = 4
                    sortedList = ArrayList(sortedList.sortedWith(compareByDescending { it.fightResultFormToList?.firstOrNull()?.originTime }))
                }
                2131362915 -> {
                    sortType = 2
                    sortedList.sortWith(compareByDescending { it.fightResultFormToList?.firstOrNull()?.amount?.toLongOrNull() })
                }
                2131362916 -> {
                    sortType = 1
                    sortedList.sortWith(compareBy { it.fightResultFormToList?.firstOrNull()?.amount?.toLongOrNull() })
                }
                2131362926 -> {
                    sortType = 8
                    sortedList = ArrayList(sortedList.sortedWith(compareByDescending { it.fightResultFormToList?.firstOrNull()?.stopsNumber }))
                }
                2131362927 -> {
                    sortType = 7
                    sortedList = ArrayList(sortedList.sortedWith(compareBy { it.fightResultFormToList?.firstOrNull()?.stopsNumber }))
                }
                else -> {}
            }
        }
        // resultItems itself keeps builder order, so each new sort starts from the built list.
        showResults(sortedList)
    }

    private fun showResults(items: ArrayList<FlightResultItem>) {
        // Nothing is drawn for an empty list, so the previous rows stay on screen.
        if (items.isEmpty()) return
        // The 500 ms delay lets a preceding panel animation or reset settle first. The branches
        // then run in order, and the first match returns.
        Handler().postDelayed({
            // Domestic rows go straight to the adapter with the domestic flag, and the list
            // becomes visible again if resetFlightList had hidden it.
            if (searchResponse != null && searchResponse?.data?.isDomestic!!) {
                flightAdapter.setItems(items, searchResponse?.data?.isDomestic!!)
                view?.findViewById<RecyclerView>(R.id.recyclerView_flight_result)?.takeIf { it.visibility == View.INVISIBLE }?.let {
                    it.visibility = View.VISIBLE
                }
                return@postDelayed
            }
            // A shown departure with a separate ticket lists every group, marked with that
            // departure's key and the separate-ticket flag. selectedDeparture must be non-null
            // whenever the container is visible.
            if (view?.findViewById<ConstraintLayout>(R.id.containerDepartFlight)?.visibility == View.VISIBLE &&
                selectedDeparture?.isSeparateTicket!!
            ) {
                applyResults(items, false, true, -1, selectedDeparture?.key!!, true)
                return@postDelayed
            }
            // By this point a separate ticket was handled above, so in practice this matches a
            // selectable departure. Its row's return prices are made relative to the departure,
            // and then only that row is shown. Rows come from resultItems here rather than from
            // items.
            if (view?.findViewById<ConstraintLayout>(R.id.containerDepartFlight)?.visibility == View.VISIBLE &&
                (selectedDeparture?.isSeparateTicket!! || selectedDeparture?.isSelectable!!)
            ) {
                val departure = selectedDeparture
                // With selectedIndex at -1, no prices are recomputed, and refreshResults with -1
                // lists every row.
                if (departure != null && selectedIndex != -1) {
                    if (!departure.isSeparateTicket) {
                        updateGroupPrices(selectedIndex, selectedDeparture!!)
                    }
                }
                refreshResults(this, resultItems, false, true, selectedIndex, selectedDeparture?.key!!)
                return@postDelayed
            }
            // The fallback shows all rows, with the domestic flag of the response.
            refreshResults(this, items, searchResponse?.data?.isDomestic!!, false, -1, -1)
        }, 500)
    }

    override fun onRoutesSelected(flight: FlightResultFromToItem, click: Int, flightResultItem: FlightResultFromToItem, trip: TripStore) {
        // Gives the binding the formatter used by its price expressions before any label is bound.
        binding.setHandler(priceHelper)
        val flightDetailsRequest = FlightDetailsRequest()
        flightDetailsRequest.flightGUID = flight.guid
        // The details request is keyed by the picked flight's guid and the first row's
        // resultUniqueID, so resultItems must be non-empty.
        flightDetailsRequest.resultUniqID = resultItems[0].resultUniqueID

        // The branches read the global TripStore.trip and WayStore.way, not the trip argument or
        // the way field.
        if (TripStore.trip == Trip.DOMESTIC) {
            if (WayStore.way == Way.ONE_WAY) {
                // For one-way trips, only selectable items are taken. Details request "0" fills
                // the passenger breakdown, and showTotalPrice opens the panel.
                if (flightResultItem.isSelectable) {
                    selectedDeparture = flightResultItem
                    loadDetails(flightDetailsRequest, flightResultItem, "0")
                    showTotalPrice(click)
                }
            } else if (WayStore.way == Way.ROUND_TRIP) {
                // In a domestic round trip the list is cleared on every tap, even when the tapped
                // item is then ignored.
                resetFlightList()
                if (selectedDeparture != null) {
                    // With a departure already chosen, only arrival items are taken as the return.
                    // Both legs are then set, so the panel opens, request "3" adds the return
                    // fares to the stored departure fares, and the count label is cleared.
                    if (flightResultItem.isArrivalDomestic) {
                        flightResultItem.toLocation = flightResultItem.toLocation?.replace(Regex("\\(.*?\\)"), "")
                        flightResultItem.fromLocation = flightResultItem.fromLocation?.replace(Regex("\\(.*?\\)"), "")
                        selectedReturn = flightResultItem
                        binding.setReturnItem(flightResultItem)
                        binding.setTitle(ValueFormatter.formatAmountString(selectedReturn?.amount!!, getString(R.string.currencyPrice)))
                        binding.executePendingBindings()
                        showReturnContainer()
                        if (selectedDeparture != null && selectedReturn != null) {
                            showTotalPrice(click)
                            loadDetails(flightDetailsRequest, flightResultItem, "3")
                            clearFlightCount()
                        }
                    }
                } else if (!flightResultItem.isArrivalDomestic) {
                    flightResultItem.toLocation = flightResultItem.toLocation?.replace(Regex("\\(.*?\\)"), "")
                    flightResultItem.fromLocation = flightResultItem.fromLocation?.replace(Regex("\\(.*?\\)"), "")
                    selectedDeparture = flightResultItem
                    binding.setDepartureItem(flightResultItem)
                    binding.setPriceLabel(ValueFormatter.formatAmountString(selectedDeparture?.amount!!, getString(R.string.currencyPrice)))
                    binding.executePendingBindings()
                    showDepartureContainer()
                    loadDetails(flightDetailsRequest, flightResultItem, "2")
                    search(false)
                }
            }
        } else {
            // With both legs already set, the panel is refreshed first using the current legs. The
            // branches below may then change a leg and refresh it again.
            if (selectedDeparture != null && selectedReturn != null) showTotalPrice(click)
            if (WayStore.way == Way.ONE_WAY) {
                if (flightResultItem.isSelectable) {
                    selectedDeparture = flightResultItem
                    loadDetails(flightDetailsRequest, flightResultItem, "0")
                    showTotalPrice(click)
                }
            } else if (WayStore.way == Way.ROUND_TRIP) {
                // With a departure chosen, the tapped item becomes the return. A separate return
                // gets the per-passenger label, and any other return gets the round-trip
                // difference label. Once both legs are set, the panel opens, details "3" load and
                // the list empties.
                if (selectedDeparture != null) {
                    flightResultItem.toLocation = flightResultItem.toLocation?.replace(Regex("\\(.*?\\)"), "")
                    flightResultItem.fromLocation = flightResultItem.fromLocation?.replace(Regex("\\(.*?\\)"), "")
                    selectedReturn = flightResultItem
                    binding.setReturnItem(flightResultItem)
                    binding.executePendingBindings()
                    showReturnContainer()
                    if (flightResultItem.isSeparateReturn) {
                        setPriceText(flightResultItem, binding, true, true)
                    } else {
                        setPriceText(flightResultItem, binding, true)
                    }
                    if (selectedDeparture != null && selectedReturn != null) {
                        showTotalPrice(click)
                        loadDetails(flightDetailsRequest, flightResultItem, "3")
                        resetFlightList()
                    }
                } else {
                    // With no departure yet, the tapped item becomes the departure and its
                    // position is kept in selectedIndex for later redraws.
                    flightResultItem.toLocation = flightResultItem.toLocation?.replace(Regex("\\(.*?\\)"), "")
                    flightResultItem.fromLocation = flightResultItem.fromLocation?.replace(Regex("\\(.*?\\)"), "")
                    selectedDeparture = flightResultItem
                    binding.setDepartureItem(flightResultItem)
                    if (flightResultItem.isSeparateTicket) {
                        setPriceText(flightResultItem, binding, false, true)
                    } else {
                        setPriceText(flightResultItem, binding, false)
                    }
                    binding.executePendingBindings()
                    showDepartureContainer()
                    selectedIndex = click
                    // A separate-ticket departure lists every group under its key. Any other
                    // departure rewrites its group's return amounts as differences and shows only
                    // that group.
                    if (flightResultItem.isSeparateTicket) {
                        applyResults(resultItems, false, true, -1, selectedDeparture?.key!!, true)
                        return
                    }
                    updateGroupPrices(click, flightResultItem)
                    refreshResults(this, resultItems, false, true, click, selectedDeparture?.key!!)
                }
            }
        }
    }

    /**
     * Price label for a chosen leg. Without separate tickets, item.amount is a difference from the
     * round-trip fare, and its sign (zero, above or below) picks the label. item.amount must be a
     * non-null number string, since BigDecimal throws on anything else.
     */
    private fun setPriceText(item: FlightResultFromToItem, priceBinding: FlightResultItemBinding, isReturn: Boolean, isSeparate: Boolean = false) {
        if (!isSeparate) {
            // A zero difference gives the return leg the calculated text with no amount, while the
            // departure shows its amount followed by the round-trip text.
            if (item.amount?.let { BigDecimal(it) } == BigDecimal(0)) {
                if (isReturn) {
                    priceBinding.setTitle(getString(R.string.calculated_it))
                    return
                }
                priceBinding.setPriceLabel(ValueFormatter.formatAmountString(item.amount!!, item.currency!!) + " " + getString(R.string.round_trip))
                return
            }
            // A positive difference is shown after the round-trip text, and the return leg adds
            // the more text. Example: "250000" shows the formatted 250000 followed by the more
            // text.
            if (item.amount?.let { BigDecimal(it) }!! > BigDecimal(0)) {
                if (isReturn) {
                    priceBinding.setTitle(getString(R.string.round_trip) + " " + ValueFormatter.formatAmountString(item.amount!!, item.currency!!) + " " + getString(R.string.more))
                    return
                }
                priceBinding.setPriceLabel(getString(R.string.round_trip) + " " + ValueFormatter.formatAmountString(item.amount!!, item.currency!!))
                return
            }
            if (item.amount?.let { BigDecimal(it) }!! < BigDecimal(0)) {
                if (isReturn) {
                    // A negative difference is shown as its absolute value with the less text.
                    // Example: "-150000" becomes 150000. toLong needs an integer string here,
                    // unlike the BigDecimal checks above.
                    val difference: Long = Math.abs(item.amount!!.toLong())
                    priceBinding.setTitle(getString(R.string.round_trip) + " " + ValueFormatter.formatNullableAmount(difference, item.currency!!) + " " + getString(R.string.less))
                    return
                }
                priceBinding.setPriceLabel(getString(R.string.round_trip) + " " + ValueFormatter.formatNullableAmount(Math.abs(item.amount!!.toLong()), item.currency!!) + " " + getString(R.string.less))
            }
        } else {
            // Separate tickets are labelled with the passenger total put into
            // price_for_passengers. Example: 2 adults + 1 child gives "3".
            val passengers = (TravelTypeStore.adultCount + TravelTypeStore.childCount + TravelTypeStore.infantCount).toString()
            if (isReturn) {
                priceBinding.setTitle(getString(R.string.price_for_passengers, passengers) + " " + ValueFormatter.formatAmountString(item.amount!!, item.currency!!))
                return
            }
            val price: Long = item.amount!!.toLong()
            priceBinding.setPriceLabel(getString(R.string.price_for_passengers, passengers) + " " + ValueFormatter.formatNullableAmount(price, item.currency!!))
        }
    }

    /**
     * For the chosen group's flights, each key set whose key equals the departure's key turns that
     * flight's amount into the key set's totalFare minus the departure amount. Example: 5000000 -
     * 3000000 gives "2000000". setPriceText then shows that as a difference.
     */
    private fun updateGroupPrices(index: Int, departure: FlightResultFromToItem) {
        val groupId = departure.key
        val price = departure.amount
        resultItems[index].fightResultFormToList?.map { flight ->
            flight.keyIDSet?.map { keySet ->
                if (keySet?.key == groupId) {
                    // The result is computed from totalFare each time, so repeating the call for
                    // the same departure gives the same amounts. totalFare and the departure
                    // amount must both be non-null.
                    flight.amount = (keySet?.totalFare!! - price?.toLong()!!).toString()
                }
            }
        }
    }

    override fun onItemSelected(item: FlightResultFromToItem, listener: FlightDetailsCallback) {
        // Kept so the details and policy observers in loadDetails can report back to the row that
        // asked.
        resultListener = listener
        val flightDetailsRequest = FlightDetailsRequest()
        flightDetailsRequest.flightGUID = item.guid
        flightDetailsRequest.resultUniqID = resultItems[0].resultUniqueID
        // Request type "1" only arms the details half of the latch. The row's callback fires after
        // the policy also arrives.
        loadDetails(flightDetailsRequest, item, "1")
    }
    //endregion

    /*region Details Listener*/
    private fun loadDetails(flightDetailsRequest: FlightDetailsRequest, flightResultFromToItem: FlightResultFromToItem, requestType: String) {
        // The fetch is started before observing, and the observers below are tied to the
        // fragment's lifecycle, not the view's.
        detailsViewModel.fetchFlightDetails(flightDetailsRequest)
        detailsViewModel.getDetails().observe(this) { flightDetailsResponse ->
            flightDetailsResponse?.let {
                // The request type picks the use of the response: "0" shows a one-leg breakdown,
                // "1" arms the latch for the row callback, "2" stores departure fares and "3"
                // shows sums with those stored fares.
                when (requestType) {
                    "0" -> {
                        it.data?.let { details ->
                            showPriceBreakdown(
                                -1,
                                details.adlTotalFare,
                                details.chdTotalFare,
                                details.infTotalFare
                            )
                        }
                    }
                    "1" -> {
                        flightPolicyStatus = FlightPolicy.FligthTrue
                        policyStatus = FlightPolicy.Non
                        detailsResponse = it
                    }
                    "2" -> {
                        it.data?.let { details ->
                            accumulatedKeySet.adlTotalFare = details.adlTotalFare
                            accumulatedKeySet.chdTotalFare = details.chdTotalFare
                            accumulatedKeySet.infTotalFare = details.infTotalFare
                        }
                    }
                    "3" -> {
                        // Shows the return fares plus the stored departure fares. Example: a
                        // departure adult fare of 2000000 and a return adult fare of 1500000 show
                        // 3500000.
                        it.data?.let { details ->
                            showPriceBreakdown(
                                -1,
                                details.adlTotalFare + accumulatedKeySet.adlTotalFare,
                                details.chdTotalFare + accumulatedKeySet.chdTotalFare,
                                accumulatedKeySet.infTotalFare + details.infTotalFare
                            )
                        }
                    }
                }
            }
            // The policy observer is registered inside the details callback, so it starts only
            // after a details value has arrived.
            detailsViewModel.getPolicy().observe(this) { flightPolicyResponse ->
                policyStatus = FlightPolicy.PolicyTrue
                policyResponse = flightPolicyResponse
                if (flightPolicyStatus == FlightPolicy.FligthTrue && policyStatus == FlightPolicy.PolicyTrue) {
                    val passengersCount = TravelTypeStore.adultCount + TravelTypeStore.childCount + TravelTypeStore.infantCount
                    var priceText: String? = null
                    // The shown price is the unit price times all passengers. Example: 1200000 × 3
                    // gives 3600000. A null unitPrice leaves priceText null, and the !! below then
                    // throws.
                    val totalPrice = flightDetailsResponse?.data?.unitPrice?.times(passengersCount)
                    if (totalPrice != null) {
                        priceText = formatPrice(totalPrice)
                    }
                    // Both flags are reset before the callback, so the next callback needs a new
                    // details and policy pair.
                    flightPolicyStatus = FlightPolicy.Non
                    policyStatus = FlightPolicy.Non
                    resultListener?.onDetailsLoaded(
                        flightDetailsResponse!!,
                        flightPolicyResponse!!,
                        priceText!!
                    )
                }
            }
        }

        // Every details state value is reported as a failure to the row's listener. A network
        // error uses the internet_conection string, and any other state uses its message or an
        // empty string.
        detailsViewModel.getDetailsState().observe(this) { apiResource ->
            resultListener?.onFailure(
                if (apiResource?.status == ApiResource.Status.NETWORK_ERROR) getString(R.string.internet_conection) else apiResource?.message ?: ""
            )
        }

        detailsViewModel.getLoading().observe(this) { }
    }
    //endregion

    private fun showTotalPrice(position: Int) {
        val totalPriceView = requireView().findViewById<ConstraintLayout>(R.id.viewFlightTotalPrice)
        val expandLayout = totalPriceView.findViewById<LinearLayout>(R.id.layout_expand)
        val priceOfEachView = totalPriceView.findViewById<TextView>(R.id.textView_price_of_each)
        val adultView = totalPriceView.findViewById<TextView>(2131363190)
        val childView = totalPriceView.findViewById<TextView>(R.id.textView_child)
        val infantView = totalPriceView.findViewById<TextView>(R.id.textView_infant)
        val lineView = totalPriceView.findViewById<View>(R.id.view_line)
        val expandIcon = totalPriceView.findViewById<TextView>(R.id.textViewIcon_expand)
        totalPriceAmountView = totalPriceView.findViewById(R.id.textView_total_price_amount)
        adultPriceView = totalPriceView.findViewById(R.id.textView_adult_price)
        childPriceView = totalPriceView.findViewById(R.id.textView_child_price)
        infantPriceView = totalPriceView.findViewById(R.id.textView_infant_price)
        val numberOfPassengersView = totalPriceView.findViewById<TextView>(R.id.textView_number_of_traveler)
        val totalPassengers = TravelTypeStore.adultCount + TravelTypeStore.childCount + TravelTypeStore.infantCount
        var totalPriceAmount: Long
        var adultAmount = 0L
        var childAmount = 0L
        var infantAmount = 0L
        // A one-way total is the departure amount. A domestic round trip, or an international trip
        // with a separate return, adds both legs. Example: 3000000 + 2000000 gives 5000000. Other
        // international round trips take the total from the return's key set below.
        if (WayStore.way == Way.ONE_WAY) {
            totalPriceAmount = selectedDeparture?.amount?.toLong()!!
        } else if (TripStore.trip == Trip.DOMESTIC && WayStore.way == Way.ROUND_TRIP) {
            totalPriceAmount = selectedReturn?.amount?.toLong()!! + selectedDeparture?.amount?.toLong()!!
        } else if (TripStore.trip == Trip.INTERNATIONAL && WayStore.way == Way.ROUND_TRIP && selectedReturn?.isSeparateReturn!!) {
            totalPriceAmount = selectedReturn?.amount?.toLong()!! + selectedDeparture?.amount?.toLong()!!
        } else {
            totalPriceAmount = 0L
            // The return flight's key set that matches the selected departure holds the prices
            val keySet = selectedReturn!!.keyIDSet?.find { it?.key == selectedDeparture!!.key }
            if (keySet != null) {
                selectedKeySet = keySet
                totalPriceAmount = keySet.totalFare!!
                adultAmount = keySet.adlTotalFare
                childAmount = keySet.chdTotalFare
                infantAmount = keySet.infTotalFare
            }
        }
        // position is the tapped row, so the currency comes from that row. The zero breakdowns of
        // the first branches are replaced when the matching details response arrives.
        showPriceBreakdown(position, adultAmount, childAmount, infantAmount)
        numberOfPassengersView.text = "$totalPassengers ${getString(R.string.passenger)}"
        // resultItems[position] must exist and have a currency, or this line throws.
        totalPriceAmountView.text = ValueFormatter.formatNullableAmount(totalPriceAmount, resultItems[position].currency!!)
        // The listener is set again on every call. Opening shows only the rows whose
        // selectedKeySet fare is non-zero, and closing hides every row, including the divider
        // line.
        expandLayout.setOnClickListener {
            if (!priceExpanded) {
                expandIcon.text = "y"
                if (selectedKeySet?.adlTotalFare != null && selectedKeySet?.adlTotalFare != 0L) {
                    priceOfEachView.visibility = View.VISIBLE
                    adultView.visibility = View.VISIBLE
                    adultPriceView.visibility = View.VISIBLE
                }
                if (selectedKeySet?.chdTotalFare != null && selectedKeySet?.chdTotalFare != 0L) {
                    priceOfEachView.visibility = View.VISIBLE
                    childView.visibility = View.VISIBLE
                    childPriceView.visibility = View.VISIBLE
                }
                if (selectedKeySet?.infTotalFare != null && selectedKeySet?.infTotalFare != 0L) {
                    priceOfEachView.visibility = View.VISIBLE
                    infantView.visibility = View.VISIBLE
                    infantPriceView.visibility = View.VISIBLE
                }
                priceExpanded = true
            } else {
                expandIcon.text = "w"
                priceOfEachView.visibility = View.GONE
                lineView.visibility = View.GONE
                adultView.visibility = View.GONE
                adultPriceView.visibility = View.GONE
                childView.visibility = View.GONE
                childPriceView.visibility = View.GONE
                infantView.visibility = View.GONE
                infantPriceView.visibility = View.GONE
                priceExpanded = false
            }
        }
        // The panel slides up only from GONE, so a second pick updates the numbers without
        // animating again.
        if (requireView().findViewById<ConstraintLayout>(R.id.viewFlightTotalPrice).visibility == View.GONE) {
            slideUp(requireView().findViewById<View>(R.id.viewFlightTotalPrice))
        }
    }

    private fun showPriceBreakdown(passengerType: Int, adultPrice: Long, childPrice: Long, infantPrice: Long) {
        // -1 uses the app's default currency string, and any other value uses that result row's
        // currency.
        val currency = if (passengerType != -1) resultItems[passengerType].currency!! else getString(R.string.currencyPrice)
        adultPriceView.text = ValueFormatter.formatNullableAmount(adultPrice, currency)
        childPriceView.text = ValueFormatter.formatNullableAmount(childPrice, currency)
        infantPriceView.text = ValueFormatter.formatNullableAmount(infantPrice, currency)
    }

    @OnClick
    fun btnRemoveDepartureClick() {
        val view = requireView().findViewById<ConstraintLayout>(R.id.viewFlightTotalPrice)
        // With the panel open, clearSelection(true) does the full reset and a re-query or redraw
        // first. The steps below then clear the departure again and repeat the domestic search or
        // the international redraw.
        if (view.visibility == View.VISIBLE) {
            clearSelection(true)
            view.visibility = View.GONE
        }
        selectedDeparture = null
        binding.setDepartureItem(null)
        hideDepartureContainer()
        if (TripStore.trip == Trip.DOMESTIC) {
            search(false)
        } else {
            if (TripStore.trip == Trip.INTERNATIONAL) {
                refreshResults(this, resultItems, false, false, -1, -1)
            }
        }
    }

    @OnClick
    fun btnRemoveArrivalClick() {
        val view = requireView().findViewById<ConstraintLayout>(R.id.viewFlightTotalPrice)
        if (view.visibility == View.VISIBLE) {
            // clearSelection(false) drops only the return, so the departure stays chosen.
            clearSelection(false)
            view.visibility = View.GONE
        }
        selectedReturn = null
        binding.setReturnItem(null)
        hideReturnContainer()
        if (TripStore.trip == Trip.DOMESTIC) {
            search(false)
        } else {
            if (TripStore.trip == Trip.INTERNATIONAL) {
                // An international departure must still be set here, since isSeparateTicket!!
                // throws on null. A normal departure shows its single remembered group again.
                if (!selectedDeparture?.isSeparateTicket!!) {
                    refreshResults(this, resultItems, false, true, selectedIndex, -1)
                    return
                }
            }
            if (TripStore.trip == Trip.INTERNATIONAL) {
                if (selectedDeparture?.isSeparateTicket!!) {
                    // A separate-ticket departure lists every group again under its key with the
                    // separate-ticket flag.
                    applyResults(resultItems, false, true, -1, selectedDeparture?.key!!, true)
                }
            }
        }
    }

    fun onItemSelected(selectedId: String) {}

    /** The result rows report the number of flights shown through here. */
    override fun onFailure(message: String) {
        // clearFlightCount blanks this same label, and the message is written as given.
        requireView().findViewById<TextView>(R.id.textView_number_of_flight).text = message
    }
}
