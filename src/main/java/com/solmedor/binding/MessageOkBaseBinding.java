/*
 * Keeps the views of a one-button time-out popup in public final fields: the OK button, the
 * message text, an underline view and three guidelines. All six are set once by the constructor,
 * and with no variables to bind, any text or listener is applied to these views by the code that
 * owns the popup.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the time-out popup (popup_timeout_page). Nothing here is bound to data.
 */
public abstract class MessageOkBaseBinding extends ViewDataBinding {
    public final Button btnDialogBaseOk;

    public final Guideline guidelineHor1;

    public final Guideline guidelineHor9;

    public final Guideline guidelineVer8;

    public final TextView tvDialogBaseMessage;

    public final View viewUnderLine;

    protected MessageOkBaseBinding(Object bindingComponent, View root, Button btnDialogBaseOk, Guideline guidelineHor1, Guideline guidelineHor9, Guideline guidelineVer8, TextView tvDialogBaseMessage, View viewUnderLine) {
        // Zero observable local fields are declared, so the base class has no observed data that
        // could trigger a rebind.
        super(bindingComponent, root, 0);
        this.btnDialogBaseOk = btnDialogBaseOk;
        this.guidelineHor1 = guidelineHor1;
        this.guidelineHor9 = guidelineHor9;
        this.guidelineVer8 = guidelineVer8;
        this.tvDialogBaseMessage = tvDialogBaseMessage;
        this.viewUnderLine = viewUnderLine;
    }
}
