/*
 * Runs the insurance search for the route, duration and passengers chosen earlier and lists the
 * offers found. onViewCreated builds an InsuranceSearchRequest, with passenger birth dates made by
 * buildPassengerAgesParam from PassengerRegistry, sends it through insuranceViewModel and observes
 * three of its LiveData: loading swaps shimmer placeholders with the count text and list, error
 * shows the no-result view, and insurance fills the adapter and the count. Tapping an offer opens
 * a coverage dialog whose buy button packs the offer and the search summary into an
 * InsuranceReview and navigates to the review screen.
 */
package com.solmedor.view.fragment.insurance

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.adapter.ValueCallback
import com.solmedor.adapter.insurance.InsuranceAdapter
import com.solmedor.base.BaseFragment
import com.solmedor.binding.InsuranceCartBinding
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.Trip
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.insurance.Insurance
import com.solmedor.data.model.insurance.InsuranceSearchRequest
import com.solmedor.data.model.insurance.PassengerRegistry
import com.solmedor.data.model.reviewbook.InsuranceReview
import com.solmedor.util.AppState
import com.solmedor.view.dialog.insurance.InsuranceDetailDialog
import com.solmedor.viewmodel.InsuranceSearchViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import org.threeten.bp.LocalDate
import java.util.Locale

class InsuranceResultFragment : BaseFragment() {
    /**
     * Every use goes through ?., so while this is null no search is sent and none of the three
     * observers is registered.
     */
    var insuranceViewModel: InsuranceSearchViewModel? = null
    /**
     * Kept on the fragment, so a view recreated while the fragment instance lives on (as on a
     * back-stack return) reuses these results instead of searching again.
     */
    private var insurances: ArrayList<Insurance>? = null
    private lateinit var adapter: InsuranceAdapter
    /**
     * Taken from resultUniqueId of each non-null result; read later by the buy button.
     */
    private lateinit var searchId: String
    private val tag: String = InsuranceResultFragment::class.java.name
    private lateinit var itemShimmer: ShimmerFrameLayout
    private lateinit var numberShimmer: ShimmerFrameLayout

    @OnClick
    fun iconBackOnClick() {
        findNavController().popBackStack()
    }

    @OnClick
    fun editSearchClick() {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<InsuranceCartBinding>(
            inflater,
            R.layout.fragment_insurance_result,
            container,
            false
        )
        binding.setLabel(appViewModel.repository.getRouteDataTextInsurance())
        // Requires at least one enabled item in AppState.insuranceItems; first throws
        // NoSuchElementException otherwise, unlike the firstOrNull used on the form screen.
        binding.setValue("${AppState.insuranceItems.first { x -> x.enabled }.searchText} - ${PassengerRegistry.passengerCount} ${
            getString(R.string.passenger)}")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same back handling as the form: only ACTION_DOWN of the back key is consumed.
        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            findNavController().popBackStack()
                            return true
                        }
                    }
                }
                return false
            }
        })
        // A new adapter per view; its listener is set again on every insurance emission.
        adapter = InsuranceAdapter()

        requireView().findViewById<RecyclerView>(R.id.recyclerView_insurance_result).layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        requireView().findViewById<RecyclerView>(R.id.recyclerView_insurance_result).adapter =
            adapter


        // The request is built and sent only when no results are stored yet.
        if (insurances == null) {
            val insuranceSearchRequest = InsuranceSearchRequest()
            // The category is sent as the enum constant's name string.
            insuranceSearchRequest.category = Product.INSURANCE.name
            insuranceSearchRequest.trip = appViewModel.repository.getRouteDataValueInsurance()
            // Taken from the first enabled insurance item, with the same precondition as the value
            // text above.
            insuranceSearchRequest.travelDuration = AppState.insuranceItems.first { x -> x.enabled }.passengerCount.toString()
            insuranceSearchRequest.birthDay = buildPassengerAgesParam()
            insuranceSearchRequest.currentCulture = ""
            Log.e(tag, "searchInsurance: $insuranceSearchRequest")

            insuranceViewModel?.searchInsurance(insuranceSearchRequest)
        }

        // true hides the count text and the list and starts both shimmers; false restores them.
        // The visibility checks make a repeated value change nothing more.
        insuranceViewModel?.loading?.observe(viewLifecycleOwner) {
            if (it) {
                if (requireView().findViewById<TextView>(R.id.textView_number_of_insurance).visibility == VISIBLE)
                    requireView().findViewById<TextView>(R.id.textView_number_of_insurance).visibility =
                        GONE
                numberShimmer.visibility = VISIBLE
                numberShimmer.startShimmer()

                if (requireView().findViewById<RecyclerView>(R.id.recyclerView_insurance_result).visibility == VISIBLE)
                    requireView().findViewById<RecyclerView>(R.id.recyclerView_insurance_result).visibility =
                        GONE
                itemShimmer.visibility = VISIBLE
                itemShimmer.startShimmer()
            } else {
                // isShimmerVisible guards the restore, so a false that arrives before any true
                // leaves the views as they are.
                if (numberShimmer.isShimmerVisible) {
                    numberShimmer.stopShimmer()
                    numberShimmer.hideShimmer()
                    numberShimmer.visibility = GONE
                    if (requireView().findViewById<TextView>(R.id.textView_number_of_insurance).visibility == GONE)
                        requireView().findViewById<TextView>(R.id.textView_number_of_insurance).visibility =
                            VISIBLE
                }
                if (itemShimmer.isShimmerVisible) {
                    itemShimmer.stopShimmer()
                    itemShimmer.hideShimmer()
                    itemShimmer.visibility = GONE
                    if (requireView().findViewById<RecyclerView>(R.id.recyclerView_insurance_result).visibility == GONE)
                        requireView().findViewById<RecyclerView>(R.id.recyclerView_insurance_result).visibility =
                            VISIBLE
                }
            }
        }

        // The emitted value is ignored; this only reveals no_result and leaves the shimmers and
        // the list to the loading observer.
        insuranceViewModel?.error?.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.no_result).visibility = VISIBLE
        }

        insuranceViewModel?.insurance?.observe(viewLifecycleOwner) {
            // A null emission skips the update and redraws the list stored from an earlier result.
            if (it != null) {
                searchId = it.resultUniqueId!!
                insurances = it.insurances!!
            }
            adapter.setData(insurances!!)
            // Replaced on each emission, so the click always builds its review from the current
            // searchId.
            adapter.listener = object : ValueCallback<Insurance>() {
                override fun onValue(value: Insurance) {
                    // The dialog lists the tapped offer's coverages; value.coverages must be
                    // non-null.
                    val dialog = InsuranceDetailDialog(context!!)
                    dialog.adapter.items = value.coverages!!
                    dialog.dialog.show()
                    dialog.buyButton.setOnClickListener {
                        dialog.dialog.dismiss()
                        // The review is filled from the search summary: route text as
                        // policyNumber, duration text as startDate, the passenger-count text as
                        // travelerName and searchId as endDate.
                        val review = InsuranceReview()
                        review.insurance = value
                        review.policyNumber = appViewModel.repository.getRouteDataTextInsurance()
                        review.startDate = AppState.insuranceItems.first { x -> x.enabled }.searchText
                        review.travelerName =
                            "${PassengerRegistry.passengerCount} ${
                                getString(R.string.passenger)}"
                        review.endDate = searchId
                        // Global trip state is set to the same value passed as the action's first
                        // argument before navigating.
                        TripStore.trip = Trip.INTERNATIONAL
                        // Besides trip and product, the review (ninth argument) is the only
                        // populated value; the other arguments are empty strings or null.
                        val action = InsuranceResultDirections.actionInsuranceResultToReviewbook(
                            Trip.INTERNATIONAL,
                            Product.INSURANCE,
                            "",
                            null,
                            null,
                            "",
                            null,
                            null,
                            review,
                            null
                        )
                        findNavController().navigate(action)
                    }
                }
            }
            // Example: three offers give "3 " followed by the localized found text; the safe call
            // skips the update if the view has no such TextView.
            view.findViewById<TextView>(R.id.textView_number_of_insurance)?.text =
                "${insurances!!.size} ${getString(R.string.insuracne_found)}"
        }

        // Assigned after the observers are registered, which works because LiveData delivers to a
        // viewLifecycleOwner observer only once that lifecycle is started, after onViewCreated
        // returns.
        numberShimmer = view.findViewById(R.id.shimmerViewInsuranceNumber)
        itemShimmer = view.findViewById(R.id.shimmerView_insurance_item)
        val viewModel = localViewModel
        val origin = appViewModel.repository.getRouteDataValueInsurance()
        val passengerAgesParam = buildPassengerAgesParam()
    }

    // One "yyyy-MM-dd,ageRange" entry per passenger, joined by '|'; the birth year is
    // today's year minus the upper bound of the passenger's age range.
    private fun buildPassengerAgesParam(): String {
        var passengerAgesParam = ""
        // Requires AppState.insuranceType to be set; otherwise items is null and the loop's
        // items!! throws.
        val items = if (AppState.insuranceType == null) null else PassengerRegistry.passengers
        for (c in items!!) {
            // A group with numberPassenger 0 adds nothing, and a group of n adds n identical
            // entries; example: two adults and one child give three entries joined by two '|'.
            if (c.numberPassenger != 0) {
                for (i in 1..c.numberPassenger) {
                    // The separator goes before every entry except the first, so there is no
                    // leading or trailing '|'.
                    if (passengerAgesParam.isNotEmpty())
                        passengerAgesParam += "|"
                    // ageRangeText is compared with the localized string resources it was set
                    // from. A range that matches none of them gets the current
                    // year. Example: for the 13–65 range in year Y, the entry is
                    // "(Y-65)-MM-DD,<ageRange>" with today's month and day. Locale.ENGLISH keeps
                    // the two-digit padded month and day in ASCII digits whatever the device
                    // locale.
                    passengerAgesParam += when (c.ageRangeText) {
                        // Each branch subtracts the upper bound of its range; example: the 1–12
                        // range in year Y gives "(Y-12)-MM-DD,<ageRange>".
                        getString(com.solmedor.R.string._1_12) -> (LocalDate.now().year - 12).toString() + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().monthValue
                        ) + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().dayOfMonth
                        ) + "," + c.ageRange
                        getString(com.solmedor.R.string._13_65) -> (LocalDate.now().year - 65).toString() + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().monthValue
                        ) + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().dayOfMonth
                        ) + "," + c.ageRange
                        getString(com.solmedor.R.string._66_70) -> (LocalDate.now().year - 70).toString() + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().monthValue
                        ) + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().dayOfMonth
                        ) + "," + c.ageRange
                        getString(com.solmedor.R.string._71_75) -> (LocalDate.now().year - 75).toString() + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().monthValue
                        ) + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().dayOfMonth
                        ) + "," + c.ageRange
                        getString(com.solmedor.R.string._76_80) -> (LocalDate.now().year - 80).toString() + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().monthValue
                        ) + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().dayOfMonth
                        ) + "," + c.ageRange
                        getString(com.solmedor.R.string._81_85) -> (LocalDate.now().year - 85).toString() + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().monthValue
                        ) + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().dayOfMonth
                        ) + "," + c.ageRange

                        else -> LocalDate.now().year.toString() + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().monthValue
                        ) + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            LocalDate.now().dayOfMonth
                        ) + "," + c.ageRange
                    }
                }
            }
        }
        // Empty when no group has any passengers.
        return passengerAgesParam
    }

}
