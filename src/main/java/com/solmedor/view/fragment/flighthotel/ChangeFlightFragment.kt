/*
 * Shows alternative round-trip flights for a flight-plus-hotel package and lets the user swap the
 * package's flight before going on to review and book. onViewCreated requests the alternatives for
 * the result id from the navigation arguments. The changeFlightResult observer then builds the
 * list rows, a default filter and a "best" pair of legs taken from the package's current flights.
 * The adapter reports leg picks through onRoutesSelected and row taps through onItemClick, which
 * keep departureItem and returnItem and show their fare. filterOnClickReserveTour turns the picked
 * pair, or the best pair when none is complete, into a FlightHotelReview, while onItemSelected
 * chains load-flight, details and policy requests before handing the details back to the row.
 */
package com.solmedor.view.fragment.flighthotel

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.adapter.FlightSearchListener
import com.solmedor.adapter.FlightDetailsCallback
import com.solmedor.base.BaseFragment
import com.solmedor.binding.AbstractFlightDepartArrivalBinding
import com.solmedor.binding.ScreenBaseBinding
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.enums.FlightPolicy
import com.solmedor.data.model.enums.FlightResult
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.Way
import com.solmedor.data.model.flight.config.TravelTypeStore
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.flight.details.FlightDetailsRequest
import com.solmedor.data.model.flight.details.FlightDetailsResponse
import com.solmedor.data.model.flight.details.FlightPolicyResponse
import com.solmedor.data.model.flight.filter.FlightFiltering
import com.solmedor.data.model.flight.search.FlightResultFromToItem
import com.solmedor.data.model.flight.search.FlightResultItem
import com.solmedor.data.model.flight.search.FlightsGroupResult
import com.solmedor.data.model.flight.search.KeyIDSet
import com.solmedor.data.model.flighthotel.changeflight.ChangeFlightRequest
import com.solmedor.data.model.flighthotel.changeflight.ChangeFlightResponse
import com.solmedor.data.model.flighthotel.loadflight.LoadFlightRequest
import com.solmedor.data.model.flighthotel.loadflight.LoadFlightResponse
import com.solmedor.data.model.flighthotel.result.Flights
import com.solmedor.data.model.flighthotel.session.FlightHotelDataStore
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.model.reviewbook.FlightHotelReview
import com.solmedor.data.model.reviewbook.FlightReview
import com.solmedor.util.AppState
import com.solmedor.util.binding.ValueFormatter
import com.solmedor.util.flight.sort.FlightDefaultComparator
import com.solmedor.util.flight.sort.FlightIdComparator
import com.solmedor.util.flight.sort.FlightReverseComparator
import com.solmedor.util.flight.sort.FlightUnsortedComparator
import com.solmedor.util.flightresult.FlightResultBuilder
import com.solmedor.view.customview.CustomProgressBar
import com.solmedor.view.dialog.sort.SortDialog
import com.solmedor.view.dialog.sort.SortListener
import com.solmedor.viewmodel.ChangeFlightViewModel
import com.solmedor.viewmodel.FlightDetailsViewModel
import com.solmedor.viewmodel.LoadFlightViewModel
import com.solmedor.viewmodel.ScreenTracker
import com.solmedor.flight.adapter.FlightResultAdapter2
import java.util.ArrayList
import java.util.Collections

/**
 * All state lives in these fields and is shared between the LiveData observers, the adapter
 * callbacks and the click handlers, so each handler reads whatever the others last wrote.
 */
class
ChangeFlightFragment : BaseFragment(), FlightSearchListener, SortListener {
    // Stays null until the first changeFlightResult arrives. While null, sort and filter do
    // nothing, and onViewCreated sends the change-flight request.
    private var changeFlightResponse: ChangeFlightResponse? = null
    private lateinit var binding: ScreenBaseBinding
    private lateinit var adapter: FlightResultAdapter2
    // The package's current flights from navArgs. They are the source of the best pair and the leg
    // cards, and the back key puts them into this fragment's arguments.
    private var flights: Flights? = null
    lateinit var viewModel: ChangeFlightViewModel
    lateinit var loadFlightViewModel: LoadFlightViewModel
    lateinit var flightDetailsViewModel: FlightDetailsViewModel
    private var totalPriceVisible = false
    // Code of the last sort picked in onSortSelected, 1 to 8, or 0 before any sort. It is passed
    // to SortDialog each time the dialog opens.
    private var sortType = 0
    // flightState and policyState let the nested observers in onItemSelected call the row back
    // only once both details and policy have arrived. Both flags go back to Non after each
    // callback.
    private var flightState: FlightPolicy = FlightPolicy.Non
    private var policyState: FlightPolicy = FlightPolicy.Non
    private var flightDetailsResponse: FlightDetailsResponse? = null
    private var flightPolicyResponse: FlightPolicyResponse? = null
    // The legs the user picked through onRoutesSelected. They are cleared when a pick lands in a
    // different row, or when the back stack hands back cleanOrder = true.
    private var departureItem: FlightResultFromToItem? = null
    private var returnItem: FlightResultFromToItem? = null
    // Built from flights in the changeFlightResult observer. filterOnClickReserveTour falls back
    // to them when the user has no complete pair.
    private var bestDepartureItem: FlightResultFromToItem? = null
    private var bestReturnItem: FlightResultFromToItem? = null
    // Inflated from ViewStubs in the changeFlightResult observer. onItemClick rewrites them, so it
    // relies on that observer having run first.
    private lateinit var departureView: View
    private lateinit var arrivalView: View
    // Comes from the back stack's saved state in onViewCreated, or else is built from the
    // response's Airline and Airports filters. It is handed both to FlightResultBuilder and to the
    // filter screen.
    private var flightFiltering: FlightFiltering? = null
    private val navArgs by navArgs<FlightHotelRoomFragmentArgs>()
    // The list rows, sorted in place by onSortSelected. onRoutesSelected uses the adapter position
    // as an index into this list.
    private var flightResults = ArrayList<FlightResultItem>()
    // The resultUniqueId from navArgs. It keys the change-flight and load-flight requests and is
    // passed to the result builder.
    private var searchKey = ""
    private val logTag = ChangeFlightFragment::class.java.name

    @OnClick
    fun backOnClick() {
        findNavController().navigateUp()
    }

    @OnClick
    fun totalPriceCloseOnClick() {
        totalPriceVisible = !totalPriceVisible
    }

    // The dialog gets the current rows and sortType; the user's choice comes back through
    // onSortSelected.
    @OnClick
    fun sortOnClick() {
        if (changeFlightResponse == null)
            return
        val sort = SortDialog
        if (activity != null)
            sort.show(requireContext(), this, flightResults, sortType)
    }

    // Sends the current filter and a fixed ROUND_TRIP way to the filter screen. onViewCreated
    // later reads the "flightFilter" key from this destination's savedStateHandle.
    @OnClick
    fun filterOnClick() {
        if (changeFlightResponse == null)
            return
        val bundle = Bundle()
        bundle.putParcelable("selectedWay", Way.ROUND_TRIP)
        bundle.putParcelable("flightFilter", flightFiltering)
        findNavController().navigateIfDestinationExists(R.id.action_changeFlight_to_flight_filter, bundle)
    }

    @OnClick
    fun filterOnClickReserveTour() {
        // The work runs 300 ms later on a Handler, so the fragment may already be detached by
        // then, which the isAdded check below covers.
        Handler().postDelayed({
            // Fall back to the best offer when no complete route was picked
            if (returnItem == null || departureItem == null) {
                departureItem = bestDepartureItem
                returnItem = bestReturnItem
            }

            // A departure leg with an empty amount makes both legs take the fare of their matching
            // key pair. For example, if returnItem's keyIDSet holds key 2 with totalFare 1500 and
            // departureItem.key is 2, both amounts become "1500"; with no match they become "".
            if (departureItem != null && departureItem?.amount?.length == 0) {
                val id = findFlightId(returnItem, departureItem)
                returnItem?.amount = id
                departureItem?.amount = id
            }

            // Both FlightReview entries get the same flight type and the same start and end dates
            // from AppState; only the flight differs.
            val review = FlightHotelReview()
            review.flights = ArrayList()
            val departureFlightReview = FlightReview()
            departureFlightReview.flightType = FlightHotelDataStore.flightType()
            departureFlightReview.flight = departureItem
            departureFlightReview.dateArrival = AppState.flightHotelEndShortDate
            departureFlightReview.dateDeparture = AppState.flightHotelStartShortDate
            departureFlightReview.dateArrivalGregory = AppState.flightHotelEndDate
            departureFlightReview.dateDepartureGregory = AppState.flightHotelStartDate
            // Order matters to the review list: index 0 is the departure leg and index 1 is the
            // return leg.
            review.flights!!.add(departureFlightReview)
            val returnFlightReview = FlightReview()
            returnFlightReview.flightType = FlightHotelDataStore.flightType()
            returnFlightReview.flight = returnItem
            returnFlightReview.dateArrival = AppState.flightHotelEndShortDate
            returnFlightReview.dateDeparture = AppState.flightHotelStartShortDate
            returnFlightReview.dateArrivalGregory = AppState.flightHotelEndDate
            returnFlightReview.dateDepartureGregory = AppState.flightHotelStartDate
            review.flights!!.add(returnFlightReview)
            // The hotel review from navArgs is carried over unchanged, and its hotelId is also
            // passed to the direction.
            review.hotelReview = navArgs.hotelReview
            val direction = FlightHotelFragmentDirections.actionChangeFlightToReviewAndBook(
                TripStore.trip,
                Product.FLIGHT_HOTEL,
                review.hotelReview.hotelId,
                flightHotelReview = review,
                resultUniqueId =navArgs.resultUniqueId
            )
            // Navigates only while the fragment is added and the current destination still owns
            // the action, so a delayed run after leaving this screen does not navigate.
            if (isAdded && findNavController().currentDestination?.getAction(direction.actionId) != null)
                findNavController().navigate(direction)
        }, 300)
    }

    // Fills the header from the repository's two route texts and the footer from the adult count,
    // the room count and the start-end short dates. It then records the screen with ScreenTracker.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ScreenBaseBinding>(inflater, R.layout.fragment_change_flight, container, false)

        binding.setHeaderTitle(appViewModel.repository.getRouteDataTextF())
        binding.setHeaderSubtitle(appViewModel.repository.getRouteDataTextT())
        binding.setFooterNote(FlightHotelDataStore.getAdultCount().toString() + getString(R.string.adult))
        binding.setFooterSubtitle(FlightHotelDataStore.getRooms().size.toString())
        binding.setFooterTitle("${AppState.flightHotelStartShortDate} - ${AppState.flightHotelEndShortDate}")
        // The field set here is the binding that onViewCreated and onItemClick use later.
        this.binding = binding
        bindViews()

        ScreenTracker.track(appViewModel.repository.getRouteDataTextF(), appViewModel.repository.getRouteDataTextT(), FlightHotelDataStore.getAdultCount().toString() + getString(R.string.adult), "ChangeFlightFragment")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.FlightHotelChangeFlight)
        binding.executePendingBindings()
        ((requireView().findViewById<View>(R.id.recyclerView_changeFlight) as RecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        requireView().findViewById<RecyclerView>(R.id.recyclerView_changeFlight).let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.setHasFixedSize(true)
            // The adapter gets this fragment as its listener, so row taps, leg picks and detail
            // requests all come back to the overrides below.
            adapter = FlightResultAdapter2(FlightResult.FlightHotel, Way.ROUND_TRIP, this, Product.FLIGHT_HOTEL)
            it.adapter = adapter
        }


        // The filter result and the cleanOrder flag are read from this destination's own
        // savedStateHandle, where a screen returning here can leave them.
        val currentBackStackEntry = findNavController().currentBackStackEntry

        val flightFilter = currentBackStackEntry?.savedStateHandle?.get<FlightFiltering>("flightFilter")
        val clearData = currentBackStackEntry?.savedStateHandle?.get<Boolean>("cleanOrder")

        flightFiltering = flightFilter

        // The badge is shown only when filterCount is above 0. A non-null filter with count 0
        // leaves the badge as it is, and a null filter clears and hides it.
        if (flightFilter != null) {
            if (flightFilter.filterCount > 0) {
                requireView().findViewById<TextView>(R.id.textView_active_filter_number).text = flightFiltering?.filterCount.toString()
                requireView().findViewById<TextView>(R.id.textView_active_filter_number_circle_background).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<TextView>(R.id.textView_active_filter_number).text = ""
            requireView().findViewById<TextView>(R.id.textView_active_filter_number_circle_background).visibility = View.GONE
        }

        // With cleanOrder true, the picked legs are dropped, so reserving falls back to the best
        // pair.
        if (clearData == true) {
            departureItem = null
            returnItem = null
        }

        // On back-key ACTION_DOWN, "Back" and the current flights go into this fragment's
        // arguments before navigating up, and the event is consumed. When arguments is null, the
        // puts are skipped; all other key events pass through.
        view.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                arguments?.putString("Back", "FlightHotelChangeFlight")
                arguments?.putParcelable("flights", flights)
                findNavController().navigateUp()
                true
            } else {
                false
            }
        })
        // Both values are read from navArgs every time the view is created.
        flights = navArgs.flights
        searchKey = navArgs.resultUniqueId
        if (changeFlightResponse == null) {
            val req = ChangeFlightRequest()
            req.resultUniqueId = searchKey
            viewModel.fetchChangeFlight(req)
        }


        // Handles each change-flight response: it builds the rows, sets the default filter if
        // needed, sets up the best pair and leg cards, and updates the count. A response with null
        // data changes nothing on screen.
        viewModel.changeFlightResult.observe(viewLifecycleOwner) { result ->
            changeFlightResponse = result
            if (result?.data != null) {
                if (changeFlightResponse?.data?.flightsGroup != null && changeFlightResponse?.data?.flightsGroup!!.isNotEmpty()) {
                    val res = FlightsGroupResult()
                    // Null groups are dropped, and oneWay = false marks the groups as round trip
                    // for the builder.
                    res.flightsGroup = changeFlightResponse?.data?.flightsGroup?.filterNotNull()
                    res.oneWay = false

                    if (res.flightsGroup != null && res.flightsGroup!!.isNotEmpty()) {
                        val builder = FlightResultBuilder(
                            appViewModel.repository.getLanguage(),
                            currencyLabel,
                            FlightResult.FlightHotel
                        )
                        // The rows are built with the current flightFiltering applied and with
                        // both domestic flags false.
                        flightResults = builder.buildResults(
                            res,
                            changeFlightResponse?.data?.resultFilter?.filterNotNull(),
                            searchKey,
                            false,
                            flights,
                            flightFiltering, domestic = false, isArrivalDomestic = false
                        )

                        // A default filter is built only when none came back from the filter
                        // screen. It takes the resultFilters of the entries named "Airline" and
                        // "Airports", and a later entry with the same name overwrites an earlier
                        // one.
                        if (flightFiltering == null) {
                            flightFiltering = FlightFiltering()
                            if (changeFlightResponse?.data?.resultFilter != null) {
                                for (i in 0..changeFlightResponse?.data?.resultFilter!!.size - 1) {
                                    if (changeFlightResponse?.data?.resultFilter!![i]?.name == "Airline")
                                        flightFiltering?.airlines = changeFlightResponse?.data?.resultFilter!![i]?.resultFilters!!
                                    else if (changeFlightResponse?.data?.resultFilter!![i]?.name == "Airports")
                                        flightFiltering?.airports = changeFlightResponse?.data?.resultFilter!![i]?.resultFilters!!
                                }
                            }

                        }
                        // The rows reach the adapter 500 ms later, after the leg cards and price
                        // below are already filled.
                        Handler().postDelayed({
                            adapter.setItems(flightResults, false)
                        }, 500)

                        Log.e(logTag, "showBestSelectedFlight: $flights")
                        // Leg 0 of the package flights is shown as departure and leg 1 as return.
                        val departure = flights?.flightList?.get(0)
                        val arrival = flights?.flightList?.get(1)

                        flights?.let {
                            // One KeyIDSet, with key 0 and the package's flightID and amount, is
                            // shared by both best items. Their amount is set from flights.amount
                            // here.
                            val ki = KeyIDSet().apply {
                                key = 0
                                value = it.flightID
                                totalFare = it.amount
                            }
                            bestDepartureItem = FlightResultFromToItem().apply {
                                keyIDSet = listOf(ki)
                                amount = it.amount.toString()
                                guid = it.flightID
                                airlineImage = it.flightList?.get(0)?.airlineCode
                                destinationTime = it.flightList?.get(0)?.arrivalTime!!
                                originTime = it.flightList?.get(0)?.departureTime!!
                                fromLocation = it.flightList?.get(0)?.departureAirport
                                toLocation = it.flightList?.get(0)?.arrivalAirport
                            }

                            bestReturnItem = FlightResultFromToItem().apply {
                                keyIDSet = listOf(ki)
                                amount = it.amount.toString()
                                guid = it.flightID
                                airlineImage = it.flightList?.get(1)?.airlineCode
                                destinationTime = it.flightList?.get(1)?.arrivalTime!!
                                originTime = it.flightList?.get(1)?.departureTime!!
                                fromLocation = it.flightList?.get(1)?.departureAirport
                                toLocation = it.flightList?.get(1)?.arrivalAirport

                            }
                        }
                        Log.w(logTag, "bestSelectedTicketFlightUpdateUi: $departure ")
                        Log.w(logTag, "bestSelectedTicketFlightUpdateUi: $arrival ")
                        // The two stubs become the leg cards that onItemClick later rewrites with
                        // the picked legs.
                        departureView = requireView().findViewById<ViewStub>(R.id.itemFlightDepart).inflate()
                        arrivalView = requireView().findViewById<ViewStub>(R.id.itemFlightArrival).inflate()

                        departureView.apply {
                            findViewById<TextView>(R.id.textViewDepartureTime).text = departure?.departureTime
                            findViewById<TextView>(R.id.textViewArrivalTime).text = departure?.arrivalTime
                            findViewById<TextView>(R.id.textViewDepartureAirport).text = departure?.departureAirport
                            findViewById<TextView>(R.id.textViewArrivalAirport).text = departure?.arrivalAirport
                        }
                        arrivalView.apply {
                            findViewById<TextView>(R.id.textViewDepartureTime).text = arrival?.departureTime
                            findViewById<TextView>(R.id.textViewArrivalTime).text = arrival?.arrivalTime
                            findViewById<TextView>(R.id.textViewDepartureAirport).text = arrival?.departureAirport
                            findViewById<TextView>(R.id.textViewArrivalAirport).text = arrival?.arrivalAirport
                        }

                        // The best price is the package amount, formatted with formatLongAmount
                        // and the currencyPrice label. Both best-flight containers are then made
                        // visible.
                        requireView().findViewById<TextView>(R.id.textView_bestSelectedPrice).text = ValueFormatter.formatLongAmount(flights?.amount, context?.resources?.getString(R.string.currencyPrice)!!)
                        requireView().findViewById<LinearLayout>(R.id.containerBestChoosenFlight).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.containerBestFlightPrice).visibility = View.VISIBLE
                    } else {
                        // Reached when every group in the response was null: the list is hidden,
                        // but the best-pair section is not set up.
                        requireView().findViewById<RecyclerView>(R.id.recyclerView_changeFlight)?.visibility = View.GONE
                    }
                } else
                    requireView().findViewById<View>(R.id.no_result).visibility = View.VISIBLE

                // The count shows flightResults as it stands, so when the response has no groups
                // it still shows the rows from any earlier response.
                requireView().findViewById<TextView>(R.id.textViewFlightsCount).text =
                    flightResults.size.toString() + " " + requireContext().resources.getString(R.string.flight_found)
            }

        }

        // Any apiResult emission shows the no-result view, whatever its value.
        viewModel.apiResult.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.no_result).visibility = View.VISIBLE
        }

        // The loading flag starts or finishes the progress bar.
        viewModel.loading.observe(viewLifecycleOwner) { isVisible ->

            requireView().findViewById<CustomProgressBar>(R.id.progressBar_loading_change_flight).let {
                if (isVisible) it.start() else it.finish()
            }
        }

    }

    // With both legs picked, the leg cards show the picked legs, using timeStart as the departure
    // time. Otherwise an error asks the user to pick both legs, unless the adapter's intlBinding
    // is null, in which case nothing happens.
    override fun onItemClick(binding: AbstractFlightDepartArrivalBinding, position: Int) {
        if (departureItem != null && returnItem != null) {

            departureView.apply {
                findViewById<TextView>(R.id.textViewDepartureTime).text = departureItem!!.timeStart
                findViewById<TextView>(R.id.textViewArrivalTime).text = departureItem!!.destinationTime
                findViewById<TextView>(R.id.textViewDepartureAirport).text = departureItem!!.fromLocation
                findViewById<TextView>(R.id.textViewArrivalAirport).text = departureItem!!.toLocation
            }
            arrivalView.apply {
                findViewById<TextView>(R.id.textViewDepartureTime).text = returnItem!!.timeStart
                findViewById<TextView>(R.id.textViewArrivalTime).text = returnItem!!.destinationTime
                findViewById<TextView>(R.id.textViewDepartureAirport).text = returnItem!!.fromLocation
                findViewById<TextView>(R.id.textViewArrivalAirport).text = returnItem!!.toLocation
            }

            // The shown price is the fare of the chosen key pair, with the currencyPrice label.
            requireView().findViewById<TextView>(R.id.textView_bestSelectedPrice).text = ValueFormatter.formatAmountString(findFlightId(returnItem, departureItem), context?.resources?.getString(R.string.currencyPrice)!!)
        } else {
            if (adapter.intlBinding == null)
                return
            binding.textViewError.visibility = View.VISIBLE
            binding.textViewError.text = adapter.context?.getString(R.string.error_msg_select_flight_u_want_with_return)
        }
    }

    override fun onRoutesSelected(item: FlightResultFromToItem, position: Int, returnItemEx: FlightResultFromToItem, tripStoreType: TripStore) {
        // A pair is only ever kept from one row. The first pick just records the position, while a
        // pick in a different row clears both legs first. For example, a departure picked in row 2
        // and then a return in row 5 leaves only the return set.
        if (selectedPosition != position)
            if (selectedPosition == -1) {
                selectedPosition = position
            } else {
                selectedPosition = position
                departureItem = null
                returnItem = null
            }

        // isDeparture on the picked item decides which leg it fills; a second pick of the same leg
        // replaces the first.
        if (returnItemEx.isDeparture)
            departureItem = returnItemEx
        else
            returnItem = returnItemEx

        if (returnItem != null && departureItem != null) {
            // Once both legs are set, the row's amountSum holds the fare of their matching key pair,
            // and the whole list is redrawn.
            flightResults[position].amountSum = findFlightId(returnItem, departureItem)
            // The whole list is redrawn, not just the one row.
            adapter.notifyDataSetChanged()
        }
    }

    // Each id sets a sortType and sorts flightResults in place, with reverseOrder giving the
    // descending form of the same comparator. An unmatched id leaves the order alone, but the
    // adapter still gets the list again.
    override fun onSortSelected(id: Int) {
        when (id) {
            2131362890 -> {
                sortType = 5
                flightResults.sortWith(FlightUnsortedComparator())
            }
            2131362891 -> {
                sortType = 6
                flightResults.sortWith(Collections.reverseOrder(FlightUnsortedComparator()))
            }
            2131362896 -> {
                sortType = 3
                flightResults.sortWith(FlightReverseComparator())
            }
            2131362897 -> {
                sortType = 4
                flightResults.sortWith(Collections.reverseOrder(FlightReverseComparator()))
            }
            2131362915 -> {
                sortType = 2
                // The id-based sorts are skipped on an empty list.
                if (flightResults.size > 0)
                    flightResults.sortWith(Collections.reverseOrder(FlightIdComparator()))
            }
            2131362916 -> {
                sortType = 1
                if (flightResults.size > 0)
                    flightResults.sortWith(FlightIdComparator())
            }
            2131362926 -> {
                sortType = 8
                flightResults.sortWith(Collections.reverseOrder(FlightDefaultComparator()))
            }
            2131362927 -> {
                sortType = 7
                flightResults.sortWith(FlightDefaultComparator())
            }
        }

        adapter.setItems(flightResults, false)
    }

    override fun onFailure(message: String) {

    }

    // Index of the row holding the current picks, or -1 before any pick.
    private var selectedPosition = -1
    // Chains three requests: load-flight, then flight details, then policy. Observers are removed
    // and added again at each step so a new selection does not stack another flight or policy
    // observer.
    override fun onItemSelected(item: FlightResultFromToItem, callback: FlightDetailsCallback) {
        val request = LoadFlightRequest()
        request.flightId = item.guid
        request.resultUniqueId = searchKey
        loadFlightViewModel.fetchLoadFlight(request)
        loadFlightViewModel.flight.removeObservers(viewLifecycleOwner)
        loadFlightViewModel.flight.observe(viewLifecycleOwner) { result: LoadFlightResponse ->
            val req = FlightDetailsRequest()
            req.flightGUID = item.guid
            // The details request takes resultUniqueID from the first row of flightResults,
            // whichever row was tapped.
            req.resultUniqID = flightResults[0].resultUniqueID
            flightDetailsViewModel.fetchFlightDetails(req)
            flightDetailsViewModel.getDetails().observe(viewLifecycleOwner) { al: FlightDetailsResponse? ->
                flightState = FlightPolicy.FligthTrue
                policyState = FlightPolicy.Non
                flightDetailsResponse = al
                flightDetailsViewModel.getPolicy().removeObservers(viewLifecycleOwner)
                flightDetailsViewModel.getPolicy().observe(viewLifecycleOwner) { pl ->
                    policyState = FlightPolicy.PolicyTrue
                    flightPolicyResponse = pl
                    if (flightState == FlightPolicy.FligthTrue && policyState == FlightPolicy.PolicyTrue) {
                        // The price is totalFare times the count of all travelers in
                        // TravelTypeStore. For example, a totalFare of 2000 with 2 adults, 1 child
                        // and 0 infants gives 6000 before formatPrice.
                        val travelerCount: Int = TravelTypeStore.adultCount + TravelTypeStore.childCount + TravelTypeStore.infantCount
                        val priceString: String? = al?.data?.totalFare
                            ?.let { it?.times(travelerCount) }
                            ?.let { formatPrice(it) }

                        // Both flags are reset before the callback, so the next pair of emissions
                        // has to arrive again before it fires.
                        flightState = FlightPolicy.Non
                        policyState = FlightPolicy.Non

                        // The details response, the policy and the price string must all be non-null at this
                        // point.
                        callback.onDetailsLoaded(al!!, pl!!, priceString!!)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Searches item's keyIDSet for the first entry whose key equals item2's key and returns
         * that entry's totalFare as text. For example, entries (1, 900) and (3, 1200) with
         * item2.key = 3 give "1200". It returns "" when item or its keyIDSet is null or no key
         * matches, and item2 must be non-null whenever item has a keyIDSet. Callers pass the
         * return leg first.
         */
        private fun findFlightId(item: FlightResultFromToItem?, item2: FlightResultFromToItem?): String {
            var id = ""
            if (item?.keyIDSet == null)
                return id
            for (item1 in item?.keyIDSet!!) {
                if (item1?.key == item2!!.key) {
                    id = item1?.totalFare!!.toString()
                    break
                }
            }

            return id
        }
    }
}
