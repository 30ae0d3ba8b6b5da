/*
 * Shows calendar days and reports taps by position. setDays copies the given list, may trim seven
 * entries, and redraws everything. onBindViewHolder then styles each cell from its date, pastDate
 * and state. Only cells that have a date which is not past get a click listener, and that listener
 * forwards adapterPosition to listener.onValue. Positions therefore index the trimmed list, not
 * the list passed to setDays.
 */
package com.solmedor.adapter2

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.adapter.ValueCallback
import com.solmedor.data.model.common.CalendarDay

class DaysAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the first tap, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ValueCallback<Int>
    private var tag = DaysAdapter::class.java.name
    private var days = arrayListOf<CalendarDay>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.item_days,
            parent,
            false
        )
        return DayHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DayHolder
        val day = days[position]

        // A null date marks a filler cell, which is left blank, transparent, and neither clickable
        // nor focusable.
        if (day.myDayDate == null) {
            holder.dayText.text = ""
            holder.dayText.setBackgroundColor(Color.TRANSPARENT)
            holder.dayText.isClickable = false
            holder.dayText.isFocusable = false
            return
        }
        holder.dayText.text = "${day.myDayDate?.day}"
        if (day.pastDate) {
            holder.dayText.setBackgroundColor(Color.TRANSPARENT)
            holder.dayText.setTextColor(holder.itemView.context.resources.getColor(R.color.colorLine))
            holder.dayText.isClickable = false
            holder.dayText.isFocusable = false
            return
        }
        // State values other than 1, 2 or 3 leave both colors as they were.
        when (day.state) {
            1 -> { // None
                holder.dayText.setBackgroundColor(Color.TRANSPARENT)
                holder.dayText
                    .setTextColor(holder.itemView.context.resources.getColor(R.color.colorText))
            }
            2 -> { // Selected
                holder.dayText.setBackgroundColor(
                    holder.itemView.context.resources.getColor(
                        R.color.colorPrimary
                    )
                )
                holder.dayText.setTextColor(Color.WHITE)
            }
            // Only the background changes here; the text color stays as it was.
            3 -> { // Between
                holder.dayText.setBackgroundColor(
                    holder.itemView.context.resources.getColor(R.color.colorPrimaryLowAlpha)
                )
            }
        }
        holder.dayText.setOnClickListener {
        onDayClicked(holder)
        }
    }

    private fun onDayClicked(holder: DayHolder) {
        listener.onValue(holder.adapterPosition)
    }


    override fun getItemCount(): Int = days.size

    @SuppressLint("NotifyDataSetChanged")
    fun setDays(newDays: ArrayList<CalendarDay>) {
        var dayCount = 0
        days.clear()
        days.addAll(newDays)
        // Counts null-date days anywhere in the list and stops at seven; they need not be
        // consecutive.
        for (i in 0..newDays.size - 1) {
            if (newDays.get(i).myDayDate == null)
                dayCount++
            if (dayCount == 7) break
        }
        // seven empty days found: drop the first seven entries of the shown list
        if (dayCount == 7) {
            // Seven null entries mean the list has at least seven items, so these removals stay in
            // range; for example, 42 entries become 35.
            for (i in 0..6)
                days.removeAt(0)
        }
        notifyDataSetChanged()
    }

    inner class DayHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayText: TextView = itemView.findViewById(R.id.txtDay)
    }
}
