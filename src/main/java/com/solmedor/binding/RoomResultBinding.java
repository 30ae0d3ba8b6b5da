/*
 * Binds a room result row with meal, room info, price and old price texts, and hides the room card
 * when the old price is a single space. setItem and setResultListener set bits in mDirtyFlags and
 * schedule a rebind. executeBindings writes the texts and the card visibility when the item or
 * invalidation bit is set, and attaches the click listener only on invalidation. A click on the
 * select area reaches onItemClick, which reports the current item to the result listener.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.pkg.result.RoomResultItem;
import com.solmedor.listener.ItemClickListener;
import com.solmedor.hotel.filter.callback.PackageSelectionCallback;

public final class RoomResultBinding extends PackageRoomItemBinding implements ItemClickListener.ItemClickCallback{
 
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id take slots 7 to 16, after the root and the six bound views in slots 0 to
     * 6. The roomCard cast in the constructor uses slot 7 from this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_room, 7);
        sViewsWithIds.put(R.id.guideline_inner_4, 8);
        sViewsWithIds.put(R.id.guideline_inner96, 9);
        sViewsWithIds.put(R.id.guideline_20, 10);
        sViewsWithIds.put(R.id.guideline_70, 11);
        sViewsWithIds.put(R.id.textView_iconRoom, 12);
        sViewsWithIds.put(R.id.linear_room_info, 13);
        sViewsWithIds.put(R.id.textView_iconSelcectRoom, 14);
        sViewsWithIds.put(R.id.textView_iconRoomMeal, 15);
        sViewsWithIds.put(R.id.divider3, 16);
    }
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 item, 0x2 result listener, 0x4 full invalidation. The constructor's invalidateAll
     * replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1;

    public RoomResultBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }
    
    private RoomResultBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[7],  (View) bindings[16],
                (Guideline) bindings[10], (Guideline) bindings[11], (Guideline) bindings[8],
                (Guideline) bindings[9], (View) bindings[4], (LinearLayout) bindings[13],
                (TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[15],
                (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[1]);

        this.roomCard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectArea.setTag(null);
        this.roomMealText.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        this.roomInfoText.setTag(null);
        
        setRootTag(view);
        // Created before invalidateAll, because the first bind it schedules is what attaches the
        // listener to selectArea.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    private final View.OnClickListener clickListener;
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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
    public final void setItem(RoomResultItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * The listener bit 0x2 is in neither mask, so the rebind this triggers writes nothing.
     * onItemClick reads the field on each click instead.
     */
    @Override
    public final void setResultListener(PackageSelectionCallback resultListener) {
        this.resultListener = resultListener;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so a setter that runs during binding keeps its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemRoomMeal = null;
        String itemPrice = null;
        String itemRoomInfo = null;
        String itemOldPrice = null;
        // Defaults to 0, which is View.VISIBLE. A reused card hidden by an earlier item is
        // therefore shown again unless the new item hides it.
        int roomCardVisibility = 0;

        RoomResultItem item = this.item;

        long dirtyFlagsMask1 = dirtyFlags & 0x5L;
        long dirtyFlagsMask2 = dirtyFlags & 0x4L;

        boolean itemOldPriceIsBlank = false;
        if (dirtyFlagsMask1 != 0) {
            if (item != null) {
                itemRoomMeal = item.getRoomMealInfo();
                itemPrice = item.getPrice();
                itemRoomInfo = item.getRoomInfo();
                itemOldPrice = item.getOldPrice();
            }
            if (itemOldPrice != null) {
                // Only an exact single space counts. Null, empty or any other text keeps the card
                // visible. Example: " " gives GONE, while "" gives VISIBLE.
                itemOldPriceIsBlank = itemOldPrice.equals(" ");
            }
            if (dirtyFlagsMask1 != 0) {
                if (itemOldPriceIsBlank) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (itemOldPriceIsBlank) {
                roomCardVisibility = View.GONE;
            }
        }
        if (dirtyFlagsMask1 != 0) {
            this.roomCard.setVisibility(roomCardVisibility);
            TextViewBindingAdapter.setText(roomMealText, itemRoomMeal);
            TextViewBindingAdapter.setText(oldPriceText, itemOldPrice);
            TextViewBindingAdapter.setText(priceText, itemPrice);
            TextViewBindingAdapter.setText(roomInfoText, itemRoomInfo);
        }
        if (dirtyFlagsMask2 != 0) {
            // Attached only on full invalidation, and the same listener object serves every later
            // item.
            selectArea.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int pos) {
        // pos is not checked because this row has only one click target. The current item is
        // passed on even if it is null.
        RoomResultItem item = this.item;
        PackageSelectionCallback resultListener = this.resultListener;
        if (resultListener != null) {
            resultListener.onRoomSelected(item);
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
