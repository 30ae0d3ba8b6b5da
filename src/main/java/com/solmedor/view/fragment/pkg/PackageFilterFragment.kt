/*
 * Runs a screen that edits a PackageFilter and hands the result back to the previous navigation
 * destination. onCreateView reads the filter from the "packageFilter" argument, or makes a default
 * one, keeps a clone as the original and binds the working copy to the layout. Clicks on the
 * rating rows flip single Boolean fields. Clicks on the list containers open a
 * PackageFilterDialog, and closing it stores the first checked item's name. Clear, back (toolbar
 * or hardware key) and submit all call finishWithResult, which writes the filter into the previous
 * entry's saved state and navigates up.
 */
package com.solmedor.view.fragment.pkg

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import butterknife.OnClick

import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.binding.PackageFilterBinding
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.enums.PackageFilterType
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.model.pkg.filter.FilterCounters
import com.solmedor.data.model.pkg.filter.PackageFilter
import com.solmedor.view.dialog2.PackageFilterDialog

class PackageFilterFragment : BaseFragment() {

    @OnClick
    fun clearFitersOnClick() {
        // Clearing sends null under "packageFilter", so the previous screen gets no filter at all
        // rather than an empty one. No count is computed.
        currentFilter = null;
        finishWithResult(false)
    }


    @OnClick
    fun toolbarBackClick() {
        // Going back hands over the filter as it was when this screen opened.
        currentFilter = originalFilter
        finishWithResult(false)
    }

    @OnClick
    fun submitClick() {
        // Submit is the only exit that passes true, so only here is filterCount recomputed from
        // the current selections before the filter is handed back.
        finishWithResult(true)
    }

    /**
     * The working filter that every click handler and dialog dismissal changes in place. It is
     * null only after a clear.
     */
    private var currentFilter: PackageFilter? = null
    /**
     * A clone taken in onCreateView before any edits. Back restores it, so edits made on this
     * screen are dropped.
     */
    private var originalFilter: PackageFilter? = null
    /**
     * Assigned in onCreateView. The companion handlers and dialog listeners use it, so they must
     * only run after the view exists.
     */
    private lateinit var binding: PackageFilterBinding

    /**
     * The count is recomputed only on submit with a non-null filter. Back stores the filter as it
     * was when the screen opened, clear stores null.
     */
    private fun finishWithResult(setResult: Boolean) {

        if (currentFilter != null) {
            if (setResult)
                countActiveFilters()
        }

        // Both keys are written only when previousBackStackEntry is non-null. They must be stored before navigateUp()
        // is called.
        val nav = androidx.navigation.fragment.NavHostFragment.findNavController(this)
        val previousBackStackEntry = nav.previousBackStackEntry
        val savedStateHandle = previousBackStackEntry?.savedStateHandle
        // When there is no previous entry, savedStateHandle is null and both set calls are
        // skipped, but navigateUp still runs.
        savedStateHandle?.set<PackageFilter>(
            "packageFilter",
            currentFilter
        )

        // Every exit path writes the same true value here. The exits differ only in the
        // packageFilter value and its count.
        savedStateHandle?.set<Boolean>(
            "backSession",
            true
        )
        nav.navigateUp()
    }

    // Each group with at least one active option adds one to the filter count
    private fun countActiveFilters() {
        // Reset to zero before counting so that repeated submits recount instead of adding to the
        // previous total. For example, hasWifi true, selectedChainName set and everything else off
        // gives 2. The maximum is 9.
        currentFilter?.filterCount = 0
        currentFilter?.let {

            // Every Boolean read with !! here must be non-null, or the count throws a
            // NullPointerException. The first three groups each add at most one, however many of
            // their five flags are on.
            if (it.hasBreakfast!! || it.isDirect!! || it.isTopRated!! || it.isPromoted!! || it.hasInsurance!!) {
                it.filterCount = it.filterCount!! + 1
            }
            if (it.isRefundable!! || it.hasWifi!! || it.hasParking!! || it.hasPool!! || it.isAllInclusive!!) {
                it.filterCount = it.filterCount!! + 1
            }
            if (it.isLastMinute!! || it.isFeatured!! || it.isFamilyFriendly!! || it.isPetFriendly!! || it.isNonSmoking!!) {
                it.filterCount = it.filterCount!! + 1
            }
            // Unlike the group flags, these two use == true, so a null value counts as off instead
            // of throwing.
            if (it.sortAscending == true) {
                it.filterCount = it.filterCount!! + 1
            }
            if (it.showOnlyAvailable == true) {
                it.filterCount = it.filterCount!! + 1
            }
            // The four name fields count whenever they are non-null, even if they hold an empty
            // string.
            if (it.selectedPropertyName != null) {
                it.filterCount = it.filterCount!! + 1
            }
            if (it.selectedChainName != null) {
                it.filterCount = it.filterCount!! + 1
            }
            if (it.sortOrder != null) {
                it.filterCount = it.filterCount!! + 1
            }
            if (it.searchQuery != null) {
                it.filterCount = it.filterCount!! + 1
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_package_filter,
            container, false
        );
        binding.setFilterSelection(FilterCounters)
        // A missing arguments bundle and a missing or null "packageFilter" entry both fall back to
        // a new default PackageFilter. This means currentFilter is never null here.
        currentFilter =
            (if (arguments != null) arguments!!.getParcelable<PackageFilter>("packageFilter") else null)
                ?: PackageFilter()
        // The clone is taken before the binding sees the filter, so later toggles on currentFilter
        // do not reach originalFilter through this reference.
        originalFilter = currentFilter?.clone() as PackageFilter?
        binding.setPackageFilter(currentFilter)

        return binding.root
    }

    private var TAG = PackageFilterFragment::class.java.name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records this screen as the current fragment in the shared home graph state each time the
        // view is created.
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.PackageFilter)

        requireView().findViewById<ConstraintLayout>(R.id.containerPropertyType)
            .setOnClickListener { onPropertyTypeClick(this, it) }

        requireView().findViewById<ConstraintLayout>(R.id.containerChains)
            .setOnClickListener { onChainClick(this, it) }

        requireView().findViewById<ConstraintLayout>(R.id.containerLocation)
            .setOnClickListener { onLocationClick(this, it) }

        requireView().findViewById<ConstraintLayout>(R.id.containerPrice)
            .setOnClickListener { onPriceClick(this, it) }

        // Only ACTION_DOWN of the back key is consumed and routed to the same path as the toolbar
        // back button. Other keys, and the ACTION_UP event, return false and pass on.
        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        toolbarBackClick()
                        return true
                    }
                return false
            }
        });

        requireArguments().getString("id")

        // The four lists must be non-null, since !! throws otherwise. An empty list hides its row
        // and the divider line under it, so that picker cannot be opened.
        if (currentFilter?.propertyTypes!!.isEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.containerPropertyType)
                .visibility = View.GONE
            requireView().findViewById<View>(R.id.line14).visibility = View.GONE
        }
        if (currentFilter?.chains!!.isEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.containerChains)
                .visibility = View.GONE
            requireView().findViewById<View>(R.id.line15).visibility = View.GONE
        }
        if (currentFilter?.locations!!.isEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.containerLocation)
                .visibility = View.GONE
            requireView().findViewById<View>(R.id.line17).visibility = View.GONE
        }

        if (currentFilter?.starRatings!!.isEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.containerPrice)
                .visibility = View.GONE
            requireView().findViewById<View>(R.id.line16).visibility = View.GONE
        }


        // The five star rows toggle the five flags of the first counted group, in order:
        // hasBreakfast, isDirect, isTopRated, isPromoted and hasInsurance.
        requireView().findViewById<ConstraintLayout>(R.id.container_oneStar)
            .setOnClickListener { onOneStarClick(this, it) }

        requireView().findViewById<ConstraintLayout>(R.id.container_twoStar)
            .setOnClickListener { onTwoStarClick(this, it) }

        requireView().findViewById<ConstraintLayout>(R.id.container_threeStar)
            .setOnClickListener { onThreeStarClick(this, it) }

        requireView().findViewById<ConstraintLayout>(R.id.container_forthStar)
            .setOnClickListener { onFourStarClick(this, it) }

        requireView().findViewById<ConstraintLayout>(R.id.container_fifthStar)
            .setOnClickListener { onFiveStarClick(this, it) }

        // The five rating labels toggle the third counted group: isLastMinute, isFeatured,
        // isFamilyFriendly, isPetFriendly and isNonSmoking.
        requireView().findViewById<TextView>(R.id.textView_poor)
            .setOnClickListener { onPoorClick(this, it) }

        requireView().findViewById<TextView>(R.id.textView_fair)
            .setOnClickListener { onFairClick(this, it) }

        requireView().findViewById<TextView>(R.id.textView_good)
            .setOnClickListener { onGoodClick(this, it) }

        requireView().findViewById<TextView>(R.id.textView_veryGood)
            .setOnClickListener { onVeryGoodClick(this, it) }

        requireView().findViewById<TextView>(R.id.textView_excelent)
            .setOnClickListener { onExcellentClick(this, it) }

    }

    /**
     * Shows the dialog for the list matching filterType. When it is dismissed, the first checked
     * entry's name is stored in one field of currentFilter, or null if nothing is checked. The
     * view is then rebound and refreshed. For example, with chains A unchecked, B checked and C
     * checked, selectedChainName becomes the name of B.
     */
    private fun showFilterPicker(filterType: PackageFilterType) {
        val dialog = PackageFilterDialog(requireContext(), filterType)

        when (filterType) {
            PackageFilterType.ProprtyType -> {
                dialog.showFilterDialog(currentFilter?.propertyTypes!!)
                    .setOnDismissListener { dialogInterface: DialogInterface ->
                        currentFilter?.selectedPropertyName =
                            currentFilter?.propertyTypes?.firstOrNull { filter -> filter.isChecked }?.name
                        binding.setPackageFilter(currentFilter)
                        binding.notifyChange()
                    }
            }
            PackageFilterType.Chain -> {
                dialog.showFilterDialog(currentFilter?.chains!!)
                    .setOnDismissListener { dialogInterface: DialogInterface ->
                        currentFilter?.selectedChainName =
                            currentFilter?.chains!!.firstOrNull { filter -> filter.isChecked }?.name
                        binding.setPackageFilter(currentFilter)
                        binding.notifyChange()
                    }
            }
            // The location choice is stored in sortOrder, and the next branch stores the price
            // choice in searchQuery. These are the fields countActiveFilters checks for those
            // pickers.
            PackageFilterType.Location -> {
                dialog.showFilterDialog(currentFilter?.locations!!)
                    .setOnDismissListener { dialogInterface: DialogInterface ->
                        currentFilter?.sortOrder =
                            currentFilter?.locations?.firstOrNull { filter -> filter.isChecked }?.name
                        binding.setPackageFilter(currentFilter)
                        binding.notifyChange()
                    }
            }
            PackageFilterType.Price -> {
                dialog.showFilterDialog(currentFilter?.starRatings!!)
                    .setOnDismissListener { dialogInterface: DialogInterface ->
                        currentFilter?.searchQuery =
                            currentFilter?.starRatings?.firstOrNull { filter -> filter.isChecked }?.name
                        binding.setPackageFilter(currentFilter)
                        binding.notifyChange()
                    }
            }
            else -> {
            }
        }

    }

    companion object {


        /**
         * The companion handlers receive the fragment captured by the click lambdas. A null
         * instance turns each handler into a no-op.
         */
        private fun onPropertyTypeClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.showFilterPicker(PackageFilterType.ProprtyType)
        }

        private fun onChainClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.showFilterPicker(PackageFilterType.Chain)
        }

        private fun onLocationClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.showFilterPicker(PackageFilterType.Location)
        }

        private fun onPriceClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.showFilterPicker(PackageFilterType.Price)
        }

        /**
         * Each toggle handler has the same shape: it negates one Boolean with !!, which throws if
         * that field is null. It then rebinds the filter and calls notifyChange so the layout
         * shows the new state. The count is not updated until submit.
         */
        private fun onOneStarClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.currentFilter?.let { it.hasBreakfast = !it.hasBreakfast!! }
            isInstance?.binding?.setPackageFilter(isInstance?.currentFilter)
            isInstance?.binding?.notifyChange()
        }

        private fun onTwoStarClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.currentFilter?.let { it.isDirect = !it.isDirect!! }
            isInstance?.binding?.setPackageFilter(isInstance?.currentFilter)
            isInstance?.binding?.notifyChange()
        }

        private fun onThreeStarClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.currentFilter?.let { it.isTopRated = !it.isTopRated!! }
            isInstance?.binding?.setPackageFilter(isInstance?.currentFilter)
            isInstance?.binding?.notifyChange()
        }

        private fun onFourStarClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.currentFilter?.let { it.isPromoted = !it.isPromoted!! }
            isInstance?.binding?.setPackageFilter(isInstance?.currentFilter)
            isInstance?.binding?.notifyChange()
        }

        private fun onFiveStarClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.currentFilter?.let { it.hasInsurance = !it.hasInsurance!! }
            isInstance?.binding?.setPackageFilter(isInstance?.currentFilter)
            isInstance?.binding?.notifyChange()
        }

        private fun onPoorClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.currentFilter?.let { it.isLastMinute = !it.isLastMinute!! }
            isInstance?.binding?.setPackageFilter(isInstance?.currentFilter)
            isInstance?.binding?.notifyChange()
        }

        private fun onFairClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.currentFilter?.let { it.isFeatured = !it.isFeatured!! }
            isInstance?.binding?.setPackageFilter(isInstance?.currentFilter)
            isInstance?.binding?.notifyChange()
        }

        private fun onGoodClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.currentFilter?.let { it.isFamilyFriendly = !it.isFamilyFriendly!! }
            isInstance?.binding?.setPackageFilter(isInstance?.currentFilter)
            isInstance?.binding?.notifyChange()
        }

        private fun onVeryGoodClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.currentFilter?.let { it.isPetFriendly = !it.isPetFriendly!! }
            isInstance?.binding?.setPackageFilter(isInstance?.currentFilter)
            isInstance?.binding?.notifyChange()
        }

        /**
         * Last handler in the rating-label set. It toggles isNonSmoking, which counts in the same
         * group as the other four labels.
         */
        private fun onExcellentClick(isInstance: PackageFilterFragment ?, view: View) {
            isInstance?.currentFilter?.let { it.isNonSmoking = !it.isNonSmoking!! }
            isInstance?.binding?.setPackageFilter(isInstance?.currentFilter)
            isInstance?.binding?.notifyChange()
        }
    }

}
