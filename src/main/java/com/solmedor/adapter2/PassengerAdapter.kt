/*
 * Builds and runs the per-passenger booking forms shown in a RecyclerView, one form per
 * PassengerItem in the shared passengers list. onBindViewHolder labels each form, sets which field
 * groups show according to trip, product, nationality and the item's state, then attaches text
 * watchers and click listeners. The watchers check each field and write the value, or null when it
 * is invalid, back into the same PassengerItem objects, so getPassengers returns the edited data.
 * Date, gender, nationality and OCR actions go through dialogs or the hosting
 * ReviewAndBookFragment, which later writes results back through setTextWithTag, updatePassenger
 * or hideExtraPanel.
 */
package com.solmedor.adapter2

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.PassengerFormBindingBase
import com.solmedor.data.model.common.PassengerItem
import com.solmedor.data.model.enums.AgeRange
import com.solmedor.data.model.enums.AgeRangInsurance
import com.solmedor.data.model.enums.AgeRangPassenger
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.Trip
import com.solmedor.data.model.user.UserInputValidator
import com.solmedor.util.binding.ValueFormatter
import com.solmedor.view.activity.HelpingOcrActivity
import com.solmedor.view.activity.OcrGoogleActivity
import com.solmedor.view.dialog.CalendarDatePickerDialog
import com.solmedor.view.dialog.GenderDialog
import com.solmedor.view.fragment.common.ReviewAndBookFragment
import org.threeten.bp.LocalDate

/**
 * The passengers list is edited in place by the watchers and by updatePassenger, so the caller's
 * list holds the form data. roomPosition defaults to -1 and is only passed on to the OCR
 * activities, along with the passenger position.
 */
class PassengerAdapter(
    private val passengers: ArrayList<PassengerItem>,
    private val user: UserInputValidator,
    private val fragment: ReviewAndBookFragment,
    private val trip: Trip,
    private val product: Product,
    private val roomPosition: Int = -1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned from the parent in onCreateViewHolder, so every watcher, dialog and visibility
     * helper that reads it relies on at least one view holder having been created first.
     */
    private lateinit var context: Context
    private val logTag = this::class.java.name

    /**
     * Each holder records the watchers it has added so that the next bind can remove them before
     * attaching new ones for the new position.
     */
    inner class ViewHolder(val binding: PassengerFormBindingBase) : RecyclerView.ViewHolder(binding.root) {
        val watchers = ArrayList<Pair<TextView, TextWatcher>>()
    }

    /**
     * Registering through this helper is what lets onBindViewHolder find and remove the watcher
     * later; a listener added directly to the input would stay on the view after it is recycled.
     */
    private fun addWatcher(holder: ViewHolder, input: TextView, watcher: TextWatcher) {
        input.addTextChangedListener(watcher)
        holder.watchers.add(input to watcher)
    }

    /**
     * The user validator and product are set once per holder because they are the same for every
     * row; the passenger is set per bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding: PassengerFormBindingBase =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_passanger_book, parent, false)

        binding.setUserModel(user)
        binding.setProduct(product)
        return ViewHolder(binding)
    }

    /**
     * Steps run in this order: remove old watchers, bind the passenger, build the label, apply
     * visibility by trip and state, attach new watchers, then set click listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder
        // A recycled holder still carries watchers that captured an earlier position, so without
        // this step edits would also be written into another passenger's item and watchers would
        // pile up with each bind.
        itemHolder.watchers.forEach { (input, watcher) -> input.removeTextChangedListener(watcher) }
        itemHolder.watchers.clear()

        val passengerItem = passengers[position]
        itemHolder.binding.setPassenger(passengerItem)

        // The label is the passenger-number string plus the age-range string; for example position
        // 0 with ADULT gives the passenger1 text, a space, then the adult text. If the age range
        // does not fit the branch's enum, the label stays empty.
        val stringBuilder = StringBuilder()

        // Insurance rows expect an AgeRangInsurance; the safe cast yields null for any other type,
        // which falls into the empty else branch.
        if (product == Product.INSURANCE) {
            val insuranceAgeRange = passengerItem.ageRange as? AgeRangInsurance
            when (insuranceAgeRange) {
                AgeRangInsurance.AGE_1_12 -> {
                    stringBuilder.append("${getPassengerLabel(holder.itemView.context, position)} ${holder.itemView.context.getString(R.string.age_1_12)}")
                }

                AgeRangInsurance.AGE_13_65 -> {
                    stringBuilder.append("${getPassengerLabel(holder.itemView.context, position)} ${holder.itemView.context.getString(R.string.age_13_65)}")
                }

                AgeRangInsurance.AGE_66_70 -> {
                    stringBuilder.append("${getPassengerLabel(holder.itemView.context, position)} ${holder.itemView.context.getString(R.string.age_66_70)}")
                }

                AgeRangInsurance.AGE_71_75 -> {
                    stringBuilder.append("${getPassengerLabel(holder.itemView.context, position)} ${holder.itemView.context.getString(R.string.age_71_75)}")
                }

                AgeRangInsurance.AGE_76_80 -> {
                    stringBuilder.append("${getPassengerLabel(holder.itemView.context, position)} ${holder.itemView.context.getString(R.string.age_76_80)}")
                }

                else -> {}
            }
        } else if (product == Product.FLIGHT || product == Product.TRAIN) {

            // Flight and train use the plain child string, while the last branch below uses
            // child_hotel and has no case for INFANT.
            val passengerAgeRange= passengerItem.ageRange as? AgeRangPassenger
            when (passengerAgeRange) {
                AgeRangPassenger.ADULT -> {
                    stringBuilder.append("${getPassengerLabel(holder.itemView.context, position)} ${holder.itemView.context.getString(R.string.adult)}")
                }

                AgeRangPassenger.CHILDREN -> {
                    stringBuilder.append("${getPassengerLabel(holder.itemView.context, position)} ${holder.itemView.context.getString(R.string.child)}")
                }

                AgeRangPassenger.INFANT -> {
                    stringBuilder.append("${getPassengerLabel(holder.itemView.context, position)} ${holder.itemView.context.getString(R.string.infant)}")
                }

                else -> {}
            }
        } else {

            val passengerAgeRange= passengerItem.ageRange as? AgeRangPassenger
            when (passengerAgeRange) {
                AgeRangPassenger.ADULT -> {
                    stringBuilder.append("${getPassengerLabel(holder.itemView.context, position)} ${holder.itemView.context.getString(R.string.adult)}")
                }

                AgeRangPassenger.CHILDREN -> {
                    stringBuilder.append("${getPassengerLabel(holder.itemView.context, position)} ${holder.itemView.context.getString(R.string.child_hotel)}")
                }

                else -> {}
            }
        }
        // This first visibility pass goes by trip alone; updateFieldVisibility or
        // updateNationalityFields below may change it again according to nationality.
        when (trip) {
            Trip.DOMESTIC -> {
                itemHolder.binding.groupInternational.visibility = View.GONE
            }

            Trip.INTERNATIONAL -> {
                itemHolder.binding.groupInternational.visibility = View.VISIBLE
            }

            else -> {}
        }
        itemHolder.binding.passengerLabel.text = stringBuilder
        // State 3 is handled as collapsed and states 1 and 2 as expanded, matching toggleDetails;
        // any other state leaves the visibility from the trip pass.
        if (passengerItem.state == 3) {
            hideDetails(itemHolder)
        } else if (passengerItem.state == 2 || passengerItem.state == 1) {
            updateFieldVisibility(itemHolder)
        }

        // Each watcher updates the PassengerItem field named in its class, reading the input given
        // here: for example GenderWatcher reads lastNameInput, BirthdayWatcher reads the tag of
        // passportExpirationInput and NationalCodeWatcher reads genderInput.
        addWatcher(itemHolder, itemHolder.binding.lastNameInput, GenderWatcher(this, itemHolder, position))
        addWatcher(itemHolder, itemHolder.binding.firstNameInput, FirstNameWatcher(this, itemHolder, position))
        addWatcher(itemHolder, itemHolder.binding.birthdayInput, LastNameWatcher(this, itemHolder, position))
        addWatcher(itemHolder, itemHolder.binding.nationalTypeInput, PassportNumberWatcher(this, itemHolder, position))
        addWatcher(itemHolder, itemHolder.binding.passportExpirationInput, BirthdayWatcher(itemHolder, this, position, passengerItem))
        addWatcher(itemHolder, itemHolder.binding.passportNumberInput, PassportExpiryWatcher(itemHolder, this, position))
        addWatcher(itemHolder, itemHolder.binding.nationalCodeInput, NationalityWatcher(itemHolder, this, position))
        addWatcher(itemHolder, itemHolder.binding.genderInput, NationalCodeWatcher(this, itemHolder, position))
        // Runs after the state-based pass, so for non-collapsed rows with a known nationality the
        // nationality rules set the final visibility.
        updateNationalityFields(
            itemHolder.binding,
            passengerItem.nationality,
            passengerItem.state
        )
        // Unlike text watchers, setOnClickListener replaces the previous listener, so these need
        // no cleanup on rebind; they capture the position and item of this bind.
        itemHolder.binding.collapseExpandView.setOnClickListener {
            toggleDetails(this, itemHolder, it)
        }
        itemHolder.binding.passportScanView.setOnClickListener {
            openOcrScanner(this, position, passengerItem, it)
        }
        // Tapping passportExpirationInput opens the birthday picker, and tapping
        // passportNumberInput further down opens the passport-expiry picker; the chosen dates end
        // up in those inputs' tags, which the date watchers read.
        itemHolder.binding.passportExpirationInput.setOnClickListener {
            openBirthdayPicker(this, itemHolder, it)
        }
        itemHolder.binding.lastNameInput.setOnClickListener {
            openGenderPicker(this, itemHolder, it)
        }
        itemHolder.binding.passportNumberInput.setOnClickListener {
            openPassportExpiryPicker(this, itemHolder, it)
        }
        itemHolder.binding.nationalCodeInput.setOnClickListener {
            expandPassengerForm(itemHolder, this, position, it)
        }
    }

    override fun getItemCount(): Int {
        return passengers.size
    }

    /**
     * Puts a scanned passenger in place of the one at position and redraws that form.
     */
    fun updatePassenger(position: Int, passengerItem: PassengerItem) {
        // Replaces the list entry rather than editing it, and notifyItemChanged rebinds the row,
        // so the form shows the new item's values and new watchers point at it.
        passengers[position] = passengerItem
        notifyItemChanged(position)
    }

    /**
     * Returns the adapter's own list, so callers see every change the watchers have written and
     * any change they make reaches the adapter.
     */
    fun getPassengers(): ArrayList<PassengerItem> {
        for (i: PassengerItem in passengers) {
        }
        return passengers
    }

    /**
     * Nationality here comes from the nationalCodeInput tag, not from the PassengerItem, so it
     * reflects the last value the nationality dialog set on the view. For international trips,
     * non-insurance products return early and leave passportExpirationLayout as it was.
     */
    private fun updateFieldVisibility(holder: ViewHolder) {
        val binding = holder.binding
        binding.groupPassenger.visibility = View.VISIBLE
        binding.divider.visibility = View.GONE

        if (trip == Trip.INTERNATIONAL) {
            // حالت بین‌المللی
            val nationality = binding.nationalCodeInput.tag?.toString()
            if (binding.nationalCodeInput.tag != null && nationality.equals(
                    context.getString(R.string.iran_nationality),
                    ignoreCase = true
                )
            ) {
                // اگر تابعیت ایران است، فیلدهای کد ملی و پاسپورت نشان داده شود
                binding.groupInternational.visibility = View.VISIBLE
                binding.groupDomestic.visibility = View.VISIBLE

                if (product == Product.INSURANCE) {
                    binding.passportExpirationLayout.visibility = View.GONE
                } else {
                    return
                }
            } else {
                // اگر تابعیت ایرانی نیست، فقط فیلدهای پاسپورت نشان داده شود
                binding.groupInternational.visibility = View.VISIBLE
                binding.groupDomestic.visibility = View.GONE
                if (product == Product.INSURANCE) {
                    binding.passportExpirationLayout.visibility = View.GONE
                } else {
                    return
                }
            }
        } else {
            // حالت داخلی
            val nationality = binding.nationalCodeInput.tag?.toString()
            if (binding.nationalCodeInput.tag != null && nationality.equals(
                    context.getString(R.string.iran_nationality),
                    ignoreCase = true
                )
            ) {
                // اگر تابعیت ایران است، فقط فیلدهای کد ملی نشان داده شود
                binding.groupDomestic.visibility = View.VISIBLE
                binding.groupInternational.visibility = View.GONE
            } else {
                // اگر تابعیت ایرانی نیست، فقط فیلدهای پاسپورت نشان داده شود
                binding.groupDomestic.visibility = View.GONE
                binding.groupInternational.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The dialog gets the adapter, the fragment and the target EditText so it can write the chosen
     * date back into that field; initialDate is the field's current text.
     */
    private fun showDatePicker(
        et: EditText,
        isBirthdate: Boolean,
        initialDate: String,
        title: String
    ) {
        val mCalendarDialog = CalendarDatePickerDialog(
            context,
            this.fragment,
            this,
            et,
            isBirthdate,
            initialDate,
            title
        )
        mCalendarDialog.setupDialog()
        mCalendarDialog.show()
    }

    /**
     * Differs from updateFieldVisibility by taking nationality from the PassengerItem and by also
     * setting the individual national-code, passport-number and passport-expiration layouts.
     */
    private fun updateNationalityFields(
        binding: PassengerFormBindingBase,
        nationality: String?,
        state: Int
    ) {
        // Collapsed rows are left alone so that a rebind does not reopen groups that hideDetails
        // closed.
        if (state == 3) {
            return
        }
        binding.progressBar.visibility = View.GONE
        // The progress bar is hidden even when nationality is null, so a rebind clears any pending
        // nationality-loading indicator.
        if (nationality == null) return

        with(binding) {
            val nationalCodeLayout = nationalCodeLayout
            val passportExpirationLayout = passportExpirationLayout
            val passportNumberLayout = passportNumberLayout

            // For example an international flight whose nationality equals the iran_nationality
            // string ignoring case shows both groups and all three layouts, while an insurance row
            // with another nationality hides the national code and passport expiration layouts.
            if (trip == Trip.INTERNATIONAL) {
                groupInternational.visibility = View.VISIBLE
                if (nationality.equals(context.getString(R.string.iran_nationality), ignoreCase = true)) {
                    groupDomestic.visibility = View.VISIBLE
                    nationalCodeLayout.visibility = View.VISIBLE
                    passportNumberLayout.visibility = View.VISIBLE
                    if (product == Product.INSURANCE) {
                        passportExpirationLayout.visibility = View.GONE
                    } else {
                        passportExpirationLayout.visibility = View.VISIBLE
                    }
                } else {
                    nationalCodeLayout.visibility = View.GONE
                    passportNumberLayout.visibility = View.VISIBLE
                    if (product == Product.INSURANCE) {
                        passportExpirationLayout.visibility = View.GONE
                    } else {
                        passportExpirationLayout.visibility = View.VISIBLE
                    }
                }
            } else {
                if (nationality.equals(context.getString(R.string.iran_nationality), ignoreCase = true)) {
                    groupDomestic.visibility = View.VISIBLE
                    groupInternational.visibility = View.GONE
                } else {
                    groupDomestic.visibility = View.GONE
                    groupInternational.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Positions 0 to 8 get numbered labels; position 9 and above share the generic passenger
         * string.
         */
        private fun getPassengerLabel(context: Context, position: Int): String {
            return when (position) {
                0 -> context.getString(R.string.passenger1)
                1 -> context.getString(R.string.passenger2)
                2 -> context.getString(R.string.passenger3)
                3 -> context.getString(R.string.passenger4)
                4 -> context.getString(R.string.passenger5)
                5 -> context.getString(R.string.passenger6)
                6 -> context.getString(R.string.passenger7)
                7 -> context.getString(R.string.passenger8)
                8 -> context.getString(R.string.passenger9)
                else -> context.getString(R.string.passenger)
            }
        }

        /**
         * Reads the passenger by the holder's current adapterPosition rather than the position
         * captured at bind time. States 1 and 2 become 3 and collapse the form; any other state, 3
         * included, becomes 2 and expands it.
         */
        private fun toggleDetails(adapter: PassengerAdapter, itemHolder: ViewHolder, view: View) {
            val passenger = adapter.passengers[itemHolder.adapterPosition]
            if (passenger.state == 1 || passenger.state == 2) {
                passenger.state = 3
                hideDetails(itemHolder)
            } else {
                passenger.state = 2
                adapter.updateFieldVisibility(itemHolder)
            }
        }

        /**
         * Hides the passenger group, shows the divider, and closes both nationality groups and the
         * progress bar, so a collapsed row shows only its header.
         */
        private fun hideDetails(itemHolder: ViewHolder) {
            val binding = itemHolder.binding
            binding.groupPassenger.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            if (binding.groupInternational.visibility == View.VISIBLE) {
                binding.groupInternational.visibility = View.GONE
            }
            if (binding.groupDomestic.visibility == View.VISIBLE) {
                binding.groupDomestic.visibility = View.GONE
            }
            if (binding.progressBar.visibility == View.VISIBLE) {
                binding.progressBar.visibility = View.GONE
            }
        }

        /**
         * Both branches send the same extras: the passenger position, roomPosition and, when the
         * age range is one of the two known enums, its passengerType. The fragment receives the
         * result and can tell the two activities apart by request code.
         */
        private fun openOcrScanner(
            adapter: PassengerAdapter,
            position: Int,
            passengerItem: PassengerItem,
            view: View
        ) {
            // Check if the user has already seen the helping OCR guide
            val helpingOcr = adapter.fragment.appViewModel.repository.preferences.getFlag("helpingOcr")

            // The flag is stored in the app preferences, so the guide is shown only once across
            // app launches, and the flag is set as soon as the guide is started, whatever its
            // result.
            if (!helpingOcr) {
                // Show the HelpingOcrActivity for first-time users
                val intent = Intent(adapter.context, HelpingOcrActivity::class.java).apply {
                    putExtra("passengerPosition", position)
                    putExtra("passengerRoomPosition", adapter.roomPosition)

                    // Add passenger type based on ageRange
                    passengerItem.ageRange.let { ageRange ->
                        when (ageRange) {
                            is AgeRangPassenger -> putExtra("passangereType", ageRange.passengerType)
                            is AgeRangInsurance -> putExtra("passangereType", ageRange.passengerType)
                            else -> {}
                        }
                    }
                }
                adapter.fragment.startActivityForResult(intent, 1002)  // Start HelpingOcrActivity for result

                // Mark the flag as true so that the helping activity is not shown again
                adapter.fragment.appViewModel.repository.preferences.setFlag("helpingOcr", true)
            } else {
                // User has already seen the helping OCR, go directly to OcrGoogleActivity
                val intent = Intent(adapter.context, OcrGoogleActivity::class.java).apply {
                    putExtra("passengerPosition", position)
                    putExtra("passengerRoomPosition", adapter.roomPosition)

                    // Add passenger type based on ageRange
                    passengerItem.ageRange.let { ageRange ->
                        when (ageRange) {
                            is AgeRangPassenger -> putExtra("passangereType", ageRange.passengerType)
                            is AgeRangInsurance -> putExtra("passangereType", ageRange.passengerType)
                            else -> {}
                        }
                    }
                }
                adapter.fragment.startActivityForResult(intent, 1001)  // Start OcrGoogleActivity for result
            }
        }

        /**
         * Passes passportExpirationInput as the target with isBirthdate set to true and the
         * birthday title; BirthdayWatcher, which watches that same input, then checks the date the
         * dialog stores.
         */
        private fun openBirthdayPicker(
            adapter: PassengerAdapter,
            itemHolder: ViewHolder,
            view: View
        ) {
            adapter.showDatePicker(
                itemHolder.binding.passportExpirationInput,
                true,
                itemHolder.binding.passportExpirationInput.text.toString(),
                adapter.context.getString(R.string.birthday)
            )
        }

        /**
         * The dialog is given lastNameInput and its current text as the preselected value;
         * GenderWatcher, attached to that same input, turns the chosen text into the gender flag.
         */
        private fun openGenderPicker(adapter: PassengerAdapter, itemHolder: ViewHolder, view: View?) {
            GenderDialog().show(
                view?.context!!,
                adapter,
                itemHolder.binding.lastNameInput,
                itemHolder.binding.lastNameInput.text.toString()
            )
        }

        /**
         * Uses passportNumberInput as the target with isBirthdate false; PassportExpiryWatcher
         * watches that input and checks its tag against today's date.
         */
        private fun openPassportExpiryPicker(
            adapter: PassengerAdapter,
            itemHolder: ViewHolder,
            view: View
        ) {
            adapter.showDatePicker(
                itemHolder.binding.passportNumberInput,
                false,
                itemHolder.binding.passportNumberInput.text.toString(),
                adapter.context.getString(R.string.passport_expiration)
            )
        }

        /**
         * The progress bar works as a busy flag: while it shows, further taps are ignored, until
         * hideExtraPanel or updateNationalityFields hides it.
         */
        private fun expandPassengerForm(
            itemHolder: ViewHolder,
            adapter: PassengerAdapter,
            position: Int,
            view: View
        ) {
            if (itemHolder.binding.progressBar.visibility == View.VISIBLE) return
            itemHolder.binding.progressBar.visibility = View.VISIBLE

            // The fragment keeps this row's binding, position and adapter so that the nationality
            // chosen later is written into this form and not into another row.
            val fragment = adapter.fragment
            fragment.countryBinding = itemHolder.binding
            fragment.passengerNationality = position
            fragment.adapter = adapter

            // Show the nationality dialog when the list is already loaded
            val nationalities = fragment.nationalities

            // When the nationality list has not been loaded yet, the fragment only gets
            // setMessagesEnabled(true) here and the progress bar stays visible.
            if (nationalities != null) {
                fragment.showNationalityDialog(fragment.adapter, nationalities)
            } else {
                fragment.setMessagesEnabled(true)
            }
        }

        /**
         * The tag is set before setText because setText runs the attached watchers at once, and
         * the birthday, expiry and nationality watchers read the tag, not the text; a null tag
         * keeps the old tag.
         */
        fun setTextWithTag(textInput: EditText, value: String, tag: String?) {
            if (tag != null) {
                textInput.tag = tag
            }
            textInput.setText(value)
        }

        /**
         * Public so the fragment can clear the busy indicator that expandPassengerForm set, which
         * lets the row open the nationality dialog again.
         */
        fun hideExtraPanel(binding: PassengerFormBindingBase) {
            binding.progressBar.visibility = View.GONE
        }

        /**
         * Range ends are inclusive, so on flights an age of 2.0 passes for both INFANT and
         * CHILDREN; ADULT needs strictly more than 12.0. On other products CHILDREN accepts 0.0 to
         * 12.0. Insurance ranges have gaps: an age of 12.5 or 0.5 matches no range. Any other
         * age-range type returns false.
         */
        private fun isAgeValid(
            adapter: PassengerAdapter,
            passengerItem: PassengerItem,
            s1: String
        ): Boolean {
            val valueFormatter = ValueFormatter()
            val age = valueFormatter.calculateAge(s1)

            val ageRange=passengerItem.ageRange
            if (ageRange is AgeRangPassenger) {
                return if (adapter.product == Product.FLIGHT) {
                    when (ageRange) {
                        AgeRangPassenger.INFANT -> age in 0.0..2.0
                        AgeRangPassenger.CHILDREN -> age in 2.0..12.0
                        AgeRangPassenger.ADULT -> age > 12.0
                        else -> false
                    }
                } else {
                    when (ageRange) {
                        AgeRangPassenger.INFANT -> age in 0.0..2.0
                        AgeRangPassenger.CHILDREN -> age in 0.0..12.0
                        AgeRangPassenger.ADULT -> age > 12.0
                        else -> false
                    }
                }
            } else if (ageRange is AgeRangInsurance) {
                return when (ageRange) {
                    AgeRangInsurance.AGE_1_12 -> age in 1.0..12.0
                    AgeRangInsurance.AGE_13_65 -> age in 13.0..65.0
                    AgeRangInsurance.AGE_66_70 -> age in 66.0..70.0
                    AgeRangInsurance.AGE_71_75 -> age in 71.0..75.0
                    AgeRangInsurance.AGE_76_80 -> age in 76.0..80.0
                    else -> false
                }
            }
            return false
        }

        /**
         * The flight when lists every AgeRangPassenger entry without an else, so the enum has
         * exactly those three entries; the generic error text is only reached when the range is
         * neither enum type.
         */
        private fun getAgeErrorMessage(adapter: PassengerAdapter, ageRange: AgeRange): String {
            val context = adapter.context
            if (ageRange is AgeRangPassenger) {
                return if (adapter.product == Product.FLIGHT) {
                    when (ageRange) {
                        AgeRangPassenger.INFANT -> context.getString(R.string.msg_error_rang_infant)
                        AgeRangPassenger.CHILDREN -> context.getString(R.string.msg_error_rang_children)
                        AgeRangPassenger.ADULT -> context.getString(R.string.msg_error_rang_adult)
                    }
                } else {
                    when (ageRange) {
                        AgeRangPassenger.INFANT -> context.getString(R.string.msg_error_rang_infant)
                        AgeRangPassenger.CHILDREN -> context.getString(R.string.msg_error_rang_children_hotel)
                        else -> context.getString(R.string.msg_error_rang_adult)
                    }
                }
            } else if (ageRange is AgeRangInsurance) {
                return when (ageRange) {
                    AgeRangInsurance.AGE_1_12 -> context.getString(R.string.msg_error_age_1_12)
                    AgeRangInsurance.AGE_13_65 -> context.getString(R.string.msg_error_age_13_65)
                    AgeRangInsurance.AGE_66_70 -> context.getString(R.string.msg_error_age_66_70)
                    AgeRangInsurance.AGE_71_75 -> context.getString(R.string.msg_error_age_71_75)
                    AgeRangInsurance.AGE_76_80 -> context.getString(R.string.msg_error_age_76_80)
                }
            }
            return context.getString(R.string.you_have_an_error_please_try_again)
        }
    }

    /**
     * Checks the watched text against mixedNamePattern; an empty or non-matching text shows an
     * error and sets gender to null. Valid text that equals the female string sets false, the male
     * string sets true, and any other valid text leaves gender unchanged.
     */
    class GenderWatcher(
        private val adapter: PassengerAdapter, private val itemHolder: ViewHolder, private val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (TextUtils.isEmpty(s.toString()) || !adapter.user.mixedNamePattern.matcher(s).matches()) {
                itemHolder.binding.lastNameInput.error =
                    adapter.context.getString(R.string.error_msg_please_insert_correct_name)
                adapter.passengers[position].gender = null
            } else {
                itemHolder.binding.lastNameInput.error = null
                if (s.toString() == adapter.context.getString(R.string.female)) {
                    adapter.passengers[position].gender = false
                } else if (s.toString() == adapter.context.getString(R.string.male)) {
                    adapter.passengers[position].gender = true
                }
            }
        }
    }

    /**
     * Train bookings check names with the Persian-name rule and every other product with the
     * Latin-name rule; an invalid value stores null so an incomplete form can be spotted by the
     * null field.
     */
    class FirstNameWatcher(
        private val adapter: PassengerAdapter, private val itemHolder: ViewHolder, private val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val isInvalid = when (adapter.product) {
                Product.TRAIN -> adapter.user.isInvalidPersianName(s)
                else -> adapter.user.isInvalidLatinName(s)
            }

            if (isInvalid) {
                itemHolder.binding.firstNameLayout?.error =
                    adapter.context.getString(R.string.error_msg_please_insert_correct_name)
                adapter.passengers[position].firstName = null
            } else {
                itemHolder.binding.firstNameLayout?.error = null
                adapter.passengers[position].firstName = s.toString()
            }
        }
    }

    /**
     * Same rules as FirstNameWatcher, but with the last-name error text and the lastName field;
     * the text it stores comes from the input it is attached to in onBindViewHolder.
     */
    class LastNameWatcher(
        private val adapter: PassengerAdapter, private val itemHolder: ViewHolder, private val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val isInvalid = when (adapter.product) {
                Product.TRAIN -> adapter.user.isInvalidPersianName(s)
                else -> adapter.user.isInvalidLatinName(s)
            }

            if (isInvalid) {
                itemHolder.binding.lastNameLayout?.error =
                    adapter.context.getString(R.string.error_msg_please_insert_correct_last_name)
                adapter.passengers[position].lastName = null
            } else {
                itemHolder.binding.lastNameLayout?.error = null
                adapter.passengers[position].lastName = s.toString()
            }
        }
    }

    /**
     * Valid means non-empty and a full match of userNamePattern; otherwise passportNumber becomes
     * null and the passport number layout shows an error.
     */
    class PassportNumberWatcher(
        private val adapter: PassengerAdapter, private val itemHolder: ViewHolder, private val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val isInvalid = TextUtils.isEmpty(s.toString()) || !adapter.user.userNamePattern.matcher(s).matches()

            if (isInvalid) {
                itemHolder.binding.passportNumberLayout?.error =
                    adapter.context.getString(R.string.error_msg_please_insert_correct_passport_Number)
                adapter.passengers[position].passportNumber = null
            } else {
                itemHolder.binding.passportNumberLayout?.error = null
                adapter.passengers[position].passportNumber = s.toString()
            }
        }
    }

    /**
     * Ignores the typed text and checks the tag on passportExpirationInput, where the date picker
     * or setTextWithTag puts the date. Dates are compared as strings with
     * LocalDate.now().toString(), which only orders correctly for zero-padded yyyy-MM-dd values;
     * for example a tag equal to today is rejected. The age check gets the raw tag, and the
     * birthday is stored with its digits converted.
     */
    class BirthdayWatcher(
        private val itemHolder: ViewHolder, private val adapter: PassengerAdapter, private val position: Int,
        private val passengerItem: PassengerItem
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Converts the tag's digits to English digits; when that gives null or an empty
            // string, the raw tag text is used instead.
            val tagValue = itemHolder.binding.passportExpirationInput.tag?.let { tag ->
                UserInputValidator.toEnglishDigits(tag.toString())?.takeIf { it.isNotEmpty() } ?: tag.toString()
            }

            // Reject an empty birthday or one that is not in the past
            if (tagValue != null && (TextUtils.isEmpty(tagValue) || tagValue.compareTo(LocalDate.now().toString()) >= 0)) {
                itemHolder.binding.birthdayLayout?.error =
                    adapter.context.getString(R.string.error_msg_please_insert_correct_birthday)
                adapter.passengers[position].birthday = null
                return
            }

            // Check if the age is valid for the passenger type
            val rawTag = itemHolder.binding.passportExpirationInput.tag?.toString()

            // A null tag skips the date check above but fails here, so a form with no chosen date
            // shows the age-range error and keeps the birthday null.
            if (rawTag != null && isAgeValid(adapter, this.passengerItem, rawTag)) {
                itemHolder.binding.birthdayLayout?.error = null
                adapter.passengers[position].birthday = UserInputValidator.toEnglishDigits(rawTag)
            } else {
                itemHolder.binding.birthdayLayout?.error = getAgeErrorMessage(adapter, passengerItem.ageRange)
                adapter.passengers[position].birthday = null
            }
        }
    }

    /**
     * Reads the date from the passportNumberInput tag. Unlike the birthday check, a date equal to
     * today passes and only earlier dates are rejected, because the test is compareTo less than 0.
     * With a null tag the error is cleared and passportExpiration is left unchanged.
     */
    class PassportExpiryWatcher(
        private val itemHolder: ViewHolder, private val adapter: PassengerAdapter, private val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val tagValue = itemHolder.binding.passportNumberInput.tag?.let { tag ->
                UserInputValidator.toEnglishDigits(tag.toString())?.takeIf { it.isNotEmpty() } ?: tag.toString()
            }

            // Check if passport is expired
            if (tagValue != null && (TextUtils.isEmpty(tagValue) || tagValue.compareTo(LocalDate.now().toString()) < 0)) {
                itemHolder.binding.passportExpirationLayout?.error =
                    adapter.context.getString(R.string.error_msg_please_insert_correct_passport_expire)
                adapter.passengers[position].passportExpiration = null
                return
            }

            itemHolder.binding.passportExpirationLayout?.error = null
            itemHolder.binding.passportNumberInput.tag?.let {
                adapter.passengers[position].passportExpiration = UserInputValidator.toEnglishDigits(it.toString())
            }
        }
    }

    /**
     * Nationality is read from the nationalCodeInput tag, set by setTextWithTag, so an input with
     * text but no tag counts as missing. The error is set on the EditText itself rather than on a
     * layout.
     */
    class NationalityWatcher(
        private val itemHolder: ViewHolder, private val adapter: PassengerAdapter, private val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val nationality = itemHolder.binding.nationalCodeInput.tag?.toString()
            
            if (nationality.isNullOrEmpty()) {
                itemHolder.binding.nationalCodeInput.error = adapter.context.getString(R.string.error_msg_please_insert_nationality)
                adapter.passengers[position].nationality = null
            } else {
                itemHolder.binding.nationalCodeInput.error = null
                itemHolder.binding.nationalCodeInput.tag?.let {
                    adapter.passengers[position].nationality = it.toString()
                }
            }
        }
    }

    /**
     * Valid means non-empty and a full match of the validator's phonePattern; the stored
     * nationalCode is the text of the input this watcher is attached to in onBindViewHolder.
     */
    class NationalCodeWatcher(
        private val adapter: PassengerAdapter, private val itemHolder: ViewHolder, private val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val isInvalid = TextUtils.isEmpty(s.toString()) || !adapter.user.phonePattern.matcher(s).matches()

            if (isInvalid) {
                itemHolder.binding.nationalCodeLayout?.error =
                    adapter.context.getString(R.string.error_msg_please_insert_national_code)
                adapter.passengers[position].nationalCode = null
            } else {
                itemHolder.binding.nationalCodeLayout?.error = null
                adapter.passengers[position].nationalCode = s.toString()
            }
        }
    }
}
