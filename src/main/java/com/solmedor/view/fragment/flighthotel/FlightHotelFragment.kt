/*
 * Drives the combined flight-and-hotel search screen. It fills a data-bound layout from three
 * sources: the route data in appViewModel's repository, the room and passenger counts in
 * FlightHotelDataStore, and the dates in AppState. Each tap is sent to a navigation action with a
 * Bundle tagged Product.FLIGHT_HOTEL. Pickers learn which end of the route they edit from the
 * shared FromToStore.fromTo, and the search writes TripStore.trip, so these globals must be set
 * before navigating. The hotel checkbox state lives in hotelChecked, which onViewCreated restores
 * and toggleDatesShadow flips together with the dates_shadow panel; onViewCreated also opens the
 * origin or destination picker while either route value is empty.
 */
package com.solmedor.view.fragment.flighthotel

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.binding.FlightHotelSearchBinding
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.enums.DateType
import com.solmedor.data.model.enums.FromTo
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.ToastType
import com.solmedor.data.model.enums.Trip
import com.solmedor.data.model.enums.Way
import com.solmedor.data.model.flight.config.FromToStore
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.flighthotel.session.FlightHotelDataStore
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.util.AppState
import com.google.android.material.checkbox.MaterialCheckBox

class FlightHotelFragment : BaseFragment() {

    // Variables
    private var tag: String = "javaClass"

    /**
     * Held on the fragment instance rather than on the view, so it outlives a destroyed and
     * recreated view. onViewCreated reads it to re-check the checkbox and show dates_shadow, and
     * toggleDatesShadow keeps it in step with each tap.
     */
    private var hotelChecked: Boolean = false

    // Data Binding
    private lateinit var binding: FlightHotelSearchBinding

    // Click listeners
    @Suppress("unused")
    @OnClick(R.id.toolbar_backButton)
    fun toolbarBackClick() {
        findNavController().navigateUp()
    }

    @OnClick(R.id.dates)
    fun datesClick() {
        // Requests a range selection in round-trip mode; unlike checkInClick it adds selectedWay
        // and sends no "Back" marker.
        val arguments = Bundle()
        arguments.putParcelable("dateType", DateType.RangeSelect)
        arguments.putParcelable("product", Product.FLIGHT_HOTEL)
        arguments.putParcelable("selectedWay", Way.ROUND_TRIP)
        val calendar = R.id.action_flightHotel_to_calender
        navigateIfDestinationExists(findNavController(), calendar, arguments)
    }

    @OnClick(R.id.from)
    fun fromClick() {
        val arguments = Bundle()
        arguments.putParcelable("product", Product.FLIGHT_HOTEL)
        // FromToStore.fromTo is a shared global read outside this fragment, so it is written
        // before navigating; fromClick and toClick differ only in the value stored here.
        FromToStore.fromTo = FromTo.Is_From

        navigateIfDestinationExists(
            findNavController(),
            R.id.action_flightHotel_to_fromTo,
            arguments
        )
    }

    @OnClick(R.id.to)
    fun toClick() {
        val arguments = Bundle()
        arguments.putParcelable("product", Product.FLIGHT_HOTEL)
        FromToStore.fromTo = FromTo.Is_To
        navigateIfDestinationExists(
            findNavController(),
            R.id.action_flightHotel_to_fromTo,
            arguments
        )
    }

    @Suppress("unused")
    @OnClick(R.id.btn_submit_flight)
    fun btnSubmitFlightClick() {
        // Compares the display texts of both route ends, not their values; when they match, an
        // error toast is shown and no navigation happens.
        if (appViewModel.repository.getRouteDataTextT() == appViewModel.repository.getRouteDataTextF()) {
            showToast(
                ToastType.Error,
                getString(R.string.origin_and_destination_cant_be_the_same)
            )
        } else {
            val arguments = Bundle()
            arguments.putParcelable("product", Product.FLIGHT_HOTEL)
            // The "tripTypeFlightHotel" preference picks the trip kind: true stores Trip.DOMESTIC,
            // false stores Trip.INTERNATIONAL, and TripStore.trip is set before the result screen
            // is opened.
            if (appViewModel.repository.preferences.getBoolean("tripTypeFlightHotel")) {

                TripStore.trip = Trip.DOMESTIC

            } else {
                TripStore.trip = Trip.INTERNATIONAL

            }
            navigateIfDestinationExists(
                findNavController(),
                R.id.action_flightHotel_to_result,
                arguments
            )
        }
    }

    @OnClick(R.id.check_in)
    fun checkInClick() {
        val bundle = Bundle()
        bundle.putParcelable("product", Product.FLIGHT_HOTEL)
        bundle.putParcelable("dateType", DateType.RangeSelect)
        // This "Back" marker is the same string onViewCreated checks when deciding to force the
        // hotel checkbox on.
        bundle.putString("Back", "FlightHotelChangedHotel")
        navigateIfDestinationExists(
            findNavController(),
            R.id.action_flightHotel_to_calender,
            bundle
        )
    }

    @OnClick(R.id.iconChangeDestination)
    fun iconChangeDestinationClick() {

        // After swapStoredValues, both route ends are read back from the repository, so every
        // bound field is refreshed from the swapped state; the rendering below repeats the one in
        // onCreateView.
        appViewModel.swapStoredValues()
        binding.setInfoText(appViewModel.repository.getRouteDataValueF())
        binding.setSubtitle(appViewModel.repository.getRouteDataValueT())
        // The short description is appended after " / " only when it is not blank; otherwise the
        // plain text is shown alone.
        if (appViewModel.repository.getRouteDataShortDescF().isNotBlank())
            binding.setDestinationText(appViewModel.repository.getRouteDataTextF() + " / " + appViewModel.repository.getRouteDataShortDescF())
        else
            binding.setDestinationText(appViewModel.repository.getRouteDataTextF())
        if (appViewModel.repository.getRouteDataShortDescT().isNotBlank())
            binding.setDepartureLabel(appViewModel.repository.getRouteDataTextT() + " / " + appViewModel.repository.getRouteDataShortDescT())
        else
            binding.setDepartureLabel(appViewModel.repository.getRouteDataTextT())
        // Besides relabeling, this block writes to FlightHotelDataStore, clearing the pending
        // counts or resetting the adult count to 2, so swapping the route has the same side
        // effects as creating the view.
        if (FlightHotelDataStore.isFlagged) {
            if (FlightHotelDataStore.getRooms().size > 0) {
                binding.setPassengerText(
                    FlightHotelDataStore.getRooms().size.toString() + " " + getString(R.string.Room))
                binding.setDateText(
                    FlightHotelDataStore.getAdultCount()
                        .toString() + " " + getString(R.string.Adult))
                binding.setCheckOutText(
                    FlightHotelDataStore.getChildCount()
                        .toString() + " " + getString(R.string.Children))
                FlightHotelDataStore.setPendingAdultCount(0)
                FlightHotelDataStore.setPendingChildCount(0)
            } else {
                binding.setPassengerText(
                    "1 " + getString(R.string.Room))
                FlightHotelDataStore.setAdultCount(2)
                binding.setDateText(
                    FlightHotelDataStore.getAdultCount()
                        .toString() + " " + getString(R.string.Adult))
                binding.setCheckOutText(
                    "0 " + getString(R.string.Children))
            }

        } else {
            binding.setPassengerText(
                "1 " + getString(R.string.Room))
            FlightHotelDataStore.setAdultCount(2)
            binding.setDateText(
                FlightHotelDataStore.getAdultCount()
                    .toString() + " " + getString(R.string.Adult))
            binding.setCheckOutText(
                "0 " + getString(R.string.Children))
        }
    }

    @Suppress("unused")
    @OnClick(R.id.travelers)
    fun travelersOnClick() {
        // Given no Bundle; this screen takes room and passenger figures only from
        // FlightHotelDataStore.
        navigateIfDestinationExists(findNavController(), R.id.action_flightHotel_to_room, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment returns binding.root and the
        // framework attaches it.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_flight_hotel,
                container,
                false
            )
        binding.setInfoText(appViewModel.repository.getRouteDataValueF())
        binding.setSubtitle(appViewModel.repository.getRouteDataValueT())
        if (appViewModel.repository.getRouteDataShortDescF().isNotBlank())
            binding.setDestinationText(appViewModel.repository.getRouteDataTextF() + " / " + appViewModel.repository.getRouteDataShortDescF())
        else
            binding.setDestinationText(appViewModel.repository.getRouteDataTextF())
        if (appViewModel.repository.getRouteDataShortDescT().isNotBlank())
            binding.setDepartureLabel(appViewModel.repository.getRouteDataTextT() + " / " + appViewModel.repository.getRouteDataShortDescT())
        else
            binding.setDepartureLabel(appViewModel.repository.getRouteDataTextT())
        // Stored counts are shown only when isFlagged is set and at least one room exists. For
        // example, 2 rooms, 3 adults and 1 child show "2 ", "3 " and "1 " before the Room, Adult
        // and Children strings. Both pending counts are then set to 0.
        if (FlightHotelDataStore.isFlagged) {
            if (FlightHotelDataStore.getRooms().size > 0) {

                binding.setPassengerText(
                    FlightHotelDataStore.getRooms().size.toString() + " " + getString(
                        R.string.Room
                    ))
                binding.setDateText(
                    FlightHotelDataStore.getAdultCount()
                        .toString() + " " + getString(R.string.Adult))
                binding.setCheckOutText(
                    FlightHotelDataStore.getChildCount()
                        .toString() + " " + getString(R.string.Children))
                FlightHotelDataStore.setPendingAdultCount(0)
                FlightHotelDataStore.setPendingChildCount(0)
            } else {
                // With no stored rooms, and likewise in the outer else, the screen falls back to 1
                // room, 2 adults and 0 children. The adult count of 2 is written into
                // FlightHotelDataStore, not only displayed.
                binding.setPassengerText(
                    "1 " + getString(R.string.Room))
                FlightHotelDataStore.setAdultCount(2)
                binding.setDateText(
                    FlightHotelDataStore.getAdultCount()
                        .toString() + " " + getString(R.string.Adult))
                binding.setCheckOutText(
                    "0 " + getString(R.string.Children))
            }

        } else {
            binding.setPassengerText(
                "1 " + getString(R.string.Room))
            FlightHotelDataStore.setAdultCount(2)
            binding.setDateText(
                FlightHotelDataStore.getAdultCount()
                    .toString() + " " + getString(R.string.Adult))
            binding.setCheckOutText(
                "0 " + getString(R.string.Children))
        }

        binding.setFlightType(FlightHotelDataStore.getInfoText())
        // The same AppState dates feed three fields: the combined "start - end" text, and the
        // start and end dates on their own.
        binding.setOriginCity(AppState.flightHotelStartShortDate + " - " + AppState.flightHotelEndShortDate)
        binding.setTravelersText(AppState.flightHotelStartShortDate)
        binding.setCheckInText(AppState.flightHotelEndShortDate)


        // Records this fragment as the current one in HomeGraphState each time its view is
        // created.
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.FlightHotel)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The marker is compared case-sensitively. After the checkbox is forced on, the marker is
        // removed from the arguments, so a later view recreation with the same arguments falls to
        // the hotelChecked branch instead.
        if (arguments?.getString("Back") != null && arguments?.getString("Back").equals("FlightHotelChangedHotel", false)) {
            requireView().findViewById<MaterialCheckBox>(R.id.checkbox_need_hotel).isChecked = true
            hotelChecked = true
            arguments?.remove("Back")
            requireView().findViewById<ConstraintLayout>(R.id.dates_shadow).visibility =
                View.VISIBLE
        } else if (hotelChecked) {
            requireView().findViewById<MaterialCheckBox>(R.id.checkbox_need_hotel).isChecked = true
            requireView().findViewById<ConstraintLayout>(R.id.dates_shadow).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<MaterialCheckBox>(R.id.checkbox_need_hotel).isChecked =
                false
            requireView().findViewById<ConstraintLayout>(R.id.dates_shadow).visibility =
                View.GONE
        }

        // Alignment is set only for "fa" and "en": "fa" right-aligns the from field and
        // left-aligns the to field, "en" does the reverse, and any other language keeps the
        // layout's own gravity. TEXT_ALIGNMENT_GRAVITY makes the gravity take effect.
        if (appViewModel.repository.getLanguage() == "fa") {
            requireView().findViewById<TextView>(R.id.textView_fromCityAirport).gravity =
                Gravity.RIGHT
            requireView().findViewById<TextView>(R.id.textView_fromCityAirport).textAlignment =
                View.TEXT_ALIGNMENT_GRAVITY
            requireView().findViewById<TextView>(R.id.textView_toCityAirport).gravity =
                Gravity.LEFT
            requireView().findViewById<TextView>(R.id.textView_toCityAirport).textAlignment =
                View.TEXT_ALIGNMENT_GRAVITY

        }
        if (appViewModel.repository.getLanguage() == "en") {
            requireView().findViewById<TextView>(R.id.textView_toCityAirport).gravity =
                Gravity.RIGHT
            requireView().findViewById<TextView>(R.id.textView_toCityAirport).textAlignment =
                View.TEXT_ALIGNMENT_GRAVITY
            requireView().findViewById<TextView>(R.id.textView_fromCityAirport).gravity =
                Gravity.LEFT
            requireView().findViewById<TextView>(R.id.textView_fromCityAirport).textAlignment =
                View.TEXT_ALIGNMENT_GRAVITY


        }
        // The checkbox flips its own checked state; this listener flips hotelChecked and the
        // dates_shadow panel to match.
        requireView().findViewById<MaterialCheckBox>(R.id.checkbox_need_hotel)
            .setOnClickListener { toggleDatesShadow(this@FlightHotelFragment, it) }
        // Reacts to the back key on key down only, navigating up and consuming the event; other
        // keys and key-up events return false so they pass on.
        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            findNavController().navigateUp()
                            return true
                        }
                    }
                }
                return false
            }
        })

        // Open the origin/destination picker while either one is still missing
        val args = Bundle()
        // navigateHome is set true for these automatic openings, unlike fromClick and toClick,
        // which send only the product.
        args.putBoolean("navigateHome", true)
        args.putParcelable("product", Product.FLIGHT_HOTEL)

        // The origin is checked first. The destination picker opens only when the origin value is
        // present and the destination value is empty, so at most one navigation happens per call.
        if (appViewModel.repository.getRouteDataValueF().isEmpty()) {
            FromToStore.fromTo = FromTo.Is_From
            navigateIfDestinationExists(
                findNavController(),
                R.id.action_flightHotel_to_fromTo,
                args
            )
        } else if (appViewModel.repository.getRouteDataValueT().isEmpty()) {
            FromToStore.fromTo = FromTo.Is_To
            navigateIfDestinationExists(
                findNavController(),
                R.id.action_flightHotel_to_fromTo,
                args
            )
        }
    }

    companion object {
        /**
         * Takes the fragment explicitly, reads hotelChecked and stores the opposite value. It
         * shows dates_shadow when the flag turns true and hides it when the flag turns false, so
         * it must run exactly once per checkbox click to stay in sync with the box.
         */
        private fun toggleDatesShadow(fragment: FlightHotelFragment, view: View) {

            if (fragment.hotelChecked) {
                fragment.hotelChecked = false
                fragment.requireView().findViewById<ConstraintLayout>(R.id.dates_shadow).visibility =
                    View.GONE
            } else {
                fragment.hotelChecked = true
                fragment.requireView().findViewById<ConstraintLayout>(R.id.dates_shadow).visibility =
                    View.VISIBLE
            }
        }
    }
}
