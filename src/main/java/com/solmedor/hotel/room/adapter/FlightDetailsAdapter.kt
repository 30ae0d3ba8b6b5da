/*
 * Renders flight detail rows through data binding: each row's FlightDetailsItemBinding receives
 * the item, a formatter and a subtitle string built for the airline image. The holder keeps the
 * binding so that binding a row sets variables instead of looking up views.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.binding.FlightDetailsItemBinding
import com.solmedor.data.model.flight.details.FlightDetailsItem
import com.solmedor.util.binding.ValueFormatter

class FlightDetailsAdapter constructor(
    private val items: ArrayList<FlightDetailsItem>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val logTag: String = FlightDetailsAdapter::class.java.getName()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val flightDetailsItemBinding: FlightDetailsItemBinding =
            DataBindingUtil.inflate(
LayoutInflater.from(parent.context),
R.layout.item_flight_details,
parent, false
)
        ButterKnife.bind(
            this@FlightDetailsAdapter,
            flightDetailsItemBinding.root
        )
        return FlightDetailsViewHolder(flightDetailsItemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val flightDetailsViewHolder: FlightDetailsViewHolder =
            holder as FlightDetailsViewHolder
        val item: FlightDetailsItem = items.get(position)
        flightDetailsViewHolder.binding.setItem(item)
        flightDetailsViewHolder.binding.setConverter(ValueFormatter())
        // The subtitle joins the cdn and airlines string resources with imgAirline and .png; with
        // imgAirline AB the string ends in AB.png after the two resource prefixes.
        flightDetailsViewHolder.binding.setSubtitle(
            holder.itemView.resources.getString(R.string.cdn) + holder.itemView.resources.getString(R.string.airlines) + item.imgAirline + ".png"
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so each row gets its own holder pool entry.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * binding is public so the adapter can set its variables; its root is the row view given to
     * RecyclerView.
     */
    internal class FlightDetailsViewHolder(val binding: FlightDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val airlineImageView: ImageView =
            binding.root.findViewById<ImageView>(R.id.imageView_airline)
    }
}
