/*
 * Keeps a passenger form and a PassengerItem in sync in both directions. setPassenger and
 * setProduct store their value, raise a dirty bit and request a rebind. executeBindings then
 * copies the passenger's values into eight text inputs and three view tags, and picks the first
 * and last name hints from the product. On the first pass it also attaches a text watcher to each
 * input, whose InverseBindingListener writes edits back into the current passenger. The setters
 * and executeBindings share the dirty bits under synchronized blocks, and executeBindings takes
 * and clears them in one step.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.common.PassengerItem;
import com.solmedor.data.model.enums.Product;
import com.solmedor.data.model.user.UserInputValidator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PassengerFormBinding extends PassengerFormBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    /**
     * Each listener reads this.passenger when the text changes, not a captured copy. With a null
     * passenger the edit is dropped, not stored.
     */
    // The input fields carry the roles that PassengerAdapter gives them: lastNameInput = gender,
    // birthdayInput = last name, genderInput = national code, nationalCodeInput = nationality
    // (value in its tag), nationalTypeInput = passport number, passportExpirationInput = birthday
    // and passportNumberInput = passport expiry (dates in their tags).
    private InverseBindingListener birthdayListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Every listener here writes to the same passenger property that executeBindings reads
            // into its input. For example, birthdayInput is filled from getLastName and written
            // back with setLastName, so showing a value and echoing it back leaves the passenger
            // unchanged.
            String birthdayInputGetTextString = TextViewBindingAdapter.getTextString(PassengerFormBinding.this.birthdayInput);
            PassengerItem passenger = PassengerFormBinding.this.passenger;
            if ((passenger != null ? true : false)) {
                passenger.setLastName(birthdayInputGetTextString);
            }
        }
    };

    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstNameInputGetTextString = TextViewBindingAdapter.getTextString(PassengerFormBinding.this.firstNameInput);
            PassengerItem passenger = PassengerFormBinding.this.passenger;
            if ((passenger != null ? true : false)) {
                // Pairs with getFirstName in executeBindings. This is the only input whose field
                // name matches the property it edits.
                passenger.setFirstName(firstNameInputGetTextString);
            }
        }
    };

    private InverseBindingListener genderListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String genderInputGetTextString = TextViewBindingAdapter.getTextString(PassengerFormBinding.this.genderInput);
            PassengerItem passenger = PassengerFormBinding.this.passenger;
            if ((passenger != null ? true : false)) {
                // Pairs with getNationalCode, which executeBindings shows in genderInput.
                passenger.setNationalCode(genderInputGetTextString);
            }
        }
    };

    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String lastNameInputGetTextString = TextViewBindingAdapter.getTextString(PassengerFormBinding.this.lastNameInput);
            PassengerItem passenger = PassengerFormBinding.this.passenger;
            if ((passenger != null ? true : false)) {
                // Pairs with getGenderText, which executeBindings shows in lastNameInput.
                passenger.setGenderText(lastNameInputGetTextString);
            }
        }
    };

    private InverseBindingListener nationalCodeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String nationalCodeInputGetTextString = TextViewBindingAdapter.getTextString(PassengerFormBinding.this.nationalCodeInput);
            PassengerItem passenger = PassengerFormBinding.this.passenger;
            if ((passenger != null ? true : false)) {
                // Only the text is written back. The tag of nationalCodeInput, filled from
                // getNationality, is not changed by edits.
                passenger.setNationalityText(nationalCodeInputGetTextString);
            }
        }
    };

    private InverseBindingListener nationalTypeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String nationalTypeInputGetTextString = TextViewBindingAdapter.getTextString(PassengerFormBinding.this.nationalTypeInput);
            PassengerItem passenger = PassengerFormBinding.this.passenger;
            if ((passenger != null  ? true : false)) {
                // Pairs with getPassportNumber, which executeBindings shows in nationalTypeInput.
                passenger.setPassportNumber(nationalTypeInputGetTextString);
            }
        }
    };

    private InverseBindingListener passportExpirationListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String passportExpirationInputGetTextString = TextViewBindingAdapter.getTextString(PassengerFormBinding.this.passportExpirationInput);
            PassengerItem passenger = PassengerFormBinding.this.passenger;
            if ((passenger != null ? true : false)) {
                // Only the text reaches setBirthday. The tag that executeBindings put on
                // passportExpirationInput keeps the value from the last passenger rebind.
                passenger.setBirthday(passportExpirationInputGetTextString);
            }
        }
    };

    private InverseBindingListener passportNumberListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String passportNumberInputGetTextString = TextViewBindingAdapter.getTextString(PassengerFormBinding.this.passportNumberInput);
            PassengerItem passenger = PassengerFormBinding.this.passenger;
            if ((passenger != null ? true : false)) {
                // As with the birthday input, only setPassportExpiration receives the new text;
                // the tag on passportNumberInput is not refreshed by edits.
                passenger.setPassportExpiration(passportNumberInputGetTextString);
            }
        }
    };
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 8. Bit 0
     * comes from setProduct, bit 2 from setPassenger and bit 3 from invalidateAll; setUserModel
     * raises none.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = (ViewDataBinding.IncludedLayouts) null;
        sViewsWithIds = new SparseIntArray();
        // Ids in this table fill slots 11 to 33 of the 34-slot bindings array. Slots 0 to 10 hold
        // the root and ten views located by binding tags.
        sViewsWithIds.put(R.id.guideline_start_divider, 11);
        sViewsWithIds.put(R.id.guideline_end_divider, 12);
        sViewsWithIds.put(R.id.textView_pasangerLable, 13);
        sViewsWithIds.put(R.id.view_collapseExpand, 14);
        sViewsWithIds.put(R.id.view_passportScan, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.text_input_gender, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.line2, 19);
        sViewsWithIds.put(R.id.line3, 20);
        sViewsWithIds.put(R.id.text_input_birthday, 21);
        sViewsWithIds.put(R.id.line4, 22);
        sViewsWithIds.put(R.id.text_input_passportNumber, 23);
        sViewsWithIds.put(R.id.line5, 24);
        sViewsWithIds.put(R.id.text_input_passportExpiration, 25);
        sViewsWithIds.put(R.id.line4_5, 26);
        sViewsWithIds.put(R.id.text_input_nationalCode, 27);
        sViewsWithIds.put(R.id.line5_5, 28);
        sViewsWithIds.put(R.id.progressBar_nationality, 29);
        sViewsWithIds.put(R.id.text_input_nationalType, 30);
        sViewsWithIds.put(R.id.group_passenger, 31);
        sViewsWithIds.put(R.id.group_international, 32);
        sViewsWithIds.put(R.id.group_domestic, 33);
    }

    public PassengerFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private PassengerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on slot order, for example slot 3 becomes firstNameInput and slot 2
        // firstNameLayout. A view whose type does not match its cast fails here with a
        // ClassCastException.
        super(bindingComponent, root, (View) bindings[16], (TextInputEditText) bindings[3], (TextInputEditText) bindings[1], (TextInputEditText) bindings[5], (TextInputEditText) bindings[9], (TextInputEditText) bindings[10], (TextInputEditText) bindings[7], (TextInputEditText) bindings[6], (TextInputEditText) bindings[8], (Group) bindings[33], (Group) bindings[32], (Group) bindings[31], (Guideline) bindings[12], (Guideline) bindings[11], (View) bindings[18], (View) bindings[19], (View) bindings[20], (View) bindings[22], (View) bindings[26], (View) bindings[24], (View) bindings[28], (ProgressBar) bindings[29], (TextInputLayout) bindings[21], (TextInputLayout) bindings[2], (TextInputLayout) bindings[17], (TextInputLayout) bindings[4], (TextInputLayout) bindings[27], (TextInputLayout) bindings[30], (TextInputLayout) bindings[25], (TextInputLayout) bindings[23], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15]);
        // Clears the binding tags of the eleven tagged views so the tags are free. executeBindings
        // later stores passenger values in the tags of three of these inputs.
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.birthdayInput.setTag(null);
        this.genderInput.setTag(null);
        this.nationalCodeInput.setTag(null);
        this.nationalTypeInput.setTag(null);
        this.passportExpirationInput.setTag(null);
        this.passportNumberInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone triggers every block in executeBindings, because 8 & 9, 8 & 12 and 8 & 8
            // are all nonzero.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setProduct(Product product) {
        this.product = product;
        synchronized (this) {
            // Bit 0 makes the next executeBindings recompute only the hints. 1 & 12 and 1 & 8 are
            // zero, so input text and watchers are left alone.
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setUserModel(UserInputValidator userModel) {
        // Only stores the validator. No dirty bit, notifyChange or rebind follows, and
        // executeBindings does not read it.
        this.userModel = userModel;
    }

    @Override
    public final void setPassenger(PassengerItem passenger) {
        this.passenger = passenger;
        synchronized (this) {
            // Bit 2 refreshes only the input text and tags. 4 & 9 and 4 & 8 are zero, so hints and
            // watchers stay as they are.
            this.mDirtyFlags |= 4;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String firstNameLayoutHintString = null;
        String lastNameLayoutHintString = null;
        String passengerFirstName = null;
        String passengerLastName = null;
        String passengerBirthday = null;
        String passengerGender = null;
        String passengerNationalCode = null;
        String passengerNationalCodeTag = null;
        String passengerNationalType = null;
        String passengerPassportExpiration = null;
        String passengerPassportNumber = null;
        synchronized (this) {
            // A setter that runs while this pass is binding sets its bit after the zeroing, so the
            // change waits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both fields are read once, after the flags are taken, so the whole pass works with one
        // product and one passenger.
        Product product = this.product;
        PassengerItem passenger = this.passenger;

        // bit 0: product changed, bit 2: passenger changed, bit 3: first binding
        if ((dirtyFlags & 9) != 0) {
            // An enum identity comparison: a null product is simply not TRAIN.
            boolean isTrain = product == Product.TRAIN;
            if ((dirtyFlags & 9) != 0) {
                if (isTrain) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
            }
            int i = R.string.firstNameFa;
            // Example: product TRAIN gives hints from firstNameFa and lastNameFa. Any other
            // product, or null, gives firstName and lastName.
            firstNameLayoutHintString = this.firstNameLayout.getResources().getString(isTrain ? i : R.string.firstName);

            int lastNameFaRes = R.string.lastNameFa;
            int lastNameRes = R.string.lastName;
            lastNameLayoutHintString = this.lastNameLayout.getResources().getString(isTrain ? lastNameFaRes : lastNameRes);
        }
        if ((dirtyFlags & 12) != 0) {
            // With a null passenger every local stays null, so the block below clears all eight
            // inputs and sets the three tags to null.
            if (passenger != null) {
                // Locals are named after the input they fill, not the getter. For example,
                // passengerPassportNumber holds getPassportExpiration for passportNumberInput.
                passengerFirstName = passenger.getFirstName();
                passengerPassportNumber = passenger.getPassportExpiration();
                passengerGender = passenger.getNationalCode();
                passengerPassportExpiration = passenger.getBirthday();
                passengerNationalType = passenger.getPassportNumber();
                passengerBirthday = passenger.getLastName();
                passengerNationalCode = passenger.getNationalityText();
                passengerLastName = passenger.getGenderText();
                passengerNationalCodeTag = passenger.getNationality();
            }
        }

        // Text is set before the watchers are attached further down, so on the first pass filling
        // the inputs does not call the inverse listeners. On later passenger changes, each setText
        // whose text differs fires its listener, which writes the same value back into the new
        // passenger.
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, passengerFirstName);
            TextViewBindingAdapter.setText(this.lastNameInput, passengerLastName);
            TextViewBindingAdapter.setText(this.birthdayInput, passengerBirthday);
            TextViewBindingAdapter.setText(this.genderInput, passengerGender);
            // The tag carries getNationality, while the visible text carries getNationalityText.
            this.nationalCodeInput.setTag(passengerNationalCodeTag);
            TextViewBindingAdapter.setText(this.nationalCodeInput, passengerNationalCode);
            TextViewBindingAdapter.setText(this.nationalTypeInput, passengerNationalType);
            // Here the tag and the text hold the same string, taken from getBirthday.
            this.passportExpirationInput.setTag(passengerPassportExpiration);
            TextViewBindingAdapter.setText(this.passportExpirationInput, passengerPassportExpiration);
            this.passportNumberInput.setTag(passengerPassportNumber);
            TextViewBindingAdapter.setText(this.passportNumberInput, passengerPassportNumber);
        }
        if ((dirtyFlags & 8) != 0) {
            // All three text callbacks are null, so each watcher only forwards changes to its
            // InverseBindingListener.
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = (TextViewBindingAdapter.BeforeTextChanged) null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = (TextViewBindingAdapter.OnTextChanged) null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = (TextViewBindingAdapter.AfterTextChanged) null;
            // Runs only when bit 3 is set, so watchers are attached once per invalidateAll, not on
            // every passenger change. setTextWatcher also removes the watcher it attached to that
            // view before.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, beforeTextChanged, onTextChanged, afterTextChanged, this.firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, beforeTextChanged, onTextChanged, afterTextChanged, this.lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.birthdayInput, beforeTextChanged, onTextChanged, afterTextChanged, this.birthdayListener);
            TextViewBindingAdapter.setTextWatcher(this.genderInput, beforeTextChanged, onTextChanged, afterTextChanged, this.genderListener);
            TextViewBindingAdapter.setTextWatcher(this.nationalCodeInput, beforeTextChanged, onTextChanged, afterTextChanged, this.nationalCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.nationalTypeInput, beforeTextChanged, onTextChanged, afterTextChanged, this.nationalTypeListener);
            TextViewBindingAdapter.setTextWatcher(this.passportExpirationInput, beforeTextChanged, onTextChanged, afterTextChanged, this.passportExpirationListener);
            TextViewBindingAdapter.setTextWatcher(this.passportNumberInput, beforeTextChanged, onTextChanged, afterTextChanged, this.passportNumberListener);
        }
        if ((dirtyFlags & 9) != 0) {
            // These hints change only with the product or a full invalidate, never with the
            // passenger.
            this.firstNameLayout.setHint(firstNameLayoutHintString);
            this.lastNameLayout.setHint(lastNameLayoutHintString);
        }
    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
