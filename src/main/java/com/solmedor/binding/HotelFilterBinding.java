/*
 * Holds typed, final references to the views of a hotel filter screen so code can reach them
 * without looking them up by id, and carries one HotelFilter value for the layout. A subclass
 * supplies every view through the protected constructor, which hands the binding component and
 * root to ViewDataBinding and then stores each view in its matching field. The class is abstract
 * because setFilter has no body here: a subclass decides how a filter reaches the views, while
 * getFilter only returns whatever that subclass has stored in the protected field.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.hotel.filter.HotelFilter;
import com.solmedor.view.customview.CustomToolbar;

public abstract class HotelFilterBinding extends ViewDataBinding {

    /**
     * The only Button held here; like every field below it is public and final, so it is set once
     * in the constructor and never replaced, though the view it points to stays mutable.
     */
    public final Button applyButton;
    /**
     * Seven CheckBox fields follow; each is a separate view, and nothing in this class reads or
     * writes their checked state.
     */
    public final CheckBox checkBoxFreeWifi;
    public final CheckBox checkBoxBreakfast;
    public final CheckBox checkBoxPool;
    public final CheckBox checkBoxParking;
    public final CheckBox checkBoxAirport;
    public final CheckBox checkBoxCancellation;
    public final CheckBox checkBoxRefundable;
    /**
     * Nine ConstraintLayout fields, stored exactly as passed; this class attaches no behaviour to
     * them.
     */
    public final ConstraintLayout sectionStarRating;
    public final ConstraintLayout sectionPriceRange;
    public final ConstraintLayout sectionDistance;
    public final ConstraintLayout sectionAmenities;
    public final ConstraintLayout sectionPropertyType;
    public final ConstraintLayout sectionMealPlan;
    public final ConstraintLayout sectionGuestRating;
    public final ConstraintLayout sectionSortOrder;
    public final ConstraintLayout sectionLocation;
    /**
     * CustomToolbar is the one field typed to a view class from this app rather than from the
     * platform or AndroidX.
     */
    public final CustomToolbar toolbar;
    /**
     * Six Guideline fields; guidelines only take part in ConstraintLayout positioning, so holding
     * them here gives access to them but draws nothing.
     */
    public final Guideline guidelineToolbar;
    public final Guideline guidelineTop;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineCardView50;
    public final Guideline guidelineCardView50Horizontal;
    /**
     * Four plain View fields, typed no narrower than View, so a caller needs a cast before using
     * any subclass methods.
     */
    public final View viewWhereTo;
    public final View viewCalendar;
    public final View viewLine;
    public final View viewRoom;
    public final LinearLayout layoutPassengers;
    public final LinearLayout layoutRoomContainer;
    /**
     * The one scrolling container among the fields; NestedScrollView holds a single direct child.
     */
    public final NestedScrollView scrollContent;
    /**
     * Typed FrameLayout and passed separately from the root View given to the constructor; nothing
     * here checks whether the two are the same view.
     */
    public final FrameLayout containerRoot;
    /**
     * Twenty-eight TextView fields run from here to the end of the list; because they share one
     * type, their order in the constructor is the only thing that ties each argument to its field.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView destinationText;
    public final TextView dateText;
    public final TextView checkInText;
    public final TextView checkOutText;
    public final TextView roomsText;
    public final TextView roomsCountText;
    public final TextView priceMinText;
    public final TextView priceMaxText;
    public final TextView starsText;
    public final TextView distanceText;
    public final TextView iconSearchText;
    public final TextView iconCalendarText;
    public final TextView iconPassengerText;
    public final TextView iconRoomText;
    public final TextView resultCountText;
    public final TextView resetText;
    public final TextView clearText;
    public final TextView headerText;
    public final TextView sortText;
    public final TextView ratingLabelText;
    public final TextView amenitiesLabelText;
    public final TextView mealLabelText;
    public final TextView propertyLabelText;
    public final TextView distanceLabelText;
    public final TextView labelText;
    public final TextView hintText;

    /**
     * Takes the binding component and root first, then one argument per field in the same order as
     * the declarations above. Many parameters share a type, so swapping two TextView or CheckBox
     * arguments still compiles and silently puts a view in the wrong field; any new view needs a
     * field, a parameter in the matching position and an assignment.
     */
    protected HotelFilterBinding(Object component, View root,
                                 Button applyButton,
                                 CheckBox checkBoxFreeWifi,
                                 CheckBox checkBoxBreakfast,
                                 CheckBox checkBoxPool,
                                 CheckBox checkBoxParking,
                                 CheckBox checkBoxAirport,
                                 CheckBox checkBoxCancellation,
                                 CheckBox checkBoxRefundable,
                                 ConstraintLayout sectionStarRating,
                                 ConstraintLayout sectionPriceRange,
                                 ConstraintLayout sectionDistance,
                                 ConstraintLayout sectionAmenities,
                                 ConstraintLayout sectionPropertyType,
                                 ConstraintLayout sectionMealPlan,
                                 ConstraintLayout sectionGuestRating,
                                 ConstraintLayout sectionSortOrder,
                                 ConstraintLayout sectionLocation,
                                 CustomToolbar toolbar,
                                 Guideline guidelineToolbar,
                                 Guideline guidelineTop,
                                 Guideline guidelineStart,
                                 Guideline guidelineEnd,
                                 Guideline guidelineCardView50,
                                 Guideline guidelineCardView50Horizontal,
                                 View viewWhereTo,
                                 View viewCalendar,
                                 View viewLine,
                                 View viewRoom,
                                 LinearLayout layoutPassengers,
                                 LinearLayout layoutRoomContainer,
                                 NestedScrollView scrollContent,
                                 FrameLayout containerRoot,
                                 TextView titleText,
                                 TextView subtitleText,
                                 TextView destinationText,
                                 TextView dateText,
                                 TextView checkInText,
                                 TextView checkOutText,
                                 TextView roomsText,
                                 TextView roomsCountText,
                                 TextView priceMinText,
                                 TextView priceMaxText,
                                 TextView starsText,
                                 TextView distanceText,
                                 TextView iconSearchText,
                                 TextView iconCalendarText,
                                 TextView iconPassengerText,
                                 TextView iconRoomText,
                                 TextView resultCountText,
                                 TextView resetText,
                                 TextView clearText,
                                 TextView headerText,
                                 TextView sortText,
                                 TextView ratingLabelText,
                                 TextView amenitiesLabelText,
                                 TextView mealLabelText,
                                 TextView propertyLabelText,
                                 TextView distanceLabelText,
                                 TextView labelText,
                                 TextView hintText) {
        // The third argument is the count of observable local fields that ViewDataBinding tracks;
        // 0 means this binding registers none, so field-change callbacks have nothing to report.
        super(component, root, 0);

        // Plain one-to-one copies with no null checks, so a null view argument leaves its field
        // null for the binding's lifetime.
        this.applyButton = applyButton;
        this.checkBoxFreeWifi = checkBoxFreeWifi;
        this.checkBoxBreakfast = checkBoxBreakfast;
        this.checkBoxPool = checkBoxPool;
        this.checkBoxParking = checkBoxParking;
        this.checkBoxAirport = checkBoxAirport;
        this.checkBoxCancellation = checkBoxCancellation;
        this.checkBoxRefundable = checkBoxRefundable;
        this.sectionStarRating = sectionStarRating;
        this.sectionPriceRange = sectionPriceRange;
        this.sectionDistance = sectionDistance;
        this.sectionAmenities = sectionAmenities;
        this.sectionPropertyType = sectionPropertyType;
        this.sectionMealPlan = sectionMealPlan;
        this.sectionGuestRating = sectionGuestRating;
        this.sectionSortOrder = sectionSortOrder;
        this.sectionLocation = sectionLocation;
        this.toolbar = toolbar;
        this.guidelineToolbar = guidelineToolbar;
        this.guidelineTop = guidelineTop;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineCardView50 = guidelineCardView50;
        this.guidelineCardView50Horizontal = guidelineCardView50Horizontal;
        this.viewWhereTo = viewWhereTo;
        this.viewCalendar = viewCalendar;
        this.viewLine = viewLine;
        this.viewRoom = viewRoom;
        this.layoutPassengers = layoutPassengers;
        this.layoutRoomContainer = layoutRoomContainer;
        this.scrollContent = scrollContent;
        this.containerRoot = containerRoot;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.destinationText = destinationText;
        this.dateText = dateText;
        this.checkInText = checkInText;
        this.checkOutText = checkOutText;
        this.roomsText = roomsText;
        this.roomsCountText = roomsCountText;

        this.priceMinText = priceMinText;
        this.priceMaxText = priceMaxText;
        this.starsText = starsText;
        this.distanceText = distanceText;

        this.iconSearchText = iconSearchText;
        this.iconCalendarText = iconCalendarText;
        this.iconPassengerText = iconPassengerText;
        this.iconRoomText = iconRoomText;

        this.resultCountText = resultCountText;
        this.resetText = resetText;
        this.clearText = clearText;
        this.headerText = headerText;
        this.sortText = sortText;

        this.ratingLabelText = ratingLabelText;
        this.amenitiesLabelText = amenitiesLabelText;
        this.mealLabelText = mealLabelText;
        this.propertyLabelText = propertyLabelText;
        this.distanceLabelText = distanceLabelText;

        this.labelText = labelText;
        this.hintText = hintText;
    }

    /**
     * Abstract with no contract in this class: it neither stores the filter nor touches a view, so
     * how and when the views show a filter is decided entirely by the subclass.
     */
    public abstract void setFilter(HotelFilter filter);

    /**
     * Never assigned in this class, so it stays null until a subclass writes it; being protected,
     * only subclasses and code in this package can do so.
     */
    protected HotelFilter filter;

    /**
     * Returns the field as is, so a caller gets the same HotelFilter instance the subclass stored,
     * or null before one has been stored.
     */
    public HotelFilter getFilter() {
        return filter;
    }
}
