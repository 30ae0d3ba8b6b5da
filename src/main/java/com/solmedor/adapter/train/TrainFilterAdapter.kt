/*
 * Shows train filters as checkbox rows and reports taps through listener. Each row shows the
 * filter's text, and it is checked when any entry of selectedStations equals the filter's textFa.
 * A tap flips the filter's userSelected flag in filters, passes that filter to listener and
 * rebinds all rows, so listener must be assigned before the first tap.
 */
package com.solmedor.adapter.train

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.adapter.ValueCallback
import com.solmedor.data.model.train.result.ResultFilters

class TrainFilterAdapter(
    private val selectedStations: ArrayList<String>?
) :
    RecyclerView.Adapter<TrainFilterAdapter.TrainFilterViewHolder>() {

    lateinit var listener: ValueCallback<ResultFilters>
    var filters: ArrayList<ResultFilters> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainFilterViewHolder {
        val layout =
            LayoutInflater.from(parent.context).inflate(R.layout.item_train_filter, parent, false)
        return TrainFilterViewHolder(layout)
    }

    override fun onBindViewHolder(holder: TrainFilterViewHolder, position: Int) {

        val filter = filters[position]

        holder.checkBox.text = filter.text
        selectedStations?.let {
            holder.checkBox.isChecked = it.any {
                it == filter.textFa
            }
        }
        holder.checkBox.setOnClickListener {
            // The row may be mid-removal or not yet laid out, and indexing filters with
            // NO_POSITION (-1) would throw.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val clickedFilter = filters[holder.adapterPosition]
            clickedFilter.userSelected = !clickedFilter.userSelected
            filters[holder.adapterPosition] = clickedFilter
            listener.onValue(filters[holder.adapterPosition])
            // Rebinds every row, so each checked state is worked out again from selectedStations.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    class TrainFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.radioButton_trainStationName)
    }
}
