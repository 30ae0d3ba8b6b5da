/*
 * Shows a bottom-anchored dialog with year, month and day NumberPickers that can switch between
 * the Persian solar calendar and the Gregorian calendar. setupDialog wires the listeners, reads
 * the preferred calendar from PreferenceStore, builds the pickers through toggleType and then
 * preselects initialDate through setDate. toggleType clears the shared label lists and rebuilds
 * all three pickers through createPersian or createGregorian, whose change listeners keep mYear,
 * mMonth and mDay in step with the wheels. On OK the chosen date goes to the tagged EditText both
 * as shown and as a Gregorian yyyy-MM-dd string, and the shown calendar's name is passed to the
 * view model.
 */
package com.solmedor.view.dialog

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solmedor.R
import com.solmedor.adapter2.PassengerAdapter
import com.solmedor.data.resource.preferences.PreferenceStore
import com.solmedor.util.CalendarType
import com.solmedor.view.fragment.common.ReviewAndBookFragment
import java.text.SimpleDateFormat
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

/**
 * YearsShouldBeLessThanCurrentYear makes the year list count back from the current year when true
 * and forward when false; initialDate is applied after the pickers for the preferred calendar are
 * built.
 */
class CalendarDatePickerDialog(
    context: Context,
    private var reviewAndBookFragment: ReviewAndBookFragment,
    private var passengerAdapter: PassengerAdapter,
    private var editText_tag: EditText,
    private var YearsShouldBeLessThanCurrentYear: Boolean ,
    private var initialDate: String,
    private var title:String,
) : AlertDialog(context) {
    private val view = LayoutInflater.from(context).inflate(R.layout.view_datepicker, null, false)

    /**
     * Selected date in the calendar on screen, with 1-based month and day; getDate and the OK
     * button read these rather than the pickers.
     */
    private var mDay = 0
    private var mMonth = 0
    private var mYear = 0
    /**
     * Labels behind the pickers; picker values are indexes into these lists, so the lists are
     * cleared and refilled whenever the pickers are rebuilt.
     */
    private val stringsYear = java.util.ArrayList<String>()
    private val stringsMonth = java.util.ArrayList<String>()
    private val stringsDay = java.util.ArrayList<String>()

    /**
     * After toggleType this holds the calendar that is not on screen, so Solar here means the
     * Gregorian pickers are showing.
     */
    private var calanderType=CalendarType.Solar

    private val tag=CalendarDatePickerDialog::class.java.name
    private val textView_changeDatePicker=view.findViewById<TextView>(R.id.textView_changeDatePicker)
    private val textView_title=view.findViewById<TextView>(R.id.textView_title)
    private val picker_month=view.findViewById<NumberPicker>(R.id.picker_month)
    private val picker_day=view.findViewById<NumberPicker>(R.id.picker_day)
    private val picker_year=view.findViewById<NumberPicker>(R.id.picker_year)
    private val button_ok=view.findViewById<Button>(R.id.button_ok)
    private val ll_empty=view.findViewById<LinearLayout>(R.id.ll_empty)



    /**
     * Call before show(), since AlertDialog only uses setView when it creates its content.
     */
    fun setupDialog() {
        stringsYear.clear()
        stringsMonth.clear()
        stringsDay.clear()

        setView(view)

        val displayRectangle = Rect()
        val window: Window? = window
        window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)
        // MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the screen
        // width.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background with bottom gravity leaves only the layout's own drawing
        // visible, anchored to the bottom.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val windowParams = window?.attributes
        windowParams?.gravity = Gravity.BOTTOM


        textView_changeDatePicker.setOnClickListener{view: View? ->
            var oldDate=getDate()
            var newDate=""
            // convert the current date to the other calendar before switching
            if(calanderType==CalendarType.Gregorian){
                // Gregorian here means the Persian pickers are showing, so the on-screen date is
                // turned into a Gregorian [year, month, day] array; for example 1402-01-01 becomes
                // 2023-3-21, which setDate still parses because it uses toInt.
                var dateSplit=oldDate.split("-")
                var persianDate=PersianDate()
                var dateParts=persianDate.toGregorian(dateSplit[0].toInt(),dateSplit[1].toInt(),dateSplit[2].toInt())


                newDate="${dateParts[0]}-${dateParts[1]}-${dateParts[2]}"
            }else {
                // The Gregorian pickers are showing, so the text is parsed as a Gregorian date and
                // formatted with Persian fields.
                val inputDate =PersianDateFormat.parseGrg(oldDate,"yyyy-MM-dd")
                newDate = PersianDateFormat("Y-m-d").format(inputDate)
            }
            // toggleType must run before setDate so the new year labels exist when findYear looks
            // the year up.
            toggleType()
            setDate(newDate)
        }
        button_ok.setOnClickListener{view: View? ->
            val date=getDate()


            val calendar = PersianDate()

            // Same inverted check: Gregorian means the Persian pickers are showing, so the fields
            // are set as Shamsi values; either branch gives one date that toDate turns into a java
            // Date.
            if (calanderType == CalendarType.Gregorian) {



                calendar.setShYear(this.mYear)
                calendar.setShMonth(mMonth)
                calendar.setShDay(mDay)


            } else {

                calendar.setGrgYear(this.mYear)
                calendar.setGrgMonth(this.mMonth)
                calendar.setGrgDay(this.mDay)
            }

            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // Locale.ENGLISH keeps ASCII digits in gregorianDate whatever the device locale is.
            val gregorianDate=dateFormat.format(calendar.toDate())


            // Receives the date as written in the calendar on screen together with its Gregorian
            // yyyy-MM-dd form.
            PassengerAdapter.setTextWithTag(
                    editText_tag,
                date, gregorianDate)


            // check calendar type
            // change calendar type
            if (calanderType == CalendarType.Solar) {


                // Because calanderType is inverted, the name passed is the calendar currently on
                // screen, the same names setupDialog compares against the calenderDatePicker
                // preference.
                reviewAndBookFragment.appViewModel.setCalendarType(CalendarType.Gregorian.name)
            } else {

                reviewAndBookFragment.appViewModel.setCalendarType(CalendarType.Solar.name)
            }

            dismiss()
        }
        // Tapping ll_empty closes the dialog without writing a date.
        ll_empty.setOnClickListener { view -> dismiss() }

        // Sets calanderType to the preferred calendar so toggleType builds that one; an empty or
        // unknown preference value gives Solar and therefore the Persian pickers.
        if(PreferenceStore.getStringOrEmpty(reviewAndBookFragment.appViewModel.repository.preferences,"calenderDatePicker")==CalendarType.Gregorian.name){

            calanderType=CalendarType.Gregorian
        }else{
            calanderType=CalendarType.Solar
        }
        toggleType()

        // An empty or blank initialDate leaves the first year, month and day selected.
        setDate(initialDate)
    }
    /**
     * %02d zero-pads month and day while %4d pads the year with spaces; for example 1402, 3 and 7
     * give 1402-03-07.
     */
    private fun getDate():String{
        val month = String.format("%02d", mMonth)
        val year = String.format("%4d", mYear)
        val day = String.format("%02d", mDay)
        return "$year-$month-$day"
    }
    /**
     * Builds 100 years from the current Persian year, going backwards when Years is true and
     * forwards when it is false; in 1402 with true the list runs from 1402 down to 1303.
     */
    private fun createPersian(Years: Boolean) {
        if (Years) {
            var i = 0
            while (i < 100) {
                stringsYear.add((PersianDate().shYear - i).toString())
                i++
            }
        } else {
            var i = 0
            while (i < 100) {
                stringsYear.add((PersianDate().shYear + i).toString())
                i++
            }
        }

        var localDate: PersianDate
        var i = 1
        while (i <= 12) {
            localDate = PersianDate().setShMonth(i)
            val monthName: CharSequence = localDate.monthName(PersianDate.Dialect.IRANIAN)
            stringsMonth.add(monthName.toString())
            i++
        }

        picker_year!!.minValue = 0
        picker_year!!.maxValue = stringsYear.size - 1
        picker_year!!.wrapSelectorWheel = false
        picker_year!!.displayedValues = stringsYear.toTypedArray()
        picker_year!!.value = 0

        picker_month!!.wrapSelectorWheel = false
        picker_month!!.minValue = 0
        picker_month!!.maxValue = stringsMonth.size - 1
        picker_month!!.displayedValues = stringsMonth.toTypedArray()
        picker_month!!.value = 0




        // The first day count uses the first listed year and the first month.
        var persianDate =
            PersianDate().setShYear(stringsYear[picker_year!!.value].toInt())
        persianDate.setShMonth(picker_month!!.value + 1)

        // Clearing displayedValues and shrinking the range before the new maximum is set keeps
        // NumberPicker from pairing the old label array with a range it does not fit.
        stringsDay.clear()
        picker_day!!.displayedValues = null
        picker_day!!.minValue = 0
        picker_day!!.maxValue = 0
        picker_day!!.value = 0
        val numberDays = PersianDate.getMonthLength(persianDate)
        var count = 1
        while (count <= numberDays) {
            stringsDay.add(count.toString())
            count++
        }
        picker_day!!.wrapSelectorWheel = false
        picker_day!!.minValue = 0
        picker_day!!.maxValue = stringsDay.size - 1
        picker_day!!.displayedValues = stringsDay.toTypedArray()

        // A year change only records the year; the day list stays as it was built for the current
        // month.
        picker_year!!.setOnValueChangedListener { picker, oldVal, newVal ->
            mYear = stringsYear[newVal].toInt()
        }


        // Rebuilds the days for the chosen month and year, for example 31 for Farvardin and 29 or
        // 30 for Esfand. Collapsing maxValue to 0 clamps the day picker to index 0, so every month
        // change resets the day to 1.
        picker_month!!.setOnValueChangedListener { picker, oldVal, newVal ->
            mMonth = picker_month!!.value + 1
            persianDate =
                PersianDate().setShYear(stringsYear[picker_year!!.value].toInt())
            persianDate.setShMonth(picker_month!!.value + 1)

            stringsDay.clear()
            picker_day!!.displayedValues = null
            picker_day!!.minValue = 0
            picker_day!!.maxValue = 0
            var day = 1
            var numberDays = PersianDate.getMonthLength(persianDate)
            while (day <= numberDays) {
                stringsDay.add(day.toString())
                day++
            }
            picker_day!!.wrapSelectorWheel = false
            picker_day!!.minValue = 0
            picker_day!!.maxValue = stringsDay.size - 1
            picker_day!!.displayedValues = stringsDay.toTypedArray()
            mDay = picker_day!!.value + 1
        }

        picker_day!!.setOnValueChangedListener { picker, oldVal, newVal ->
            mDay = picker_day!!.value + 1

        }
        // These defaults match the wheels at index 0, because setting picker values in code does
        // not fire the change listeners.
        mYear = stringsYear[0].toInt()
        mMonth = 1
        mDay = 1
    }

    /**
     * Gregorian counterpart of createPersian with the same 100-year list and picker rebuild, using
     * LocalDate for the current year and the month lengths; February 2024, for example, gives 29
     * days.
     */
    private fun createGregorian(Years: Boolean) {
        if (Years) {
            var i = 0
            while (i < 100) {
                stringsYear.add((LocalDate.now().year - i).toString())
                i++
            }
        } else {
            var i = 0
            while (i < 100) {
                stringsYear.add((LocalDate.now().year + i).toString())
                i++
            }
        }

        var localDate: LocalDate
        var monthNumber = 1
        while (monthNumber <= 12) {
            // The month labels are the uppercase Month enum names, such as JANUARY.
            localDate = LocalDate.of(LocalDate.now().year, monthNumber, 1)
            val month = Month.of(localDate.monthValue)
            stringsMonth.add(month.name)
            monthNumber++
        }

        picker_year!!.minValue = 0
        picker_year!!.maxValue = stringsYear.size - 1
        picker_year!!.wrapSelectorWheel = false
        picker_year!!.displayedValues = stringsYear.toTypedArray()
        picker_year!!.value = 0


        picker_month!!.wrapSelectorWheel = false
        picker_month!!.minValue = 0
        picker_month!!.maxValue = stringsMonth.size - 1
        picker_month!!.displayedValues = stringsMonth.toTypedArray()
        picker_month!!.value = 0
        var firstOfMonth =
            LocalDate.of(stringsYear[picker_year!!.value].toInt(), picker_month!!.value + 1, 1)
        stringsDay.clear()
        picker_day!!.displayedValues = null
        picker_day!!.minValue = 0
        picker_day!!.maxValue = 0
        picker_day!!.value = 0
        picker_year!!.setOnValueChangedListener { picker, oldVal, newVal ->
            mYear = stringsYear[newVal].toInt()
        }
        var count = 1
        var numberOfDays = firstOfMonth!!.lengthOfMonth()
        while (count <= numberOfDays) {
            stringsDay.add(count.toString())
            count++
        }
        picker_day!!.wrapSelectorWheel = false
        picker_day!!.minValue = 0
        picker_day!!.maxValue = stringsDay.size - 1
        picker_day!!.displayedValues = stringsDay.toTypedArray()

        // As in createPersian, collapsing maxValue to 0 sends the day back to index 0, so a month
        // change resets the day to 1.
        picker_month!!.setOnValueChangedListener { picker, oldVal, newVal ->
            mMonth = picker_month!!.value + 1
            firstOfMonth =
                LocalDate.of(stringsYear[picker_year!!.value].toInt(), picker_month!!.value + 1, 1)
            stringsDay.clear()
            picker_day!!.displayedValues = null
            picker_day!!.minValue = 0
            picker_day!!.maxValue = 0
            var day = 1
            var numberOfDays = firstOfMonth!!.lengthOfMonth()
            while (day <= numberOfDays) {
                stringsDay.add(day.toString())
                day++
            }
            picker_day!!.wrapSelectorWheel = false
            picker_day!!.minValue = 0
            picker_day!!.maxValue = stringsDay.size - 1
            picker_day!!.displayedValues = stringsDay.toTypedArray()
            mDay = picker_day!!.value + 1
        }
        picker_day!!.setOnValueChangedListener { picker, oldVal, newVal ->
            mDay = picker_day!!.value + 1

        }
        mYear = stringsYear[0].toInt()
        mMonth = 1
        mDay = 1
    }

    /**
     * Builds the pickers for the calendar held in calanderType and then flips it; each call ends
     * with the first year, month and day selected.
     */
    private fun toggleType() {
        textView_title.text=title
        stringsYear.clear()
        stringsMonth.clear()
        stringsDay.clear()

        if(calanderType==CalendarType.Gregorian){
            textView_changeDatePicker.text = context.resources?.getString(R.string.calendar_type2)
            calanderType=CalendarType.Solar
            createGregorian(
                YearsShouldBeLessThanCurrentYear
            )
        }else if(calanderType==CalendarType.Solar){
            textView_changeDatePicker.text = context.resources?.getString(R.string.calendar_type1)
            calanderType=CalendarType.Gregorian
            createPersian(
                YearsShouldBeLessThanCurrentYear
            )
        }
    }
    /**
     * Expects year-month-day separated by '-' in the calendar on screen; a year missing from the
     * list selects index 0, while mYear still takes the parsed year.
     */
    private fun setDate(date:String?)
    {

        if (date != null) {
            if (date.length > 0 && !date.isNullOrBlank()){
               var dateSplit= date.split('-')
                // toInt and then toString drop leading zeros so the text matches the year labels.
                picker_year.value=findYear(dateSplit[0].toInt().toString())
                picker_month.value=dateSplit[1].toInt()-1
                picker_day.value=dateSplit[2].toInt()-1

                // Picker values set in code do not trigger the listeners, so the fields are taken
                // straight from the string.
                mYear=dateSplit[0].toInt()
                mMonth=dateSplit[1].toInt()
                mDay=dateSplit[2].toInt()
            }
        }

    }
    /**
     * Linear search over the 100 year labels that both builders create; it returns 0, the first
     * listed year, when the year is missing.
     */
    private fun findYear(year:String):Int{
        for ( i in 0 until 100){

            if(picker_year.displayedValues[i]==year)
                return i
        }
        return 0;
    }



}
