/*
 * Shows a hotel's nearby places as a list and as markers on a map, with two tabs that filter the
 * list by place type. The "nearby" argument list is kept as nearbyList, which is the source for
 * both views. populateNearbyList builds transportItems for the current tab, and onMapReady redraws
 * every map marker. A marker click or a list toggle then swaps marker objects in the markers list,
 * which markerIndex keeps aligned with nearbyList. Switching tabs rebuilds the list and redraws
 * the map, so any highlighted marker is cleared.
 */
package com.solmedor.view.fragment.hotel

import android.os.Bundle
import android.os.StrictMode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.model.hotel.NearbyAttractionLandTransportItem
import com.solmedor.data.model.hotel.details.HotelDetailsCache
import com.solmedor.data.model.hotel.details.api.Nearby
import com.solmedor.hotel.room.adapter.LandTransportAdapter
import com.solmedor.viewmodel.PreferencesViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
class HotelDetailsNearbyAttractionFragment : BaseFragment(),
    LandTransportAdapter.OnItemToggleListener, OnMapReadyCallback {

    lateinit var viewModel: PreferencesViewModel

   /**
    * Full unfiltered list from the arguments; item ids and markerIndex both index into it, so it
    * must not be reordered while markers exist.
    */
   private var nearbyList: List<Nearby?>? = null
    private var hotelName:String=""
    private var latLngs:ArrayList<LatLng>?=ArrayList()
    var googleMap: GoogleMap? = null
    /**
     * One marker per nearbyList entry that has both coordinates, in list order; the hotel marker
     * is not kept here.
     */
    var markers:ArrayList<Marker> = arrayListOf()
    /**
     * Marker currently highlighted by a click or toggle; compared by position with item latLngs to
     * find its item again.
     */
    var selectedMarker:Marker? = null
    /**
     * Items shown in the list for the selected tab; replaced on every populateNearbyList call.
     */
    var transportItems:ArrayList<NearbyAttractionLandTransportItem> = arrayListOf()
    /**
     * Decides which typeId populateNearbyList keeps: 1 for LandMark, 2 for PublicTrasportation.
     */
    private var selectedTab = NearbyTab.LandMark
    private val logTag: String = HotelDetailsNearbyAttractionFragment::class.java.name

    @OnClick
    fun landMarksOnClick() {
        // The tab must be set before populateNearbyList runs, because that method reads
        // selectedTab to filter the entries.
        selectedTab = NearbyTab.LandMark
        view?.findViewById<TextView>(R.id.textView_near_places)?.setTextColor(
            requireContext().resources.getColor(R.color.colorText)
        )
        view?.findViewById<View>(R.id.view_near_places_Cursor)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.textView_public_transportation)?.setTextColor(
            requireContext().resources.getColor(R.color.colorTextDisable)
        )
        view?.findViewById<View>(R.id.view_public_transportation_Cursor)?.visibility =
            View.INVISIBLE
        if (view != null) {
            nearbyList?.let { populateNearbyList(it.size, it) }
        }
        // Redrawing through onMapReady clears all markers and resets selectedMarker, so no
        // highlight carries over to the new tab.
        googleMap?.let { onMapReady(it) }
    }

    @OnClick
    fun transportationOnClick() {
        selectedTab = NearbyTab.PublicTrasportation
        view?.findViewById<TextView>(R.id.textView_public_transportation)?.setTextColor(
            requireContext().resources.getColor(R.color.colorText)
        )
        view?.findViewById<View>(R.id.view_public_transportation_Cursor)?.visibility =
            View.VISIBLE
        view?.findViewById<TextView>(R.id.textView_near_places)?.setTextColor(
            requireContext().resources.getColor(R.color.colorTextDisable)
        )
        view?.findViewById<View>(R.id.view_near_places_Cursor)?.visibility =
            View.INVISIBLE

        nearbyList?.let { populateNearbyList(it.size, it) }
        googleMap?.let { onMapReady(it) }
    }

    @OnClick
    fun backOnClick() {
        val bundle = Bundle()
        bundle.putString("Back", "HotelDetailsNearbyAttraction")
        // Pops this destination off the back stack of the controller that hosts the fragment.
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_hotel_details_nearby_attraction, container, false)
        ButterKnife.bind(this, view)
        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Only a back-key press (ACTION_DOWN) navigates up and is consumed; the matching ACTION_UP
        // and every other key return false and pass on.
        view.setOnKeyListener { _, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
                val bundle = Bundle().apply {
                    putString("Back", "HotelDetailsNearbyAttraction")
                }

                activity?.let {
                    Navigation.findNavController(it, R.id.fragment_host)
                        .navigateUp()
                }

                return@setOnKeyListener true
            }
            false
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.HotelDetailsAmenities)
        this.view!!.findViewById<View>(R.id.customToolbar_included)
            .findViewById<TextView>(R.id.textView_back).text = "N"

        // The list, the hotel name and the amenities title are applied only when a non-empty
        // "nearby" list arrives; otherwise nearbyList stays null and both the list and map markers
        // stay empty.
        arguments?.let {
            it.getParcelableArrayList<Nearby>("nearby")
                ?.let { list1 ->
                    if (list1 != null) {
                        if(list1.isNotEmpty()) {
                            nearbyList = list1
                            hotelName = it.getString("hotelName","").toString()
                            this.view!!.findViewById<View>(R.id.customToolbar_included)
                                .findViewById<TextView>(R.id.textView_title).text =
                                getString(R.string.amenities)
                            nearbyList?.let { it1 ->
                                populateNearbyList(it1.size, it1)
                                // googleMap is usually still null here, because getMapAsync is
                                // called further down; in that case the markers are drawn when
                                // onMapReady fires.
                                googleMap?.let {map ->
                                    onMapReady(map)
                                }
                            }
                        }
                    }

                }
        }
        // This runs after the block above, so the title always ends as hotelName, which is empty
        // when no non-empty list was passed.
        this.view!!.findViewById<View>(R.id.customToolbar_included)
            .findViewById<TextView>(R.id.textView_title).text =
            hotelName

        val mapView = this.view!!.findViewById<MapView>(R.id.mapHotelNearby)
        // The thread policy is loosened to permit everything only for the duration of
        // mapView.onCreate.
        val oldPolicy: StrictMode.ThreadPolicy = StrictMode.getThreadPolicy()
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder(oldPolicy)
                .permitAll()
                .build()
        )
        try {
            mapView.onCreate(savedInstanceState)
        } finally {
            // Restoring in finally puts the old policy back even if onCreate throws.
            StrictMode.setThreadPolicy(oldPolicy)
        }
        // The map is resumed straight away, and getMapAsync later calls onMapReady on this
        // fragment with the map.
        this.view!!.findViewById<MapView>(R.id.mapHotelNearby).onResume()
        this.view!!.findViewById<MapView>(R.id.mapHotelNearby).getMapAsync(this)
    }

    /**
     * Rebuilds the whole map from scratch each time it is called, both for the first map delivery
     * and on each tab switch. Clearing the map, markers and selectedMarker together keeps the
     * markers list aligned with what is drawn.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.clear()
        markers.clear()
        selectedMarker = null
        // Default position, used when no hotel location is known
        var hotelLocation: LatLng = LatLng(35.715298, 51.404343)
        LatLng(35.715255, 51.404355)

        // Falls back to the fixed default when HotelDetailsCache has no hotel location.
        if (HotelDetailsCache.getMapLocation() != null) {
            hotelLocation = HotelDetailsCache.getMapLocation() as LatLng
        }
        val pinMarker: BitmapDescriptor?
        pinMarker = createMarkerIcon(R.drawable.ic_hotel_marker)

        val markerOptions = MarkerOptions().position(hotelLocation)
        markerOptions.icon(pinMarker)
        // moveCamera jumps without animation; the hotel location is the starting centre.
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(hotelLocation))
        // Users can zoom only between levels 10 and 18, which is also the zoom used when a place
        // is focused.
        googleMap!!.setMinZoomPreference(10f)
        googleMap!!.setMaxZoomPreference(18f)
        // The hotel marker is added but not stored, so markerIndex positions refer to nearby
        // places only.
        val hotelMarker = googleMap!!.addMarker(markerOptions)
        hotelMarker?.showInfoWindow()


        // Markers are added for every entry with coordinates, whatever its typeId, so they match
        // markerIndex, which counts over the whole nearbyList.
        nearbyList?.let {
            for (i in it.indices) {
                if (it[i]?.latitude != null && it[i]?.longitude != null) {
                    val iconR = createMarkerIcon(R.drawable.ic_marker_small)
                    val mOptions = MarkerOptions().position(
                        LatLng(
                            it[i]?.latitude!!,
                            it[i]?.longitude!!
                        )
                    )
                    mOptions.title(it[i]?.name)
                    mOptions.zIndex(0f)
                    mOptions.icon(iconR)
                    val marker = googleMap!!.addMarker(mOptions)
                    marker?.let { m -> markers.add(m) }
                    marker?.showInfoWindow()
                    marker!!.isVisible
                    marker.showInfoWindow()
                }
            }
        }
        // Clicks on markers are matched against the current tab's items by exact LatLng equality;
        // a click on a marker that matches no item, such as the hotel marker, leaves
        // selectedMarker null.
        googleMap?.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                // isSelected holds the number of items and acts as the loop bound.
                val isSelected =
                transportItems.size
                var selectedM : Marker? = null
                var isSelectedMRemoved = false
                var isSelectedM = false
                for (i in 0 until isSelected) {
                    // The previously selected marker is removed and added again
                    if (selectedMarker != null && selectedMarker!!.position == transportItems[i].latLng) {
                        transportItems[i].isSelected = false
                        selectedMarker?.remove()

                        // The old highlighted marker is replaced by a fresh one at the same spot,
                        // and its slot in markers is updated so later lookups find the live
                        // marker.
                        transportItems[i].latLng?.let { latLng -> transportItems[i].name?.let { title -> addMarker(latLng, title) } }?.let { m -> markerIndex(transportItems[i].id)?.let { markers[it] = m } }
                        isSelectedMRemoved = true

                    }

                    // The clicked marker is replaced by a new one on top and the camera moves to it
                    if (marker?.position == transportItems[i].latLng) {
                        transportItems[i].isSelected = true
                        marker?.remove()

                        val newMarker = transportItems[i].latLng?.let { latLng -> transportItems[i].name?.let { title -> addMarker(latLng, title) } }

                        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(newMarker?.position, 18f))
                        newMarker?.showInfoWindow()

                        newMarker?.let { m -> markerIndex(transportItems[i].id)?.let { markers[it] = m } }
                        selectedM = newMarker
                        isSelectedM = true
                    }

                    // The loop stops once the old selection is restored and the new one is placed.
                    // Example: the old selection is at item 0 and the click is on item 2, so it
                    // stops at i = 2.
                    if(isSelectedMRemoved && isSelectedM) {
                        break
                    }
                    if (i + 1 >= isSelected) {
                        break
                    }
                }
                // selectedMarker stays null when no item matched the clicked marker.
                selectedMarker = selectedM

                // A new adapter is built so the list shows the isSelected flags changed above.
                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                view?.findViewById<RecyclerView>(R.id.recyclerView_nearbyList)?.layoutManager = layoutManager
                val adapter = LandTransportAdapter(transportItems,  this@HotelDetailsNearbyAttractionFragment, context!!)
                view?.findViewById<RecyclerView>(R.id.recyclerView_nearbyList)?.adapter = adapter

                // Returning true consumes the click, so the map's default camera move and info
                // window do not happen.
                return true
            }
        })
    }

    /**
     * Filters nearby down to the selected tab's type and shows the result. Here i is the entry
     * count; the loop runs only when i > 0 and the list is non-empty, so an empty or null list
     * gives an empty adapter.
     */
    private fun  populateNearbyList(i: Int, nearby: List<Nearby?>?) {
        view?.findViewById<RecyclerView>(R.id.recyclerView_nearby_attraction)?.visibility = View.VISIBLE

        val items: ArrayList<NearbyAttractionLandTransportItem> = arrayListOf()

        if (!nearby.isNullOrEmpty() && i > 0) {
            for (j in 0..<i) {

                val isNearbyList =  1
                val isTransportList = 2
                val isSelected = if(selectedTab == NearbyTab.LandMark) isNearbyList else isTransportList

                if(selectedTab == NearbyTab.LandMark || selectedTab == NearbyTab.PublicTrasportation) {
                    if(nearby[j]?.typeId == isSelected) {
                        val item = NearbyAttractionLandTransportItem()
                        // The id is the entry's index in the full list, not its index in items,
                        // which markerIndex relies on.
                        item.id = j
                        item.name = nearby[j]?.name
                        item.km = nearby[j]?.distanceKilometers
                        item.min = nearby[j]?.distanceMinutes
                        item.isSelected = false
                        // An entry without coordinates keeps a null latLng, so it never matches a
                        // marker position and markerIndex returns null for it.
                        if (nearby[j]?.latitude != null && nearby[j]?.longitude != null) {
                            item.latLng = LatLng(nearby[j]?.latitude!!, nearby[j]?.longitude!!)
                        }
                        items.add(item)
                    }
                }
            }
        }
        // transportItems is replaced before the adapter is set, so marker clicks see the new tab's
        // items.
        transportItems = items

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.recyclerView_nearbyList)?.layoutManager =
            layoutManager
        val adapter = LandTransportAdapter(items, this, context!!)
        view?.findViewById<RecyclerView>(R.id.recyclerView_nearbyList)?.adapter = adapter
    }

    /**
     * Called from the adapter when a list row is toggled, where id is a nearbyList index. It
     * follows the same steps as a marker click: it restores the old highlighted marker and
     * replaces the toggled item's marker with a new one, then zooms to level 18 on it.
     */
    override fun onItemToggled(
        id: Int,
        items: ArrayList<NearbyAttractionLandTransportItem>
    ) {

        var selectedM : Marker? = null
        var isSelectedMRemoved = false
        var isSelectedM = false
        // With an empty list, indices.last is -1, so the range 0..-1 is empty and the loop body
        // never runs.
        for (i in 0..items.indices.last) {
            if (selectedMarker != null && selectedMarker!!.position == items[i].latLng) {
                items[i].isSelected = false
                selectedMarker?.remove()

                items[i].latLng?.let { latLng -> items[i].name?.let { title -> addMarker(latLng, title) } }?.let { m -> markerIndex(items[i].id)?.let { markers[it] = m } }
                isSelectedMRemoved = true

            }
            // The markers.size check skips the swap until the map has been drawn; before that
            // there are no markers to replace.
            if (items[i].id != null && id == items[i].id && markers.size > 0) {

                markerIndex(items[i].id)?.let { it1 ->
                    markers[it1].remove()
                }

                val newMarker = items[i].latLng?.let { latLng -> items[i].name?.let { title -> addMarker(latLng, title) } }

                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(newMarker?.position, 18f))
                newMarker?.showInfoWindow()

                newMarker?.let { m -> markerIndex(items[i].id)?.let { markers[it] = m } }
                selectedM = newMarker
                isSelectedM = true
            }

            // transportItems takes the adapter's list only when both an old marker was restored
            // and a new one placed.
            if(isSelectedMRemoved && isSelectedM) {
                transportItems = items
                break
            }
            if (i + 1 >= items.size) {
                break
            }
        }
        selectedMarker = selectedM

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.recyclerView_nearbyList)?.layoutManager = layoutManager
        val adapter = LandTransportAdapter(items,  this, context!!)
        view?.findViewById<RecyclerView>(R.id.recyclerView_nearbyList)?.adapter = adapter
    }


    /**
     * Draws a nearby marker with zIndex 1, so it sits above the zIndex 0 markers from onMapReady.
     * Returns null when no map is attached.
     */
    fun addMarker(latlng: LatLng , title:String): Marker? {
        var selectedM: Marker? = null

        val iconR = createMarkerIcon(R.drawable.ic_marker_small)
        val mOptions = MarkerOptions().position(
            LatLng(
                latlng!!.latitude,
               latlng.longitude
            )
        )
        mOptions.title(title)
        mOptions.zIndex(1f)
        mOptions.icon(iconR)
        val marker = googleMap?.addMarker(mOptions)
        marker?.showInfoWindow()
        selectedM = marker


        return selectedM
    }

    /**
     * Converts a nearbyList index into a position in markers by counting the earlier entries that
     * have coordinates. Example: entries [A with coordinates, B without, C with] and id 2 give
     * take(2) = [A, B], so k = 1 and C's marker is markers[1].
     */
    private fun markerIndex(id: Int?): Int? {
        val list = nearbyList ?: return null
        if (id == null || id < 0 || id >= list.size) return null
        if (list[id]?.latitude == null || list[id]?.longitude == null) return null
        val k = list.take(id).count { it?.latitude != null && it?.longitude != null }
        // Returns null while markers is shorter than expected, for example before onMapReady has
        // run.
        return if (k < markers.size) k else null
    }

    override fun onResume() {
        super.onResume()
        // The MapView must receive the fragment's lifecycle calls itself.
        view!!.findViewById<MapView>(R.id.mapHotelNearby).onResume()
    }

    override fun onPause() {
        // The map is paused before the fragment's own onPause runs.
        view?.findViewById<MapView>(R.id.mapHotelNearby)?.onPause()
        super.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        view?.findViewById<MapView>(R.id.mapHotelNearby)?.onLowMemory()
    }

    override fun onDestroyView() {
        // The map and its markers belong to the destroyed view, so the references are dropped; a
        // new view gets a new map through onMapReady.
        view?.findViewById<MapView>(R.id.mapHotelNearby)?.onDestroy()
        googleMap = null
        markers.clear()
        selectedMarker = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle is emptied after super, so nothing written by super or the MapView is passed
        // back on recreation.
        outState.clear()
    }

    /**
     * Tab choice; each value maps to one nearby typeId in populateNearbyList.
     */
    enum class NearbyTab {
        LandMark, PublicTrasportation;
    }

}
