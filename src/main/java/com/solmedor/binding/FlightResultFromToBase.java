/*
 * Declares the views and layout variables of a flight result item: layouts, guidelines, an icon, a
 * progress bar, a RecyclerView, dividers and many text views. A concrete subclass passes every
 * view to the constructor, which stores each in a public final field, and implements the three
 * abstract setters. Each setter pairs with a protected field that backs a getter returning it as
 * stored, so each getter yields null until that field is written. The class itself writes to no
 * view.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.data.model.flight.search.FlightResultFromToItem;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.view.customview.VerticalTextView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FlightResultFromToBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    /**
     * Guideline fields only position other views inside a ConstraintLayout and hold no content of
     * their own.
     */
    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final Guideline guidelineTop;

    public final Guideline guidelineBottom;

    public final Guideline guidelineMiddle;

    public final Guideline guidelineLeft;

    public final Guideline guidelineRight;

    public final Guideline guidelineInner;

    public final Guideline guidelineOuter;

    public final Guideline guidelineAux;

    public final ImageView iconImage;

    public final LinearLayout originLayout;

    public final LinearLayout destinationLayout;

    public final LinearLayout durationLayout;

    public final ProgressBar progressBar;

    /**
     * segmentList is a RecyclerView, so its rows come from whatever adapter is set on it, and this
     * class sets none.
     */
    public final RecyclerView segmentList;

    public final TextView originCode;

    public final TextView destinationCode;

    public final TextView originCity;

    public final TextView destinationCity;

    public final TextView durationText;

    /**
     * verticalLabel is typed as the VerticalTextView from com.solmedor.view.customview rather than
     * a platform TextView.
     */
    public final VerticalTextView verticalLabel;

    public final TextView dateText;

    public final TextView priceText;

    /**
     * titleText is the only MaterialTextView field, while the other text fields are plain TextView
     * references.
     */
    public final MaterialTextView titleText;

    public final TextView airlineText;

    public final TextView stopsText;

    public final TextView classText;

    public final TextView timeText;

    /**
     * The divider fields are typed as plain View, so only generic View properties such as
     * visibility are reachable without a cast.
     */
    public final View dividerOne;

    public final LinearLayout footerLayout;

    public final View dividerTwo;

    public final View dividerThree;

    public final View dividerFour;

    public final View dividerFive;

    public final TextView badgeText;

    public final View dividerSix;

    public final LinearLayout extraLayout;

    public final View dividerSeven;

    public final View dividerEight;

    protected FlightResultFromToBase(Object bindingComponent, View root,   ConstraintLayout rootLayout, ConstraintLayout topLayout, ConstraintLayout bottomLayout, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineMiddle, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineInner, Guideline guidelineOuter, Guideline guidelineAux, ImageView iconImage, LinearLayout originLayout, LinearLayout destinationLayout, LinearLayout durationLayout, ProgressBar progressBar, RecyclerView segmentList, TextView originCode, TextView destinationCode, TextView originCity, TextView destinationCity, TextView durationText, VerticalTextView verticalLabel, TextView dateText, TextView priceText, MaterialTextView titleText, TextView airlineText, TextView stopsText,   TextView classText,   TextView timeText, View dividerOne, LinearLayout footerLayout, View dividerTwo, View dividerThree, View dividerFour, View dividerFive, TextView badgeText, View dividerSix, LinearLayout extraLayout,   View dividerSeven,   View dividerEight) {
        // The trailing 0 is the number of observed local fields, so no observable is tracked by
        // this binding.
        super( bindingComponent, root                 , 0);

        // Each argument is stored exactly as passed, and the subclass decides which bindings slot
        // feeds each parameter.
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineInner = guidelineInner;
        this.guidelineOuter = guidelineOuter;
        this.guidelineAux = guidelineAux;
        this.iconImage = iconImage;
        this.originLayout = originLayout;
        this.destinationLayout = destinationLayout;
        this.durationLayout = durationLayout;
        this.progressBar = progressBar;
        this.segmentList = segmentList;
        this.originCode = originCode;
        this.destinationCode = destinationCode;
        this.originCity = originCity;
        this.destinationCity = destinationCity;
        this.durationText = durationText;
        this.verticalLabel = verticalLabel;
        this.dateText = dateText;
        this.priceText = priceText;
        this.titleText = titleText;
        this.airlineText = airlineText;
        this.stopsText = stopsText;
        this.classText = classText;
        this.timeText = timeText;
        this.dividerOne = dividerOne;
        this.footerLayout = footerLayout;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.badgeText = badgeText;
        this.dividerSix = dividerSix;
        this.extraLayout = extraLayout;
        this.dividerSeven = dividerSeven;
        this.dividerEight = dividerEight;
    }

    /**
     * The abstract setters leave dirty tracking and rebind scheduling to the subclass, and each
     * pairs with the protected field below it.
     */
    public abstract void setConverter( ValueFormatter converter);

    /**
     * Protected, so the subclass setter and its executeBindings can use it directly. getConverter
     * returns it as stored.
     */
    protected ValueFormatter mConverter;

    public ValueFormatter getConverter() { return mConverter; }

    public abstract void setHeader( String header);

    /**
     * Stays null until a subclass setter writes it, and getHeader returns it unchanged.
     */
    protected String mHeader;

    public String getHeader() { return mHeader; }

    public abstract void setFromTo( FlightResultFromToItem fromTo);

    /**
     * The only model-object variable, and like the others it is null until written.
     */
    protected FlightResultFromToItem mFromTo;

    public FlightResultFromToItem getFromTo() { return mFromTo; }
}
