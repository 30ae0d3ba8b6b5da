/*
 * Lists insurance coverage lines, each a title and its default value, in the
 * item_insurance_result_detail layout. Row backgrounds alternate between transparent and
 * colorSecound, and only the last row shows a bottom divider, which gives the list a striped table
 * look.
 */
package com.solmedor.adapter.insurance

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.data.model.insurance.InsuranceCoverages

class CoverageAdapter :
    RecyclerView.Adapter<CoverageAdapter.CoverageViewHolder>() {

    /**
     * Replaceable and mutable from outside, but the adapter is not told of changes, so callers
     * must notify it after editing or swapping the list.
     */
    var items = ArrayList<InsuranceCoverages>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverageViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_insurance_result_detail, parent, false)
        return CoverageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CoverageViewHolder, position: Int) {

        // Both branches set the visibility, so a recycled row never keeps the last-row divider
        // from an earlier bind.
        if (position == items.size - 1) {
            holder.bottomLine.visibility = View.VISIBLE
        } else {
            holder.bottomLine.visibility = View.GONE
        }
        // With three items, rows 0 and 2 stay transparent, row 1 gets colorSecound, and row 2
        // alone shows the bottom line.
        if (position % 2 == 0) {
            holder.rootLayout.setBackgroundColor(Color.TRANSPARENT)
        } else {
            holder.rootLayout.setBackgroundColor(holder.itemView.resources.getColor(R.color.colorSecound))
        }

        holder.infoText.text = items[position].title
        holder.valueText.text = items[position].defaultValue
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class CoverageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.rootItem)
        val bottomLine: View = itemView.findViewById(R.id.view_bottomLine)
        val infoText: TextView = itemView.findViewById(R.id.textView_info)
        val valueText: TextView = itemView.findViewById(R.id.textView_value)

    }
}
