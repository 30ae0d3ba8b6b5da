// What the removed kotlin-android-extensions plugin generated for this layout: a findViewById
// of each id that the app's files use.
package kotlinx.android.synthetic.main.flight_multicity.view

import android.view.View
import android.widget.TextView
import com.solmedor.R

val View.view_headerCity: TextView get() = findViewById(R.id.view_headerCity)
val View.view_fromText: TextView get() = findViewById(R.id.view_fromText)
val View.view_fromValue: TextView get() = findViewById(R.id.view_fromValue)
val View.view_toText: TextView get() = findViewById(R.id.view_toText)
val View.view_toValue: TextView get() = findViewById(R.id.view_toValue)
val View.view_removeItem: TextView get() = findViewById(R.id.view_removeItem)
val View.view_dates: View get() = findViewById(R.id.view_dates)
