/*
 * Shows route rows from two parallel lists, taking the display item and the matching
 * RouteDataDataClass from the same position, and reports a tap on a selectable row through
 * RouteSelectListener. The row count comes from fromToItems alone, so routeDataItems must be at
 * least as long. Each bind sets the icon text's side padding again, because holders are recycled.
 */
package com.solmedor.flight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.binding.FlightRouteBinding
import com.solmedor.data.model.flight.RouteDataDataClass
import com.solmedor.data.model.flight.routeflight.FromToItem

class RouteAdapter(private val fromToItems: List<FromToItem>, private val routeDataItems: List<RouteDataDataClass>, private val listener: RouteSelectListener, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var tag = RouteAdapter::class.java.name

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = RouteViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_from_to, parent, false))
        ButterKnife.bind(this,viewHolder.binding.root)
        return viewHolder
    }

    inner class RouteViewHolder(val binding: FlightRouteBinding) : RecyclerView.ViewHolder(binding.root) {

        private var rootLayout = binding.root.findViewById<View>(R.id.item_from_to_root) as ConstraintLayout
        private var tagText = binding.root.findViewById<View>(R.id.textView_tag) as TextView
        /**
         * Nullable cast, so a layout without this view gives null and the padding calls below are
         * skipped.
         */
        var iconShortDescText = binding.root.findViewById<View>(R.id.textViewIcon_icon_short_desc) as TextView?
        val initialPaddingLeft = iconShortDescText?.paddingLeft ?: 0
        val initialPaddingRight = iconShortDescText?.paddingRight ?: 0

    }

    interface RouteSelectListener {

        fun onRouteSelected(routeDataItem: RouteDataDataClass)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as RouteViewHolder
        val fromToItem = fromToItems[position]
        holder.binding.setItem(fromToItem)
        holder.binding.setData(routeDataItems[position])
        if(!fromToItem.isRoute) {
            val iconShortDescText = holder.iconShortDescText
            // 24dp converted to pixels
            val updatePadding = (24 * context.resources.displayMetrics.density + 0.5f).toInt()
            // When isPersian is set the extra padding goes on the right edge, otherwise on the
            // left; the other edge keeps its current value.
            if (fromToItem.isPersian) {
                iconShortDescText?.setPadding(iconShortDescText.paddingLeft, iconShortDescText.paddingTop, updatePadding, iconShortDescText.paddingBottom)
            } else {
                iconShortDescText?.setPadding(updatePadding, iconShortDescText.paddingTop, iconShortDescText.paddingRight, iconShortDescText.paddingBottom)
            }
        } else {
            val iconShortDescText = holder.iconShortDescText
            iconShortDescText?.setPadding(holder.initialPaddingLeft, iconShortDescText.paddingTop, holder.initialPaddingRight, iconShortDescText.paddingBottom)
        }
        // position is captured at bind time, so a tap reports the data from that position; rows
        // that are not selectable ignore taps.
        holder.itemView.setOnClickListener {
            if (fromToItem.isSelectable) {
                listener.onRouteSelected(routeDataItems[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return fromToItems.size
    }
}
