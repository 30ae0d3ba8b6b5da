/*
 * Lets the user edit a HotelFilter on its own screen and hands the result back to the previous
 * navigation entry. onCreateView reads the filter from the "hotelFilter" argument, or starts a new
 * one, and keeps a clone. The click listeners set up in onViewCreated flip flags on that same
 * object and refresh the data binding, while the list dialogs write the first checked name into
 * it. Every exit goes through applyFilterAndNavigateBack, which picks the edited filter, the clone
 * or null, writes it with two flags to the previous entry's savedStateHandle and navigates up.
 */
package com.solmedor.view.fragment.hotel

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.binding.HotelFilterBinding
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.enums.HotelFilterType
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.model.hotel.filter.HotelFilter
import com.solmedor.view.dialog.list.HotelFilterDialog
import kotlinx.android.synthetic.main.fragment_hotel_filter.*

class HotelFilterFragment : BaseFragment() {

    private val tag = HotelFilterFragment::class.java.name

    private lateinit var binding: HotelFilterBinding
    // The object that every listener edits in place; it becomes null only in clearFitersOnClick.
    private var filter: HotelFilter? = null
    // Holds what filter.clone() returned in onCreateView; it is sent back in place of filter when
    // the user leaves without submitting.
    private var originalFilter: HotelFilter? = null

    @OnClick
    fun clearFitersOnClick() {
        // With filter null, applyFilterAndNavigateBack neither counts nor restores, so null is
        // sent under "hotelFilter" and "hotelFilterNoFilter" is true.
        filter = null
        applyFilterAndNavigateBack(applyFilter = false, navigateBack = false)
    }

    @OnClick
    fun toolbarBackClick() {
        applyFilterAndNavigateBack(applyFilter = false, navigateBack = true)
    }

    @OnClick
    fun submitClick() {

        applyFilterAndNavigateBack(applyFilter = true, navigateBack = false)
    }

    // navigateUp() runs for every caller; navigateBack only sets the value stored under
    // "backHotelFilter".
    private fun applyFilterAndNavigateBack(applyFilter: Boolean, navigateBack: Boolean) {

        // Submit path: the edited filter is kept, and its filterCount is recomputed before it is
        // handed back.
        if (filter != null && applyFilter) {

            updateFilterCount()

        } else if (filter != null && !applyFilter) {

            // Back path: the edits made on this screen are dropped by sending originalFilter
            // instead.
            filter = originalFilter
        }

        // All three keys are written before navigateUp() runs, whichever button was pressed.
        findNavController().let {
            it.previousBackStackEntry?.savedStateHandle?.set("hotelFilter", filter)
            it.previousBackStackEntry?.savedStateHandle?.set("backHotelFilter", navigateBack)
            // True only when filter ends up null here, as after clearFitersOnClick.
            it.previousBackStackEntry?.savedStateHandle?.set("hotelFilterNoFilter", filter == null)

            it.navigateUp()
        }
    }

    // Counts filter groups in use, not single checkboxes. Stars, prices and ratings each add at
    // most 1, and bestDeals, bestSeller and each selected name add 1, so the result runs from 0 to
    // 8. For example, twoStar and threeStar with price1 and bestDeals give 1 + 1 + 1 = 3.
    private fun updateFilterCount() {

        // Reset first so that repeated submits don't add to an old count.
        filter?.filterCount = 0


        // The five star flags must be non-null or !! throws NullPointerException; the same holds
        // for the price and rating flags below.
        if ((filter?.oneStar!!
                        || filter?.twoStar!!
                        || filter?.threeStar!!
                        || filter?.forthStar!!
                        || filter?.fifthStar!!)
        ) {

            filter?.filterCount = filter?.filterCount!! + 1

        }

        if ((filter?.price1!!
                        || filter?.price2!!
                        || filter?.price3!!
                        || filter?.price4!!
                        || filter?.price5!!)
        ) {

            filter?.filterCount = filter?.filterCount!! + 1

        }

        if ((filter?.ratePoor!!
                        || filter?.rateFair!!
                        || filter?.rateGood!!
                        || filter?.rateVeryGood!!
                        || filter?.rateExcellent!!)
        ) {

            filter?.filterCount = filter?.filterCount!! + 1

        }


        // Compared with true so that a null flag counts as off.
        if (filter?.bestDeals == true) {
            filter?.filterCount = filter?.filterCount!! + 1
        }

        if (filter?.bestSeller == true) {
            filter?.filterCount = filter?.filterCount!! + 1
        }


        // Set by a dialog's dismiss listener; null when nothing in that list was checked.
        if (filter?.selectedPropertyName != null) {
            filter?.filterCount = filter?.filterCount!! + 1
        }

        if (filter?.selectedChainName != null) {
            filter?.filterCount = filter?.filterCount!! + 1
        }

        if (filter?.selectedLocationName != null) {
            filter?.filterCount = filter?.filterCount!! + 1
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<HotelFilterBinding>(inflater, R.layout.fragment_hotel_filter, container, false)
        // A missing argument yields a fresh HotelFilter, so filter is non-null for the rest of the
        // screen's setup.
        filter = (arguments?.getParcelable<Parcelable>("hotelFilter") as HotelFilter?) ?: HotelFilter()
        // Taken before the binding is attached, so it reflects the filter as it arrived.
        originalFilter = filter?.clone() as HotelFilter?
        binding.filter = filter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records in the shared HomeGraphState which home-graph screen is showing.
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.HotelFilter)


        containerPropertyType.setOnClickListener {
            showFilterDialog(HotelFilterType.ProprtyType)
        }

        containerChains.setOnClickListener {
            showFilterDialog(HotelFilterType.Chain)
        }

        containerLocation.setOnClickListener {
            showFilterDialog(HotelFilterType.Location)
        }

        // The back key on ACTION_DOWN takes the same discard path as the toolbar back button and
        // is consumed; other key events return false and fall through.
        view.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                toolbarBackClick()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }


        // A section with nothing to pick from is hidden together with its divider line; the list
        // itself must be non-null for !!.
        if (filter?.propertyType!!.isEmpty()) {
            containerPropertyType.visibility = View.GONE
            line14.visibility = View.GONE
        }

        if (filter?.chains!!.isEmpty()) {
            containerChains.visibility = View.GONE
            line15.visibility = View.GONE
        }


        if (filter?.locations!!.isEmpty()) {
            containerLocation.visibility = View.GONE
            line16.visibility = View.GONE
        }

        /***Prices*/
        checkbox_price1.setOnClickListener {
            // Each toggle changes the shared filter in place, then reassigns it to the binding and
            // calls notifyChange so every bound expression is re-evaluated. The same pattern
            // repeats for the stars, rates and best flags below.
            filter?.price1 = !filter?.price1!!
            binding.filter = filter
            binding.notifyChange()
        }

        checkbox_price2.setOnClickListener {
            filter?.price2 = !filter?.price2!!
            binding.filter = filter
            binding.notifyChange()
        }

        checkbox_price3.setOnClickListener {
            filter?.price3 = !filter?.price3!!
            binding.filter = filter
            binding.notifyChange()
        }

        checkbox_price4.setOnClickListener {
            filter?.price4 = !filter?.price4!!
            binding.filter = filter
            binding.notifyChange()
        }

        checkbox_price5.setOnClickListener {
            filter?.price5 = !filter?.price5!!
            binding.filter = filter
            binding.notifyChange()
        }

        /***Stars*/
        container_oneStar.setOnClickListener {
            filter?.oneStar = !filter?.oneStar!!
            binding.filter = filter
            binding.notifyChange()
        }

        container_twoStar.setOnClickListener {
            filter?.twoStar = !filter?.twoStar!!
            binding.filter = filter
            binding.notifyChange()
        }

        container_threeStar.setOnClickListener {
            filter?.threeStar = !filter?.threeStar!!
            binding.filter = filter
            binding.notifyChange()
        }

        container_forthStar.setOnClickListener {
            filter?.forthStar = !filter?.forthStar!!
            binding.filter = filter
            binding.notifyChange()
        }

        container_fifthStar.setOnClickListener {
            filter?.fifthStar = !filter?.fifthStar!!
            binding.filter = filter
            binding.notifyChange()
        }

        /***Rate*/
        textView_poor.setOnClickListener {
            filter?.ratePoor = !filter?.ratePoor!!
            binding.filter = filter
            binding.notifyChange()
        }

        textView_fair.setOnClickListener {
            filter?.rateFair = !filter?.rateFair!!
            binding.filter = filter
            binding.notifyChange()
        }

        textView_good.setOnClickListener {
            filter?.rateGood = !filter?.rateGood!!
            binding.filter = filter
            binding.notifyChange()
        }

        textView_veryGood.setOnClickListener {
            filter?.rateVeryGood = !filter?.rateVeryGood!!
            binding.filter = filter
            binding.notifyChange()
        }

        textView_excelent.setOnClickListener {
            filter?.rateExcellent = !filter?.rateExcellent!!
            binding.filter = filter
            binding.notifyChange()
        }

        /**Best Deals*/
        checkbox_bestDeals.setOnClickListener {
            // Unlike the flags above, != true turns a null value into true instead of throwing.
            filter?.bestDeals = filter?.bestDeals != true
            binding.filter = filter
            binding.notifyChange()
        }

        /**Best Seller*/
        checkbox_bestSeller.setOnClickListener {
            filter?.bestSeller = filter?.bestSeller != true
            binding.filter = filter
            binding.notifyChange()
        }

    }

    private fun showFilterDialog(filterType: HotelFilterType) {
        // context!! requires the fragment to be attached when a container is clicked.
        val hotelFilterDialog = HotelFilterDialog(context!!, filterType)
        when (filterType) {
            HotelFilterType.ProprtyType ->
                hotelFilterDialog.show(filter?.propertyType!!).setOnDismissListener {

                    // On dismiss, the name of the first checked item becomes the selection, or
                    // null if none is checked, which also drops that group from filterCount.
                    filter?.selectedPropertyName = filter?.propertyType?.find { it.isChecked }?.name

                    binding.filter = filter
                    binding.notifyChange()
                }

            HotelFilterType.Chain ->
                hotelFilterDialog.show(filter?.chains!!).setOnDismissListener {

                    filter?.selectedChainName = filter?.chains!!.find { it.isChecked }?.name

                    binding.filter = filter
                    binding.notifyChange()
                }

            HotelFilterType.Location ->
                hotelFilterDialog.show(filter?.locations!!).setOnDismissListener {

                    filter?.selectedLocationName = filter?.locations?.find { it.isChecked }?.name

                    binding.filter = filter
                    binding.notifyChange()
                }

            else -> {
            }
        }
    }
}
