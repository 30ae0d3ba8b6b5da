package com.solmedor.util.passport

import android.annotation.SuppressLint
import android.content.Context
import com.solmedor.data.model.reviewbook.Nationality
import com.solmedor.data.model.reviewbook.PassportModel
import com.solmedor.util.CountryCode
import com.solmedor.util.binding.ValueFormatter
import java.util.Calendar

class MrzParser(val context:Context) {
    private var tag = this::class.java.name
    /**
     * Group 1 is the three-character state code after "P<" (a shorter code is padded with '<'),
     * group 2 the surname, group 4 an optional second surname part, and group 5 the given name
     * after "<<".
     */
    var nameLineRegex: Regex = Regex("P<([\\w<]{3})([A-Z]+)(<([A-Z]+))?<<([A-Z]+)(<){1,}")
    /**
     * Quantified groups such as ([0-9]){6} capture only their last character, so fields must be
     * cut by position. Sex is M, F or <, followed by seven digits.
     */
    var documentLineRegex: Regex = Regex("([a-zA-Z0-9-<]){9}[0-9]([A-Za-z<]){3}([0-9]){6}([0-9])([MmFf\\<])([0-9])([0-9]){6}([a-zA-Z0-9-<]){1,}")
    var surname = ""
    var givenNames = ""
    var result: PassportModel = PassportModel()
    private var helper = ValueFormatter()

    var checked: Boolean = false
    var valid: Boolean = false

    /**
     * Finds the passport's two machine-readable lines among the recognized [lines] (spaces that
     * recognition puts in are dropped) and fills surname, givenNames and result. checked tells
     * whether both lines were found, valid whether every check digit of the document line matches
     * (document number, birth date, expiry and, on a whole line, personal number and the composite
     * digit). Returns result, or null when the lines are not there.
     */
    fun parse(lines: List<String>): PassportModel? {
        checked = false
        valid = false
        var nameLine: String? = null
        var documentLine: String? = null
        for (text in lines) {
            val line = text.replace(" ", "").uppercase()
            if (nameLine == null) nameLineRegex.find(line)?.let { nameLine = line.substring(it.range.first) }
            if (documentLine == null) documentLineRegex.find(line)?.let { documentLine = line.substring(it.range.first) }
        }
        val name = nameLine ?: return null
        val document = documentLine ?: return null
        checked = true

        // Name line: type (2), issuing state (3), then surname << given names, '<' between words.
        val names = name.substring(5).split("<<", limit = 2)
        surname = names[0].replace('<', ' ').trim()
        givenNames = (if (names.size > 1) names[1] else "").replace('<', ' ').trim()

        // Document line: number (9) + check, nationality (3), birth date (6) + check, sex,
        // expiry (6) + check, personal number (14) + check, composite check.
        valid = checkDigit(document.substring(0, 9)) == document[9] &&
                checkDigit(document.substring(13, 19)) == document[19] &&
                checkDigit(document.substring(21, 27)) == document[27]
        if (document.length >= 44) {
            // An unused personal number may carry '<' as its check digit.
            val personal = document.substring(28, 42)
            valid = valid && (checkDigit(personal) == document[42] || (personal.all { it == '<' } && document[42] == '<')) &&
                    checkDigit(document.substring(0, 10) + document.substring(13, 20) + document.substring(21, 43)) == document[43]
        }
        result = PassportModel(
            type = name.substring(0, 2).trimEnd('<'),
            typeOfCountry = name.substring(2, 5).trimEnd('<'),
            lastName = surname,
            name = givenNames,
            passportNum = document.substring(0, 9).trimEnd('<'),
            nationality = document.substring(10, 13).trimEnd('<'),
            dateOfBirth = toDate(document.substring(13, 19), true),
            sex = document.substring(20, 21).uppercase(),
            dateOfExpiration = toDate(document.substring(21, 27), false)
        )
        return result
    }

    /** The check digit of [field]: digits count as such, A-Z as 10-35, '<' as 0, weights 7, 3, 1. */
    fun checkDigit(field: String): Char {
        val weights = intArrayOf(7, 3, 1)
        var sum = 0
        for (i in field.indices) {
            val c = field[i].uppercaseChar()
            val value = when (c) {
                in '0'..'9' -> c - '0'
                in 'A'..'Z' -> c - 'A' + 10
                else -> 0
            }
            sum += value * weights[i % 3]
        }
        return '0' + sum % 10
    }

    /**
     * YYMMDD as yyyy-MM-dd. A birth year above this year's two digits is in the 1900s; an expiry
     * is always in the 2000s.
     */
    private fun toDate(yymmdd: String, birth: Boolean): String {
        val yy = yymmdd.substring(0, 2).toInt()
        val century = if (birth && yy > Calendar.getInstance().get(Calendar.YEAR) % 100) 1900 else 2000
        return "${century + yy}-${yymmdd.substring(2, 4)}-${yymmdd.substring(4, 6)}"
    }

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
