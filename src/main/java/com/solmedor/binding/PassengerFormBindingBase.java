/*
 * Declares every view of the passenger form layout as a public final field and keeps the
 * passenger, product and validator that a subclass binds into them. The constructor only stores
 * the views it is given and passes zero observed local fields to ViewDataBinding. Callers hand
 * data to the binding through the three abstract setters, and the subclass decides which of them
 * trigger a rebind.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.common.PassengerItem;
import com.solmedor.data.model.enums.Product;
import com.solmedor.data.model.user.UserInputValidator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PassengerFormBindingBase extends ViewDataBinding {



    public final View divider;











    /**
     * The subclass decides which passenger property each input holds. Only firstNameInput holds
     * the property of the same name.
     */
    public final TextInputEditText firstNameInput;

    public final TextInputEditText lastNameInput;

    public final TextInputEditText birthdayInput;

    public final TextInputEditText genderInput;

    public final TextInputEditText nationalCodeInput;

    public final TextInputEditText nationalTypeInput;

    public final TextInputEditText passportExpirationInput;

    public final TextInputEditText passportNumberInput;

    /**
     * ConstraintLayout groups: setting a group's visibility applies it to every view the group
     * references.
     */
    public final Group groupDomestic;

    public final Group groupInternational;

    public final Group groupPassenger;

    public final Guideline endDividerGuideline;

    public final Guideline startDividerGuideline;

    public final View line1;

    public final View line2;

    public final View line3;

    public final View line4;

    public final View line4_5;

    public final View line5;

    public final View line5_5;

    public final ProgressBar progressBar;

    /**
     * TextInputLayout wrappers around the inputs. The subclass sets hints only on firstNameLayout
     * and lastNameLayout, and picks them from the product.
     */
    public final TextInputLayout birthdayLayout;

    public final TextInputLayout firstNameLayout;

    public final TextInputLayout genderLayout;

    public final TextInputLayout lastNameLayout;

    public final TextInputLayout nationalCodeLayout;

    public final TextInputLayout nationalTypeLayout;

    public final TextInputLayout passportExpirationLayout;

    public final TextInputLayout passportNumberLayout;

    public final TextView passengerLabel;

    public final TextView collapseExpandView;

    public final TextView passportScanView;
    /**
     * The subclass reads this in its listeners and in executeBindings. It may be null, in which
     * case the subclass clears the inputs.
     */
    protected PassengerItem passenger;
    /**
     * Compared with Product.TRAIN to choose between the two sets of name hint strings.
     */
    protected Product product;
    /**
     * Stored by setUserModel, which requests no rebind for it.
     */
    protected UserInputValidator userModel;

    protected PassengerFormBindingBase(Object bindingComponent, View root, View divider, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText birthdayInput, TextInputEditText genderInput, TextInputEditText nationalCodeInput, TextInputEditText nationalTypeInput, TextInputEditText passportExpirationInput, TextInputEditText passportNumberInput, Group groupDomestic, Group groupInternational, Group groupPassenger, Guideline endDividerGuideline, Guideline startDividerGuideline, View line1, View line2, View line3, View line4, View line4_5, View line5, View line5_5, ProgressBar progressBar, TextInputLayout birthdayLayout, TextInputLayout firstNameLayout, TextInputLayout genderLayout, TextInputLayout lastNameLayout, TextInputLayout nationalCodeLayout, TextInputLayout nationalTypeLayout, TextInputLayout passportExpirationLayout, TextInputLayout passportNumberLayout, TextView passengerLabel, TextView collapseExpandView, TextView passportScanView) {
        // Zero is the count of observable local fields. None of the stored values is observed, so
        // a change reaches the views only through the setters.
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.birthdayInput = birthdayInput;
        this.genderInput = genderInput;
        this.nationalCodeInput = nationalCodeInput;
        this.nationalTypeInput = nationalTypeInput;
        this.passportExpirationInput = passportExpirationInput;
        this.passportNumberInput = passportNumberInput;
        this.groupDomestic = groupDomestic;
        this.groupInternational = groupInternational;
        this.groupPassenger = groupPassenger;
        this.endDividerGuideline = endDividerGuideline;
        this.startDividerGuideline = startDividerGuideline;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line4_5 = line4_5;
        this.line5 = line5;
        this.line5_5 = line5_5;
        this.progressBar = progressBar;
        this.birthdayLayout = birthdayLayout;
        this.firstNameLayout = firstNameLayout;
        this.genderLayout = genderLayout;
        this.lastNameLayout = lastNameLayout;
        this.nationalCodeLayout = nationalCodeLayout;
        this.nationalTypeLayout = nationalTypeLayout;
        this.passportExpirationLayout = passportExpirationLayout;
        this.passportNumberLayout = passportNumberLayout;
        this.passengerLabel = passengerLabel;
        this.collapseExpandView = collapseExpandView;
        this.passportScanView = passportScanView;

    }

    /**
     * The implementation stores the passenger and schedules a rebind that refreshes the inputs and
     * their tags.
     */
    public abstract void setPassenger(PassengerItem passenger);

    /**
     * The implementation stores the product and schedules a rebind that refreshes the name hints.
     */
    public abstract void setProduct(Product product);

    /**
     * The implementation only stores the validator, with no rebind.
     */
    public abstract void setUserModel(UserInputValidator userModel);
}
