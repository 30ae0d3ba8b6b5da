/*
 * Gives typed access to the hotel summary views of a package (image, title, score, check-in and
 * check-out dates, nights) and carries one bound variable, a PackageResultItem. The views are
 * captured once in the constructor; the item is written only through the abstract setPackage, and
 * getPackage reads back whatever an implementation stored in the protected field.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.pkg.result.PackageResultItem;

/**
 * Views and variables of the package hotel block on the review screen (package_review_book).
 */
public abstract class PackageHotelBaseBinding extends ViewDataBinding {
    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final ImageView hotelImage;

    public final View line11;

    public final TextView nightsText;

    public final TextView textViewCheckinLabel;

    public final TextView scoreText;

    public final TextView textViewCheckoutLabel;

    public final TextView checkInText;

    public final TextView scoreTitleText;

    public final TextView textViewScoreDash;

    public final TextView titleText;

    public final TextView checkOutText;

    /**
     * Stays null until an implementation of setPackage stores an item; getPackage returns it as
     * is.
     */
    protected com.solmedor.data.model.pkg.result.PackageResultItem packageResultItem;

    protected PackageHotelBaseBinding(Object bindingComponent, View root, Guideline guidelineEnd, Guideline guidelineStart, ImageView hotelImage, View line11, TextView nightsText, TextView textViewCheckinLabel, TextView scoreText, TextView textViewCheckoutLabel, TextView checkInText, TextView scoreTitleText, TextView textViewScoreDash, TextView titleText, TextView checkOutText) {
        // A local field count of 0 means no observable values are registered with the base class,
        // so changes made inside the item are not watched.
        super(bindingComponent, root, 0);
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.hotelImage = hotelImage;
        this.line11 = line11;
        this.nightsText = nightsText;
        this.textViewCheckinLabel = textViewCheckinLabel;
        this.scoreText = scoreText;
        this.textViewCheckoutLabel = textViewCheckoutLabel;
        this.checkInText = checkInText;
        this.scoreTitleText = scoreTitleText;
        this.textViewScoreDash = textViewScoreDash;
        this.titleText = titleText;
        this.checkOutText = checkOutText;
    }

    /**
     * Abstract, so the way the item's values reach the image, score and date views is defined by
     * the implementing binding, not here.
     */
    public abstract void setPackage(com.solmedor.data.model.pkg.result.PackageResultItem Package);

    public com.solmedor.data.model.pkg.result.PackageResultItem getPackage() {
        return packageResultItem;
    }
}
