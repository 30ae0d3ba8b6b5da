package com.solmedor.util.passport

import android.annotation.SuppressLint
import android.content.Context
import com.solmedor.data.model.reviewbook.Nationality
import com.solmedor.data.model.reviewbook.PassportModel
import com.solmedor.util.CountryCode
import com.solmedor.util.binding.ValueFormatter

class MrzParser(val context:Context) {
    private var tag = this::class.java.name
    /**
     * Group 1 is the three-letter code after "P<", group 2 the surname, group 4 an optional second
     * surname part, and group 5 the given name after "<<".
     */
    var nameLineRegex: Regex = Regex("P<(\\w{3})([A-Z]+)(<([A-Z]+))?<<([A-Z]+)(<){1,}")
    /**
     * Quantified groups such as ([0-9]){6} capture only their last character, so fields must be
     * cut by position. Sex is M, F or <, followed by seven digits.
     */
    var documentLineRegex: Regex = Regex("([a-zA-Z0-9-<]){9}[0-9]([A-Za-z]){3}([0-9]){6}([0-9])([MmFf\\<])([0-9])([0-9]){6}([a-zA-Z0-9-<]){1,}")
    var surname = ""
    var givenNames = ""
    var result: PassportModel = PassportModel()
    private var helper = ValueFormatter()

    var checked: Boolean = false
    var valid: Boolean = false

    companion object {
        @SuppressLint("DefaultLocale")
        fun getNationalityNames(countries: ArrayList<Nationality>?, countryNationality: String): Pair<String?, String?> {
            // Two letters go through fromAlpha2 and three through alpha3Map. Other lengths give
            // null and ("", "").
            val countryCode: CountryCode? = when (countryNationality.length) {

                2 -> CountryCode.fromAlpha2(countryNationality!!)
                3 -> CountryCode.alpha3Map[countryNationality]
                else -> null
            }

            return if (countries != null) {
                val englishName = countryCode?.name
                if (englishName != null) {

                    // value is matched against the CountryCode enum name. If no entry matches, !!
                    // throws.
                    val persianName = countries.find { it.value == englishName }!!.value
                    val europeanCode = countries.find { it.value == englishName }!!.text
                    Pair(persianName, europeanCode)
                }
                else {
                    // Unresolved codes and a null list both give empty strings, not null.
                    Pair("", "")
                }
            } else {
                Pair("", "")
            }
        }
    }

}
