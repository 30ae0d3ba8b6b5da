/*
 * Shows the passenger form and saves it as a PassengerItem in a JSON list kept in preferences.
 * Pressing submit reads every form field, loads the stored list under the Passangeres key, gives
 * the new item an id, appends it, writes the whole list back and navigates up. Other handlers show
 * or hide the extra-detail section and open a gender dialog anchored to the bottom of the screen.
 */
package com.solmedor.view.fragment.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.common.PassengerItem
import com.solmedor.data.repository.PassengerListToken
import com.solmedor.data.resource.preferences.PreferenceStore
import com.solmedor.data.resource.preferences.getStringOrEmpty
import com.google.gson.Gson

@SuppressLint("NonConstantResourceId")
class GenderFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_passenger,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Switches the extra-detail container between VISIBLE and GONE. GONE takes it out of the
     * layout, so the form closes up instead of leaving a blank gap.
     */
    @OnClick
    fun viewMoreDetailClick() {
        val container: ConstraintLayout = requireView().findViewById(R.id.container_moreDetail)
        if (container.visibility == View.VISIBLE) {
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
        }
    }

    /**
     * Collects the typed values into a fresh PassengerItem. Birthday and passport expiration are
     * read from TextViews rather than EditTexts, so this copies whatever text they currently
     * display.
     */
    @OnClick
    fun submitClick() {
        val passengerItem = PassengerItem()
        passengerItem.firstName =
            requireView().findViewById<EditText>(R.id.editText_firstName).text.toString()
        passengerItem.lastName =
            requireView().findViewById<EditText>(R.id.editText_lastName).text.toString()
        passengerItem.birthday =
            requireView().findViewById<TextView>(R.id.textView_birthday).text.toString()
        passengerItem.passportNumber =
            requireView().findViewById<EditText>(R.id.editText_passportNumber).text.toString()
        passengerItem.passportExpiration =
            requireView().findViewById<TextView>(R.id.textView_passportExpiration).text.toString()
        passengerItem.mobile =
            requireView().findViewById<EditText>(R.id.editText_mobile).text.toString()
        passengerItem.email =
            requireView().findViewById<EditText>(R.id.editText_email).text.toString()
        passengerItem.nationalCode =
            requireView().findViewById<EditText>(R.id.editText_nationalCode).text.toString()
        passengerItem.nationality =
            requireView().findViewById<EditText>(R.id.editText_nationality).text.toString()


        // Starts with an empty list so the code below works when nothing has been stored yet.
        var passengerList = ArrayList<PassengerItem>()
        val localPassangerList =
            appViewModel.repository.preferences.getStringOrEmpty(PreferenceStore.Key.Passangeres)
        // An empty preference string means no saved passengers; Gson is only asked to parse text
        // that is actually present, and PassengerListToken supplies the generic list type.
        if (localPassangerList.isNotEmpty()){
         passengerList =   Gson().fromJson<ArrayList<PassengerItem>>(localPassangerList, PassengerListToken().type)
        }
        // With saved passengers, an item whose id is 0 takes the last stored id plus one. For
        // example, stored ids 1, 2, 4 give the new item id 5, because only the last element is
        // read, not the largest id.
        if (passengerList.isNotEmpty()) {
            if (passengerItem.id == 0) {
                passengerItem.id = passengerList.last().id + 1
            } else {
                // For a non-zero id, the first stored entry with the same id is overwritten in
                // place.
                for (i in 0 until passengerList.size) {
                    if (passengerList[i].id == passengerItem.id) {
                        passengerList[i] = passengerItem
                        break
                    }
                }
            }
        } else {
            // With no saved passengers, the id is raised by one from its current value, so an id
            // of 0 becomes 1.
            passengerItem.id = passengerItem.id + 1
            passengerList = ArrayList()
        }
        // The item is appended in every branch, after any in-place replacement above.
        passengerList.add(passengerItem)
        val passangerListNew = Gson().toJson(passengerList)
        // The whole list is serialized again and replaces the previous preference value; nothing
        // is merged.
        appViewModel.repository.preferences.put(PreferenceStore.Key.Passangeres, passangerListNew)
        // Returns to the previous screen only after the write call.
        findNavController().navigateUp()
    }

    /**
     * Builds the dialog from the dialog_gender layout. That layout's close row is the only
     * listener wired here.
     */
    @OnClick
    fun openGenderDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val viewDialog = inflater.inflate(R.layout.dialog_gender, null, false)
        builder.setView(viewDialog)
        val alertDialog = builder.create()
        // A transparent window background leaves only the inflated layout's own drawing visible.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Window attributes are set after create() so the dialog sits at the bottom edge of the
        // screen.
        alertDialog.window?.attributes?.gravity = Gravity.BOTTOM
        viewDialog.findViewById<LinearLayout>(R.id.layout_close)
            .setOnClickListener { dismissDialog(alertDialog, it) }
        alertDialog.show()
    }


    private fun dismissDialog(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }


}
