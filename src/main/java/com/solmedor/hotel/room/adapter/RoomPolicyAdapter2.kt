/*
 * Shows room policy texts, one row per item, and sets each row's text view to the item's text.
 * Every position gets its own view type, and the holder finds its views itself from the inflated
 * row.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.data.model.hotel.details.roompolicy.RoomPolicySmallItem

class RoomPolicyAdapter2(
    private val items: ArrayList<RoomPolicySmallItem>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var tag = RoomPolicyAdapter2::class.java.name

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.item_room_policy_small_item,
            parent,
            false
        )
        // ButterKnife binds against the adapter instance, using root as the source view.
        ButterKnife.bind(this@RoomPolicyAdapter2, root)
        return RoomPolicyHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RoomPolicyHolder
        val item = items[position]
        // The safe call skips rows whose layout lacks the text view.
        holder.label?.setText(item.text)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an item's id changes when the item moves.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView only reuses a row for the same
        // position.
        return position
    }

    class RoomPolicyHolder : RecyclerView.ViewHolder {
        private val view: View

        private var rootView: View?

        private var root: ConstraintLayout?

        var label: TextView?

        constructor(itemView: View) : super(itemView) {
            this.view = itemView
            val root = LayoutInflater.from(itemView.context).inflate(
                R.layout.item_room_policy_small_item,
                null,
                false
            )
            this.rootView = root
            this.root = root.findViewById(R.id.root)
            this.label = root.findViewById(R.id.textView)
            // These lookups replace the ones just made, so rootView and label come from itemView,
            // while root keeps the view from the copy inflated above.
            this.rootView = this.view.findViewById(R.id.root)
            this.label = this.view.findViewById(R.id.textView)
        }
    }
}
