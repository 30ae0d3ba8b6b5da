/*
 * Shows ticket rule entries by handing each FlightDetailsTicketRulesItem to the data-bound
 * item_flight_details_ticket_rules layout. Binding sets only the ticketRules variable, and the
 * layout's own expressions decide what each row displays.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.binding.TicketRulesBase
import com.solmedor.data.model.flight.details.FlightDetailsTicketRulesItem

/**
 * The list element type is nullable, so a null entry is passed to the binding as it is.
 */
class FlightDetailsTicketRulesAdapter(
    private val items: List<FlightDetailsTicketRulesItem?>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ticketRulesBinding: TicketRulesBase =
            DataBindingUtil.inflate(
LayoutInflater.from(parent.context),
R.layout.item_flight_details_ticket_rules,
parent, false
)
        ButterKnife.bind(
            this@FlightDetailsTicketRulesAdapter,
            ticketRulesBinding.root
        )
        return TicketRulesViewHolder(ticketRulesBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hotelViewHolder: TicketRulesViewHolder = holder as TicketRulesViewHolder
        hotelViewHolder.binding.setTicketRules(items.get(position))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position as the type keeps holders from being reused across rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Holds only the binding; its root is the row view given to RecyclerView.
     */
    internal class TicketRulesViewHolder(val binding: TicketRulesBase) :
        RecyclerView.ViewHolder(binding.root)
}
