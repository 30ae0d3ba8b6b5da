/*
 * Binds one HotelFilter to the hotel filter screen. It maps 60 views from the layout once, then on
 * each binding pass reads the filter's star, price, guest-rating, best-seller, best-deals and
 * selected-name values and writes them into checkboxes, section backgrounds, text colors and
 * labels. setFilter and invalidateAll only set dirty bits under the object's lock and ask for a
 * rebind; executeBindings later takes and clears those bits under the same lock and recomputes
 * every bound value in one go. The two dirty words and the filter reference are the only state
 * shared between the setters and the binding pass, and a null filter is shown as every option off.
 */
package com.solmedor.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.hotel.filter.HotelFilter;

/**
 * Concrete binding for HotelFilterBinding: the superclass holds the view fields and the filter
 * field, which this class fills in its constructor and reads in executeBindings.
 */
public final class HotelFilterBindingImpl2 extends HotelFilterBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view id to its slot in the bindings array that mapBindings fills; slots 31 to
     * 59 come from this table, while slots 0 to 30 are filled by mapBindings from the views'
     * binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is an array index that the private constructor reads back, and each must be
        // unique and below 60; changing one here means changing the matching cast below as well.
        sViewsWithIds.put(R.id.guideline_04, 31);
        sViewsWithIds.put(R.id.guideline_96, 32);
        sViewsWithIds.put(R.id.guideline_toolbar, 33);
        sViewsWithIds.put(R.id.guideline_top, 34);
        sViewsWithIds.put(R.id.filterToolbar, 35);
        sViewsWithIds.put(R.id.filterBody, 36);
        sViewsWithIds.put(R.id.guideline_s, 37);
        sViewsWithIds.put(R.id.guideline_e, 38);
        sViewsWithIds.put(R.id.textView_rate_price, 39);
        sViewsWithIds.put(R.id.textView_star_raiting, 40);
        sViewsWithIds.put(R.id.linearLayout_star_list, 41);
        sViewsWithIds.put(R.id.search_showAll, 42);
        sViewsWithIds.put(R.id.containerPrices, 43);
        sViewsWithIds.put(R.id.textView_score_range, 44);
        sViewsWithIds.put(R.id.linearLayout_scores, 45);
        sViewsWithIds.put(R.id.line13, 46);
        sViewsWithIds.put(R.id.button_cleanAll, 47);
        sViewsWithIds.put(R.id.textView_hotelTypeLabel, 48);
        sViewsWithIds.put(R.id.textViewIcon_selectedHotelType, 49);
        sViewsWithIds.put(R.id.textView_sortbyLable, 50);
        sViewsWithIds.put(R.id.button_cleanSort, 51);
        sViewsWithIds.put(R.id.textView_chains, 52);
        sViewsWithIds.put(R.id.textViewIcon_property, 53);
        sViewsWithIds.put(R.id.textView_distanceLabel, 54);
        sViewsWithIds.put(R.id.button_cleanDistance, 55);
        sViewsWithIds.put(R.id.textView_location, 56);
        sViewsWithIds.put(R.id.textViewIcon_selectedLocation, 57);
        sViewsWithIds.put(R.id.textView_mealLabel, 58);
        sViewsWithIds.put(R.id.button_cleanMeal, 59);
    }

    /**
     * mapBindings walks the view tree under root once and returns an array of 60 slots, indexed by
     * binding index, which the private constructor hands on to the superclass.
     */
    public HotelFilterBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the type of the view in that slot, or a ClassCastException is thrown
     * here, and the argument order must follow the superclass constructor's parameter order
     * exactly; slot 0 is cast to FrameLayout.
     */
    private HotelFilterBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[59]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.solmedor.view.customview.CustomToolbar) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[58]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.core.widget.NestedScrollView) bindings[36]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the binding tags that mapBindings used to find these views, now that each view is
        // held in a field.
        this.checkBoxFreeWifi.setTag(null);
        this.checkBoxBreakfast.setTag(null);
        this.checkBoxPool.setTag(null);
        this.checkBoxParking.setTag(null);
        this.checkBoxAirport.setTag(null);
        this.checkBoxCancellation.setTag(null);
        this.checkBoxRefundable.setTag(null);
        this.sectionPriceRange.setTag(null);
        this.sectionDistance.setTag(null);
        this.sectionPropertyType.setTag(null);
        this.sectionSortOrder.setTag(null);
        this.sectionLocation.setTag(null);
        this.containerRoot.setTag(null);
        this.subtitleText.setTag(null);
        this.destinationText.setTag(null);
        this.dateText.setTag(null);
        this.checkInText.setTag(null);
        this.checkOutText.setTag(null);
        this.roomsCountText.setTag(null);
        this.priceMinText.setTag(null);
        this.priceMaxText.setTag(null);
        this.iconCalendarText.setTag(null);
        this.iconPassengerText.setTag(null);
        this.resultCountText.setTag(null);
        this.resetText.setTag(null);
        this.headerText.setTag(null);
        this.amenitiesLabelText.setTag(null);
        this.mealLabelText.setTag(null);
        this.distanceLabelText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first binding pass, so the views show the null-filter defaults even before
        // setFilter is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock is the same one executeBindings and setFilter use, so flags are never read
        // half-updated.
        synchronized(this) {
                // Assigns instead of ORing: 0x2 alone is enough because executeBindings recomputes
                // everything when bit 0x1 or 0x2 is set, and this replaces the all-ones values
                // from the field initializers.
                mDirtyFlags = 0x2L;
                mDirtyFlags_1 = 0x0L;
        }
        // Runs outside the lock; the pass itself takes the lock again to read the flags.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending means either dirty word is nonzero; after a pass has run, both are zero until
        // setFilter or invalidateAll sets a bit again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFilter(com.solmedor.data.model.hotel.filter.HotelFilter Filter) {
        this.filter = Filter;
        synchronized(this) {
            // Bit 0x1 marks the filter as changed; ORing keeps a 0x2 already set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // notifyChange tells observers of this binding that its properties changed, then
        // requestRebind schedules executeBindings.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears both words in one locked step, so a setFilter arriving during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Reads the field once, so the whole pass works on one filter even if setFilter replaces
        // it meanwhile.
        HotelFilter filter = this.filter;
        // These are the values used when filter is null: every flag false, the boxed Booleans and
        // all three names null.
        boolean rateGood = false;
        boolean rateVeryGood = false;
        boolean ratePoor = false;
        boolean rateFair = false;
        boolean rateExcellent = false;
        boolean price1 = false;
        boolean price2 = false;
        boolean price3 = false;
        boolean price4 = false;
        boolean price5 = false;
        boolean oneStar = false;
        boolean twoStar = false;
        boolean threeStar = false;
        boolean forthStar = false;
        boolean fifthStar = false;
        java.lang.Boolean bestSeller = null;
        java.lang.Boolean bestDeals = null;
        java.lang.String selectedChainName = null;
        java.lang.String selectedLocationName = null;
        java.lang.String selectedPropertyName = null;
        boolean chainNameMissing = false;
        boolean locationNameMissing = false;
        boolean propertyNameMissing = false;
        boolean bestSellerChecked = false;
        boolean bestDealsChecked = false;
        Drawable rateGoodBackground = null;
        int rateGoodTextColor = 0;
        Drawable rateVeryGoodBackground = null;
        int rateVeryGoodTextColor = 0;
        Drawable ratePoorBackground = null;
        int ratePoorTextColor = 0;
        Drawable rateFairBackground = null;
        int rateFairTextColor = 0;
        Drawable rateExcellentBackground = null;
        int rateExcellentTextColor = 0;
        Drawable oneStarBackground = null;
        int oneStarTextColor = 0;
        int oneStarLabelColor = 0;
        Drawable twoStarBackground = null;
        int twoStarTextColor = 0;
        int twoStarLabelColor = 0;
        Drawable threeStarBackground = null;
        int threeStarTextColor = 0;
        int threeStarLabelColor = 0;
        Drawable forthStarBackground = null;
        int forthStarTextColor = 0;
        int forthStarLabelColor = 0;
        Drawable fifthStarBackground = null;
        int fifthStarTextColor = 0;
        int fifthStarLabelColor = 0;

        // Bit 0x1 comes from setFilter and 0x2 from invalidateAll; either one recomputes every
        // view below, with no narrower update path.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null filter the reads are skipped and the defaults stand, which still
                // produce outlined chips, unchecked boxes and the selected text further down.
                if (filter != null) {
                    // read filter.rateGood
                    rateGood = filter.getRateGood();
                    // read filter.rateVeryGood
                    rateVeryGood = filter.getRateVeryGood();
                    // read filter.ratePoor
                    ratePoor = filter.getRatePoor();
                    // read filter.price3
                    price3 = filter.getPrice3();
                    // read filter.price4
                    price4 = filter.getPrice4();
                    // read filter.selectedChainName
                    selectedChainName = filter.getSelectedChainName();
                    // read filter.selectedLocationName
                    selectedLocationName = filter.getSelectedLocationName();
                    // read filter.twoStar
                    twoStar = filter.getTwoStar();
                    // read filter.price1
                    price1 = filter.getPrice1();
                    // read filter.forthStar
                    forthStar = filter.getForthStar();
                    // read filter.price5
                    price5 = filter.getPrice5();
                    // read filter.threeStar
                    threeStar = filter.getThreeStar();
                    // read filter.oneStar
                    oneStar = filter.getOneStar();
                    // read filter.rateFair
                    rateFair = filter.getRateFair();
                    // read filter.rateExcellent
                    rateExcellent = filter.getRateExcellent();
                    // read filter.bestSeller
                    bestSeller = filter.getBestSeller();
                    // read filter.selectedPropertyName
                    selectedPropertyName = filter.getSelectedPropertyName();
                    // read filter.fifthStar
                    fifthStar = filter.getFifthStar();
                    // read filter.price2
                    price2 = filter.getPrice2();
                    // read filter.bestDeals
                    bestDeals = filter.getBestDeals();
                }

            // mark the expressions that depend on each value as dirty
            if((dirtyFlags & 0x3L) != 0) {
                // The bits set in these blocks go only into the local copy of the flags, recording
                // which branch each dependent expression takes; mDirtyFlags itself is not changed
                // by them.
                if(rateGood) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rateVeryGood) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400000000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ratePoor) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(price3) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(price4) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(twoStar) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(price1) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(forthStar) {
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(price5) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(threeStar) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000000000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(oneStar) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x1000000000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rateFair) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rateExcellent) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fifthStar) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(price2) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }

            // Drawables and colors are resolved through the context of the view that will show
            // them. Example: rateGood true gives checkOutText the good contained background with
            // colorWhite text, false gives the good outlined background with guestRaitingGoodColor
            // text.
            rateGoodBackground = AppCompatResources.getDrawable(checkOutText.getContext(),
                    rateGood ? R.drawable.background_guest_raiting_good_contained
                    : R.drawable.background_guest_raiting_good_outlined);
            rateGoodTextColor = rateGood ? getColorFromResource(checkOutText, R.color.colorWhite) : getColorFromResource(checkOutText, R.color.guestRaitingGoodColor);
                // rateVeryGood styles hintText the same way: contained background with colorWhite
                // when true, outlined with guestRaitingVeryGoodColor when false.
                if (rateVeryGood) {
                    rateVeryGoodBackground = AppCompatResources.getDrawable(hintText.getContext(), R.drawable.background_guest_raiting_very_good_contained);
                }
                else {
                    rateVeryGoodBackground = AppCompatResources.getDrawable(hintText.getContext(), R.drawable.background_guest_raiting_very_good_outlined);
                }
                if (rateVeryGood) {
                    rateVeryGoodTextColor = getColorFromResource(hintText, R.color.colorWhite);
                }
                else {
                    rateVeryGoodTextColor = getColorFromResource(hintText, R.color.guestRaitingVeryGoodColor);
                }
            // ratePoor styles resetText; unlike the other rating chips, its unselected text color
            // is colorPrimary rather than a rating color.
            ratePoorBackground = AppCompatResources.getDrawable(resetText.getContext(),
                    ratePoor ? R.drawable.background_guest_raiting_poor_contained
                    : R.drawable.background_guest_raiting_poor_outlined);
            ratePoorTextColor = ratePoor ? getColorFromResource(resetText, R.color.colorWhite) : getColorFromResource(resetText, R.color.colorPrimary);
            // Only null counts as a missing name; each of the three names is tested on its own.
            chainNameMissing = selectedChainName == null;
            locationNameMissing = selectedLocationName == null;
                // Every star value follows one pattern: selected gives colorWhite text on
                // background_star_raiting_primary, unselected gives colorBlueAccent on
                // background_star_raiting. Each star colors two text views and fills one section;
                // twoStar, for example, colors iconPassengerText and labelText and fills
                // sectionLocation.
                if (twoStar) {
                    twoStarTextColor = getColorFromResource(iconPassengerText, R.color.colorWhite);
                }
                else {
                    twoStarTextColor = getColorFromResource(iconPassengerText, R.color.colorBlueAccent);
                }
            twoStarBackground = twoStar
                    ? AppCompatResources.getDrawable(sectionLocation.getContext(), R.drawable.background_star_raiting_primary)
                    : AppCompatResources.getDrawable(sectionLocation.getContext(), R.drawable.background_star_raiting);
            twoStarLabelColor = twoStar ? getColorFromResource(labelText, R.color.colorWhite) : getColorFromResource(labelText, R.color.colorBlueAccent);
                // forthStar colors checkInText and priceMinText and fills sectionDistance.
                if (forthStar) {
                    forthStarTextColor = getColorFromResource(checkInText, R.color.colorWhite);
                }
                else {
                    forthStarTextColor = getColorFromResource(checkInText, R.color.colorBlueAccent);
                }
                if (forthStar) {
                    forthStarBackground = AppCompatResources.getDrawable(sectionDistance.getContext(), R.drawable.background_star_raiting_primary);
                }
                else {
                    forthStarBackground = AppCompatResources.getDrawable(sectionDistance.getContext(), R.drawable.background_star_raiting);
                }
                if (forthStar) {
                    forthStarLabelColor = getColorFromResource(priceMinText, R.color.colorWhite);
                }
                else {
                    forthStarLabelColor = getColorFromResource(priceMinText, R.color.colorBlueAccent);
                }
                // threeStar fills sectionSortOrder and colors iconCalendarText and
                // distanceLabelText.
                if (threeStar) {
                    threeStarBackground = AppCompatResources.getDrawable(sectionSortOrder.getContext(), R.drawable.background_star_raiting_primary);
                }
                else {
                    threeStarBackground = AppCompatResources.getDrawable(sectionSortOrder.getContext(), R.drawable.background_star_raiting);
                }
                if (threeStar) {
                    threeStarTextColor = getColorFromResource(iconCalendarText, R.color.colorWhite);
                }
                else {
                    threeStarTextColor = getColorFromResource(iconCalendarText, R.color.colorBlueAccent);
                }
                if (threeStar) {
                    threeStarLabelColor = getColorFromResource(distanceLabelText, R.color.colorWhite);
                }
                else {
                    threeStarLabelColor = getColorFromResource(distanceLabelText, R.color.colorBlueAccent);
                }
                // oneStar colors resultCountText and priceMaxText and fills sectionPropertyType.
                if (oneStar) {
                    oneStarTextColor = getColorFromResource(resultCountText, R.color.colorWhite);
                }
                else {
                    oneStarTextColor = getColorFromResource(resultCountText, R.color.colorBlueAccent);
                }
                if (oneStar) {
                    oneStarLabelColor = getColorFromResource(priceMaxText, R.color.colorWhite);
                }
                else {
                    oneStarLabelColor = getColorFromResource(priceMaxText, R.color.colorBlueAccent);
                }
                if (oneStar) {
                    oneStarBackground = AppCompatResources.getDrawable(sectionPropertyType.getContext(), R.drawable.background_star_raiting_primary);
                }
                else {
                    oneStarBackground = AppCompatResources.getDrawable(sectionPropertyType.getContext(), R.drawable.background_star_raiting);
                }
                // rateFair styles destinationText: colorWhite on the fair contained background
                // when true, guestRaitingFairColor on the outlined one when false.
                if (rateFair) {
                    rateFairTextColor = getColorFromResource(destinationText, R.color.colorWhite);
                }
                else {
                    rateFairTextColor = getColorFromResource(destinationText, R.color.guestRaitingFairColor);
                }
                if (rateFair) {
                    rateFairBackground = AppCompatResources.getDrawable(destinationText.getContext(), R.drawable.background_guest_raiting_fair_contained);
                }
                else {
                    rateFairBackground = AppCompatResources.getDrawable(destinationText.getContext(), R.drawable.background_guest_raiting_fair_outlined);
                }
                // rateExcellent styles subtitleText: colorWhite on the excellent contained
                // background when true, guestRaitingExcellentColor on the outlined one when false.
                if (rateExcellent) {
                    rateExcellentBackground = AppCompatResources.getDrawable(subtitleText.getContext(), R.drawable.background_guest_raiting_excellent_contained);
                }
                else {
                    rateExcellentBackground = AppCompatResources.getDrawable(subtitleText.getContext(), R.drawable.background_guest_raiting_excellent_outlined);
                }
                if (rateExcellent) {
                    rateExcellentTextColor = getColorFromResource(subtitleText, R.color.colorWhite);
                }
                else {
                    rateExcellentTextColor = getColorFromResource(subtitleText, R.color.guestRaitingExcellentColor);
                }
            // safeUnbox turns a null Boolean into false, so a bestSeller that is unset, or a null
            // filter, leaves checkBoxBreakfast unchecked.
            bestSellerChecked = ViewDataBinding.safeUnbox(bestSeller);
            propertyNameMissing = selectedPropertyName == null;
                // fifthStar drives the dateText and roomsCountText colors and the sectionPriceRange
                // background.
                if (fifthStar) {
                    fifthStarTextColor = getColorFromResource(dateText, R.color.colorWhite);
                }
                else {
                    fifthStarTextColor = getColorFromResource(dateText, R.color.colorBlueAccent);
                }
                if (fifthStar) {
                    fifthStarBackground = AppCompatResources.getDrawable(sectionPriceRange.getContext(), R.drawable.background_star_raiting_primary);
                }
                else {
                    fifthStarBackground = AppCompatResources.getDrawable(sectionPriceRange.getContext(), R.drawable.background_star_raiting);
                }
                if (fifthStar) {
                    fifthStarLabelColor = getColorFromResource(roomsCountText, R.color.colorWhite);
                }
                else {
                    fifthStarLabelColor = getColorFromResource(roomsCountText, R.color.colorBlueAccent);
                }
            // Same null-to-false rule for bestDeals, which drives checkBoxFreeWifi.
            bestDealsChecked = ViewDataBinding.safeUnbox(bestDeals);
            if((dirtyFlags & 0x3L) != 0) {
                // As with the bits above, these go into the local flags copy only.
                if(chainNameMissing) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(locationNameMissing) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bestSellerChecked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(propertyNameMissing) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bestDealsChecked) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }

        java.lang.String chainText = null;
        java.lang.String propertyText = null;
        java.lang.String locationText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // without a selected name the generic "selected" text is shown
            chainText = chainNameMissing ? headerText.getResources().getString(R.string.selected) : selectedChainName;
            // Example: a selectedLocationName of "Harbor View" goes to mealLabelText as it is,
            // while null puts the selected string there; each string is looked up through the
            // target view's own resources.
            locationText = locationNameMissing ? mealLabelText.getResources().getString(R.string.selected) : selectedLocationName;
            propertyText = propertyNameMissing ? amenitiesLabelText.getResources().getString(R.string.selected) : selectedPropertyName;
        }

        // Writes all views in one block from the values computed above; nothing is written when
        // neither bit 0x1 nor 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            // The checkbox sources do not follow the checkbox names: checkBoxFreeWifi follows
            // bestDeals, checkBoxBreakfast follows bestSeller, and the next five follow price1 to
            // price5 in order.
            CompoundButtonBindingAdapter.setChecked(this.checkBoxFreeWifi, bestDealsChecked);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxBreakfast, bestSellerChecked);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxPool, price1);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxParking, price2);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxAirport, price3);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxCancellation, price4);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxRefundable, price5);
            // Section backgrounds come from the star values: sectionPriceRange from fifthStar,
            // sectionDistance from forthStar, sectionPropertyType from oneStar, sectionSortOrder
            // from threeStar and sectionLocation from twoStar.
            ViewBindingAdapter.setBackground(this.sectionPriceRange, fifthStarBackground);
            ViewBindingAdapter.setBackground(this.sectionDistance, forthStarBackground);
            ViewBindingAdapter.setBackground(this.sectionPropertyType, oneStarBackground);
            ViewBindingAdapter.setBackground(this.sectionSortOrder, threeStarBackground);
            ViewBindingAdapter.setBackground(this.sectionLocation, twoStarBackground);
            // Each rating chip gets its background and text color from the same flag in the same
            // pass, so the contained background always pairs with colorWhite text.
            ViewBindingAdapter.setBackground(this.subtitleText, rateExcellentBackground);
                this.subtitleText.setTextColor(rateExcellentTextColor);
            ViewBindingAdapter.setBackground(this.destinationText, rateFairBackground);
                this.destinationText.setTextColor(rateFairTextColor);
                this.dateText.setTextColor(fifthStarTextColor);
                this.checkInText.setTextColor(forthStarTextColor);
            ViewBindingAdapter.setBackground(this.checkOutText, rateGoodBackground);
                this.checkOutText.setTextColor(rateGoodTextColor);
                this.roomsCountText.setTextColor(fifthStarLabelColor);
                this.priceMinText.setTextColor(forthStarLabelColor);
                this.priceMaxText.setTextColor(oneStarLabelColor);
                this.iconCalendarText.setTextColor(threeStarTextColor);
                this.iconPassengerText.setTextColor(twoStarTextColor);
                this.resultCountText.setTextColor(oneStarTextColor);
            ViewBindingAdapter.setBackground(this.resetText, ratePoorBackground);
                this.resetText.setTextColor(ratePoorTextColor);
            // headerText shows the chain text, amenitiesLabelText the property text and
            // mealLabelText the location text, each already replaced by the selected string when
            // its name was null.
            TextViewBindingAdapter.setText(this.headerText, chainText);
            TextViewBindingAdapter.setText(this.amenitiesLabelText, propertyText);
            TextViewBindingAdapter.setText(this.mealLabelText, locationText);
                this.distanceLabelText.setTextColor(threeStarLabelColor);
                this.labelText.setTextColor(twoStarLabelColor);
            ViewBindingAdapter.setBackground(this.hintText, rateVeryGoodBackground);
                this.hintText.setTextColor(rateVeryGoodTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word: invalidateAll and executeBindings clear it and hasPendingBindings checks
     * it; like mDirtyFlags it starts at all ones until the constructor's invalidateAll resets
     * both.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id was not handled, so setFilter is
        // the way to supply the filter.
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind; the views update only
        // after setFilter or invalidateAll.
        return false;
    }
}
