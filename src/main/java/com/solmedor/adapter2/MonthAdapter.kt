/*
 * Shows a scrolling list of calendar months, each a seven-column grid of day cells, and tracks
 * either a single-day pick or a date range across them. rebuildMonths fills the shared months list
 * with the rest of the current year plus all twelve months of the next year, in the Solar or
 * Gregorian calendar. While building, it flags past days and marks the product's stored start and
 * end dates. Each bound month gets its own DaysAdapter, whose tap callback passes the month
 * position and the day cell position into selectDay. selectDay rewrites cell states in the months
 * list (1 cleared, 2 end point, 3 inside the range), keeps the index fields and date infos in
 * step, rebinds the changed months and reports the pick to selectionListener.
 */
package com.solmedor.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solmedor.R
import com.solmedor.adapter.ValueCallback
import com.solmedor.data.model.common.CalendarDay
import com.solmedor.data.model.common.MonthItem
import com.solmedor.data.model.enums.DateType
import com.solmedor.data.model.enums.Product
import com.solmedor.util.AppState
import com.solmedor.util.CalendarType
import com.solmedor.util.binding.ValueFormatter
import com.solmedor.util.calendar.BaseDate
import com.solmedor.util.calendar.BaseDayDate

import java.text.SimpleDateFormat
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.Month

import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

/**
 * product picks which pair of AppState start and end dates a rebuild marks. dateType picks range
 * or single selection, both when marking and in selectDay.
 */
class MonthAdapter(
    private val product: Product,
    private val dateType: DateType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = MonthAdapter::class.java.name

    /**
     * Holds one month's title and its inner day grid. dayAdapter is only assigned in
     * onBindViewHolder, so it must not be read before the holder's first bind.
     */
    inner class MonthViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = itemView.findViewById(R.id.txtMonthTitle)
        val daysRecycler: RecyclerView = itemView.findViewById(R.id.recyclerViewMonth)
        lateinit var dayAdapter: DaysAdapter

        init {
            // The day grid runs with no item animator, so cell state changes show without item
            // animations.
            daysRecycler.itemAnimator = null
        }
    }

    /**
     * Bridges a tap in the day grid to selectDay. The holder's adapter position, read at tap time,
     * is the month index. The value from DaysAdapter is the day index, a position in that month's
     * days list that counts the leading empty cells.
     */
    inner class DaySelectionListener(private val holder: MonthViewHolder) : ValueCallback<Int>() {
        override fun onValue(value: Int) {
            super.onValue(value)
            MonthAdapter.selectDay(this@MonthAdapter, holder.adapterPosition, value)
        }
    }

    /**
     * Range picks report through onValuePair and single picks through onValue. It must be assigned
     * before the first tap, or selectDay throws UninitializedPropertyAccessException.
     */
    lateinit var selectionListener: ValueCallback<BaseDayDate?>

    /**
     * A rebuild fills both from the product's stored dates, so right after it both are non-null.
     * selectDay clears them to null and refills them from the tapped cell's myDayDate.
     */
    var startDateInfo: BaseDayDate? = null
    var endDateInfo: BaseDayDate? = null

    /**
     * Names the calendar now shown. It starts as Gregorian, so the first rebuildMonths call builds
     * Solar months, and each later call switches to the other calendar.
     */
    var calendarType: CalendarType = CalendarType.Gregorian

    /**
     * Adapter positions map one to one onto indices in this list.
     */
    private val months = ArrayList<MonthItem>()
    /**
     * Each index is -1 when unset. Day indices are positions in one month's days list, counting
     * the leading empty cells; month indices are positions in months. In range mode a rebuild sets
     * only the month indices.
     */
    private var startDayIndex = -1
    private var endDayIndex = -1
    private var startMonthIndex = -1
    private var endMonthIndex = -1

    private val converter = ValueFormatter()

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(group.context).inflate(R.layout.calender_view, group, false)
        return MonthViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MonthViewHolder
        val item = months[position]
        // A null myDate makes both parts of the title render as the text null.
        viewHolder.titleView.text = "${item.myDate?.monthName} ${item.myDate?.year}"
        with(viewHolder.daysRecycler) {
            // Seven columns make each row of the days list one week, so the empty cells added
            // during a build push day 1 under its weekday.
            layoutManager = GridLayoutManager(viewHolder.itemView.context, 7)
            setHasFixedSize(true)
        }
        // A fresh DaysAdapter and listener on every bind, built from item.getDaysList() as it stands at
        // bind time.
        viewHolder.dayAdapter = DaysAdapter()
        viewHolder.daysRecycler.adapter = viewHolder.dayAdapter
        // The adapter is attached first and then filled; the listener is attached last, and each
        // tap reaches selectDay through it.
        viewHolder.dayAdapter.setDays(item.getDaysList())
        viewHolder.dayAdapter.listener = DaySelectionListener(viewHolder)
    }

    override fun getItemCount(): Int {
        return months.size
    }

    /**
     * Switches between the Gregorian and the Solar calendar and rebuilds the months.
     */
    fun rebuildMonths() {
        // The branch is chosen by the calendar now shown and builds the other one. A value outside
        // the two cases builds nothing, and the months list stays as it was.
        when (calendarType) {
            CalendarType.Gregorian -> {
                // Converts the product's stored start and end to PersianDate. Products outside the
                // five listed mark today as both ends.
                val (startDate, endDate) = when (product) {
                    Product.TRAIN -> Pair(
                        ValueFormatter.toPersianDate(AppState.trainStartDate),
                        ValueFormatter.toPersianDate(AppState.trainEndDate)
                    )

                    Product.FLIGHT -> Pair(
                        ValueFormatter.toPersianDate(AppState.flightStartDate),
                        ValueFormatter.toPersianDate(AppState.flightEndDate)
                    )

                    Product.HOTEL -> Pair(
                        ValueFormatter.toPersianDate(AppState.hotelStartDate),
                        ValueFormatter.toPersianDate(AppState.hotelEndDate)
                    )

                    Product.FLIGHT_HOTEL -> Pair(
                        ValueFormatter.toPersianDate(AppState.flightHotelStartDate),
                        ValueFormatter.toPersianDate(AppState.flightHotelEndDate)
                    )

                    Product.PACKAGE -> Pair(
                        ValueFormatter.toPersianDate(AppState.packageStartDate),
                        ValueFormatter.toPersianDate(AppState.packageEndDate)
                    )

                    else -> Pair(PersianDate(), PersianDate())
                }
                // The old size is kept before clearing, so the removal notice below covers every
                // month that was shown.
                val removedCount = months.size
                months.clear()
                // Locale.ENGLISH keeps the yyyy-MM-dd text in Latin digits whatever the device
                // locale is.
                startDateInfo = createPersianDateInfo(startDate, SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(startDate.toDate()))
                endDateInfo = createPersianDateInfo(endDate, SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(endDate.toDate()))
                // The indices start cleared, and markPersianDayState sets the month indices again
                // when it finds the stored dates.
                startDayIndex = -1
                endDayIndex = -1
                startMonthIndex = -1
                endMonthIndex = -1
                calendarType = CalendarType.Solar
                notifyItemRangeRemoved(0, removedCount)

                val today = PersianDate()

                var index = 0
                // Offset 0 builds from the current Solar month through month 12, and offset 1
                // builds all twelve months of the next year. If the current month is 5, this gives
                // 8 + 12 = 20 months.
                for (offset in 0..<2) {
                    val monthDate = PersianDate().apply {
                        shYear = shYear + offset
                        if (offset == 1) {
                            shMonth = 1
                            shDay = 1
                        }
                    }
                    // index counts across both years, so it always equals the month's position in
                    // months.
                    for (month in monthDate.shMonth..12) {
                        val currentMonth = PersianDate().apply {
                            shYear = shYear + offset
                            shMonth = month
                        }
                        val monthItem = MonthItem().apply {
                            this.myDate = BaseDate().apply {
                                this.year = currentMonth.shYear
                                this.month = currentMonth.shMonth
                                this.monthName = currentMonth.monthName(PersianDate.Dialect.IRANIAN)
                            }
                            setDaysList(ArrayList())
                        }
                        val daysInMonth = currentMonth.getMonthDays()
                        if (daysInMonth > 0) {
                            for (day in 1..daysInMonth) {
                                val currentDate = currentMonth.setShDay(day)
                                if (day == 1) {
                                    // Empty cells before the first day of the month
                                    val weekday = PersianDate.dayOfWeek(currentDate.toDate())
                                    if (weekday > 0) {
                                        for (padding in 1..weekday) {
                                            val emptyDay = CalendarDay().apply {
                                                myDayDate = null
                                            }
                                            monthItem.getDaysList().add(emptyDay)
                                        }
                                    }
                                }
                                val calendarDay = CalendarDay().apply {
                                    myDayDate = BaseDayDate()
                                    myDayDate?.day = currentDate.shDay
                                    myDayDate?.dayName = currentDate.dayName(currentDate)
                                    // shortDate uses the pattern " j F" with its leading space,
                                    // the same pattern createPersianDateInfo uses.
                                    myDayDate?.shortDate = PersianDateFormat(" j F").format(currentDate)
                                    myDayDate?.date =
                                        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(
                                            currentDate.toDate()
                                        )
                                }
                                // Both markers get the month's position in months as their index.
                                markPastPersianDay(today, currentMonth, calendarDay)
                                markPersianDayState(startDate, endDate, currentMonth, calendarDay, index)
                                monthItem.getDaysList().add(calendarDay)
                            }
                        }
                        // index equals months.size at this point, so the insert appends.
                        months.add(index, monthItem)
                        index++
                    }
                }
            }

            CalendarType.Solar -> {
                buildGregorianMonths()
            }

            else -> {}
        }
        // Announces every month now in the list as inserted from position 0.
        notifyItemRangeInserted(0, months.size)
    }

    /**
     * Builds Gregorian months with the same layout and marking as the Solar path, from the current
     * month through December and then all twelve months of the next year. It switches calendarType
     * back to Gregorian.
     */
    private fun buildGregorianMonths() {
        // Products outside the five listed give nulls, and the non-null assertions below then
        // throw a NullPointerException.
        val (startDate, endDate) = when (product) {
            Product.TRAIN -> Pair(
                ValueFormatter.parseLocalDate(AppState.trainStartDate),
                ValueFormatter.parseLocalDate(AppState.trainEndDate)
            )

            Product.FLIGHT -> Pair(
                ValueFormatter.parseLocalDate(AppState.flightStartDate),
                ValueFormatter.parseLocalDate(AppState.flightEndDate)
            )

            Product.HOTEL -> Pair(
                ValueFormatter.parseLocalDate(AppState.hotelStartDate),
                ValueFormatter.parseLocalDate(AppState.hotelEndDate)
            )

            Product.FLIGHT_HOTEL -> Pair(
                ValueFormatter.parseLocalDate(AppState.flightHotelStartDate),
                ValueFormatter.parseLocalDate(AppState.flightHotelEndDate)
            )

            Product.PACKAGE -> Pair(
                ValueFormatter.parseLocalDate(AppState.packageStartDate),
                ValueFormatter.parseLocalDate(AppState.packageEndDate)
            )

            else -> Pair(null, null)
        }
        val removedCount = months.size
        months.clear()
        // LocalDate.toString gives the ISO yyyy-MM-dd text, matching the date text the Solar path
        // stores.
        startDateInfo = createGregorianDateInfo(startDate!!, startDate.toString())
        endDateInfo = createGregorianDateInfo(endDate!!, endDate.toString())
        startDayIndex = -1
        endDayIndex = -1
        startMonthIndex = -1
        endMonthIndex = -1
        calendarType = CalendarType.Gregorian
        notifyItemRangeRemoved(0, removedCount)

        // Today's date, rebuilt from its year, month and day of month.
        val today = LocalDate.of(
            LocalDate.now().year,
            Month.of(LocalDate.now().monthValue),
            LocalDate.now().dayOfMonth
        )

        var index = 0

        // With the current month at 10, offset 0 builds months 10 to 12 and offset 1 builds months
        // 1 to 12, which makes 15 months.
        for (offset in 0..<2) {
            var startMonth = LocalDate.of(
                LocalDate.now().year + offset,
                Month.of(LocalDate.now().monthValue),
                1
            )
            if (offset == 1) {
                startMonth = LocalDate.of(
                    LocalDate.now().year + offset,
                    1,
                    1
                )
            }
            for (month in startMonth.monthValue..12) {
                val currentMonth = LocalDate.of(
                    LocalDate.now().year + offset,
                    month,
                    1
                )
                val monthItem = MonthItem().apply {
                    this.myDate = BaseDate().apply {
                        this.year = currentMonth.year
                        this.month = Month.of(currentMonth.monthValue).value
                        this.monthName = Month.of(currentMonth.monthValue).name
                    }
                    setDaysList(ArrayList())
                }
                val daysInMonth = currentMonth.lengthOfMonth()
                if (daysInMonth > 0) {
                    for (day in 1..daysInMonth) {
                        val currentDate = LocalDate.of(
                            LocalDate.now().year + offset,
                            month,
                            day
                        )
                        if (day == 1) {
                            // Empty cells before the first day of the month
                            val weekday = currentDate.dayOfWeek.value
                            // ISO weekdays run from 1 for Monday to 7 for Sunday. The loop adds
                            // weekday - 1 empty cells, so the grid's first column is Monday: a
                            // month starting on Wednesday (3) gets 2 empty cells, and one starting
                            // on Monday gets none.
                            if (1 < weekday) {
                                var padding = 1
                                while (true) {
                                    padding++
                                    val emptyDay = CalendarDay().apply {
                                        myDayDate = null
                                    }
                                    monthItem.getDaysList().add(emptyDay)
                                    // padding is raised before each cell is added, so the check
                                    // ends the loop after weekday - 1 cells.
                                    if (padding >= weekday) break
                                }
                            }
                        }
                        val calendarDay = CalendarDay().apply {
                            myDayDate = BaseDayDate().apply {
                                // monthText holds the Month enum name, the month's name in upper
                                // case.
                                monthText = Month.of(currentDate.monthValue).name
                                this.day = currentDate.dayOfMonth
                                this.dayName = currentDate.dayOfWeek.name
                                // The formatter is built from a pattern, so the MMM month
                                // abbreviation follows the default locale.
                                shortDate = currentDate.format(
                                    org.threeten.bp.format.DateTimeFormatter.ofPattern(
                                        "dd-MMM"
                                    )
                                )
                                date = currentDate.toString()
                            }
                        }
                        markPastGregorianDay(today, currentDate, calendarDay)
                        markGregorianDayState(startDate, endDate, currentDate, calendarDay, index)
                        monthItem.getDaysList().add(calendarDay)
                    }
                }
                months.add(index, monthItem)
                index++
            }
        }
    }

    /**
     * Marks one cell against the stored dates: state 2 on either end point and state 3 strictly
     * between them. It records the month index that holds each end.
     */
    private fun markGregorianDayState(
        startDate: LocalDate,
        endDate: LocalDate,
        currentDate: LocalDate,
        calendarDay: CalendarDay,
        monthIndex: Int
    ) {
        if (dateType == DateType.RangeSelect) {
            if (currentDate == startDate) {
                calendarDay.state = 2
                startMonthIndex = monthIndex
            }
            if (currentDate == endDate) {
                calendarDay.state = 2
                endMonthIndex = monthIndex
            } else if (endDate.compareTo(currentDate as org.threeten.bp.chrono.ChronoLocalDate) > 0 && currentDate.compareTo(startDate as org.threeten.bp.chrono.ChronoLocalDate) > 0) {
                if (calendarDay.state != 2) {
                    calendarDay.state = 3
                }
            }
        } else {
            // In single mode only the stored start date is marked.
            if (currentDate == startDate) {
                calendarDay.state = 2
                startMonthIndex = monthIndex
                startDayIndex = monthIndex
            }
        }
    }

    /**
     * Same marking as the Gregorian version. Equality is tested field by field on shYear, shMonth
     * and shDay, and compareTo decides whether a day lies between the ends.
     */
    private fun markPersianDayState(
        startDate: PersianDate,
        endDate: PersianDate,
        currentDate: PersianDate,
        calendarDay: CalendarDay,
        monthIndex: Int
    ) {
        if (dateType == DateType.RangeSelect) {
            if (startDate.shYear == currentDate.shYear && startDate.shMonth == currentDate.shMonth && startDate.shDay == currentDate.shDay) {
                calendarDay.state = 2
                startMonthIndex = monthIndex
            }
            if (endDate.shYear == currentDate.shYear && endDate.shMonth == currentDate.shMonth && endDate.shDay == currentDate.shDay) {
                calendarDay.state = 2
                endMonthIndex = monthIndex
            } else if (currentDate.compareTo(startDate) > 0 && currentDate.compareTo(endDate) < 0) {
                if (calendarDay.state != 2) {
                    calendarDay.state = 3
                }
            }
        } else {
            if (startDate.shYear == currentDate.shYear && startDate.shMonth == currentDate.shMonth && startDate.shDay == currentDate.shDay) {
                calendarDay.state = 2
                startDayIndex = monthIndex
                startMonthIndex = monthIndex
            }
        }
    }

    companion object {

        /**
         * Builds the date info stored as a range end from a PersianDate and its yyyy-MM-dd text.
         */
        private fun createPersianDateInfo(date: PersianDate, dateText: String): BaseDayDate =
            BaseDayDate().apply {
                monthText = date.monthName(PersianDate.Dialect.IRANIAN)
                this.date = dateText
                shortDate = " j F".let { PersianDateFormat(it).format(date) }
                day = date.shDay
                dayName = date.dayName(date)
            }


        /**
         * Here monthText is the month number as text, while the day cells built in
         * buildGregorianMonths hold the month name.
         */
        private fun createGregorianDateInfo(date: LocalDate, dateText: String): BaseDayDate =
            BaseDayDate().apply {
                monthText = date.monthValue.toString()
                this.date = dateText
                shortDate = date.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("dd-MMM"))
                day = date.dayOfMonth
                dayName = date.dayOfWeek.name
            }

        /**
         * Sets pastDate when today's year is at least the date's year, today's month at least the
         * date's month, and today's day of month greater than the date's. Each field is tested on
         * its own. With today on day 10 of a month, day 3 of that month is flagged and day 10 is
         * not.
         */
        private fun markPastGregorianDay(
            today: LocalDate,
            date: LocalDate,
            calendarDay: CalendarDay
        ) {
            if (today.year >= date.year && Month.of(today.monthValue).compareTo(
                    Month.of(
                        date.monthValue
                    )
                ) >= 0 && today.dayOfMonth > date.dayOfMonth
            ) {
                calendarDay.pastDate = true
            }
        }

        /**
         * The same three tests as markPastGregorianDay, on shYear, shMonth and shDay.
         */
        private fun markPastPersianDay(
            today: PersianDate,
            date: PersianDate,
            calendarDay: CalendarDay
        ) {
            if (today.shYear >= date.shYear && today.shMonth >= date.shMonth && today.shDay > date.shDay) {
                calendarDay.pastDate = true
            }
        }

        /**
         * Handles a tap on the day at [dayIndex] of the month at [monthIndex].
         */
        fun selectDay(adapter: MonthAdapter, monthIndex: Int, dayIndex: Int) {
            if (adapter.dateType == DateType.RangeSelect) {
                // When a start is picked and the end is still open, a tap in an earlier month, or
                // at an earlier cell of the start month, drops the start by setting every cell of
                // the start month to 1. The tap then becomes the new start below. Any other tap
                // falls through and becomes the end, including a tap on the start cell itself,
                // which gives a one-day range.
                if (adapter.startDateInfo != null && adapter.endDateInfo == null) {
                    if (monthIndex < adapter.startMonthIndex) {
                        val startMonth = adapter.months[adapter.startMonthIndex]
                        startMonth.getDaysList().forEach {
                            it.state = 1
                        }
                        adapter.months[adapter.startMonthIndex] = startMonth
                        adapter.notifyItemChanged(adapter.startMonthIndex)
                        adapter.startDateInfo = null
                        adapter.startDayIndex = -1
                        adapter.startMonthIndex = -1
                    } else if (monthIndex == adapter.startMonthIndex) {
                        if (dayIndex < adapter.startDayIndex) {
                            val startMonth = adapter.months[adapter.startMonthIndex]
                            startMonth.getDaysList().forEach {
                                it.state = 1
                            }
                            adapter.months[adapter.startMonthIndex] = startMonth
                            adapter.notifyItemChanged(adapter.startMonthIndex)
                            adapter.startDateInfo = null
                            adapter.startDayIndex = -1
                            adapter.startMonthIndex = -1
                        }
                    }
                } else if (adapter.startDateInfo != null) {
                    // Both ends already set: a third tap clears every month of the range to state 1
                    // and resets every index to -1. The tap then starts a new range below. An end
                    // outside the built months is taken as the first or last month.
                    if (adapter.endDateInfo != null) {
                        // Right after a rebuild both infos are non-null, so the first range tap
                        // always clears here before it picks a new start.
                        if (adapter.startMonthIndex == -1) adapter.startMonthIndex = 0
                        if (adapter.endMonthIndex == -1) adapter.endMonthIndex = adapter.months.size - 1
                        // Inner months are cleared and rebound one by one. The end months are
                        // cleared below and rebound once each, or once in all when they are the
                        // same month.
                        for (m in adapter.startMonthIndex + 1 until adapter.endMonthIndex) {
                            adapter.months[m].getDaysList().forEach { it.state = 1 }
                            adapter.notifyItemChanged(m)
                        }
                        val startMonth = adapter.months[adapter.startMonthIndex]

                        startMonth.getDaysList().forEach {
                            it.state = 1
                        }
                        adapter.months[adapter.startMonthIndex] = startMonth

                        if (adapter.startMonthIndex != adapter.endMonthIndex) {
                            val endMonth = adapter.months[adapter.endMonthIndex]

                            endMonth.getDaysList().forEach {
                                it.state = 1
                            }
                            adapter.months[adapter.endMonthIndex] = endMonth

                            adapter.notifyItemChanged(adapter.startMonthIndex)
                            adapter.notifyItemChanged(adapter.endMonthIndex)
                        } else {
                            adapter.notifyItemChanged(adapter.startMonthIndex)
                        }
                        adapter.startDateInfo = null
                        adapter.endDateInfo = null
                        adapter.startDayIndex = -1
                        adapter.endDayIndex = -1
                        adapter.startMonthIndex = -1
                        adapter.endMonthIndex = -1
                    }
                }
                // Every range tap reaches this point after any clearing above. An empty start
                // takes the tapped cell; otherwise an empty end takes it.
                val monthModel = adapter.months[monthIndex]
                var dayModel = monthModel.getDaysList()[dayIndex]
                if (adapter.startDateInfo == null) {
                    adapter.startDayIndex = dayIndex
                    adapter.startMonthIndex = monthIndex
                    dayModel.state = 2
                    // A tapped empty cell carries a null myDayDate.
                    adapter.startDateInfo = dayModel.myDayDate
                    monthModel.getDaysList()[dayIndex] = dayModel
                    adapter.months[monthIndex] = monthModel
                    adapter.notifyItemChanged(monthIndex)
                } else if (adapter.endDateInfo == null) {
                    adapter.endDayIndex = dayIndex
                    adapter.endMonthIndex = monthIndex
                    dayModel.state = 2
                    adapter.endDateInfo = dayModel.myDayDate
                    monthModel.getDaysList()[dayIndex] = dayModel
                    adapter.months[monthIndex] = monthModel

                    if (adapter.startMonthIndex == adapter.endMonthIndex) {

                        val sameMonthModel = adapter.months[adapter.startMonthIndex]
                        // Cells strictly between the two ends get state 3: a start at 4 and an end
                        // at 9 marks cells 5 to 8. The earlier-tap reset above means endDayIndex
                        // is never below startDayIndex here.
                        var i = adapter.startDayIndex + 1
                        adapter.endDayIndex.let {
                            while (i < it) {
                                dayModel = sameMonthModel.getDaysList()[i]
                                dayModel.state = 3
                                sameMonthModel.getDaysList()[i] = dayModel
                                i++
                            }
                        }
                        adapter.notifyItemChanged(adapter.startMonthIndex)
                    } else {
                        val startMonthModel = adapter.months[adapter.startMonthIndex]
                        val endMonthModel = adapter.months[adapter.endMonthIndex]

                        // The pre-increment starts at startDayIndex + 1 and runs to the month's
                        // last cell: a start at 20 in a 35-cell list marks 21 to 34.
                        var i = adapter.startDayIndex
                        startMonthModel.getDaysList().size.let {
                            while (++i < it) {
                                dayModel = startMonthModel.getDaysList()[i]
                                dayModel.state = 3
                                startMonthModel.getDaysList()[i] = dayModel
                            }
                        }

                        // In the end month, cells from 0 up to but not including endDayIndex are
                        // marked, leading empty cells included.
                        i = 0
                        adapter.endDayIndex.let {
                            while (i < it) {
                                dayModel = endMonthModel.getDaysList()[i]
                                dayModel.state = 3
                                endMonthModel.getDaysList()[i++] = dayModel
                            }
                        }

                        // Every cell of the months between the two ends gets state 3.
                        for (m in adapter.startMonthIndex + 1 until adapter.endMonthIndex) {
                            adapter.months[m].getDaysList().forEach { it.state = 3 }
                            adapter.notifyItemChanged(m)
                        }

                        adapter.notifyItemChanged(adapter.startMonthIndex)
                        adapter.notifyItemChanged(adapter.endMonthIndex)
                    }
                    // A range is reported only once its end is picked; a tap that only sets the
                    // start reports nothing.
                    adapter.selectionListener.onValuePair(
                        index1 = adapter.startDateInfo,
                        index2 = adapter.endDateInfo
                    )
                }
            } else if (adapter.dateType == DateType.SingleSelect) {
                // The test is on startDayIndex, but it clears the whole month at startMonthIndex,
                // so only whether startDayIndex is -1 matters here.
                if (adapter.startDayIndex != -1) {
                    val monthItem = adapter.months[adapter.startMonthIndex]
                    monthItem.getDaysList().forEach {
                        it.state = 1
                    }
                    adapter.months[adapter.startMonthIndex] = monthItem
                    adapter.notifyItemChanged(adapter.startMonthIndex)
                    adapter.startDateInfo = null
                    adapter.startDayIndex = -1
                    adapter.startMonthIndex = -1
                }
                val monthModel = adapter.months[monthIndex]
                val dayModel = monthModel.getDaysList()[dayIndex]
                adapter.startDayIndex = dayIndex
                adapter.startMonthIndex = monthIndex
                dayModel.state = 2
                adapter.startDateInfo = dayModel.myDayDate
                monthModel.getDaysList()[dayIndex] = dayModel
                adapter.months[monthIndex] = monthModel
                adapter.notifyItemChanged(monthIndex)
                // Every single-mode tap reports its date, which may be null for an empty cell.
                adapter.selectionListener.onValue(adapter.startDateInfo)
            }
        }
    }

}
