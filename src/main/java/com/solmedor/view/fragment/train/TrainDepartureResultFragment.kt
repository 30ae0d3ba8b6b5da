/*
 * Shows the results of a train search, lets the user pick a departure train (and, for a round
 * trip, a return train), fetches that choice's price into a bottom sheet and then opens the review
 * screen. onViewCreated either sends a new search through viewModel or, when coming back from the
 * filter screen, only restores the filter. Every search result is flattened into allSegments, the
 * master list from which the departure list, the return list, the filtered list and the count text
 * are all rebuilt. A tap in the list goes through the adapter listener to requestPrice; the price
 * observer fills priceDialog, and scheduleReview later runs submitReview, which builds a
 * TrainReview from the chosen segments and navigates on.
 */
package com.solmedor.view.fragment.train

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.adapter.ValueCallback
import com.solmedor.adapter.train.TrainSegmentAdapter
import com.solmedor.base.BaseFragment
import com.solmedor.binding.TrainResultBinding
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.SortType
import com.solmedor.data.model.enums.TrainType
import com.solmedor.data.model.enums.TravelerType
import com.solmedor.data.model.enums.Trip
import com.solmedor.data.model.enums.Way
import com.solmedor.data.model.flight.config.TravelTypeStore
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.reviewbook.TrainReview
import com.solmedor.data.model.train.filter.TrainFilter
import com.solmedor.data.model.train.price.TrainPriceRequest
import com.solmedor.data.model.train.result.ResultFilter
import com.solmedor.data.model.train.result.Train
import com.solmedor.data.model.train.result.TrainSearchRequest
import com.solmedor.data.model.train.result.TrainSegment
import com.solmedor.data.model.train.result.trainPrice.TotalPrice
import com.solmedor.util.AppState
import com.solmedor.util.binding.ValueFormatter
import com.solmedor.view.dialog.train.TrainDepartureSheet
import com.solmedor.view.dialog.train.TrainSortDialog
import com.solmedor.viewmodel.train.TrainPriceViewModel
import com.solmedor.viewmodel.train.TrainViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.threeten.bp.LocalTime
import java.util.ArrayList

class TrainDepartureResultFragment : BaseFragment() {
    /**
     * Never assigned in this class, so it must be set before onViewCreated runs, because that
     * method sends the search and observes this view model's LiveData.
     */
    lateinit var viewModel: TrainViewModel
    /**
     * Must also be set before onViewCreated, where its three LiveData are observed; requestPrice
     * sends every price request through it.
     */
    lateinit var priceViewModel: TrainPriceViewModel
    private lateinit var binding: TrainResultBinding
    /**
     * Filled from requireArguments() in onViewCreated; it carries the "way" and "isExclusive"
     * values.
     */
    private lateinit var arguments: Bundle
    /**
     * Non-null only when the current back stack entry's saved state holds "trainFilter"; after
     * each search result arrives, applyFilter runs only in that case.
     */
    private var trainFilter: TrainFilter? = null
    private lateinit var adapter: TrainSegmentAdapter
    /**
     * The list handed to the adapter in onCreateView; the result observer and applyFilter later
     * replace it with new lists.
     */
    private lateinit var displayedSegments: ArrayList<TrainSegment>
    private var isExclusive: Boolean = false
    /**
     * The chosen departure segment; its trainId and id go into every price request, and
     * submitReview needs it non-null.
     */
    private var departSegment: TrainSegment? = null
    /**
     * The chosen return segment, used only for a round trip; its id is the fourth value of the
     * round-trip price request.
     */
    private var arrivalSegment: TrainSegment? = null
    private var bottomSheet: BottomSheetDialog? = null
    private lateinit var resultShimmer: ShimmerFrameLayout
    private lateinit var countShimmer: ShimmerFrameLayout
    /**
     * Total from the latest price response; submitReview writes its amount into the departure
     * segment's fare.
     */
    private var totalPrice: TotalPrice? = null
    /**
     * Kept between dialog openings, so the sort dialog preselects the last choice.
     */
    private var sortType = SortType.None
    private var trains = ArrayList<Train>()
    /**
     * Every segment of the last search result. The departure and return lists and all filtering
     * are derived from it, and none of them removes anything from it.
     */
    private var allSegments = ArrayList<TrainSegment>()
    private var way: Way = Way.ONE_WAY
    private var className =
        TrainDepartureResultFragment::class.java.name
    /**
     * Filter options from the last search response, handed to the filter screen.
     */
    private var resultFilters = ArrayList<ResultFilter>()
    /**
     * Holds the id of the chosen departure segment, not a date; it becomes the third value of
     * TrainPriceRequest and review.selectedId.
     */
    var departureDate = ""
    /**
     * Taken from the response's searchKey; stays empty until a non-empty result arrives.
     */
    var searchId = ""

    @OnClick
    fun sortOnClick() {
        // Sorting does nothing before a search has returned segments.
        if (allSegments.isEmpty())
            return
        val trainSortDialog =
            TrainSortDialog(requireContext())
        trainSortDialog.sortType = sortType
        // Any other SortType leaves the dialog's radios untouched.
        when (sortType) {
            SortType.None -> {
                trainSortDialog.priceRadio.isChecked = false
                trainSortDialog.cheapestRadio.isChecked = false
                trainSortDialog.departureTimeRadio.isChecked = false
                trainSortDialog.seatsRemainingRadio.isChecked = false
            }
            SortType.HighestPrice -> trainSortDialog.priceRadio.isChecked = true
            SortType.LowestPrice -> trainSortDialog.cheapestRadio.isChecked = true
            SortType.DepartureTime -> trainSortDialog.departureTimeRadio.isChecked = true
            SortType.SeatsRemaining -> trainSortDialog.seatsRemainingRadio.isChecked = true
            else -> {}
        }
        trainSortDialog.dialog.show()

        // The sort is applied when the dialog closes, by any means. It reorders adapter.segments
        // in place and leaves allSegments alone, so switching lists or applying a filter brings
        // back the unsorted order. None leaves the order as it is.
        trainSortDialog.dialog.setOnDismissListener {
            sortType = trainSortDialog.sortType
            when (sortType) {
                SortType.HighestPrice -> {
                    val segs=adapter.segments
                    if (segs.size>1)
                        // The arguments are swapped, so the order is descending. compareValues
                        // treats null as smallest, so segments without a fare go last: 300, null,
                        // 100 becomes 300, 100, null.
                        segs.sortWith { first, second ->
                            compareValues(second.totalFare?.amount, first.totalFare?.amount)
                        }
                }
                SortType.LowestPrice -> {
                    val segs=adapter.segments
                    if (segs.size>1)
                        // Ascending order; here segments without a fare come first: 300, null, 100
                        // becomes null, 100, 300.
                        segs.sortWith { first, second ->
                            compareValues(first.totalFare?.amount, second.totalFare?.amount)
                        }
                }
                SortType.SeatsRemaining -> {
                    val segs=adapter.segments
                    if (segs.size>1)
                    // Most seats first.
                    segs.sortWith { first, second -> second.seatsRemaining.compareTo(first.seatsRemaining) }
                }
                SortType.DepartureTime -> {
                    val segs=adapter.segments
                    if (segs.size>1)
                    // Times are compared as integers after the colon is dropped: "08:30" becomes
                    // 830 and "14:05" becomes 1405, so 830 sorts first. A null time sorts first;
                    // text that is not digits once colons are removed makes toInt throw
                    // NumberFormatException.
                    segs.sortWith { first, second ->
                        compareValues(
                            first.trainTime?.replace(":", "")?.toInt(),
                            second.trainTime?.replace(":", "")?.toInt()
                        )
                    }
                }
                else -> {}
            }
            // The whole order may have changed, so the full list is redrawn and scrolled back to
            // the top.
            adapter.notifyDataSetChanged()
            view!!.findViewById<RecyclerView>(R.id.recyclerView_trainResult).scrollToPosition(0)
        }
    }

    @OnClick
    fun filterOnClick() {
        // The filter screen is not opened before results exist.
        if (allSegments.isEmpty())
            return

        // The filter screen gets the current filter and the options from the last response. Its
        // choice comes back through the back stack entry's saved state, which onViewCreated reads.
        val bundle = Bundle()
        bundle.putParcelable("trainFilter", trainFilter)
        bundle.putParcelableArrayList("resultFilter", resultFilters)
        navigateIfDestinationExists(
            NavHostFragment.findNavController(this@TrainDepartureResultFragment),
            R.id.action_train_result_to_filter,
            bundle
        )
    }

    @OnClick
    fun onBackClick() {
        goBack()
    }

    @OnClick
    fun btnRemoveDepartureClick() {
        // Only the departure is cleared; arrivalSegment is kept, so choosing a new departure
        // requests a price at once with the old return.
        departSegment = null
        binding.setDepartureSegment(null)         // حذف شماره قطار رفت
        view!!.findViewById<ConstraintLayout>(R.id.containerDepartTrain).visibility = View.GONE
        // Once the list is emptied, updateDepartCount fills it again with the departure segments.
        resetSegmentList()      // اعمال تغییر روی RecyclerView
        updateDepartCount()
    }

    @OnClick
    fun btnRemoveArrivalClick() {
        // The departure stays chosen, so the list switches back to return segments to pick again.
        arrivalSegment = null
        binding.setReturnSegment(null)           // حذف شماره قطار برگشت
        view!!.findViewById<ConstraintLayout>(R.id.containerArrivalTrain).visibility = View.GONE
        updateArrivalList()
    }


    private fun updateDepartCount() {
        // Gives the adapter a new list of departure segments from allSegments; displayedSegments
        // is left as it is. The count text reads, for example, 12 followed by the
        // depart_train_found string.
        val filteredCount = allSegments.filter { it.isDepartureSegment }
        adapter.setSegments(ArrayList(filteredCount))
        view!!.findViewById<TextView>(R.id.textView_trainItemCount).text =
            "${adapter.itemCount}${requireContext().resources.getString(R.string.depart_train_found)}"
    }
    /**
     * Runs each time the view is created, so both selections start out empty and the adapter
     * starts with an empty list until a search result or a filter fills it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding initialize
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_train_departure_result,
            container,
            false
        )

        // binding variables
        binding.setTitle(appViewModel.repository.getRouteDataTextTrainF())
        binding.setSubtitle(appViewModel.repository.getRouteDataTextTrainT())
        // The sum of all travelers: 2 adults, 1 child and 0 infants give "3 " followed by the
        // passenger string.
        binding.setPrimaryText(
            "${TravelTypeStore.adultCount +
                    TravelTypeStore.childCount +
                    TravelTypeStore.infantCount
            } ${getString(R.string.passenger)}"
        )

        binding.setCurrencyFormatter(ValueFormatter());
        departSegment=null
        arrivalSegment=null
        displayedSegments = ArrayList()
        // The adapter starts on this same empty list instance.
        adapter = TrainSegmentAdapter(displayedSegments)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.textViewDirection.text=""
        // The trip is fixed to domestic. submitReview reads it back through TripStore.trip.
        TripStore.trip = Trip.DOMESTIC
        return binding.root
    }

    /**
     * Clears the list first, then shows only segments whose isDepartureSegment is false, with the
     * arrival_train_found text.
     */
    private fun updateArrivalList() {
        resetSegmentList()
        val filteredCount =
            allSegments.filter { !it.isDepartureSegment }     // فقط سرویسی که فقط برگشت است
        adapter.setSegments(ArrayList(filteredCount))
        view!!.findViewById<TextView>(R.id.textView_trainItemCount).text =
            "${adapter.itemCount}${requireContext().resources.getString(R.string.arrival_train_found)}"
    }

    /**
     * Empties the shared list, hands it to the adapter and blanks the count text.
     */
    private fun resetSegmentList() {
        displayedSegments.clear()
        adapter.setSegments(displayedSegments)
        view!!.findViewById<TextView>(R.id.textView_trainItemCount).text = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments = requireArguments()
        // way stays ONE_WAY when the argument is missing.
        if (arguments.getParcelable<Parcelable>("way") != null)
            way = arguments.getParcelable<Parcelable>("way")!! as Way
        isExclusive = arguments.getBoolean("isExclusive")

        if (way == Way.ONE_WAY)
            binding.setFooter(AppState.trainStartShortDate)
        else
            binding.setFooter("${AppState.trainStartShortDate} - ${AppState.trainEndShortDate}")

        val nc = NavHostFragment.findNavController(this@TrainDepartureResultFragment)
        // The key is present when the filter screen has returned. No new search is sent in that
        // case; the filter is applied in the trainSearchResult observer when that LiveData hands
        // its current value to the new observer.
        if (nc.currentBackStackEntry?.savedStateHandle?.contains("trainFilter")!!) {
            trainFilter =
                if (nc.currentBackStackEntry?.savedStateHandle?.get<TrainFilter>("trainFilter") != null)
                    nc.currentBackStackEntry?.savedStateHandle?.get<TrainFilter>("trainFilter")!!
                else
                    null
        } else {
            AppState.trainStartDate
            viewModel.apply {
                // Builds the search request; run returns the receiver through return@run this.
                val request = TrainSearchRequest().run {
                    isSearchRequest = true
                    category = TravelerType.Train.name
                    if (way == Way.ROUND_TRIP) {
                        // بله ، یعنی دوطرفه است
                        trip = "${appViewModel.repository.getRouteDataValueTrainFrom()}-${appViewModel.repository.getRouteDataValueTrainTo()}-${AppState.trainStartDate}|${appViewModel.repository.getRouteDataValueTrainTo()}-${appViewModel.repository.getRouteDataValueTrainFrom()}-${AppState.trainEndDate}"
                    } else if (way == Way.ONE_WAY) {
                        // The one-way form is a single leg: "A-B-S".
                        trip = "${appViewModel.repository.getRouteDataValueTrainFrom()}-${appViewModel.repository.getRouteDataValueTrainTo()}-${AppState.trainStartDate}"
                    }
                    fromDate = AppState.trainStartDate
                    adult = TravelTypeStore.adultCount.toString()
                    child = TravelTypeStore.childCount.toString()
                    infant = TravelTypeStore.infantCount.toString()
                    preferredClass = "all"
                    // A language outside the three listed falls back to "fa-IR".
                    currentCulture = when (appViewModel.repository.getLanguage()) {
                        "fa" -> "fa-IR"
                        "en" -> "en-US"
                        "tr" -> "tr-TR"
                        else -> "fa-IR"
                    }
                    // Covers every TrainType, and each one maps to a fixed code.
                    pType = when (TravelTypeStore.trainType) {
                        TrainType.Ordinary -> "F"
                        TrainType.JustWomen -> "S"
                        TrainType.JustMen -> "B"
                    }
                    exclusiveTrain = isExclusive
                    isArrival = false
                    return@run this
                } // create request model
                // The observers set up below handle the answer.
                requestSearch(request)
            }
        }

        binding.shimmerViewTrainNumber.let {
            countShimmer = it
        }
        binding.shimmerTrainResult.let {
            resultShimmer = it
        }
        viewModel.trainSearchResult.observe(viewLifecycleOwner, { response ->
            if (response?.trains != null && response.trains?.isNotEmpty()!!) {
                response.searchKey?.let { searchId = it }
                trains = response.trains!!
            } else if (response?.trains.isNullOrEmpty()) {
                view.findViewById<View>(R.id.no_result).visibility = View.VISIBLE
            }

            // A new list instance, so the adapter's current list is not changed by the flattening.
            displayedSegments = ArrayList()
            for (train in trains) {
                for (segment in train.segmentList!!) {
                    if (segment != null) {
                        // This statement only checks for null: a segment whose seatAvailable is
                        // null throws NullPointerException here.
                        segment.seatAvailable!!
                        // companyKey is what the train-line filter in applyFilter compares
                        // against.
                        segment.companyKey = segment.trainlineNameFa.toString()
                    }
                    // Each segment gets its parent train's id, which price requests and the review
                    // send as trainId and productId.
                    train.trainID?.let { segment.trainId = it }
                }
                displayedSegments.addAll(train.segmentList!!)
            }
            // clone copies only the list. Later changes to displayedSegments do not reach
            // allSegments, but both hold the same segment objects, so a fare written in
            // submitReview shows in both.
            allSegments = displayedSegments.clone() as ArrayList<TrainSegment>
            updateDepartCount()
            response!!.resultFilter?.let { resultFilters = it }
            if (trainFilter != null)
                // A filter is applied only when one came back from the filter screen.
                applyFilter()
        })

        viewModel.loading.observe(viewLifecycleOwner, { showLoading ->
            //search api loading state
            if (showLoading) {
                view.findViewById<RecyclerView>(R.id.recyclerView_trainResult).apply {
                    if (this.visibility == View.VISIBLE)
                        this.visibility = View.GONE
                }
                resultShimmer.apply {
                    visibility = View.VISIBLE
                    startShimmer()
                }
                view.findViewById<TextView>(R.id.textView_trainItemCount).apply {
                    if (this.visibility == View.VISIBLE)
                        this.visibility = View.GONE
                }
                countShimmer.apply {
                    this.visibility = View.VISIBLE
                    startShimmer()
                }
            } else {
                // Both hide methods do nothing unless their shimmer is visible, so a false value
                // without an earlier true changes nothing.
                hideResultShimmer() // hide shimmer effect on result rv
                hideCountShimmer() // hide shimmer effect on count result textview
            }
        })

        viewModel.trainSearchState.observe(viewLifecycleOwner, {
            // search api error state
            hideResultShimmer() // hide shimmer effect on result rv
            hideCountShimmer() // hide shimmer effect on count result textview
            view.findViewById<TextView>(R.id.textView_trainItemCount).text = ""
            view.findViewById<View>(R.id.no_result).visibility = View.VISIBLE
        })

        priceViewModel.trainPriceResult.observe(viewLifecycleOwner, { it ->

            if (it!!.domesticTrainPriceItems[0].adultPrice.amount != 0) {
                priceDialog.binding.textViewTotalPublicAdultPrice.visibility =
                    View.VISIBLE

                priceDialog.binding.textViewAdultPrice.visibility =
                    View.VISIBLE
                priceDialog.binding.textViewAdultPrice.text =
                    ValueFormatter().formatLongAmount(
                        it!!.domesticTrainPriceItems[0].adultPrice.amount.toLong(),
                        priceDialog.context.getString(R.string.currencyPrice)
                    )
            }
            if (it!!.domesticTrainPriceItems[0].childPrice.amount != 0) {
                priceDialog.binding.textViewChild.visibility =
                    View.VISIBLE

                //txt fair child
                priceDialog.binding.textViewChildPrice.visibility =
                    View.VISIBLE
                priceDialog.binding.textViewChildPrice.text =
                    ValueFormatter().formatLongAmount(
                        it!!.domesticTrainPriceItems[0].childPrice.amount.toLong(),
                        priceDialog.context.getString(R.string.currencyPrice)
                    )
            }

            if (it!!.domesticTrainPriceItems[0].infantPrice.amount != 0) {
                priceDialog.binding.textViewInfant.visibility =
                    View.VISIBLE

                // fair infant
                priceDialog.binding.textViewInfantPrice.visibility =
                    View.VISIBLE
                priceDialog.binding.textViewInfantPrice.text =
                    ValueFormatter().formatLongAmount(
                        it!!.domesticTrainPriceItems[0].infantPrice.amount.toLong(),
                        priceDialog.context.getString(R.string.currencyPrice)
                    )
            }

            // The book button becomes clickable and the progress bar goes away only for a non-zero
            // total. With a zero total the sheet keeps showing progress.
            if (it!!.domesticTrainPriceItems[0].totalPrice.amount != 0) {
                priceDialog.binding.bookButton.isClickable =
                    true
                priceDialog.binding.progreebar.visibility = View.INVISIBLE
                priceDialog.binding.textViewTotalTrainPrice.visibility =
                    View.VISIBLE
                priceDialog.binding.textViewTotalTrainPrice.text =
                    ValueFormatter().formatLongAmount(
                        it!!.domesticTrainPriceItems[0].totalPrice.amount.toLong(),
                        priceDialog.context.getString(R.string.currencyPrice)
                    )
            }
            // Stored even when zero; submitReview copies it into the departure segment's fare.
            totalPrice = it!!.domesticTrainPriceItems[0].totalPrice
        })

        priceViewModel.loading.observe(viewLifecycleOwner, { loading ->
            if (loading)
                return@observe
        })

        priceViewModel.trainPriceState.observe(viewLifecycleOwner, {
            // A missing message, or the literal text "null" in any case, shows the generic error
            // string; otherwise the server's message is shown.
            if (it.message.isNullOrEmpty() || it?.message.equals("null", true)) {
                priceDialog.binding.progreebar.visibility = View.INVISIBLE
                priceDialog.binding.txtviewError.visibility = View.VISIBLE
                priceDialog.binding.txtviewError.text =
                    priceDialog.context.getText(R.string.sorry_it_accure_an_error)
            } else {
                priceDialog.binding.progreebar.visibility = View.INVISIBLE
                priceDialog.binding.txtviewError.visibility = View.VISIBLE
                priceDialog.binding.txtviewError.text =it.message
            }

        })

        // Handles a tap on a segment. In a round trip the first tap picks the departure and
        // switches the list to return segments; the next tap picks the return, requests the price
        // and empties the list. One way, a single tap picks and prices the segment.
        adapter.listener = object : ValueCallback<TrainSegment>() {
            override fun onValue(o: TrainSegment) {

                if (way == Way.ROUND_TRIP) {
                    if (departSegment != null) {
                        // ثبت بلیط برگشت
                        departSegment?.id?.let {
                            departureDate = it
                        }
                        arrivalSegment = o
                        binding.setReturnSegment(o)
                        binding.executePendingBindings()
                        view.findViewById<ConstraintLayout>(R.id.containerArrivalTrain).visibility =
                            View.VISIBLE
                        // The fields are the search key, the departure's train id, the departure
                        // segment's id and the return segment's id; a missing trainId or return id
                        // throws here.
                        val priceRequest = TrainPriceRequest(
                            searchId,
                            departSegment?.trainId!!,
                            departureDate,
                            arrivalSegment?.id!!
                        )
                        requestPrice(priceRequest)
                        // The list stays empty while both trains are chosen; removing either one
                        // refills it.
                        resetSegmentList()
                    } else {
                        // ثبت بلیط رفت
                        o.id?.let {
                            departureDate = it // سرویس برگشت نسبت به بلیط رفت تاریخ حرکت متفاوتی دارد
                        }
                        departSegment = o
                        binding.setDepartureSegment(o)
                        binding.executePendingBindings()
                        view.findViewById<ConstraintLayout>(R.id.containerDepartTrain).visibility =
                            View.VISIBLE
                        updateArrivalList()
                        // A return can still be set when the departure was removed and chosen
                        // again; the price is then requested at once.
                        if (arrivalSegment != null) {
                            val priceRequest = TrainPriceRequest(
                                searchId,
                                departSegment?.trainId!!,
                                departureDate,
                                arrivalSegment?.id!!
                            )
                            requestPrice(priceRequest)
                        }
                    }
                } else if (way == Way.ONE_WAY) {
                    // یکطرفه است
                    o.id?.let {
                        departureDate = it
                    }
                    departSegment = o
                    // One way has no return, so the fourth value is an empty string. The departure
                    // container is not shown in this case.
                    val priceRequest = TrainPriceRequest(
                        searchId, departSegment?.trainId!!, departureDate,
                        ""
                    )
                    requestPrice(priceRequest)
                }
            }
        }


        view.setOnKeyListener { v, keyCode, event ->
            if (event.action === KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        goBack()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }


    private fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * Runs submitReview on a Handler 300 ms later. Handler() uses the calling thread's Looper, so
     * this must be called from a thread that has one, such as the main thread.
     */
    fun scheduleReview() {
        val handler = Handler()
        val runnable = Runnable {
            submitReview()
        }
        handler.postDelayed(
            runnable,
            300
        )
    }

    /**
     * Builds the review from the current selection. A round trip needs both segments and one way
     * needs the departure, otherwise the !! throws.
     */
    private fun submitReview() {
        val review = TrainReview()
        review.searchKey = searchId
        review.selectedId = departureDate
        review.trains = ArrayList()
        if (way == Way.ROUND_TRIP) {
            departSegment?.trainId?.let { review.productId = it }
            arrivalSegment?.id?.let { review.selectedOfferId = it }
            // Writes the priced total into the departure segment itself; the same object sits in
            // allSegments.
            totalPrice?.amount?.let { departSegment?.totalFare?.amount = it }
            review.trains.add(departSegment!!)
            review.trains.add(arrivalSegment!!)
        } else if (way == Way.ONE_WAY) {
            departSegment?.trainId?.let { review.productId = it }
            totalPrice?.amount?.let { departSegment?.totalFare?.amount = it }
            review.trains.add(departSegment!!)
        }
        bottomSheet?.let {
            if (it.isShowing)
                it.dismiss()
        }
        // The view model gets a new, empty LiveData, so an observer attached later does not
        // receive this search's result again; observers of the old instance stay on it.
        viewModel.trainSearchResult = MutableLiveData()
        // The trailing review is the only filled payload; the other arguments are empty strings or
        // null.
        val directions = TrainResultFragmentDirections.actionTrainResultToReviewBook(
            TripStore.trip, Product.TRAIN, "", null, null, "", null, null, null, review
        )
        // The sheet is closed before navigating away.
        priceDialog.dialog?.dismiss()
        findNavController().navigate(directions)
    }

    /**
     * Opens the price sheet with every price row and the error hidden and the progress bar shown.
     * The book button stays unclickable until the price observer sees a non-zero total.
     */
    private fun requestPrice(request: TrainPriceRequest) {
        priceDialog.dialog?.show()
        priceDialog.binding.textViewInfant.visibility = View.INVISIBLE
        priceDialog.binding.textViewTotalPublicAdultPrice.visibility = View.INVISIBLE
        priceDialog.binding.textViewChild.visibility = View.INVISIBLE
        priceDialog.binding.textViewInfantPrice.visibility = View.INVISIBLE
        priceDialog.binding.textViewChildPrice.visibility = View.INVISIBLE
        priceDialog.binding.textViewAdultPrice.visibility = View.INVISIBLE
        priceDialog.binding.textViewTotalTrainPrice.visibility = View.INVISIBLE
        priceDialog.binding.progreebar.visibility = View.VISIBLE
        priceDialog.binding.txtviewError.visibility = View.INVISIBLE
        priceDialog.binding.txtviewError.visibility = View.INVISIBLE
        priceDialog.binding.bookButton.isClickable = false
        priceViewModel.requestPrice(request)
    }

    /**
     * When the time, line and type filters are all empty, nothing below changes the adapter, which
     * keeps the departure list from updateDepartCount. Otherwise each active criterion adds its
     * matches to one list, so the result is a union: line A plus type X lists every segment of
     * line A and every segment of type X, and the badge shows 2.
     */
    private fun applyFilter() {
        // From here on, displayedSegments is its own copy of the departure segments in allSegments.
        displayedSegments = ArrayList(allSegments.filter { it.isDepartureSegment })
        // Only the departure-time, line and type filters are checked here.
        if (!(trainFilter?.flightDepartTimeIndex?.isEmpty()!! &&
                    trainFilter?.trainLine.isNullOrEmpty() &&
                    trainFilter?.trainType.isNullOrEmpty())
        ) {
            val filtered = ArrayList<TrainSegment>()
            var activeFilterCount = 0
            if (!trainFilter?.trainLine.isNullOrEmpty()) {
                filtered.addAll(displayedSegments.filter { segment ->
                    trainFilter?.trainLine!!.any { segment.companyKey == it }
                })
                // The line filter is checked first, so setting the count to 1 here is the same as
                // incrementing from zero.
                activeFilterCount = 1
            }
            if (!trainFilter?.trainType.isNullOrEmpty()) {
                activeFilterCount++
                filtered.addAll(displayedSegments.filter { segment ->
                    trainFilter?.trainType!!.any { it.equals(segment.saloon.code) }
                })
            }
            if (trainFilter?.flightArrivalTimeIndex?.isNotEmpty()!!) {
                // An index list whose values add up to 0 counts as no time filter.
                if (trainFilter?.flightArrivalTimeIndex!!.sum() > 0) {
                    activeFilterCount++
                    filtered.addAll(displayedSegments.filter { segment ->
                        trainFilter?.flightArrivalTimeIndex!!.any { isInTimeRange(it, segment.trainArrivalTime) }
                    })
                }
            }
            if (trainFilter?.flightDepartTimeIndex?.isNotEmpty()!!) {
                if (trainFilter?.flightDepartTimeIndex!!.sum() > 0) {
                    activeFilterCount++
                    filtered.addAll(displayedSegments.filter { segment ->
                        trainFilter?.flightDepartTimeIndex!!.any { isInTimeRange(it, segment.trainTime) }
                    })
                }
            }
            // With no active criterion the adapter shows all departure segments.
            if (activeFilterCount != 0) {
                view!!.findViewById<TextView>(R.id.textView_active_filter_number_circle_background).visibility =
                    View.VISIBLE
                view!!.findViewById<TextView>(R.id.textView_active_filter_number).text =
                    activeFilterCount.toString()
                // a segment matched by several filters is listed once
                adapter.setSegments(filtered.distinctBy { it.id })
            } else {
                adapter.setSegments(displayedSegments)
            }
        }
        if (displayedSegments.isEmpty()) {
            view!!.findViewById<TextView>(R.id.textView_trainItemCount).text =
                "${adapter.itemCount}${requireContext().resources.getString(R.string.arrival_train_found)}"
            return
        }
        // The count is taken from the adapter, so it reports the filtered number.
        view!!.findViewById<TextView>(R.id.textView_trainItemCount).text =
            "${adapter.itemCount}${requireContext().resources.getString(R.string.depart_train_found)}"
    }

    // slot 1..4: night, morning, afternoon, evening
    private fun isInTimeRange(slot: Int, time: String?): Boolean {
        // Slots 1 to 3 include their start and exclude their end: "05:59" is in slot 1 and "06:00"
        // in slot 2. Slot 4 runs from 18:00 through 23:59 inclusive, so "23:59:30" is outside
        // every slot. Any other slot returns false, and a null or badly formed time throws from
        // LocalTime.parse.
        if (slot == 1) {
            val start = LocalTime.parse("00:00")
            val end = LocalTime.parse("06:00")
            val value = LocalTime.parse(time)
            if (!value.isBefore(start) && value.isBefore(end))
                return true
        }
        if (slot == 2) {
            val start = LocalTime.parse("06:00")
            val end = LocalTime.parse("12:00")
            val value = LocalTime.parse(time)
            if (!value.isBefore(start) && value.isBefore(end))
                return true
        }
        if (slot == 3) {
            val start = LocalTime.parse("12:00")
            val end = LocalTime.parse("18:00")
            val value = LocalTime.parse(time)
            if (!value.isBefore(start) && value.isBefore(end))
                return true
        }
        if (slot == 4) {
            val start = LocalTime.parse("18:00")
            val end = LocalTime.parse("23:59")
            val value = LocalTime.parse(time)
            if (!value.isBefore(start) && !value.isAfter(end))
                return true
        }
        return false
    }

    override fun onDestroyView() {
        // A sheet that is still showing is dismissed before the view is destroyed.
        bottomSheet?.let {
            if (it.isShowing)
                it.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * Created on first use and kept for this fragment instance, with the way value at that moment.
     * Its first use comes from observers or requestPrice, which run after onViewCreated has read
     * way.
     */
    private val priceDialog: TrainDepartureSheet by lazy { TrainDepartureSheet(this, way) }

    @OnClick
    fun editSearchClick() {
        findNavController().popBackStack()
    }

    /**
     * Acts only while the count shimmer is visible: it stops the shimmer and brings back the count
     * text that the loading observer hid.
     */
    private fun hideCountShimmer() {
        if (countShimmer.isShimmerVisible) {
            countShimmer.run {
                stopShimmer()
                hideShimmer()
                visibility = View.GONE
            }
            if (view!!.findViewById<TextView>(R.id.textView_trainItemCount).visibility == View.GONE)
                view!!.findViewById<TextView>(R.id.textView_trainItemCount).visibility = View.VISIBLE
        }
    }

    private fun hideResultShimmer() {
        // Likewise, acts only while the result shimmer is visible and shows the result list again
        // once the shimmer is gone.
        if (resultShimmer.isShimmerVisible) {
            resultShimmer.stopShimmer()
            resultShimmer.hideShimmer()
            resultShimmer.visibility = View.GONE
            if (view!!.findViewById<RecyclerView>(R.id.recyclerView_trainResult).visibility == View.GONE)
                //hide shimmer recycler view and show result recycler view
                view!!.findViewById<RecyclerView>(R.id.recyclerView_trainResult).visibility =
                    View.VISIBLE
        }
    }
}
