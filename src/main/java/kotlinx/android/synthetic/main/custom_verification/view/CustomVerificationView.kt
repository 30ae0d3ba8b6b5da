// What the removed kotlin-android-extensions plugin generated for this layout: a findViewById
// of each id that the app's files use.
package kotlinx.android.synthetic.main.custom_verification.view

import android.view.View
import com.solmedor.R

val View.editText_first: android.widget.EditText get() = findViewById(R.id.editText_first)
val View.editText_secound: android.widget.EditText get() = findViewById(R.id.editText_secound)
val View.editText_third: android.widget.EditText get() = findViewById(R.id.editText_third)
val View.editText_forth: android.widget.EditText get() = findViewById(R.id.editText_forth)
val View.editText_fifth: android.widget.EditText get() = findViewById(R.id.editText_fifth)
val View.editText_sixth: android.widget.EditText get() = findViewById(R.id.editText_sixth)
val View.textView_resendActiveCode: android.widget.TextView get() = findViewById(R.id.textView_resendActiveCode)
val View.textView_timeoutActiveCode: android.widget.TextView get() = findViewById(R.id.textView_timeoutActiveCode)
