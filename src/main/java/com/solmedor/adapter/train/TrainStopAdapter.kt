/*
 * Shows a train's stops as rows of departure city and time, joined by a connecting line that ends
 * at the last row. The stops come from the private departures list, and the row count follows its
 * size.
 */
package com.solmedor.adapter.train

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.data.model.train.TrainDeparture

class TrainStopAdapter : RecyclerView.Adapter<TrainStopAdapter.TrainStopViewHolder>() {

    /**
     * Starts empty, so the adapter shows no rows until the list has entries.
     */
    private var departures: ArrayList<TrainDeparture> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainStopViewHolder {
        val layout =
            LayoutInflater.from(parent.context).inflate(R.layout.item_train_stop, parent, false)
        return TrainStopViewHolder(layout)
    }

    override fun onBindViewHolder(holder: TrainStopViewHolder, position: Int) {
        val train = departures[position]
        holder.cityText.text = train.departuresCityName
        holder.timeText.text = train.departuresTime

        // Both branches set the visibility because rows are recycled. With 3 stops, rows 0 and 1
        // show the line and row 2 hides it.
        if (position == departures.size - 1) {
            holder.lineView.visibility = View.GONE
        } else {
            holder.lineView.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return departures.size
    }

    class TrainStopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cityText: TextView = view.findViewById(R.id.textView_departureCity)
        val timeText: TextView = view.findViewById(R.id.textView_departureTime)
        val lineView: View = view.findViewById(R.id.lineTrainStop)
    }
}
