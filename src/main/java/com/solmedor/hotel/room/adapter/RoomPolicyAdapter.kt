/*
 * Lists room policy groups, each row showing a title and a nested vertical list built by
 * RoomPolicyAdapter2 from the group's small items. Each bind replaces the nested list's layout
 * manager and adapter.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.data.model.hotel.details.roompolicy.RoomPolicyBigItem

class RoomPolicyAdapter(private val policies: ArrayList<RoomPolicyBigItem>, private val context: Context)
    : RecyclerView.Adapter<RoomPolicyAdapter.PolicyViewHolder>() {
    private var tag = RoomPolicyAdapter::class.java.name

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): PolicyViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.item_room_policy, group, false)
        ButterKnife.bind(this, view)
        return PolicyViewHolder(view)
    }

    override fun onBindViewHolder(p: PolicyViewHolder, position: Int) {
        val item = policies[position]
        p.titleView?.text = item.title
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        p.policyList?.layoutManager = manager
        // With null smallItems the nested adapter is set to null, so the row shows only its title.
        val adapter = item.smallItems?.let { RoomPolicyAdapter2(it, context) }
        p.policyList?.adapter = adapter
    }

    override fun getItemCount() = policies.size

    class PolicyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view
        /**
         * These fields first come from a separate inflation of the layout; init runs after the
         * initializers and repoints them at views inside the row itself, so binding writes to what
         * is on screen.
         */
        private var inflatedView = LayoutInflater.from(view.context).inflate(R.layout.item_room_policy, null, false)
        private var rootLayout = inflatedView.findViewById<ConstraintLayout>(R.id.root)
        var titleView = inflatedView.findViewById<TextView>(R.id.textView_title)
        var policyList = inflatedView.findViewById<RecyclerView>(R.id.recyclerView_room_policy)

        init {
            inflatedView = rootView.findViewById(R.id.root)
            titleView = rootView.findViewById(R.id.textView_title)
            policyList = rootView.findViewById(R.id.recyclerView_room_policy)
        }

    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so no holder is shared across positions.
        return position
    }

}
