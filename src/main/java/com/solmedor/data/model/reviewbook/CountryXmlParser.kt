/*
 * Reads an XML stream of country elements with a pull parser and returns them as Country objects.
 * Events are handled in document order. A start tag clears the pending text and, for a country
 * tag, starts a fresh Country. Text events record the content. An end tag copies that text into
 * the matching field or, for country, adds the object to the list. The list and both cursors are
 * instance fields, so results accumulate across parse calls on the same instance.
 */
package com.solmedor.data.model.reviewbook

import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class CountryXmlParser {
    private val countries = ArrayList<Country>()
    private var currentCountry: Country? = null
    private var currentText: String? = null

    fun parse(stream: InputStream): List<Country> {
        try {
            val factory = XmlPullParserFactory.newInstance()
            // With namespaces on, parser.name gives the local name, so a prefixed tag still
            // matches the comparisons below.
            factory.isNamespaceAware = true
            val parser = factory.newPullParser()

            // A null encoding leaves it to the parser to detect the stream's encoding.
            parser.setInput(stream, null)

            var eventType = parser.eventType

            while (eventType != XmlPullParser.END_DOCUMENT) {
                val tagName = parser.name

                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        // Cleared on every start tag so an end tag never sees text left over from
                        // an earlier element; for <name>Peru</name> the value goes "", then
                        // "Peru", then into the field.
                        currentText = ""
                        if (tagName.equals("country", ignoreCase = true)) {
                            // Start of a new country
                            currentCountry = Country()
                        }
                    }
                    XmlPullParser.TEXT -> {
                        // Holds the latest text event since the last start tag. An empty
                        // element such as <name/> gets an empty string.
                        currentText = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        when {
                            tagName.equals("country", ignoreCase = true) -> {
                                // End of a country, add it to the list
                                currentCountry?.let { countries.add(it) }
                            }
                            tagName.equals("name", ignoreCase = true) -> {
                                // Field tags assume an open country. One before any country start
                                // tag makes the !! throw a NullPointerException that neither catch
                                // block handles. One after a closing country tag writes into the
                                // country already in the list.
                                currentCountry!!.name = currentText
                            }
                            tagName.equals("english_name", ignoreCase = true) -> {
                                // currentText cannot be null here because the matching start tag
                                // set it to an empty string.
                                currentCountry!!.englishName = currentText!!
                            }
                            tagName.equals("name_code", ignoreCase = true) -> {
                                currentCountry!!.nameCode = currentText
                            }
                            tagName.equals("phone_code", ignoreCase = true) -> {
                                currentCountry!!.phoneCode = currentText
                            }
                        }
                    }
                }

                eventType = parser.next()
            }

        } catch (e: XmlPullParserException) {
            // On a malformed document or a read failure the trace is printed, and the countries
            // completed before the error are still returned.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return countries
    }
}
