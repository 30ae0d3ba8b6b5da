// What the removed kotlin-android-extensions plugin made for layout fragment_settings: one property
// per view id that SettingsFragment uses, each a findViewById on the fragment's view.
package kotlinx.android.synthetic.main.fragment_settings

import android.view.View
import androidx.fragment.app.Fragment
import com.solmedor.R

val Fragment.view_language: View get() = requireView().findViewById(R.id.view_language)
val Fragment.view_branch: View get() = requireView().findViewById(R.id.view_branch)
val Fragment.view_about: View get() = requireView().findViewById(R.id.view_about)
val Fragment.view_terms_condition: View get() = requireView().findViewById(R.id.view_terms_condition)
val Fragment.view_help: View get() = requireView().findViewById(R.id.view_help)
