/*
 * Binds amenity rows that each show a start and an end title-and-icon pair from the
 * AmenitiesSmallItem at that position, and serves as the nested list inside AmenitiesBigAdapter
 * rows. The holder finds its four TextViews once when it is built, and every bind overwrites all
 * four.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.data.model.hotel.details.AmenitiesSmallItem
import com.solmedor.util.UnicodeEscapeDecoder

class AmenitiesSmallAdapter(
    private val items: ArrayList<AmenitiesSmallItem>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_amenities_small, parent, false)
        ButterKnife.bind(this@AmenitiesSmallAdapter, view)
        return AmenitiesSmallViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val amenitiesSmallViewHolder: AmenitiesSmallViewHolder =
            holder as AmenitiesSmallViewHolder
        val item: AmenitiesSmallItem = items.get(position)
        // titles
        amenitiesSmallViewHolder.startTitleView.setText(item.titleStart)
        amenitiesSmallViewHolder.endTitleView.setText(item.titleEnd)
        // icons
        amenitiesSmallViewHolder.startIconView.setText(
            if ((item.urlStart == null)) null else UnicodeEscapeDecoder.decodeHexCodes(
                item.urlStart!!
            )
        )
        // Each icon string is decoded only when present; a null urlStart or urlEnd sets null text,
        // so a recycled holder does not keep the previous row's icon.
        amenitiesSmallViewHolder.endIconView.setText(
            if ((item.urlEnd == null)) null else UnicodeEscapeDecoder.decodeHexCodes(
                item.urlEnd!!
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The type equals the position, so a holder is reused only for the same index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    internal class AmenitiesSmallViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        // titles & icons
        val startTitleView: TextView =
            view.findViewById<TextView>(R.id.textView_title_start)
        /**
         * These properties have non-null TextView types, so the item layout must contain all four
         * ids; a missing one throws when the holder is built.
         */
        val endTitleView: TextView =
            view.findViewById<TextView>(R.id.textView_title_end)
        val startIconView: TextView =
            view.findViewById<TextView>(R.id.textViewIcon_start)
        val endIconView: TextView =
            view.findViewById<TextView>(R.id.textViewIcon_end)
    }
}
