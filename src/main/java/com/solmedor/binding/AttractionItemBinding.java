/*
 * Binds a NearbyAttractionItem into an attraction row with a title text, a distance text and a
 * time text. setItem and invalidateAll each mark a bit in mDirtyFlags and schedule a rebind.
 * executeBindings then snapshots and clears those bits, reads the item once, and writes all three
 * texts when either bit is set. The view references come from mapBindings in the constructor and
 * are stored by the base class.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.hotel.details.NearbyAttractionItem;

public final class AttractionItemBinding extends AttractionItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to their slots in the bindings array.
     * Slots 0 to 3 hold the bound views, so these take 4 to 6, and the casts in the constructor
     * must use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_50_vertical, 4);
        sViewsWithIds.put(R.id.textViewIcon_circle, 5);
        sViewsWithIds.put(R.id.textView_slash, 6);
    }

    /**
     * Bit 0x1 marks the item and bit 0x2 a full invalidation. The initial -1 sets every bit, but
     * the constructor's invalidateAll replaces it with 0x2 straight away.
     */
    private long mDirtyFlags = -1;

    public AttractionItemBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is the size of the bindings array: four bound views plus the three id-only views
        // listed above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private AttractionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Guideline) bindings[4], (LinearLayout) bindings[0],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[6], (TextView) bindings[1]);

        // Clears the tags that mapBindings used to locate these bound views.
        this.kilometerText.setTag(null);
        this.minuteText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);

        setRootTag(view);
        // Schedules a first full bind, so the texts are written even if setItem is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(NearbyAttractionItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock. A setItem that runs while binding is in progress sets
        // a fresh bit, and the next pass picks it up instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NearbyAttractionItem item = this.item;

        long dirtyFlagsMask1 = dirtyFlags & 0x3L;

        String kilometerString = null;
        Object itemKm = null;
        String itemTitle = null;
        String minuteString = null;

        if (dirtyFlagsMask1 != 0) {
            Integer itemMin = null;
            if (item != null) {
                itemKm = item.getKm();
                itemTitle = item.getTitle();
                itemMin = item.getMin();
            }
            // With no item both values stay null, and string concatenation turns each into "null
            // ". Example: km 3 and min 12 give "3 " and "12 ", and the kilometer and minute
            // strings are appended after them.
            String itemKmString = itemKm + " ";
            String itemMinString = itemMin + " ";

            kilometerString = itemKmString + kilometerText.getResources().getString(R.string.string_kilometer);
            minuteString = itemMinString + minuteText.getResources().getString(R.string.string_minute);
        }
        if (dirtyFlagsMask1 != 0) {
            TextViewBindingAdapter.setText(kilometerText, kilometerString);
            TextViewBindingAdapter.setText(minuteText, minuteString);
            TextViewBindingAdapter.setText(titleText, itemTitle);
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
