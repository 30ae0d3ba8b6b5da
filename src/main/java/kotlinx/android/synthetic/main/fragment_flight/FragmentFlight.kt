// What the removed kotlin-android-extensions plugin generated for this layout: a findViewById
// of each id that the app's files use.
package kotlinx.android.synthetic.main.fragment_flight

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R

/**
 * Every getter here runs requireView().findViewById on each read and caches nothing. Reading one
 * before the fragment's view exists, or after it is destroyed, throws IllegalStateException from
 * requireView.
 */
val Fragment.textView_fromCity: TextView get() = requireView().findViewById(R.id.textView_fromCity)
val Fragment.textView_fromCityAirport: TextView get() = requireView().findViewById(R.id.textView_fromCityAirport)
val Fragment.textView_oneWay: TextView get() = requireView().findViewById(R.id.textView_oneWay)
val Fragment.textView_roundTrip: TextView get() = requireView().findViewById(R.id.textView_roundTrip)
val Fragment.textView_selectedDate: TextView get() = requireView().findViewById(R.id.textView_selectedDate)
val Fragment.textView_selectedTravelers: TextView get() = requireView().findViewById(R.id.textView_selectedTravelers)
/**
 * These two ids are separate TextViews from textView_selectedTravelers and are looked up on their
 * own.
 */
val Fragment.textView_selectedTravelers_flightType: TextView get() = requireView().findViewById(R.id.textView_selectedTravelers_flightType)
val Fragment.textView_selectedTravelers_passengersNumber: TextView get() = requireView().findViewById(R.id.textView_selectedTravelers_passengersNumber)
val Fragment.textView_toCity: TextView get() = requireView().findViewById(R.id.textView_toCity)
val Fragment.textView_toCityAirport: TextView get() = requireView().findViewById(R.id.textView_toCityAirport)
val Fragment.textView_travelers: TextView get() = requireView().findViewById(R.id.textView_travelers)
/**
 * The cursor views are typed only as View, so through these getters callers can change visibility
 * or layout but not text.
 */
val Fragment.view_oneWayCursor: View get() = requireView().findViewById(R.id.view_oneWayCursor)
val Fragment.view_roundTripCursor: View get() = requireView().findViewById(R.id.view_roundTripCursor)
val Fragment.containerMulticity: View get() = requireView().findViewById(R.id.containerMulticity)
/**
 * Typed as RecyclerView, so callers can set an adapter directly. A view of another class under
 * this id fails the cast when read.
 */
val Fragment.recyclerView_flightMulticity: RecyclerView get() = requireView().findViewById(R.id.recyclerView_flightMulticity)
