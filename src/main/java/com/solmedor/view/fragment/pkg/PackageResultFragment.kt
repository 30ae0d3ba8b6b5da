/*
 * Tour package results. onViewCreated wires a horizontal date carousel and the package list, picks
 * up a filter handed back by the filter screen, and observes the view model. It searches when
 * needsReload is set and otherwise redraws the last answer. showResponse turns an answer into
 * PackageResultItems, each holding its hotels and their room choices grouped by room number.
 * showPackages then filters and sorts a copy of those for the adapter. Room choices are flags on
 * the RoomResultItems. onPackageSelected needs one chosen type for every room number before it
 * opens review-and-book.
 */
package com.solmedor.view.fragment.pkg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.adapter.pkg.PackageDateAdapter
import com.solmedor.adapter.pkg.PackageResultAdapter
import com.solmedor.base.BaseFragment
import com.solmedor.binding.PackageListBinding
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.ToastType
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.model.pkg.booking.BookingState
import com.solmedor.data.model.pkg.filter.FilterCounters
import com.solmedor.data.model.pkg.filter.PackageFilter
import com.solmedor.data.model.pkg.filter.PackageFilterListsItem
import com.solmedor.data.model.pkg.result.HotelPackageResultItem
import com.solmedor.data.model.pkg.result.PackageResultHolder
import com.solmedor.data.model.pkg.result.PackageResultItem
import com.solmedor.data.model.pkg.result.RoomResultItem
import com.solmedor.data.model.pkg.result.api.PackageSearchRequest
import com.solmedor.data.model.pkg.result.api.PackageSearchResponse
import com.solmedor.hotel.filter.callback.PackageSelectionCallback
import com.solmedor.util.AppState
import com.solmedor.util.binding.ValueFormatter
import com.solmedor.util.persiandate.PersianDateMapper
import com.solmedor.view.dialog2.CancellationRuleDialog
import com.solmedor.view.dialog2.OnSortSelectedListener
import com.solmedor.view.dialog2.SortPackageDialog
import com.solmedor.viewmodel.PackageSearchViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * Tour package results: the departure-date carousel, one card per package with its hotels and
 * rooms, sort and filter. A chosen package goes on to review-and-book.
 */
class PackageResultFragment : BaseFragment(), PackageSelectionCallback, OnSortSelectedListener {

    /**
     * Must be assigned before onViewCreated observes it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PackageSearchViewModel
    lateinit var binding: PackageListBinding
    lateinit var dateAdapter: PackageDateAdapter
    private lateinit var resultAdapter: PackageResultAdapter

    /** The packages of the last answer, before filter and sort. */
    var packageItems: ArrayList<PackageResultItem> = arrayListOf()
    /**
     * While true, the next answer or error from the view model is shown. Handling one turns it
     * off, so a value replayed on view recreation is ignored and the held packages are redrawn
     * instead.
     */
    var needsReload = true
    /**
     * Set when the filter screen handed back a filter.
     */
    var fromBackSession = false
    private var packageFilter: PackageFilter? = null
    /**
     * 0 keeps the answer's order. 1 to 4 are price lowest, price highest, stars lowest and stars
     * highest.
     */
    private var sortType = 0
    /**
     * The last answer's unique id. It is used for the filter screen, cancellation rules and
     * review-and-book.
     */
    private var searchKey = ""
    /**
     * Set through onTextSelected. onPackageSelected tries this hotel first.
     */
    private var selectedHotelId = ""
    /**
     * Set just before a cancellation rules request, so only the answer to it opens a dialog or
     * toast.
     */
    private var rulesRequested = false

    @OnClick
    fun backOnClick() {
        findNavController().navigateUp()
    }

    @OnClick
    fun editSearchClick() {
        findNavController().navigateUp()
    }

    @OnClick
    fun sortClick() {
        SortPackageDialog.showSortDialog(requireContext(), sortType, this)
    }

    @OnClick
    fun filterOnClick() {
        // With no packages there is nothing to filter, so the tap does nothing. Otherwise the
        // current filter is reused, or a fresh one is built from the answer.
        if (packageItems.isEmpty()) return
        val bundle = Bundle()
        bundle.putParcelable("packageFilter", packageFilter ?: buildFilter())
        bundle.putString("id", searchKey)
        findNavController().navigate(R.id.packageFilterFragment, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new results screen searches the whole range chosen on the form.
        AppState.selectedDate = ""
        AppState.searchDate = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_package_result, container, false)
        binding.setTitleColor(BookingState.hotelRooms.size)
        binding.setSubtitle("${AppState.packageStartShortDate} - ${AppState.packageEndShortDate}")
        binding.setTitle(appViewModel.repository.getRouteDataTextPackage())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.Package)

        // The adapters are new on every view creation. The package data lives in fields and is fed
        // back in below.
        dateAdapter = PackageDateAdapter(this)
        view.findViewById<RecyclerView>(R.id.recyclerView_dates).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = dateAdapter
        }
        resultAdapter = PackageResultAdapter(this, requireContext(), this)
        binding.previewList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.previewList.adapter = resultAdapter

        // The filter screen hands its filter back through this entry: null means it was cleared.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            if (handle.get<Boolean>("backSession") == true) {
                // Both keys are removed after reading, so a later return to this screen does not
                // apply the same filter again.
                fromBackSession = true
                packageFilter = handle.get<PackageFilter>("packageFilter")
                handle.remove<Boolean>("backSession")
                handle.remove<PackageFilter>("packageFilter")
            }
        }

        // searchResult and searchError share needsReload, so only the first of them after a
        // request is handled.
        viewModel.searchResult.observe(viewLifecycleOwner) { response ->
            if (needsReload) {
                needsReload = false
                showResponse(response)
            }
        }
        viewModel.searchError.observe(viewLifecycleOwner) {
            if (needsReload) {
                needsReload = false
                binding.setSubtitleColor(0)
                binding.setEmptyMessage(getString(R.string.no_result_package))
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.shimmerList.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        // Only an answer to a request made here opens the dialog; a search key the server does
        // not know gives no rules.
        viewModel.cancellationRules.observe(viewLifecycleOwner) { rules ->
            if (rulesRequested) {
                rulesRequested = false
                // All rule lists are flattened into their English descriptions. A null answer
                // counts as no rules.
                val lines = rules?.values?.flatten()?.map { it.descriptionEn }.orEmpty()
                if (lines.isEmpty()) showToast(ToastType.Error, getString(R.string.no_cancellation_rules))
                else CancellationRuleDialog.showCancellationRuleDialog(requireContext(), lines)
            }
        }
        viewModel.cancellationError.observe(viewLifecycleOwner) {
            if (rulesRequested) {
                rulesRequested = false
                showToast(ToastType.Error, getString(R.string.no_cancellation_rules))
            }
        }

        // When needsReload is false, the carousel is rebuilt from the last answer's dates and the
        // held packages are redrawn with the current filter and sort.
        if (needsReload) {
            sendSearchRequest()
        } else {
            dateAdapter.setItems(PersianDateMapper.toPersianDates(lastResponse?.availableDates, requireContext()).first)
            showPackages()
        }
    }

    /**
     * Kept so the carousel and buildFilter can be rebuilt without a new search.
     */
    private var lastResponse: PackageSearchResponse? = null

    /** Rooms as adults, then "-" and the children's ages; rooms joined with "|": "2-0,7|1". */
    private fun roomsText(): String = BookingState.hotelRooms.joinToString("|") { room ->
        val ages = room.ageOfChildList.take(room.childNumber).joinToString(",") { it.selectedItem.toString() }
        // take(childNumber) drops extra ages, so 2 adults with childNumber 0 give "2" even if ages
        // were picked earlier.
        if (room.childNumber > 0) "${room.adultNumber}-$ages" else "${room.adultNumber}"
    }

    fun sendSearchRequest() {
        // Set before sending, so whichever answer or error comes back is shown.
        needsReload = true
        val request = PackageSearchRequest()
        request.countryId = appViewModel.repository.getRouteDataValuePackage()
        // A date picked in the carousel narrows the search to that departure day.
        if (AppState.searchDate.isNotEmpty()) {
            request.checkIn = AppState.searchDate
            request.checkOut = AppState.searchDate
        } else {
            request.checkIn = AppState.packageStartDate
            request.checkOut = AppState.packageEndDate
        }
        // With no rooms set, the rooms text is the infant count alone.
        request.rooms = if (BookingState.hotelRooms.isEmpty()) "${BookingState.infants}" else roomsText()
        viewModel.searchPackages(request)
    }

    fun clearAdapter() {
        resultAdapter.clearPackages()
    }

    private fun showResponse(response: PackageSearchResponse) {
        lastResponse = response
        searchKey = response.resultUniqueId ?: ""
        // A new answer drops the filter, so the filter screen next starts from buildFilter.
        packageFilter = null
        val segments = response.flight?.flightDetailSegments
        // The outbound leg is the first segment flagged as departure, and the return leg is the
        // first flagged otherwise.
        val departure = segments?.firstOrNull { it?.isDepartureSegment == true }
        val arrival = segments?.firstOrNull { it?.isDepartureSegment == false }
        packageItems = arrayListOf()
        // index is the package's position in packageItems. It is stored in every room so
        // onRoomRemoved can find the room's siblings.
        response.packages?.forEachIndexed { index, pkg ->
            val hotels = ArrayList<HotelPackageResultItem>()
            pkg?.packageHotels?.filterNotNull()?.forEachIndexed { hotelIndex, hotel ->
                val rooms = pkg.packagePrices?.filterNotNull()?.filter { it.hotelID == hotel.id }.orEmpty()
                val roomsList = rooms.map { price ->
                    RoomResultItem(
                        id = price.packagePriceID ?: 0, packagePosition = index, hotelPosition = hotelIndex,
                        roomNumber = price.roomNumber ?: 1, roomInfo = price.roomInfo, packagePriceID = price.packagePriceID,
                        roomMealInfo = price.roomMealInfo, price = price.price?.toString(), oldPrice = price.oldPrice?.toString(),
                        adultNumber = price.adultNumber, childNumber = price.childNumber, infantNumber = price.infantNumber
                    )
                }.groupBy { it.roomNumber as Int? }
                // The hotel's price is its cheapest choice for each room asked for.
                val amount = roomsList.values.sumOf { list -> list.minOf { it.price?.toLongOrNull() ?: 0L } }
                // A missing or malformed date gives 0 nights.
                val nights = nightsBetween(hotel.checkIn, hotel.checkOut)
                // Traced: room 1 offers 300 and 250 and room 2 offers 400, so amount is 250 + 400
                // = 650. An unparsable price counts as 0.
                hotels.add(HotelPackageResultItem(
                    id = hotelIndex, hotelId = hotel.id, imgUrl = hotel.mainImage, name = hotel.name,
                    starsNumber = hotel.starRating, chain = hotel.chainName, scoreTitle = hotel.reviewScoreData?.title,
                    scoreNumber = hotel.reviewScoreData?.score, scoreCount = hotel.reviewScoreData?.count,
                    city = hotel.city, location = hotel.location, amount = amount, bestSell = hotel.bestSell,
                    price = ValueFormatter.formatAmountString(amount.toString(), getString(R.string.currencyPrice)),
                    mapLat = hotel.mapLat, mapLng = hotel.mapLng, resultUniqueID = response.resultUniqueId,
                    checkIn = hotel.checkIn, checkOut = hotel.checkOut, nightsNumber = nights.toString(),
                    typeText = hotel.typeText, roomsList = roomsList
                ))
            }
            // The cheapest hotel, with a missing amount counted as 0, supplies the card's dates,
            // city, length and price. The flight dates fall back to its check-in and check-out
            // when a leg is missing.
            val cheapest = hotels.minByOrNull { it.amount ?: 0L }
            packageItems.add(PackageResultItem(
                id = index, resultUniqueId = response.resultUniqueId, room = BookingState.hotelRooms.size.toString(),
                checkInDate = cheapest?.checkIn, checkOutDate = cheapest?.checkOut, name = cheapest?.city,
                duration = "${cheapest?.nightsNumber ?: 0} ${getString(R.string.nights)}",
                fromDate = departure?.departureDate ?: cheapest?.checkIn, toDate = arrival?.departureDate ?: cheapest?.checkOut,
                fromAirLine = departure?.airlineName, toAirLine = arrival?.airlineName,
                price = cheapest?.amount?.toString(), sumPrice = cheapest?.amount?.toString(),
                hotelRoomPackageList = hotels, flightDetailSegments = segments,
                services = pkg?.packageServices?.filterNotNull()?.toMutableList()
            ))
        }
        // The holder gets every hotel of every package in one flat list.
        PackageResultHolder.packageResults = ArrayList(packageItems.flatMap { it.hotelRoomPackageList.orEmpty() })
        dateAdapter.setItems(PersianDateMapper.toPersianDates(response.availableDates, requireContext()).first)
        view?.findViewById<TextView>(R.id.textView_number_of_packages)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.textView_number_of_packages_des)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.recyclerView_dates)?.visibility = View.VISIBLE
        showPackages()
    }

    private fun nightsBetween(checkIn: String?, checkOut: String?): Long = try {
        // Only the first 10 characters are parsed, so a value with a time after the date still
        // parses. A null or malformed value gives 0 instead of throwing.
        ChronoUnit.DAYS.between(LocalDate.parse(checkIn!!.take(10)), LocalDate.parse(checkOut!!.take(10)))
    } catch (e: Exception) {
        0L
    }

    /** A fresh filter listing what the results hold, with how many hotels fall in each star class. */
    private fun buildFilter(): PackageFilter {
        val filter = PackageFilter()
        val hotels = packageItems.flatMap { it.hotelRoomPackageList.orEmpty() }
        lastResponse?.resultFilter?.hotelTypes?.forEach { filter.propertyTypes.add(PackageFilterListsItem(it?.title)) }
        lastResponse?.resultFilter?.chains?.forEach { filter.chains.add(PackageFilterListsItem(it.title)) }
        lastResponse?.resultFilter?.locations?.forEach { filter.locations.add(PackageFilterListsItem(it?.title)) }
        lastResponse?.resultFilter?.prices?.forEach { filter.starRatings.add(PackageFilterListsItem(it.toString())) }
        // Star counts go into the shared FilterCounters, one per class from 1 to 5. A hotel with
        // no star value, or one outside 1 to 5, is in none of them.
        FilterCounters.firstCount = hotels.count { it.starsNumber == 1 }
        FilterCounters.secondCount = hotels.count { it.starsNumber == 2 }
        FilterCounters.thirdCount = hotels.count { it.starsNumber == 3 }
        FilterCounters.fourthCount = hotels.count { it.starsNumber == 4 }
        FilterCounters.fifthCount = hotels.count { it.starsNumber == 5 }
        return filter
    }

    private fun hotelMatches(hotel: HotelPackageResultItem, filter: PackageFilter): Boolean {
        // The five flags are read as toggles for 1 to 5 stars, in that order. When any is on, a
        // hotel passes only if its star count is 1 to 5 and that toggle is on. For example, only
        // the fourth flag on keeps 4-star hotels and drops unrated ones.
        val stars = listOf(filter.hasBreakfast, filter.isDirect, filter.isTopRated, filter.isPromoted, filter.hasInsurance)
        val starsNumber = hotel.starsNumber ?: 0
        if (stars.any { it } && (starsNumber !in 1..5 || !stars[starsNumber - 1])) return false
        // Guest scores: poor < 5, fair 5-6, good 6-7, very good 7-8.5, excellent 8.5 and more.
        val scores = listOf(filter.isLastMinute, filter.isFeatured, filter.isFamilyFriendly, filter.isPetFriendly, filter.isNonSmoking)
        // Traced: a score of 6.8 falls in band 2 and 8.5 in band 4. A missing score counts as 0,
        // which is band 0.
        val score = hotel.scoreNumber ?: 0.0
        val band = when {
            score < 5 -> 0
            score < 6 -> 1
            score < 7 -> 2
            score < 8.5 -> 3
            else -> 4
        }
        if (scores.any { it } && !scores[band]) return false
        // A chosen type, chain or location must match exactly. The location choice is compared
        // through sortOrder.
        if (filter.selectedPropertyName != null && filter.selectedPropertyName != hotel.typeText) return false
        if (filter.selectedChainName != null && filter.selectedChainName != hotel.chain) return false
        if (filter.sortOrder != null && filter.sortOrder != hotel.location) return false
        // The price choice is an upper bound on the hotel's price.
        val maxPrice = filter.searchQuery?.toLongOrNull()
        // A hotel with no amount counts as 0, and a price choice that is not a number sets no
        // bound.
        if (maxPrice != null && (hotel.amount ?: 0L) > maxPrice) return false
        return true
    }

    private fun showPackages() {
        val filter = packageFilter
        val shown = ArrayList<PackageResultItem>()
        for (item in packageItems) {
            // With no filter, packages pass whole. Otherwise a package keeps only its matching
            // hotels, or is dropped if none match. Copies are made, so packageItems stays
            // unfiltered.
            if (filter == null) {
                shown.add(item)
                continue
            }
            val hotels = item.hotelRoomPackageList.orEmpty().filter { hotelMatches(it, filter) }
            if (hotels.isNotEmpty()) shown.add(item.copy(hotelRoomPackageList = ArrayList(hotels)))
        }
        // Only the shown copy is sorted; 0 keeps the answer's order.
        when (sortType) {
            1 -> shown.sortWith(PriceAscComparator())
            2 -> shown.sortWith(PriceDescComparator())
            3 -> shown.sortWith(HotelRatingAscComparator())
            4 -> shown.sortWith(HotelRatingDescComparator())
        }
        resultAdapter.clearPackages()
        resultAdapter.addPackages(shown)
        binding.setSubtitleColor(shown.size)
        binding.setEmptyMessage(if (shown.isEmpty()) getString(R.string.no_result_package) else "")
        // The badge shows the filter count only when it is above 0.
        view?.findViewById<TextView>(R.id.textView_active_filter_number)?.text =
            if ((filter?.filterCount ?: 0) > 0) filter?.filterCount.toString() else ""
    }

    override fun onSortSelected(sortType: Int) {
        // An unknown id keeps the current sort.
        this.sortType = when (sortType) {
            R.id.radioButton_price_lowest -> 1
            R.id.radioButton_price_highest -> 2
            R.id.radioButton_stars_lowest -> 3
            R.id.radioButton_stars_highest -> 4
            else -> this.sortType
        }
        showPackages()
    }

    /** Goes on to review-and-book once every room asked for has a chosen room type. */
    override fun onPackageSelected(item: PackageResultItem) {
        // The hotel last picked through onTextSelected wins if all its rooms are chosen. Otherwise
        // the first hotel with every room chosen is used.
        val hotel = item.hotelRoomPackageList?.firstOrNull { it.hotelId.toString() == selectedHotelId && hasAllRooms(it) }
            ?: item.hotelRoomPackageList?.firstOrNull { hasAllRooms(it) }
        if (hotel == null) {
            showToast(ToastType.Warning, getString(R.string.select_room_package))
            return
        }
        // Traced: chosen room 1 at 250 and room 2 at 400 make the review price "650".
        val selectedRooms = hotel.roomsList.orEmpty().values.flatten().filter { it.isSelected }
        // The review holds only the chosen room type of each room (review-and-book sums the rooms it gets).
        val review = item.copy(
            hotelRoomPackageList = arrayListOf(hotel.copy(roomsList = hotel.roomsList.orEmpty().mapValues { (_, rooms) -> rooms.filter { it.isSelected } })),
            price = selectedRooms.sumOf { it.price?.toLongOrNull() ?: 0L }.toString(),
            checkInDate = hotel.checkIn, checkOutDate = hotel.checkOut
        )
        // The nulls stand for arguments that a package booking does not fill.
        findNavController().navigate(
            PackageResultDirections.packageResultToReviewAndBook(
                TripStore.trip, Product.PACKAGE, hotel.hotelId.toString(), null, null,
                searchKey, null, review, null, null
            )
        )
    }

    private fun hasAllRooms(hotel: HotelPackageResultItem): Boolean {
        // A hotel with no room list, or an empty one, never counts as complete.
        val rooms = hotel.roomsList ?: return false
        return rooms.isNotEmpty() && rooms.values.all { list -> list.any { it.isSelected } }
    }

    /** Clears every room chosen in this package. */
    override fun onPackageRemoved(item: PackageResultItem) {
        // Clears the flags in every hotel of the package, then redraws all cards.
        item.hotelRoomPackageList?.forEach { hotel ->
            hotel.roomsList?.values?.flatten()?.forEach { it.isSelected = false }
        }
        resultAdapter.notifyDataSetChanged()
    }

    /** Shows the cancellation rules of the room under this search. */
    override fun onRoomSelected(item: RoomResultItem) {
        // The flag goes up before the request, so only this answer shows. The room key is room
        // number, "-", price id: room 2 with price id 15 gives "2-15".
        rulesRequested = true
        viewModel.fetchCancellationRules(searchKey, "${item.roomNumber}-${item.packagePriceID}")
    }

    /** The room adapter has flipped the room's choice; only one type per room number stays chosen. */
    override fun onRoomRemoved(item: RoomResultItem) {
        // Unchoosing needs nothing more. Choosing clears the other types of the same room number
        // in the same hotel. The positions refer to the unfiltered packageItems, whose hotels are
        // the same objects as the shown cards', so the change also shows on screen.
        if (!item.isSelected) return
        packageItems.getOrNull(item.packagePosition)?.hotelRoomPackageList?.getOrNull(item.hotelPosition)
            ?.roomsList?.get(item.roomNumber)?.forEach { if (it !== item) it.isSelected = false }
    }

    override fun onTextSelected(text: String) {
        // Remembered for onPackageSelected, which tries this hotel first.
        selectedHotelId = text
    }

    override fun onFiltersChanged(filters: List<String>) {
        // The given lines are shown in the cancellation rules dialog.
        CancellationRuleDialog.showCancellationRuleDialog(requireContext(), filters)
    }
}
