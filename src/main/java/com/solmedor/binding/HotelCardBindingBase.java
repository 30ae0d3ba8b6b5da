/*
 * Gives the hotel result card layouts one shared binding type, so a single adapter can drive any
 * of the screen-size variants through the same fields and setters. Each view slot is stored twice,
 * once under each naming scheme, by assigning the same constructor argument to two final fields.
 * Both names therefore refer to one view object, and a change made through either name shows on
 * the same view. Only setItem must be implemented; the other setters have empty bodies here, so a
 * call to one that a variant does not override has no effect.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.hotel.result.HotelResultItem;
import com.solmedor.hotel.room.adapter.HotelResultAdapter.OnHotelSelectListener;
import com.solmedor.util.binding.ValueFormatter;

/**
 * Base of the hotel result card bindings of item_hotel_result_map (layout/: HotelResultCardBinding;
 * sw600dp: HotelResultCardBinding2; sw720dp: HotelResultCompactBinding), written from them and from
 * the map's card adapter. The variants name the same slots differently, so each view is held under
 * both names. Each variant implements the setters of its own variables; the others do nothing.
 */
public abstract class HotelCardBindingBase extends ViewDataBinding {
    public final Guideline guideline16;
    public final Guideline guideline32;
    public final Guideline guideline50;
    public final Guideline guideline66;
    public final Guideline guideline82;
    public final Guideline viewMask;
    public final ImageView imageCard;
    public final ImageView hotelImageView;
    public final View lineCard;
    public final View discountLineView;
    public final View badgeLine;
    public final View badgeBackgroundView;
    public final TextView txtRoomTitle;
    public final TextView titleTextView;
    public final TextView txtOfferTitle;
    public final TextView subtitleTextView;
    public final TextView txtDescription;
    public final TextView summaryTextView;
    public final TextView txtServiceHotel;
    public final TextView captionTextView;
    public final TextView txtDiscount;
    public final TextView discountTextView;
    public final TextView txtHotelTitle;
    public final TextView noteTextView;
    public final TextView txtLocationHotel;
    public final TextView labelTextView;
    public final TextView txtTotalReview;
    public final TextView reviewCountTextView;
    public final TextView txtRoomInformation;
    public final TextView scoreTextView;
    public final TextView txtScoreHotel;
    public final TextView priceTextView;
    public final TextView txtTypeHotel;
    public final TextView oldPriceTextView;
    public final TextView txtStar1;
    public final TextView star1View;
    public final TextView txtStar2;
    public final TextView star2View;
    public final TextView txtStar3;
    public final TextView star3View;
    public final TextView txtStar4;
    public final TextView star4View;
    public final TextView txtStar5;
    public final TextView star5View;
    public final TextView txtBadge;
    public final TextView badgeTextView;
    public final TextView txtScoreDash;
    public final TextView scoreDashTextView;
    public final TextView txtDash;
    public final TextView dashTextView;
    public final TextView txtPrice;
    public final TextView extraTextView;

    /**
     * Variable fields come in pairs that mirror the paired view names. Nothing in this class
     * assigns any of them, so each stays null unless subclass code writes it, and writing one
     * member of a pair leaves the other unchanged.
     */
    protected HotelResultItem hotelResultItem;
    protected HotelResultItem item;
    protected OnHotelSelectListener selectListener;
    protected OnHotelSelectListener callback;
    protected String searchId;
    protected String hotelId;
    protected String hotelName;
    protected String hotelCode;
    protected ValueFormatter priceFormatter;
    protected ValueFormatter formatter;

    /**
     * The TextViews come in the order the layout/ variant passes them: t4 is textView_dash and t10
     * textView_score_dash (found by id), the others are tagged binding slots.
     */
    protected HotelCardBindingBase(Object bindingComponent, View root, Guideline g16, Guideline g32,
            Guideline g50, Guideline g66, Guideline g82, Guideline mask, ImageView image, View line,
            View badge, TextView t0, TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, TextView t6, TextView t7, TextView t8, TextView t9, TextView t10, TextView t11, TextView t12, TextView t13, TextView t14, TextView t15, TextView t16, TextView t17, TextView t18) {
        // A local observable field count of 0 means the base class tracks no observable objects;
        // the item, listeners and formatters are held as plain references.
        super(bindingComponent, root, 0);
        this.guideline16 = g16;
        this.guideline32 = g32;
        this.guideline50 = g50;
        this.guideline66 = g66;
        this.guideline82 = g82;
        this.viewMask = mask;
        // The image, line and badge arguments each fill two fields with the same reference, so
        // imageCard and hotelImageView are the same ImageView object.
        this.imageCard = image;
        this.hotelImageView = image;
        this.lineCard = line;
        this.discountLineView = line;
        this.badgeLine = badge;
        this.badgeBackgroundView = badge;
        this.txtRoomTitle = t0;
        this.titleTextView = t0;
        this.txtOfferTitle = t1;
        this.subtitleTextView = t1;
        this.txtDescription = t2;
        this.summaryTextView = t2;
        this.txtServiceHotel = t3;
        this.captionTextView = t3;
        // t4 goes into the dash pair even though that pair is declared near the end of the field
        // list, and t5 then resumes at the discount pair. As a result, argument order and field
        // declaration order differ at the two dash slots: t10 likewise skips to the score-dash
        // pair and t11 continues with txtScoreHotel.
        this.txtDash = t4;
        this.dashTextView = t4;
        this.txtDiscount = t5;
        this.discountTextView = t5;
        this.txtHotelTitle = t6;
        this.noteTextView = t6;
        this.txtLocationHotel = t7;
        this.labelTextView = t7;
        this.txtTotalReview = t8;
        this.reviewCountTextView = t8;
        this.txtRoomInformation = t9;
        this.scoreTextView = t9;
        this.txtScoreDash = t10;
        this.scoreDashTextView = t10;
        this.txtScoreHotel = t11;
        this.priceTextView = t11;
        this.txtTypeHotel = t12;
        this.oldPriceTextView = t12;
        this.txtStar1 = t13;
        this.star1View = t13;
        this.txtStar2 = t14;
        this.star2View = t14;
        this.txtStar3 = t15;
        this.star3View = t15;
        this.txtStar4 = t16;
        this.star4View = t16;
        this.txtStar5 = t17;
        this.star5View = t17;
        this.txtBadge = t18;
        this.badgeTextView = t18;
        // No argument feeds these two fields, so the constructor always sets both to null;
        // dereferencing either one throws a NullPointerException.
        this.txtPrice = null;
        this.extraTextView = null;
    }

    /**
     * The only required override, so every variant must bind a result item; the parameter shadows
     * the protected field of the same name.
     */
    public abstract void setItem(HotelResultItem item);

    /**
     * Empty by default, so a variant without a select-listener variable ignores the call and the
     * adapter can call it on any variant without a type check.
     */
    public void setSelectListener(OnHotelSelectListener selectListener) { }

    public void setSearchId(String searchId) { }

    public void setHotelId(String hotelId) { }

    /**
     * Like the other optional setters, a formatter passed to a variant that does not override this
     * method is dropped without error.
     */
    public void setPriceFormatter(ValueFormatter priceFormatter) { }

    public void setCallback(OnHotelSelectListener callback) { }

    public void setHotelName(String hotelName) { }

    public void setHotelCode(String hotelCode) { }

    public void setFormatter(ValueFormatter formatter) { }
}
