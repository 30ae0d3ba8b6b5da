/*
 * Shows the last screen before payment for one booked product. It reads the product, the trip and
 * that product's review object from the navigation arguments. It adds summary cards to
 * containerProductReviewBook, builds blank passenger rows from stored counts, and shows a price
 * line. Population fills codes such as originCode and departureCode, and the pay path reads them
 * later, so population must finish before pay is tapped. On pay, contact and passenger forms are
 * collected. Flight, insurance and package go straight to a purchase request; other products first
 * ask for a price check, and an unchanged price triggers the purchase. LiveData observers unlock
 * the pay button, show messages, or open the payment address.
 */
package com.solmedor.view.fragment.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.adapter2.HotelRoomAdapter
import com.solmedor.adapter2.PassengerAdapter
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.common.PassengerItem
import com.solmedor.data.model.enums.AgeRange
import com.solmedor.data.model.enums.AgeRangInsurance
import com.solmedor.data.model.enums.AgeRangPassenger
import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.ToastType
import com.solmedor.data.model.enums.Trip
import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.flight.FlightReviewItems
import com.solmedor.data.model.flight.config.TravelTypeStore
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.flight.details.Segment
import com.solmedor.data.model.flight.search.FlightResultFromToItem
import com.solmedor.data.model.hotel.room.HotelRoomItem
import com.solmedor.data.model.hotel.room.HotelRoomState
import com.solmedor.data.model.insurance.InsurancePassengerItem
import com.solmedor.data.model.insurance.PassengerRegistry
import com.solmedor.data.model.order.confirmProduct.request.RequestProductPrice
import com.solmedor.data.model.order.confirmProduct.result.ResultProductPrice
import com.solmedor.data.model.pkg.booking.BookingState
import com.solmedor.data.model.pkg.result.PackageResultItem
import com.solmedor.data.model.pkg.result.RoomResultItem
import com.solmedor.data.model.purchase.flight.Purchase
import com.solmedor.data.model.purchase.request.CheckOutData
import com.solmedor.data.model.purchase.request.Customer
import com.solmedor.data.model.purchase.request.Passenger
import com.solmedor.data.model.purchase.result.PurchaseResult
import com.solmedor.data.model.reviewbook.Country
import com.solmedor.data.model.reviewbook.CountryXmlParser
import com.solmedor.data.model.reviewbook.FlightHotelReview
import com.solmedor.data.model.reviewbook.FlightReview
import com.solmedor.data.model.reviewbook.HotelReview
import com.solmedor.data.model.reviewbook.InsuranceReview
import com.solmedor.data.model.reviewbook.Nationality
import com.solmedor.data.model.reviewbook.TrainReview
import com.solmedor.data.model.user.UserInputValidator
import com.solmedor.binding.FlightReviewBaseBinding as FlightReviewBookBinding
import com.solmedor.binding.AbstractPaymentReviewBinding as FragmentReviewAndBookBinding
import com.solmedor.binding.HotelReviewBookBinding
import com.solmedor.binding.InsuranceReviewBinding
import com.solmedor.binding.PassengerFormBindingBase as ItemPassengerBinding
import com.solmedor.binding.PackageHotelReviewBookBinding
import com.solmedor.binding.PackageHotelBaseBinding as PackageReviewBookBinding
import com.solmedor.binding.TrainReviewBookBinding
import com.solmedor.util.AppState
import com.solmedor.util.api.ApiResource
import com.solmedor.util.binding.ValueFormatter
import com.solmedor.util.nationality.NationalityMatcher
import com.solmedor.view.activity.OcrGoogleActivity
import com.solmedor.view.dialog.ReviewMessageDialog
import com.solmedor.view.dialog.country.CountryCodeDialog
import com.solmedor.view.dialog.country.NationalityDialog
import com.solmedor.viewmodel.NationalityViewModel
import com.solmedor.viewmodel.ProductPriceViewModel
import com.solmedor.viewmodel.PurchaseViewModel
import java.io.IOException
import java.io.InputStream
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view models, the validator and the adapters are lateinit. onViewCreated observes
 * productPriceViewModel, purchaseViewModel and reviewViewModel at once, so those three must be
 * assigned before it runs.
 */
class ReviewAndBookFragment : BaseFragment() {

    /**
     * Assigned only in onPurchaseResult from a successful response. Reading it before that throws
     * IllegalStateException, because of the notNull delegate.
     */
    private var bookingCode: Int by Delegates.notNull()
    /**
     * Passed to NationalityDialog. It has no initial value, so showNationalityDialog throws if it
     * runs before this property is assigned.
     */
    var passengerNationality: Int by Delegates.notNull()

    /**
     * Supplies trip and product, plus one review object per product: flightReview, hotelReview,
     * flightHotelReview, trainReview, insuranceReview or packageReview.
     */
    private val navArgs: ReviewAndBookFragmentArgs by navArgs()

    lateinit var reviewBook: Country
    /**
     * Controls whether a nationality result opens the dialog and whether a load error shows a
     * message. It stays false for the quiet first load in onViewCreated.
     */
    private var messagesEnabled = false
    lateinit var productPriceViewModel: ProductPriceViewModel
    lateinit var purchaseViewModel: PurchaseViewModel
    lateinit var reviewViewModel: NationalityViewModel
    lateinit var binding: FragmentReviewAndBookBinding
    lateinit var user: UserInputValidator
    /**
     * Handed to NationalityDialog together with the adapter, so the chosen nationality can be
     * written back into a passenger row.
     */
    lateinit var countryBinding: ItemPassengerBinding
    /**
     * The adapter that onNationalitiesResult gives to the nationality dialog when messages are on.
     * It is a separate field from passengerAdapter.
     */
    lateinit var adapter: PassengerAdapter

    /**
     * Holds the last non-empty nationality list and stays null until one arrives. onActivityResult
     * reads it to match a scanned or edited nationality.
     */
    var nationalities: ArrayList<Nationality>? = null
    /**
     * Initialized only for HOTEL, FLIGHT_HOTEL and PACKAGE. Whether it is initialized decides
     * which branch getPassengerModels takes.
     */
    private lateinit var hotelPassengerAdapter: HotelRoomAdapter
    internal lateinit var product: Product
    /**
     * Starts from TripStore and is replaced by the navigation argument in onCreateView. The
     * adapters then receive it.
     */
    private var trip: Trip = TripStore.trip

    private lateinit var passengerAdapter: PassengerAdapter

    private val logTag: String = ReviewAndBookFragment::class.java.name

    /**
     * These codes become purchase fields. originCode is resultId, arrivalCode is searchId,
     * destinationCode is offerId, and departureCode and returnCode are fromDate and toDate. Each
     * product branch of populateProduct fills only the codes that product uses.
     */
    private var originCode: String = ""
    private var arrivalCode: String? = null
    private var destinationCode: String = ""
    private var remarks: String = ""
    private var departureCode = ""
    private var returnCode = ""
    /**
     * Set only for FLIGHT_HOTEL, from the first flight's guid. It goes out as flightId in the
     * price request and comes back as relatedId in the purchase built after the price check.
     */
    private var roomCode = ""
    /**
     * Built for HOTEL and FLIGHT_HOTEL, and for TRAIN when the review has a productId.
     * payNowOnClick dereferences it with !! for every product that goes through the price check.
     */
    private var productPriceRequest: RequestProductPrice? = null
    private var purchase: Purchase? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // ADJUST_PAN moves the window above the keyboard instead of resizing it, so the contact
        // fields stay visible while typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_review_and_book,
            group,
            false
        )

        // The validator is given the same binding the layout uses. The layout gets it through
        // setUser below, so its bindings and the phone check work on these views.
        user = UserInputValidator(this)
        user.binding = binding

        // Tapping the left part of the contact row opens the country code picker. Its selection
        // supplies the digits that buildCustomer later reads from errorText.
        binding.contactInfo.leftContainer.setOnClickListener {
            showCountryCodeDialog()
        }

        // populateProduct branches on product, and the adapters receive trip. Both come from the
        // navigation arguments here, before onViewCreated starts population.
        trip = navArgs.trip
        product = navArgs.product
        binding.setUser(user)

        return binding.root
    }

    /**
     * Opens the nationality picker for the given adapter. It reads passengerNationality and
     * countryBinding, so both must already be set.
     */
    fun showNationalityDialog(
        adapter: PassengerAdapter,
        nationalities: ArrayList<Nationality>
    ) {
        NationalityDialog(
            adapter,
            this,
            requireContext(),
            passengerNationality,
            countryBinding
        ).show(nationalities)
    }

    /**
     * Stores the flag first and then asks for nationalities. The load result is handled by
     * onNationalitiesResult, which reads the flag.
     */
    fun setMessagesEnabled(messagesEnabled: Boolean) {
        this.messagesEnabled = messagesEnabled
        reviewViewModel.loadNationalities()
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        // The listener acts only on ACTION_DOWN, so one press does not trigger backOnClick twice.
        // Returning true marks the back key as handled.
        view.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    backOnClick()
                    true
                } else false
            } else false
        }

        // With this handler on the launching scope, an exception thrown in populateProduct, such
        // as a failed !!, is printed instead of reaching the thread's default handler.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }
        // The layout manager is set before population runs, because every product branch attaches
        // an adapter to this same RecyclerView.
        this.view?.findViewById<RecyclerView>(R.id.recyclerView_passenger)!!.layoutManager =
            LinearLayoutManager(context)
        // The scope runs on the main thread, so the withContext(Dispatchers.Main) blocks inside
        // population stay on the same thread.
        CoroutineScope(Dispatchers.Main + errorHandler).launch {
            populateProduct()
        }
        // priceError carries the price-check response. onProductPriceResult handles both the
        // unchanged case, which goes on to purchase, and the changed case.
        productPriceViewModel.priceError.observe(viewLifecycleOwner) { onProductPriceResult(it) }
        // The loading streams are observed with empty bodies. The progress bar is shown by
        // payNowOnClick and hidden by the result and error handlers.
        productPriceViewModel.loading.observe(viewLifecycleOwner) { }
        productPriceViewModel.error.observe(viewLifecycleOwner) { onProductPriceError(it) }
        purchaseViewModel.purchaseResult.observe(viewLifecycleOwner) { onPurchaseResult(it) }
        purchaseViewModel.loading.observe(viewLifecycleOwner) { }
        // purchaseState is sent to onPurchaseError, which unlocks the pay button and shows the
        // resource message.
        purchaseViewModel.purchaseState.observe(viewLifecycleOwner) { onPurchaseError(it) }
        reviewViewModel.nationalities.observe(viewLifecycleOwner) { onNationalitiesResult(it) }
        reviewViewModel.loading.observe(viewLifecycleOwner) { }
        reviewViewModel.error.observe(viewLifecycleOwner) { onNationalitiesError(it) }

        // Starts the first nationality load with messages off. The list is only cached, and no
        // dialog or error message appears.
        setMessagesEnabled(false)
    }

    /**
     * Each branch fills the codes used by payNowOnClick, adds the product's cards, and attaches a
     * passenger adapter. It also sets totalPrice, which finishPopulate turns into the price
     * summary. A product with no branch still reaches finishPopulate, with a total of 0.
     */
    private suspend fun populateProduct() {
        var totalPrice = 0L
        val layoutInflater = LayoutInflater.from(context)

        when (product) {
            Product.FLIGHT -> {
                val flightReviews: FlightReviewItems? = navArgs.flightReview
                // One review is a one-way flight: originCode is the offer id and destinationCode
                // is the flight guid. arrivalCode is cleared so that searchId is sent as null.
                if (flightReviews != null && flightReviews.size == 1) {
                    originCode = flightReviews[0]?.offerId!!
                    destinationCode = flightReviews[0]?.flight?.guid!!
                    arrivalCode = null
                    departureCode = flightReviews[0]?.departureDate!!
                    returnCode = flightReviews[0]?.returnDate!!
                    withContext(Dispatchers.Main) {
                        addSingleFlightReview(layoutInflater, flightReviews)
                    }
                    if (flightReviews[0].flight!!.keyIDSet != null) {
                        // the matching key set is looked up but not used for the price
                        flightReviews[0].flight!!.keyIDSet!!.firstOrNull {
                            it?.key == flightReviews[0].flight!!.key
                        }
                    } else {
                        totalPrice = flightReviews[0]?.flight?.amount!!.toLong()
                    }
                    // buildPassengers also stores its list in productPriceViewModel.passengers. So
                    // the adapter is only built while that value is still null, and otherwise the
                    // existing passengerAdapter field is reattached.
                    if (productPriceViewModel.passengers.value == null) {
                        passengerAdapter = PassengerAdapter(buildPassengers(), user, this, trip, product)
                    }
                    view?.findViewById<RecyclerView>(R.id.recyclerView_passenger)!!.adapter =
                        passengerAdapter
                } else if (flightReviews != null && flightReviews.size == 2) {
                    if (!flightReviews[0].flight?.isArrivalGroup!! &&
                        flightReviews[0].flight?.isDeparture!!
                    ) {
                        // For an international departure only originCode is set here.
                        // destinationCode is taken from the matching key set further down.
                        if (trip == Trip.INTERNATIONAL) {
                            originCode = flightReviews[0]?.offerId!!
                        } else {
                            originCode = flightReviews[0]?.offerId!!
                            arrivalCode = flightReviews[0]?.flight?.guid!!
                            destinationCode = flightReviews[1]?.flight?.guid!!
                        }
                    } else {
                        // For any other leg pair the offer id gets an "_Arrival" suffix, so "A1"
                        // becomes "A1_Arrival". The two flight guids become arrivalCode and
                        // destinationCode.
                        originCode = flightReviews[0]?.offerId!! + "_Arrival"
                        arrivalCode = flightReviews[0]?.flight?.guid!!
                        destinationCode = flightReviews[1]?.flight?.guid!!
                    }
                    departureCode = flightReviews[0]?.departureDate!!
                    returnCode = flightReviews[0]?.returnDate!!
                    withContext(Dispatchers.Main) {
                        FlightReviewsAdder(layoutInflater, flightReviews, this@ReviewAndBookFragment).invoke()
                    }
                    // The second leg's key sets are searched for the entry whose key equals the
                    // first leg's key. Its totalFare is the round-trip total, and on international
                    // trips its value replaces destinationCode. The search stops at the first
                    // match.
                    if (flightReviews[1].flight!!.keyIDSet != null) {
                        for (keyIdSet in flightReviews[1].flight!!.keyIDSet!!) {
                            if (keyIdSet?.key == flightReviews[0].flight!!.key) {
                                totalPrice = keyIdSet?.totalFare!!
                                if (trip == Trip.INTERNATIONAL) {
                                    destinationCode = keyIdSet!!.value!!
                                }
                                break
                            }
                        }
                    } else {
                        // Without key sets the two legs are priced separately and added. For
                        // example, 1200000 and 900000 give a total of 2100000.
                        totalPrice = flightReviews[1].flight!!.amount!!.toLong() +
                                flightReviews[0].flight!!.amount!!.toLong()
                    }
                    if (productPriceViewModel.passengers.value == null) {
                        passengerAdapter = PassengerAdapter(buildPassengers(), user, this, trip, product)
                    }
                    view?.findViewById<RecyclerView>(R.id.recyclerView_passenger)!!.adapter =
                        passengerAdapter
                } else if (flightReviews?.size!! > 2) {
                    val flightBinding = DataBindingUtil.inflate<FlightReviewBookBinding>(
                        layoutInflater,
                        R.layout.flight_review_book,
                        null,
                        false
                    )
                    flightBinding.setFlightReview(flightReviews!![0])
                    view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!
                        .addView(flightBinding.root)
                }
            }

            // The hotel branch reads its stay dates from AppState. It also builds the price
            // request that payNowOnClick sends before any purchase.
            Product.HOTEL -> {
                val hotelReview = navArgs.hotelReview
                if (hotelReview != null && hotelReview.hotelId == null) {
                    backOnClick()
                }
                departureCode = AppState.hotelStartDate
                returnCode = AppState.hotelEndDate
                // The room's offerId is passed both as offerId and as selectedId, and flightId is
                // left empty.
                productPriceRequest = createProductPriceRequest(
                    product.name,
                    hotelReview?.searchKey!!,
                    hotelReview?.hotelId!!,
                    hotelReview?.roomItem?.offerId!!,
                    hotelReview?.roomItem?.offerId!!,
                    ""
                )
                withContext(Dispatchers.Main) {
                    addHotelReview(layoutInflater, hotelReview)
                }
                // buildPassengerRooms stores its groups in passengerGroups, so the room adapter is
                // built only while that value is still null.
                if (productPriceViewModel.passengerGroups.value == null) {
                    hotelPassengerAdapter = HotelRoomAdapter(
                        buildPassengerRooms(HotelRoomState.rooms, null),
                        user,
                        this,
                        trip,
                        product
                    )
                }
                view?.findViewById<RecyclerView>(R.id.recyclerView_passenger)!!.adapter =
                    hotelPassengerAdapter
                // The hotel total is the selected room's amount.
                totalPrice = hotelReview!!.roomItem!!.amount!!
            }

            Product.FLIGHT_HOTEL -> {
                val flightHotelReview = navArgs.flightHotelReview
                if (flightHotelReview != null && flightHotelReview.flights == null) {
                    backOnClick()
                }
                // The room code comes from the first flight's guid. The trip dates use the first
                // flight's departure and the second flight's arrival, so at least two flights are
                // needed.
                roomCode = flightHotelReview?.flights?.get(0)?.flight?.guid!!
                departureCode = flightHotelReview?.flights?.get(0)!!.dateDepartureGregory
                returnCode = flightHotelReview?.flights?.get(1)!!.dateArrivalGregory
                // The category is the literal "hotel" rather than product.name. The first flight's
                // guid is sent as flightId.
                productPriceRequest = createProductPriceRequest(
                    "hotel",
                    flightHotelReview?.hotelReview?.searchKey!!,
                    flightHotelReview?.hotelReview!!.hotelId!!,
                    flightHotelReview?.hotelReview?.roomItem?.offerId!!,
                    flightHotelReview?.hotelReview?.roomItem?.offerId!!,
                    roomCode
                )
                // The flight cards are added before the hotel card, so the container shows the
                // flights first and the hotel after them.
                withContext(Dispatchers.Main) {
                    addFlightHotelFlights(layoutInflater, flightHotelReview)
                }
                withContext(Dispatchers.Main) {
                    addFlightHotelHotel(layoutInflater, flightHotelReview)
                }
                // The package total is the first flight's amount plus the room amount added below.
                // For example, 3000000 and 5000000 give 8000000.
                totalPrice = flightHotelReview?.flights!![0].flight?.amount!!.toLong()
                if (productPriceViewModel.passengerGroups.value == null) {
                    hotelPassengerAdapter = HotelRoomAdapter(
                        buildPassengerRooms(HotelRoomState.rooms, null),
                        user,
                        this,
                        trip,
                        product
                    )
                }
                view?.findViewById<RecyclerView>(R.id.recyclerView_passenger)!!.adapter =
                    hotelPassengerAdapter
                totalPrice += flightHotelReview?.hotelReview?.roomItem?.amount!!
            }

            Product.TRAIN -> {
                val trainReview = navArgs.trainReview
                // A train review with no productId leaves productPriceRequest null. productId
                // becomes resultId, and the selected ids are passed separately.
                productPriceRequest = trainReview?.productId?.let { resultId ->
                    createProductPriceRequest(
                        product.name,
                        trainReview?.searchKey!!,
                        resultId,
                        trainReview?.selectedId!!,
                        trainReview?.selectedOfferId!!,
                        ""
                    )
                }
                // One train gets a single inflated card here. Two trains go through
                // addTrainReviewPair. Any other count adds no card.
                if (trainReview?.trains?.size == 1) {
                    val productReviewBinding =
                        DataBindingUtil.inflate<TrainReviewBookBinding>(
                            layoutInflater,
                            R.layout.train_review_book,
                            null,
                            false
                        )
                    productReviewBinding.setSegment(trainReview.trains[0])
                    productReviewBinding.setFormatter(ValueFormatter())
                    productReviewBinding.setLabel(AppState.currency() + " ")
                    view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!
                        .addView(productReviewBinding.root)
                } else if (trainReview?.trains?.size == 2) {
                    withContext(Dispatchers.Main) {
                        addTrainReviewPair(layoutInflater, trainReview)
                    }
                }
                // Unlike the flight branch, the adapter is kept whenever the field is already
                // initialized, whatever the view model holds.
                if (!::passengerAdapter.isInitialized) {
                    passengerAdapter = PassengerAdapter(buildPassengers(), user, this, trip, product)
                }
                view?.findViewById<RecyclerView>(R.id.recyclerView_passenger)!!.adapter =
                    passengerAdapter
                // Only the first train's totalFare is added, even when two trains are shown.
                totalPrice += trainReview?.trains?.get(0)?.totalFare!!.amount
            }

            Product.INSURANCE -> {
                val insuranceReview = navArgs.insuranceReview
                // Insurance sends its end date as resultId and the insurance id as offerId. Its
                // dates and searchId go out empty.
                originCode = insuranceReview?.endDate!!
                destinationCode = insuranceReview?.insurance?.insuranceId!!
                withContext(Dispatchers.Main) {
                    addInsuranceReview(layoutInflater, insuranceReview)
                }
                totalPrice = insuranceReview?.insurance?.price!!
                // Insurance rows come from PassengerRegistry age groups rather than the
                // TravelTypeStore counts.
                if (!::passengerAdapter.isInitialized) {
                    passengerAdapter =
                        PassengerAdapter(buildInsurancePassengers(), user, this, trip, product)
                }
                view?.findViewById<RecyclerView>(R.id.recyclerView_passenger)!!.adapter =
                    passengerAdapter
            }

            Product.PACKAGE -> {
                val packageResult = navArgs.packageReview
                originCode = packageResult?.resultUniqueId!!
                departureCode = packageResult?.fromDate!!
                returnCode = packageResult?.toDate!!
                // The buffer is shared across all hotels. For each selected room under key 1 it
                // appends "roomNumber,id roomInfo |". For example, rooms 2/15 "Double" and 3/16
                // "Single" give "2,15 Double |3,16 Single |". After the loop, destinationCode
                // holds that full string.
                val buffer = StringBuffer("")
                for (hotel in packageResult!!.hotelRoomPackageList!!) {
                    val rooms = hotel?.roomsList?.get(1)!!
                    for (room in rooms) {
                        if (room.isSelected) {
                            destinationCode =
                                "${room.roomNumber},${room.id} ${room.roomInfo} |"
                            buffer.append(destinationCode)
                        }
                    }
                    destinationCode = buffer.toString()
                    Log.e(logTag, "populateProduct: $destinationCode")
                }
                // arrivalCode takes the first flight segment's number, or null when the package
                // has no segments.
                arrivalCode = packageResult.flightDetailSegments?.get(0)?.flightNumber
                withContext(Dispatchers.Main) {
                    addPackageReview(layoutInflater, packageResult)
                }
                withContext(Dispatchers.Main) {
                    addPackageHotelReview(layoutInflater, packageResult)
                }
                // The package form keeps its rooms in BookingState; the per-room adapter reads
                // HotelRoomState, as the flight+hotel details screen fills it.
                HotelRoomState.rooms = BookingState.hotelRooms
                if (productPriceViewModel.passengerGroups.value == null) {
                    // The room ids come from the first hotel's room lists, which
                    // buildPassengerRooms matches against each room's adult and child counts.
                    hotelPassengerAdapter = HotelRoomAdapter(
                        buildPassengerRooms(
                            HotelRoomState.rooms,
                            packageResult.hotelRoomPackageList!![0].roomsList
                        ),
                        user,
                        this,
                        trip,
                        product
                    )
                }
                view?.findViewById<RecyclerView>(R.id.recyclerView_passenger)!!.adapter =
                    hotelPassengerAdapter
                // The package total adds every room listed under key 1 of the first hotel,
                // converting each price text with ValueFormatter.parseDigits.
                var packagePrice = 0L
                for (room in packageResult?.hotelRoomPackageList?.get(0)?.roomsList?.get(1)!!) {
                    packagePrice += ValueFormatter().parseDigits(room?.price)!!
                }
                totalPrice = packagePrice
            }

            else -> {}
        }

        finishPopulate(totalPrice)
    }

    /**
     * Builds the passenger part of the price line and then updates the summary on the main thread.
     * For example, 2 adults and 1 child give " ( 2 adult - 1 child ) ", using the localized
     * labels.
     */
    private suspend fun finishPopulate(totalPrice: Long) {
        val passengerDescription = StringBuilder()
        passengerDescription.append(" ( ")
        // Insurance shows a single total count from PassengerRegistry with the "passenger" label.
        if (Product.INSURANCE == product) {
            passengerDescription.append(PassengerRegistry.passengerCount)
            passengerDescription.append(" ").append(context?.resources?.getString(R.string.passenger))
        } else if (Product.PACKAGE == product) {
            // The package room screen commits its adult/child totals to infants/rooms (PackageRoomFragment.submitOnClick)
            if (BookingState.infants > 0) {
                passengerDescription.append(BookingState.infants)
                passengerDescription.append(" ").append(context?.resources?.getString(R.string.adult))
            }
            // The " - " separator is added even when no adult part came before it. With 0 adults
            // and 2 children the text reads " (  - 2 child ) ".
            if (BookingState.rooms > 0) {
                passengerDescription.append(" - ").append(BookingState.rooms).append(" ")
                    .append(context?.resources?.getString(R.string.child))
            }
        } else {
            // Counts of zero are left out, so with only adults the text is " ( 1 adult ) ".
            if (TravelTypeStore.adultCount > 0) {
                passengerDescription.append(TravelTypeStore.adultCount)
                passengerDescription.append(" ").append(context?.resources?.getString(R.string.adult))
            }
            if (TravelTypeStore.childCount > 0) {
                passengerDescription.append(" - ").append(TravelTypeStore.childCount).append(" ")
                    .append(context?.resources?.getString(R.string.child))
            }
            if (TravelTypeStore.infantCount > 0) {
                passengerDescription.append(" - ").append(TravelTypeStore.infantCount).append(
                    " "
                ).append(context?.resources?.getString(R.string.infant))
            }
        }
        passengerDescription.append(" ) ")
        withContext(Dispatchers.Main) {
            priceSummaryUpdate(passengerDescription, totalPrice)
        }
    }

    private fun priceSummaryUpdate(
        passengerDescription: StringBuilder,
        totalPrice: Long
    ) {
        // The passenger counts and the total formatted with the branch currency.
        PriceSummaryUpdater(this, passengerDescription, totalPrice).invoke()
    }

    /**
     * Inflating with a null parent and attachToRoot false lets addView apply the container's own
     * layout params.
     */
    private fun addSingleFlightReview(
        layoutInflater: LayoutInflater,
        flightReviews: FlightReviewItems
    ) {
        val flightBinding = DataBindingUtil.inflate<FlightReviewBookBinding>(
            layoutInflater,
            R.layout.flight_review_book,
            null,
            false
        )
        flightBinding.setFlightReview(flightReviews[0])
        view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!
            .addView(flightBinding.root)
    }

    private fun addFlightReviewsPair(
        layoutInflater: LayoutInflater,
        flightReviews: FlightReviewItems
    ) {
        for (flightReview in flightReviews) {
            val flightBinding = DataBindingUtil.inflate<FlightReviewBookBinding>(
                layoutInflater,
                R.layout.flight_review_book,
                null,
                false
            )
            flightBinding.setFlightReview(flightReview)
            view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!
                .addView(flightBinding.root)
        }
    }

    /**
     * The card binds the whole HotelReview object, which may be null.
     */
    private fun addHotelReview(
        layoutInflater: LayoutInflater,
        hotelReview: HotelReview?
    ) {
        val hotelBinding = DataBindingUtil.inflate<HotelReviewBookBinding>(
            layoutInflater,
            R.layout.hotel_review_book,
            null,
            false
        )
        hotelBinding.setReview(hotelReview)
        view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!
            .addView(hotelBinding.root)
    }

    /**
     * Adds one flight card per flight, in list order. Nothing is added when flights is null.
     */
    private fun addFlightHotelFlights(
        layoutInflater: LayoutInflater,
        flightHotelReview: FlightHotelReview?
    ) {
        flightHotelReview?.flights?.forEach { flightReview ->
            val flightBinding = DataBindingUtil.inflate<FlightReviewBookBinding>(
                layoutInflater,
                R.layout.flight_review_book,
                null,
                false
            )
            flightBinding.setFlightReview(flightReview)
            view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!
                .addView(flightBinding.root)
        }
    }

    private fun addFlightHotelHotel(
        layoutInflater: LayoutInflater,
        flightHotelReview: FlightHotelReview?
    ) {
        val hotelBinding = DataBindingUtil.inflate<HotelReviewBookBinding>(
            layoutInflater,
            R.layout.hotel_review_book,
            null,
            false
        )
        hotelBinding.setReview(flightHotelReview?.hotelReview)
        view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!
            .addView(hotelBinding.root)
    }

    /**
     * Each segment's card receives a ValueFormatter and the current currency followed by a space,
     * the same way as the single-train card in populateProduct.
     */
    private fun addTrainReviewPair(
        layoutInflater: LayoutInflater,
        trainReview: TrainReview
    ) {
        for (trainSegment in trainReview.trains) {
            val trainBinding = DataBindingUtil.inflate<TrainReviewBookBinding>(
                layoutInflater,
                R.layout.train_review_book,
                null,
                false
            )
            trainBinding.setSegment(trainSegment)
            trainBinding.setFormatter(ValueFormatter())
            trainBinding.setLabel(AppState.currency() + " ")
            view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!
                .addView(trainBinding.root)
        }
    }

    private fun addInsuranceReview(
        layoutInflater: LayoutInflater,
        insuranceReview: InsuranceReview?
    ) {
        val insuranceBinding = DataBindingUtil.inflate<InsuranceReviewBinding>(
            layoutInflater,
            R.layout.insurance_review_book,
            null,
            false
        )
        insuranceBinding.setItemReviewInsurance(insuranceReview)
        view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!
            .addView(insuranceBinding.root)
    }

    private fun addPackageReview(
        layoutInflater: LayoutInflater,
        packageReview: PackageResultItem?
    ) {
        val packageBinding = DataBindingUtil.inflate<PackageReviewBookBinding>(
            layoutInflater,
            R.layout.package_review_book,
            null,
            false
        )
        packageBinding.setPackage(packageReview)
        view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!
            .addView(packageBinding.root)
    }

    /**
     * Only the first hotel of the package is shown on this card.
     */
    private fun addPackageHotelReview(
        layoutInflater: LayoutInflater,
        packageReview: PackageResultItem?
    ) {
        val hotelBinding = DataBindingUtil.inflate<PackageHotelReviewBookBinding>(
            layoutInflater,
            R.layout.package_hotel_review_book,
            null,
            false
        )
        hotelBinding.setHotel(packageReview?.hotelRoomPackageList?.get(0))
        view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!
            .addView(hotelBinding.root)
    }

    @OnClick
    fun backOnClick() {
        // Writes cleanOrder=true into the saved state of the current back stack entry, then pops.
        // The same method handles the hardware back key and the hotel or flight+hotel branches
        // that lack required data.
        val navController = findNavController()
        val backStackEntry = navController.currentBackStackEntry
        backStackEntry?.savedStateHandle?.set("cleanOrder", true)
        navController.popBackStack()
    }

    @OnClick
    fun payNowOnClick() {
        // The customer is checked before the passengers, and the first failure shows its own toast
        // and stops.
        val customer = buildCustomer()
        if (customer == null) {
            showToast(ToastType.Error, getString(R.string.fill_custom_parameter))
            return
        }
        val passengers = getPassengerModels(TripStore)
        if (passengers == null) {
            showToast(ToastType.Error, getString(R.string.fill_passenger_parameter))
            return
        }
        // A visible progress bar means a request is already running, so a second tap does nothing
        // until a result or error handler hides it again.
        if (binding.progressBar.visibility == View.GONE) {
            when (product) {
                // Flight, insurance and package build the purchase directly from the codes stored
                // during population.
                Product.FLIGHT -> {
                    purchase = generateRequestPurchase(
                        "",
                        originCode,
                        arrivalCode,
                        destinationCode,
                        departureCode,
                        returnCode,
                        ""
                    )
                    purchaseViewModel.requestPurchase(purchase!!)
                }
                Product.INSURANCE -> {
                    purchase = generateRequestPurchase(
                        "",
                        originCode,
                        "",
                        destinationCode,
                        "",
                        "",
                        ""
                    )
                    purchaseViewModel.requestPurchase(purchase!!)
                }
                Product.PACKAGE -> {
                    purchase = generateRequestPurchase(
                        "",
                        originCode,
                        arrivalCode,
                        destinationCode,
                        departureCode,
                        returnCode,
                        ""
                    )
                    purchaseViewModel.requestPurchase(purchase!!)
                }
                else -> {
                    // Every other product first requests a price check. If productPriceRequest is
                    // still null, as for a train without a productId, the !! throws here.
                    productPriceViewModel.requestProductPrice(productPriceRequest!!)
                }
            }
            // The screen is locked before the response arrives. Every result and error handler
            // resets both the progress bar and the pay button's clickability.
            binding.progressBar.visibility = View.VISIBLE
            binding.payNowView.isClickable = false
        }
    }

    /**
     * Returns null as soon as a required field is empty or the phone number fails
     * user.validatePhone. No partial customer is ever returned.
     */
    private fun buildCustomer(): Customer? {
        val customer = Customer()
        val firstName = binding.contactInfo.firstNameInput.text.toString()
        if (firstName.isEmpty()) return null
        customer.firstName = firstName

        val lastName = binding.contactInfo.lastNameInput.text.toString()
        if (lastName.isEmpty()) return null
        customer.lastName = lastName

        val mobileText = binding.contactInfo.phoneInput.text
        if (!user.validatePhone(mobileText)) return null

        // Only digits are kept from the country code text, so "(+44)" becomes "44" and the mobile
        // number becomes "+44" followed by the digits entered, Persian digits as ASCII.
        val mobilePrefix = binding.contactInfo.errorText.text.toString()
            .filter { it.isDigit() }
        val mobile = binding.contactInfo.phoneInput.text.toString()
        if (mobile.isEmpty()) return null
        customer.mobile = "+$mobilePrefix${UserInputValidator.toEnglishDigits(mobile)}"

        val countryCodeDigits = binding.contactInfo.errorText.text
            .filter { it.isDigit() }
        // countryCode repeats the same digits with a plus sign, for example "+44".
        customer.countryCode = "+$countryCodeDigits"

        val email = binding.contactInfo.emailInput.text.toString()
        if (email.isEmpty()) return null
        customer.email = email

        return customer
    }

    /**
     * fallbackOfferId is used only when offerId is null or empty. On the price-check path this
     * means the server's selectedId replaces an empty request selectedId.
     */
    private fun generateRequestPurchase(
        productKey: String,
        resultId: String,
        searchId: String?,
        offerId: String?,
        startDate: String,
        endDate: String,
        relatedId: String,
        fallbackOfferId: String? = ""
    ): Purchase {
        val purchase = Purchase()
        purchase.checkOutData = CheckOutData()
        purchase.checkOutData?.product = product.name
        purchase.checkOutData?.resultId = resultId
        if (!offerId.isNullOrEmpty()) {
            purchase.checkOutData?.offerId = offerId
        } else {
            purchase.checkOutData?.offerId = fallbackOfferId
        }
        purchase.checkOutData?.productKey = productKey
        purchase.checkOutData?.searchId = searchId
        purchase.checkOutData?.relatedId = relatedId
        purchase.fromDate = startDate
        purchase.toDate = endDate
        purchase.isDomestic = TripStore.trip == Trip.DOMESTIC
        // The customer and passengers are read from the forms again here. So a field cleared after
        // the checks in payNowOnClick reaches the request as null.
        purchase.customer = buildCustomer()
        purchase.passengers = getPassengerModels(TripStore)
        purchase.discount = "0"
        // FLIGHT_HOTEL is sent as product type "flight", while checkOutData.product keeps the enum
        // name.
        purchase.productType = if (product == Product.FLIGHT_HOTEL) {
            "flight"
        } else {
            product.name
        }
        purchase.timeout = "30000"
        hideKeyboard()
        Log.e(logTag, "generateRequestPurchase: $purchase")
        return purchase
    }

    /**
     * Copies the arguments into a RequestProductPrice unchanged. Hotel callers pass the room offer
     * id both as offerId and as selectedOfferId.
     */
    private fun createProductPriceRequest(
        productType: String,
        searchId: String,
        resultId: String,
        offerId: String,
        selectedOfferId: String,
        flightId: String
    ): RequestProductPrice {
        val requestProductPrice = RequestProductPrice()
        requestProductPrice.category = productType
        requestProductPrice.searchKey = searchId
        requestProductPrice.productId = resultId
        requestProductPrice.offerId = offerId
        requestProductPrice.selectedId = selectedOfferId
        requestProductPrice.flightId = flightId
        return requestProductPrice
    }

    /**
     * The room adapter takes precedence whenever it is initialized. A missing first name, last
     * name or birthday, or a failed validatePassenger, makes the whole result null. An empty list
     * is also turned into null, so payNowOnClick treats it as incomplete.
     */
    private fun getPassengerModels(trip: TripStore): List<Passenger>? {
        val passengers = ArrayList<Passenger>()
        if (::hotelPassengerAdapter.isInitialized) {
            val hotelPassengers = hotelPassengerAdapter.getAllPassengers()
            for (hotelPassenger in hotelPassengers) {
                Log.d(logTag, "getPassengerModel() called with: HotelRoomPassenger = $hotelPassenger")
                val passenger = Passenger()
                passenger.firstNameEn = hotelPassenger.firstName ?: return null
                passenger.lastNameEn = hotelPassenger.lastName ?: return null
                passenger.gender = hotelPassenger.gender
                passenger.birthDate = hotelPassenger.birthday ?: return null
                if (validatePassenger(trip, passenger, hotelPassenger) == -1) {
                    return null
                }
                passenger.roomId = hotelPassenger.packRowRoomTypeID
                passenger.roomNumber = hotelPassenger.roomNo
                passenger.ageRange = hotelPassenger.ageRange.toString()
                Log.i(logTag, "getPassengerModelHotelRoomPassenger: $passenger")
                passengers.add(passenger)
            }
        } else if (::passengerAdapter.isInitialized) {
            val genericPassengers = passengerAdapter.getPassengers()!!
            for (genericPassenger in genericPassengers) {
                val passenger = Passenger()
                // Train passengers are stored in the Fa name fields; every other product uses the
                // En fields.
                if (Product.TRAIN == product) {
                    passenger.firstNameFa = genericPassenger.firstName ?: return null
                    passenger.lastNameFa = genericPassenger.lastName ?: return null
                } else {
                    passenger.firstNameEn = genericPassenger.firstName ?: return null
                    passenger.lastNameEn = genericPassenger.lastName ?: return null
                }
                passenger.gender = genericPassenger.gender
                Log.w(logTag, "getPassengerModel: ${genericPassenger.birthday}")
                passenger.birthDate = genericPassenger.birthday ?: return null
                // insuranceInfo joins birthday and age label with a comma. For example, a
                // passenger in AGE_13_65 gives "birthday,13_65 label", using the localized string.
                if (Product.INSURANCE == product && genericPassenger.ageRange is AgeRangInsurance) {
                    val ageRange = genericPassenger.ageRange as AgeRangInsurance
                    val ageLabel = when (ageRange) {
                        AgeRangInsurance.AGE_1_12 -> getString(R.string._1_12)
                        AgeRangInsurance.AGE_13_65 -> getString(R.string._13_65)
                        AgeRangInsurance.AGE_66_70 -> getString(R.string._66_70)
                        AgeRangInsurance.AGE_71_75 -> getString(R.string._71_75)
                        AgeRangInsurance.AGE_76_80 -> getString(R.string._76_80)
                    }
                    passenger.insuranceInfo =
                        (genericPassenger.birthday ?: return null) + "," + ageLabel
                }
                if (validatePassenger(trip, passenger, genericPassenger) == -1) {
                    return null
                }
                passengers.add(passenger)
            }
        }
        return if (passengers.isEmpty()) null else passengers
    }

    /**
     * Validates passenger data based on trip requirements.
     *
     * @param trip the trip store containing trip information.
     * @param extractedPassenger the passenger object to be validated.
     * @param passengerEntry the passenger entry containing input data.
     * @return -1 if validation fails, otherwise 1 for successful validation.
     */
    private fun validatePassenger(
        trip: TripStore, extractedPassenger: Passenger,
        passengerEntry: PassengerItem
    ): Int {
        // The nationality is copied first. A missing nationality fails the passenger before the
        // document checks run.
        extractedPassenger.nationality =
            passengerEntry.nationality
                ?: return -1

        // Checks TripStore.trip directly. The nationality comparison ignores case, and the
        // reference value is the localized R.string.iran_nationality.
        if (TripStore.trip == Trip.INTERNATIONAL) {
            if (passengerEntry.nationality.equals(
                    activity?.getString(R.string.iran_nationality),
                    true
                )
            ) {
                extractedPassenger.nationalCode =
                    passengerEntry.nationalCode
                        ?: return -1
                extractedPassenger.passportNumber =
                    passengerEntry.passportNumber
                        ?: return -1
                // Enum constants are singletons, so !== behaves like !=. Insurance passengers
                // never need a passport expiry date.
                if (product !== Product.INSURANCE) {
                    extractedPassenger.passportExpireDate =
                        passengerEntry.passportExpiration
                            ?: return -1
                }
            } else {
                extractedPassenger.passportNumber =
                    passengerEntry.passportNumber
                        ?: return -1
                if (product !== Product.INSURANCE) {
                    extractedPassenger.passportExpireDate =
                        passengerEntry.passportExpiration
                            ?: return -1
                }
            }
        } else {
            // On domestic trips a matching nationality needs only the national code. Any other
            // nationality needs a passport expiry date and passport number.
            if (passengerEntry.nationality.equals(
                    activity?.getString(R.string.iran_nationality),
                    true
                )
            ) {
                extractedPassenger.nationalCode =
                    passengerEntry.nationalCode
                        ?: return -1
            } else {
                extractedPassenger.passportExpireDate =
                    passengerEntry.passportExpiration
                        ?: return -1
                extractedPassenger.passportNumber =
                    passengerEntry.passportNumber
                        ?: return -1
            }
        }
        return 1
    }

    /**
     * Only non-empty lists replace the cache. The dialog opens only when messages are enabled, and
     * it uses the adapter field.
     */
    private fun onNationalitiesResult(response: BaseResponse<ArrayList<Nationality>>?) {
        if (response?.data != null) {
            if (!response.data.isNullOrEmpty()) {
                nationalities = response.data
                if (messagesEnabled) {
                    showNationalityDialog(adapter, response.data!!)
                }
            }
        }
    }

    private fun onNationalitiesError(resource: ApiResource<*>?) {
        if (messagesEnabled) {
            showMessageDialog(getString(R.string.please_try_again))
        }
    }

    /**
     * Unlocks the screen before looking at the response, so a null response only unlocks.
     * resultCode 1 means success, -1 and 2 show messages, and any other code shows nothing.
     */
    private fun onPurchaseResult(response: BaseResponse<PurchaseResult>?) {
        binding.progressBar.visibility = View.GONE
        binding.payNowView.isClickable = true
        if (response != null) {
            if (response.data?.resultCode == 1 && response.data != null) {
                // bookingCode is parsed with toInt, so a non-numeric code throws
                // NumberFormatException.
                bookingCode = response.data?.bookingCode!!.toInt()
                val redirectUrl = response.data?.bookResult?.tBookingResultNextStepRedirect?.url
                // The pre-factor is stored and the payment address is opened only when a redirect
                // exists and the booking code is positive. The address is the native prefix
                // followed by the redirect path.
                if (redirectUrl != null && bookingCode > 0) {
                    appViewModel.repository.setPreFactor(bookingCode.toString())
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.data = Uri.parse(
                        paymentUrlFromJNI() + response.data?.bookResult?.tBookingResultNextStepRedirect?.url
                    )
                    startActivity(intent)
                }
                // A non-positive booking code shows the retry message, even when a redirect
                // address was present.
                if (bookingCode <= 0) {
                    showMessageDialog(getString(R.string.please_try_again))
                    return
                }
            } else {
                // For resultCode -1, an empty server message is replaced with the
                // timeout-for-buying text, and a non-empty one is shown as it is.
                if (response.data?.resultCode == -1 && response.data?.resultMessage != null) {
                    if (response.data?.resultMessage!!.isEmpty()) {
                        showMessageDialog(getString(R.string.please_try_again_your_timeout_for_buying_ticket))
                        return
                    }
                    showMessageDialog(response.data?.resultMessage!!)
                    return
                }
                // For resultCode 2, the booking result message is chosen by the stored language:
                // "fa" shows the Persian text and anything else the English text.
                if (response.data?.resultCode == 2 && response.data?.resultMessage != null) {
                    if (appViewModel.repository.getLanguage() == "fa") {
                        showMessageDialog(response.data?.bookResult?.bookingResultMsgFa!!)
                        return
                    }
                    showMessageDialog(response.data?.bookResult?.bookingResultMsgEn!!)
                }
            }
        }
    }

    private fun onPurchaseError(resource: ApiResource<*>) {
        binding.progressBar.visibility = View.GONE
        binding.payNowView.isClickable = true
        showMessageDialog(resource.message.toString())
    }

    private fun onProductPriceResult(response: BaseResponse<ResultProductPrice>?) {
        Log.i(logTag, "attachmentViewModelProductPrice: $response")
        if (response?.data != null) {
            // A purchase is requested only when the server reports the price as unchanged. When it
            // has changed, the screen is unlocked and the server's message is shown.
            if (!response.data?.priceChanged!!) {
                // The purchase mixes both sides. The response gives the productKey and the
                // resultId, the request gives the searchId and the offerId, and roomCode becomes
                // the relatedId.
                purchase = generateRequestPurchase(
                    response.data?.searchKey!!,
                    response.data?.resultOfferId!!,
                    productPriceRequest?.searchKey!!,
                    productPriceRequest?.selectedId!!,
                    departureCode,
                    returnCode,
                    roomCode,
                    response.data?.selectedId
                )
                purchaseViewModel.requestPurchase(purchase!!)
            } else {
                // A changed price unlocks the screen and shows the server's message with the new
                // price; paying again confirms it.
                binding.progressBar.visibility = View.GONE
                binding.payNowView.isClickable = true
                showMessageDialog(response.data?.message.toString())
            }
        }
    }

    private fun onProductPriceError(resource: ApiResource<*>) {
        binding.progressBar.visibility = View.GONE
        binding.payNowView.isClickable = true
        showMessageDialog(resource.message.toString())
    }

    /**
     * Nothing is shown while the fragment is detached from an activity, which avoids
     * requireActivity throwing.
     */
    private fun showMessageDialog(message: String) {
        val messageDialog = ReviewMessageDialog()
        if (activity != null) {
            messageDialog.show(requireActivity(), "p", message, "Okay")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. A null data intent in any handled branch
        // throws on its !!.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    // Pops back only when backToPage is present and true.
                    val hasBackToPage = data?.hasExtra("backToPage")!!
                    if (hasBackToPage && (data?.getBooleanExtra("backToPage", false) == true)) {
                        findNavController().popBackStack()
                    }
                }

                1001 -> {
                    if (data?.hasExtra("PassengerItem")!!) {
                        val passengerItem = data.extras?.getSerializable("PassengerItem") as PassengerItem
                        val key = data.getStringExtra("passangereType")
                        // The passenger type key sets the age range. "infant", "adult" and
                        // "children" map to passenger ranges, the five age keys map to insurance
                        // ranges, and an unknown or null key falls back to ADULT.
                        val ageRange: AgeRange = when (key) {
                            "infant" -> AgeRangPassenger.INFANT
                            "1_12" -> AgeRangInsurance.AGE_1_12
                            "13_65" -> AgeRangInsurance.AGE_13_65
                            "66_70" -> AgeRangInsurance.AGE_66_70
                            "71_75" -> AgeRangInsurance.AGE_71_75
                            "76_80" -> AgeRangInsurance.AGE_76_80
                            "adult" -> AgeRangPassenger.ADULT
                            "children" -> AgeRangPassenger.CHILDREN
                            else -> AgeRangPassenger.ADULT
                        }
                        passengerItem.ageRange = ageRange
                        // The returned nationality is matched against the cached list. The pair's
                        // first value becomes the nationality and its second the code. A null
                        // nationality leaves both null.
                        val accolateNationality = passengerItem.nationality?.let {
                            NationalityMatcher(requireContext()).find(nationalities, it)
                        }
                        passengerItem.nationality = accolateNationality?.first
                        passengerItem.nationalityCode = accolateNationality?.second
                        // Flat-list products update by passenger position. Room-based products
                        // also pass the room position. Both positions default to -1 when the extra
                        // is missing.
                        when (product) {
                            Product.FLIGHT, Product.TRAIN, Product.INSURANCE -> {
                                passengerAdapter.updatePassenger(
                                    data.getIntExtra("passengerPosition", -1),
                                    passengerItem
                                )
                            }

                            Product.HOTEL, Product.FLIGHT_HOTEL, Product.PACKAGE -> {
                                hotelPassengerAdapter.updatePassenger(
                                    data.getIntExtra("passengerRoomPosition", -1),
                                    data.getIntExtra("passengerPosition", -1),
                                    passengerItem
                                )
                            }

                            else -> {}
                        }
                        return
                    }
                }

                // The positions and type are forwarded to OcrGoogleActivity with request code
                // 1001, so its result comes back through the 1001 branch above.
                1002 -> {
                    if (data?.hasExtra("passengerPosition")!!) {
                        val intent = Intent(context, OcrGoogleActivity::class.java)
                        intent.putExtra(
                            "passengerPosition",
                            data?.getIntExtra("passengerPosition", -1)!!
                        )
                        intent.putExtra(
                            "passengerRoomPosition",
                            data?.getIntExtra("passengerRoomPosition", -1)!!
                        )
                        intent.putExtra("passangereType", data?.getStringExtra("passangereType"))
                        startActivityForResult(intent, 1001)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the purchase result keeps an observer on a later view from receiving the
        // previous response again. A null value only resets the progress bar and the pay button.
        purchaseViewModel.purchaseResult.postValue(null)
        super.onDestroyView()
    }

    /**
     * The country list is parsed from the asset named by R.string.file_country_code and sorted by
     * name. An IOException just skips the dialog, but a null stream throws NullPointerException on
     * the !!.
     */
    private fun showCountryCodeDialog() {
        var countries: List<Country>? = null
        try {
            val parser = CountryXmlParser()
            val stream: InputStream? =
                activity?.assets?.open(getString(R.string.file_country_code))
            countries = parser.parse(stream!!)
            countries = countries.sortedBy { it.name }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (countries != null) {
            CountryCodeDialog(this, requireContext()).show(ArrayList(countries))
        }
    }

    /**
     * Segments 0 and 1 become the departure and return reviews. A list with fewer than two
     * segments throws.
     */
    internal fun buildFlightReviewPair(
        segments: List<Segment>?,
        offerId: String,
        agencyId: String
    ): Pair<FlightReview, FlightReview> {
        val departureReview = buildFlightReview(segments?.get(0)!!, offerId, agencyId)
        val returnReview = buildFlightReview(segments?.get(1)!!, offerId, agencyId)
        return Pair(departureReview, returnReview)
    }

    /**
     * fromLocation and toLocation are assigned twice, so the final values are the departure and
     * arrival airport names. originTime and destinationTime require non-null segment times.
     */
    private fun buildFlightReview(segment: Segment?, offerId: String, agencyId: String): FlightReview {
        val flightReview = FlightReview()
        flightReview.flight = FlightResultFromToItem()
        flightReview.flight?.guid = segment?.flightNumber
        flightReview.flight?.fromLocation = segment?.airlineCode
        flightReview.flight?.toLocation = segment?.airlineName
        flightReview.flight?.fromLocation = segment?.departureAirportName
        flightReview.flight?.toLocation = segment?.arrivalAirportName
        flightReview.flight?.originTime = segment?.departureTime!!
        flightReview.flight?.destinationTime = segment?.arrivalTime!!
        flightReview.flight?.airlineName = segment?.airlineName
        // The cabin class is compared with the localized economy and business strings. Any other
        // value, including null, becomes FirstClass.
        val flightType = when (segment?.cabinClassName) {
            getString(R.string.economy) -> {
                FlightType.Economy
            }

            getString(R.string.business_class) -> {
                FlightType.BusinessClass
            }

            else -> {
                FlightType.FirstClass
            }
        }
        flightReview.flightType = flightType
        flightReview.offerId = offerId
        flightReview.agencyId = agencyId
        return flightReview
    }

    /**
     * Each room becomes a group of its adults followed by its children, all tagged with the room
     * index. For example, a room with 2 adults and 1 child gives ADULT, ADULT, CHILDREN. Room ids
     * stay 0 when no list is given or nothing matches.
     */
    private fun buildPassengerRooms(
        rooms: ArrayList<HotelRoomItem>,
        serviceList: Map<Int?, List<RoomResultItem>>?
    ): ArrayList<ArrayList<PassengerItem>> {
        val passengers = ArrayList<ArrayList<PassengerItem>>()
        val roomCount = rooms.size
        for (i in 0 until roomCount) {
            Log.w(logTag, "initialPassengerData: $i")

            val passengerList = ArrayList<PassengerItem>()
            val adultCount = rooms[i].adultNumber
            val childCount = rooms[i].childNumber
            var roomId = 0
            var roomNumber = 0

            if (!serviceList.isNullOrEmpty()) {
                // A candidate must be selected, have the same adult and child counts, and not yet
                // be claimed. Each match is flagged isSelectedInRequestBooking, so later rooms
                // skip it.
                for (roomResult in serviceList?.get(1)!!) {
                    Log.i(logTag, "initialPassengerData: $roomResult")
                    if (roomResult.isSelected &&
                        roomResult.adultNumber == adultCount &&
                        roomResult.childNumber == childCount &&
                        !roomResult.isSelectedInRequestBooking
                    ) {
                        roomId = roomResult.id
                        roomNumber = roomResult.roomNumber
                        roomResult.isSelectedInRequestBooking = true
                    }
                }
            }

            // A count of 0 gives the empty range 1..0, so no rows are added.
            for (a in 1..adultCount) {
                val newAdult = PassengerItem()
                newAdult.ageRange = AgeRangPassenger.ADULT
                newAdult.packRowRoomTypeID = roomId
                newAdult.roomNo = roomNumber
                newAdult.positionInHotel = i
                passengerList.add(newAdult)
            }

            for (c in 1..childCount) {
                val newChild = PassengerItem()
                newChild.ageRange = AgeRangPassenger.CHILDREN
                newChild.packRowRoomTypeID = roomId
                newChild.roomNo = roomNumber
                newChild.positionInHotel = i
                passengerList.add(newChild)
            }

            passengers.add(passengerList)
        }

        // Storing the groups in the view model is what the passengerGroups null checks in
        // populateProduct test.
        productPriceViewModel.passengerGroups.value = passengers
        return passengers
    }

    /**
     * Rows are ordered adults, children, infants. Counts of 2, 1 and 1 give ADULT, ADULT,
     * CHILDREN, INFANT. The list is also stored in productPriceViewModel.passengers.
     */
    private fun buildPassengers(): ArrayList<PassengerItem> {
        val passengers = ArrayList<PassengerItem>()
        val adultCount = TravelTypeStore.adultCount
        val childCount = TravelTypeStore.childCount
        val infantCount = TravelTypeStore.infantCount

        for (a in 1..adultCount) {
            val newAdult = PassengerItem()
            newAdult.ageRange = AgeRangPassenger.ADULT
            passengers.add(newAdult)
        }

        for (c in 1..childCount) {
            val newChild = PassengerItem()
            newChild.ageRange = AgeRangPassenger.CHILDREN
            passengers.add(newChild)
        }

        for (i in 1..infantCount) {
            val newInfant = PassengerItem()
            newInfant.ageRange = AgeRangPassenger.INFANT
            passengers.add(newInfant)
        }

        productPriceViewModel.passengers.value = passengers
        return passengers
    }

    /**
     * Registry groups with a count of zero are skipped. The age text must equal one of the five
     * localized labels, and any other group adds no rows. Unlike buildPassengers, nothing is
     * stored in the view model.
     */
    private fun buildInsurancePassengers(): ArrayList<PassengerItem> {
        val passengers = ArrayList<PassengerItem>()
        for (item in PassengerRegistry.passengers) {
            if (item.numberPassenger != 0) {
                val ageRangePassengers = when (item.ageRangeText) {
                    getString(R.string._1_12) -> buildAgeRangePassengers(item, AgeRangInsurance.AGE_1_12)
                    getString(R.string._13_65) -> buildAgeRangePassengers(item, AgeRangInsurance.AGE_13_65)
                    getString(R.string._66_70) -> buildAgeRangePassengers(item, AgeRangInsurance.AGE_66_70)
                    getString(R.string._71_75) -> buildAgeRangePassengers(item, AgeRangInsurance.AGE_71_75)
                    getString(R.string._76_80) -> buildAgeRangePassengers(item, AgeRangInsurance.AGE_76_80)
                    else -> null
                }
                if (ageRangePassengers != null) {
                    passengers.addAll(ageRangePassengers)
                }
            }
        }
        return passengers
    }

    /**
     * Creates numberPassenger blank rows with the given range. A count of 0 or less gives an empty
     * list.
     */
    private fun buildAgeRangePassengers(
        item: InsurancePassengerItem,
        ageRange: AgeRangInsurance
    ): ArrayList<PassengerItem> {
        val passengers = ArrayList<PassengerItem>()
        for (i in 1..item.numberPassenger) {
            val passengerItem = PassengerItem()
            passengerItem.ageRange = ageRange
            passengers.add(passengerItem)
        }
        return passengers
    }

    companion object Companion_ {
        /**
         * The native library is loaded when the companion is initialized. A failed load is
         * swallowed, so paymentUrlFromJNI then throws UnsatisfiedLinkError when onPurchaseResult
         * calls it.
         */
        init {
            try {
                System.loadLibrary("native-lib")
            } catch (e: UnsatisfiedLinkError) {
            }
        }

        @JvmStatic
        external fun paymentUrlFromJNI(): String

        /**
         * Wraps the digits as "(+98)" from "98". buildCustomer's digit filter turns that back into
         * "98".
         */
        fun formatPhoneNumber(mobile: String): String {
            return "(+$mobile)"
        }
    }
}
