/*
 * Declares the view references and bound values for the payment review screen's binding, and
 * leaves the three setters to a subclass that records dirty bits and pushes the values into views.
 * The subclass passes each looked-up view to the constructor. It stores title, price and user in
 * the protected fields through the setters and reads those fields back when it rebinds.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.data.model.user.UserInputValidator;
import com.solmedor.view.customview.CustomToolbar;

public abstract class AbstractPaymentReviewBinding extends ViewDataBinding {
    /**
     * Written by setTitle in the subclass and read during its rebind pass; it holds null until a
     * setter runs.
     */
    protected String tripTitle;
    protected String tripPrice;
    /**
     * Passed on to the included contact-info binding when the subclass rebinds.
     */
    protected UserInputValidator paymentUser;
    public final LinearLayout containerLayout;
    public final LinearLayout reviewBookLayout;
    public final CustomToolbar toolbar;
    public final UserFormBaseBinding contactInfo;
    public final LinearLayout linerReviewBook;
    public final ConstraintLayout rootConstraint;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerPackages;
    public final RecyclerView recyclerPayment;
    public final TextView titleText;
    public final TextView priceText;
    public final LinearLayout linerPayment;
    public final TextView payNowView;

    protected AbstractPaymentReviewBinding(Object bindingComponent, View root,
                                           LinearLayout containerLayout, LinearLayout reviewBookLayout,
                                           CustomToolbar toolbar,
                                           UserFormBaseBinding contactInfo,
                                           LinearLayout linerReviewBook, ConstraintLayout rootConstraint,
                                           ProgressBar progressBar,
                                           RecyclerView recyclerPackages, RecyclerView recyclerPayment,
                                           TextView titleText, TextView priceText,
                                           LinearLayout linerPayment, TextView payNowView

    ) {
        // The third argument tells the base class how many observable local fields this binding
        // tracks; here it is one.
        super(bindingComponent, root, 1);
        this.containerLayout = containerLayout;
        this.reviewBookLayout = reviewBookLayout;
        this.toolbar = toolbar;
        this.contactInfo = contactInfo;
        // Registers the included contact-info binding as contained by this one, so the base class
        // treats it as a child of this binding rather than as a standalone binding.
        setContainedBinding(contactInfo);
        this.linerReviewBook = linerReviewBook;
        this.rootConstraint = rootConstraint;
        this.progressBar = progressBar;
        this.recyclerPackages = recyclerPackages;
        this.recyclerPayment = recyclerPayment;
        this.titleText = titleText;
        this.priceText = priceText;
        this.linerPayment = linerPayment;
        this.payNowView = payNowView;

    }

    public abstract void setUser(UserInputValidator user);

    public abstract void setTitle(String Title);

    public abstract void setPrice(String price);

}
