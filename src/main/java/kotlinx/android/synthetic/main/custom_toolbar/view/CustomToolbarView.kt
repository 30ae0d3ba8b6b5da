// What the removed kotlin-android-extensions plugin generated for this layout: a findViewById
// of each id that the app's files use.
package kotlinx.android.synthetic.main.custom_toolbar.view

import android.view.View
import com.solmedor.R

val View.textView_title: android.widget.TextView get() = findViewById(R.id.textView_title)
val View.textView_action: android.widget.TextView get() = findViewById(R.id.textView_action)
val View.textView_back: android.widget.TextView get() = findViewById(R.id.textView_back)
val View.textView_clear_all: android.widget.TextView get() = findViewById(R.id.textView_clear_all)
val View.coordinatorLayout_root: android.view.View get() = findViewById(R.id.coordinatorLayout_root)
