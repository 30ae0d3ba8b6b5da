/*
 * Binds two strings, a label and a value, onto two text views of an insurance-cart layout, and
 * passes the layout's other views to the base class. The constructor maps the inflated view tree
 * into an array, hands the slots to the base constructor, clears the binding tags and marks
 * everything dirty. Each setter stores its string, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, then rewrites
 * only the text views whose bits are set.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

public final class InsuranceCartBindingImpl extends InsuranceCartBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings; slots 6 to 19 are filled by id,
     * while slots 0 to 5 are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks the label, bit 2 the value and bit 4 a full rebind; the constructor's call to
     * invalidateAll replaces the all-ones start value with 4.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final LinearLayout mboundView4;
    private final LinearLayout mboundView5;

    static {
        sViewsWithIds.put(2131362823, 6);
        sViewsWithIds.put(R.id.guideline_start, 7);
        sViewsWithIds.put(R.id.guideline_end, 8);
        sViewsWithIds.put(R.id.guideline_layout_up, 9);
        sViewsWithIds.put(R.id.constraintLayout_topHeader, 10);
        sViewsWithIds.put(R.id.guideline_cart_33, 11);
        sViewsWithIds.put(R.id.textViewIcon_search, 12);
        sViewsWithIds.put(R.id.textViewIcon_back, 13);
        sViewsWithIds.put(R.id.linear_textView_insuranceItemCount, 14);
        sViewsWithIds.put(2131363032, 15);
        sViewsWithIds.put(2131363409, 16);
        sViewsWithIds.put(R.id.linear_textView_insurance_items, 17);
        sViewsWithIds.put(2131363037, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
    }

    public InsuranceCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 20 slots, indexes 0 to 19, so this size must stay above the highest slot
        // used in sViewsWithIds or by a tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private InsuranceCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type and passes it in the base class's parameter order; a
        // slot holding the wrong kind of view fails here with a ClassCastException.
        super(bindingComponent, root, (ConstraintLayout) bindings[10], (Guideline) bindings[11],
                (Guideline) bindings[8], (Guideline) bindings[9], (Guideline) bindings[7], (LinearLayout) bindings[14],
                (LinearLayout) bindings[17], (View) bindings[6], (RecyclerView) bindings[19],
                (ShimmerFrameLayout) bindings[18], (ShimmerFrameLayout) bindings[15], (TextView) bindings[13],
                (TextView) bindings[12], (TextView) bindings[2], (TextView) bindings[16], (TextView) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; every tagged view below
        // gets the same treatment before setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.textViewValue.setTag(null);
        this.textViewLabel.setTag(null);
        setRootTag(root);
        // Schedules the first pass so both text views get their strings, which are null until a
        // setter runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 4 alone makes executeBindings rewrite both text
            // views, because each of its masks includes 4.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still pending; executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // com.solmedor.binding.InsuranceCartBinding
    public final void setLabel(String label) {
        // The field is written before the flag, so the next executeBindings, which reads the
        // fields after taking the flags, sees this string.
        this.mLabel = label;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // notifyChange informs property-change observers of this binding, and requestRebind then
        // schedules executeBindings.
        notifyChange();
        super.requestRebind();
    }

    @Override // com.solmedor.binding.InsuranceCartBinding
    public final void setValue(String value) {
        this.mValue = value;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting the flags in one locked step means a setter that runs during
            // the pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String label = this.mLabel;
        String value = this.mValue;
        // Mask 6 is the value bit 2 plus the full-rebind bit 4. For example, after setLabel alone
        // the flags are 1; 1 & 6 is 0, so the value text view is left untouched.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.textViewValue, value);
        }
        // Mask 5 is the label bit 1 plus bit 4; after invalidateAll the flags are 4, so this
        // branch and the one above both run.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.textViewLabel, label);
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
