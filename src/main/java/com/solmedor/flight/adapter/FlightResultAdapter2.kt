/*
 * Shows flight search results as a RecyclerView list with one row per FlightResultItem, each row
 * holding nested lists of its legs. The product picks the row layout: FLIGHT uses a single nested
 * FlightResultAdapter list, and every other product uses separate departure and arrival
 * FlightResultAdapter3 lists. The nested adapters call back into this class as a
 * FlightSearchCallback, and it passes the events on to the FlightSearchListener. Route selection
 * also keeps at most one row with selected legs. setItems (or setDomestic) must run before any
 * bind or failure callback, since isDomestic has no initial value; isArrivalGroup must be set
 * before anything reads it in two-way mode.
 */
package com.solmedor.flight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.adapter.FlightDetailsCallback
import com.solmedor.adapter.FlightSearchCallback
import com.solmedor.adapter.FlightSearchListener
import com.solmedor.binding.AbstractFlightDepartArrivalBinding
import com.solmedor.binding.FlightResultBase
import com.solmedor.data.model.enums.FlightResult
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.Way
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.flight.search.FlightResultFromToItem
import com.solmedor.data.model.flight.search.FlightResultItem
import com.solmedor.util.binding.ValueFormatter
import kotlin.properties.Delegates

class FlightResultAdapter2(
    private val flightResult: FlightResult,
    private val way: Way,
    private val listener: FlightSearchListener,
    private val product: Product

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    FlightSearchCallback {
    private var tag = this.javaClass.name
    var context: Context? = null
    /**
     * Holds only the binding inflated most recently; each view holder keeps its own binding, and
     * binding code uses that one.
     */
    private lateinit var domesticBinding: FlightResultBase
    /**
     * Like domesticBinding, this holds only the binding for the last view holder created.
     */
    lateinit var intlBinding: AbstractFlightDepartArrivalBinding
    var items: ArrayList<FlightResultItem> = ArrayList()
    /**
     * A notNull delegate: reading it before setDomestic or setItems assigns it throws
     * IllegalStateException.
     */
    private var isDomestic: Boolean by Delegates.notNull()
    private fun getDomestic(): Boolean {
        return this.isDomestic
    }
    @JvmName("updateDomestic")
    fun setDomestic(newValue: Boolean) {
        isDomestic = newValue
    }

    /**
     * The nested adapter receives this value only in the international two-way branch of
     * bindDomesticItem; the other branches pass -1.
     */
    var selectedPosition: Int = -1

    private var international2way: Boolean by Delegates.notNull()
    private fun getInternational2way2(): Boolean {
        return this.international2way
    }
    /**
     * Java callers see this setter as updateInternational2way; setItems resets the flag to false,
     * so a caller must call this after setItems to use two-way mode.
     */
    @JvmName("updateInternational2way")
    fun setInternational2way(newValue: Boolean) {
        international2way = newValue
    }

    /**
     * Has no initial value; it is read only when international2way is true, in bindDomesticItem
     * and onFailure, where it chooses which arrival group is listed.
     */
    var isArrivalGroup: Boolean by Delegates.notNull()

    /**
     * Type 0 inflates the item_flight_dom_result layout and type 1 the item_flight_intl_result
     * layout; any other type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                domesticBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_flight_dom_result, parent, false)
                DomesticViewHolder(domesticBinding)
            }
            1 -> {
                intlBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_flight_intl_result, parent, false)
                IntlViewHolder(intlBinding)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The list is copied, but the FlightResultItem objects are shared with the caller, so
     * selection flags changed later also show in the caller's objects.
     */
    fun setItems(items: ArrayList<FlightResultItem>, domestic: Boolean) {
        this.setInternational2way(false)
        this.setDomestic(domestic)

        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
    fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()
    }

    /**
     * The type depends only on product, so every row in one adapter uses the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (product == Product.FLIGHT) {
            0
        } else {
            1
        }
    }

    override fun getItemCount() = items.size

    /**
     * Each holder owns its nested adapter; with nested scrolling off, the outer list does the
     * scrolling, and with no item animator, nested rebinds are not animated.
     */
    class DomesticViewHolder(val binding: FlightResultBase) : RecyclerView.ViewHolder(binding.root) {
        private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView_departureitems)
        var adapter = FlightResultAdapter(binding.root.context)

        init {
            recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.itemAnimator = null
        }
    }

    /**
     * The departure and arrival lists each get their own FlightResultAdapter3 and are set up the
     * same way as the domestic nested list.
     */
    class IntlViewHolder(val binding: AbstractFlightDepartArrivalBinding) : RecyclerView.ViewHolder(binding.root) {
        private val departureList = itemView.findViewById<RecyclerView>(R.id.recyclerView_departureitems)
        private val arrivalList = itemView.findViewById<RecyclerView>(R.id.recyclerView_arrivalitems)
        val departureAdapter = FlightResultAdapter3(binding.root.context)
        var arrivalAdapter = FlightResultAdapter3(binding.root.context)

        init {
            departureList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            departureList.adapter = departureAdapter
            departureList.itemAnimator = null
            departureList.isNestedScrollingEnabled = false

            arrivalList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            arrivalList.adapter = arrivalAdapter
            arrivalList.itemAnimator = null
            arrivalList.isNestedScrollingEnabled = false
        }
    }

    override fun onItemSelected(fromToItem: FlightResultFromToItem, callback: FlightDetailsCallback) {
        listener.onItemSelected(fromToItem, callback)
    }

    /**
     * The incoming message is not passed on. Example: one-way domestic mode, row A with 2
     * departures and 1 arrival, row B with 3 departures, gives "5".
     */
    override fun onFailure(message: String) {
        // A row reports only its own legs: pass on the count of every flight the rows list.
        val listed = items.sumOf { group ->
            group.fightResultFormToList.orEmpty().count {
                if (isDomestic || !international2way) it.isDeparture else !it.isDeparture && it.isArrivalGroup == isArrivalGroup
            }
        }
        listener.onFailure("$listed")
    }

    /**
     * mainPosition is the row index; selectedRoutePosition indexes the row's departures when
     * selectedRoute is a departure, otherwise the arrival group chosen by
     * selectedItem.isArrivalGroup.
     */
    override fun onRoutesSelected(mainPosition: Int, selectedItem: FlightResultFromToItem, selectedRoutePosition: Int, selectedRoute: FlightResultFromToItem) {

        val selectedFlightItem = items[mainPosition]

        // filter returns a new list holding the same leg objects, so flag changes on its elements
        // reach the row itself; a null leg list makes the cast throw.
        val flightItems = selectedFlightItem.fightResultFormToList?.filter { it.isDeparture } as ArrayList<FlightResultFromToItem>

        val allDepartures = if (selectedItem.isArrivalGroup) {
            selectedFlightItem.fightResultFormToList?.filter { !it.isDeparture && it.isArrivalGroup } as ArrayList<FlightResultFromToItem>
        } else {
            selectedFlightItem.fightResultFormToList?.filter { !it.isDeparture && !it.isArrivalGroup } as ArrayList<FlightResultFromToItem>
        }

        val selectedFlight: FlightResultFromToItem
        // Example: departures [D0 selected, D1, D2] with selectedRoutePosition 1 clears D0 and
        // selects D1, so a group has at most one selected leg.
        if (selectedRoute.isDeparture) {
            flightItems.forEach { routeItem ->
                if (routeItem.isFlightSelected) {
                    routeItem.isFlightSelected = false
                }
            }

            selectedFlight = flightItems[selectedRoutePosition].apply { isFlightSelected = true }
            flightItems[selectedRoutePosition] = selectedFlight
        } else {
            allDepartures.forEach { routeItem ->
                if (routeItem.isFlightSelected) {
                    routeItem.isFlightSelected = false
                }
            }

            selectedFlight = allDepartures[selectedRoutePosition].apply { isFlightSelected = true }
            allDepartures[selectedRoutePosition] = selectedFlight
        }

        items[mainPosition] = selectedFlightItem
        this.notifyItemChanged(mainPosition)

        // Clears selected legs in every other row and rebinds only the rows that had one, so after
        // a pick only this row shows a selection.
        items.forEachIndexed { index, flightResultItem ->
            if (index != mainPosition) {
                var changed = false

                flightResultItem.fightResultFormToList?.forEach { routeItem ->
                    if (routeItem.isFlightSelected) {
                        routeItem.isFlightSelected = false
                        changed = true
                    }
                }

                this.items[index] = flightResultItem

                if (changed) this.notifyItemChanged(index)
            }
        }

        // Passes the TripStore object itself, not a value taken from it.
        listener.onRoutesSelected(selectedItem, mainPosition, selectedFlight, TripStore)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DomesticViewHolder) {
            bindDomesticItem(holder, position)
        } else if (holder is IntlViewHolder) {
            val item = items[position]

            with(holder.binding) {
                // The first leg's isPersian sets the binding's selected flag; a null leg list
                // throws here, and an empty list makes get(0) throw.
                selected = item.fightResultFormToList?.get(0)?.isPersian!!
                this.flightResult = this@FlightResultAdapter2.flightResult
                this.item = item

                val departsItems = item.fightResultFormToList!!.filter { it.isDeparture } as ArrayList<FlightResultFromToItem>
                holder.departureAdapter.setItems(departsItems, position)
                holder.departureAdapter.setListener(this@FlightResultAdapter2)
                when (way) {
                    Way.ONE_WAY -> {
                        // One-way rows show the first departure's amount; a null amount throws.
                        duration = ValueFormatter().formatAmountString(amount = departsItems.first().amount!!, unit = departsItems.first().currency.toString())
                    }
                    else -> {
                        // FormatPrice
                        duration = if (item.amountSum != null && item.amountSum != "" && item.amountSum != "null") {
                            ValueFormatter().formatAmountString(amount = item.amountSum!!, unit = item.currency.toString())
                        } else {
                            "0 ${item.currency}"
                        }

                        // Arrivals from both arrival groups go into the one arrival list; with no
                        // arrivals, the arrival container is hidden.
                        var arriveItems: ArrayList<FlightResultFromToItem> = item.fightResultFormToList!!.filter { !it.isDeparture } as ArrayList<FlightResultFromToItem>
                        if (arriveItems.isNotEmpty()) {
                            containerArrival.visibility = View.VISIBLE
                            holder.arrivalAdapter.setItems(arriveItems, position)
                            holder.arrivalAdapter.setListener(this@FlightResultAdapter2)
                        } else {
                            containerArrival.visibility = View.GONE
                        }
                    }
                }
                viewAmount.visibility = View.GONE

                // Only FLIGHT_HOTEL rows keep the select button; the listener gets this holder's
                // binding and the position captured at bind time.
                if (product == Product.FLIGHT_HOTEL) {
                    buttonSelect.setOnClickListener {
                        listener.onItemClick(holder.binding, position)
                    }
                } else {
                    buttonSelect.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Binds in one of three ways. Non-domestic one-way lists departures. Non-domestic two-way
     * lists the arrival legs of the group chosen by isArrivalGroup. Domestic binds the row header
     * fields and its departures.
     */
    private fun bindDomesticItem(holder: DomesticViewHolder, position: Int) {
        val item = items[position]

        if (!getDomestic()) {
            // FormatPrice
            holder.binding.query = if (item.amountSum != null && item.amountSum != "" && item.amountSum != "null") {
                ValueFormatter().formatAmountString(amount = item.amountSum!!, unit = item.currency.toString())
            } else {
                "0 ${item.currency}"
            }
            if (!getInternational2way2()) {
                val departsItems: ArrayList<FlightResultFromToItem> = item.fightResultFormToList!!.filter { it.isDeparture } as ArrayList<FlightResultFromToItem>
                // With no departures, the nested adapter is left unchanged, so it keeps whatever
                // the recycled holder showed before.
                if (departsItems.isNotEmpty()) {
                    holder.adapter.setListener(this@FlightResultAdapter2)
                    holder.adapter.updateItems(departsItems, position, getDomestic(), getInternational2way2(), -1)
                }
            } else {
                val departsItems: ArrayList<FlightResultFromToItem> =
                    if (isArrivalGroup) {
                        item.fightResultFormToList!!.filter { !it.isDeparture && it.isArrivalGroup } as ArrayList<FlightResultFromToItem>
                    } else {
                        item.fightResultFormToList!!.filter { !it.isDeparture && !it.isArrivalGroup } as ArrayList<FlightResultFromToItem>
                    }
                // In two-way mode, an empty group clears the nested list so legs from a recycled
                // row do not remain.
                if (departsItems.isNotEmpty()) {
                    // Update items in the adapter
                    holder.adapter.setListener(this@FlightResultAdapter2)
                    holder.adapter.updateItems(departsItems, position, getDomestic(), getInternational2way2(), selectedPosition)
                } else {
                    holder.adapter.items.clear()
                    holder.adapter.notifyDataSetChanged()
                }
            }

        } else {
            with(holder.binding) {
                // The first leg's isPersian sets expanded; a null or empty leg list throws here.
                expanded = item.fightResultFormToList?.get(0)?.isPersian!!
                this.result = this@FlightResultAdapter2.flightResult
                resultItem = item

                val departureItems = item.fightResultFormToList!!.filter { it.isDeparture }
                holder.adapter.setListener(this@FlightResultAdapter2)
                holder.adapter.updateItems(departureItems as ArrayList<FlightResultFromToItem>, position, getDomestic(), getInternational2way2(), -1)

                // Domestic pricing matches the international row: one-way uses the first
                // departure's amount, and other ways use amountSum with the "0 <currency>"
                // fallback.
                when (way) {
                    Way.ONE_WAY -> {
                        query = ValueFormatter().formatAmountString(amount = departureItems.first().amount!!, unit = departureItems.first().currency.toString())
                    }
                    else -> {
                        // FormatPrice
                        query = if (item.amountSum != null && item.amountSum != "" && item.amountSum != "null") {
                            ValueFormatter().formatAmountString(amount = item.amountSum!!, unit = item.currency.toString())
                        } else {
                            "0 ${item.currency}"
                        }
                    }
                }
            }
        }

    }

    /**
     * context stays null until the adapter is attached to a RecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    companion object
}
