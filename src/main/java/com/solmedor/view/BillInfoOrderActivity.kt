/*
 * Screen that shows a bill's flights, passengers, hotels and services in four vertical lists.
 * onCreate wires each RecyclerView to its adapter and builds lists of flight, hotel and passenger
 * items filled with fixed literal strings. It copies those items into the matching adapters and
 * also stores the lists on billInfo. The service list gets an adapter but no items here.
 */
package com.solmedor.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.base.BaseActivity
import com.solmedor.bill.adapters.BillFlightAdapter
import com.solmedor.bill.adapters.BillHotelAdapter
import com.solmedor.bill.adapters.BillPassengerAdapter
import com.solmedor.bill.adapters.BillServiceAdapter
import com.solmedor.data.model.bill.BillFlightItem
import com.solmedor.data.model.bill.BillHotelItem
import com.solmedor.data.model.bill.BillInfo
import com.solmedor.data.model.bill.BillPassengerItem

class BillInfoOrderActivity : BaseActivity() {
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var billInfo: BillInfo
    private fun requireBillInfo(): BillInfo {
        return billInfo
    }

    private val hotelAdapter: BillHotelAdapter = BillHotelAdapter()
    private val flightAdapter: BillFlightAdapter = BillFlightAdapter()
    private val serviceAdapter: BillServiceAdapter = BillServiceAdapter()
    private val passengerAdapter: BillPassengerAdapter = BillPassengerAdapter()
    /**
     * Runs lockPortraitOrientation before super.onCreate, then setContentView. setContentView must
     * come before every findViewById below, or the lookups find no views.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        lockPortraitOrientation()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bill_info_order)
        billInfo = BillInfo()
        // Each RecyclerView is looked up by id twice: once to set a vertical, non-reversed
        // LinearLayoutManager and once to set its adapter. All four ids must exist in
        // activity_bill_info_order.
        findViewById<RecyclerView>(R.id.recyclerView_hotel).setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        findViewById<RecyclerView>(R.id.recyclerView_hotel).setAdapter(hotelAdapter)
        findViewById<RecyclerView>(R.id.recyclerView_passenger).setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        findViewById<RecyclerView>(R.id.recyclerView_passenger).setAdapter(passengerAdapter)
        findViewById<RecyclerView>(R.id.recyclerView_flight).setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        findViewById<RecyclerView>(R.id.recyclerView_flight).setAdapter(flightAdapter)
        findViewById<RecyclerView>(R.id.recyclerView_service).setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        findViewById<RecyclerView>(R.id.recyclerView_service).setAdapter(serviceAdapter)
        val flights: ArrayList<BillFlightItem> = ArrayList<BillFlightItem>()
        val hotels: ArrayList<BillHotelItem> = ArrayList<BillHotelItem>()
        val passengers: ArrayList<BillPassengerItem> = ArrayList<BillPassengerItem>()
        var i = 0
        // The counter is bumped before the exit check, so items are added for i = 1, 2 and 3 and
        // the loop stops after the third: three flights.
        while (true) {
            i++
            val flight: BillFlightItem = BillFlightItem()
            flight.airline = "airline"
            flight.arrivalAirport = "arrivalAirport"
            flight.arrivalTime = "arrivalTime"
            flight.date = "date"
            flight.departureAirport = "departureAirport"
            flight.departureTime = "departureTime"
            flight.flightClass = "flightClass"
            flight.number = "number"
            flights.add(flight)
            if (i > 2) break
        }
        i = 0
        // Breaks once i exceeds 1, so two hotels are added.
        while (true) {
            i++
            val hotel: BillHotelItem = BillHotelItem()
            hotel.countOfPassenger = "countOfPassenger"
            hotel.departureDate = "departureDate"
            hotel.entryDate = "entryDate"
            hotel.name = "name"
            hotel.room = "room"
            hotels.add(hotel)
            if (i > 1) break
        }
        i = 0
        // Uses the same exit test as the flight loop, giving three passengers.
        while (true) {
            i++
            val billPassengerItem: BillPassengerItem = BillPassengerItem()
            billPassengerItem.ageRange = "age Range"
            billPassengerItem.clubCode = "club code"
            billPassengerItem.dateBirthday = "date birthday"
            billPassengerItem.name = "name"
            billPassengerItem.nationalCode = "nationalCode"
            billPassengerItem.nationality = "nationality"
            billPassengerItem.passportExpired = "passportExpired"
            billPassengerItem.passportNumber = "passport Number"
            passengers.add(billPassengerItem)
            if (i > 2) break
        }
        // Clearing first leaves only these items in the adapter's list. addAll copies the elements
        // into the adapter's own list, and notifyDataSetChanged makes the RecyclerView rebind
        // every row.
        flightAdapter.items.clear()
        flightAdapter.items.addAll(flights)
        flightAdapter.notifyDataSetChanged()
        passengerAdapter.items.clear()
        passengerAdapter.items.addAll(passengers)
        passengerAdapter.notifyDataSetChanged()
        hotelAdapter.items.clear()
        hotelAdapter.items.addAll(hotels)
        hotelAdapter.notifyDataSetChanged()
        // billInfo receives the local lists themselves, while the adapters hold their own lists
        // filled by addAll. Adding to these local lists later therefore does not change what the
        // adapters show.
        requireBillInfo().flights = flights
        requireBillInfo().passengers = passengers
        requireBillInfo().hotels = hotels
    }
}
