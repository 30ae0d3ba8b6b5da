/*
 * Runs the package search form on a hotel search layout: it hides the checkout fields and fills
 * the title, date range, route hint and room summary from shared state in onViewCreated. It also
 * records Package as the current home graph fragment. Click handlers forward to the room,
 * calendar, origin/destination and result destinations, passing the product and, for the calendar,
 * a range date type in a Bundle. State lives in AppState, BookingState, HomeGraphState and the
 * view model's repository, so values set elsewhere show up each time the view is created.
 */
package com.solmedor.view.fragment.pkg

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.enums.DateType
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.model.pkg.booking.BookingState
import com.solmedor.util.AppState
import com.solmedor.view.customview.CustomToolbar

class PackageFragment : BaseFragment() {
    private var tag = PackageFragment::class.java.name


    @OnClick
    fun roomOnClick() {
        // view is null before onCreateView and after onDestroyView; in that case the tap is
        // ignored instead of navigating.
        val navController = view?.let { Navigation.findNavController(it) }
        navController?.navigate(R.id.action_package_to_room, null, null)
    }

    @OnClick
    fun calenderOnClick() {
        val bundle = Bundle()
        // Both casts throw ClassCastException unless Product and DateType implement Parcelable;
        // the keys product and dateType carry a package range selection.
        bundle.putParcelable("product", Product.PACKAGE as Parcelable)
        bundle.putParcelable("dateType", DateType.RangeSelect as Parcelable)
        navigateIfDestinationExists(findNavController(), R.id.action_package_to_calender, bundle)
    }

    @OnClick
    fun wheretoOnClick() {
        val bundle = Bundle()
        bundle.putParcelable("product", Product.PACKAGE as Parcelable)
        // Unlike the automatic redirect in onViewCreated, this tap sends no navigateHome flag.
        navigateIfDestinationExists(findNavController(), R.id.action_package_to_from_to, bundle)
    }

    @OnClick
    fun toolbarBackClick() {
        findNavController().navigateUp()
    }

    @OnClick
    fun submitClick() {
        navigateIfDestinationExists(findNavController(), R.id.action_package_to_result, null)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_hotel, container, false)
        // The listener is set on the root view at inflation; the back key-down is consumed and
        // navigates up, while other keys and key-up return false.
        view.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        findNavController().navigateUp()
                        true
                    }

                    else -> {
                        false
                    }
                }
            } else {
                false
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recorded on every view creation, so coming back to this screen marks Package as current
        // again.
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.Package)
        requireView().findViewById<TextView>(R.id.textView_checkin).text = getString(R.string.departure_range)
        // Package search uses a single departure range, so the checkout label and date are hidden
        // but keep their layout space (INVISIBLE rather than GONE).
        requireView().findViewById<TextView>(R.id.textView_checkout).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.textView_checkout_date).visibility = View.INVISIBLE
        requireView().findViewById<CustomToolbar>(R.id.customToolbar)
            .findViewById<TextView>(R.id.textView_title).text =
            getString(R.string._package)
        // Joined with " - " from the two short dates held in AppState.
        requireView().findViewById<TextView>(R.id.textView_checkin_date).text =
            "${AppState.packageStartShortDate} - ${AppState.packageEndShortDate}"
        requireView().findViewById<TextView>(R.id.editText_search).hint =
            appViewModel.repository.getRouteDataTextPackage()
        // The !! throws if the fragment has no activity at this point.
        requireView().findViewById<TextView>(R.id.editText_search).setHintTextColor( activity?.resources?.getColor(R.color.colorText)!!)
        // Show the previously chosen rooms once, otherwise fall back to one room with two adults
        if (BookingState.isDataLoaded() && BookingState.hotelRooms.size > 0) {
            requireView().findViewById<TextView>(R.id.textView_room).text =
                "${BookingState.hotelRooms.size} ${getString(R.string.Room)}"
            requireView().findViewById<TextView>(R.id.textView_adult).text =
                "${BookingState.infants} ${getString(R.string.Adult)}"
            requireView().findViewById<TextView>(R.id.textView_children).text =
                "${BookingState.rooms} ${getString(R.string.Children)}"
            BookingState.adults = 0
            BookingState.children = 0
        } else {
            requireView().findViewById<TextView>(R.id.textView_room).text =
                "1 ${getString(R.string.Room)}"
            // The default writes 2 into BookingState.infants, the same field the stored-rooms
            // branch reads for the adult label.
            BookingState.infants = 2
            requireView().findViewById<TextView>(R.id.textView_adult).text =
                "${BookingState.infants} ${getString(R.string.Adult)}"
            requireView().findViewById<TextView>(R.id.textView_children).text =
                "0 ${getString(R.string.Children)}"
        }
        // Without a selected route the user is sent to the origin/destination picker first
        if (appViewModel.repository.getRouteDataValuePackage().isEmpty()) {
            val bundle = Bundle()
            bundle.putParcelable("product", Product.PACKAGE as Parcelable)
            bundle.putBoolean("navigateHome", true)
            navigateIfDestinationExists(
                findNavController(),
                R.id.action_package_to_from_to,
                bundle
            )
        }
    }
}
