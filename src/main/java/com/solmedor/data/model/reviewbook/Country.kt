package com.solmedor.data.model.reviewbook

/**
 * One entry of the country-code list read from assets by CountryXmlParser.
 */
class Country {
    var name: String? = null
    var englishName: String = ""
    var nameCode: String? = null
    var phoneCode: String? = null

    val sortKey: String?
        get() = name

    override fun toString(): String = "Country(name=$name, nameCode=$nameCode, phoneCode=$phoneCode)"

    companion object {
        /**
         * The flag emoji of the two-letter name code: each letter becomes its regional
         * indicator symbol ('A' = U+1F1E6).
         */
        @JvmStatic
        fun flagOf(country: Country): String {
            val code = country.nameCode?.uppercase() ?: return ""
            val flag = StringBuilder()
            for (c in code) {
                if (c in 'A'..'Z') flag.appendCodePoint(0x1F1E6 + (c - 'A'))
            }
            return flag.toString()
        }
    }
}
