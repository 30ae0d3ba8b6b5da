/*
 * Declares the search results screen binding: final references to its layouts, guidelines, loading
 * shimmers, recycler list and text views, all fixed by the constructor. It also declares six
 * variables: label, price, duration, date and city strings, plus a result count. The variables sit
 * in protected fields that the concrete subclass writes through the abstract setters, which also
 * schedule the view updates. There are no getters, so callers pass values in and read nothing back
 * through this type.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SearchResultsBinding extends ViewDataBinding {
    /**
     * Each of these fields is written only by its setter in the subclass and read during the next
     * rebind pass; a null string shows as empty text.
     */
    protected String mLabelText;
    protected String mPriceText;
    protected String mDurationText;
    protected String mDateText;
    protected String mCityText;
    /**
     * Boxed so it may be null; the implementation unboxes null as 0, which hides the count views.
     */
    protected Integer mCountValue;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout cartLayout;
    /**
     * The implementation passes slot 0, the layout root, for this field, so the root is reachable
     * both here and through getRoot.
     */
    public final FrameLayout rootFrame;
    public final Guideline guideline33V;
    public final Guideline guideline66V;
    public final Guideline guidelineCart33;
    public final Guideline guidelineCart66;
    public final Guideline guidelineEnd;
    public final Guideline guidelineLayoutUp;
    public final Guideline guidelineStart;
    public final View lineFilter;
    public final LinearLayout linearNumberOfHotels;
    public final View lineSort;
    public final View headerView;
    public final RecyclerView hotelRecycler;
    public final ShimmerFrameLayout shimmerHotel;
    public final ShimmerFrameLayout shimmerNumberHotel;
    public final TextView textViewPrice;
    public final TextView textViewInfo;
    public final TextView textViewCountLabel;
    public final TextView textViewCity;
    public final TextView textViewFilter;
    public final TextView textViewCount;
    public final TextView textViewDuration;
    public final TextView textViewIconBack;
    public final TextView textViewIconFilter;
    public final TextView textViewSearchTitle;
    public final TextView textViewIconMap;
    public final TextView textViewIconSearch;
    public final TextView textViewIconSort;
    public final ImageView imageView;
    public final TextView textViewKama;
    public final TextView textViewKama2;
    public final TextView textViewMap;
    public final TextView textViewResultLabel;
    public final TextView textViewLabel;
    public final TextView textViewSort;
    public final TextView textViewDate;
    public final ConstraintLayout filterView;
    public final ConstraintLayout mapView;
    public final ConstraintLayout sortView;

    /**
     * Stores each view the subclass has already cast; the fields are final, so no view reference
     * changes after construction.
     */
    protected SearchResultsBinding(Object _bindingComponent, View _root, ConstraintLayout contentLayout,
            ConstraintLayout cartLayout, FrameLayout rootFrame, Guideline guideline33V, Guideline guideline66V,
            Guideline guidelineCart33, Guideline guidelineCart66, Guideline guidelineEnd, Guideline guidelineLayoutUp,
            Guideline guidelineStart, View lineFilter, LinearLayout linearNumberOfHotels, View lineSort,
            View headerView, RecyclerView hotelRecycler, ShimmerFrameLayout shimmerHotel,
            ShimmerFrameLayout shimmerNumberHotel, TextView textViewPrice, TextView textViewInfo,
            TextView textViewCountLabel, TextView textViewCity, TextView textViewFilter, TextView textViewCount,
            TextView textViewDuration, TextView textViewIconBack, TextView textViewIconFilter,
            TextView textViewSearchTitle, TextView textViewIconMap, TextView textViewIconSearch,
            TextView textViewIconSort, ImageView imageView, TextView textViewKama, TextView textViewKama2,
            TextView textViewMap, TextView textViewResultLabel, TextView textViewLabel, TextView textViewSort,
            TextView textViewDate, ConstraintLayout filterView, ConstraintLayout mapView, ConstraintLayout sortView) {
        // The 0 local field count means no observable fields are tracked, so variable changes
        // reach the views only through the setters.
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.cartLayout = cartLayout;
        this.rootFrame = rootFrame;
        this.guideline33V = guideline33V;
        this.guideline66V = guideline66V;
        this.guidelineCart33 = guidelineCart33;
        this.guidelineCart66 = guidelineCart66;
        this.guidelineEnd = guidelineEnd;
        this.guidelineLayoutUp = guidelineLayoutUp;
        this.guidelineStart = guidelineStart;
        this.lineFilter = lineFilter;
        this.linearNumberOfHotels = linearNumberOfHotels;
        this.lineSort = lineSort;
        this.headerView = headerView;
        this.hotelRecycler = hotelRecycler;
        this.shimmerHotel = shimmerHotel;
        this.shimmerNumberHotel = shimmerNumberHotel;
        this.textViewPrice = textViewPrice;
        this.textViewInfo = textViewInfo;
        this.textViewCountLabel = textViewCountLabel;
        this.textViewCity = textViewCity;
        this.textViewFilter = textViewFilter;
        this.textViewCount = textViewCount;
        this.textViewDuration = textViewDuration;
        this.textViewIconBack = textViewIconBack;
        this.textViewIconFilter = textViewIconFilter;
        this.textViewSearchTitle = textViewSearchTitle;
        this.textViewIconMap = textViewIconMap;
        this.textViewIconSearch = textViewIconSearch;
        this.textViewIconSort = textViewIconSort;
        this.imageView = imageView;
        this.textViewKama = textViewKama;
        this.textViewKama2 = textViewKama2;
        this.textViewMap = textViewMap;
        this.textViewResultLabel = textViewResultLabel;
        this.textViewLabel = textViewLabel;
        this.textViewSort = textViewSort;
        this.textViewDate = textViewDate;
        this.filterView = filterView;
        this.mapView = mapView;
        this.sortView = sortView;
    }

    /**
     * Each setter in SearchResultsBindingImpl stores its value, sets one dirty bit and requests a
     * rebind.
     */
    public abstract void setLabelText(String labelText);

    /**
     * Besides the count text, this value decides whether the count label and count views are
     * visible.
     */
    public abstract void setCountValue(Integer countValue);

    public abstract void setPriceText(String priceText);

    public abstract void setDurationText(String durationText);

    public abstract void setDateText(String dateText);

    public abstract void setCityText(String cityText);
}
