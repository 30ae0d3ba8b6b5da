/*
 * Lists train search results as data-bound rows, and each row holds its own nested list of stops
 * backed by a TrainStopAdapter. Binding passes the segment, a currency formatter and the total
 * passenger count from TravelTypeStore into the row's layout. Tapping a row hands the segment at
 * its current position to listener. setSegments replaces the whole list and redraws every row.
 */
package com.solmedor.adapter.train

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.adapter.ValueCallback
import com.solmedor.binding.TrainResultItemBinding
import com.solmedor.data.model.flight.config.TravelTypeStore
import com.solmedor.data.model.train.result.TrainSegment
import com.solmedor.util.binding.ValueFormatter

class TrainSegmentAdapter(segments: ArrayList<TrainSegment>) :
    RecyclerView.Adapter<TrainSegmentAdapter.TrainSegmentViewHolder>() {

    /**
     * Owned list: the constructor and setSegments copy into it, so later changes to the caller's
     * list are not seen here.
     */
    var segments: ArrayList<TrainSegment> = ArrayList(segments)
    lateinit var listener: ValueCallback<TrainSegment>
    /**
     * Captured from the parent in onCreateViewHolder and read by the inner view holder's init to
     * build its layout manager.
     */
    private lateinit var context: Context

    private val tag = TrainSegmentAdapter::class.java.name

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainSegmentViewHolder {
        // Must be set before TrainSegmentViewHolder is constructed below, because its init reads
        // it. Reversing the order would throw on the uninitialized lateinit.
        context = parent.context
        val binding: TrainResultItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_train_result,
            parent,
            false
        )

        return TrainSegmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrainSegmentViewHolder, position: Int) {
        val binding = holder.binding
        val trip = segments[position]
        binding.setCurrencyFormatter(ValueFormatter())
        binding.setSegment(trip)
        // The value bound is the passenger total: for 2 adults, 1 child and 0 infants it is 3.
        binding.setPosition(TravelTypeStore.adultCount + TravelTypeStore.childCount +
                TravelTypeStore.infantCount)
        binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            // Clicks before a listener is assigned, or while the row's position is unknown, are
            // ignored rather than crashing.
            val pos = holder.adapterPosition
            if (::listener.isInitialized && pos != RecyclerView.NO_POSITION) {
                val segment = segments[pos]
                listener.onValue(segment)
            }
        }
    }

    /**
     * Clears and then refills the owned list, so the adapter keeps its own list object and only
     * copies from the caller's list.
     */
    fun setSegments(list: List<TrainSegment>) {
        segments.clear()
        this.segments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = segments.size

    inner class TrainSegmentViewHolder(val binding: TrainResultItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val detailsList: RecyclerView =
            binding.root.findViewById(R.id.recyclerViewTrainDetails)
        private val detailsAdapter = TrainStopAdapter()

        init {
            detailsList.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            detailsList.adapter = detailsAdapter
        }
    }
}
