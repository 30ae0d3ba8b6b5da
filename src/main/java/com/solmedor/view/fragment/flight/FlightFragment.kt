/*
 * Drives the flight search screen: it shows the stored origin and destination, lets the user pick
 * one-way, round-trip or multi-city, and passes the choice on to picker screens and the results
 * screen through navigation bundles. Route data is read from appViewModel.repository. The chosen
 * way, trip kind and pick direction are also written to the shared WayStore, TripStore and
 * FromToStore objects. onCreateView inflates the binding, then onViewCreated restores the saved
 * way, syncs the city labels and may open the city picker at once. updateWay then rebuilds the
 * way-dependent layout. Multi-city legs live in a MultiCityAdapter that setupMultiCity creates and
 * refills from the fragment arguments.
 */
package com.solmedor.view.fragment.flight

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.solmedor.R
import com.solmedor.adapter.PairCallback
import com.solmedor.flight.adapter.MultiCityAdapter
import com.solmedor.base.BaseFragment
import com.solmedor.binding.FlightSearchBinding
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.enums.DateType
import com.solmedor.data.model.enums.FromTo
import com.solmedor.data.model.enums.NavigationProduct
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.ToastType
import com.solmedor.data.model.enums.TravelerType
import com.solmedor.data.model.enums.Trip
import com.solmedor.data.model.enums.Way
import com.solmedor.data.model.flight.MultiCityItem
import com.solmedor.data.model.flight.config.FromToStore
import com.solmedor.data.model.flight.config.TravelTypeStore
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.flight.config.WayStore
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.resource.preferences.getStringOrEmpty
import com.solmedor.util.AppState

import kotlinx.android.synthetic.main.fragment_flight.*

class FlightFragment : BaseFragment() {
    // The getter asserts non-null, so the binding can only be read between onCreateView, which
    // assigns it, and onDestroyView, which clears it.
    private var binding: FlightSearchBinding? = null
        get() = field!!
    // Created only in setupMultiCity, so it can be used only once updateWay has applied the
    // multi-city way; btnSubmitFlightClick guards its access with a way check.
    private lateinit var multiCityAdapter: MultiCityAdapter

    // Assigned directly only by the restore in onViewCreated; after that, updateWay keeps it and
    // WayStore.way in step.
    private var way: Way = Way.ROUND_TRIP

    private var tag = FlightFragment::class.java.name


    @OnClick
    fun btnSubmitFlightClick() {

        // Compares the destination and origin route values; when they match, the search is refused
        // with an error toast and no navigation happens.
        if (appViewModel.repository.getRouteDataValueT() == appViewModel.repository.getRouteDataValueF()) {
            showToast(ToastType.Error, getString(R.string.origin_and_destination_cant_be_the_same))
        } else {
            val bundle = Bundle()
            // The results screen always gets the selected way; the leg list is added only for
            // multi-city, which is the only case where multiCityAdapter is sure to exist.
            bundle.putParcelable("selectedWay", this@FlightFragment.way)
            if (way == Way.MULTI_CITY) bundle.putParcelableArrayList("MultiCityItems", multiCityAdapter.items)
            navigateIfDestinationExists(
                findNavController(),
                R.id.action_flight_to_flightResult,
                bundle
            )
        }

    }

    /**
     *
     * launched when Date layout will be clicked
     */
    @OnClick
    fun datesClick() {
        val bundle = Bundle()

        bundle.putParcelable("product", Product.FLIGHT)
        bundle.putParcelable("selectedWay", way)

        // One-way and multi-city pick a single day and round trip picks a range; a way outside
        // these three leaves dateType out of the bundle.
        if (way == Way.ONE_WAY) {
            bundle.putParcelable("dateType", DateType.SingleSelect)
        } else if (way == Way.ROUND_TRIP) {
            bundle.putParcelable("dateType", DateType.RangeSelect)
        } else if (way == Way.MULTI_CITY) {

            bundle.putParcelable("dateType", DateType.SingleSelect)
        }


        navigateIfDestinationExists(
            findNavController(),
            R.id.action_flightFragment_to_calenderFragment,
            bundle
        )

    }

    /**
     * source city
     */
    @OnClick
    fun fromClick() {
        val bundle = Bundle()
        bundle.putParcelable("product", Product.FLIGHT)
        // The bundle carries no direction: the shared FromToStore.fromTo is set to Is_From before
        // navigating, and toClick uses the same picker destination with Is_To.
        FromToStore.fromTo = FromTo.Is_From

        findNavController().navigate(
            R.id.action_flightFragment_to_fromToFragment,
            bundle
        )
    }

    /**
     * destination city
     */
    @OnClick
    fun toClick() {
        val bundle = Bundle()
        bundle.putParcelable("product", Product.FLIGHT)
        FromToStore.fromTo = FromTo.Is_To
        findNavController().navigate(
            R.id.action_flightFragment_to_fromToFragment,
            bundle
        )

    }

    @OnClick
    fun travelersClick() {
        val bundle = Bundle()
        // Opens the travelers screen for flights; multicityTravelersClick opens the same
        // destination with the same arguments.
        bundle.putParcelable("travelerType", TravelerType.Flight)
        findNavController().navigate(
            R.id.action_flightFragment_to_travelersFragment,
            bundle
        )
    }

    @OnClick
    fun multicityTravelersClick() {
        val bundle = Bundle()
        bundle.putParcelable("travelerType", TravelerType.Flight)
        findNavController().navigate(
            R.id.action_flightFragment_to_travelersFragment,
            bundle
        )

        // Records MULTI_CITY by name through the repository after navigating; unlike the one-way
        // and round-trip handlers it does not call updateWay, so the way field and the layout stay
        // as they are.
        appViewModel.repository.setFlightWay(Way.MULTI_CITY.name)
    }

    /**
     * when oneWay layout clicked
     */
    @OnClick
    fun onWayClick() {

        // The date line shows only the start date, and updateWay then sets the same text again;
        // the repository call records the way by name.
        textView_selectedDate?.text = AppState.flightStartShortDate
        updateWay(Way.ONE_WAY)
        appViewModel.repository.setFlightWay(Way.ONE_WAY.name)
    }

    /**
     * when RoundTrip layout clicked
     */
    @OnClick
    fun roundTripClick() {
        // Round trip joins the start and end short dates with a dash, so start A and end B show as
        // A - B.
        textView_selectedDate?.text = AppState.flightStartShortDate + " - " + AppState.flightEndShortDate
        updateWay(Way.ROUND_TRIP)
        appViewModel.repository.setFlightWay(Way.ROUND_TRIP.name)
    }

    /**
     * whenever user clicks on iconChangeDestination or presses change the destinations city
     */
    @OnClick
    fun iconChangeDestinationClick() {

        // Swapping only changes the stored route data; updateCityViews redraws the four city
        // labels and recomputes TripStore.trip from the swapped ends.
        appViewModel.swapStoredValues()

        updateCityViews()

    }

    /**
     * go back to the previous screen
     */
    @OnClick
    fun onBackClick() {
        findNavController().navigateUp()
    }


    /**
     * event for addFlight btn click in multiCityLayout
     */
    @OnClick
    fun addFlightClick() {
        // Nothing is added when the list holds exactly two legs. Otherwise an empty MultiCityItem
        // is appended: one leg becomes two, with the new row inserted at index 1 and scrolled into
        // view. Needs setupMultiCity to have created the adapter first.
        if (multiCityAdapter.items.size == 2) {
            return
        }
        multiCityAdapter.items.add(MultiCityItem())
        multiCityAdapter.notifyItemInserted(multiCityAdapter.items.size - 1)
        recyclerView_flightMulticity.scrollToPosition(multiCityAdapter.itemCount - 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Marks Flight as the current home-graph fragment in HomeGraphState each time the view is
        // built.
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.Flight)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_flight, container, false)
        binding!!.setFlightType(TravelTypeStore.flightType)
        // The passenger label sums adults, children and infants from TravelTypeStore: 2 adults, 1
        // child and 0 infants give 3, followed by a space and the passenger string.
        binding!!.setText((TravelTypeStore.adultCount + TravelTypeStore.childCount + TravelTypeStore.infantCount).toString() + " " + getString(
            R.string.passenger
        ))

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The exact ONE_WAY or MULTI_CITY name restores that way. An empty value or any other name
        // falls back to round trip.
        way =
            if (appViewModel.repository.preferences.getStringOrEmpty("flightWay") == Way.ONE_WAY.name) Way.ONE_WAY
            else if (appViewModel.repository.preferences.getStringOrEmpty("flightWay") == Way.MULTI_CITY.name) Way.MULTI_CITY else Way.ROUND_TRIP

        // City labels and TripStore.trip are synced before the picker checks below, which test the
        // same route city texts that this shows.
        updateCityViews()


        // Persian puts the origin airport text on the right and the destination on the left, and
        // English mirrors that; any other language keeps the layout's own gravity.
        if (appViewModel.repository.getLanguage() == "fa") {

            textView_fromCityAirport.gravity = Gravity.RIGHT
            textView_fromCityAirport.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)//right

            textView_toCityAirport.gravity = Gravity.LEFT
            textView_toCityAirport.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY) //left


        }


        if (appViewModel.repository.getLanguage() == "en") {

            textView_toCityAirport.gravity = Gravity.RIGHT
            textView_toCityAirport.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)//right

            textView_fromCityAirport.gravity = Gravity.LEFT
            textView_fromCityAirport.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY) //left


        }


        val bundle = Bundle()


        bundle.putParcelable("product", Product.FLIGHT)
        // navigateHome is set to true for the automatic picker opened below; the fromClick and
        // toClick pickers do not set it.
        bundle.putBoolean("navigateHome", true)

        // At most one picker opens per pass: a missing origin city text takes priority, and the
        // destination is asked for only when the origin is present.
        if (appViewModel.repository.getRouteDataTextF().isEmpty()) {
            FromToStore.fromTo = FromTo.Is_From
            findNavController().navigate(
                R.id.action_flightFragment_to_fromToFragment,
                bundle
            )
        } else if (appViewModel.repository.getRouteDataTextT().isEmpty()) {
            FromToStore.fromTo = FromTo.Is_To
            findNavController().navigate(
                R.id.action_flightFragment_to_fromToFragment,
                bundle
            )
        }

        // Applying the restored way sets the field, WayStore.way and the way-dependent views; for
        // multi-city it also builds the leg list.
        updateWay(way)

        // A back-key down event navigates to homeGraph and is consumed; the matching up event and
        // every other key return false and are left to default handling.
        view.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // handle back button's click listener
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    findNavController().navigate(R.id.homeGraph)
                    return@setOnKeyListener true
                }
            }
            false
        }


    }

    private fun updateCityViews() {

        //Sync from airport
        var airportLabel = ""
        // Each airport line shows value / short description when the short description is not
        // blank, so value V and description D give V / D; otherwise it shows the value alone.
        if (!appViewModel.repository.getRouteDataShortDescF().isBlank()) {
            airportLabel = appViewModel.repository.getRouteDataValueF() + " / " + appViewModel.repository.getRouteDataShortDescF()
            textView_fromCityAirport.text = airportLabel

        } else
            textView_fromCityAirport.text = appViewModel.repository.getRouteDataValueF()

        //Sync from City Name
        textView_fromCity.text = appViewModel.repository.getRouteDataTextF()

        //Sync to airport
        if (!appViewModel.repository.getRouteDataShortDescT().isBlank()) {
            airportLabel = appViewModel.repository.getRouteDataValueT() + " / " + appViewModel.repository.getRouteDataShortDescT()
            textView_toCityAirport.text = airportLabel
        } else {
            textView_toCityAirport.text = appViewModel.repository.getRouteDataValueT()
        }

        //Sync to city name
        textView_toCity.text = appViewModel.repository.getRouteDataTextT()




        // The trip is DOMESTIC only when both origin and destination are domestic; one
        // non-domestic end makes the whole trip INTERNATIONAL.
        if (appViewModel.repository.isRouteDataDomF() && appViewModel.repository.isRouteDataDomT()) {
            TripStore.trip = Trip.DOMESTIC
        } else {
            TripStore.trip = Trip.INTERNATIONAL
        }

    }

    /**
     * Updates the way of travel and modifies the interfaces
     */
    private fun updateWay(way: Way) {

        // The field and WayStore.way are set before the views change, so later clicks in this
        // fragment see the new way and WayStore holds the same value.
        this.way = way

        WayStore.way = way

        when (way) {
            Way.ONE_WAY -> {



                // Each branch sets the two tab cursors, the tab colors, the traveler rows, the
                // multi-city container and the date line together. One-way and round trip differ
                // only in which tab is highlighted and in the date text.
                view_oneWayCursor.visibility = View.VISIBLE
                view_roundTripCursor.visibility = View.INVISIBLE

                textView_oneWay.setTextColor(requireContext().resources.getColor(R.color.colorText))
                textView_roundTrip.setTextColor(requireContext().resources.getColor(R.color.colorTextDisable))

                textView_travelers.visibility = View.VISIBLE
                textView_selectedTravelers_passengersNumber.visibility = View.VISIBLE
                textView_selectedTravelers.visibility = View.VISIBLE
                textView_selectedTravelers_flightType.visibility = View.VISIBLE

                containerMulticity.visibility = View.GONE



                textView_selectedDate.text = AppState.flightStartShortDate

            }
            Way.ROUND_TRIP -> {
                view_oneWayCursor.visibility = View.INVISIBLE
                view_roundTripCursor.visibility = View.VISIBLE

                textView_oneWay?.setTextColor(requireContext().resources.getColor(R.color.colorTextDisable))
                textView_roundTrip.setTextColor(requireContext().resources.getColor(R.color.colorText))

                textView_travelers.visibility = View.VISIBLE
                textView_selectedTravelers_passengersNumber.visibility = View.VISIBLE
                textView_selectedTravelers.visibility = View.VISIBLE
                textView_selectedTravelers_flightType.visibility = View.VISIBLE

                containerMulticity.visibility = View.GONE



                textView_selectedDate.text = AppState.flightStartShortDate + " - " + AppState.flightEndShortDate

            }
            // Multi-city highlights neither tab and hides the traveler rows with INVISIBLE, so
            // their space is kept; it shows the leg container and rebuilds the adapter.
            Way.MULTI_CITY -> {
                view_oneWayCursor.visibility = View.INVISIBLE
                view_roundTripCursor.visibility = View.INVISIBLE

                textView_oneWay?.setTextColor(requireContext().resources.getColor(R.color.colorTextDisable))
                textView_roundTrip?.setTextColor(requireContext().resources.getColor(R.color.colorTextDisable))

                textView_travelers.visibility = View.INVISIBLE
                textView_selectedTravelers_passengersNumber.visibility = View.INVISIBLE
                textView_selectedTravelers.visibility = View.INVISIBLE
                textView_selectedTravelers_flightType.visibility = View.INVISIBLE

                containerMulticity.visibility = View.VISIBLE



                textView_selectedDate.text = AppState.flightStartShortDate

                // setupMultiCity runs on every switch to multi-city, so each switch replaces the
                // adapter and reloads the legs from the arguments.
                setupMultiCity()
            }
            else -> {
            }
        }


    }

    private fun setupMultiCity() {

        // A fresh adapter starts empty; its legs come only from the MultiCityItems stored in the
        // arguments below.
        multiCityAdapter = MultiCityAdapter()
        multiCityAdapter.setLanguage(appViewModel.repository.getLanguage())

        recyclerView_flightMulticity.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView_flightMulticity.adapter = multiCityAdapter

        // Each leg row reports its position and what it wants to choose. Every choice passes the
        // leg index, the multi-city way and the whole leg list, so the bundle identifies the leg
        // being edited along with all the legs.
        multiCityAdapter.setListener(object :
            PairCallback<Int, NavigationProduct>() {
            override fun onValues(position: Int, navigate: NavigationProduct) {
                val bundle = Bundle()
                bundle.putParcelable("product", Product.FLIGHT)
                bundle.putInt("MultiCityItemIndex", position)
                bundle.putParcelable("selectedWay", Way.MULTI_CITY)
                bundle.putParcelableArrayList("MultiCityItems", multiCityAdapter.items)
                when (navigate) {
                    NavigationProduct.ChooseFrom -> {
                        FromToStore.fromTo = FromTo.Is_From
                        findNavController().navigate(
                            R.id.action_flightFragment_to_fromToFragment,
                            bundle
                        )
                    }
                    NavigationProduct.ChooseDestination -> {
                        FromToStore.fromTo = FromTo.Is_To
                        findNavController().navigate(
                            R.id.action_flightFragment_to_fromToFragment,
                            bundle
                        )
                    }
                    NavigationProduct.ChooseDate -> {
                        // A leg date is always a single day, matching datesClick for multi-city.
                        bundle.putParcelable("dateType", DateType.SingleSelect)
                        findNavController().navigate(
                            R.id.action_flightFragment_to_calenderFragment,
                            bundle
                        )


                    }
                    else -> {
                    }

                }

            }
        })

        // get Multicity list
        val multiCityItems =
            arguments?.getParcelableArrayList<MultiCityItem>("MultiCityItems")
        // On first entry the arguments hold no list and the adapter stays empty; otherwise the
        // saved legs are copied in and the whole list is redrawn.
        if (multiCityItems != null) {
            multiCityAdapter.items.addAll(multiCityItems)
            multiCityAdapter.notifyDataSetChanged()
        }
        // The legs are kept in this fragment's own arguments, so they come back with its view.
        arguments = (arguments ?: Bundle()).apply { putParcelableArrayList("MultiCityItems", multiCityAdapter.items) }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the destroyed view; because the getter
        // asserts non-null, nothing may read it again until onCreateView assigns a new one.
        binding = null
    }
}
