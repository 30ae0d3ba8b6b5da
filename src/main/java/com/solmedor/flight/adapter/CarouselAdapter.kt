/*
 * Shows one card per date in the flight results carousel and lets a tap switch the search to that
 * date. onBindViewHolder styles each card from its FlightCarouselItem flags: disabled, selected or
 * enabled. For enabled items it restores the layout defaults that DateViewHolder captured at
 * inflation. A click writes the chosen date into AppState and clears the fragment's date list and
 * flight results. It then hides the total price, no internet and no result views, and calls
 * fragment.search(true) last.
 */
package com.solmedor.flight.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.binding.FlightCardBase
import com.solmedor.data.model.flight.carouselFlight.FlightCarouselItem
import com.solmedor.base.BaseFragment.Companion.slideDown
import com.solmedor.util.AppState
import com.solmedor.view.fragment.flight.FlightResultFragment

class CarouselAdapter(
    private val fragment: FlightResultFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var tag = this::class.java.name
    var enabled = true
    var flights: ArrayList<FlightCarouselItem> = ArrayList()

    /**
     * Ids equal positions, so an item's id changes whenever the list is reordered or shifted.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so RecyclerView only reuses a holder for the same
     * position and never across dates.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return flights.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<FlightCardBase>(
            LayoutInflater.from(parent.context),
            R.layout.item_flight_current_date_one_way,
            parent,
            false
        )
        ButterKnife.bind(this, binding.root)
        return DateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DateViewHolder
        val flight: FlightCarouselItem = flights[position]

        // A card that is neither enabled nor selected shows just its date, with the content hidden
        // and the subtitle emptied. The color calls sit behind the API 23 check because
        // Context.getColor needs that level; older devices keep the layout colors.
        if (!flight.isEnable && !flight.isSelected) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.binding.cardView.setCardBackgroundColor(fragment.requireContext().getColor(R.color.disable_carousel))
                viewHolder.binding.titleText.setTextColor(fragment.requireContext().getColor(R.color.colorLine))
            }
            viewHolder.binding.contentLayout.visibility = View.INVISIBLE
            viewHolder.binding.subtitleText.text = ""
            viewHolder.binding.titleText.text = flight.solarDate
        } else {
            viewHolder.binding.subtitleText.text = flight.price
            viewHolder.binding.titleText.text = flight.solarDate
            // Enabled cards get the title colors, visibility and background captured by the holder
            // back, undoing any earlier disabled or selected styling of the same view. newDrawable
            // gives this view its own copy, and a null constant state leaves the background null.
            if (flight.isEnable) {
                viewHolder.binding.titleText.setTextColor(viewHolder.defaultTitleColors)
                viewHolder.binding.contentLayout.visibility = viewHolder.defaultContentVisibility
                viewHolder.binding.contentLayout.background = viewHolder.defaultContentBackground?.newDrawable()
            }
            if (flight.isSelected) {
                // A selected but disabled date still gets a visible content area with a black
                // title and a black background.
                if (!flight.isEnable) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        viewHolder.binding.titleText.setTextColor(
                            fragment.requireContext().getColor(R.color.colorBlack)
                        )
                    }
                    viewHolder.binding.contentLayout.visibility = View.VISIBLE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        viewHolder.binding.contentLayout.setBackgroundColor(
                            fragment.requireContext().getColor(R.color.colorBlack)
                        )
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.binding.cardView.setCardBackgroundColor(
                        fragment.requireContext().getColor(R.color.colorLine)
                    )
                }
            } else {
                // Unselected cards, enabled or not, end up with a white card background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.binding.cardView.setCardBackgroundColor(
                        fragment.requireContext().getColor(R.color.colorWhite)
                    )
                }
            }

        }

        // The listener captures the position and item at bind time, so a later change to flights
        // is not seen until the card is bound again.
        viewHolder.itemView.setOnClickListener { view ->
            onCarouselItemClick(position, flight, view)
        }
    }

    // Switches the search to the date picked in the carousel and resets the result views
    private fun onCarouselItemClick(position: Int, flight: FlightCarouselItem, view: View) {
        flights.size
        // Both AppState dates are set before search(true) is called at the end of this method. A
        // null solarDate makes the title!! below throw.
        AppState.flightStartDate = flight.gregorianDateEnFormat.toString()
        fragment.dateAdapter.flights.clear()
        fragment.dateAdapter.notifyDataSetChanged()
        fragment.resetFlightList()
        val title = flight.solarDate
        AppState.flightStartShortDate = title!!
        fragment.binding.setCartText(title)

        // The method throws if the fragment currently has no view.
        val fragmentView = fragment.view!!

        val totalPriceLayout = fragmentView.findViewById<ConstraintLayout>(R.id.viewFlightTotalPrice)
        // The total price panel is slid down only when it is showing, so a hidden panel is not
        // animated.
        if (totalPriceLayout.visibility == View.VISIBLE) {
            slideDown(fragmentView.findViewById(R.id.viewFlightTotalPrice))
        }
        if (fragmentView.findViewById<View>(R.id.no_internet).visibility == View.VISIBLE) {
            fragmentView.findViewById<View>(R.id.no_internet).visibility = View.GONE
        }
        if (fragmentView.findViewById<View>(R.id.no_result).visibility == View.VISIBLE) {
            fragmentView.findViewById<View>(R.id.no_result).visibility = View.GONE
        }

        fragment.search(true)
    }

    class DateViewHolder(binding: FlightCardBase) : RecyclerView.ViewHolder(binding.root) {
        val binding: FlightCardBase =
            binding
        /**
         * The defaults below are read once from the freshly inflated layout, before any bind
         * changes it.
         */
        private val dateView: TextView = itemView.findViewById(R.id.textView_date)
        val defaultTitleColors = binding.titleText.textColors
        val defaultContentVisibility = binding.contentLayout.visibility
        val defaultContentBackground = binding.contentLayout.background?.constantState
    }

}
