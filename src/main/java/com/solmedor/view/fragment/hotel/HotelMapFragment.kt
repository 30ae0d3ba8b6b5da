/*
 * Shows hotel results on a Google map, with a horizontal card strip below it. onViewCreated copies
 * the hotels from the navigation arguments into items and builds one HotelMapMarker for each hotel
 * that has both coordinates. It then binds the cards to items. Once the map arrives
 * asynchronously, it draws the markers and centres on the first one. A marker tap scrolls the
 * strip to that hotel's card. A card tap opens the details screen, carrying the product and flight
 * from the arguments.
 */
package com.solmedor.view.fragment.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.model.hotel.result.HotelMapMarker
import com.solmedor.data.model.hotel.result.HotelResultItem
import com.solmedor.hotel.room.adapter.HotelResultAdapter

/**
 * The result hotels on a map, one marker each, with a strip of cards below; a card (or a marker)
 * opens the hotel's details.
 */
class HotelMapFragment : BaseFragment(), HotelResultAdapter.OnHotelSelectListener {

    private lateinit var args: HotelMapFragmentArgs
    private val items = ArrayList<HotelResultItem>()
    /**
     * Each marker keeps its hotel's position in items, so the link from marker to card holds even
     * when hotels without coordinates are skipped.
     */
    val markers = ArrayList<HotelMapMarker>()
    var map: GoogleMap? = null

    fun backOnClick() {
        findNavController().navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hotel_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = HotelMapFragmentArgs.fromBundle(requireArguments())
        HomeGraphState.setCurrentGraphFragment(
            if (args.product == Product.FLIGHT_HOTEL) CurrentHomeGraphFragment.FlightHotelMap else CurrentHomeGraphFragment.HotelMap
        )
        // Both lists are cleared first because the fragment keeps its fields when only its view is
        // recreated, and onViewCreated then runs again.
        items.clear()
        args.hotelResultItems?.let { items.addAll(it) }
        markers.clear()
        items.forEachIndexed { i, item ->
            val lat = item.latitude
            val lng = item.longitude
            if (lat != null && lng != null) {
                // i is the position in items, not in markers. With hotels 0 and 2 located and
                // hotel 1 not, the markers carry 0 and 2, which match the card positions. A
                // missing name or location becomes an empty string, and a missing star count
                // becomes 0.
                markers.add(HotelMapMarker(lat, lng, item.hotelName ?: "", item.location ?: "", item.starCount ?: 0, i))
            }
        }

        val cards = view.findViewById<RecyclerView>(R.id.recyclerView_hotelMap)
        cards.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        cards.adapter = HotelResultAdapter(items, this, args.searchKey, requireContext())

        // Reuses a map fragment already in the container and creates one only when none is there.
        // commitNow attaches the new one at once rather than in a later transaction.
        val mapFragment = childFragmentManager.findFragmentById(R.id.hotelMap) as SupportMapFragment?
            ?: SupportMapFragment().also {
                childFragmentManager.beginTransaction().replace(R.id.hotelMap, it).commitNow()
            }
        mapFragment.getMapAsync { googleMap ->
            map = googleMap
            markers.forEach { marker ->
                googleMap.addMarker(
                    MarkerOptions().position(marker.position).title(marker.title)
                        .icon(createMarkerIcon(R.drawable.ic_hotel_marker))
                )
            }
            // Zoom 12 on the first located hotel; with no markers the camera keeps its starting
            // position.
            markers.firstOrNull()?.let { googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it.position, 12f)) }
            googleMap.setOnMarkerClickListener { clicked ->
                val index = markers.indexOfFirst { it.title == clicked.title && it.position == clicked.position }
                if (index >= 0) cards.scrollToPosition(markers[index].index)
                // Returning false keeps the map's default marker handling, which shows the info
                // window and moves the camera as well.
                false
            }
        }
    }

    /** A card tapped: the hotel's id and the search's key open the details. */
    override fun onItemSelected(key: String, value: String) {
        val bundle = Bundle()
        bundle.putString("hotelId", key)
        bundle.putString("resultUniqueId", value)
        // The product and flight from this screen's arguments go on unchanged, so the details
        // screen keeps the same flight+hotel context.
        bundle.putParcelable("product", args.product)
        bundle.putParcelable("flights", args.flight)
        findNavController().navigateIfDestinationExists(R.id.action_hotelMap_to_details, bundle)
    }
}
