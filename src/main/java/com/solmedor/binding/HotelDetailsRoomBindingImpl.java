/*
 * Binds a HotelDetailsRoomItem onto a room row and routes two clicks. Each setter stores its
 * value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * flags under the lock. It rewrites the name, board and description views only for the item or
 * full-invalidate bits, while the price, old-price and divider views also follow handler changes.
 * priceText and bookButton get ItemClickListener instances built with indexes 1 and 2, which
 * return through onItemClick; that method reads the current listeners, text and item at click
 * time.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.data.model.hotel.details.HotelDetailsRoomItem;
import com.solmedor.listener.ItemClickListener;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.hotel.room.adapter.HotelDetailsRoomAdapter;

public final class HotelDetailsRoomBindingImpl extends HotelDetailsRoomBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These five views are found by id into slots 9 to 13. Slots 0 to 8 hold the root and the
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.content_layout, 9);
        sViewsWithIds.put(R.id.guideline_20, 10);
        sViewsWithIds.put(R.id.guideline_70_v, 11);
        sViewsWithIds.put(R.id.textView_per_price, 12);
        sViewsWithIds.put(R.id.line, 13);
    }
    // views
    private final LinearLayout mboundView0;
    // variables
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public HotelDetailsRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 covers slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HotelDetailsRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[8]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (View) bindings[13]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            );
        // The views that mapBindings located by tag have those tags cleared here; the id-only
        // views in slots 9 to 13 are left as they are.
        this.bookButton.setTag(null);
        this.dividerBottom.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.detailText.setTag(null);
        this.infoText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        // Indexes 1 and 2 are the cases onItemClick switches on. executeBindings attaches index 1
        // to priceText and index 2 to bookButton.
        mCallback1 = new ItemClickListener(this, 1);
        // invalidateAll comes after both listeners are created, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is in both the 0x31 and 0x21 masks and is the only bit that attaches the
                // click listeners. Listeners are therefore set only on a pass that follows invalidateAll().
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the 0x20 set by the constructor's invalidateAll
            // before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setRoomItem(HotelDetailsRoomItem Item) {
        // Bit 0x1 falls in both the 0x31 and 0x21 masks, so a new item rewrites every bound view
        // but leaves the click listeners as they are.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }
    @Override
    public final void setCallbackInfo(HotelDetailsRoomAdapter.TextClickListener CallbackInfo) {
        // Bits 0x2, 0x4 and 0x8 are in no mask executeBindings() tests. Changing a listener or the text rewrites
        // no view, and onItemClick reads these fields at click time.
        this.mPriceInfo = CallbackInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }
    @Override
    public final void setPriceInfo(HotelDetailsRoomAdapter.RoomClickListener PriceInfo) {
        // The value lands in mCallbackInfo, the RoomClickListener that a bookButton click calls
        // with the current item.
        this.mCallbackInfo = PriceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }
    @Override
    public final void setText(String Text) {
        // mText only reaches onTextClicked when priceText is clicked; it is never drawn into a
        // view.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        super.requestRebind();
    }
    @Override
    public final void setHandler(ValueFormatter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x10 is in 0x31 but not in 0x21, so a handler change re-evaluates the old-price,
            // divider and footer views while leaving title, board and description untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        HotelDetailsRoomItem item = mItem;
        ValueFormatter handler = mHandler;
        String itemDescription;
        String itemName;
        String itemBoard;
        int boardVisibility;
        Long itemOldAmount;
        int hasOldAmount;

        if ((dirtyFlags & 0x31L) != 0) {
            long itemDirtyFlags = dirtyFlags & 0x21L;
            if (itemDirtyFlags != 0L) {
                if (item != null) {
                    itemDescription = item.getDescription();
                    itemName = item.getName();
                    itemBoard = item.getBoard();
                } else {
                    itemDescription = null;
                    itemBoard = null;
                    itemName = null;
                }
                int boardNotEmpty;
                if ((itemBoard != null ? itemBoard.length() : 0) > 0) {
                    boardNotEmpty = 1;
                } else {
                    boardNotEmpty = 0;
                }
                if (itemDirtyFlags != 0L) {
                    dirtyFlags |= boardNotEmpty != 0 ? 0x2000L : 0x1000L;
                }
                // 8 is GONE: a null or empty board removes subtitleText from the layout.
                if (boardNotEmpty == 0) {
                    boardVisibility = 8;
                } else {
                    boardVisibility = 0;
                }
            } else {
                // This branch runs when only the handler bit is set. The nulls are never written,
                // because the title block below needs 0x21.
                itemDescription = null;
                itemBoard = null;
                itemName = null;
                boardVisibility = 0;
            }
            // The old amount is read outside the 0x21 branch because a handler change alone must
            // still decide whether the old price shows.
            if (item != null) {
                itemOldAmount = item.getOldAmount();
            } else {
                itemOldAmount = null;
            }
            long oldAmountValue = itemOldAmount == null ? 0L : itemOldAmount.longValue();
            // A null handler forces the compared value to 0, so no old price appears without a
            // handler. Example: a handler and an old amount of 1200 give hasOldAmount 1, while an
            // old amount that is null or 0 gives 0.
            if ((handler != null ? oldAmountValue : 0) > 0) {
                hasOldAmount = 1;
            } else {
                hasOldAmount = 0;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                if (hasOldAmount != 0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            itemDescription = null;
            itemBoard = null;
            itemOldAmount = null;
            itemName = null;
            hasOldAmount = 0;
            boardVisibility = 0;
        }

        // a discount is shown when the old amount differs from the current one
        int discountShown;
        // Example: an old amount of 1200 against an amount of 1000 makes discountShown 1. Equal
        // values, or both null, make it 0. Objects.equals compares by equals, so boxed values of
        // different types never match.
        if ((dirtyFlags & 0x80L) != 0L && !java.util.Objects.equals(itemOldAmount, item != null ? item.getAmount() : null)) {
            discountShown = 1;
        } else {
            discountShown = 0;
        }
        long boundFlags = dirtyFlags & 0x31L;
        int oldPriceVisibility;
        if (boundFlags != 0L) {
            if (hasOldAmount == 0) {
                discountShown = 0;
            }
            if (boundFlags != 0L) {
                long discountFlags;
                long discountFlag;
                if (discountShown != 0) {
                    discountFlags = dirtyFlags | 0x200L | 0x800L;
                    discountFlag = 0x8000L;
                } else {
                    discountFlags = dirtyFlags | 0x100L | 0x400L;
                    discountFlag = 0x4000L;
                }
                dirtyFlags = discountFlags | discountFlag;
            }
            // The same value drives both dividerBottom and infoText: 0 (VISIBLE) with a discount,
            // 8 (GONE) without one.
            oldPriceVisibility = discountShown != 0 ? 0 : 8;
        } else {
            oldPriceVisibility = 0;
            discountShown = 0;
        }
        // oldPrice (the price before the discount) is read only while bit 0x800 is set, and only the discount branch sets it.
        // price needs 0x200 or 0x400, and one of the two branches always sets one of them.
        String itemDiscountPrice = (dirtyFlags & 0x800L) != 0L && item != null ? item.getOldPrice() : null;
        String itemPrice;
        if ((dirtyFlags & 0x600L) != 0L && item != null) {
            itemPrice = item.getPrice();
        } else {
            itemPrice = null;
        }
        long bindFlags = dirtyFlags & 0x31L;
        String footerPrice;
        String infoPrice;
        if (bindFlags != 0L) {
            // The footer shows the price. With a discount, the info view shows the old price.
            // Without one, the info view gets a single space and is GONE.
            footerPrice = itemPrice;
            infoPrice = discountShown != 0 ? itemDiscountPrice : " ";
        } else {
            infoPrice = null;
            footerPrice = null;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.bookButton.setOnClickListener(mCallback2);
            this.priceText.setOnClickListener(mCallback1);
        }
        if (bindFlags != 0) {
            // footerText always gets the current price, discount or not; only infoText and
            // dividerBottom depend on discountShown.
            this.dividerBottom.setVisibility(oldPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, infoPrice);
            this.infoText.setVisibility(oldPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footerPrice);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemBoard);
            this.subtitleText.setVisibility(boardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, itemDescription);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int index) {
        // localize variables for thread safety
        String textViewData = mText;
        // The fields are read when the click happens, so listeners or text set after the last pass
        // still take effect. A null listener makes that click do nothing.
        HotelDetailsRoomAdapter.TextClickListener callbackInfo = mPriceInfo;
        HotelDetailsRoomItem item = mItem;
        HotelDetailsRoomAdapter.RoomClickListener priceInfo = mCallbackInfo;

        switch(index) {
            case 1: {
                if (callbackInfo != null) {
                    callbackInfo.onTextClicked(
                        textViewData);
                }
                break;
            }
            case 2: {
                if (priceInfo != null) {
                    // Index 2 passes the current mItem, which is null if no item has been set.
                    priceInfo.onRoomClicked(
                        item);
                }
                break;
            }
        }
    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this binding did not handle the id.
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind from here.
        return false;
    }
}
