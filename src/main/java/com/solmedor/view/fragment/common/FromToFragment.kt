/*
 * Lets the user pick one place for a booking search: an airport, station, city or country,
 * depending on the Product passed in the arguments. onViewCreated reads the product and the shared
 * FromToStore.fromTo, sets the toolbar title, search hint and RouteRequest category, observes the
 * RouteViewModel's response and error LiveData, and then sends the first request. Typing two or
 * more characters resends that same request object with the new text. Each response is flattened
 * into two index-aligned lists, FromToItem rows for display and RouteDataDataClass records for
 * selection, and both go to a RouteAdapter. When the adapter calls onRouteSelected, the choice is
 * written either into a multi-city leg taken from the arguments or into the app repository under
 * keys chosen by product and end, and the screen then pops back.
 */
package com.solmedor.view.fragment.common

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.enums.ActiveOperation
import com.solmedor.data.model.enums.CategoryType
import com.solmedor.data.model.enums.FromTo
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.Way
import com.solmedor.data.model.flight.MultiCityItem
import com.solmedor.data.model.flight.RouteDataDataClass
import com.solmedor.data.model.flight.RouteRequest
import com.solmedor.data.model.flight.config.FromToStore
import com.solmedor.data.model.flight.config.SearchFlags
import com.solmedor.data.model.flight.routeflight.Data
import com.solmedor.data.model.flight.routeflight.FromToItem
import com.solmedor.flight.adapter.RouteAdapter
import com.solmedor.view.customview.CustomSearchBar
import com.solmedor.viewmodel.RouteViewModel
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Serves as its own RouteAdapter.RouteSelectListener, so every row tap arrives in onRouteSelected
 * with the RouteDataDataClass at the tapped position.
 */
class FromToFragment : BaseFragment(), RouteAdapter.RouteSelectListener {

    /**
     * Has to be assigned before onViewCreated runs, because that method and SearchTextListener
     * read it directly; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RouteViewModel
    private var tag = FromToFragment::class.java.name
    /**
     * Which end of the trip this screen edits. It starts as Is_From and only changes for FLIGHT,
     * TRAIN and FLIGHT_HOTEL, which copy FromToStore.fromTo. Every RouteDataDataClass built later
     * carries this value, and onRouteSelected branches on it.
     */
    private var fromTo = FromTo.Is_From
    /**
     * Replaced in onViewCreated by the "product" argument. It drives the request category, the
     * list building, the selection storage and the back navigation.
     */
    private var product = Product.None

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_from_to, container, false)
        // Back is handled only on ACTION_DOWN and returning true consumes it, so the matching
        // ACTION_UP is not handled here. All other keys return false and keep propagating.
        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        navigateBack()
                        return true
                    }
                }
                return false
            }
        })
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The no-result layout carries an edit-search button that this screen hides; only the
        // panel's own visibility is toggled later.
        requireView().findViewById<View>(R.id.no_result)
            .findViewById<Button>(R.id.button_edit_search).visibility = View.GONE
        // custom toolbar
        requireView().findViewById<View>(R.id.from_to_customToolbar_included)
            .findViewById<TextView>(R.id.textView_back).apply {
                text = "N"
            }
        // A vertical list with a divider between rows; the adapter is set later, once per
        // response.
        requireView().findViewById<RecyclerView>(R.id.recyclerView_from_to).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
        }

        // One request object is shared. The product branch below sets its category, and
        // SearchTextListener later changes only its value, so every search keeps the category
        // picked here.
        val routeRequest = RouteRequest()
        // The "product" argument is required; the !! throws if it is missing.
        product = requireArguments().getParcelable("product")!!
        when (product) {
            Product.FLIGHT -> {
                // Multi-city and other flight searches set the same category, title and hint. Only
                // onRouteSelected treats a multi-city leg differently, through the
                // "MultiCityItems" argument.
                if (this@FromToFragment.requireArguments()
                        .getParcelable<Way>("selectedWay") == Way.MULTI_CITY
                ) {
                    routeRequest.category = CategoryType.Airports.categoryType
                    // An Is_From or Is_To value sets the title and the fromTo field. Any other
                    // value leaves both the title and fromTo at their defaults.
                    when (FromToStore.fromTo) {
                        FromTo.Is_From -> {
                            requireView().findViewById<View>(R.id.from_to_customToolbar_included)
                                .findViewById<TextView>(R.id.textView_title).text =
                                getString(R.string.from)
                            fromTo = FromTo.Is_From
                        }
                        FromTo.Is_To -> {
                            requireView().findViewById<View>(R.id.from_to_customToolbar_included)
                                .findViewById<TextView>(R.id.textView_title).text =
                                getString(R.string.to)
                            fromTo = FromTo.Is_To
                        }
                        else -> {}
                    }

                    // custom search magnifier part
                    requireView().findViewById<CustomSearchBar>(R.id.customSearchBar)
                        .findViewById<EditText>(R.id.editText_search).apply {
                            hint = getString(R.string.city_or_airport)
                        }
                } else {
                    routeRequest.category = CategoryType.Airports.categoryType
                    when (FromToStore.fromTo) {
                        FromTo.Is_From -> {
                            requireView().findViewById<View>(R.id.from_to_customToolbar_included)
                                .findViewById<TextView>(R.id.textView_title).text =
                                getString(R.string.from)
                            fromTo = FromTo.Is_From
                        }
                        FromTo.Is_To -> {
                            requireView().findViewById<View>(R.id.from_to_customToolbar_included)
                                .findViewById<TextView>(R.id.textView_title).text =
                                getString(R.string.to)
                            fromTo = FromTo.Is_To
                        }
                        else -> {}
                    }
                    // custom search magnifier part
                    requireView().findViewById<CustomSearchBar>(R.id.customSearchBar)
                        .findViewById<EditText>(R.id.editText_search).apply {
                            hint = getString(R.string.city_or_airport)
                        }
                }
            }

            Product.TRAIN -> {
                // Train searches use the station category and write the request value before the
                // first call. The title follows FromToStore.fromTo in the same way as for flights.
                routeRequest.category = CategoryType.TrainStations.categoryType
                routeRequest.value = ""
                when (FromToStore.fromTo) {
                    FromTo.Is_From -> {
                        requireView().findViewById<View>(R.id.from_to_customToolbar_included)
                            .findViewById<TextView>(R.id.textView_title).text =
                            getString(R.string.from)
                        fromTo = FromTo.Is_From
                    }
                    FromTo.Is_To -> {
                        requireView().findViewById<View>(R.id.from_to_customToolbar_included)
                            .findViewById<TextView>(R.id.textView_title).text =
                            getString(R.string.to)
                        fromTo = FromTo.Is_To
                    }
                    else -> {}
                }
                requireView().findViewById<CustomSearchBar>(R.id.customSearchBar)
                    .findViewById<EditText>(R.id.editText_search).apply {
                        hint = getString(R.string.city)
                    }
            }



            // Flight-plus-hotel looks up airports like a flight, and onRouteSelected later stores
            // the pick in the flight keys.
            Product.FLIGHT_HOTEL -> {
                routeRequest.category = CategoryType.Airports.categoryType
                when (FromToStore.fromTo) {
                    FromTo.Is_From -> {
                        requireView().findViewById<View>(R.id.from_to_customToolbar_included)
                            .findViewById<TextView>(R.id.textView_title).text =
                            getString(R.string.from)
                        fromTo = FromTo.Is_From
                    }
                    FromTo.Is_To -> {
                        requireView().findViewById<View>(R.id.from_to_customToolbar_included)
                            .findViewById<TextView>(R.id.textView_title).text =
                            getString(R.string.to)
                        fromTo = FromTo.Is_To
                    }
                    else -> {}
                }
                requireView().findViewById<CustomSearchBar>(R.id.customSearchBar)
                    .findViewById<EditText>(R.id.editText_search).apply {
                        hint = getString(R.string.city_or_airport)
                    }
            }

            // Hotel, package and insurance always show the From title and leave fromTo at Is_From;
            // none of them reads FromToStore.
            Product.HOTEL -> {
                routeRequest.apply {
                    category = CategoryType.Hotel.categoryType
                }
                requireView().findViewById<View>(R.id.from_to_customToolbar_included)
                    .findViewById<TextView>(R.id.textView_title).text = getString(R.string.from)
                requireView().findViewById<CustomSearchBar>(R.id.customSearchBar)
                    .findViewById<EditText>(R.id.editText_search).apply {
                        hint = getString(R.string.city)
                    }
            }

            Product.PACKAGE -> {
                routeRequest.apply {
                    category = CategoryType.Packages.categoryType
                }
                requireView().findViewById<View>(R.id.from_to_customToolbar_included)
                    .findViewById<TextView>(R.id.textView_title).text = getString(R.string.from)
                requireView().findViewById<CustomSearchBar>(R.id.customSearchBar)
                    .findViewById<EditText>(R.id.editText_search).apply {
                        hint = getString(R.string.city)
                    }
                // Packages hide the search bar, so only the first request's results can be picked.
                requireView().findViewById<CustomSearchBar>(R.id.customSearchBar).visibility =
                    View.GONE
            }

            Product.INSURANCE -> {
                routeRequest.apply {
                    category = CategoryType.InsuranceCountries.categoryType
                }
                requireView().findViewById<View>(R.id.from_to_customToolbar_included)
                    .findViewById<TextView>(R.id.textView_title).text = getString(R.string.from)
                requireView().findViewById<CustomSearchBar>(R.id.customSearchBar)
                    .findViewById<EditText>(R.id.editText_search).apply {
                        hint = getString(R.string.country)
                    }
            }

            else -> {}
        }

        // Builds two parallel lists in the same order, so FromToItem and RouteDataDataClass at one
        // position describe the same entry. Every !! on isPersian, isSelectable or isDomestic
        // throws if the response leaves that flag null.
        viewModel.routeResponse.observe(viewLifecycleOwner) {
            // Holds the display rows; it is passed to setupAdapter with listRdc, which must stay
            // the same length and order.
            val routeDataDataClassList = ArrayList<FromToItem>()
            val listRdc = ArrayList<RouteDataDataClass>()
            val data: List<Data?>? = it.data
            // An empty or null data list adds no rows, and setupAdapter below then installs an
            // empty adapter that clears earlier results. The no-result panel is not shown on this
            // path; only routeState shows it.
            if (!data.isNullOrEmpty()) {
                // hide no result
                if (requireView().findViewById<View>(R.id.no_result).visibility == View.VISIBLE) {
                    requireView().findViewById<View>(R.id.no_result).visibility = View.GONE
                }
                (0..data.size - 1).forEach { i ->
                    if (data[i] != null) {
                        // An entry with a non-empty pId is added as a plain row and gets no child
                        // scan. An entry without one is added and then followed by the later
                        // entries whose pId equals its text.
                        val popularId = data[i]!!.pId
                        if (popularId != null && popularId.isNotEmpty()) {
                            // Top-level rows pass the data index i and true as the seventh
                            // argument, while child rows below pass false; setupAdapter later
                            // renumbers the ids to list positions.
                            val routeDataDataClass = FromToItem(
                                i,
                                "A",
                                data[i]!!.text,
                                data[i]!!.value,
                                data[i]!!.longDescription,
                                data[i]!!.tag,
                                true,
                                data[i]!!.isPersian!!,
                                data[i]!!.isSelectable!!
                            )
                            val routeData = RouteDataDataClass(
                                data[i]!!.text,
                                data[i]!!.value,
                                data[i]!!.shortDescription,
                                popularId,
                                data[i]!!.isPersian,
                                data[i]!!.isPopular,
                                data[i]!!.isSelectable,
                                data[i]!!.text,
                                data[i]!!.longDescription,
                                data[i]!!.tag,
                                ActiveOperation.F,
                                fromTo,
                                data[i]!!.cityCode,
                                data[i]!!.countryCode,
                                data[i]!!.isDomestic!!
                            )
                            routeDataDataClassList.add(routeDataDataClass)
                            listRdc.add(routeData)
                        } else {
                            val routeDataDataClass = FromToItem(
                                i,
                                "A",
                                data[i]!!.text,
                                data[i]!!.value,
                                data[i]!!.longDescription,
                                data[i]!!.tag,
                                true,
                                data[i]!!.isPersian!!,
                                data[i]!!.isSelectable!!
                            )
                            val routeData = RouteDataDataClass(
                                data[i]!!.text,
                                data[i]!!.value,
                                data[i]!!.shortDescription,
                                data[i]!!.pId,
                                data[i]!!.isPersian,
                                data[i]!!.isPopular,
                                data[i]!!.isSelectable,
                                data[i]!!.text,
                                data[i]!!.longDescription,
                                data[i]!!.tag,
                                ActiveOperation.F,
                                fromTo,
                                data[i]!!.cityCode,
                                data[i]!!.countryCode,
                                data[i]!!.isDomestic!!
                            )
                            routeDataDataClassList.add(routeDataDataClass)
                            listRdc.add(routeData)
                            // Packages list entries flat, with no parent and child grouping.
                            if (product != Product.PACKAGE) {
                                // entries that point back to this one follow it as children
                                (i + 1..data.size - 1).forEach { j ->
                                    if (data[j]?.pId.equals(data[i]!!.text)) {
                                        val childFromToItem = FromToItem(
                                            j,
                                            if (data[j]!!.isPersian!!) "E" else "D",
                                            data[j]!!.text,
                                            data[j]!!.value,
                                            data[j]!!.longDescription,
                                            data[j]!!.tag,
                                            false,
                                            data[j]!!.isPersian!!,
                                            data[j]!!.isSelectable!!
                                        )
                                        val childRouteData = RouteDataDataClass(
                                            data[j]!!.text,
                                            data[j]!!.value,
                                            data[j]!!.shortDescription,
                                            data[j]!!.pId,
                                            data[j]!!.isPersian,
                                            data[j]!!.isPopular,
                                            data[j]!!.isSelectable,
                                            data[j]!!.text,
                                            data[j]!!.longDescription,
                                            data[j]!!.tag,
                                            ActiveOperation.F,
                                            fromTo,
                                            data[j]!!.cityCode,
                                            data[j]!!.countryCode,
                                            data[j]!!.isDomestic!!
                                        )
                                        routeDataDataClassList.add(childFromToItem)
                                        listRdc.add(childRouteData)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The adapter is replaced on every response, including empty ones, so the list always
            // shows only the latest query.
            requireView().findViewById<RecyclerView>(R.id.recyclerView_from_to).apply {
                setupAdapter(this, routeDataDataClassList, listRdc)
            }
            // Stops the loading placeholder after the first response. Later calls do nothing
            // because the shimmer is no longer started.
            hideShimmer()
        }


        // Any emission on routeState, whatever its value, shows the no-result panel and stops the
        // shimmer. Rows from an earlier response stay in the adapter.
        viewModel.routeState.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.no_result).visibility = View.VISIBLE
            hideShimmer()
        }

        // Both observers are registered before the first request, so its outcome reaches this
        // screen.
        viewModel.requestRoute(routeRequest)

        requireView().findViewById<View>(R.id.from_to_customToolbar_included)
            .findViewById<TextView>(R.id.textView_back).apply {
                setOnClickListener {
                    navigateBack()
                }
            }

        // The listener holds the shared routeRequest and this fragment, so text typed later reuses
        // the category from above.
        requireView().findViewById<CustomSearchBar>(R.id.customSearchBar).setSearchBarListener(
            SearchTextListener(routeRequest, this)
        )

    }

    /**
     * Builds fresh FromToItem copies whose id is the list position rather than the data index.
     * Each copy keeps the other fields it copies, and listRdc is passed on unchanged. Example:
     * source rows with ids 0, 1, 1, 2 become ids 0, 1, 2, 3, matching listRdc positions 0 to 3.
     */
    private fun setupAdapter(
            view: RecyclerView,
            routeDataDataClassList: ArrayList<FromToItem>,
            listRdc: ArrayList<RouteDataDataClass>
        ) {
            val routeDataList = ArrayList<FromToItem>()
            for (i in routeDataDataClassList.indices) {
                val routeDataDataClass = FromToItem()
                routeDataDataClass.id = i
                routeDataDataClass.tag = routeDataDataClassList[i].tag
                routeDataDataClass.shortDesc = routeDataDataClassList[i].shortDesc
                routeDataDataClass.shortDescText = routeDataDataClassList[i].shortDescText
                routeDataDataClass.longDesc = routeDataDataClassList[i].longDesc
                routeDataDataClass.icon = routeDataDataClassList[i].icon
                routeDataDataClass.isRoute = routeDataDataClassList[i].isRoute
                routeDataDataClass.isPersian = routeDataDataClassList[i].isPersian
                routeDataDataClass.isSelectable = routeDataDataClassList[i].isSelectable
                // Inserting at index i onto a list that already has i items is the same as
                // appending, so the order of routeDataDataClassList is kept.
                routeDataList.add(i, routeDataDataClass)
            }
            // For insurance, every copied row is made selectable whatever the response said; the
            // RouteDataDataClass records keep their original flag.
            if (product == Product.INSURANCE) {
                val mutableIterator = routeDataList.iterator()
                while (mutableIterator.hasNext()) {
                    mutableIterator.next().isSelectable = true
                }
            }
            view.adapter = RouteAdapter(
                routeDataList,
                listRdc,
                this,
                requireContext()
            )
        }

    override fun onRouteSelected(rddc: RouteDataDataClass) {
        // A multi-city leg ("MultiCityItemIndex" into "MultiCityItems") takes the city on its own
        // from/to (name and code, the codes also in its label); the trip's stored ends stay as they are.
        val leg = arguments?.getParcelableArrayList<MultiCityItem>("MultiCityItems")?.get(requireArguments().getInt("MultiCityItemIndex"))
        if (leg != null) {
            if (rddc.fromTo == FromTo.Is_From) { leg.from = rddc.text; leg.origin = rddc.value } else { leg.to = rddc.text; leg.destination = rddc.value }
            // Null codes are dropped before joining. For example, origin "X" with no destination
            // gives the label "X", and both give "X / Y".
            leg.label = listOfNotNull(leg.origin, leg.destination).joinToString(" / ") // the leg's airport codes
            findNavController().popBackStack()
        } else if (product == Product.FLIGHT || product == Product.FLIGHT_HOTEL) {
            // Selections made without a fromTo throw here through the !!.
            if (rddc.fromTo!! == FromTo.Is_From) {
                // Kotlin renders a null value as the text "null", so this check skips missing
                // fields and leaves whatever the repository already stored for that end.
                if (rddc.value.toString() != "null") {
                    appViewModel.repository.setRouteDataValueF(rddc.value.toString())
                }
                if (rddc.shortDescription.toString() != "null") {
                    appViewModel.repository.setRouteDataShortDescF(rddc.shortDescription.toString())
                }
                if (rddc.text.toString() != "null") {
                    appViewModel.repository.setRouteDataTextF(rddc.text.toString())
                }
                // The domestic flag is stored for each pick with no null check, and FLIGHT_HOTEL
                // reads it back below.
                appViewModel.repository.setRouteDataDomF(rddc.isDomestic)
                // SearchFlags records that the from end (first flag) or the to end (second flag)
                // has been chosen.
                SearchFlags.setFirstFlag()
            } else if (rddc.fromTo == FromTo.Is_To) {
                if (rddc.value.toString() != "null") {
                    appViewModel.repository.setRouteDataValueT(rddc.value.toString())
                }
                if (rddc.shortDescription.toString() != "null") {
                    appViewModel.repository.setRouteDataShortDescT(rddc.shortDescription.toString())
                }
                if (rddc.text.toString() != "null") {
                    appViewModel.repository.setRouteDataTextT(rddc.text.toString())
                }
                appViewModel.repository.setRouteDataDomT(rddc.isDomestic)
                SearchFlags.setSecondFlag()
            }
            if (product == Product.FLIGHT) {
                // Only pop while this fragment is still the current destination
                if (findNavController().currentDestination?.id == R.id.fromToFragment) {
                      findNavController().popBackStack()
                }
            } else if (product == Product.FLIGHT_HOTEL) {
                // The trip type combines the end just stored with the other end's flag from an
                // earlier pick. For example, a stored domestic origin and a new non-domestic
                // destination give false.
                if (appViewModel.repository.isRouteDataDomF() && appViewModel.repository.isRouteDataDomT()) {
                    appViewModel.setTripTypeFlightHotel(true)
                } else {
                    appViewModel.setTripTypeFlightHotel(false)
                }
                findNavController().popBackStack()
            }
        } else if (product == Product.TRAIN) {
            // Trains store value, short description and text under train-specific keys and record
            // no domestic flag.
            if (rddc.fromTo!! == FromTo.Is_From) {
                if (rddc.value.toString() != "null") {
                    appViewModel.repository.setRouteDataValueTrainFrom(rddc.value.toString())
                }
                if (rddc.shortDescription.toString() != "null") {
                    appViewModel.repository.setRouteDataShortDescTrainF(rddc.shortDescription.toString())
                }
                if (rddc.text.toString() != "null") {
                    appViewModel.repository.setRouteDataTextTrainF(rddc.text.toString())
                }
                SearchFlags.setFirstFlag()
            } else if (rddc.fromTo == FromTo.Is_To) {
                if (rddc.value.toString() != "null") {
                    appViewModel.repository.setRouteDataValueTrainTo(rddc.value.toString())
                }
                if (rddc.shortDescription.toString() != "null") {
                    appViewModel.repository.setRouteDataShortDescTrainT(rddc.shortDescription.toString())
                }
                if (rddc.text.toString() != "null") {
                    appViewModel.repository.setRouteDataTextTrainT(rddc.text.toString())
                }
                SearchFlags.setSecondFlag()
            }
            findNavController().popBackStack()
        } else if (product == Product.HOTEL) {
            // Hotel, package and insurance picks are saved as named preferences; hotel also stores
            // isDomestic as "tripTypeHotel" without a null check.
            if (rddc.text.toString() != "null") {
                appViewModel.repository.putPreference("RouteDataTextHotel", rddc.text.toString())
            }
            appViewModel.repository.putPreference("tripTypeHotel", rddc.isDomestic)
            if (rddc.longDescription.toString() != "null") {
                appViewModel.repository.putPreference("RouteDataLongDescHotel", rddc.longDescription.toString())
            }
            if (rddc.value.toString() != "null") {
                appViewModel.repository.putPreference("RouteDataValueHotel", rddc.value.toString())
            }
            findNavController().popBackStack()
        } else if (product == Product.PACKAGE) {
            if (rddc.text.toString() != "null") {
                appViewModel.repository.putPreference("RouteDataTextPackage", rddc.text.toString())
            }
            if (rddc.value.toString() != "null") {
                appViewModel.repository.putPreference("RouteDataValuePackage", rddc.value.toString())
            }
            findNavController().popBackStack()
        } else if (product == Product.INSURANCE) {
            if (rddc.text.toString() != "null") {
                appViewModel.repository.putPreference("RouteDataTextInsurance", rddc.text.toString())
            }
            if (rddc.value.toString() != "null") {
                appViewModel.repository.putPreference("RouteDataValueInsurance", rddc.value.toString())
            }
            findNavController().popBackStack()
        }
    }

    private fun navigateBack() {
        // A true "navigateHome" argument takes precedence over the product and goes straight to
        // the home destination; getBoolean returns false when the argument is absent.
        if (this@FromToFragment.requireArguments().getBoolean("navigateHome")) {
            findNavController().navigate(R.id.homeFragment, null, null)
        } else if (product == Product.FLIGHT) {
            findNavController().popBackStack()
        } else if (product == Product.TRAIN) {
            findNavController().popBackStack()
        } else if (product == Product.HOTEL) {
            findNavController().popBackStack()
        } else if (product == Product.FLIGHT_HOTEL) {
            findNavController().popBackStack()
        } else if (product == Product.PACKAGE) {
            findNavController().popBackStack()
        } else if (product == Product.INSURANCE) {
            findNavController().popBackStack()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard from the focused view in the activity, so the keyboard opened
        // for the search bar does not stay over the next screen. Nothing happens when no view has
        // focus.
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }



    /**
     * Bridges the search bar to the view model by resending the shared request object with each
     * accepted text.
     */
    private class SearchTextListener(
        private val request: RouteRequest,
        private val fragment: FromToFragment
    ): CustomSearchBar.SearchBarListener {
        override fun onSearchTextChanged(text: String) {
            // Text shorter than two characters sends nothing, so the list keeps the results of the
            // last query.
            if (text.length >= 2) {
                request.value = text
                fragment.viewModel.requestRoute(request)
            }
        }
    }

    /**
     * Acts only while the shimmer is running: it stops it, hides the effect and removes the
     * placeholder from the layout, so repeated calls after the first do nothing.
     */
    private fun hideShimmer() {
        val customShimmerView = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerView_route)
        if(customShimmerView.isShimmerStarted){
            customShimmerView.stopShimmer()
            customShimmerView.hideShimmer()
            customShimmerView.setVisibility(View.GONE)
        }

    }
}
