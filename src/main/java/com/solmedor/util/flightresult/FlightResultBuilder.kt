/*
 * Turns a flight search response into display items: each entry of flightsGroup becomes one
 * FlightResultItem. Each item's row list holds one FlightResultFromToItem per departure segment
 * and, unless onWay is set, one per arrival segment, with stop counts, times, fares and icons
 * copied in. buildResults drives the work. addSegmentItemsIndexed and addSegmentItems append rows
 * from the response's flat departure and arrival group lists, but only once per builder, because
 * the addedOutbound and addedInbound flags live on the instance. Each item then gets its stop and
 * time bounds and the lowest arrival fare, and when a filter is active applyFilters rebuilds the
 * whole items field, keeping only rows that pass every selected filter.
 */
package com.solmedor.util.flightresult

import com.solmedor.data.model.enums.FlightResult
import com.solmedor.data.model.enums.SelectFlightResultState
import com.solmedor.data.model.flight.filter.FlightFiltering
import com.solmedor.data.model.flight.search.FlightResultFromToItem
import com.solmedor.data.model.flight.search.FlightResultItem
import com.solmedor.data.model.flight.search.FlightSegment
import com.solmedor.data.model.flight.search.FlightsGroupResult
import com.solmedor.data.model.flight.search.ResultFilter
import com.solmedor.data.model.flighthotel.result.Flights
import org.threeten.bp.LocalTime

/**
 * A builder keeps state between calls: items grows with each buildResults call and the two flags
 * stay set, so an independent result set needs a new instance. A source equal to "fa" sets
 * isPersian and picks the airplane icons. searchKey is written as the currency of every row and
 * item, and resultType FlightHotel flags the first item.
 */
class FlightResultBuilder(
    private val source: String,
    private val searchKey: String,
    private val resultType: FlightResult
) {
    private val tag: String = FlightResultBuilder::class.java.name
    /**
     * Accumulates one item per group across every buildResults call; applyFilters may replace it
     * with a new filtered list, which later calls then append to.
     */
    private var items = ArrayList<FlightResultItem>()
    /**
     * Set once the departureFlightsGroup rows have been appended, so they go only into the first
     * item built while that list is non-empty, never into later items or later calls.
     */
    private var addedOutbound = false
    /**
     * Same once-only guard for the arrivalFlightsGroup rows, which are appended only on the path
     * where arrival segments are built.
     */
    private var addedInbound = false
    var outboundSegments = ArrayList<FlightSegment>()

    var inboundSegments = ArrayList<FlightSegment>()

    /**
     * Returns the builder's own items list rather than a copy, so later calls keep changing what
     * an earlier caller holds. onWay skips arrival segments and lets applyFilters keep
     * departure-only items. When flights has a flightID, rows whose guid equals it are marked
     * selected. domestic goes to every item, isArrivalDomestic only to rows from
     * departureSegments, and resultFilters and resultUniqueId are attached to each item when
     * non-null.
     */
    fun buildResults(
        result: FlightsGroupResult,
        resultFilters: List<ResultFilter>?,
        resultUniqueId: String?,
        onWay: Boolean,
        flights: Flights?,
        filtering: FlightFiltering?,
        domestic: Boolean,
        isArrivalDomestic: Boolean
    ): ArrayList<FlightResultItem> {
        // A null or empty flightsGroup returns whatever items already holds, which is an empty
        // list on the first call.
        if (result.flightsGroup == null) return items
        if (result.flightsGroup?.isEmpty() == true) return items
        // i doubles as the item id; a null group, or a null departureSegments list, throws at the
        // !! below.
        for (i in 0 until result.flightsGroup!!.count()) {
            var fromToItems = ArrayList<FlightResultFromToItem>()
            val departureGroup = result.flightsGroup!![i]
            var keys = java.util.HashMap<Int, Int?>()
            // The state stays One unless the response says oneWay == false; a null oneWay counts
            // as one-way here.
            var flightState = SelectFlightResultState.One
            if (result.oneWay == false) {
                val deps = departureGroup?.departureSegments?.size!!
                val arr = departureGroup?.arrivalSegments?.size!!
                // The state comes from how many departure and arrival options the group offers.
                // For example, 1 departure and 3 arrivals gives OneDeparture, 2 departures and 1
                // arrival gives OneDestination, and 2 and 2 gives All. These counts include null
                // entries, which the loops below skip.
                flightState =
                    if (deps == 1) {
                        if (arr == 1) {
                            SelectFlightResultState.One
                        } else {
                            SelectFlightResultState.OneDeparture
                        }
                    } else {
                        if (arr == 1) {
                            SelectFlightResultState.OneDestination
                        } else {
                            SelectFlightResultState.All
                        }
                    }
            }

            // Null segments are dropped before indexing, so index and itemId count only the
            // non-null departure segments, e.g. 0, 1, 2.
            departureGroup?.departureSegments!!.filterNotNull().forEachIndexed { index, item ->
                val departItem = FlightResultFromToItem()
                // Selection is an exact guid match, so more than one row can end up selected if
                // guids repeat.
                if (flights?.flightID != null && flights.flightID == item.guid) {
                    departItem.isSelected = true
                }
                departItem.itemId = index
                keys.put(index, item.key)

                // Times follow three cases. With no departure time, originTime is "0" and
                // timeStart stays unset. With both times, both are copied through. With a
                // departure time but no arrival time, destinationTime is "0". destinationTime is
                // therefore never empty, and "0" is the placeholder the time filters skip.
                if (item.sourceTime.isNullOrEmpty()) {
                    departItem.originTime = "0"
                    departItem.destinationTime =
                        if (item.destinationArrivalTime.isNullOrEmpty()) "0" else item.destinationArrivalTime!!
                } else if (!item.destinationArrivalTime.isNullOrEmpty()) {
                    departItem.originTime = item.sourceTime!!
                    departItem.destinationTime = item.destinationArrivalTime!!
                    departItem.timeStart = item.sourceTime!!
                } else {
                    departItem.originTime = item.sourceTime!!
                    departItem.destinationTime = "0"
                    departItem.timeStart = item.sourceTime!!
                }
                departItem.amount = item.totalFare.toString()
                val cur = item.totalFare.toString()
                departItem.airlineImage = item.sourceAirlineCode
                departItem.airlineName = item.sourceAirlineName
                departItem.duration = item.durationTime
                // One leg means a direct flight: a flightStopList of 1 gives 0 stops and one of 3
                // gives 2, while a null list throws here and an empty one gives -1.
                departItem.stopsNumber = item.flightStopList!!.count() - 1
                departItem.durationStopsNumbers = item.flightStopList?.let { it.size - 1 }
                // Locations read "City(CODE)"; a null city or code is printed as the text "null"
                // by the string template.
                departItem.fromLocation =
                    "${item.sourceDepartureCityName}(${item.sourceDepartureAirportCode})"
                departItem.toLocation =
                    "${item.destinationArrivalCityName}(${item.destinationArrivalAirportCode})"
                // One code per leg, taken from each leg's arrival airport, so a 3-leg trip lists 3
                // codes ending with the last leg's arrival airport; a null leg or code throws.
                departItem.stopsNumbersCodes = ArrayList()
                item.flightStopList.orEmpty().forEach {
                    departItem.stopsNumbersCodes?.add(it?.arrivalAirportCode!!)
                }
                departItem.flightType = item.cabinClassName
                departItem.radioSelectIcon = "F"
                // Departure rows, here and in addSegmentItemsIndexed, use icon "I" for source "fa"
                // and "H" otherwise, while arrival rows use the reverse pairing.
                if (source == "fa") {
                    departItem.airplaneIcon = "I"
                    departItem.isPersian = true
                } else {
                    departItem.airplaneIcon = "H"
                    departItem.isPersian = false
                }
                departItem.isDeparture = true
                // Only rows from departureSegments carry isArrivalDomestic; group rows and arrival
                // rows leave it at its default.
                departItem.isArrivalDomestic = isArrivalDomestic
                departItem.guid = item.guid
                // Every row built from this group shares the state computed above.
                departItem.state = flightState
                departItem.key = item.key
                departItem.onWay = onWay
                // The constructor's searchKey, not a fare field, fills the currency.
                departItem.currency = searchKey
                departItem.remainSeats = item.remainSeats
                fromToItems.add(departItem)
            }
            // The departureFlightsGroup rows are appended after this group's departure rows, with
            // itemIds restarting at 0.
            if (!result.departureFlightsGroup.isNullOrEmpty() && !addedOutbound) {
                addSegmentItemsIndexed(result.departureFlightsGroup, flights, onWay, fromToItems)
                addedOutbound = true
            }
            // Collects the fares listed under each arrival segment's keyIDSet; it stays empty when
            // onWay is true, so amountSum is then "0".
            val amounts = ArrayList<Long?>()
            // onWay overrides the response flag: when it is true no arrival rows are built, even
            // if oneWay is false.
            if (!onWay) {
                departureGroup?.arrivalSegments!!.filterNotNull()
                    .forEachIndexed { index, item ->
                        val arrivalItem = FlightResultFromToItem()
                        if (flights?.flightID != null && flights.flightID == item.guid) {
                            arrivalItem.isSelected = true
                        }
                        // Arrival itemIds continue after the departure ones, offset by the size of
                        // departureSegments with nulls included: with 3 departure segments the
                        // first arrival row gets itemId 3.
                        arrivalItem.itemId = departureGroup?.departureSegments?.size!! + index
                        // Each keyIDSet entry adds its totalFare, and a null fare is added too,
                        // which then throws in the minimum search below. An empty or null keyIDSet
                        // adds nothing and leaves keyIDSet unset on the row.
                        item.keyIDSet?.takeIf { it.isNotEmpty() }?.forEach {
                            amounts.add(it?.totalFare)
                            arrivalItem.keyIDSet = item.keyIDSet
                        }

                        // The same three time cases as for departure rows, so destinationTime is
                        // again never empty.
                        if (item.sourceTime.isNullOrEmpty()) {
                            arrivalItem.originTime = "0"
                            arrivalItem.destinationTime =
                                if (item.destinationArrivalTime.isNullOrEmpty()) "0" else item.destinationArrivalTime!!
                        } else if (!item.destinationArrivalTime.isNullOrEmpty()) {
                            arrivalItem.originTime = item.sourceTime!!
                            arrivalItem.destinationTime = item.destinationArrivalTime!!
                            arrivalItem.timeStart = item.sourceTime!!
                        } else {
                            arrivalItem.originTime = item.sourceTime!!
                            arrivalItem.destinationTime = "0"
                            arrivalItem.timeStart = item.sourceTime!!
                        }
                        arrivalItem.amount =
                            item.totalFare.toString()
                        arrivalItem.airlineImage = item.sourceAirlineCode
                        arrivalItem.airlineName = item.sourceAirlineName
                        arrivalItem.duration = item.durationTime
                        arrivalItem.stopsNumber = item.flightStopList!!.count() - 1
                        arrivalItem.durationStopsNumbers = item.flightStopList?.let { it.size - 1 }
                        arrivalItem.fromLocation =
                            "${item.sourceDepartureCityName}(${item.sourceDepartureAirportCode})"
                        arrivalItem.toLocation =
                            "${item.destinationArrivalCityName}(${item.destinationArrivalAirportCode})"
                        arrivalItem.stopsNumbersCodes = ArrayList()
                        item.flightStopList.orEmpty().forEach {
                            arrivalItem.stopsNumbersCodes?.add(it?.arrivalAirportCode!!)
                        }
                        arrivalItem.flightType = item.cabinClassName
                        arrivalItem.radioSelectIcon = "F"
                        // Arrival rows swap the icon pairing used for departure rows.
                        if (source == "fa") {
                            arrivalItem.airplaneIcon = "H"
                            arrivalItem.isPersian = true
                        } else {
                            arrivalItem.airplaneIcon = "I"
                            arrivalItem.isPersian = false
                        }
                        // applyFilters counts a row with isDeparture false as an arrival row in
                        // its final round-trip check.
                        arrivalItem.isDeparture = false
                        arrivalItem.guid = item.guid
                        arrivalItem.state = flightState
                        arrivalItem.key = item.key
                        arrivalItem.onWay = onWay
                        arrivalItem.currency = searchKey
                        arrivalItem.remainSeats = item.remainSeats
                        fromToItems.add(arrivalItem)
                    }
                // The arrivalFlightsGroup rows are appended once, guarded by addedInbound, and
                // only when departureFlightsGroup is non-empty. A null arrivalFlightsGroup then
                // adds no rows but still sets the flag.
                if (!result.departureFlightsGroup.isNullOrEmpty() && !addedInbound) {
                    addSegmentItems(result.arrivalFlightsGroup.orEmpty(), flights, fromToItems, flightState, onWay)
                    addedInbound = true
                }
            }
            val item = FlightResultItem()
            // Only the item from the first group, i == 0, is flagged, and only for FlightHotel
            // results.
            if (resultType == FlightResult.FlightHotel && i == 0) {
                item.isFirstItemOfFlightHotel = true
            }
            item.id = i
            item.onWay = onWay

            // amountSum is the lowest fare in amounts: [1200, 900, 1500] gives 900, [700] gives
            // 700, and with no fares it stays 0.
            var minAmount = 0L
            if (amounts.count() >= 2) {
                minAmount = amounts[0]!!
                for (v in amounts) {
                    if (v!! < minAmount) {
                        minAmount = v
                    }
                }
            } else if (amounts.count() == 1) {
                minAmount = amounts[0]!!
            }

            item.amountSum = minAmount.toString()
            item.isDomestic = domestic
            // The stop bounds span every row of the item, group rows included; an item with no
            // rows throws here.
            item.minStopNumber = fromToItems.minBy { it.stopsNumber }!!.stopsNumber
            item.maxStopNumber = fromToItems.maxBy { it.stopsNumber }!!.stopsNumber
            // Times are compared as numbers with the ":" removed; empty times count as 0
            item.minTimeStart = fromToItems.minBy {
                // "07:15" becomes 715 and "23:05" becomes 2305, so HH:mm times order
                // chronologically. The "0" placeholder parses to 0 and sorts first, so
                // minTimeStart can be "0". Text that is not all digits once ":" is removed throws.
                if (!it.originTime.isNullOrEmpty()) it.originTime?.replace(":", "")?.toInt()!! else 0
            }!!.originTime!!
            // The maximum uses the same key, so the row with the latest departure wins, and "0"
            // only wins when every row has it.
            item.maxTimeStart = fromToItems.maxBy {
                if (!it.originTime.isNullOrEmpty()) it.originTime?.replace(":", "")?.toInt()!! else 0
            }!!.originTime!!
            // The destination bounds use the same key on destinationTime, where a missing arrival
            // time shows up as "0" and becomes the minimum.
            item.minTimeDes =
                fromToItems.minBy {
                    if (!it.destinationTime.isNullOrEmpty()) it.destinationTime?.replace(":", "")?.toInt()!! else 0
                }!!.destinationTime!!
            item.maxTimeDes =
                fromToItems.maxBy {
                    if (!it.destinationTime.isNullOrEmpty()) it.destinationTime?.replace(":", "")?.toInt()!! else 0
                }!!.destinationTime!!
            // The item keeps the very list filled above; applyFilters later regroups these same
            // row objects.
            item.fightResultFormToList = fromToItems
            if (resultFilters != null) {
                // The cast throws ClassCastException if the caller passes a List that is not an
                // ArrayList.
                item.resultFilter = resultFilters as ArrayList<ResultFilter>
            }
            // A null id leaves the item's default value in place.
            if (resultUniqueId != null) {
                item.resultUniqueID = resultUniqueId
            }
            item.currency = searchKey
            items.add(item)


        }

        // Filtering runs only with a positive filterCount and then replaces items with the
        // filtered list. Because it reads the whole field, items kept from earlier calls are
        // filtered again too.
        if (filtering != null && filtering.filterCount > 0) {
            items = applyFilters(filtering, onWay)
        }
        return items
    }

    /**
     * Builds arrival-side rows from a flat segment list and marks them isArrivalGroup. Unlike the
     * arrival loop, it sets no itemId or keyIDSet, so it adds no fares to amounts. A null list
     * throws, so the caller passes orEmpty. state is the flightState of the group being built at
     * the time of the call.
     */
    private fun addSegmentItems(
        segments: List<FlightSegment>?,
        flights: Flights?,
        fromToItems: ArrayList<FlightResultFromToItem>,
        flightState: SelectFlightResultState,
        onWay: Boolean
    ) {
        segments!!.forEach { item ->
            val arrivalItem = FlightResultFromToItem()
            if (flights?.flightID != null && flights.flightID == item.guid) {
                arrivalItem.isSelected = true
            }

            if (item.sourceTime.isNullOrEmpty()) {
                arrivalItem.originTime = "0"
                arrivalItem.destinationTime =
                    if (item.destinationArrivalTime.isNullOrEmpty()) "0" else item.destinationArrivalTime!!
            } else if (!item.destinationArrivalTime.isNullOrEmpty()) {
                arrivalItem.originTime = item.sourceTime!!
                arrivalItem.destinationTime = item.destinationArrivalTime!!
                arrivalItem.timeStart = item.sourceTime!!
            } else {
                arrivalItem.originTime = item.sourceTime!!
                arrivalItem.destinationTime = "0"
                arrivalItem.timeStart = item.sourceTime!!
            }
            arrivalItem.amount =
                item.totalFare.toString()
            arrivalItem.airlineImage = item.sourceAirlineCode
            arrivalItem.airlineName = item.sourceAirlineName
            arrivalItem.duration = item.durationTime
            arrivalItem.stopsNumber = item.flightStopList!!.count() - 1
            arrivalItem.durationStopsNumbers = item.flightStopList?.let { it.size - 1 }
            arrivalItem.fromLocation =
                "${item.sourceDepartureCityName}(${item.sourceDepartureAirportCode})"
            arrivalItem.toLocation =
                "${item.destinationArrivalCityName}(${item.destinationArrivalAirportCode})"
            arrivalItem.stopsNumbersCodes = ArrayList()
            item.flightStopList.orEmpty().forEach {
                arrivalItem.stopsNumbersCodes?.add(it?.arrivalAirportCode!!)
            }
            arrivalItem.flightType = item.cabinClassName
            arrivalItem.radioSelectIcon = "F"
            if (source == "fa") {
                arrivalItem.airplaneIcon = "H"
                arrivalItem.isPersian = true
            } else {
                arrivalItem.airplaneIcon = "I"
                arrivalItem.isPersian = false
            }
            arrivalItem.isDeparture = false
            arrivalItem.guid = item.guid
            arrivalItem.state = flightState
            arrivalItem.key = item.key
            arrivalItem.onWay = onWay
            arrivalItem.currency = searchKey
            arrivalItem.remainSeats = item.remainSeats
            // isArrivalGroup tells these rows apart from those built from a group's
            // arrivalSegments.
            arrivalItem.isArrivalGroup = true
            fromToItems.add(arrivalItem)
        }
    }

    /**
     * Builds departure-side rows marked isDepartureGroup from a flat segment list. itemId is the
     * position in that list, so it can repeat the ids of the group's own departure rows, and state
     * and isArrivalDomestic are left at their defaults. A null list throws, but the caller checks
     * first that the list is non-empty.
     */
    private fun addSegmentItemsIndexed(
        segments: List<FlightSegment>?,
        flights: Flights?,
        onWay: Boolean,
        fromToItems: ArrayList<FlightResultFromToItem>
    ) {
        val keys = java.util.HashMap<Int, Int?>()
        segments!!.forEachIndexed { index, item ->
            val departItem = FlightResultFromToItem()
            if (flights?.flightID != null && flights.flightID == item.guid) {
                departItem.isSelected = true
            }
            departItem.itemId = index
            keys.put(index, item.key)

            if (item.sourceTime.isNullOrEmpty()) {
                departItem.originTime = "0"
                departItem.destinationTime =
                    if (item.destinationArrivalTime.isNullOrEmpty()) "0" else item.destinationArrivalTime!!
            } else if (!item.destinationArrivalTime.isNullOrEmpty()) {
                departItem.originTime = item.sourceTime!!
                departItem.destinationTime = item.destinationArrivalTime!!
                departItem.timeStart = item.sourceTime!!
            } else {
                departItem.originTime = item.sourceTime!!
                departItem.destinationTime = "0"
                departItem.timeStart = item.sourceTime!!
            }
            departItem.amount = item.totalFare.toString()
            departItem.airlineImage = item.sourceAirlineCode
            departItem.isDepartureGroup = true
            departItem.airlineName = item.sourceAirlineName
            departItem.duration = item.durationTime
            departItem.stopsNumber = item.flightStopList!!.count() - 1
            departItem.durationStopsNumbers = item.flightStopList?.let { it.size - 1 }
            departItem.fromLocation =
                "${item.sourceDepartureCityName}(${item.sourceDepartureAirportCode})"
            departItem.toLocation =
                "${item.destinationArrivalCityName}(${item.destinationArrivalAirportCode})"
            departItem.stopsNumbersCodes = ArrayList()
            item.flightStopList.orEmpty().forEach {
                departItem.stopsNumbersCodes?.add(it?.arrivalAirportCode!!)
            }
            departItem.flightType = item.cabinClassName
            departItem.radioSelectIcon = "F"
            if (source == "fa") {
                departItem.airplaneIcon = "I"
                departItem.isPersian = true
            } else {
                departItem.airplaneIcon = "H"
                departItem.isPersian = false
            }
            departItem.isDeparture = true
            departItem.guid = item.guid
            departItem.key = item.key
            departItem.onWay = onWay
            departItem.currency = searchKey
            departItem.remainSeats = item.remainSeats
            fromToItems.add(departItem)
        }
    }


    /**
     * The options of one filter combine as a union, and the filters narrow each other: a filter
     * with a selected option scans only the segments that the filters before it kept, so a
     * segment is kept once, when it matches every such filter. stopFilterItems[index] always
     * pairs with items[index], and only resultId, amountSum, currency, resultFilters and
     * resultUniqueId are carried over.
     */
    private fun applyFilters(
        filtering: FlightFiltering, onWay: Boolean
    ): ArrayList<FlightResultItem> {
        // One empty shell per item, created before any filter runs so that every filter can add to
        // stopFilterItems[index] by the same index.
        val stopFilterItems = ArrayList<FlightResultItem>()
        for (index in items.indices) {
            val filterItem = FlightResultItem()
            filterItem.id = items[index].id
            filterItem.amountSum = items[index].amountSum
            filterItem.currency = items[index].currency
            filterItem.resultFilter = items[index].resultFilter
            filterItem.resultUniqueID = items[index].resultUniqueID
            filterItem.fightResultFormToList = ArrayList()
            stopFilterItems.add(filterItem)
        }
        // Every filter reads its candidates from source, which starts as each item's full row
        // list.
        var source = items.map { it.fightResultFormToList.orEmpty() }
        // Stays false until the first filter with a selection has run, so that filter reads the
        // full rows and only later selected filters narrow.
        var narrowing = false
        // A filter with a selected option starts from what the filters before it kept.
        fun narrow(selected: Boolean) {
            if (selected && narrowing) {
                // The copy matters: without it, source would point at the very lists cleared on
                // the next line and the filter would see no rows. For example, stops option 1
                // keeps the direct rows; a selected airline then copies them into source, clears
                // the outputs and re-adds only the direct rows of that airline.
                source = stopFilterItems.map { ArrayList(it.fightResultFormToList!!) }
                stopFilterItems.forEach { it.fightResultFormToList!!.clear() }
            }
            // Once set it stays set, so each later selected filter narrows again, while an
            // unselected one changes neither source nor the outputs.
            narrowing = narrowing || selected
        }
        //FlightStops Filter Start
        narrow(filtering.flightStopsIndex.any { it != 0 })
        // Option 1 keeps direct rows (0 stops), 2 keeps one-stop rows and 3 keeps rows with two or
        // more stops; 0 means not selected. Any other nonzero value still counts as a selection
        // for narrow but adds no rows. The options pick disjoint rows, but a value listed twice
        // adds its rows twice.
        filtering.flightStopsIndex.forEach {
            if (it == 1) {
                for (index in items.indices) {
                    source[index].forEach { from ->
                        if (from.stopsNumber == 0) {
                            stopFilterItems[index].fightResultFormToList!!.add(from)
                        }
                    }
                }
            }
            if (it == 2) {
                for (index in items.indices) {
                    source[index].forEach { from ->
                        if (from.stopsNumber == 1) {
                            stopFilterItems[index].fightResultFormToList!!.add(from)
                        }
                    }
                }
            }
            if (it == 3) {
                for (index in items.indices) {
                    source[index].forEach { from ->
                        if (from.stopsNumber >= 2) {
                            stopFilterItems[index].fightResultFormToList!!.add(from)
                        }
                    }
                }
            }
        }
        //FlightStops Filter Finish
        //Flight Depart Filter Start
        narrow(filtering.flightDepartTimeIndex.any { it != 0 })
        // Options 1 to 4 pick departure windows. For example, "06:00" falls in window 2 rather
        // than 1, "17:59" in window 3 and "23:59" in window 4. A time with seconds, such as
        // "23:59:30", is after 23:59 and matches no window.
        filtering.flightDepartTimeIndex.forEach {
            // Windows include their start and exclude their end, except the last, which includes
            // 23:59. originTime must parse as HH:mm, e.g. "07:15", unless it is empty or the "0"
            // placeholder, which is skipped.
            if (it == 1) {
                val start = LocalTime.parse("00:00")
                val end = LocalTime.parse("06:00")
                for (index in items.indices) {
                    source[index].forEach { timeFrom ->
                        if (!timeFrom.originTime.isNullOrEmpty() && timeFrom.originTime != "0") {
                            val tStart = LocalTime.parse(timeFrom.originTime!!)
                            if (!tStart.isBefore(start) && tStart.isBefore(end)) {
                                stopFilterItems[index].fightResultFormToList!!.add(timeFrom)
                            }
                        }
                    }
                }
            }
            if (it == 2) {
                val start = LocalTime.parse("06:00")
                val end = LocalTime.parse("12:00")
                for (index in items.indices) {
                    source[index].forEach { timeFrom ->
                        if (!timeFrom.originTime.isNullOrEmpty() && timeFrom.originTime != "0") {
                            val tStart = LocalTime.parse(timeFrom.originTime!!)
                            if (!tStart.isBefore(start) && tStart.isBefore(end)) {
                                stopFilterItems[index].fightResultFormToList!!.add(timeFrom)
                            }
                        }
                    }
                }
            }
            if (it == 3) {
                val start = LocalTime.parse("12:00")
                val end = LocalTime.parse("18:00")
                for (index in items.indices) {
                    source[index].forEach { timeFrom ->
                        if (!timeFrom.originTime.isNullOrEmpty() && timeFrom.originTime != "0") {
                            val tStart = LocalTime.parse(timeFrom.originTime!!)
                            if (!tStart.isBefore(start) && tStart.isBefore(end)) {
                                stopFilterItems[index].fightResultFormToList!!.add(timeFrom)
                            }
                        }
                    }
                }
            }
            if (it == 4) {
                val start = LocalTime.parse("18:00")
                val end = LocalTime.parse("23:59")
                for (index in items.indices) {
                    source[index].forEach { timeFrom ->
                        if (!timeFrom.originTime.isNullOrEmpty() && timeFrom.originTime != "0") {
                            val tStart = LocalTime.parse(timeFrom.originTime!!)
                            if (!tStart.isBefore(start) && !tStart.isAfter(end)) {
                                stopFilterItems[index].fightResultFormToList!!.add(timeFrom)
                            }
                        }
                    }
                }
            }
        }

        //Flight Depart Filter Finish
        //Flight Arrival Filter Start
        narrow(filtering.flightArrivalTimeIndex.any { it != 0 })
        // Arrival windows match the departure ones but test destinationTime. Only "0" is skipped,
        // since rows built above always carry a non-empty destinationTime. For example, an arrival
        // at "05:45" matches option 1 only.
        filtering.flightArrivalTimeIndex.forEach {
            if (it == 1) {
                val start = LocalTime.parse("00:00")
                val end = LocalTime.parse("06:00")
                for (index in items.indices) {
                    source[index].forEach { timeFrom ->
                        if (timeFrom.destinationTime != "0") {
                            val tStart = LocalTime.parse(timeFrom.destinationTime!!)
                            if (!tStart.isBefore(start) && tStart.isBefore(end)) {
                                stopFilterItems[index].fightResultFormToList!!.add(timeFrom)
                            }
                        }
                    }
                }
            }
            if (it == 2) {
                val start = LocalTime.parse("06:00")
                val end = LocalTime.parse("12:00")
                for (index in items.indices) {
                    source[index].forEach { timeFrom ->
                        if (timeFrom.destinationTime != "0") {
                            val tStart = LocalTime.parse(timeFrom.destinationTime!!)
                            if (!tStart.isBefore(start) && tStart.isBefore(end)) {
                                stopFilterItems[index].fightResultFormToList!!.add(timeFrom)
                            }
                        }
                    }
                }
            }
            if (it == 3) {
                val start = LocalTime.parse("12:00")
                val end = LocalTime.parse("18:00")
                for (index in items.indices) {
                    source[index].forEach { timeFrom ->
                        if (timeFrom.destinationTime != "0") {
                            val tStart = LocalTime.parse(timeFrom.destinationTime!!)
                            if (!tStart.isBefore(start) && tStart.isBefore(end)) {
                                stopFilterItems[index].fightResultFormToList!!.add(timeFrom)
                            }
                        }
                    }
                }
            }
            if (it == 4) {
                val start = LocalTime.parse("18:00")
                val end = LocalTime.parse("23:59")
                for (index in items.indices) {
                    source[index].forEach { timeFrom ->
                        if (timeFrom.destinationTime != "0") {
                            val tStart = LocalTime.parse(timeFrom.destinationTime!!)
                            if (!tStart.isBefore(start) && !tStart.isAfter(end)) {
                                stopFilterItems[index].fightResultFormToList!!.add(timeFrom)
                            }
                        }
                    }
                }
            }
        }
        //Flight Arrival Filter Finish
        //Airline Filter Start
        narrow(filtering.airlines!!.any { it.selected!! })
        // Airlines match by exact equality of a row's airlineName with the entry's text, and a
        // null row name never matches. A null airlines list or a null selected flag throws. Two
        // selected entries with the same text add each matching row twice.
        filtering.airlines!!.forEach { item ->
            if (item.selected!!) {
                for (itemIndex in items.indices) {
                    source[itemIndex].forEach { airlineNameFrom ->
                        if (airlineNameFrom.airlineName != null && airlineNameFrom.airlineName == item.text) {
                            stopFilterItems[itemIndex].fightResultFormToList!!.add(airlineNameFrom)
                        }
                    }
                }
            }
        }
        //Airline Filter Finish

        val filtered = ArrayList<FlightResultItem>()
        // An item survives only if some rows were kept. On a round trip it also needs at least one
        // kept departure row and one kept arrival row, with group rows counted by their
        // isDeparture flag. For example, a round-trip item left with two departure rows and no
        // arrival row is dropped. Survivors keep their original id, so ids can skip after
        // filtering.
        for (index in stopFilterItems.indices) {
            val filteredFromToItems = stopFilterItems[index].fightResultFormToList!!
            if (filteredFromToItems.isNotEmpty()) {
                val filteredDepartureItems = filteredFromToItems.filter { it.isDeparture == true }
                val filteredArrivalItems = filteredFromToItems.filter { it.isDeparture == false }
                if (onWay || (filteredDepartureItems.isNotEmpty() && filteredArrivalItems.isNotEmpty())) {
                    filtered.add(stopFilterItems[index])
                }
            }
        }
        return filtered
    }

}
