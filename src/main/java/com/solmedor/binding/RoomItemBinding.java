/*
 * Shows one room result as a title and three passenger counts. setResultItem stores the item,
 * raises dirty bit 0 and requests a rebind. executeBindings takes and clears the dirty bits under
 * a lock, reads the room number and the adult, child and infant counts from the item, turns them
 * into strings and sets the four text views.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;
import com.solmedor.data.model.pkg.result.RoomResultItem;
import com.solmedor.hotel.filter.callback.PackageSelectionCallback;

public final class RoomItemBinding extends PackageRoomTypeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, and the constructor's invalidateAll sets it to 4. Bit 0 comes from
     * setResultItem and bit 2 from invalidateAll. executeBindings acts on either of them through
     * the mask 5.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = (ViewDataBinding.IncludedLayouts) null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 5 to 13 of the 14-slot bindings array. Slots 0 to 4 are the root
        // and the four text views found by binding tags.
        sViewsWithIds.put(R.id.container_topInfo, 5);
        sViewsWithIds.put(R.id.guideline_33, 6);
        sViewsWithIds.put(R.id.guideline_45, 7);
        sViewsWithIds.put(R.id.guideline_inner_55, 8);
        sViewsWithIds.put(R.id.textView_iconAdult, 9);
        sViewsWithIds.put(R.id.textView_iconChild, 10);
        sViewsWithIds.put(R.id.textView_iconInfant, 11);
        sViewsWithIds.put(R.id.divider3, 12);
        sViewsWithIds.put(R.id.recyclerView_room_item, 13);
    }

    public RoomItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RoomItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on slot order. A view whose type does not match its cast fails here
        // with a ClassCastException.
        super(bindingComponent, root, (ConstraintLayout) bindings[5], (View) bindings[12], (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8], (RecyclerView) bindings[13], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags of the root and the four tagged text views once mapBindings has
        // found them.
        this.rootLayout.setTag(null);
        this.adultNumberText.setTag(null);
        this.childNumberText.setTag(null);
        this.infantNumberText.setTag(null);
        this.roomTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setResultItem(RoomResultItem resultItem) {
        this.resultItem = resultItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setViewModel(PackageSelectionCallback viewModel) {
        // Raises no dirty bit and requests no rebind. executeBindings never reads viewModel, so
        // replacing it changes nothing on screen.
        this.viewModel = viewModel;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String roomTitleTextString = null;
        String adultNumberResultItem = null;
        String childNumberResultItem = null;
        String infantNumberResultItem = null;
        // Taking and zeroing the flags in one locked step means a setResultItem that runs during
        // binding keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RoomResultItem resultItem = this.resultItem;
        Integer childResultItem = null;
        Integer adultResultItem = null;
        Integer infantResultItem = null;
        int roomResultItemNumber = 0;
        // bit 0: result item changed
        if ((dirtyFlags & 5) != 0) {
            // With a null item the boxed counts stay null and the room number stays 0, so all
            // three counts show 0 and the title ends in 0.
            if (resultItem != null) {
                childResultItem = resultItem.getChildNumber();
                roomResultItemNumber = resultItem.getRoomNumber();
                adultResultItem = resultItem.getAdultNumber();
                infantResultItem = resultItem.getInfantNumber();
            }
            // safeUnbox maps a null count to 0 instead of throwing.
            int childNumberResultItem2 = ViewDataBinding.safeUnbox(childResultItem);
            String roomResultItemNumberString = String.valueOf(roomResultItemNumber);
            int adultNumberResultItem2 = ViewDataBinding.safeUnbox(adultResultItem);
            int infantNumberResultItem2 = ViewDataBinding.safeUnbox(infantResultItem);
            childNumberResultItem = String.valueOf(childNumberResultItem2);
            // Example: room 2 with 2 adults, 1 child and 0 infants gives a title of the
            // R.string.room text, two spaces and 2, and the counts 2, 1 and 0.
            roomTitleTextString = this.roomTitleText.getResources().getString(R.string.room) + "  " + roomResultItemNumberString;
            adultNumberResultItem = String.valueOf(adultNumberResultItem2);
            infantNumberResultItem = String.valueOf(infantNumberResultItem2);
        }
        if ((dirtyFlags & 5) != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when its text already equals the
            // new value, so a rebind with the same item does not reset the text.
            TextViewBindingAdapter.setText(this.adultNumberText, adultNumberResultItem);
            TextViewBindingAdapter.setText(this.childNumberText, childNumberResultItem);
            TextViewBindingAdapter.setText(this.infantNumberText, infantNumberResultItem);
            TextViewBindingAdapter.setText(this.roomTitleText, roomTitleTextString);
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
