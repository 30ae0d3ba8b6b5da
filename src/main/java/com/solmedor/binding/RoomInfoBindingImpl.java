/*
 * Fills the room-info layout with an adult count, a child count and an info string. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and rewrites only the text views whose value bit, or
 * the invalidate-all bit, is set. The constructor maps the views, clears their tags and marks
 * everything dirty, so the first pass sets all three texts.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;

public final class RoomInfoBindingImpl extends RoomInfoBinding {

    @NonNull
    private final LinearLayout rootContainer;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container, the two icon views and the list are found by id at slots 4 to 7; none of
        // them gets a bound value here.
        sViewsWithIds.put(R.id.container_roominfo, 4);
        sViewsWithIds.put(R.id.textView_iconAdult, 5);
        sViewsWithIds.put(R.id.textView_iconChild, 6);
        sViewsWithIds.put(R.id.recycler_view_roominfo, 7);
    }

    /**
     * Bits: 1 adult count, 2 child count, 4 info text, 8 everything. The constructor's
     * invalidateAll sets the flags to 8.
     */
    private long mDirtyFlags = -1L;

    public RoomInfoBindingImpl(DataBindingComponent bindingComponent, View root_) {
        // mapBindings fills an 8-slot array with the views under root_.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 8, sIncludes, sViewsWithIds));
    }

    private RoomInfoBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(
                bindingComponent, root_,
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[1]
        );
        this.rootContainer = (LinearLayout) bindings[0];
        // Only the views found by binding tag, in slots 0 to 3, have their tags cleared.
        this.rootContainer.setTag(null);
        this.adultCountView.setTag(null);
        this.childCountView.setTag(null);
        this.infoView.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setInfoText(@Nullable String InfoText) {
        this.infoText = InfoText;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setAdultCount(@Nullable Integer AdultCount) {
        this.adultCount = AdultCount;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setChildCount(@Nullable Integer ChildCount) {
        this.childCount = ChildCount;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a setter that runs during this pass re-marks its
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Integer adultCount = this.adultCount;
        Integer childCount = this.childCount;
        String infoText = this.infoText;

        // Masks 9, 10 and 12 each pair one value's bit with the invalidate bit 8. For example, an
        // adult count of 2 becomes "2" followed directly by the R.string.Adult text.
        String adultCountText = ((dirtyFlags & 9) != 0) ? adultCount + adultCountView.getResources().getString(R.string.Adult) : null;
        String childCountText = ((dirtyFlags & 10) != 0) ? childCount + childCountView.getResources().getString(R.string.Children) : null;

        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.adultCountView, adultCountText);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.childCountView, childCountText);
        }


        // The info text is passed to TextViewBindingAdapter.setText exactly as it was set, null
        // included.
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.infoView, infoText);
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
