/*
 * Shows multi-city flight legs in a RecyclerView, with each row data-bound to one MultiCityItem.
 * Taps on a row's origin, destination or dates field go to one PairCallback, which receives the
 * row's current position and a NavigationProduct naming the chooser to open. The remove control
 * deletes the item from the list itself. setListener and setLanguage must both be called before
 * rows are bound or tapped, because both values are lateinit. The language code also sets how the
 * from and to values are aligned.
 */
package com.solmedor.flight.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.adapter.PairCallback
import com.solmedor.binding.MultiCityBaseBinding
import com.solmedor.data.model.enums.NavigationProduct
import com.solmedor.data.model.flight.MultiCityItem
import kotlinx.android.synthetic.main.flight_multicity.view.*

class MultiCityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holds the row's binding plus its views, each looked up once per holder through the synthetic
    // accessors of flight_multicity.
    inner class MultiCityViewHolder(val binding: MultiCityBaseBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        private val headerText: TextView = itemView.view_headerCity
        val fromText: TextView = itemView.view_fromText
        val fromValue: TextView = itemView.view_fromValue
        val toText: TextView = itemView.view_toText
        val toValue: TextView = itemView.view_toValue
        val removeButton: TextView = itemView.view_removeItem
        val datesView: View = itemView.view_dates

    }

    // Each onCreateViewHolder call overwrites this, so it refers only to the latest inflated row;
    // binding uses each holder's own binding instead.
    private lateinit var binding: MultiCityBaseBinding
    // Callers that change this list directly must notify the adapter themselves; only removeItem
    // does that here.
    val items = ArrayList<MultiCityItem>()
    // A tap before setListener is called throws UninitializedPropertyAccessException.
    private lateinit var listener: PairCallback<Int, NavigationProduct>
    // Read on every bind, so setLanguage must run before the first row is bound.
    private lateinit var language: String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.flight_multicity,
            parent, false
        )
        return MultiCityViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val myHolder = holder as MultiCityViewHolder

        myHolder.binding.item = items[position]

        // Listeners are set again on each bind, so a recycled view never keeps handlers for its
        // previous row. They read adapterPosition at tap time, so rows shifted by a removal still
        // report their current index.
        myHolder.fromText.setOnClickListener { v: View ->
            openChooseFrom(this, myHolder, v)
        }

        myHolder.toText.setOnClickListener { v: View ->
            openChooseDestination(this, myHolder, v)
        }

        myHolder.datesView.setOnClickListener { v: View ->
            openChooseDate(this, myHolder, v)
        }
        myHolder.removeButton.setOnClickListener { v: View ->
            removeItem(this, myHolder, v)
        }

        // Mirror the from/to value alignment for right-to-left and left-to-right languages
        if (getLanguage() == "fa") {
            myHolder.fromValue.gravity = Gravity.RIGHT
            myHolder.fromValue.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            myHolder.toValue.gravity = Gravity.LEFT
            myHolder.toValue.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        }

        // A code other than "fa" or "en" leaves both alignments unchanged here.
        if (getLanguage() == "en") {
            myHolder.toValue.gravity = Gravity.RIGHT
            myHolder.toValue.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            myHolder.fromValue.gravity = Gravity.LEFT
            myHolder.fromValue.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        }

    }

    fun setListener(listener: PairCallback<Int, NavigationProduct>) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun openChooseFrom(
        adapter: MultiCityAdapter,
        holder: MultiCityViewHolder,
        v: View
    ) {

        // Only forwards the position and chooser kind; the adapter changes no data for these taps.
        adapter.listener.onValues(holder.adapterPosition, NavigationProduct.ChooseFrom)
    }

    private fun openChooseDestination(
        adapter: MultiCityAdapter,
        holder: MultiCityViewHolder,
        v: View
    ) {
        adapter.listener.onValues(holder.adapterPosition, NavigationProduct.ChooseDestination)
    }

    private fun openChooseDate(adapter: MultiCityAdapter, holder: MultiCityViewHolder, v: View) {

        adapter.listener.onValues(holder.adapterPosition, NavigationProduct.ChooseDate)
    }

    // holder.adapterPosition is read once, before the removal is notified; read after
    // notifyItemRangeRemoved it would be NO_POSITION (-1).
    private fun removeItem(adapter: MultiCityAdapter, holder: MultiCityViewHolder, v: View) {
        // For example, with three legs, removing the second reads 1, drops items[1] and notifies
        // one removed row at index 1, so the last leg becomes index 1.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.items.removeAt(position)
        adapter.notifyItemRangeRemoved(position, 1)
    }

    fun setLanguage(lan: String) {
        language = lan
    }

    private fun getLanguage(): String {
        return language
    }

}
