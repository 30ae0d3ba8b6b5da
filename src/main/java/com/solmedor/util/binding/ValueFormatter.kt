/*
 * Turns numbers and yyyy-MM-dd strings into display text. Amounts are scaled by 10 and grouped
 * with DecimalFormat, and dates are read with SimpleDateFormat and then shown in the Persian
 * calendar or turned into an age. The methods share no state, and the companion object extends the
 * class so the same methods work without an instance.
 */
package com.solmedor.util.binding

import android.util.Log
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * The value formatters that bindings and adapters call, on an instance or on the class itself.
 */
open class ValueFormatter {

/**
 * The value is already a percentage and is only rounded: 12.6 gives "13 % ".
 */
fun formatPercent(value: Double): String {
    val percent = value
    return "${percent.roundToLong()} % "
}

fun formatPriceWithDiscount(
    price: Double, discount: Double, unit: String
): String {
    // Discount is a percent of price: price 1000 with discount 20 gives 800, which shows as 80
    // after the division by 10.
    val total = if (discount > 0) {
        price - (discount.times(price) / 100)
    } else price
    val decimalFormat = DecimalFormat("#,###,###")
    return "${decimalFormat.format(total / 10)} $unit"
}

fun formatAmount(amount: Double, unit: String): String {
    val decimalFormat = DecimalFormat("#,###,###")
    return "${decimalFormat.format(amount / 10)} $unit"
}

fun formatAmountString(amount: String, unit: String): String {
    try {
        val decimalFormat = DecimalFormat("#,###,###")
        return "${decimalFormat.format(amount.toDouble() / 10)} $unit"
    } catch (_: Exception) {
        return ""
    }
}

fun formatNullableAmount(amount: Long?, unit: String): String {
    amount?.let {
        try {
            // Integer division drops the last digit rather than rounding it: 1239 becomes 123.
            val t = it / 10
            val decimalFormat = DecimalFormat("#,###,###")
            return "${decimalFormat.format(t)} $unit"
        } catch (_: Exception) {
            return ""
        }
    }
    return ""
}

/**
 * There is no division by 10 here, and null gives an empty string.
 */
fun formatLongAmount(amount: Long?, unit: String): String {
    amount?.let {
        try {
            val decimalFormat = DecimalFormat("#,###,###")
            return "${decimalFormat.format(it)} $unit"
        } catch (_: Exception) {
            return ""
        }
    }
    return ""
}

/**
 * Keeps only the digits, so "1,200 x" gives 1200. Null gives null, and a string with no digits
 * makes toLong throw.
 */
fun parseDigits(s: String?): Long? = s
    ?.filter { it.isDigit() }
    ?.toLong()

fun defensiveCopy(s: String): String {
    return "$s"
}

fun parseLocalDate(date: String): LocalDate {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    formatter.withLocale(Locale.ENGLISH)
    return LocalDate.parse(date, formatter)
}

fun toPersianDate(date: String): PersianDate {
    if(date.isEmpty()){
        // An empty date falls back to three days from today, in ISO form.
        val date1 = LocalDate.now().plusDays(3).toString()
        return parseToPersianDate(date1)
    }else{
        return parseToPersianDate(date)
    }
}

private fun parseToPersianDate(date: String): PersianDate {
    val spf = SimpleDateFormat("yyyy-MM-dd")
    val newDate = spf.parse(date)
    return PersianDate(newDate)
}

fun toPersianDateString(date: String): String {

    return try {
        val spf = SimpleDateFormat("yyyy-MM-dd")
        val newDate = spf.parse(date)
        PersianDateFormat.format(PersianDate(newDate), "Y-m-d")
    }catch (_:Exception){
        date
    }

}

/**
 * Reads yyMMdd and rewrites it as yyyy-MM-dd, and input that does not parse comes back unchanged.
 */
fun convertShortDateToIso(value: String): String {

    val from = SimpleDateFormat("yyyy-MM-dd")
    val to = SimpleDateFormat("yyMMdd")
    return try {
        from.format(to.parse(value))
    }catch (_:Exception){ value}
}

fun calculateAge(bDay: String): Double {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    var date: Date? = null
    try {
        date = sdf.parse(bDay)
    } catch (e: ParseException) {

        e.printStackTrace()
    }

    if (date == null) return 0.0

    val dob = Calendar.getInstance()
    val today = Calendar.getInstance()

    dob.time = date

    val dobMonth = dob.get(Calendar.MONTH) + 1

    var age = (today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)).toDouble()
    if (today.get(Calendar.MONTH) + 1 < dobMonth) age -= 1
    // Each month past the birth month counts as 29 and goes after the decimal point: four months
    // gives 116, so 0.116 is added.
    if (today.get(Calendar.MONTH) + 1 > dobMonth) {
        val mm = (today.get(Calendar.MONTH) + 1 - dobMonth) * 29
        // month difference is appended as the fractional part
        age = age + mm / 10.0.pow(if (mm == 0) 1 else Math.log10(Math.abs(mm * 1.0)).toInt() + 1)
    }
    // In the birth month, the day difference plus one, times 0.01, is added: day 10 against a
    // birth day of 5 adds 0.06.
    if (today.get(Calendar.MONTH) + 1 == dobMonth)
        age += (today.get(Calendar.DAY_OF_MONTH) + 1 - dob.get(Calendar.DAY_OF_MONTH)) * .01
    Log.v("TAG", "getAge: $age")
    return age
}

    companion object : ValueFormatter()
}
