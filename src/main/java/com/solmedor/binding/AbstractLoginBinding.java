/*
 * Holds the views of a sign-up style form with three input fields: email or mobile, password and
 * repeated password. Each field has its own clear icon and error text, and the form also has three
 * icon texts, two buttons, a close text and six guidelines. It declares no variables, getters or
 * setters, so screen code reads and writes the views directly through these public fields. The
 * constructor only stores what the subclass passes.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the register form (fragment_register). Nothing here is bound to data.
 */
public abstract class AbstractLoginBinding extends ViewDataBinding {
    public final Button buttonLogin;

    public final Button btnGoogle;

    /**
     * Input text is read straight from these references; no variable of this binding mirrors it.
     */
    public final EditText editTextEmailMobile;

    public final EditText editTextPassword;

    public final EditText editTextPasswordRepeat;

    public final Guideline guidelineEnd;

    public final Guideline guidelineEndBarier;

    public final Guideline guidelineStart;

    public final Guideline guidelineStartBarier;

    public final Guideline guidelineTop;

    public final Guideline guidelineTop2;

    public final View line6;

    public final TextView textViewClose;

    /**
     * Each field has its own error view, so showing or hiding one field's error leaves the others
     * untouched.
     */
    public final TextView textViewErrorEmailMobile;

    public final TextView textViewErrorPassword;

    public final TextView textViewErrorPasswordRepeat;

    /**
     * Clear icons are plain TextViews; clearing a field has to be wired by click listeners set
     * from outside, since nothing in this class does it.
     */
    public final TextView textViewIconClear;

    public final TextView textViewIconClearPassword;

    public final TextView textViewIconClearPasswordRepeat;

    public final TextView textViewIconLock;

    public final TextView textViewIconLock2;

    public final TextView textViewIconUser;

    public final TextView textViewLoginMember;

    public final FrameLayout rootFrame;

    protected AbstractLoginBinding(Object bindingComponent, View root, Button buttonLogin, Button btnGoogle, EditText editTextEmailMobile, EditText editTextPassword, EditText editTextPasswordRepeat, Guideline guidelineEnd, Guideline guidelineEndBarier, Guideline guidelineStart, Guideline guidelineStartBarier, Guideline guidelineTop, Guideline guidelineTop2, View line6, TextView textViewClose, TextView textViewErrorEmailMobile, TextView textViewErrorPassword, TextView textViewErrorPasswordRepeat, TextView textViewIconClear, TextView textViewIconClearPassword, TextView textViewIconClearPasswordRepeat, TextView textViewIconLock, TextView textViewIconLock2, TextView textViewIconUser, TextView textViewLoginMember, FrameLayout rootFrame) {
        // The 0 tells ViewDataBinding there are no observable fields to track, matching a class
        // with no bound variables.
        super(bindingComponent, root, 0);
        this.buttonLogin = buttonLogin;
        this.btnGoogle = btnGoogle;
        this.editTextEmailMobile = editTextEmailMobile;
        this.editTextPassword = editTextPassword;
        this.editTextPasswordRepeat = editTextPasswordRepeat;
        this.guidelineEnd = guidelineEnd;
        this.guidelineEndBarier = guidelineEndBarier;
        this.guidelineStart = guidelineStart;
        this.guidelineStartBarier = guidelineStartBarier;
        this.guidelineTop = guidelineTop;
        this.guidelineTop2 = guidelineTop2;
        this.line6 = line6;
        this.textViewClose = textViewClose;
        this.textViewErrorEmailMobile = textViewErrorEmailMobile;
        this.textViewErrorPassword = textViewErrorPassword;
        this.textViewErrorPasswordRepeat = textViewErrorPasswordRepeat;
        this.textViewIconClear = textViewIconClear;
        this.textViewIconClearPassword = textViewIconClearPassword;
        this.textViewIconClearPasswordRepeat = textViewIconClearPasswordRepeat;
        this.textViewIconLock = textViewIconLock;
        this.textViewIconLock2 = textViewIconLock2;
        this.textViewIconUser = textViewIconUser;
        this.textViewLoginMember = textViewLoginMember;
        this.rootFrame = rootFrame;
    }
}
