/*
 * Shows a list of amenity groups, each row with a title, an icon text and a nested vertical list
 * handled by AmenitiesSmallAdapter. Binding a row looks up its item by position, fills whichever
 * holder views exist and builds a new inner adapter from the item's small items. Every position
 * reports its own view type and an id equal to its index.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.data.model.hotel.details.AmenitiesBigItem
import com.solmedor.util.UnicodeEscapeDecoder

/**
 * The context passed in is used for the inner layout manager and inner adapter, while row
 * inflation uses the parent's context.
 */
class AmenitiesBigAdapter(
    private val items: ArrayList<AmenitiesBigItem>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_amenities_big, parent, false)
        return AmenitiesBigViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val amenitiesBigViewHolder: AmenitiesBigViewHolder = holder as AmenitiesBigViewHolder
        val item: AmenitiesBigItem = items.get(position)

        //Title
        if (amenitiesBigViewHolder.titleView != null)
            amenitiesBigViewHolder.titleView!!.setText(item.titleStart)

        //Small items
        val linearLayoutManager: LinearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // A new vertical layout manager is set on each bind, since a LayoutManager instance can be
        // attached to only one RecyclerView at a time; the nested list is skipped when the row has
        // no recyclerView.
        if (amenitiesBigViewHolder.recyclerView != null) amenitiesBigViewHolder.recyclerView!!
            .setLayoutManager(linearLayoutManager)
        var amenitiesSmallAdapter: AmenitiesSmallAdapter? = null
        // When smallItems is null the inner adapter stays null, so setAdapter(null) below empties
        // a recycled row instead of leaving the previous group's entries.
        if (item.smallItems != null) amenitiesSmallAdapter =
            AmenitiesSmallAdapter(item.smallItems!!, context)
        if (amenitiesBigViewHolder.recyclerView != null) amenitiesBigViewHolder.recyclerView!!
            .setAdapter(amenitiesSmallAdapter)

        //icon
        if (amenitiesBigViewHolder.iconView != null)
            // The icon text is urlStart passed through decodeHexCodes; a null urlStart sets null
            // text, which clears any icon left from an earlier bind.
            amenitiesBigViewHolder.iconView!!.setText(
                item.urlStart?.let {
                    UnicodeEscapeDecoder.decodeHexCodes(it)
                }
            )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so the pool only reuses a holder for the same index;
     * with 5 groups there are up to 5 types.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    internal class AmenitiesBigViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var inflatedView: View

        // title & icon & recyclerView
        var titleView: TextView? = null
        var iconView: TextView? = null
        var recyclerView: RecyclerView? = null

        init {
            inflatedView = LayoutInflater.from(view.context).inflate(
                R.layout.item_amenities_big,
                null, false
            )
            titleView = inflatedView.findViewById<TextView?>(R.id.textView_title)
            iconView = inflatedView.findViewById<TextView?>(R.id.textViewIcon)
            recyclerView = inflatedView.findViewById<RecyclerView?>(R.id.recyclerView)
            // The fields end up holding views found in itemView, the row attached to the list;
            // findViewById gives null for a missing id, which is why binding checks each field.
            this.inflatedView = itemView.findViewById<View>(R.id.linearLayout_amenities_big)
            this.titleView = itemView.findViewById<TextView>(R.id.textView_title)
            this.iconView = itemView.findViewById<TextView>(R.id.textViewIcon)
            this.recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
        }
    }
}
