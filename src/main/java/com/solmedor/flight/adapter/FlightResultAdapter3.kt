/*
 * Shows a list of flight results, where each row draws its stop count as an inflated layout and,
 * when expanded, a nested list of either flight segments or ticket rules. Items arrive all at once
 * through setItems, which also stores a selected position that is only passed on to the
 * FlightSearchCallback when a row is tapped. Expanding a row asks the callback to load details.
 * The FlightDetailsCallback answer stores the detail and policy responses on the item, sets
 * showDetail and triggers a rebind, which then builds the nested list. Collapsing clears those
 * responses, so every expand loads them again.
 */
package com.solmedor.flight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.adapter.FlightDetailsCallback
import com.solmedor.adapter.FlightSearchCallback
import com.solmedor.binding.AbstractFlightResultItemBinding
import com.solmedor.data.model.flight.details.DataX
import com.solmedor.data.model.flight.details.FlightDetailsItem
import com.solmedor.data.model.flight.details.FlightDetailsResponse
import com.solmedor.data.model.flight.details.FlightDetailsTicketRulesItem
import com.solmedor.data.model.flight.details.FlightPolicyResponse
import com.solmedor.data.model.flight.search.FlightResultFromToItem
import com.solmedor.hotel.room.adapter.FlightDetailsAdapter
import com.solmedor.hotel.room.adapter.FlightDetailsTicketRulesAdapter
import com.solmedor.util.binding.ValueFormatter

class FlightResultAdapter3(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var tag = FlightResultAdapter3::class.java.name
    /**
     * The click handlers change the elements of this list in place and write them back into their
     * slots before calling notifyItemChanged.
     */
    private val items = ArrayList<FlightResultFromToItem>()
    /**
     * Set only by setItems and passed unchanged as the first argument of onRoutesSelected; nothing
     * else in the adapter reads it.
     */
    private var selectedPosition: Int = 0
    /**
     * Reading it before setListener has run throws UninitializedPropertyAccessException, which
     * would happen on the first row tap or detail tap.
     */
    private lateinit var listener: FlightSearchCallback
    fun setListener(listener: FlightSearchCallback) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only one view type exists, so every holder uses this layout; the cast in
        // onBindViewHolder relies on that.
        return FlightResultViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_flight_result_from_to_item, parent, false))
    }

    /**
     * Looks up each child view once per holder, so binds and click handlers reuse the references;
     * the non-null casts require the layout to contain every one of these ids.
     */
    inner class FlightResultViewHolder(val binding: AbstractFlightResultItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val progressBar = binding.root.findViewById<View>(R.id.progressbar) as ProgressBar
        val ticketRulesView = binding.root.findViewById<View>(R.id.view_ticketRules)
        val flightDetailText = binding.root.findViewById<View>(R.id.textView_flightDetail) as TextView
        val ticketRulesText = binding.root.findViewById<View>(R.id.textView_ticketRules)  as TextView
        val detailsRecycler = binding.root.findViewById<View>(R.id.recyclerViewFlightDetails) as RecyclerView
        val flightTypeUnderline = binding.root.findViewById<View>(R.id.view_flightType_underLine)
        val ticketRulesUnderline = binding.root.findViewById<View>(R.id.view_ticketRules_underLine)
        val flightDetailButton = binding.root.findViewById<TextView>(R.id.viewShowFlightDetail) as TextView
        private val selectFlightButton = binding.root.findViewById<TextView>(R.id.radioButton_selectFlight) as TextView
        /**
         * Cast to a nullable type, so a layout without this id gives null and the writes to it in
         * onBindViewHolder are skipped through the safe calls.
         */
        val stopsNumberText = binding.root.findViewById<View?>(R.id.textView_time_stops_number) as TextView?
        val durationLine = binding.root.findViewById<View>(R.id.viewStub_duration_line) as LinearLayout

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as FlightResultViewHolder
        if (items.size != 0) {
            val currentItem = items[position]
            holder.binding.setItem(currentItem)
            holder.binding.setHandler(ValueFormatter())
            holder.binding.executePendingBindings()
            // Picks the stop graphic from stopsNumber: 0 uses the no-stop layout, 1 the one-stop
            // layout filled with the first stop code, and any other value, including 3 or a
            // negative number, the two-stop layout filled with the first two codes.
            when (currentItem.stopsNumber) {
                0 -> {
                    holder.stopsNumberText?.text = ""
                    val view = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_no_stop, null, false)
                    // Cleared first because the holder is recycled; without this a rebound row
                    // would stack the previous row's stop graphic next to the new one.
                    holder.durationLine.removeAllViews()
                    holder.durationLine.addView(view)
                }
                1 -> {
                    holder.stopsNumberText?.text = context.getString(R.string.oneStop)
                    val view = LayoutInflater.from(context).inflate(R.layout.item_one_stop, null, false)
                    val stopNumberRouteText = (view.findViewById(R.id.item_stop) as View)
                            .findViewById<TextView>(R.id.textView_stop_description) as TextView
                    stopNumberRouteText.text = "${currentItem.stopsNumbersCodes?.get(0)}"
                    holder.durationLine.removeAllViews()
                    holder.durationLine.addView(view)
                }
                else -> {
                    holder.stopsNumberText?.text = context.getString(R.string.twoStop)
                    val view = LayoutInflater.from(context).inflate(R.layout.item_two_stop, null, false)
                    val stopNumberRouteText = (view.findViewById(R.id.item_stop1) as View)
                            .findViewById<TextView>(R.id.textView_stop_description) as TextView
                    stopNumberRouteText.text = "${currentItem.stopsNumbersCodes?.get(0)}"
                    val stopNumberRouteText2 = (view.findViewById(R.id.item_stop2) as View)
                            .findViewById<TextView>(R.id.textView_stop_description) as TextView
                    stopNumberRouteText2.text = "${currentItem.stopsNumbersCodes?.get(1)}"
                    holder.durationLine.removeAllViews()
                    holder.durationLine.addView(view)
                }
            }
            // An expanded row opens on the flight-detail tab: that tab's text and underline get
            // the active colors and the ticket-rules tab gets the inactive ones.
            if (currentItem.showDetail) {
                holder.flightDetailText.setTextColor(context.resources.getColor(R.color.colorText))
                holder.flightTypeUnderline.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
                holder.ticketRulesText.setTextColor(context.resources.getColor(R.color.colorTextDisable))
                holder.ticketRulesUnderline.setBackgroundColor(context.resources.getColor(R.color.colorWhite))
                // Only the leg that matches isDeparture is listed; buildFlightDetailItems does the
                // filtering.
                if (currentItem.flightDetailsResponse != null) {
                    val flightDetailItems: ArrayList<FlightDetailsItem> = buildFlightDetailItems(currentItem.flightDetailsResponse!!, currentItem.isDeparture)
                    holder.detailsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    holder.detailsRecycler.adapter = FlightDetailsAdapter(flightDetailItems, context)
                }
                // Tab listeners are set only on expanded rows; this one repeats the default tab
                // setup so the user can switch back from ticket rules.
                holder.flightDetailText.setOnClickListener {
                    holder.flightDetailText.setTextColor(context.resources.getColor(R.color.colorText))
                    holder.flightTypeUnderline.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))

                    holder.ticketRulesText.setTextColor(context.resources.getColor(R.color.colorTextDisable))
                    holder.ticketRulesUnderline.setBackgroundColor(context.resources.getColor(R.color.colorWhite))

                    if (currentItem.flightDetailsResponse != null) {
                        val flightDetailItems: ArrayList<FlightDetailsItem> = buildFlightDetailItems(currentItem.flightDetailsResponse!!, currentItem.isDeparture)
                        holder.detailsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        holder.detailsRecycler.adapter = FlightDetailsAdapter(flightDetailItems, context)
                    }
                }
                // Switches the nested list to ticket rules, which are built only when a policy
                // response is stored on the item.
                holder.ticketRulesView.setOnClickListener {
                    holder.ticketRulesText.setTextColor(context.resources.getColor(R.color.colorText))
                    holder.ticketRulesUnderline.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))

                    holder.flightDetailText.setTextColor(context.resources.getColor(R.color.colorTextDisable))
                    holder.flightTypeUnderline.setBackgroundColor(context.resources.getColor(R.color.colorWhite))

                    if (currentItem.policyResponse != null) {
                        val flightPolicyResponse: FlightPolicyResponse = currentItem.policyResponse!!
                        val flightDetailsTicketRules = ArrayList<FlightDetailsTicketRulesItem>()
                        // Header row with id 0 and the cancellation-policy title; the policy lines
                        // follow with ids 1 to n, so three policy entries give ids 0, 1, 2 and 3.
                        val flightDetailsTicketRulesItem = FlightDetailsTicketRulesItem()
                        flightDetailsTicketRulesItem.id = 0
                        flightDetailsTicketRulesItem.title = context.resources.getString(R.string.ancellation_policy)
                        flightDetailsTicketRules.add(flightDetailsTicketRulesItem)
                        val policyResponses: List<DataX?>? = flightPolicyResponse.data
                        if (policyResponses != null && policyResponses.size > 0) {
                            val policyResponsesSize: Int = policyResponses.size
                            if (policyResponsesSize > 0) {
                                var i = 0
                                // The do-while body runs at least once, and the size checks above
                                // guarantee at least one entry; i is incremented before use, so
                                // entry i - 1 gets id i. A null entry gives a row with a null
                                // title.
                                do {
                                    val itemWithOut: FlightDetailsTicketRulesItem = FlightDetailsTicketRulesItem()
                                    itemWithOut.id = ++i
                                    itemWithOut.title = policyResponses[i - 1]?.text
                                    flightDetailsTicketRules.add(itemWithOut)
                                } while (i != policyResponsesSize)
                            }
                        }
                        holder.detailsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        holder.detailsRecycler.adapter = FlightDetailsTicketRulesAdapter(flightDetailsTicketRules, context)
                    }
                }
            }
            // Reports selectedPosition together with the item found at holder.adapterPosition when the click
            // happens.
            holder.itemView.setOnClickListener {
                listener.onRoutesSelected(selectedPosition, items[holder.adapterPosition], holder.adapterPosition,items[holder.adapterPosition])
            }
            holder.flightDetailButton.setOnClickListener {

                // Read again by adapterPosition when the click happens, because the row may have
                // moved since it was bound.
                val currentItem = items[holder.adapterPosition]
                // A visible progress bar means a load is still pending for this holder, so further
                // taps are ignored.
                if (holder.progressBar.visibility == View.VISIBLE)
                    return@setOnClickListener
                // Collapse: dropping both responses forces a fresh load on the next expand, and
                // notifyItemChanged rebinds the row in its collapsed state.
                if (currentItem.showDetail) {
                    holder.progressBar.visibility = View.GONE
                    holder.flightDetailButton.visibility = View.VISIBLE
                    currentItem.flightDetailsResponse = null
                    currentItem.policyResponse = null
                    currentItem.showDetail = false
                    items[holder.adapterPosition] = currentItem
                    notifyItemChanged(holder.adapterPosition)
                } else {
                    // Expand: the progress bar replaces the button until the callback answers with
                    // onDetailsLoaded or onFailure.
                    holder.progressBar.visibility = View.VISIBLE
                    holder.flightDetailButton.visibility = View.GONE
                    listener.onItemSelected(items[holder.adapterPosition], object : FlightDetailsCallback {
                        override fun onDetailsLoaded(flightDetailsResponse: FlightDetailsResponse, flightPolicyResponse: FlightPolicyResponse, offerId: String) {
                            holder.progressBar.visibility = View.GONE
                            holder.flightDetailButton.visibility = View.VISIBLE
                            try {
                                // The responses are stored only if the item is not already
                                // expanded, so a second answer does not overwrite the first.
                                if (!currentItem.showDetail) {
                                    currentItem.flightDetailsResponse = flightDetailsResponse
                                    currentItem.policyResponse = flightPolicyResponse
                                    currentItem.showDetail = true
                                }
                                // The holder may show another row by now: refresh the item's own row.
                                val position = items.indexOf(currentItem)
                                // If setItems has replaced the list in the meantime, indexOf gives
                                // -1, this assignment throws, and the empty catch leaves the new
                                // list as it is.
                                items[position] = currentItem
                                notifyItemChanged(position)
                            } catch (e: Exception) {
                            }
                        }

                        override fun onFailure(offerId: String) {
                            holder.progressBar.visibility = View.GONE
                            holder.flightDetailButton.visibility = View.VISIBLE
                            // A non-blank offerId string is shown as the message itself; a blank
                            // one shows the generic retry message instead.
                            if(offerId.isNotBlank()) {
                                Toast.makeText(context, offerId, Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(context, context.getText(R.string.please_try_again), Toast.LENGTH_LONG).show()
                            }
                        }
                    })
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies references from newItems into the adapter's own list, so later adds or removes on the
     * caller's list do not affect it. The item objects themselves are shared and are changed in
     * place by the click handlers.
     */
    fun setItems(newItems: ArrayList<FlightResultFromToItem>, selectedPosition: Int) {
        items.clear()
        items.addAll(newItems)
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    /**
     * Builds the rows for one leg. When isDeparture is true it uses departure segments; otherwise
     * it uses segments whose isDepartureSegment is false. A null entry or a null flag is skipped
     * either way. Each row's id is the segment's index in the full list, so with segments
     * [departure, departure, return] the return leg gives one row with id 2.
     */
    private fun buildFlightDetailItems(it: FlightDetailsResponse, isDeparture: Boolean): ArrayList<FlightDetailsItem> {
        val flightDetailList = ArrayList<FlightDetailsItem>()
        val segmentList = it.data?.segmentList
        if (segmentList != null)
            for (i in 0..segmentList.size - 1) {
                if (isDeparture) {
                    if (segmentList[i]?.isDepartureSegment == true) {
                        val flightDetails = FlightDetailsItem()
                        val segments = segmentList[i]
                        flightDetails.id = i
                        flightDetails.departureCity = segments?.departureCityName
                        flightDetails.departureTime = segments?.departureTime
                        flightDetails.departureDate = segments?.departureDate
                        flightDetails.departureAirport = segments?.departureAirportName
                        flightDetails.imgAirline = segments?.airlineCode
                        flightDetails.airline = segments?.airlineName
                        flightDetails.flightNo = segments?.flightNumber
                        var baggageStr = ""
                        // The baggage text needs both weight and pieces. One piece and weight 20
                        // give the piece count with the baggage string in brackets, then 20 with
                        // the kg string. Zero and zero give the no-baggage text. Any other mix,
                        // such as 2 and 0, or a missing value, gives the not-announced text.
                        if (segments?.freeBaggage?.weight != null && segments.freeBaggage?.pieces != null) {
                            val pieces = segments.freeBaggage?.pieces
                            val weight = segments.freeBaggage?.weight
                            baggageStr = if (pieces!! > 0 && weight!! > 0)
                                "(" + pieces + context.getString(R.string.baggage) + ") " + weight + context.getString(R.string.kg)
                            else if (pieces == 0 && weight == 0)
                                context.getString(R.string.NoBaggage)
                            else
                                context.getString(R.string.NotAnnounced)
                        } else
                            baggageStr = context.getString(R.string.NotAnnounced)
                        flightDetails.baggage = baggageStr
                        flightDetails.flightClass = segments?.cabinClassName
                        flightDetails.arrivalCity = segments?.arrivalCityName
                        flightDetails.arrivalTime = segments?.arrivalTime
                        flightDetails.arrivalDate = segments?.arrivalDate
                        flightDetails.arrivalAirport = segments?.arrivalAirportName
                        // A departure row has a stop when the next segment in the list is also a
                        // departure segment, and the stop is described by this segment's arrival
                        // airport. For [departure, departure, return], row 0 gets hasStop true and
                        // row 1, which is followed by a return segment, gets false.
                        if (segmentList.size > 1)
                            for (j in 0..segmentList.size - 1) {
                                if (i == segmentList.size - 1 || segmentList[i + 1]?.isDepartureSegment != true)
                                    flightDetails.hasStop = false
                                else {
                                    flightDetails.hasStop = true
                                    flightDetails.stopDescription = "${context.getString(R.string.stop_at)} ${segments?.arrivalAirportName}"
                                }
                            }
                        // A response with a single segment has no next segment, so its row never
                        // has a stop.
                        if (segmentList.size == 1)
                            flightDetails.hasStop = false
                        flightDetailList.add(flightDetails)
                    }
                } else {
                    // Return rows are built without baggage text, a stop flag or a stop
                    // description.
                    if (segmentList[i]?.isDepartureSegment == false) {
                        val segments = segmentList[i]
                        val flightDetails = FlightDetailsItem()
                        flightDetails.id = i
                        flightDetails.departureCity = segments?.departureCityName
                        flightDetails.departureTime = segments?.departureTime
                        flightDetails.departureDate = segments?.departureDate
                        flightDetails.departureAirport = segments?.departureAirportName
                        flightDetails.imgAirline = segments?.airlineCode
                        flightDetails.airline = segments?.airlineName
                        flightDetails.flightNo = segments?.flightNumber
                        flightDetails.flightClass = segments?.cabinClassName
                        flightDetails.arrivalCity = segments?.arrivalCityName
                        flightDetails.arrivalTime = segments?.arrivalTime
                        flightDetails.arrivalDate = segments?.arrivalDate
                        flightDetails.arrivalAirport = segments?.arrivalAirportName
                        flightDetailList.add(flightDetails)
                    }
                }
            }
        return flightDetailList
    }

}
