package com.solmedor.util

object UnicodeEscapeDecoder {
    fun decodeHexCodes(string: String): String {
        //Split the given string at white spaces and take the first part
        //Remove the backslashes, split the rest at each "u" and drop trailing empty parts
        //Finally parse each part as a hex code and return the resulting string
        var finalString = ""

        string.split(" ").let { parts ->
            parts[0].replace("\\","").split("u").dropLastWhile { it.isEmpty() }.let { hexStrings ->
                if (hexStrings.count() > 1) {
                    for (hexStr in hexStrings){
                        // This skips the empty part in front of the first "u".
                        if (hexStr.isNotEmpty()) {
                            finalString += hexStr.toInt(16).toChar()
                        }
                    }
                }else{
                    // Input with no "u", such as "0041", is parsed whole and gives "A".
                    finalString += hexStrings[0].toInt(16).toChar()
                }
            }
        }
        return finalString
    }
}
