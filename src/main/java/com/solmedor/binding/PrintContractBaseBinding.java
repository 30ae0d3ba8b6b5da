/*
 * Holds the print-contract views as final public fields that a concrete binding fills once. These
 * are a toolbar, a print button, a title and a secondary text, a container, and ten guidelines.
 * The constructor only assigns and registers no observed fields. Anything that reads or changes
 * what these views show belongs to the code holding the binding.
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

public abstract class PrintContractBaseBinding extends ViewDataBinding {


    public final Button printButton;
    // نوار ابزار
    public final CustomToolbar toolbar;
    // پرواز خال + هتل
    public final ConstraintLayout flightHotelContainer;
    /**
     * The ten guidelines are exposed so outside code can reposition constraint anchors at runtime
     * without reinflating the layout.
     */
    public final Guideline guideline2;
    // caedView_1
    public final Guideline guidelineCardView1;
    // caedView_15
    public final Guideline guidelineCardView15;
    // caedView_6
    public final Guideline guidelineCardView6;
    // cardView_85
    public final Guideline guidelineCardView85;
    // caedView_9
    public final Guideline guidelineCardView9;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineToolbar;
    public final Guideline guidelineTop;
    // main
    public final FrameLayout layout;
    // describe
    public final MaterialTextView secondaryText;
    // عنوان صفحه
    public final MaterialTextView titleText;

    /**
     * Takes the views in field declaration order. The ten Guideline parameters sit side by side,
     * so an argument swap compiles and only misplaces a reference.
     */
    protected PrintContractBaseBinding(Object bindingComponent,
                                       View root,
                                       Button printButton,
                                       CustomToolbar toolbar,
                                       ConstraintLayout flightHotelContainer,
                                       Guideline guideline2,
                                       Guideline guidelineCardView1,
                                       Guideline guidelineCardView15,
                                       Guideline guidelineCardView6,
                                       Guideline guidelineCardView85,
                                       Guideline guidelineCardView9,
                                       Guideline guidelineEnd,
                                       Guideline guidelineStart,
                                       Guideline guidelineToolbar,
                                       Guideline guidelineTop,
                                       FrameLayout layout,
                                       MaterialTextView secondaryText,
                                       MaterialTextView titleText) {
        // 0 tells ViewDataBinding there are no observable local fields to listen to.
        super(bindingComponent, root, 0);
        this.printButton = printButton;
        this.toolbar = toolbar;
        this.flightHotelContainer = flightHotelContainer;
        this.guideline2 = guideline2;
        this.guidelineCardView1 = guidelineCardView1;
        this.guidelineCardView15 = guidelineCardView15;
        this.guidelineCardView6 = guidelineCardView6;
        this.guidelineCardView85 = guidelineCardView85;
        this.guidelineCardView9 = guidelineCardView9;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineToolbar = guidelineToolbar;
        this.guidelineTop = guidelineTop;
        this.layout = layout;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
    }

}
