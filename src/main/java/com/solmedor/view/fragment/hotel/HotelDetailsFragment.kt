/*
 * Drives a hotel detail screen by fetching hotel details and then rooms, binding each into views,
 * and sending clicks on to detail, review, room-policy and booking screens. In onViewCreated, a
 * first visit starts a shimmer and waits 500 ms before requestHotelDetails, whose observer calls
 * onHotelDetailsLoaded. That method binds the header, starts the map and image slider, and
 * requests rooms. Room results reach onRoomsLoaded or onRoomsFailed, which call bindHotelDetails
 * once, guarded by responseShown. The lists that bindHotelDetails keeps in fields feed the later
 * show-more and navigation handlers, and each handler dismisses the star popup before leaving. A
 * revisit with details already in the view model rebuilds the screen from stored values instead.
 */
package com.solmedor.view.fragment.hotel

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.OnClick
import butterknife.Optional

import com.solmedor.hotel.room.adapter.AmenitiesBigAdapter
import com.solmedor.hotel.room.adapter.DescriptionInfoAdapter
import com.solmedor.hotel.room.adapter.HotelDetailsRoomAdapter
import com.solmedor.hotel.room.adapter.NearbyAttractionAdapter
import com.solmedor.hotel.room.adapter.ReviewAdapter
import com.bumptech.glide.Glide
import com.solmedor.R
import com.solmedor.adapter2.ImageSliderAdapter
import com.solmedor.adapter2.SliderClickListener
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.flight.config.TravelTypeStore
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.flighthotel.result.Flights
import com.solmedor.data.model.flighthotel.session.FlightHotelDataStore
import com.solmedor.data.model.hotel.details.AmenitiesBigItem
import com.solmedor.data.model.hotel.details.AmenitiesSmallItem
import com.solmedor.data.model.hotel.details.DescriptionInfoItem
import com.solmedor.data.model.hotel.details.HotelDetailsCache
import com.solmedor.data.model.hotel.details.HotelDetailsRoomItem
import com.solmedor.data.model.hotel.details.NearbyAttractionItem
import com.solmedor.data.model.hotel.details.ReviewDataItem
import com.solmedor.data.model.hotel.details.api.AverageReviewScore
import com.solmedor.data.model.hotel.details.api.Description
import com.solmedor.data.model.hotel.details.api.Facility
import com.solmedor.data.model.hotel.details.api.HelpfulInfo
import com.solmedor.data.model.hotel.details.api.HotelDetailsRequest
import com.solmedor.data.model.hotel.details.api.HotelDetailsResponse
import com.solmedor.data.model.hotel.details.api.Nearby
import com.solmedor.data.model.hotel.details.api.Review
import com.solmedor.data.model.hotel.details.api.ReviewStar
import com.solmedor.data.model.hotel.details.api.ReviewTripType
import com.solmedor.data.model.hotel.details.room.HotelDetailsRoomRequest
import com.solmedor.data.model.hotel.details.room.HotelDetailsRoomResponse
import com.solmedor.data.model.hotel.room.HotelRoomState
import com.solmedor.data.model.reviewbook.HotelReview
import com.solmedor.util.AppState
import com.solmedor.util.ProgressBarUtils
import com.solmedor.view.activity.ImageSliderHotelActivity
import com.solmedor.viewmodel.HotelDetailsViewModel
import com.solmedor.viewmodel.HotelDetailsRoomViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * The fragment acts as the room adapter's text and room click listeners, the image slider's click
 * listener and the map-ready callback, so those collaborators call back into the methods below.
 */
class HotelDetailsFragment : BaseFragment(), HotelDetailsRoomAdapter.TextClickListener,
    HotelDetailsRoomAdapter.RoomClickListener, SliderClickListener, OnMapReadyCallback {

    /**
     * Nullable view models are used only through safe calls, so while either is null its requests
     * and observers are skipped without error.
     */
    var hotelViewModel: HotelDetailsViewModel? = null
    var roomViewModel: HotelDetailsRoomViewModel? = null
    /**
     * Assigned in bindRoomList each time a non-empty room list is bound; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomAdapter: HotelDetailsRoomAdapter
    /**
     * Set true by bindHotelDetails and reset in onViewCreated, so the room callbacks and the
     * revisit path bind the hotel sections once per view even though each of them checks it.
     */
    private var responseShown: Boolean = false
    /**
     * Toggled by showMoreOnClick and read by setupReviews to decide between four score rows and
     * all of them.
     */
    private var expanded: Boolean = false
    /**
     * Held from onMapReady so loadMapSnapshot can take a snapshot once the map has loaded.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Read by the scroll handler; while it is false, the hotel name is written into the toolbar
     * title on every scroll event at or past the threshold.
     */
    private var toolbarShown: Boolean = false
    /**
     * At most one star popup is kept here; it is dismissed before each navigation and in
     * onDestroyView so it does not stay over another screen.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Created in onHotelDetailsLoaded only when the hotel has images, so it stays uninitialized
     * for a hotel without pictures.
     */
    private lateinit var imageSliderAdapter: ImageSliderAdapter
    /**
     * Latest details response, stored when onHotelDetailsLoaded runs.
     */
    private var hotelDetailsResponse: HotelDetailsResponse? = null
    /**
     * Room response kept once rooms arrive; while it is null, onHotelDetailsLoaded issues a new
     * room request.
     */
    private var hotelRoomResponse: HotelDetailsRoomResponse? = null
    /**
     * Bound in onViewCreated before either branch, so both the delayed-request path and the
     * revisit path can stop it.
     */
    private lateinit var shimmerLayout: ShimmerFrameLayout
    /**
     * Number of slider images; advanceImageSlide wraps to the first page when the current page
     * equals this minus one.
     */
    var imageCount: Int = 0
    /**
     * Filled from the details response; while this list is empty, showMoreOnClick does nothing.
     */
    private var averageReviewScores: ArrayList<AverageReviewScore> = ArrayList()
    /**
     * Set in bindHotelDetails only when the nearby list is non-empty; both map click handlers
     * require it to be non-empty.
     */
    private var nearbyAttractions: ArrayList<Nearby> = ArrayList()
    /**
     * Each of these three lists is copied into navigation arguments by its own show-more handler,
     * which does nothing while its list is empty.
     */
    private var facilities: ArrayList<Facility> = ArrayList()
    private var descriptions: ArrayList<Description> = ArrayList()
    private var helpfulInfos: ArrayList<HelpfulInfo> = ArrayList()
    /**
     * These start at null and stay so when either coordinate string is empty; the fixed fallback
     * position in onMapReady then applies.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Filled from the hotel data name and used for the scrolled toolbar title and the
     * nearby-screen arguments.
     */
    private var hotelName: String = ""
    /**
     * Image URLs from the response; the full-screen slider and the booking thumbnail both read
     * this list.
     */
    private var imageUrls: ArrayList<String> = ArrayList()
    /**
     * Reviews and trip types are passed to the reviews screen; both stay empty when the response
     * carries no reviews.
     */
    private var reviews: ArrayList<Review> = ArrayList()
    private var reviewTripTypes: ArrayList<ReviewTripType> = ArrayList()
    /**
     * Per-star counts; the star popup opens only when this list is non-empty.
     */
    private var reviewStars: ArrayList<ReviewStar> = ArrayList()

    /**
     * Starts as HOTEL and is recomputed from the arguments by updateRoomCounts, which runs when
     * the details are loaded.
     */
    private var product: Product = Product.HOTEL
    private var logTag: String = HotelDetailsFragment::class.java.name

    /**
     * Inflates the detail layout without attaching it and installs a back-key handler on the root
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val v: View = inflater.inflate(R.layout.fragment_hotel_details, group, false)
        // A back key press on ACTION_DOWN closes the popup, navigates up and consumes the event;
        // every other key, and the key-up half of the back press, return false.
        v.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        popupWindow?.dismiss()
                        NavHostFragment.findNavController(this).navigateUp()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
        return v
    }

    /**
     * Dismissing before super keeps the popup from outliving the view it was anchored to, and
     * clearing the field stops later dismiss calls from touching the old window.
     */
    override fun onDestroyView() {
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroyView()
    }

    /**
     * Flips between the collapsed and full score lists; expanded is changed before setupReviews
     * runs in the first branch and after it in the second, so with six scores a first tap lists
     * six rows and a second tap lists six again before resetting the flag.
     */
    @OnClick
    @Optional
    fun showMoreOnClick() {
        if (averageReviewScores.isNotEmpty()) {
            if (!expanded) {
                expanded = true
                setupReviews()
                view?.findViewById<TextView>(R.id.textView_show_more)?.text =
                    "show less"
            } else {
                view?.findViewById<TextView>(R.id.textView_show_more)?.text =
                    "show more"
                expanded = false
                setupReviews()
            }

        }
    }

    /**
     * Writes into the fragment's own arguments bundle rather than a copy, and sets the two other
     * list keys to null so the shared destination sees one populated list; when arguments is null,
     * null is passed on.
     */
    @OnClick
    @Optional
    fun showMoreAOnClick() {
        if (facilities.isNotEmpty()) {
            val args: Bundle? = arguments
            args?.putParcelableArrayList("facilities", facilities)
            args?.putParcelableArrayList("description", null)
            args?.putParcelableArrayList("helpfulInfo", null)
            popupWindow?.dismiss()
            navigateIfDestinationExists(
                NavHostFragment.findNavController(this),
                R.id.action_details_to_des_useful_facility,
                args
            )
        }
    }

    /**
     * Same shared destination as the amenities handler, with descriptions as the one populated
     * list.
     */
    @OnClick
    @Optional
    fun showMoreHDOnClick() {
        if (descriptions.size > 0) {
            val args: Bundle? = arguments
            args?.putParcelableArrayList("description", descriptions)
            args?.putParcelableArrayList("facilities", null)
            args?.putParcelableArrayList("helpfulInfo", null)
            popupWindow?.dismiss()
            navigateIfDestinationExists(
                NavHostFragment.findNavController(this),
                R.id.action_details_to_des_useful_facility,
                args
            )
        }
    }

    /**
     * Same shared destination again, with the helpful info list as the one populated entry.
     */
    @OnClick
    @Optional
    fun showMoreUOnClick() {
        if (helpfulInfos.size > 0) {
            val args: Bundle? = arguments
            args?.putParcelableArrayList("helpfulInfo", helpfulInfos)
            args?.putParcelableArrayList("facilities", null)
            args?.putParcelableArrayList("description", null)
            popupWindow?.dismiss()
            navigateIfDestinationExists(
                NavHostFragment.findNavController(this),
                R.id.action_details_to_des_useful_facility,
                args
            )
        }
    }

    /**
     * Adds the hotel name and nearby list to the existing arguments and opens the nearby screen,
     * the same as nearbyAttractiOnClick.
     */
    @OnClick
    @Optional
    fun mapOnClick() {
        if (nearbyAttractions.size > 0) {
            val args: Bundle? = arguments
            args?.putString("hotelName", hotelName)
            args?.putParcelableArrayList("nearby", nearbyAttractions)
            popupWindow?.dismiss()
            navigateIfDestinationExists(NavHostFragment.findNavController(this), R.id.action_hotel_details_to_nearby, args)
        }
    }

    @OnClick
    @Optional
    fun nearbyAttractiOnClick() {
        if (nearbyAttractions.isNotEmpty()) {
            val args: Bundle? = arguments
            args?.putParcelableArrayList("nearby", nearbyAttractions)
            args?.putString("hotelName", hotelName)
            popupWindow?.dismiss()
            navigateIfDestinationExists(NavHostFragment.findNavController(this), R.id.action_hotel_details_to_nearby, args)
        }
    }

    @OnClick
    @Optional
    fun mapOnClick11() {
    }

    @OnClick
    @Optional
    fun mapOnClick22() {
    }

    /**
     * A fresh Bundle is used here instead of the fragment arguments, and the "From" value tells
     * the reviews screen which product flow opened it; it navigates even when both lists are
     * empty.
     */
    @OnClick
    @Optional
    fun reviewsOnClick() {
        val args = Bundle()
        args.putParcelableArrayList("reviews", reviews)
        args.putParcelableArrayList("reviewTripTypeList", reviewTripTypes)
        args.putString("From", if (product == Product.HOTEL) "HotelDetail" else "FlightHotelDetail")
        popupWindow?.dismiss()
        navigateIfDestinationExists(NavHostFragment.findNavController(this), R.id.action_details_to_reviews, args)
    }

    /**
     * Builds the per-star breakdown popup from reviewStars, sizing each bar as that star's share
     * of all counted reviews.
     */
    @Optional
    @OnClick
    fun reviewsStarListIconOnClick() {
        if (reviewStars.size > 0) {

            val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
            val customView: View = mLayoutInflater.inflate(R.layout.popup_reviews_star_list, null, false)

            // The language setting picks which side shows the arrow icon; any language other than
            // these two leaves both icons as inflated.
            if (appViewModel.repository.getLanguage() == "fa") {
                customView.findViewById<ImageView>(R.id.imageView_start).visibility = View.GONE
                customView.findViewById<ImageView>(R.id.imageView_end).setImageDrawable(context?.resources?.getDrawable(R.drawable.left))
                customView.findViewById<ImageView>(R.id.imageView_end).visibility = View.VISIBLE
            }
            if (appViewModel.repository.getLanguage() == "en") {
                customView.findViewById<ImageView>(R.id.imageView_end).visibility = View.GONE
                customView.findViewById<ImageView>(R.id.imageView_start).setImageDrawable(context?.resources?.getDrawable(R.drawable.right))
                customView.findViewById<ImageView>(R.id.imageView_start).visibility = View.VISIBLE
            }

            // Sums every non-null count into the total, so counts of 10, 5 and null give
            // reviewsNum 15.
            var reviewsNum: Int = 0

            var i = 0
            val j = reviewStars.size
            if (j > 0) {
                do {
                    if (reviewStars[i].count != null) {
                        reviewsNum += reviewStars[i].count!!
                    }
                }
                while (++i < j)
            }

            val progressBarHelper = ProgressBarUtils

            // Fills one star row with its count, colours its star number and, when the count is
            // present, tints its progress bar to that count's share.
            fun bindStarRow(
                id: Int,
                colorResId: Int,
                reviewCount: Int?,
                reviewsNum: Int,
                drawableResId: Int
            ) {

                val starLayout = customView.findViewById<View>(id)

                starLayout.findViewById<TextView>(R.id.textView_review_number)
                    .text = reviewCount.toString()

                starLayout.findViewById<TextView>(R.id.textView_star_number)
                    .setTextColor(requireContext().resources.getColor(colorResId))

                // Percentage of all counted reviews, for example 5 of 20 gives 25.0; a null count
                // leaves the bar untouched.
                val widthProgressBar =
                    if (reviewCount == null) null
                    else (reviewCount.toDouble() / reviewsNum) * 100

                if (widthProgressBar != null) {
                    progressBarHelper.tintProgressBar(
                        starLayout.findViewById<ProgressBar>(R.id.progressBar),
                        requireContext(),
                        drawableResId,
                        widthProgressBar
                    )
                }
            }
            // Each entry is routed to a row by its starCount; values outside 1 to 5, or null, bind
            // no row, and two entries with the same star overwrite the same row, the later one
            // winning.
            var index = 0
            val reviewStarCount = reviewStars.size
            if (reviewStarCount > 0) {
                do {
                    val reviewCount = reviewStars[index].count
                    val starReviewsData = reviewStars[index].starCount

                    if (starReviewsData != null && starReviewsData.toInt() == 5) {
                        bindStarRow(
                            R.id.star5,
                            R.color.colorGreen,
                            reviewCount,
                            reviewsNum,
                            R.drawable.background_progressbar_reviews_star_list_dark_green
                        )

                    } else if (starReviewsData != null && starReviewsData.toInt() == 4) {
                        bindStarRow(
                            R.id.star4,
                            R.color.lightGreenColor,
                            reviewCount,
                            reviewsNum,
                            R.drawable.background_progressbar_reviews_star_list_light_green
                        )

                    } else if (starReviewsData != null && starReviewsData.toInt() == 3) {
                        bindStarRow(
                            R.id.star3,
                            R.color.darkYellowColor,
                            reviewCount,
                            reviewsNum,
                            R.drawable.background_progressbar_reviews_star_list_dark_yellow
                        )

                    } else if (starReviewsData != null && starReviewsData.toInt() == 2) {
                        bindStarRow(
                            R.id.star2,
                            R.color.lightYellowColor,
                            reviewCount,
                            reviewsNum,
                            R.drawable.background_progressbar_reviews_star_list_light_yellow
                        )

                    } else if (starReviewsData != null && starReviewsData.toInt() == 1) {
                        bindStarRow(
                            R.id.star1,
                            R.color.colorPrimary,
                            reviewCount,
                            reviewsNum,
                            R.drawable.background_progressbar_reviews_star_list_primary
                        )

                    }
                }
                while (++index < reviewStarCount)
            }

            (customView.findViewById<View>(R.id.star5).findViewById<View>(R.id.textView_star_number) as TextView).text =
                "5"
            (customView.findViewById<View>(R.id.star4).findViewById<View>(R.id.textView_star_number) as TextView).text =
                "4"
            (customView.findViewById<View>(R.id.star3).findViewById<View>(R.id.textView_star_number) as TextView).text =
                "3"
            (customView.findViewById<View>(R.id.star2).findViewById<View>(R.id.textView_star_number) as TextView).text =
                "2"
            (customView.findViewById<View>(R.id.star1).findViewById<View>(R.id.textView_star_number) as TextView).text =
                "1"
            // The labels and colours for all five rows are set after the loop, so rows with no
            // matching entry still show their star number and colour.
            customView.findViewById<View>(R.id.star5).findViewById<TextView>(R.id.textView_star)
                .setTextColor(requireContext().resources.getColor(R.color.colorGreen))
            customView.findViewById<View>(R.id.star4).findViewById<TextView>(R.id.textView_star)
                .setTextColor(requireContext().resources.getColor(R.color.lightGreenColor))
            customView.findViewById<View>(R.id.star3).findViewById<TextView>(R.id.textView_star)
                .setTextColor(requireContext().resources.getColor(R.color.darkYellowColor))
            customView.findViewById<View>(R.id.star2).findViewById<TextView>(R.id.textView_star)
                .setTextColor(requireContext().resources.getColor(R.color.lightYellowColor))
            customView.findViewById<View>(R.id.star1).findViewById<TextView>(R.id.textView_star)
                .setTextColor(requireContext().resources.getColor(R.color.colorPrimary))
            // The popup is a fixed 500 x 500 pixels and is not focusable. The negative offsets
            // lift it above the first star view it is anchored to. Each open dismisses any earlier
            // popup and stores a new PopupWindow in popupWindow, which every navigation path dismisses.
            popupWindow?.dismiss()
            popupWindow = PopupWindow(customView, 500, 500, false)
            popupWindow?.showAsDropDown(
                view?.findViewById<TextView>(R.id.textView_star_1),
                -20,
                -250,
                Gravity.TOP
            )
        }
    }

    /**
     * Sets up the toolbar, scroll, back and edit-search handlers, then either schedules the first
     * request or rebuilds the screen from data already held.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar starts with the generic hotel title until the hotel name is known.
        this.view?.findViewById<View>(R.id.customToolbar)!!.findViewById<TextView>(R.id.textView_title).text =
            getString(R.string.hotel)
        // Reset per view, so a recreated view rebinds the hotel sections.
        responseShown = false
        // The no-rooms panel gets the hotel-rooms image when both it and its image view are
        // present.
        val noResult = this.view?.findViewById<View>(R.id.rooms_no_result)
        if (noResult != null) {
            val imageView = noResult.findViewById<ImageView>(R.id.imageView_no_result)
            if (imageView != null) {
                imageView.setImageDrawable(
                    requireContext().resources.getDrawable(R.drawable.ic_no_result_hotel_details_rooms)
                )
            }
        }
        Log.i(logTag, "onViewCreated: ")
        val nestedScrollView: NestedScrollView =
            this.view?.findViewById<View>(R.id.nestedScroullView) as NestedScrollView
        // The toolbar appears at a vertical scroll of 100 pixels or more, for example 120 shows it
        // with the hotel name, and a scroll of 99 or less hides it.
        fun onScrollToolbar(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            if (scrollY >= 100) {
                if (!toolbarShown) {
                    if (this.view?.findViewById<View>(R.id.customToolbar) != null) {
                        this.view?.findViewById<View>(R.id.customToolbar)!!.visibility = View.VISIBLE
                        this.view?.findViewById<View>(R.id.customToolbar)
                            ?.findViewById<TextView>(R.id.textView_title)?.text =
                            hotelName
                    }
                }
            }
            if (scrollY < 100) {
                if (this.view?.findViewById<View>(R.id.customToolbar) != null) {
                    this.view?.findViewById<View>(R.id.customToolbar)!!.visibility = View.GONE
                }
            }
        }
        nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollToolbar(
                    v, scrollX, scrollY, oldScrollX, oldScrollY
                )
            }
        )
        // The toolbar back button follows the same path as the hardware back key.
        this.view?.findViewById<View>(R.id.customToolbar)!!.findViewById<TextView>(R.id.textView_back)
            .setOnClickListener {
                popupWindow?.dismiss()
                NavHostFragment.findNavController(this).navigateUp()
            }
        // Edit search in the general no-result panel passes the fragment's arguments unchanged to
        // the results screen.
        this.view?.findViewById<View>(R.id.no_result)!!.findViewById<Button>(R.id.button_edit_search)
            .setOnClickListener {
                popupWindow?.dismiss()
                navigateIfDestinationExists(
                    NavHostFragment.findNavController(this),
                    R.id.action_details_to_result,
                    arguments
                )
            }
        shimmerLayout =
            this.view?.findViewById<View>(R.id.shimmer_view_container) as ShimmerFrameLayout
        // With no details in the view model yet, the request is delayed 500 ms while the shimmer
        // runs, and the method returns early; observers are attached in requestHotelDetails. When
        // details are already held, the screen is rebuilt from the stored values without a new
        // request; the no-rooms state is shown if roomViewModel holds no rooms response.
        if (hotelViewModel?.details?.value == null) {
            Handler().postDelayed({
                // The delayed request runs only if the fragment still holds the same view
                // instance, so a view destroyed or recreated during the 500 ms wait does not start
                // a request.
                if (this.view === view) {
                    requestHotelDetails()
                }
            }, 500)
            shimmerLayout.startShimmer()
            return
        }
        // LiveData hands its current value to a newly active observer, so onHotelDetailsLoaded
        // will run again for this view once it is started.
        observeViewModels()
        (this.view?.findViewById<View>(R.id.containerRooms) as ViewStub).inflate()
        HotelDetailsCache.setRoomDetails(roomViewModel?.room?.value)
        val rooms = roomViewModel?.room?.value
        if (rooms != null) {
            bindRoomList(rooms)
        } else {
            showNoRoomsResult()
        }
        // Guards against binding sections twice when onHotelDetailsLoaded has already run for this
        // view.
        if (!responseShown) {
            bindHotelDetails(hotelViewModel?.details?.value!!)
        }
        if (shimmerLayout.isShimmerVisible) {
            shimmerLayout.stopShimmer()
            shimmerLayout.hideShimmer()
        }
        (this.view?.findViewById<View>(R.id.progressbar) as ProgressBar).visibility = View.GONE
    }

    /**
     * An empty room list shows the no-rooms state and binds hotel details once. Otherwise
     * details are bound once and rooms are cached and listed. The data list must be non-null.
     */
    private fun onRoomsLoaded(
        response: HotelDetailsResponse,
        roomResponse: HotelDetailsRoomResponse
    ) {
        // The room response is stored first so a later onHotelDetailsLoaded does not request rooms
        // again.
        hotelRoomResponse = roomResponse
        // Only the empty branch inflates the rooms stub here; the other path leaves that to
        // bindRoomList, which inflates it when the room list view is missing.
        if (roomResponse.data!!.isEmpty()) {
            (view?.findViewById<View>(R.id.containerRooms) as ViewStub).inflate()
            this.showNoRoomsResult()
            if (!responseShown) {
                bindHotelDetails(response)
            }
        } else {
            if (!responseShown) {
                bindHotelDetails(response)
            }
            HotelDetailsCache.setRoomDetails(roomResponse)
            bindRoomList(roomResponse)
        }
        (view?.findViewById<View>(R.id.progressbar) as ProgressBar).visibility = View.GONE
    }

    /**
     * On a room failure the progress bar is hidden, the no-rooms panel shown, and the hotel
     * sections still bound once.
     */
    private fun onRoomsFailed(response: HotelDetailsResponse) {
        (view?.findViewById<View>(R.id.progressbar) as ProgressBar).visibility = View.GONE
        (view?.findViewById<View>(R.id.containerRooms) as ViewStub).inflate()
        this.showNoRoomsResult()
        if (!responseShown) {
            bindHotelDetails(response)
        }
    }

    /**
     * Both product branches navigate up; any other product leaves the edit button doing nothing.
     */
    private fun showNoRoomsResult() {
        view?.findViewById<View>(R.id.rooms_no_result)!!.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.rooms_no_result)!!.findViewById<Button>(R.id.button_edit_search)
            .setOnClickListener {
                if (product == Product.HOTEL) {
                    NavHostFragment.findNavController(this).navigateUp()
                } else if (product == Product.FLIGHT_HOTEL) {
                    NavHostFragment.findNavController(this).navigateUp()
                }
            }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed and
     * added again for each new view.
     */
    private fun observeViewModels() {
        hotelViewModel?.details?.observe(viewLifecycleOwner, Observer { response ->
            onHotelDetailsLoaded(response)
        })
        hotelViewModel?.error?.observe(viewLifecycleOwner, Observer {
            onHotelDetailsFailed()
        })
    }

    /**
     * Binds the header, map, stars, type, chain, scores, dates, coordinates, star list and score
     * rows, then requests rooms when none are held; with no data, the no-result panel is shown.
     */
    private fun onHotelDetailsLoaded(response: HotelDetailsResponse) {
        hotelDetailsResponse = response
        val hotelData = response.data
        if (hotelData != null) {
            val images = hotelData.images
            // The slider, its click listener and the auto-slide are set up only when there is at
            // least one image.
            if (!images.isNullOrEmpty()) {
                imageCount = images.size
                imageSliderAdapter = ImageSliderAdapter(requireContext())
                (view?.findViewById<View>(R.id.viewPager_ImageSlider) as ViewPager).adapter = imageSliderAdapter
                imageSliderAdapter.listener = this
                imageSliderAdapter.images.addAll(images)
                imageSliderAdapter.notifyDataSetChanged()
                (view?.findViewById<View>(R.id.viewPager_ImageSlider) as ViewPager)
                    .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                        }
                    })
                startImageAutoSlide()
            }
            // The details are cached, the shimmer hidden and the hotel info stub inflated before
            // any of its views are looked up below.
            HotelDetailsCache.setHotelDetails(response)
            (view?.findViewById<View>(R.id.shimmer_view_container) as ShimmerFrameLayout).visibility = View.GONE
            (view?.findViewById<View>(R.id.containerHotelInfo) as ViewStub).inflate()
            // The cast throws if the map fragment is not in the inflated layout; getMapAsync later
            // calls onMapReady on this fragment.
            val mapFragment = childFragmentManager.findFragmentById(R.id.hotelDetailMap) as SupportMapFragment
            mapFragment.getMapAsync(this)
            (view?.findViewById<View>(R.id.textView_name) as TextView).text = hotelData.name
            hotelName = hotelData.name.toString()
            view?.findViewById<View>(R.id.customToolbar)!!.findViewById<TextView>(R.id.textView_title).text =
                hotelName

            val starIds = listOf(
                R.id.textView_star_1,
                R.id.textView_star_2,
                R.id.textView_star_3,
                R.id.textView_star_4,
                R.id.textView_star_5
            )
            // With starCount 3, indexes 0 to 2 are shown and 3 and 4 hidden; null or any other
            // value, such as 0 or 7, leaves the stars as laid out.
            val starCount = hotelData.star
            if (starCount != null && (starCount == -1 || starCount in 1..5)) {
                // -1 hides every star, otherwise the first starCount stars are shown
                val visibleStars = if (starCount == -1) 0 else starCount
                starIds.forEachIndexed { index, id ->
                    view?.findViewById<TextView>(id)?.visibility =
                        if (index < visibleStars) View.VISIBLE else View.GONE
                }
            }

            // For this language, the type text is hidden when it matches the fixed string exactly
            // and shown otherwise.
            if (appViewModel.repository.getLanguage() == "fa") {
                if (!hotelData.hotelType.equals("\u0647\u062a\u0644", false)) {
                    (view?.findViewById<View>(R.id.textView_hotel_type) as TextView).text =
                        hotelData.hotelType
                } else {
                    (view?.findViewById<View>(R.id.textView_hotel_type) as TextView).visibility = View.GONE
                }
            }
            if (appViewModel.repository.getLanguage() == "en") {
                // Case-sensitive checks cover exactly "hotel" and "Hotel", which hide the type
                // view; another spelling such as "HOTEL" is shown as text.
                if (!hotelData.hotelType.equals("hotel", false)) {
                    if (!hotelData.hotelType.equals("Hotel", false)) {
                        (view?.findViewById<View>(R.id.textView_hotel_type) as TextView).text =
                            hotelData.hotelType
                    } else {
                        (view?.findViewById<View>(R.id.textView_hotel_type) as TextView).visibility = View.GONE
                    }
                } else {
                    (view?.findViewById<View>(R.id.textView_hotel_type) as TextView).visibility = View.GONE
                }
            }
            // A null or empty chain name hides the chain view; below it, the review score is
            // halved for a five-point display, so 8.6 shows as 4.3/5.
            if (hotelData.chainName != null && hotelData.chainName != "") {
                (view?.findViewById<View>(R.id.textView_chain) as TextView).text = hotelData.chainName
            } else {
                (view?.findViewById<View>(R.id.textView_chain) as TextView).visibility = View.GONE
            }
            (view?.findViewById<View>(R.id.textView_score_title) as TextView).text =
                hotelData.reviewsData?.title
            (view?.findViewById<View>(R.id.textView_score_number) as TextView).text =
                "${hotelData.reviewsData?.score?.div(2.0)}/5"
            (view?.findViewById<View>(R.id.textView_reviews) as TextView).text =
                "${hotelData.reviewsData?.count} ${context?.resources?.getString(R.string.review)}"
            (view?.findViewById<View>(R.id.textView_address) as TextView).text = hotelData.address
            (view?.findViewById<View>(R.id.containerHotelDates) as ViewStub).inflate()
            (view?.findViewById<View>(R.id.textView_checkin_date) as TextView).text = AppState.hotelStartShortDate
            (view?.findViewById<View>(R.id.textView_checkout_date) as TextView).text = AppState.hotelEndShortDate
            // Besides the room and guest counts, this recomputes product from the arguments, which
            // createHotelReview and reviewsOnClick read later.
            updateRoomCounts()

            if (!hotelData.latitude.equals("", false)) {
                if (!hotelData.longitude.equals("", false)) {
                    latitude = hotelData.latitude?.toDouble()
                    longitude = hotelData.longitude?.toDouble()
                }
            }
            if (latitude != null && longitude != null) {
                HotelDetailsCache.setMapLocation(LatLng(latitude!!, longitude!!))
            }
            // The list reference from the response is stored directly rather than copied.
            if (hotelData.images != null) {
                imageUrls = hotelData.images!!
            }
            // An empty or missing star list hides the star-list icon, so the popup cannot be
            // opened for this hotel.
            val starList = hotelData.reviewStarList
            if (!starList.isNullOrEmpty()) {
                reviewStars = starList
            } else {
                (view?.findViewById<View>(R.id.textViewIcon_reviewStarList) as TextView).visibility = View.GONE
            }
            // With average scores present, show-more is visible and the collapsed score list is
            // built at once.
            val averageScores = hotelData.reviewsData?.averageReviewScores
            if (!averageScores.isNullOrEmpty()) {
                (view?.findViewById<View>(R.id.textView_show_more) as TextView).visibility = View.VISIBLE
                averageReviewScores = averageScores
                setupReviews()
            } else {
                (view?.findViewById<View>(R.id.textView_show_more) as TextView).visibility = View.GONE
            }

            // Rooms are requested only when no room response is held; missing arguments become the
            // text "null" through toString before being cached and sent.
            if (hotelRoomResponse == null) {
                (view?.findViewById<View>(R.id.progressbar) as ProgressBar).visibility = View.VISIBLE
                val args: Bundle? = arguments
                HotelDetailsCache.setHotelId(args?.getString("hotelId").toString())
                HotelDetailsCache.resultUniqueId = args?.getString("resultUniqueId").toString()
                val request = HotelDetailsRoomRequest()
                request.hotelId = HotelDetailsCache.getHotelId()
                request.resultUniqueId = HotelDetailsCache.resultUniqueId
                roomViewModel?.getHotelRooms(request)
                // Both observers capture this details response so the room callbacks can bind the
                // hotel sections along with the rooms.
                roomViewModel?.room?.observe(viewLifecycleOwner, Observer { roomResponse ->
                    onRoomsLoaded(response, roomResponse)
                })
                roomViewModel?.error?.observe(viewLifecycleOwner, Observer {
                    onRoomsFailed(response)
                })
            }
        } else {
            // A response without data shows the general no-result panel and skips the room
            // request.
            view?.findViewById<View>(R.id.no_result)!!.visibility = View.VISIBLE
        }
        // The shimmer stops on both the data and no-data paths.
        if (shimmerLayout.isShimmerVisible) {
            shimmerLayout.stopShimmer()
            shimmerLayout.hideShimmer()
        }
    }

    /** Hides the progress bar once the hotel sections are bound. */
    private fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.GONE
    }

    /**
     * A details error only reveals the no-result panel, whose edit button was wired in
     * onViewCreated.
     */
    private fun onHotelDetailsFailed() {
        view?.findViewById<View>(R.id.no_result)!!.visibility = View.VISIBLE
    }

    /**
     * Binds the nearby, amenities, description, helpful-info and review sections from the response
     * and keeps their lists for the click handlers.
     */
    private fun bindHotelDetails(response: HotelDetailsResponse) {
        // The flag is set before any section is bound, so even an early return below counts as a
        // completed bind.
        responseShown = true
        val hotelDetails = response.data
        if (hotelDetails?.nearbyData != null) {
            if (view?.findViewById<View>(R.id.containerNearbyAttraction) != null) {
                view?.findViewById<ViewStub>(R.id.containerNearbyAttraction)?.inflate()
            }
            // Each rank is used directly as bar progress and divided by ten for its label, so 73
            // gives progress 73 and the text 7.3.
            val nearbyInfo = hotelDetails.nearbyData!!
            nearbyInfo.rankSights?.let { view?.findViewById<ProgressBar>(R.id.progressBar1)?.progress = it }
            nearbyInfo.rankSights?.let {
                view?.findViewById<TextView>(R.id.textView_score1)?.text =
                    (it.toDouble() / 10).toString()
            }

            nearbyInfo.rankEating?.let { view?.findViewById<ProgressBar>(R.id.progressBar2)?.progress = it }
            nearbyInfo.rankEating?.let {
                view?.findViewById<TextView>(R.id.textView_score2)?.text =
                    (it.toDouble() / 10).toString()
            }

            nearbyInfo.rankShopping?.let { view?.findViewById<ProgressBar>(R.id.progressBar3)?.progress = it }
            nearbyInfo.rankShopping?.let {
                view?.findViewById<TextView>(R.id.textView_score3)?.text =
                    (it.toDouble() / 10).toString()
            }

            nearbyInfo.rankNightLife?.let { view?.findViewById<ProgressBar>(R.id.progressBar4)?.progress = it }
            nearbyInfo.rankNightLife?.let {
                view?.findViewById<TextView>(R.id.textView_score4)?.text =
                    (it.toDouble() / 10).toString()
            }

            nearbyInfo.nearbyList?.let {
                if (it.isNotEmpty()) {
                    this.nearbyAttractions = it
                    this@HotelDetailsFragment.setupNearbyAttractions(it)
                }
            }
        }

        // When the amenities container cannot be found, the method returns here, skipping
        // descriptions, helpful info, reviews and hideLoading.
        if (view?.findViewById<View>(R.id.containerAmenities) == null) return

        val amenities: ArrayList<Facility>? = response.data?.facilities
        if (amenities != null && amenities.isNotEmpty()) {
            view?.findViewById<ViewStub>(R.id.containerAmenities)?.inflate()
            facilities = amenities
            setupAmenities(amenities)
        }

        // The same early return applies to the description container, skipping helpful info,
        // reviews and hideLoading.
        if (view?.findViewById<View>(R.id.containerDescribtion) == null) return

        val descriptions: ArrayList<Description>? = response.data?.descriptionList
        if (descriptions?.isNotEmpty() == true) {
            view?.findViewById<ViewStub>(R.id.containerDescribtion)?.inflate()
            this.descriptions = descriptions
            setupDescriptions(descriptions)
        }

        // The same again for the helpful information container, which would skip reviews and
        // hideLoading.
        if (view?.findViewById<View>(R.id.containerUsefulInformation) == null) return

        val helpfulInfos: ArrayList<HelpfulInfo>? = response.data?.helpfulInfoList
        if (helpfulInfos?.isNotEmpty() == true) {
            view?.findViewById<ViewStub>(R.id.containerUsefulInformation)?.inflate()
            this.helpfulInfos = helpfulInfos
            setupUsefulInfo(helpfulInfos)
        }

        val reviewList: ArrayList<Review>? = response.data?.reviewsData?.reviews
        if (reviewList?.isNotEmpty() == true) {
            this.reviews = reviewList
            val tripTypes = response.data?.reviewTripTypeList
            if (tripTypes != null) {
                if (tripTypes.isNotEmpty()) {
                    // Null trip types are dropped into a new list; an empty or missing trip list
                    // leaves the previous value.
                    reviewTripTypes = ArrayList(tripTypes.filterNotNull())
                }
            }
        }
        hideLoading()
    }

    /**
     * Lists the first three nearby places, or all of them when fewer; a null entry still adds an
     * item with empty fields.
     */
    private fun setupNearbyAttractions(list: List<Nearby?>) {
        val items = ArrayList<NearbyAttractionItem>()
        if (list.isNotEmpty()) {
            if (list.size >= 3) {
                listOf(0, 1, 2).forEach {
                    val item = NearbyAttractionItem()
                    item.title = list[it]?.name
                    item.km = list[it]?.distanceKilometers
                    item.min = list[it]?.distanceMinutes
                    items.add(item)
                }
            } else {
                for (i in list.indices) {
                    val item = NearbyAttractionItem()
                    item.title = list[i]?.name
                    item.km = list[i]?.distanceKilometers
                    item.min = list[i]?.distanceMinutes
                    items.add(item)
                }
            }
        }
        // The nearby stub must already be inflated, since a missing list view throws here.
        view?.findViewById<RecyclerView>(R.id.recyclerView_nearby_attraction)!!.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.recyclerView_nearby_attraction)!!.adapter =
            NearbyAttractionAdapter(items, requireContext())
    }

    /**
     * Shows at most four score rows unless expanded. Progress is score x 10 and the shown score is half, so 8.6
     * gives progress 86.0 and score 4.3. A null score leaves the item's defaults.
     */
    private fun setupReviews() {
        val items = ArrayList<ReviewDataItem>()
        val number = averageReviewScores.size
        // With exactly four scores, both branches give four rows; with five or more and not
        // expanded, only indexes 0 to 3 are used.
        if (number > 3 && !expanded) {
            listOf(0, 1, 2, 3).forEach {
                val item = ReviewDataItem()
                item.name = averageReviewScores[it].title
                if (averageReviewScores[it].score != null) {
                    item.progress = averageReviewScores[it]?.score!! * 10.0
                    item.score = averageReviewScores[it]?.score?.div(2.0)!!
                }
                items.add(item)
            }
        } else {
            for (i in 0..averageReviewScores.size - 1) {
                val item = ReviewDataItem()
                item.name = averageReviewScores[i].title
                if (averageReviewScores[i].score != null) {
                    item.progress = averageReviewScores[i]?.score!! * 10.0
                    item.score = averageReviewScores[i]?.score?.div(2.0)!!
                }
                items.add(item)
            }
        }
        // A new adapter is built on every call, which is how the show-more toggle refreshes the
        // list.
        view?.findViewById<RecyclerView>(R.id.recyclerView_reviewsData)?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.recyclerView_reviewsData)?.adapter =
            ReviewAdapter(items, requireContext())

    }

    /**
     * Three or more descriptions show the show-more label and list the first three; with two, both
     * are listed and the label is hidden.
     */
    private fun setupDescriptions(descriptions: List<Description>) {
        val items = ArrayList<DescriptionInfoItem>()
        // Exactly three entries still show show-more even though all three are listed.
        if (descriptions.size >= 3) {
            (view?.findViewById<View>(R.id.textView_hd_show_more) as TextView).visibility = View.VISIBLE
            listOf(0, 1, 2).forEach {
                val item = DescriptionInfoItem()
                item.title = descriptions[it].title
                item.description = descriptions[it].descriptionInfo
                items.add(item)
            }
        } else {
            view?.findViewById<TextView>(R.id.textView_hd_show_more)?.visibility = View.GONE
            for (i in 0..descriptions.size - 1) {
                val item = DescriptionInfoItem()
                item.title = descriptions[i].title
                item.description = descriptions[i].descriptionInfo
                items.add(item)
            }
        }
        view?.findViewById<RecyclerView>(R.id.recyclerView_hotel_description)?.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false
            )
        view?.findViewById<RecyclerView>(R.id.recyclerView_hotel_description)?.adapter =
            DescriptionInfoAdapter(
                items,
                requireContext()
            )
    }

    /**
     * Entries whose description is null, empty or "0" are skipped, and with three or more only the
     * first three are considered, so one "0" among them leaves two rows.
     */
    private fun setupUsefulInfo(usefulInfo: List<HelpfulInfo>) {
        val items = ArrayList<DescriptionInfoItem>()
        if (usefulInfo.size >= 3) {
            (view?.findViewById<View>(R.id.textView_u_show_more) as TextView).visibility = View.VISIBLE
            listOf(0, 1, 2).forEach {
                if (usefulInfo[it].descriptionInfo != null && usefulInfo[it].descriptionInfo != "" && usefulInfo[it].descriptionInfo != "0") {
                    val item = DescriptionInfoItem()
                    item.title = usefulInfo[it].title
                    item.description = usefulInfo[it].descriptionInfo
                    items.add(item)
                }

            }
        } else {
            (view?.findViewById<View>(R.id.textView_u_show_more) as TextView).visibility = View.GONE
            for (i in 0..usefulInfo.size - 1) {
                if (usefulInfo[i].descriptionInfo != null && usefulInfo[i].descriptionInfo != "" && usefulInfo[i].descriptionInfo != "0") {
                    val item = DescriptionInfoItem()
                    item.title = usefulInfo[i].title
                    item.description = usefulInfo[i].descriptionInfo
                    items.add(item)
                }
            }
        }
        view?.findViewById<RecyclerView>(R.id.recyclerView_useful_information)!!.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        view?.findViewById<RecyclerView>(R.id.recyclerView_useful_information)!!.adapter =
            DescriptionInfoAdapter(
                items,
                requireContext()
            )
    }

    /**
     * Builds one row per shown facility group, each holding that group's facilities packed two per
     * line; the caller passes only a non-empty list.
     */
    private fun setupAmenities(amenitieList: List<Facility>) {
        val items = ArrayList<AmenitiesBigItem>()
        // only the first one or two facility groups are shown here
        val shownCount: Int
        // A single group also hides the scrolling toolbar view along with the show-more label.
        if (amenitieList.size > 1) {
            (view?.findViewById<View>(R.id.textView_a_show_more) as TextView).visibility = View.VISIBLE
            shownCount = 2
        } else {
            (view?.findViewById<View>(R.id.textView_a_show_more) as TextView).visibility = View.GONE
            view?.findViewById<View>(R.id.customToolbar)!!.visibility = View.GONE
            shownCount = 1
        }
        // Five facilities in a group give lines holding indexes 0 and 1, 2 and 3, and 4 alone.
        for (i in 0 until shownCount) {
            val td = AmenitiesBigItem()
            td.titleStart = amenitieList[i].categoryTitle
            td.urlStart = amenitieList[i].categoryIcon
            if (amenitieList[i].facilityList != null) {
                if ((amenitieList[i].facilityList?.size ?: 0) > 0) {
                    td.smallItems = ArrayList<AmenitiesSmallItem>()
                    if ((amenitieList[i].facilityList?.size ?: 1) > 1) {
                        for (j in amenitieList[i].facilityList!!.indices step 2) {
                            val smallItem = AmenitiesSmallItem()
                            if (j + 1 <= amenitieList[i].facilityList!!.size - 1) {
                                smallItem.titleStart = amenitieList[i].facilityList!![j]?.title
                                smallItem.urlStart = amenitieList[i].facilityList!![j]?.icon
                                smallItem.titleEnd = amenitieList[i].facilityList!![j + 1]?.title
                                smallItem.urlEnd = amenitieList[i].facilityList!![j + 1]?.icon
                            } else {
                                smallItem.titleStart = amenitieList[i].facilityList!![j]?.title
                                smallItem.urlStart = amenitieList[i].facilityList!![j]?.icon
                            }
                            td.smallItems?.add(smallItem)
                        }
                    } else {
                        // A group with one facility becomes one line with only its start half
                        // filled.
                        val smallItem = AmenitiesSmallItem()
                        smallItem.titleStart = amenitieList[i].facilityList!![0]?.title
                        smallItem.urlStart = amenitieList[i].facilityList!![0]?.icon
                        td.smallItems?.add(smallItem)
                    }
                }
            }
            items.add(td)
        }
        view?.findViewById<RecyclerView>(R.id.recyclerView_amenities)!!.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.recyclerView_amenities)!!.adapter =
            AmenitiesBigAdapter(items, requireContext())
    }

    /**
     * Maps each room to a display item with formatted prices alongside raw amounts, then replaces
     * the adapter's list; a null or empty data list binds nothing.
     */
    private fun bindRoomList(roomList: HotelDetailsRoomResponse) {

        val mHotelRoomItemList = ArrayList<HotelDetailsRoomItem>()

        if (roomList.data != null) {
            if (roomList.data!!.isNotEmpty()) {
                for (i in 0..roomList.data!!.size - 1) {
                    val hotelRoomItem = HotelDetailsRoomItem()
                    hotelRoomItem.offerId = roomList.data!![i]?.offerId
                    hotelRoomItem.name = roomList.data!![i]?.title
                    hotelRoomItem.description = roomList.data!![i]?.description

                    // The display price is formatted, and the raw value is also copied into
                    // oldAmount when present.
                    hotelRoomItem.oldPrice = roomList.data!![i]?.oldPrice?.let { formatPrice(it) }

                    if (roomList.data!![i]?.oldPrice != null) {
                        hotelRoomItem.oldAmount = roomList.data!![i]?.oldPrice!!
                    }

                    hotelRoomItem.price = roomList.data!![i]?.price?.let { formatPrice(it) }

                    // price's raw value is copied into amount when present.
                    if (roomList.data!![i]?.price != null) {
                        hotelRoomItem.amount = roomList.data!![i]?.price!!
                    }

                    hotelRoomItem.board = roomList.data!![i]?.board
                    hotelRoomItem.currency = currencyLabel

                    mHotelRoomItemList.add(hotelRoomItem)
                }

                // The rooms stub is inflated here when the list view is not present yet, which
                // covers the path through onRoomsLoaded that does not inflate it first.
                if (view?.findViewById<RecyclerView>(R.id.recyclerView_rooms) == null) {
                    if (view?.findViewById<View>(R.id.containerRooms) != null) {
                        view?.findViewById<ViewStub>(R.id.containerRooms)?.inflate()
                    }
                }

                view?.findViewById<RecyclerView>(R.id.recyclerView_rooms)?.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // A new adapter is created on each call, with the fragment passed in both listener
                // positions.
                roomAdapter = HotelDetailsRoomAdapter(this, requireContext(), this)
                view?.findViewById<RecyclerView>(R.id.recyclerView_rooms)?.adapter =
                    roomAdapter

                if (roomAdapter.itemCount >= 0) {
                    roomAdapter.rooms.clear()
                    roomAdapter.rooms.addAll(mHotelRoomItemList)
                    roomAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Places a marker and centres the camera on the hotel, or on a fixed fallback position when
     * either coordinate is missing.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        var latLng = LatLng(35.715298, 51.404343)
        if (latitude != null && longitude != null) {
            latLng = LatLng(latitude!!, longitude!!)
        }

        googleMap?.addMarker(MarkerOptions().position(latLng))
        // Equal minimum and maximum zoom preferences keep the map at zoom level 16.
        googleMap?.setMaxZoomPreference(16.0f)
        googleMap?.setMinZoomPreference(16.0f)
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        // Once tiles have loaded, a snapshot of the map is drawn into imageView_map.
        googleMap?.setOnMapLoadedCallback { loadMapSnapshot() }

    }


    /**
     * Adds the cached hotel and result ids plus the offer id to the fragment's own arguments, then
     * navigates directly to the room policy screen.
     */
    override fun onTextClicked(offerId: String) {
        val args: Bundle? = arguments
        if (args != null) {
            val hotelId = HotelDetailsCache.getHotelId()
            args.putString("hotelId", hotelId)
        }
        args?.putString("offerId", offerId)
        if (args != null) {
            val resultUniqueId = HotelDetailsCache.resultUniqueId
            args.putString("resultUniqueId", resultUniqueId)
        }
        popupWindow?.dismiss()
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_details_to_room_policy, args, null)
    }

    /**
     * Builds a booking summary for the tapped room and opens the booking screen for the product in
     * the arguments; a missing id, result id or, for flight-hotel, flights bundle returns without
     * navigating.
     */
    override fun onRoomClicked(hotelRoomItem: HotelDetailsRoomItem) {
        val args: Bundle? = arguments
        // Any other product value, or none, leaves the tap with no effect.
        if (args?.getParcelable<Product>("product") == Product.HOTEL) {
            val id = args.getString("hotelId") ?: return
            val uniqueId = args.getString("resultUniqueId") ?: return

            val trip = TripStore.trip
            val hotelReview = createHotelReview(hotelRoomItem)

            NavHostFragment.findNavController(this)
                .navigate(
                    HotelDetailsFragmentDirections.actionDetailsToReviewBook(
                        trip,
                        Product.HOTEL,
                        id,
                        hotelReview,
                        null,
                        uniqueId,
                        null,
                        null,
                        null,
                        null
                    )
                )

        } else if (args?.getParcelable<Product>("product") == Product.FLIGHT_HOTEL) {
            Log.w(logTag, "onReserveButtonClick: ${args.getParcelable<Parcelable>("flights")}")
            val flights = args.getParcelable<Flights>("flights") ?: return
            val hotelWithFlightId = args.getString("hotelId") ?: return
            val resultUniqueId = args.getString("resultUniqueId") ?: return

            val trip = TripStore.trip
            val hotelReview = createHotelReview(hotelRoomItem)

            NavHostFragment.findNavController(this)
                .navigate(
                    HotelDetailsFragmentDirections.actionDetailsToFlightHotelReviewBook(
                        trip,
                        hotelReview,
                        flights,
                        hotelWithFlightId,
                        resultUniqueId
                    )

                )

        }
    }

    /**
     * Reads the name and score from the bound views, so it depends on onHotelDetailsLoaded having
     * filled them, and takes dates from AppState for the current product.
     */
    private fun createHotelReview(
        hotelDetailsRoomItem: HotelDetailsRoomItem
    ): HotelReview {
        val hotelReview = HotelReview()
        val hotelName: String =
            (view?.findViewById<View>(R.id.textView_name) as TextView).text.toString()
        hotelReview.hotelName = hotelName
        hotelReview.hotelId = HotelDetailsCache.getHotelId()
        hotelReview.searchKey = HotelDetailsCache.resultUniqueId
        val scoreTitle: String =
            view?.findViewById<TextView>(R.id.textView_score_title)?.text.toString()
        hotelReview.scoreTitle = scoreTitle
        val score: String =
            (view?.findViewById<View>(R.id.textView_score_number) as TextView).text.toString()
        hotelReview.scoreNumber = score
        if (product == Product.HOTEL) {
            hotelReview.checkinDate = AppState.hotelStartShortDate
            hotelReview.checkoutDate = AppState.hotelEndShortDate
        } else if (product == Product.FLIGHT_HOTEL) {
            hotelReview.checkinDate = AppState.flightHotelStartShortDate
            hotelReview.checkoutDate = AppState.flightHotelEndShortDate
        }
        // The first image URL becomes the booking thumbnail; a hotel without images gets none.
        hotelReview.hotelImage = imageUrls.firstOrNull() ?: ""

        // parse throws ParseException on text that does not match the pattern.
        val date: SimpleDateFormat = SimpleDateFormat("yyy-MM-dd")
        val start: String = if (product == Product.FLIGHT_HOTEL) AppState.flightHotelStartDate else AppState.hotelStartDate
        val end: String = if (product == Product.FLIGHT_HOTEL) AppState.flightHotelEndDate else AppState.hotelEndDate
        val startDate = date.parse(start)
        val endDate = date.parse(end)

        // The span is truncated to whole days, so 259,200,000 ms gives 3 nights and a span of two
        // and a half days gives 2.
        val difTimeMs = endDate.time - startDate.time
        val difTimeDay: Long =
            TimeUnit.DAYS.convert(difTimeMs, TimeUnit.MILLISECONDS)
        hotelReview.nightsCount = difTimeDay.toInt()

        hotelReview.roomItem = hotelDetailsRoomItem
        return hotelReview
    }

    /**
     * Opens the full-screen slider at the tapped position using imageUrls, not the list the
     * adapter passes in.
     */
    override fun onImageSelected(position: Int, imageDataList: ArrayList<String>) {
        val intent = Intent(requireActivity(), ImageSliderHotelActivity::class.java)
        val imagesDataList: ArrayList<String> = imageUrls
        intent.putExtra("images", imagesDataList as Serializable)
        intent.putExtra("position", position)
        startActivity(intent)
    }

    /**
     * Sends the hotel id from the arguments, where a missing id stays null, and then attaches the
     * details observers.
     */
    private fun requestHotelDetails() {
        val args = arguments
        val request = HotelDetailsRequest()
        request.hotelId = args?.getString("hotelId")
        hotelViewModel?.getHotelDetails(request)
        observeViewModels()
    }

    /**
     * Shows room and guest counts from the room store that matches the product and copies adult
     * and child totals into TravelTypeStore.
     */
    private fun updateRoomCounts() {
        val args = arguments
        // Anything other than HOTEL in the arguments, including a missing value, is treated as
        // FLIGHT_HOTEL.
        product = if (args?.getParcelable<Product>("product") == Product.HOTEL) {
            Product.HOTEL
        } else {
            Product.FLIGHT_HOTEL
        }

        if (product == Product.HOTEL && !HotelRoomState.rooms.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.textView_rooms_number)!!.text =
                HotelRoomState.rooms.size.toString()


            // Guests count adults plus children, so rooms of 2 adults and 1 child plus 1 adult
            // show 2 rooms and 4 guests.
            view?.findViewById<TextView>(R.id.textView_guests_number)!!.text =
                (HotelRoomState.rooms.sumBy { s -> s.adultNumber } + HotelRoomState.rooms
                    .sumBy { s -> s.childNumber }).toString()

            TravelTypeStore.adultCount = HotelRoomState.rooms.sumBy {
                it.adultNumber
            }

            TravelTypeStore.childCount = HotelRoomState.rooms.sumBy {
                it.childNumber
            }
        } else if (product == Product.FLIGHT_HOTEL && !FlightHotelDataStore.getRooms().isNullOrEmpty()) {
            // This branch adds unit labels and counts adults alone, so the same two rooms show "2"
            // with the room label and "3" with the adult label.
            view?.findViewById<TextView>(R.id.textView_rooms_number)!!.text =
                FlightHotelDataStore.getRooms().size.toString() + " " + getString(R.string.Room)

            view?.findViewById<TextView>(R.id.textView_guests_number)!!.text =
                FlightHotelDataStore.getRooms().sumBy { s -> s.adultNumber }.toString() + " " + getString(
                    R.string.Adult
                )

            TravelTypeStore.adultCount = FlightHotelDataStore.getRooms().sumBy { s -> s.adultNumber }

            TravelTypeStore.childCount = FlightHotelDataStore.getRooms().sumBy { s -> s.childNumber }

            // The flight-hotel rooms are copied into HotelRoomState so code reading that store
            // sees the same rooms.
            HotelRoomState.rooms = FlightHotelDataStore.getRooms()
        }

    }

    /**
     * Glide loads the map snapshot bitmap into the static map image; the view must exist, since
     * the lookup is forced non-null.
     */
    private fun showMapImage(bitmap: Bitmap) {
        Glide.with(requireContext()).load(bitmap)
            .into(view?.findViewById<ImageView>(R.id.imageView_map)!!)
    }

    private fun loadMapSnapshot() {
        googleMap?.snapshot { bitmap ->
            showMapImage(bitmap)
        }
    }

    /**
     * Each step schedules the next one 2000 ms later, so sliding repeats until the view is gone.
     */
    private fun startImageAutoSlide() {

        Handler().postDelayed({
            advanceImageSlide()
        }, 2000)
    }

    /**
     * Stops when the view or pager is missing; with imageCount 3 the pages go 0, 1, 2 and back to
     * 0.
     */
    private fun advanceImageSlide() {
        val viewPager: ViewPager =
            view?.findViewById<View>(R.id.viewPager_ImageSlider) as ViewPager? ?: return
        if (viewPager.currentItem == imageCount - 1) {
            viewPager.currentItem = 0
            startImageAutoSlide()

        } else {
            viewPager.currentItem = viewPager.currentItem + 1
            startImageAutoSlide()
        }
    }
}
