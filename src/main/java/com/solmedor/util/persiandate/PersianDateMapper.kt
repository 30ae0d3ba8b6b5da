/*
 * Converts a package's available departure dates into carousel items labelled with a
 * Persian-calendar date, formatted with the pattern "l j F ". An entry is skipped if it is null,
 * has no departDate, or fails to parse as yyyy-MM-dd. So the returned list can be shorter than the
 * input, and item positions need not match input indexes. The paired Int is always 0, because
 * selectedDate is never changed.
 */
package com.solmedor.util.persiandate

import android.annotation.SuppressLint
import android.content.Context
import com.solmedor.data.model.packages.PackageCarouselItem
import com.solmedor.data.model.pkg.result.api.AvailableDate
import com.solmedor.util.binding.ValueFormatter
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import java.text.ParseException
import java.text.SimpleDateFormat

class PersianDateMapper {
    private val tag = this::class.java.name

    companion object {

        //LIST OF CAROUSEL ITEM< SELECTED DATE
        fun toPersianDates(list: List<AvailableDate?>?, context: Context): Pair<ArrayList<PackageCarouselItem>, Int> {
            val carouselItems = arrayListOf<PackageCarouselItem>()
            val helper = ValueFormatter()
            var selectedDate = 0
            if (!list.isNullOrEmpty()) {
                list.forEachIndexed { i, availableDate ->
                    val packageItem = PackageCarouselItem()
                    @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val departDate = availableDate?.departDate ?: return@forEachIndexed
                    val persianDate = try {
                        PersianDate(dateFormat.parse(departDate))
                    } catch (e: ParseException) {
                        // A malformed departDate drops only this entry; the rest of the list is
                        // still mapped.
                        return@forEachIndexed
                    }
                    packageItem.solarDate = PersianDateFormat.format(persianDate, "l j F ")
                    // availableDate is known to be non-null here, since its departDate was read
                    // above.
                    packageItem.airlineCode = availableDate?.airlineCode
                    packageItem.departDate = availableDate?.departDate
                    packageItem.packID = availableDate?.packID
                    carouselItems.add(packageItem)
                }
            }
            // A null or empty input gives an empty list paired with 0.
            return Pair(carouselItems, selectedDate)
        }


    }
}
