// What the removed kotlin-android-extensions plugin generated for this layout: a findViewById
// of each id that the app's files use.
package kotlinx.android.synthetic.main.custom_searchbar.view

import android.view.View
import com.solmedor.R

val View.editText_search: android.widget.EditText get() = findViewById(R.id.editText_search)
