/*
 * Holds two static helpers: a fixed lookup from one decimal id string to another, and a
 * language-picker dialog. The dialog shows the English, Persian and Turkish radios only when the
 * codes derived from the given locale tags contain en, fa or tr. It checks the radio that matches
 * isChecked. Apply passes the checked id to onPrimarySelected before dismissing; close only
 * dismisses.
 */
package com.solmedor.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.solmedor.R
import com.solmedor.base.BaseActivity
import com.solmedor.data.model.enums.LanguageIsChecked

object ResourceIdMapper {
    // Maps a resource id, given as a decimal string, to its paired resource id
    @JvmStatic
    fun mapResourceId(resourceId: String): String {
        // Matching is on the exact string, and any other input, including an empty one, gives an
        // empty result.
        return when (resourceId) {
            "2131821170" -> "2131820567"
            "2131820758" -> "2131820563"
            "2131820741" -> "2131820554"
            else -> ""
        }
    }

    /**
     * The language dialog: one radio button for each language the branch offers (its locale tags,
     * such as "en-US"), the current one checked; apply reports the checked id through
     * onPrimarySelected.
     */
    @JvmStatic
    fun showDialog(context: Context, listener: SelectionListener, languages: ArrayList<String?>, isChecked: LanguageIsChecked) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_language, null, false)
        // Null entries become empty strings before conversion, so codes has the same length as
        // languages.
        val codes = languages.map { BaseActivity.toLanguageCode(it ?: "") }
        view.findViewById<View>(R.id.radioButton_en).visibility = if (codes.contains("en")) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.radioButton_fa).visibility = if (codes.contains("fa")) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.radioButton_tr).visibility = if (codes.contains("tr")) View.VISIBLE else View.GONE
        val group = view.findViewById<RadioGroup>(R.id.radioGroup_language)
        // The when has no else, so it compiles only while it covers every LanguageIsChecked
        // constant. If that language's code is missing from languages, the checked radio is hidden
        // and apply still reports it.
        group.check(
            when (isChecked) {
                LanguageIsChecked.English -> R.id.radioButton_en
                LanguageIsChecked.Turkey -> R.id.radioButton_tr
                LanguageIsChecked.Persian -> R.id.radioButton_fa
            }
        )
        val dialog = AlertDialog.Builder(context).setView(view).create()
        view.findViewById<View>(R.id.button_apply).setOnClickListener(ApplyClickListener(listener, group, dialog))
        view.findViewById<View>(R.id.button_close).setOnClickListener(CloseClickListener(dialog))
        dialog.show()
    }

    class CloseClickListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }

    class ApplyClickListener(private val listener: SelectionListener, private val group: RadioGroup, private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            // This dialog reports through onPrimarySelected, while the branch dialog reports
            // through onSecondarySelected, so one listener can serve both.
            listener.onPrimarySelected(group.checkedRadioButtonId)
            dialog.dismiss()
        }
    }
}
