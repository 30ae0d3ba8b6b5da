/*
 * Binds the traveler count layout from four variables: a label, a hint, a subtitle and a traveler
 * type. Views are resolved once into 43 slots and passed to the base class. Each setter stores its
 * value, sets one bit in mDirtyFlags under the lock and requests a rebind. executeBindings takes
 * and clears the bits and writes only the views tied to set bits, with bit 16 meaning a full
 * rebind. The traveler type is not written as text; instead it is handed to ViewBinder for six
 * category label views at once.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.enums.TravelerType;
import com.solmedor.util.binding.ViewBinder;
import com.solmedor.view.customview.CustomToolbar;

public final class TravelerCountBindingImpl extends TravelerCountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids here map to slots 10 to 42, while slots 0 to 9 are views that carry binding tags,
        // which the constructor clears. Some ids appear as raw numbers instead of R.id names, and
        // these must still match ids in the inflated layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_toolbar, 10);
        sViewsWithIds.put(R.id.guideline_top, 11);
        sViewsWithIds.put(R.id.guideline_traveler_layout_top, 12);
        sViewsWithIds.put(R.id.guideline_start, 13);
        sViewsWithIds.put(R.id.guideline_end, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.traveler_layout, 16);
        sViewsWithIds.put(R.id.guideline_vertical_minus, 17);
        sViewsWithIds.put(R.id.guideline_vertical_plus, 18);
        sViewsWithIds.put(R.id.guideline_horizontal_50, 19);
        sViewsWithIds.put(R.id.guideline_vertical_50, 20);
        sViewsWithIds.put(R.id.guideline_cardView_33, 21);
        sViewsWithIds.put(R.id.guideline_cardView_66, 22);
        sViewsWithIds.put(R.id.guideline_horizontal_adult, 23);
        sViewsWithIds.put(R.id.guideline_horizontal_child, 24);
        sViewsWithIds.put(R.id.guideline_horizontal_infant, 25);
        sViewsWithIds.put(R.id.guideline_horizontal_economy, 26);
        sViewsWithIds.put(R.id.guideline_horizontal_business_class, 27);
        sViewsWithIds.put(R.id.guideline_horizontal_first_class, 28);
        sViewsWithIds.put(R.id.constraintLayout_adult, 29);
        sViewsWithIds.put(2131363190, 30);
        sViewsWithIds.put(R.id.constraintLayout_child, 31);
        sViewsWithIds.put(R.id.textView_child, 32);
        sViewsWithIds.put(R.id.constraintLayout_infant, 33);
        sViewsWithIds.put(R.id.textView_infant, 34);
        sViewsWithIds.put(R.id.line_50_horizontal, 35);
        sViewsWithIds.put(2131363434, 36);
        sViewsWithIds.put(2131363437, 37);
        sViewsWithIds.put(2131363440, 38);
        sViewsWithIds.put(2131363435, 39);
        sViewsWithIds.put(2131363438, 40);
        sViewsWithIds.put(2131363441, 41);
        sViewsWithIds.put(2131362054, 42);
    }

    // views
    private final FrameLayout mboundView0;
    // One bit per variable; 0x10 forces a full rebind.
    private long mDirtyFlags;

    /**
     * Resolves 43 slots from the root view, then hands the array to the private constructor.
     */
    public TravelerCountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    /**
     * Slot indices, not parameter positions, decide which view lands in which field; for example
     * the Button comes from slot 42 and the traveler layout from slot 16, so reordering one side
     * without the other mixes up the fields.
     */
    private TravelerCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[42]
                , (ConstraintLayout) bindings[29]
                , (ConstraintLayout) bindings[31]
                , (ConstraintLayout) bindings[33]
                , (CustomToolbar) bindings[15]
                , (Guideline) bindings[21]
                , (Guideline) bindings[22]
                , (Guideline) bindings[14]
                , (Guideline) bindings[19]
                , (Guideline) bindings[23]
                , (Guideline) bindings[27]
                , (Guideline) bindings[24]
                , (Guideline) bindings[26]
                , (Guideline) bindings[28]
                , (Guideline) bindings[25]
                , (Guideline) bindings[13]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (Guideline) bindings[20]
                , (Guideline) bindings[17]
                , (Guideline) bindings[18]
                , (View) bindings[35]
                , (TextView) bindings[30]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[32]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[34]
                , (TextView) bindings[3]
                , (TextView) bindings[36]
                , (TextView) bindings[39]
                , (TextView) bindings[7]
                , (TextView) bindings[37]
                , (TextView) bindings[40]
                , (TextView) bindings[9]
                , (TextView) bindings[38]
                , (TextView) bindings[41]
                , (ConstraintLayout) bindings[16]
        );
        // All bits stay set until invalidateAll below replaces them with the full-rebind bit 16.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the nine bound text views and the root container.
        this.textViewSubtitle.setTag(null);
        this.textViewAdultLabel.setTag(null);
        this.textViewHint.setTag(null);
        this.textViewChildLabel.setTag(null);
        this.textViewInfantLabel.setTag(null);
        this.textViewEconomyLabel.setTag(null);
        this.textViewLabel.setTag(null);
        this.textViewBusinessClassLabel.setTag(null);
        this.textViewFirstClassLabel.setTag(null);
        // Links this binding to its root view before the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a change that executeBindings has not yet applied.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 16 rather than OR-ing is enough, because every update block tests bit 16.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        // Bit 1 refreshes only textViewLabel, through mask 17.
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setTravelerType(TravelerType travelerType) {
        // Bit 2 reaches all six category labels through mask 18.
        this.mTravelerType = travelerType;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        // Bit 4 refreshes only the subtitle view, through mask 20.
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setHint(String hint) {
        // Bit 8 refreshes only the hint view, through mask 24.
        this.mHint = hint;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock keeps a setter called during this pass from being
            // lost: it sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = mLabel;
        TravelerType travelerType = mTravelerType;
        String subtitle = mSubtitle;
        String hint = mHint;

        // 20 is 16 + 4; after setSubtitle alone the flags are 4, and 4 & 20 is nonzero while 4 &
        // 18, 4 & 24 and 4 & 17 are all zero, so only the subtitle is rewritten.
        if ((dirtyFlags & 20L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewSubtitle, subtitle);
        }
        if ((dirtyFlags & 18L) != 0L) {
            // Each of the six label views receives the same traveler type, and ViewBinder decides
            // per view what that label shows.
            ViewBinder.setTravelerTypeLabels(this.textViewAdultLabel, travelerType);
            ViewBinder.setTravelerTypeLabels(this.textViewChildLabel, travelerType);
            ViewBinder.setTravelerTypeLabels(this.textViewInfantLabel, travelerType);
            ViewBinder.setTravelerTypeLabels(this.textViewEconomyLabel, travelerType);
            ViewBinder.setTravelerTypeLabels(this.textViewBusinessClassLabel, travelerType);
            ViewBinder.setTravelerTypeLabels(this.textViewFirstClassLabel, travelerType);
        }
        if ((dirtyFlags & 24L) != 0L) {
            // A null hint is written as given, which leaves the view without text.
            TextViewBindingAdapter.setText(this.textViewHint, hint);
        }
        if ((dirtyFlags & 17L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewLabel, label);
        }
    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports the id as unhandled, so values can only be supplied through the
        // typed setters above.
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means only the setters and invalidateAll can schedule a rebind.
        return false;
    }
}
