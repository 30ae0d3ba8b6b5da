// What the removed kotlin-android-extensions plugin generated for this layout: a findViewById
// of each id that the app's files use.
package kotlinx.android.synthetic.main.fragment_train_filter

import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.view.customview.CustomToolbar

/**
 * There are eleven CheckBox getters here. Each casts the found view to CheckBox on every read, so
 * whatever the ids are named, the layout must put a CheckBox or a subclass there, or the read
 * throws ClassCastException.
 */
val Fragment.radioButton_A4Coupe: CheckBox get() = requireView().findViewById(R.id.radioButton_A4Coupe)
val Fragment.radioButton_A6Coupe: CheckBox get() = requireView().findViewById(R.id.radioButton_A6Coupe)
val Fragment.radioButton_hall4Rows: CheckBox get() = requireView().findViewById(R.id.radioButton_hall4Rows)
/**
 * Typed as RecyclerView so callers can attach the companies adapter without casting.
 */
val Fragment.recyclerView_railwayCompanies: RecyclerView get() = requireView().findViewById(R.id.recyclerView_railwayCompanies)
/**
 * Returns the app's CustomToolbar class, so its own members are reachable without a cast; the
 * lookup still runs on requireView() each time.
 */
val Fragment.customToolbar: CustomToolbar get() = requireView().findViewById(R.id.customToolbar)
/**
 * Four departure slots followed by four arrival slots. Each is its own CheckBox with its own
 * checked state.
 */
val Fragment.radioButton_departure_morning: CheckBox get() = requireView().findViewById(R.id.radioButton_departure_morning)
val Fragment.radioButton_departure_noon: CheckBox get() = requireView().findViewById(R.id.radioButton_departure_noon)
val Fragment.radioButton_departure_afternoon: CheckBox get() = requireView().findViewById(R.id.radioButton_departure_afternoon)
val Fragment.radioButton_departure_night: CheckBox get() = requireView().findViewById(R.id.radioButton_departure_night)
val Fragment.radioButton_arrival_morning: CheckBox get() = requireView().findViewById(R.id.radioButton_arrival_morning)
val Fragment.radioButton_arrival_noon: CheckBox get() = requireView().findViewById(R.id.radioButton_arrival_noon)
val Fragment.radioButton_arrival_afternoon: CheckBox get() = requireView().findViewById(R.id.radioButton_arrival_afternoon)
val Fragment.radioButton_arrival_night: CheckBox get() = requireView().findViewById(R.id.radioButton_arrival_night)
