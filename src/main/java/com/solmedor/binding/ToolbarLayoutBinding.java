/*
 * Declares an abstract data-binding type that only holds final references to one layout's button,
 * toolbar, containers, guidelines and two MaterialTextViews, all assigned in the constructor. It
 * has no bound variables and no setters, so callers change these views directly through the public
 * fields.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.view.customview.CustomToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    /**
     * Fields are final and set only by the constructor below, so each reference is fixed for the
     * binding's lifetime.
     */
    public final Button submitButton;

    public final CustomToolbar toolbar;

    public final ConstraintLayout container;

    public final Guideline topGuideline;

    public final Guideline bottomGuideline;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final Guideline cardView05Guideline;

    public final Guideline cardView33Guideline;

    public final Guideline cardView50Guideline;

    public final Guideline cardView66Guideline;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    /**
     * A FrameLayout kept apart from the ConstraintLayout field container; a subclass supplies
     * both.
     */
    public final FrameLayout frameContainer;

    /**
     * Arguments are assigned by position to the same-named fields. Several share a type, so
     * passing two Guidelines in swapped order would still compile.
     */
    protected ToolbarLayoutBinding(
            Object bindingComponent,
            View view,
            Button submitButton,
            CustomToolbar toolbar,
            ConstraintLayout container,
            Guideline topGuideline,
            Guideline bottomGuideline,
            Guideline startGuideline,
            Guideline endGuideline,
            Guideline cardView05Guideline,
            Guideline cardView33Guideline,
            Guideline cardView50Guideline,
            Guideline cardView66Guideline,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            FrameLayout frameContainer) {
        // Zero locally observed fields, consistent with this type declaring no bound variable.
        super(bindingComponent, view, 0);
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.container = container;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.cardView05Guideline = cardView05Guideline;
        this.cardView33Guideline = cardView33Guideline;
        this.cardView50Guideline = cardView50Guideline;
        this.cardView66Guideline = cardView66Guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.frameContainer = frameContainer;
    }
}
