/*
 * Builds the home screen's product bar from the operations the current branch has enabled, and
 * opens the matching section when a product is picked. Branches from SplashBranches are matched
 * against the repository's branch by baseUrl. Their operation titles are gathered into facilities,
 * then mapped to Product values, which are also added to the shared ProductHolder.products. If
 * nothing maps, all six products are shown. The working lists are cleared again after the bar is
 * filled, so each view creation rebuilds them.
 */
package com.solmedor.view.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.binding.HomeFragmentBinding
import com.solmedor.data.model.enums.ActiveOperation
import com.solmedor.data.model.home.FakeTopDestinationsItem
import com.solmedor.data.model.home.ProductHolder
import com.solmedor.data.model.home.TopDestinationsItem
import com.solmedor.data.model.splash.SplashBranches
import com.solmedor.model.startup.Branche
import com.solmedor.view.customview.CustomProductBar
import com.solmedor.data.model.enums.Product

class HomeFragment : BaseFragment() {

    /**
     * Cleared in onDestroyView; not read elsewhere in this class.
     */
    private var branches: ArrayList<Branche>? = null
    /**
     * Operation titles of the matching branch. Titles may be null when an operation entry is null.
     */
    private val facilities by lazy { ArrayList<String?>() }
    /**
     * View binding, held only between onCreateView and onDestroyView.
     */
    private var binding: HomeFragmentBinding? = null
    /**
     * Products handed to the bar; lazily created and reused across view recreations.
     */
    private val productsList by lazy { ArrayList<Product>() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFragmentBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null branch list skips collection entirely, which leads to the all-products fallback
        // below.
        val list = SplashBranches.branches
        if (list != null) {
            for (branche in list)
                // More than one branch with the same baseUrl would add its titles again, giving
                // repeated products.
                if (appViewModel.repository.getBranch() == branche.baseUrl) {
                    if (branche.activeOperations != null) {
                        for (operation in branche.activeOperations!!) {
                            facilities.add(operation?.title)
                        }
                    }
                }
        }
        // Titles that match none of the six ActiveOperation values add nothing. Each match also
        // goes into ProductHolder.products, which this class never clears.
        if (productsList.size <= 0) {
            for (facility in facilities)
                when (facility) {
                    ActiveOperation.F.facility -> {
                        productsList.add(Product.FLIGHT)
                        ProductHolder.products.add( Product.FLIGHT)
                    }
                    ActiveOperation.H.facility -> {
                        productsList.add(Product.HOTEL)
                        ProductHolder.products.add( Product.HOTEL)
                    }
                    ActiveOperation.FH.facility -> {
                        productsList.add(Product.FLIGHT_HOTEL)
                        ProductHolder.products.add( Product.FLIGHT_HOTEL)
                    }
                    ActiveOperation.P.facility -> {
                        productsList.add(Product.PACKAGE)
                        ProductHolder.products.add( Product.PACKAGE)
                    }
                    ActiveOperation.T.facility -> {
                        productsList.add(Product.TRAIN)
                        ProductHolder.products.add( Product.TRAIN)
                    }
                    ActiveOperation.I.facility -> {
                        productsList.add(Product.INSURANCE)
                        ProductHolder.products.add( Product.INSURANCE)
                    }
                }
        }

        // Fallback when no title mapped to a product, so the bar is never given an empty list from
        // here. The shared holder is not filled in this case.
        if (productsList.size <= 0) {
            productsList.add(Product.FLIGHT)
            productsList.add(Product.HOTEL)
            productsList.add(Product.FLIGHT_HOTEL)
            productsList.add(Product.PACKAGE)
            productsList.add(Product.TRAIN)
            productsList.add(Product.INSURANCE)
        }

        requireView().findViewById<CustomProductBar>(R.id.customProductBar)
            .setPrdouctList(productsList)

        // Emptying both lists makes the size check at the start of the next view creation see
        // zero, so products are rebuilt from current branch data instead of piling up.
        productsList.removeAll(productsList)
        facilities.removeAll(facilities)
        val placeholderDestinations = arrayListOf<FakeTopDestinationsItem>()
        // The do-while runs for index 0, 1, 2 and 3, adding four identical placeholder entries.
        var index = 0
        do {
            placeholderDestinations.add(FakeTopDestinationsItem("hotel california", "250.000.000 Toman"))
            index += 1
        } while (index <= 3)
        convertTopDestinations(placeholderDestinations)
        requireView().findViewById<CustomProductBar>(R.id.customProductBar)
            .setProductBarListener(object : CustomProductBar.OnProductBarItemListener {
                // The back stack is popped before each navigation, so the chosen section is not
                // stacked on top of a previous one.
                override fun onProductSelected(product: Product) {
                    popAllBackStack()
                    when (product) {
                        // Each product maps to one navigation action passed to
                        // navigateIfDestinationExists with no arguments. Any other product value
                        // falls through to the empty else branch and does nothing.
                        Product.FLIGHT -> navigateIfDestinationExists(
                            findNavController(),
                            R.id.action_homeFragment_to_flightFragment,
                            null
                        )
                        Product.HOTEL -> navigateIfDestinationExists(
                            findNavController(),
                            R.id.action_home_to_hotel,
                            null
                        )
                        Product.FLIGHT_HOTEL -> {
                            navigateIfDestinationExists(
                                findNavController(),
                                R.id.action_home_to_flightHotel, null
                            )
                        }
                        Product.PACKAGE -> {
                            navigateIfDestinationExists(
                                findNavController(),
                                R.id.action_home_to_package,
                                null
                            )
                        }
                        Product.TRAIN -> {
                            navigateIfDestinationExists(
                                findNavController(),
                                R.id.action_home_to_train,
                                null
                            )
                        }
                        Product.INSURANCE -> {
                            navigateIfDestinationExists(
                                findNavController(),
                                R.id.action_home_to_insurance,
                                null
                            )
                        }
                        else -> {
                        }
                    }
                }

            })

    }

    /**
     * Copies name and price into TopDestinationsItem objects whose id is their list position, so
     * four inputs get ids 0 to 3. Inserting at index i on a growing list puts each item at the
     * end.
     */
    private fun convertTopDestinations(list: ArrayList<FakeTopDestinationsItem>) {
        val topDestinations = arrayListOf<TopDestinationsItem>()
        for (i in list.indices) {
            val topDestinationsItem = TopDestinationsItem()
            topDestinationsItem.id = i
            topDestinationsItem.name = list[i].name
            topDestinationsItem.price = list[i].price
            topDestinations.add(i, topDestinationsItem)
        }

    }

    /**
     * Dropping the binding and branch references lets the destroyed view hierarchy be released
     * while the fragment instance stays on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        branches = null
    }

}
