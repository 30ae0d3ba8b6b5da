/*
 * Checks text typed into a ReviewAndBookFragment form against precompiled regexes for names and
 * phone numbers. The phone check also sets or clears an error on the bound contact phone input,
 * taking the message from the fragment. While binding is null, only the result is returned.
 */
package com.solmedor.data.model.user

import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import com.solmedor.R
import com.solmedor.binding.AbstractPaymentReviewBinding
import com.solmedor.view.fragment.common.ReviewAndBookFragment
import java.util.regex.Pattern

class UserInputValidator(var fragment: ReviewAndBookFragment) {
    private val latinNameRegex = "^[a-zA-Z]{3,}\\s*\$"
    private val persianNameRegex =
        "^([\\u0622\\u0627\\u0628\\u067E\\u062A-\\u062C\\u0686\\u062D-\\u0632\\u0698\\u0633-\\u063A\\u0641\\u0642\\u06A9\\u06AF\\u0644-\\u0648\\u06CC]+\\s?){3,}\\s*\$"
    private val mixedNameRegex = "^[a-zA-Z\\u0622-\\u06cc]{2,}\\s*\$"
    private val userNameRegex = "^(?!^0+\$)[a-zA-Z0-9]{3,20}\$"
    private val phoneDigitsRegex = "^[0-9۰-۹]{10}\$"
    private val emailRegex ="^[A-Za-z0-9+_.-]+@(.+)$"
    private val internationalPhoneRegex = "^\\+[0-9]{9,13}$"
    var countryCode = "+98"
    var userNamePattern = Pattern.compile(userNameRegex)
    var phonePattern = Pattern.compile(phoneDigitsRegex)
    private val internationalPhonePattern = Pattern.compile(internationalPhoneRegex)
    private val latinNamePattern = Pattern.compile(latinNameRegex)
    val persianNamePattern = Pattern.compile(persianNameRegex)
    val mixedNamePattern = Pattern.compile(mixedNameRegex)
    val emailPattern = Pattern.compile(emailRegex)
    var binding: AbstractPaymentReviewBinding? = null
    private val tag = UserInputValidator::class.java.name
    companion object {
        /** Replaces Persian digits with their ASCII counterparts. */
        @JvmStatic
        fun toEnglishDigits(s: String): String {
            // Maps each Persian digit to its ASCII digit, since the international phone pattern
            // accepts only 0-9.
            return s.replace("۱", "1").replace("۲", "2").replace("۳", "3").replace("۴", "4")
                .replace("۵", "5").replace("۶", "6").replace("۷", "7").replace("۸", "8")
                .replace("۹", "9").replace("۰", "0")
        }
    }

    /**
     * Empty text is invalid. Otherwise the whole text must be three or more Latin letters,
     * optionally followed by whitespace, so "Ali " passes while "Al" and "Al i" fail.
     */
    fun isInvalidLatinName(editable: Editable?): Boolean {
        return TextUtils.isEmpty(editable.toString())
            || !latinNamePattern.matcher(editable).matches()
    }

    /**
     * The text must contain at least three runs of the listed letters, each run optionally
     * followed by one whitespace character.
     */
    fun isInvalidPersianName(editable: Editable?): Boolean {
        return TextUtils.isEmpty(editable.toString())
            || !persianNamePattern.matcher(editable).matches()
    }

    /** An empty phone number counts as valid; otherwise it must match with the country code prepended. */
    fun validatePhone(editable: Editable): Boolean {
        // Prepends countryCode to the converted digits. With "+98" and "۹۱۲۳۴۵۶۷۸۹" this gives
        // "+989123456789", which has twelve digits after the plus and so falls inside the allowed
        // 9 to 13.
        return if (!TextUtils.isEmpty(editable.toString())
            &&
            (!internationalPhonePattern.matcher("$countryCode${toEnglishDigits(editable.toString())}").matches())){
            binding?.contactInfo?.phoneInput?.error = fragment.getString(R.string.error_msg_please_insert_correct_phone_Number)
            false
        }else {
            binding?.contactInfo?.phoneInput?.error = null
            true
        }
    }
}
