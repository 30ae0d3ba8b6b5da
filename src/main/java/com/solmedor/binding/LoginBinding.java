/*
 * Declares the login screen binding: final references to its views, fixed once by the constructor,
 * and two variables, a user and a login state holder. The variables live in protected fields that
 * the concrete subclass writes through the abstract setters. The getters return those fields as
 * last stored, and null before any setter runs. Callers reach the views through this type, while
 * the subclass decides how each variable change reaches them.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.user.LoginBindingHolder;
import com.solmedor.data.model.user.User;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter; the implementation reads it on each rebind and writes the
     * typed user name back into it.
     */
    protected User user;
    protected LoginBindingHolder userState;
    public final MaterialButton continueButton;
    public final Button login;
    public final MaterialButton agentSelectButton;
    public final TextInputEditText emailText;
    public final Guideline emailGuideline1;
    public final Guideline emailGuideline2;
    public final Guideline emailGuideline3;
    public final Guideline emailGuideline4;
    public final Guideline emailGuideline5;
    public final Guideline emailGuideline6;
    public final Guideline emailGuideline7;
    public final View forgotPassword;
    public final ImageButton guidelineEnd;
    public final TextInputLayout guidelineEndBarrier;
    public final TextView guidelineStart;
    public final TextView guidelineStartBarrier;
    public final TextView guidelineTop;
    public final TextView guidelineTop2;
    public final TextView textViewClose;
    public final MaterialButtonToggleGroup textViewErrorEmail;

    /**
     * Stores each view the subclass has already cast; the fields are final, so the view set cannot
     * change after construction.
     */
    protected LoginBinding(Object _bindingComponent, View _root, MaterialButton continueButton, Button login, MaterialButton agentSelectButton, TextInputEditText emailText, Guideline emailGuideline1, Guideline emailGuideline2, Guideline emailGuideline3, Guideline emailGuideline4, Guideline emailGuideline5, Guideline emailGuideline6, Guideline emailGuideline7, View forgotPassword, ImageButton guidelineEnd, TextInputLayout guidelineEndBarrier, TextView guidelineStart, TextView guidelineStartBarrier, TextView guidelineTop, TextView guidelineTop2, TextView textViewClose, MaterialButtonToggleGroup textViewErrorEmail) {
        // The 0 is the count of observed local fields, so this binding tracks no observable
        // fields.
        super(_bindingComponent, _root, 0);
        this.continueButton = continueButton;
        this.login = login;
        this.agentSelectButton = agentSelectButton;
        this.emailText = emailText;
        this.emailGuideline1 = emailGuideline1;
        this.emailGuideline2 = emailGuideline2;
        this.emailGuideline3 = emailGuideline3;
        this.emailGuideline4 = emailGuideline4;
        this.emailGuideline5 = emailGuideline5;
        this.emailGuideline6 = emailGuideline6;
        this.emailGuideline7 = emailGuideline7;
        this.forgotPassword = forgotPassword;
        this.guidelineEnd = guidelineEnd;
        this.guidelineEndBarrier = guidelineEndBarrier;
        this.guidelineStart = guidelineStart;
        this.guidelineStartBarrier = guidelineStartBarrier;
        this.guidelineTop = guidelineTop;
        this.guidelineTop2 = guidelineTop2;
        this.textViewClose = textViewClose;
        this.textViewErrorEmail = textViewErrorEmail;
    }

    /**
     * LoginBindingImpl stores the user and sets dirty bit 2, so the e-mail field is refilled from
     * the user's name.
     */
    public abstract void setUser(User user);

    /**
     * Returns the last user passed to setUser, or null before the first call.
     */
    public User getUser() {
        return user;
    }

    /**
     * LoginBindingImpl only stores the holder; no rebind follows.
     */
    public abstract void setUserState(LoginBindingHolder userState);

    public LoginBindingHolder getUserState() {
        return userState;
    }
}
