/*
 * Binds flight search results to RecyclerView rows, each showing a price header, a stop diagram,
 * seat and cabin colours, and a panel that expands to show segment details or ticket rules.
 * Callers set a FlightSearchCallback with setListener before calling updateItems, which replaces
 * the list and group settings and redraws everything. onBindViewHolder picks the header text from
 * the adapter's showSummaryPrice flag and the item's own flags, rebuilds the stop views, and fills
 * the inner list from the item's cached responses when its showDetail flag is set. The detail
 * button asks the listener to load details and policy. The result is stored on the item object and
 * that item's row is redrawn, so the expanded state lives in the items list and survives
 * rebinding.
 */
package com.solmedor.flight.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solmedor.R
import com.solmedor.adapter.FlightDetailsCallback
import com.solmedor.adapter.FlightSearchCallback
import com.solmedor.binding.FlightResultFromToBase
import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.flight.details.FlightDetailsItem
import com.solmedor.data.model.flight.details.FlightDetailsResponse
import com.solmedor.data.model.flight.details.FlightDetailsTicketRulesItem
import com.solmedor.data.model.flight.details.FlightPolicyResponse
import com.solmedor.data.model.flight.details.Segment
import com.solmedor.data.model.flight.search.FlightResultFromToItem
import com.solmedor.hotel.room.adapter.FlightDetailsAdapter
import com.solmedor.hotel.room.adapter.FlightDetailsTicketRulesAdapter
import com.solmedor.util.binding.ValueFormatter

import java.math.BigDecimal

/**
 * The context is used for strings, colours, drawables, inflating stop layouts, the nested adapters
 * and toasts, so it must stay valid for as long as the adapter is attached.
 */
class FlightResultAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed back unchanged as the first argument of onRoutesSelected, so the listener can tell
     * which result group a tapped row belongs to.
     */
    private var groupIndex: Int = 0
    /**
     * When true, this wins over every per-item flag in the header choice and every row shows only
     * its formatted amount.
     */
    private var showSummaryPrice: Boolean = false
    private var selectedPosition: Int = -1
    private val tag: String = FlightResultAdapter::class.java.name
    /**
     * Shared by binding, the click handlers and the asynchronous details callback, which all index
     * it by adapter position or by indexOf. Item objects are changed in place to hold the expanded
     * state.
     */
    val items = ArrayList<FlightResultFromToItem>()
    private var isRoundTrip = false

    /**
     * Must be assigned through setListener before updateItems or any row click, since reading an
     * unset lateinit property throws.
     */
    private lateinit var listener: FlightSearchCallback

    /**
     * Looks up every view it needs once per holder, so binding a recycled row only changes
     * contents. stopsText is nullable and always reached through safe calls, so a layout without
     * that view is tolerated.
     */
    inner class FlightResultViewHolder(val binding: FlightResultFromToBase) :
        RecyclerView.ViewHolder(binding.root) {
        val showDetailButton = binding.root.findViewById<TextView>(R.id.viewShowFlightDetail)
        val progressBar = binding.root.findViewById<ProgressBar>(R.id.progressbar)
        private val flightTypeText: TextView = binding.root.findViewById(R.id.textView_flight_type)
        val stopsText: TextView? = binding.root.findViewById(R.id.textView_time_stops_number)
        private val guideline = binding.root.findViewById<Guideline>(R.id.guideline_start_vertical)
        val durationLine: LinearLayout = binding.root.findViewById(R.id.viewStub_duration_line)
        val flightDetailText: TextView = binding.root.findViewById(R.id.textView_flightDetail)
        val ticketRulesView: View = binding.root.findViewById(R.id.view_ticketRules)
        val detailsRecycler: RecyclerView = binding.root.findViewById(R.id.recyclerViewFlightDetails)
        val ticketRulesText: TextView = binding.root.findViewById(R.id.textView_ticketRules)
        val flightTypeUnderline: View = binding.root.findViewById(R.id.view_flightType_underLine)
        val ticketRulesUnderline: View = binding.root.findViewById(R.id.view_ticketRules_underLine)

    }

    /**
     * There is a single view type, and every row inflates the same data-binding layout.
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<FlightResultFromToBase>(
            LayoutInflater.from(parent.context),
            R.layout.item_flight_dom_result_from_to_item,
            parent,
            false
        )
        return FlightResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FlightResultViewHolder
        // An empty list returns before indexing, so a bind that arrives after the list was cleared
        // does not throw.
        if (items.size == 0) {

            return
        }
        val item = items[position]
        viewHolder.binding.fromTo = item
        viewHolder.binding.converter = ValueFormatter()

        // Branches are tried in order, so the first flag that matches decides the header. For
        // example, an item with showSummaryPrice off, onWay false and isDepartureGroup true gets
        // the depart label even if isArrivalGroup is also true.
        when {
            // With a null amount the header becomes a zero price, so "0" followed by the currency
            // code is shown instead of a formatted amount.
            showSummaryPrice -> when {
                item.amount != null -> viewHolder.binding.header =
                    ValueFormatter().formatAmountString(item.amount!!, item.currency!!)
                else -> viewHolder.binding.header =
                    "0 ${item.currency}"
            }

            item.onWay!! -> viewHolder.binding.header =
                ValueFormatter().formatAmountString(item.amount!!, item.currency!!)

            // Only a non-null amount sets a header here. A departure group without an amount
            // leaves the header binding as it was.
            item.isDepartureGroup -> when {
                item.amount != null -> viewHolder.binding.header =
                    context.getString(R.string.depart) +
                            " " + ValueFormatter().formatAmountString(
                        item.amount!!,
                        item.currency!!
                    )
            }

            item.isArrivalGroup -> viewHolder.binding.header =
                context.getString(R.string.each_adult) +
                        " " + ValueFormatter().formatAmountString(
                    item.amount!!,
                    item.currency!!
                )

            // Traced with amounts: "0" gives the calculated label followed by a space; "150000"
            // gives the round-trip label, the formatted 150000 and the more label; "-150000" is
            // made positive through toLong and abs, then shown with the less label.
            !item.isDeparture -> {

                // The amount here is the difference to the other leg's price
                val amount: BigDecimal? = item.amount?.let {
                    BigDecimal(it)
                }

                if (amount != null) {
                    when {
                        amount == BigDecimal(0) -> viewHolder.binding.header =
                            context.getString(R.string.calculated_it) +
                                    " "
                        amount > BigDecimal(0) -> viewHolder.binding.header =
                            context.getString(R.string.round_trip_each_adult) +
                                    " " + ValueFormatter().formatAmountString(
                                item.amount!!,
                                item.currency!!
                            ) + " " +
                                    context.getString(R.string.more)
                        amount < BigDecimal(0) -> viewHolder.binding.header =
                            context.getString(R.string.round_trip_each_adult) +
                                    " " + ValueFormatter().formatNullableAmount(
                                Math.abs(item.amount!!.toLong()),
                                item.currency!!
                            ) + " " +
                                    context.getString(R.string.less)
                    }

                }
            }
            else ->viewHolder.binding.header =
                context.getString(R.string.round_trip_each_adult) +
                        " " + ValueFormatter().formatAmountString(item.amount!!, item.currency!!)
        }

        // Applies the bound values at once instead of on the next frame, so the row already shows
        // this item's data when it is laid out.
        viewHolder.binding.executePendingBindings()

        // Each branch below clears this container before adding its own layout. Recycled holders
        // keep their old children, so skipping removeAllViews would stack stop diagrams from
        // earlier rows.
        val stopLine: LinearLayout = viewHolder.durationLine
        // Stop counts map to layouts: 0 gives a plain line with empty stop text, 1 shows the first
        // stop code, and 2 or more show the first two codes on the two-stop layout.
        when (item.stopsNumber) {
            0 -> {
                viewHolder.stopsText?.text = ""
                // The layout is inflated with no parent and attached through addView, so its root
                // layout parameters come from the LinearLayout it is added to.
                val viewNoStop = LayoutInflater.from(viewHolder.itemView.context).inflate(
                    R.layout.item_no_stop, null, false
                )
                stopLine.removeAllViews()
                stopLine.addView(viewNoStop)
            }
            1 -> {
                viewHolder.stopsText?.text = context.getString(R.string.oneStop)
                val oneStopView = LayoutInflater.from(context).inflate(
                    R.layout.item_one_stop,
                    null,
                    false
                )
                // Both stop layouts reuse one description view id inside each stop include, so the
                // stop view is found first and the text view is looked up inside it.
                val viewStop = oneStopView.findViewById<View>(R.id.item_stop)
                viewStop.findViewById<TextView>(R.id.textView_stop_description).text =
                    item.stopsNumbersCodes?.get(0).toString()
                stopLine.removeAllViews()
                stopLine.addView(oneStopView)
            }
            2 -> {
                viewHolder.stopsText?.text = context.getString(R.string.twoStop)
                val twoStopView = LayoutInflater.from(context).inflate(
                    R.layout.item_two_stop,
                    null,
                    false
                )
                // The two stop includes share an inner id, so each label is found through its own
                // include view to keep the two codes apart.
                val viewStop1 = twoStopView.findViewById<View>(R.id.item_stop1)
                val viewStop2 = twoStopView.findViewById<View>(R.id.item_stop2)
                viewStop1.findViewById<TextView>(R.id.textView_stop_description).text =
                    item.stopsNumbersCodes?.get(0).toString()
                viewStop2.findViewById<TextView>(R.id.textView_stop_description).text =
                    item.stopsNumbersCodes?.get(1).toString()
                stopLine.removeAllViews()
                stopLine.addView(twoStopView)
            }
            // Any other stop count is shown with the two-stop layout
            else -> {
                viewHolder.stopsText?.text = context.getString(R.string.twoStop)
                val twoStopView = LayoutInflater.from(context).inflate(
                    R.layout.item_two_stop,
                    null,
                    false
                )
                val viewStop1 = twoStopView.findViewById<View>(R.id.item_stop1)
                val viewStop2 = twoStopView.findViewById<View>(R.id.item_stop2)
                viewStop1.findViewById<TextView>(R.id.textView_stop_description).text =
                    item.stopsNumbersCodes?.get(0).toString()
                viewStop2.findViewById<TextView>(R.id.textView_stop_description).text =
                    item.stopsNumbersCodes?.get(1).toString()
                stopLine.removeAllViews()
                stopLine.addView(twoStopView)
            }
        }

        when {
            // The ranges overlap at 3 and 6, and the first match wins: 3 seats give red, 6 give
            // blue, 9 give green. Counts outside 1..9 set no background in this bind.
            item.remainSeats in 1..3 -> {
                // Context.getDrawable(int) only exists from API 21, so older devices keep the
                // layout's own background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.binding.durationLayout.background =
                        context.getDrawable(R.drawable.background_flight_seat_red)
                }
            }
            item.remainSeats in 3..6 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.binding.durationLayout.background =
                        context.getDrawable(R.drawable.background_flight_seat_blue)
                }
            }
            item.remainSeats in 6..9 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.binding.durationLayout.background =
                        context.getDrawable(R.drawable.background_flight_seat_green)
                }
            }
        }

        when {
            // Each cabin class is matched against either of its two names from FlightType, so the
            // item's flightType string may hold either form.
            item.flightType == FlightType.BusinessClass.flightType || item.flightType == FlightType.BusinessClass.flightTypeFa -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.binding.footerLayout.background =
                        context.getDrawable(R.drawable.background_flight_type_blue_light)
                }
            }
            item.flightType == FlightType.Economy.flightType || item.flightType == FlightType.Economy.flightTypeFa -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.binding.footerLayout.background =
                        context.getDrawable(R.drawable.background_flight_type_orange)
                }
            }
            item.flightType == FlightType.FirstClass.flightType || item.flightType == FlightType.FirstClass.flightTypeFa -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.binding.footerLayout.background =
                        context.getDrawable(R.drawable.background_flight_type_blue)
                }
            }
        }

        // Opening an expanded row always starts on the details tab: the details label and
        // underline are highlighted and the ticket-rules pair is dimmed.
        if (item.showDetail) {
            viewHolder.flightDetailText.setTextColor(context.resources.getColor(R.color.colorText))
            viewHolder.flightTypeUnderline.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
            viewHolder.ticketRulesText.setTextColor(context.resources.getColor(R.color.colorTextDisable))
            viewHolder.ticketRulesUnderline.setBackgroundColor(context.resources.getColor(R.color.colorWhite))

            // The details come from the response cached on the item by the load callback. A null
            // response leaves the inner list as it was.
            item.flightDetailsResponse?.let {
                val items: ArrayList<FlightDetailsItem> =
                    buildFlightDetails(it, item.isDeparture)

                viewHolder.detailsRecycler.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                viewHolder.detailsRecycler.adapter = FlightDetailsAdapter(
                    items,
                    context
                )
            }

            // Tapping the details tab restyles both tabs and rebuilds the details list from the
            // cached response, replacing a ticket-rules list shown before.
            viewHolder.flightDetailText.setOnClickListener {
                viewHolder.flightDetailText.setTextColor(context.resources.getColor(R.color.colorText))
                viewHolder.flightTypeUnderline.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
                viewHolder.ticketRulesText.setTextColor(context.resources.getColor(R.color.colorTextDisable))
                viewHolder.ticketRulesUnderline.setBackgroundColor(context.resources.getColor(R.color.colorWhite))

                item.flightDetailsResponse?.let {
                    val items: ArrayList<FlightDetailsItem> =
                        buildFlightDetails(it, item.isDeparture)

                    viewHolder.detailsRecycler.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    viewHolder.detailsRecycler.adapter = FlightDetailsAdapter(
                        items,
                        context
                    )
                }
            }

            // Tapping the ticket-rules tab reverses the highlight and swaps the inner list to a
            // ticket-rules adapter built from the cached policy response.
            viewHolder.ticketRulesView.setOnClickListener {
                viewHolder.ticketRulesText.setTextColor(context.resources.getColor(R.color.colorText))
                viewHolder.flightDetailText.setTextColor(context.resources.getColor(R.color.colorTextDisable))
                viewHolder.ticketRulesUnderline.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
                viewHolder.flightTypeUnderline.setBackgroundColor(context.resources.getColor(R.color.colorWhite))

                // Builds a header row with id 0, then one row per policy entry with ids 1..n.
                // Three entries give four rows, ids 0 to 3. Null data gives the header alone.
                item.policyResponse?.let {
                    val items: ArrayList<FlightDetailsTicketRulesItem> = ArrayList()

                    val ticketRulesItem = FlightDetailsTicketRulesItem()
                    ticketRulesItem.id = 0
                    ticketRulesItem.title =
                        context.resources.getString(R.string.ancellation_policy)
                    items.add(ticketRulesItem)

                    // An empty data list skips the loop, and each entry's text becomes a row
                    // title, so a null entry gives a row with a null title.
                    if ((it.data?.size ?: 0) > 0) {
                        for (i in 0 until it.data!!.size) {
                            val ticketRulesChildItem = FlightDetailsTicketRulesItem()
                            ticketRulesChildItem.id = i + 1
                            ticketRulesChildItem.title = it.data!![i]?.text
                            items.add(ticketRulesChildItem)
                        }
                    }

                    viewHolder.detailsRecycler.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    viewHolder.detailsRecycler.adapter =
                        FlightDetailsTicketRulesAdapter(
                            items,
                            context
                        )
                }
            }
        }


        // The position is read when the click happens, not when the row was bound, so a row that
        // moved after binding still reports its current item. The same item is passed in both item
        // arguments.
        viewHolder.itemView.setOnClickListener {
            listener.onRoutesSelected(groupIndex,
                items[viewHolder.adapterPosition],
                viewHolder.adapterPosition,
                items[viewHolder.adapterPosition]);
        }

        // Acts as a toggle. If the row is expanded, it collapses at once; if not, it starts a load
        // and shows the spinner in place of the button.
        viewHolder.showDetailButton.setOnClickListener {
            val item: FlightResultFromToItem = items[viewHolder.adapterPosition]

            if (item.showDetail) {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.showDetailButton.visibility = View.VISIBLE

                // Collapsing drops the cached responses, so expanding again always requests fresh
                // details and policy through the listener.
                item.flightDetailsResponse = null
                item.policyResponse = null
                item.showDetail = false

                items[viewHolder.adapterPosition] = item
                notifyItemChanged(viewHolder.adapterPosition)
            } else {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.showDetailButton.visibility = View.GONE

                // The anonymous callback captures both the holder and the item. By the time it
                // runs, the holder may be bound to another row, which is why the success path
                // looks the item up again.
                listener.onItemSelected(items[viewHolder.adapterPosition], object :
                    FlightDetailsCallback {
                    override fun onDetailsLoaded(
                        data: FlightDetailsResponse,
                        policy: FlightPolicyResponse,
                        message: String
                    ) {
                        viewHolder.progressBar.visibility = View.GONE
                        viewHolder.showDetailButton.visibility = View.VISIBLE

                        try {
                            // The loaded data is stored only if the item is not already expanded,
                            // so a second result that arrives after the first leaves the cached
                            // responses unchanged.
                            if (!item.showDetail) {
                                item.flightDetailsResponse = data
                                item.policyResponse = policy
                                item.showDetail = true
                            }

                            // The holder may show another row by now, so the item's own row is
                            // refreshed. If the item has left the list, indexing throws. The catch
                            // drops that refresh, but the item object keeps the loaded data.
                            val position = items.indexOf(item)
                            items[position] = item
                            notifyItemChanged(position)
                        } catch (ex: Exception) {
                        }
                    }

                    // Restores the button in either case. A blank message falls back to the
                    // generic try-again text, so the user always sees a toast.
                    override fun onFailure(message: String) {
                        viewHolder.progressBar.visibility = View.GONE
                        viewHolder.showDetailButton.visibility = View.VISIBLE

                        if (message.isNotBlank()) {
                            Toast.makeText(
                                context,
                                message,
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                context,
                                context.getText(R.string.please_try_again),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                })
            }
        }
    }

    /**
     * Must be called before updateItems and before any row is clicked, since both use the
     * listener.
     */
    fun setListener(listener: FlightSearchCallback) {
        this.listener = listener
    }

    /**
     * Replaces the list contents and group settings, then redraws the whole list.
     */
    fun updateItems(
        items: ArrayList<FlightResultFromToItem>,
        groupIndex: Int,
        showSummaryPrice: Boolean,
        isRoundTrip: Boolean,
        selectedPosition: Int
    ) {
        this.showSummaryPrice = showSummaryPrice
        this.selectedPosition = selectedPosition
        this.isRoundTrip = isRoundTrip
        // The field list is cleared before copying, so the list passed in must not be this
        // adapter's own items list, or the copy would add nothing and leave it empty.
        this.items.clear()
        this.items.addAll(items)
        this.groupIndex = groupIndex

        notifyDataSetChanged()
        // Reports the new row count to the listener as a string through onFailure, each time the
        // list is replaced.
        listener.onFailure("${this.items.size}")
    }

    /**
     * Follows items directly, so any change to the list must be followed by a notify call before
     * RecyclerView lays out again.
     */
    override fun getItemCount() = items.size

    /**
     * Turns the segments of one leg into rows for the inner details list. Outbound rows come from
     * segments flagged as departure and return rows from segments flagged false, so a segment
     * whose flag is null appears in neither. Each row keeps its index in the full segment list as
     * its id. For example, segments outbound, outbound, return, return give ids 0 and 1 for the
     * outbound leg, and 2 and 3 for the return leg.
     */
    private fun buildFlightDetails(data: FlightDetailsResponse, isDeparture: Boolean): ArrayList<FlightDetailsItem> {
        val items: ArrayList<FlightDetailsItem> = ArrayList()

        // A null response body or segment list returns an empty list, so the inner adapter shows
        // no rows.
        if (data.data?.segmentList?.size == null)
            return items

        for (i in 0 until data.data?.segmentList?.size!!) {
            if (isDeparture) {
                if (data.data?.segmentList?.get(i)?.isDepartureSegment == true) {

                    val flightDetailsItem = FlightDetailsItem()

                    val segment: Segment? = data.data?.segmentList?.get(i)
                    flightDetailsItem.id = i
                    flightDetailsItem.departureCity = segment?.departureCityName
                    flightDetailsItem.departureTime = segment?.departureTime
                    flightDetailsItem.departureDate = segment?.departureDate
                    flightDetailsItem.departureAirport = segment?.departureAirportName
                    flightDetailsItem.imgAirline = segment?.airlineCode
                    flightDetailsItem.airline = segment?.airlineName
                    flightDetailsItem.flightNo = segment?.flightNumber

                    // Baggage stays "not announced" unless both pieces and weight are present and
                    // positive. For example, 1 piece and 20 kg give "(1" plus the baggage label,
                    // then ") 20" plus the kg label; 0 pieces and 0 kg give the no-baggage label.
                    var baggage = notAnnouncedLabel()
                    val baggageWeight: Int? = segment?.freeBaggage?.weight
                    val baggagePiece: Int? = segment?.freeBaggage?.pieces

                    // Mixed values, such as 1 piece with 0 kg or a null weight, keep the
                    // not-announced label, because only the both-positive and both-zero cases
                    // change it.
                    if (baggageWeight != null && baggagePiece != null) {
                        if (baggagePiece > 0 && baggageWeight > 0) {
                            baggage =
                                "(${baggagePiece}${biggageLabel()}) ${baggageWeight}${kgLabel()}"
                        } else if (baggagePiece == 0 && baggageWeight == 0) {
                            baggage = noBaggageLabel()
                        }
                    }

                    flightDetailsItem.baggage = baggage
                    flightDetailsItem.flightClass = segment?.cabinClassName
                    flightDetailsItem.arrivalCity = segment?.arrivalCityName
                    flightDetailsItem.arrivalTime = segment?.arrivalTime
                    flightDetailsItem.arrivalDate = segment?.arrivalDate
                    flightDetailsItem.arrivalAirport = segment?.arrivalAirportName

                    // A segment followed by another departure segment has a stop at its arrival airport
                    if (data.data?.segmentList?.size!! > 1) {
                        for (j in 0 until data.data?.segmentList?.size!!) {
                            // Testing the last index first keeps get(i + 1) from reading past the
                            // end of the segment list.
                            if (i == data.data?.segmentList?.size!! - 1 || data.data?.segmentList?.get(i + 1)?.isDepartureSegment != true) {
                                flightDetailsItem.hasStop = false
                            } else {
                                flightDetailsItem.hasStop = true
                                flightDetailsItem.stopDescription =
                                    context.getString(R.string.stop_at) + " " + data.data?.segmentList?.get(
                                        i
                                    )?.arrivalAirportName
                            }
                        }
                    }

                    // A leg of one segment never has a stop; the loop above only runs when there
                    // are at least two segments.
                    if (data.data?.segmentList?.size == 1) {
                        flightDetailsItem.hasStop = false
                    }

                    items.add(flightDetailsItem)
                }
            } else {
                // Return rows carry no baggage and no stop data, so those fields keep whatever
                // defaults FlightDetailsItem starts with.
                if (data.data?.segmentList?.get(i)?.isDepartureSegment == false) {

                    val segment: Segment? = data.data?.segmentList?.get(i)
                    val flightDetailsItem = FlightDetailsItem()
                    flightDetailsItem.id = i
                    flightDetailsItem.departureCity = segment?.departureCityName
                    flightDetailsItem.departureTime = segment?.departureTime
                    flightDetailsItem.departureDate = segment?.departureDate
                    flightDetailsItem.departureAirport = segment?.departureAirportName
                    flightDetailsItem.imgAirline = segment?.airlineCode
                    flightDetailsItem.airline = segment?.airlineName
                    flightDetailsItem.flightNo = segment?.flightNumber
                    flightDetailsItem.flightClass = segment?.cabinClassName
                    flightDetailsItem.arrivalCity = segment?.arrivalCityName
                    flightDetailsItem.arrivalTime = segment?.arrivalTime
                    flightDetailsItem.arrivalDate = segment?.arrivalDate
                    flightDetailsItem.arrivalAirport = segment?.arrivalAirportName

                    items.add(flightDetailsItem)
                }
            }
        }

        return items
    }

    /**
     * These helpers read the baggage-line labels from string resources on each call, so the text
     * follows the current locale.
     */
    private fun biggageLabel(): String {
        return context.getString(R.string.baggage)
    }

    private fun kgLabel(): String {
        return context.getString(R.string.kg)
    }

    private fun notAnnouncedLabel(): String {
        return context.getString(R.string.NotAnnounced)
    }

    private fun noBaggageLabel(): String {
        return context.getString(R.string.NoBaggage)
    }

}
