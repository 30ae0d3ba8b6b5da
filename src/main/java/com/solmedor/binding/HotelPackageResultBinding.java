/*
 * Declares the views and variable setters for a hotel package result card binding. The constructor
 * takes every view of the card and stores each one in a public final field, so callers reach the
 * views directly through the binding. Six abstract setters name the variables a concrete binding
 * accepts, one for each protected field. The values they receive stay in those fields for the
 * subclass to read while binding.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.data.model.enums.HotelResult;
import com.solmedor.data.model.pkg.result.HotelPackageResultItem;
import com.solmedor.util.binding.ValueFormatter;

public abstract class HotelPackageResultBinding extends ViewDataBinding {
    // bindings
    protected HotelResult mHotelResult;
    protected HotelPackageResultItem mItem;
    protected String mTitle;
    protected String mSubtitle;
    /**
     * A boxed Boolean, so the value may also be null.
     */
    protected Boolean mFavorite;
    protected ValueFormatter mHandler;
    // views
    public final Button bookButton;
    /**
     * Each view field is assigned exactly once, in the constructor, and never changes for the
     * lifetime of the binding.
     */
    public final ConstraintLayout containerTop;
    public final ConstraintLayout containerBottom;
    public final Guideline guidelineTop;
    public final Guideline guidelineUpper;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineLower;
    public final Guideline guidelineBottom;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineInner;
    public final Guideline guidelineOuter;
    public final ImageView imageView;
    public final View dividerView;
    public final LinearLayout listContainer;
    /**
     * The RecyclerView is exposed only as a view; nothing in this class sets its adapter or layout
     * manager.
     */
    public final RecyclerView recyclerView;
    public final ConstraintLayout footerLayout;
    public final View footerDivider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final TextView ratingText;
    public final TextView reviewText;
    public final TextView locationText;
    public final TextView starsText;
    public final TextView roomText;
    public final TextView nightsText;
    public final TextView dateText;
    public final ConstraintLayout badgeLayout;
    public final TextView badgeText;
    public final TextView tagText;
    public final TextView addressText;
    public final TextView phoneText;
    public final TextView emailText;
    public final TextView discountText;
    public final TextView taxText;
    public final TextView totalText;
    public final TextView currencyText;
    public final TextView totalLabelText;
    public final TextView noteText;
    public final TextView footnoteText;

    /**
     * Arguments arrive in the order the fields are declared, and a subclass must pass its views in
     * that same order. Swapping two arguments of the same type, such as two TextViews, still
     * compiles but puts each view in the other's field.
     */
    protected HotelPackageResultBinding(Object localFieldId, View root, Button bookButton, ConstraintLayout containerTop, ConstraintLayout containerBottom, Guideline guidelineTop, Guideline guidelineUpper, Guideline guidelineMiddle, Guideline guidelineLower, Guideline guidelineBottom, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineInner, Guideline guidelineOuter, ImageView imageView, View dividerView, LinearLayout listContainer, RecyclerView recyclerView, ConstraintLayout footerLayout, View footerDivider, TextView titleText, TextView subtitleText, TextView priceText, TextView oldPriceText, TextView ratingText, TextView reviewText, TextView locationText, TextView starsText, TextView roomText, TextView nightsText, TextView dateText, ConstraintLayout badgeLayout, TextView badgeText, TextView tagText, TextView addressText, TextView phoneText, TextView emailText, TextView discountText, TextView taxText, TextView totalText, TextView currencyText, TextView totalLabelText, TextView noteText, TextView footnoteText) {
        // The trailing 0 is the count of observable local fields, so no variable is watched for
        // property changes.
        super(localFieldId, root, 0);
        this.bookButton = bookButton;
        this.containerTop = containerTop;
        this.containerBottom = containerBottom;
        this.guidelineTop = guidelineTop;
        this.guidelineUpper = guidelineUpper;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineLower = guidelineLower;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineInner = guidelineInner;
        this.guidelineOuter = guidelineOuter;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.footerDivider = footerDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.locationText = locationText;
        this.starsText = starsText;
        this.roomText = roomText;
        this.nightsText = nightsText;
        this.dateText = dateText;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.tagText = tagText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.currencyText = currencyText;
        this.totalLabelText = totalLabelText;
        this.noteText = noteText;
        this.footnoteText = footnoteText;
    }
    public abstract void setHotelResult(HotelResult HotelResult);

    /**
     * Each setter is abstract, so storing the value and scheduling a rebind is left to the
     * concrete binding.
     */
    public abstract void setItem(HotelPackageResultItem Item);

    public abstract void setTitle(String Title);

    public abstract void setSubtitle(String Subtitle);

    /**
     * Takes a boxed Boolean to match mFavorite, so null can be passed.
     */
    public abstract void setFavorite(Boolean Favorite);

    public abstract void setHandler(ValueFormatter Handler);
}
