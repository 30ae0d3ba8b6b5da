package com.solmedor.util.nationality

import android.content.Context
import com.solmedor.data.model.reviewbook.Nationality
import com.solmedor.util.passport.MrzParser

/**
 * Maps a passport's nationality code (two or three letters) to the matching entry of the
 * nationality list, as MrzParser.getNationalityNames does: (value, text), or ("", "").
 */
class NationalityMatcher(val context: Context) {
    fun find(countries: ArrayList<Nationality>?, countryNationality: String): Pair<String?, String?> =
        MrzParser.getNationalityNames(countries, countryNationality)
}
