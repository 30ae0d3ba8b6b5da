/*
 * Holds the views of a message popup: a message text, an image, an OK button, an underline view
 * and three guidelines inside a constraint layout root. It has no variables, so dialog code sets
 * the message and the button's listener through these public fields after the constructor has
 * stored them.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the no-internet popup (popup_internet_connection). Nothing here is bound to data.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {
    public final Button btnDialogBaseOk;

    public final ConstraintLayout dialogRoot;

    public final Guideline guidelineHor1;

    public final Guideline guidelineHor9;

    public final Guideline guidelineVer8;

    public final AppCompatImageView imageView;

    public final TextView tvDialogBaseMessage;

    public final View viewUnderLine;

    protected DialogBaseBinding(Object bindingComponent, View root, Button btnDialogBaseOk, ConstraintLayout dialogRoot, Guideline guidelineHor1, Guideline guidelineHor9, Guideline guidelineVer8, AppCompatImageView imageView, TextView tvDialogBaseMessage, View viewUnderLine) {
        // The 0 local fields match the absence of any bound variable.
        super(bindingComponent, root, 0);
        this.btnDialogBaseOk = btnDialogBaseOk;
        this.dialogRoot = dialogRoot;
        this.guidelineHor1 = guidelineHor1;
        this.guidelineHor9 = guidelineHor9;
        this.guidelineVer8 = guidelineVer8;
        this.imageView = imageView;
        this.tvDialogBaseMessage = tvDialogBaseMessage;
        this.viewUnderLine = viewUnderLine;
    }
}
