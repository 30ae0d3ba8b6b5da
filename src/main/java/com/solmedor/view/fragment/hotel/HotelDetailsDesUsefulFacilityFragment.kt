/*
 * Shows one hotel-detail list in a single RecyclerView under a toolbar whose title matches that
 * list: facility categories, description entries or helpful-information entries. onViewCreated
 * reads three parcelable array lists from the fragment arguments in a fixed order. For each
 * non-empty list it retitles the toolbar and calls the matching setup method. That method converts
 * the model objects into DescriptionInfoItem or AmenitiesBigItem rows and installs a vertical
 * LinearLayoutManager with an adapter. Both the hardware back key and the toolbar back text leave
 * through navigateUp.
 */
package com.solmedor.view.fragment.hotel

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.hotel.details.AmenitiesBigItem
import com.solmedor.data.model.hotel.details.AmenitiesSmallItem
import com.solmedor.data.model.hotel.details.DescriptionInfoItem
import com.solmedor.data.model.hotel.details.api.Description
import com.solmedor.data.model.hotel.details.api.Facility
import com.solmedor.data.model.hotel.details.api.HelpfulInfo
import com.solmedor.hotel.room.adapter.AmenitiesBigAdapter
import com.solmedor.hotel.room.adapter.DescriptionInfoAdapter
import com.solmedor.viewmodel.PreferencesViewModel

class HotelDetailsDesUsefulFacilityFragment : BaseFragment() {
    private val tag = HotelDetailsDesUsefulFacilityFragment::class.java.name
    /**
     * Each of these lists stays null until onViewCreated finds a non-empty list under its argument
     * key. It is only read by the setup call that follows.
     */
    private var facilities: MutableList<Facility?>? = null
    private var descriptions: MutableList<Description?>? = null
    private var helpfulInfoList: MutableList<HelpfulInfo?>? = null

    internal lateinit var viewModel: PreferencesViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v: View =
            inflater.inflate(R.layout.fragment_hotel_details_des_useful_facility, container, false)

        // Only the ACTION_DOWN of the back key is consumed, so the matching ACTION_UP and every
        // other key return false. Before navigating up, the listener writes a "Back" marker into
        // this fragment's own arguments bundle.
        v.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                arguments?.putString("Back", "HotelDetailsDesUsefulFacility")
                findNavController().navigateUp()
                true
            } else {
                false
            }
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cancellation_policy title is only a fallback. Each non-empty list below overwrites
        // it, so it remains only when every list argument is missing or empty.
        view?.findViewById<View>(R.id.customToolbar_included)!!
            .findViewById<TextView>(R.id.textView_title)?.text = getString(R.string.cancellation_policy)

        view?.findViewById<View>(R.id.customToolbar_included)!!
            .findViewById<TextView>(R.id.textView_back).setOnClickListener { view ->
                navigateBack(view)
            }

        // The three blocks run independently and share one RecyclerView and title. If several
        // lists are non-empty, the last one wins: helpfulInfo over description over facilities. A
        // missing key and an empty list are treated alike, and neither sets an adapter here.
        if (arguments?.getParcelableArrayList<Parcelable>("facilities") != null) {
            if (arguments?.getParcelableArrayList<Parcelable>("facilities")?.size!! > 0) {
                // Precondition: the list under "facilities" holds Facility objects or nulls. The
                // cast to ArrayList<Facility?> is unchecked because of type erasure.
                facilities = arguments?.getParcelableArrayList<Parcelable>("facilities") as ArrayList<Facility?>
                view?.findViewById<View>(R.id.customToolbar_included)!!
                    .findViewById<TextView>(R.id.textView_title).text = getString(R.string.amenities)
                val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)!!
                setupAmenities(recyclerView, facilities?.size!!, facilities)
            }
        }
        if (arguments?.getParcelableArrayList<Parcelable>("description") != null) {
            if (arguments?.getParcelableArrayList<Parcelable>("description")?.size!! > 0) {
                descriptions = arguments?.getParcelableArrayList<Parcelable>("description") as ArrayList<Description?>
                view?.findViewById<View>(R.id.customToolbar_included)!!
                    .findViewById<TextView>(R.id.textView_title).text = getString(R.string.hotel_describtion)
                val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)!!
                setupDescriptions(recyclerView, descriptions?.size!!, descriptions)
            }
        }
        if (arguments?.getParcelableArrayList<Parcelable>("helpfulInfo") != null) {
            if (arguments?.getParcelableArrayList<Parcelable>("helpfulInfo")?.size!! > 0) {
                helpfulInfoList =
                    arguments?.getParcelableArrayList<Parcelable>("helpfulInfo") as ArrayList<HelpfulInfo?>
                view?.findViewById<View>(R.id.customToolbar_included)!!
                    .findViewById<TextView>(R.id.textView_title).text =
                    getString(R.string.useful_information)
                val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)!!
                setupHelpfulInfo(recyclerView, helpfulInfoList?.size!!, helpfulInfoList)
            }
        }


    }

    /**
     * This is the toolbar back path, and it leaves through navigateUp just like the back-key
     * listener.
     */
    private fun navigateBack(view: View) {
        val args = Bundle()
        args.putString("Back", "HotelDetailsDesUsefulFacility")
        this.findNavController().navigateUp()
    }

    /**
     * Builds one DescriptionInfoItem per entry, copying title and descriptionInfo. size is the
     * loop bound and must not exceed the list length. A null entry still yields a row with null
     * title and description, because the reads use safe calls. With a null or empty list an empty
     * adapter is still installed.
     */
    private fun setupDescriptions(
        view: RecyclerView, size: Int,
        descriptionInfoListModel: MutableList<Description?>?
    ) {

        val listModelArrayList = ArrayList<DescriptionInfoItem>()
        if (descriptionInfoListModel != null && descriptionInfoListModel.size > 0 && size > 0) {
            for (i in 0 until size) {
                val listModel = DescriptionInfoItem()
                listModel.title = descriptionInfoListModel[i]?.title
                listModel.description = descriptionInfoListModel[i]?.descriptionInfo
                listModelArrayList.add(listModel)
            }
        }
        view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // context!! throws if the fragment is detached when this runs.
        view.adapter = DescriptionInfoAdapter(listModelArrayList, context!!)
    }

    /**
     * Uses the same mapping as setupDescriptions but skips entries whose descriptionInfo is null,
     * empty or the string "0". A null entry is skipped too, since its safe-call read gives null.
     * For entries (A,"text"), (B,""), (C,"0"), only A becomes a row.
     */
    private fun setupHelpfulInfo(
        view: RecyclerView, size: Int, descriptionInfoListModel: MutableList<HelpfulInfo?>?
    ) {
        val listModelArrayList = ArrayList<DescriptionInfoItem>()
        if (descriptionInfoListModel != null && descriptionInfoListModel.size > 0 && size > 0) {
            for (i in 0 until size) {
                if (descriptionInfoListModel[i]?.descriptionInfo != null && descriptionInfoListModel[i]?.descriptionInfo != "" && descriptionInfoListModel[i]?.descriptionInfo != "0") {
                    val listModel = DescriptionInfoItem()
                    listModel.title = descriptionInfoListModel[i]?.title
                    listModel.description = descriptionInfoListModel[i]?.descriptionInfo
                    listModelArrayList.add(listModel)
                }
            }
        }
        view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.adapter = DescriptionInfoAdapter(listModelArrayList, context!!)

    }

    /**
     * Turns each Facility category into an AmenitiesBigItem carrying its categoryTitle and
     * categoryIcon. The category's facilityList is then packed into AmenitiesSmallItem rows of
     * two. A category with a null or empty facilityList still gets a big item, but its smallItems
     * is not assigned here.
     */
    private fun setupAmenities(
        view: RecyclerView,
        size: Int, amenitiesBigModel: MutableList<Facility?>?
    ) {
        val listModelArrayList = ArrayList<AmenitiesBigItem>()
        if (amenitiesBigModel != null && amenitiesBigModel.size > 0 && size > 0) {
            for (i in 0 until size) {
                val listModel = AmenitiesBigItem()
                listModel.titleStart = amenitiesBigModel[i]?.categoryTitle
                listModel.urlStart = amenitiesBigModel[i]?.categoryIcon
                val categoryFacilities = amenitiesBigModel[i]?.facilityList
                if (categoryFacilities != null && categoryFacilities.size > 0) {
                    listModel.smallItems = ArrayList()
                    if (categoryFacilities.size > 1) {
                        // two facilities per row; an odd last one stands alone
                        for (j in 0 until categoryFacilities.size step 2) {
                            val smallItemModel = AmenitiesSmallItem()
                            if (j == categoryFacilities.size - 1) {
                                smallItemModel.titleStart = categoryFacilities[j]?.title
                                smallItemModel.urlStart = categoryFacilities[j]?.icon
                            } else {
                                smallItemModel.titleStart = categoryFacilities[j]?.title
                                smallItemModel.urlStart = categoryFacilities[j]?.icon

                                smallItemModel.titleEnd = categoryFacilities[j + 1]?.title
                                smallItemModel.urlEnd = categoryFacilities[j + 1]?.icon
                            }
                            listModel.smallItems?.add(smallItemModel)
                        }
                    } else {
                        // A single facility fills only the start slot of one row.
                        val smallItemModel = AmenitiesSmallItem()
                        smallItemModel.titleStart = categoryFacilities[0]?.title
                        smallItemModel.urlStart = categoryFacilities[0]?.icon
                        listModel.smallItems?.add(smallItemModel)
                    }
                }
                listModelArrayList.add(listModel)
            }
        }
        view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.adapter = AmenitiesBigAdapter(listModelArrayList, requireContext())

    }
}
