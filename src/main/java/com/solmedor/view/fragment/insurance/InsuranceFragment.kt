/*
 * Shows the insurance search form: three bound summary texts (route from the repository, the
 * selected travel duration, the passenger count), each click opening the step that edits one of
 * them or running the search. The duration is chosen in a TravelDurationDialog, and its dismiss
 * listener rereads AppState.insuranceItems so the form reflects the new choice. The route and
 * search steps are reached through navigateIfDestinationExists with the controller of this
 * fragment. When the view is first created with no stored route value, the fragment goes straight
 * on to the route picker.
 */
package com.solmedor.view.fragment.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.binding.InsuranceBinding
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.insurance.PassengerRegistry
import com.solmedor.util.AppState
import com.solmedor.view.dialog.insurance.TravelDurationDialog
import android.view.KeyEvent

class InsuranceFragment : BaseFragment() {
    /**
     * Replaced by a new dialog on every datesClick, so only the latest dialog's dismiss listener
     * updates the form.
     */
    private lateinit var datesDialog: TravelDurationDialog
    /**
     * Set in onCreateView; datesClick and the dismiss listener read it, so they must not run
     * before the view exists or the lateinit access throws.
     */
    private lateinit var binding: InsuranceBinding
    private val tag: String = InsuranceFragment::class.java.name

    @OnClick
    fun datesClick() {
        datesDialog = TravelDurationDialog(requireContext())
        datesDialog.dialog.show()
        // Set after show(); on dismiss the duration text is reloaded from whichever item is marked
        // selected. The binding gets null if no item in AppState.insuranceItems is selected.
        datesDialog.dialog.setOnDismissListener {
            binding.setSecondText(AppState.insuranceItems.firstOrNull { x -> x.enabled }?.searchText)
            binding.executePendingBindings()
        }
    }

    @OnClick
    fun wheretoCountry() {
        val args = Bundle()
        // The "product" key carries Product.INSURANCE to the route picker; onViewCreated sends the
        // same key on the same action.
        args.putParcelable("product", Product.INSURANCE)
        navigateIfDestinationExists(
            findNavController(),
            R.id.action_insurance_to_from_to,
            args
        )
    }

    @OnClick
    fun travelersInsurance() {
        // The travelers step gets no arguments and reads the passenger state itself.
        navigateIfDestinationExists(
            findNavController(),
            R.id.action_insurance_to_travelers_insurance,
            null
        )
    }

    @OnClick
    fun submitSearchInsurance() {
        navigateIfDestinationExists(
            findNavController(),
            R.id.action_insurance_to_result,
            null
        )
    }

    @OnClick
    fun onBackClick() {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance, container, false)
        // Same repository text that InsuranceResultFragment shows as its label.
        binding.setFirstText(appViewModel.repository.getRouteDataTextInsurance())
        binding.setSecondText(AppState.insuranceItems.firstOrNull { x -> x.enabled }?.searchText)
        // Example: with passengerCount 2 the text is "2 " followed by the localized passenger
        // word.
        binding.setThirdText(
            PassengerRegistry.passengerCount.toString() + " " +
                    getResources().getString(R.string.passenger)
        )
        val view = binding.root
        // Only the ACTION_DOWN of the back key is consumed and pops the stack; its ACTION_UP and
        // every other key return false and go on to normal handling.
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
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back here while the route value is still empty
        // sends the user to the route picker again, this time with navigateHome set.
        if (appViewModel.repository.getRouteDataValueInsurance().isEmpty()) {
            val args = Bundle()
            args.putBoolean("navigateHome", true)
            args.putParcelable("product", Product.INSURANCE)
            navigateIfDestinationExists(
                findNavController(),
                R.id.action_insurance_to_from_to,
                args
            )
        }
    }
}
