/*
 * Binds three strings onto three text views of a search form, and passes the form's other views to
 * the InsuranceBinding base. setFirstText, setSecondText and setThirdText each store a string in
 * the base's fields, set their own dirty bit and request a rebind. executeBindings then takes and
 * clears the bits under the object lock. It rewrites only the labels whose bit, or the full-rebind
 * bit 8, is set.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.view.customview.CustomToolbar;

public final class SearchFormBindingImpl extends InsuranceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 24 are filled by view id; slots 0 to 3 come from binding tags, and the four tag
     * clears in the constructor cover those tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the second text, bit 2 the third, bit 4 the first and bit 8 a full rebind. The bit
     * order does not follow the names, so keep the setters and the masks in executeBindings in
     * step when adding a variable.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.guideline_toolbar, 4);
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
        sViewsWithIds.put(2131362212, 8);
        sViewsWithIds.put(R.id.guideline_cardView_05, 9);
        sViewsWithIds.put(R.id.guideline_cardView_50, 10);
        sViewsWithIds.put(R.id.guideline_cardView_33, 11);
        sViewsWithIds.put(R.id.guideline_cardView_66, 12);
        sViewsWithIds.put(R.id.guideline_cardView_95, 13);
        sViewsWithIds.put(R.id.guideline_cardView_50_horizontal, 14);
        sViewsWithIds.put(R.id.view_whereto, 15);
        sViewsWithIds.put(R.id.textViewIcon_search, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.view_travelDuration, 18);
        sViewsWithIds.put(R.id.textViewIcon_calender, 19);
        sViewsWithIds.put(R.id.textView_travel_duration_label, 20);
        sViewsWithIds.put(R.id.view_line2, 21);
        sViewsWithIds.put(R.id.view_room, 22);
        sViewsWithIds.put(R.id.textViewIcon_passenger, 23);
        sViewsWithIds.put(R.id.select_passenger, 24);
    }

    public SearchFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 25 slots cover indexes 0 to 24, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private SearchFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the InsuranceBinding constructor takes, in its parameter
        // order; a mismatch fails with a ClassCastException when the binding is created.
        super(bindingComponent, root, (Button) bindings[24], (CustomToolbar) bindings[8], (TextView) bindings[1],
                (Guideline) bindings[9], (Guideline) bindings[11], (Guideline) bindings[10], (Guideline) bindings[14],
                (Guideline) bindings[12], (Guideline) bindings[13], (Guideline) bindings[7], (Guideline) bindings[6],
                (Guideline) bindings[4], (Guideline) bindings[5], (TextView) bindings[19], (TextView) bindings[23],
                (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[20],
                (View) bindings[17], (View) bindings[21], (View) bindings[22], (View) bindings[18],
                (View) bindings[15]);
        // Clears the binding tags mapBindings used to locate the tagged views; this must happen
        // before setRootTag and the first rebind.
        this.secondLabel.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdLabel.setTag(null);
        this.firstLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of all three masks in executeBindings, so this one value rewrites
            // every label.
            this.mDirtyFlags = 8;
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

    @Override // com.solmedor.binding.InsuranceBinding
    public final void setSecondText(String secondText) {
        // Stored before the flag is set, so the pass that consumes bit 1 reads this string.
        this.secondValue = secondText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers are told first; requestRebind then schedules the pass that applies the text.
        notifyChange();
        super.requestRebind();
    }

    @Override // com.solmedor.binding.InsuranceBinding
    public final void setThirdText(String thirdText) {
        this.thirdValue = thirdText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override // com.solmedor.binding.InsuranceBinding
    public final void setFirstText(String firstText) {
        this.firstValue = firstText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 inside the same locked block means a setter called during the pass
            // schedules another pass rather than being lost.
            this.mDirtyFlags = 0;
        }
        String secondValue = this.secondValue;
        String thirdValue = this.thirdValue;
        String firstValue = this.firstValue;
        // Mask 9 is bits 1 and 8. Example: setFirstText alone leaves the flags at 4; 4 & 9 is 0,
        // so this label is untouched, while 4 & 12 below is 4.
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, secondValue);
        }
        // Mask 10 is the third-text bit 2 plus bit 8.
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, thirdValue);
        }
        // Mask 12 is the first-text bit 4 plus bit 8; a null string here leaves the label empty.
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, firstValue);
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
