// What the removed kotlin-android-extensions plugin generated for this layout: a findViewById
// of each id that the app's files use (HotelFilterFragment only sets click listeners and
// visibility on them).
package kotlinx.android.synthetic.main.fragment_hotel_filter

import android.view.View
import androidx.fragment.app.Fragment
import com.solmedor.R

/**
 * Every getter in this file is typed as plain View. Checkboxes and rating labels therefore expose
 * no checked state or text without a cast, and each read repeats the lookup on requireView().
 */
val Fragment.containerPropertyType: View get() = requireView().findViewById(R.id.containerPropertyType)
val Fragment.containerChains: View get() = requireView().findViewById(R.id.containerChains)
val Fragment.containerLocation: View get() = requireView().findViewById(R.id.containerLocation)
val Fragment.line14: View get() = requireView().findViewById(R.id.line14)
val Fragment.line15: View get() = requireView().findViewById(R.id.line15)
val Fragment.line16: View get() = requireView().findViewById(R.id.line16)
/**
 * Price checkboxes are numbered 1 to 5 in their ids. The declared type is non-null, so an id
 * missing from the layout fails when the getter is read, not later.
 */
val Fragment.checkbox_price1: View get() = requireView().findViewById(R.id.checkbox_price1)
val Fragment.checkbox_price2: View get() = requireView().findViewById(R.id.checkbox_price2)
val Fragment.checkbox_price3: View get() = requireView().findViewById(R.id.checkbox_price3)
val Fragment.checkbox_price4: View get() = requireView().findViewById(R.id.checkbox_price4)
val Fragment.checkbox_price5: View get() = requireView().findViewById(R.id.checkbox_price5)
/**
 * Star containers one to five; the property names and ids must be spelt exactly as the layout
 * declares them, forthStar included.
 */
val Fragment.container_oneStar: View get() = requireView().findViewById(R.id.container_oneStar)
val Fragment.container_twoStar: View get() = requireView().findViewById(R.id.container_twoStar)
val Fragment.container_threeStar: View get() = requireView().findViewById(R.id.container_threeStar)
val Fragment.container_forthStar: View get() = requireView().findViewById(R.id.container_forthStar)
val Fragment.container_fifthStar: View get() = requireView().findViewById(R.id.container_fifthStar)
/**
 * The five rating labels are typed View, not TextView, so their text cannot be set through these
 * getters without a cast.
 */
val Fragment.textView_poor: View get() = requireView().findViewById(R.id.textView_poor)
val Fragment.textView_fair: View get() = requireView().findViewById(R.id.textView_fair)
val Fragment.textView_good: View get() = requireView().findViewById(R.id.textView_good)
val Fragment.textView_veryGood: View get() = requireView().findViewById(R.id.textView_veryGood)
val Fragment.textView_excelent: View get() = requireView().findViewById(R.id.textView_excelent)
/**
 * These last two checkboxes are plain View as well, so their checked state cannot be read through
 * them.
 */
val Fragment.checkbox_bestDeals: View get() = requireView().findViewById(R.id.checkbox_bestDeals)
val Fragment.checkbox_bestSeller: View get() = requireView().findViewById(R.id.checkbox_bestSeller)
