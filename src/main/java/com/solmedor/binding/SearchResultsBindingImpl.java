/*
 * Fills the search results header from six variables. The label, price, duration, date and city
 * strings go straight into their text views, while the Integer count becomes both the count text
 * and the visibility of the count views. Each setter stores its value, sets one bit of mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the flags under the object lock and
 * updates only the views whose mask overlaps them; the full-rebind bit 64 overlaps every mask. The
 * constructor maps the inflated view tree, clears the binding tags and starts with a full pass.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class SearchResultsBindingImpl extends SearchResultsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 42 are filled by view id; slots 0 to 10 are tagged views, including the root
     * frame, the content layout and every text view a variable writes to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 count, 2 city, 4 date, 8 price, 16 duration, 32 label, 64 full rebind; the
     * constructor's invalidateAll replaces the all-ones start value with 64.
     */
    private long mDirtyFlags = -1L;
    /**
     * Held only so that their binding tags can be cleared in the constructor; no variable writes
     * to them.
     */
    private final LinearLayout mboundView10;
    private final LinearLayout mboundView9;

    static {
        sViewsWithIds.put(2131362823, 11);
        sViewsWithIds.put(R.id.guideline_start, 12);
        sViewsWithIds.put(R.id.guideline_end, 13);
        sViewsWithIds.put(R.id.guideline_layout_up, 14);
        sViewsWithIds.put(R.id.constraintLayout_cart, 15);
        sViewsWithIds.put(R.id.guideline_cart_33, 16);
        sViewsWithIds.put(R.id.guideline_cart_66, 17);
        sViewsWithIds.put(R.id.textViewIcon_search, 18);
        sViewsWithIds.put(2131363143, 19);
        sViewsWithIds.put(R.id.textView_kama, 20);
        sViewsWithIds.put(R.id.textView_kama2, 21);
        sViewsWithIds.put(R.id.textViewIcon_back, 22);
        sViewsWithIds.put(R.id.guideline_33_v, 23);
        sViewsWithIds.put(R.id.guideline_66_v, 24);
        sViewsWithIds.put(R.id.view_filter, 25);
        sViewsWithIds.put(R.id.textViewIcon_filter, 26);
        sViewsWithIds.put(R.id.textView_filter, 27);
        sViewsWithIds.put(R.id.view_map, 28);
        sViewsWithIds.put(R.id.textViewIcon_map, 29);
        sViewsWithIds.put(R.id.textView_map, 30);
        sViewsWithIds.put(R.id.view_sort, 31);
        sViewsWithIds.put(R.id.textViewIcon_sort, 32);
        sViewsWithIds.put(R.id.textView_sort, 33);
        sViewsWithIds.put(R.id.line_filter, 34);
        sViewsWithIds.put(R.id.linesort, 35);
        sViewsWithIds.put(R.id.linear_number_of_hotels, 36);
        sViewsWithIds.put(R.id.shimmer_view_container_number_hotel, 37);
        sViewsWithIds.put(2131363408, 38);
        sViewsWithIds.put(2131363358, 39);
        sViewsWithIds.put(2131363246, 40);
        sViewsWithIds.put(R.id.shimmer_view_container_hotel, 41);
        sViewsWithIds.put(2131362939, 42);
    }

    public SearchResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 43 slots cover indexes 0 to 42, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private SearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot in the order of SearchResultsBinding's constructor; for example, slot 0
        // becomes rootFrame and slot 1 becomes contentLayout.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[15],
                (FrameLayout) bindings[0], (Guideline) bindings[23], (Guideline) bindings[24],
                (Guideline) bindings[16], (Guideline) bindings[17], (Guideline) bindings[13],
                (Guideline) bindings[14], (Guideline) bindings[12], (View) bindings[34], (LinearLayout) bindings[36],
                (View) bindings[35], (View) bindings[11], (RecyclerView) bindings[42],
                (ShimmerFrameLayout) bindings[41], (ShimmerFrameLayout) bindings[37], (TextView) bindings[6],
                (TextView) bindings[40], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[27],
                (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[22], (TextView) bindings[26],
                (TextView) bindings[19], (TextView) bindings[29], (TextView) bindings[18], (TextView) bindings[32],
                (ImageView) bindings[39], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[30],
                (TextView) bindings[38], (TextView) bindings[5], (TextView) bindings[33], (TextView) bindings[3],
                (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[31]);
        // Clears the tag of every tagged view, slots 0 to 10, so the tags that mapBindings used do
        // not stay on the views.
        this.contentLayout.setTag(null);
        this.rootFrame.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textViewPrice.setTag(null);
        this.textViewCountLabel.setTag(null);
        this.textViewCity.setTag(null);
        this.textViewCount.setTag(null);
        this.textViewDuration.setTag(null);
        this.textViewLabel.setTag(null);
        this.textViewDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The value 64 alone matches every mask below, so the first pass writes all six
            // variables and sets the count visibility.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // com.solmedor.binding.SearchResultsBinding
    public final void setCountValue(Integer countValue) {
        // Example: setCountValue(3) leaves the flags at 1, so only the count branch (mask 65)
        // runs, showing "3" with both count views visible.
        this.mCountValue = countValue;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override // com.solmedor.binding.SearchResultsBinding
    public final void setCityText(String cityText) {
        this.mCityText = cityText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override // com.solmedor.binding.SearchResultsBinding
    public final void setDateText(String dateText) {
        this.mDateText = dateText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override // com.solmedor.binding.SearchResultsBinding
    public final void setPriceText(String priceText) {
        this.mPriceText = priceText;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override // com.solmedor.binding.SearchResultsBinding
    public final void setDurationText(String durationText) {
        this.mDurationText = durationText;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override // com.solmedor.binding.SearchResultsBinding
    public final void setLabelText(String labelText) {
        this.mLabelText = labelText;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reset inside the same lock, so a setter called during the pass sets fresh bits and
            // triggers another pass.
            this.mDirtyFlags = 0;
        }
        Integer countValue = this.mCountValue;
        String cityText = this.mCityText;
        // Stays null unless the count bit or the full bit is set, and is only read inside the
        // branch that uses the same mask.
        String countText = null;
        String dateText = this.mDateText;
        String priceText = this.mPriceText;
        String durationText = this.mDurationText;
        String labelText = this.mLabelText;
        // Mask 65 is the count bit 1 plus bit 64; the count text and visibility are derived only
        // when one of them is set.
        long countDirty = dirtyFlags & 65;
        // 0 is View.VISIBLE, the value kept whenever the count is positive.
        int countVisibility = 0;
        if (countDirty != 0) {
            // safeUnbox turns a null Integer into 0, so a null count shows "0" and counts as no
            // result.
            int count = ViewDataBinding.safeUnbox(countValue);
            // Only a positive count shows the views: 5 gives "5" and visible, while 0 or -2 gives
            // "0" or "-2" and invisible.
            boolean hasCount = count > 0;
            countText = String.valueOf(count);
            if (countDirty != 0) {
                dirtyFlags |= hasCount ? 256 : 128;
            }
            // the count views are hidden while there is no result
            if (!hasCount) {
                // INVISIBLE rather than GONE keeps the views' space in the layout, so the views
                // around them do not move when the count changes.
                countVisibility = View.INVISIBLE;
            }
        }
        // Mask 72 is the price bit 8 plus bit 64.
        if ((dirtyFlags & 72) != 0) {
            TextViewBindingAdapter.setText(this.textViewPrice, priceText);
        }
        if ((65 & dirtyFlags) != 0) {
            // The label and the count share one visibility value, and the count text is written
            // even while it is hidden.
            this.textViewCountLabel.setVisibility(countVisibility);
            TextViewBindingAdapter.setText(this.textViewCount, countText);
            this.textViewCount.setVisibility(countVisibility);
        }
        // Mask 66 is the city bit 2 plus bit 64.
        if ((66 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textViewCity, cityText);
        }
        // Mask 80 is the duration bit 16 plus bit 64.
        if ((80 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textViewDuration, durationText);
        }
        // Mask 96 is the label bit 32 plus bit 64.
        if ((96 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textViewLabel, labelText);
        }
        // Mask 68 is the date bit 4 plus bit 64; like the other string branches, a null value
        // leaves the view empty.
        if ((dirtyFlags & 68) != 0) {
            TextViewBindingAdapter.setText(this.textViewDate, dateText);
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
