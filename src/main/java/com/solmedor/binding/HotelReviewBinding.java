/*
 * Binds one HotelReview to a card of views. setReview stores the model and marks it dirty, then
 * requestRebind schedules executeBindings, which reads each field once and pushes the hotel image,
 * name, dates, night count and score into the views. A long bit set, guarded by the object's own
 * lock, records what changed: bit 0x1 is a new review and bit 0x2 is invalidateAll, and either one
 * leads to the same full refresh. A null review leaves every text null and the night count at 0.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.reviewbook.HotelReview;

public final class HotelReviewBinding extends HotelReviewBookBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding expression, mapped to slots 8 to 13 of the array that
     * mapBindings fills; slots 0 to 7 hold the bound views found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.textView_score_dash, 10);
        sViewsWithIds.put(R.id.line11, 11);
        sViewsWithIds.put(R.id.textView_checkinLabel, 12);
        sViewsWithIds.put(R.id.textView_checkoutLabel, 13);

    }

    private final RelativeLayout rootView;

    /**
     * Starts with every bit set, so the binding counts as pending until a pass clears it.
     */
    private long dirtyFlags = -1;

    public HotelReviewBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Fourteen slots cover the eight bound views plus the six id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HotelReviewBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The order of these casts must match the base constructor's parameter types and order;
        // slot 9 is passed before slot 8.
        super(bindingComponent, root, (Guideline) bindings[9], (Guideline) bindings[8], (ImageView) bindings[1], (View) bindings[11], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[13], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[3]);
        // Clears the layout tag each bound view carried, since the views are now held as fields.
        this.imageViewHotel.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.textViewCheckin.setTag(null);
        this.textViewCheckout.setTag(null);
        this.textViewHotelName.setTag(null);
        this.textViewNights.setTag(null);
        this.textViewScore.setTag(null);
        this.textViewScoreTitle.setTag(null);
        setRootTag(root);
        // Replaces the initial flags with bit 0x2 and schedules the first pass, so the views show
        // the current review, which is null until setReview is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so earlier bits are dropped; 0x2 alone
            // still matches mask 0x3.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void setReview(final HotelReview value) {
        // Only the dirty bit is written under the lock; the field itself is written outside it.
        this.hotelReview = value;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String imageNightCount = null;
        String checkout = null;
        int nightsCount = 0;
        String score = null;
        String scoreState = null;
        String hotelName = null;
        String checkin = null;
        String imageUrl = null;
        // Copies and clears the flags in one locked step, so a setReview that arrives while the
        // views are being updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final HotelReview data = this.hotelReview;
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                checkout = data.getCheckoutDate();
                nightsCount = data.getNightsCount();
                score = data.getScoreNumber();
                scoreState = data.getScoreTitle();
                checkin = data.getCheckinDate();
                imageUrl = data.getHotelImage();
                hotelName = data.getHotelName();
            }
            // Built even when the review is null, giving "0" followed by the nights string. For 3
            // nights it is "3" joined directly to that resource text, with no separator added
            // here.
            imageNightCount = nightsCount + this.textViewNights.getResources().getString(R.string.nights);

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same hotel_image drawable is passed for both drawable arguments; the URL is null
            // when no review is set.
            com.solmedor.util.binding.ViewBinder.loadImage(this.imageViewHotel, imageUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageViewHotel.getContext(), R.drawable.hotel_image),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageViewHotel.getContext(), R.drawable.hotel_image));
            TextViewBindingAdapter.setText(this.textViewCheckin, checkin);
            TextViewBindingAdapter.setText(this.textViewCheckout, checkout);
            TextViewBindingAdapter.setText(this.textViewHotelName, hotelName);
            TextViewBindingAdapter.setText(this.textViewNights, imageNightCount);
            TextViewBindingAdapter.setText(this.textViewScore, score);
            TextViewBindingAdapter.setText(this.textViewScoreTitle, scoreState);
        }

    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
