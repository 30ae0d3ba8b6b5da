/*
 * Holds the views of a personal-details form as final public fields that a concrete binding sets
 * once. These are name, email and phone inputs with their TextInputLayout wrappers, error and hint
 * text, dividers, containers and guidelines. The only mutable state is the protected userData
 * field, supplied through the abstract setUserData; nothing in this class reads it.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.user.UserInputValidator;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class UserFormBaseBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextView labelText;
    public final ConstraintLayout formContainer;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText emailInput;
    /**
     * phoneInput is a plain EditText while the other inputs are TextInputEditText, so the layout
     * must inflate a matching type for each.
     */
    public final EditText phoneInput;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final View dividerTop;
    public final View dividerBottom;
    public final View dividerLeft;
    public final View dividerRight;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextView errorText;
    public final TextView hintText;
    /**
     * Not final and not set by the constructor, so it stays null until a subclass assigns it.
     */
    protected UserInputValidator userData;


    /**
     * Views arrive in field order. Neighbouring parameters often share a type, such as four View
     * dividers and four TextInputLayout wrappers, so a swap compiles unnoticed.
     */
    protected UserFormBaseBinding(Object bindingComponent,
                                  View root,
                                  MaterialCardView cardView,
                                  TextView labelText, ConstraintLayout formContainer, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText emailInput,EditText phoneInput, Guideline guidelineStart, Guideline guidelineEnd,
                                  View dividerTop, View dividerBottom,View dividerLeft, View dividerRight,
                                  LinearLayout leftContainer, LinearLayout rightContainer, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextView errorText, TextView hintText) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.labelText = labelText;
        this.formContainer = formContainer;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.errorText = errorText;
        this.hintText = hintText;
    }

    /**
     * Abstract, so each concrete binding decides how the validator is stored and whether views
     * update when it changes.
     */
    public abstract void setUserData(UserInputValidator userData);
}
