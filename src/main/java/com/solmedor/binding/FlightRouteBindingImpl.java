/*
 * Binds one FromToItem onto a route row: a RelativeLayout root holding six text views and a
 * ConstraintLayout. setItem stores the item, ORs bit 0x1 into mDirtyFlags and requests a rebind,
 * and invalidateAll replaces the flags with 0x4. executeBindings takes and clears the flags under
 * the lock, derives texts, colors, visibilities and layout direction from the item, and writes
 * them to the views only when bit 0x1 or 0x4 was pending. mDirtyFlags is the one value shared
 * between the setters and the binding pass, and it is only touched inside synchronized(this).
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.data.model.flight.RouteDataDataClass;
import com.solmedor.data.model.flight.routeflight.FromToItem;

public final class FlightRouteBindingImpl extends FlightRouteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only R.id.constraint is looked up by id; mapBindings places it in slot 7, while the root
        // and the six text views fill slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint, 7);
    }
    // views
    private final RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public FlightRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, one slot for each index from 0 to 7 that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FlightRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 are passed on as TextViews and slot 7 as the ConstraintLayout; slot 0, the
        // root, is kept here as mboundView0.
        super(bindingComponent, root, (ConstraintLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        // Tags are cleared on the root and the six text views before setRootTag(root) runs and before invalidateAll()
        // requests the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, which drops a pending 0x1 bit. This is
                // harmless because 0x4 alone makes executeBindings rewrite every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, so pending work is reported from construction until the
            // first executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(FromToItem Item) {
        // The field is written before the dirty bit, so a pass that picks up the bit already sees
        // the new item. The bit is ORed, so several setItem calls before a pass still lead to a
        // single pass.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setData(RouteDataDataClass Data) {
        this.data = Data;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setItem that arrives during a pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        FromToItem item = this.item;
        // 0x5 joins the setItem bit 0x1 with the invalidateAll() bit 0x4, and either one triggers a full
        // rebind.
        long itemDirtyFlags = dirtyFlags & 0x5L;
        String itemIcon;
        int itemLayoutDirection;
        String itemTag;
        boolean itemIsSelectable;
        String itemShortDesc;
        String itemLongDesc;
        String itemShortDescText;
        int thirdTextColor;
        int fourthTextColor;
        int firstTextColor;
        int tagVisibility;
        int shortDescNotEmpty;
        int longDescVisibility;

        if (itemDirtyFlags != 0L) {
            // A null item binds as empty: all strings are null, the row is not selectable and the
            // direction is left-to-right, so texts clear and the disabled colors are used.
            if (item != null) {
                itemIcon = item.getIcon();
                // 1 is a right-to-left layout direction
                itemLayoutDirection = item.isPersian() ? 1 : 0;
                itemTag = item.getTag();
                itemIsSelectable = item.isSelectable();
                itemShortDesc = item.getShortDesc();
                itemLongDesc = item.getLongDesc();
                itemShortDescText = item.getShortDescText();
            } else {
                itemShortDescText = null;
                itemLongDesc = null;
                itemTag = null;
                itemIsSelectable = false;
                itemShortDesc = null;
                itemIcon = null;
                itemLayoutDirection = 0;
            }
            if (itemDirtyFlags != 0L) {
                dirtyFlags |= itemLayoutDirection != 0 ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                long selectableFlags;
                long selectableFlag;
                if (itemIsSelectable) {
                    selectableFlags = dirtyFlags | 0x10L | 0x400L | 0x1000L | 0x4000L;
                    selectableFlag = 0x40000L;
                } else {
                    selectableFlags = dirtyFlags | 0x8L | 0x200L | 0x800L | 0x2000L;
                    selectableFlag = 0x20000L;
                }
                dirtyFlags = selectableFlags | selectableFlag;
            }
            thirdTextColor = itemIsSelectable ? getColorFromResource(this.thirdText, R.color.colorText) : getColorFromResource(this.thirdText, R.color.colorTextDisable);
            fourthTextColor = itemIsSelectable ? getColorFromResource(this.fourthText, R.color.colorText) : getColorFromResource(this.fourthText, R.color.colorTextDisable);
            firstTextColor = getColorFromResource(this.firstText, itemIsSelectable ? R.color.colorPrimary : R.color.colorTextDisable);
            int itemTagLength = itemTag != null ? itemTag.length() : 0;
            String shortDescString;
            if (itemShortDesc != null) {
                shortDescString = itemShortDesc.toString();
            } else {
                shortDescString = null;
            }
            int itemLongDescLength = itemLongDesc != null ? itemLongDesc.length() : 0;
            int tagNotEmpty;
            if (itemTagLength > 0) {
                tagNotEmpty = 1;
            } else {
                tagNotEmpty = 0;
            }
            int longDescNotEmpty;
            if (itemLongDescLength > 0) {
                longDescNotEmpty = 1;
            } else {
                longDescNotEmpty = 0;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= tagNotEmpty != 0 ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= longDescNotEmpty != 0 ? 0x400000L : 0x200000L;
            }
            int shortDescLength = shortDescString != null ? shortDescString.length() : 0;
            // Visibility values are View constants, 0 for VISIBLE and 8 for GONE. A null or empty
            // tag or long description removes its view from the layout.
            longDescVisibility = 8;
            tagVisibility = tagNotEmpty != 0 ? 0 : 8;
            if (longDescNotEmpty != 0) {
                longDescVisibility = 0;
            }
            if (shortDescLength > 0) {
                shortDescNotEmpty = 1;
            } else {
                shortDescNotEmpty = 0;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (shortDescNotEmpty != 0) {
                    // Bit 0x10000 records a non-empty short description, and it is the bit the
                    // fifth-view check below tests.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            // With neither bit set these defaults are never written, because the view updates
            // below run under the same 0x5 mask.
            itemShortDescText = null;
            thirdTextColor = 0;
            fourthTextColor = 0;
            firstTextColor = 0;
            itemLongDesc = null;
            tagVisibility = 0;
            itemTag = null;
            itemIsSelectable = false;
            itemShortDesc = null;
            itemIcon = null;
            itemLayoutDirection = 0;
            shortDescNotEmpty = 0;
            longDescVisibility = 0;
        }

        // the fifth view is shown only when both descriptions have text
        int fifthTextShown;
        // Example: shortDesc "A" and shortDescText "B" set 0x10000 and give length 1, so
        // fifthTextShown is 1. An empty shortDescText gives 0.
        if ((dirtyFlags & 0x10000L) != 0L && (itemShortDescText != null ? itemShortDescText.length() : 0) > 0) {
            fifthTextShown = 1;
        } else {
            fifthTextShown = 0;
        }
        long bindFlags = dirtyFlags & 0x5L;
        String longDescText;
        String tagText;
        if (bindFlags != 0L) {
            // For a non-selectable item, secondText and sixthText receive a single space instead
            // of their text. Their visibility still follows whether longDesc and tag are empty, so
            // such a row can show a blank view that stays visible.
            longDescText = !itemIsSelectable ? " " : itemLongDesc;
            tagText = !itemIsSelectable ? " " : itemTag;
        } else {
            longDescText = null;
            tagText = null;
        }
        int fifthTextVisibility;
        if (bindFlags != 0L) {
            if (shortDescNotEmpty == 0) {
                fifthTextShown = 0;
            }
            if (bindFlags != 0L) {
                dirtyFlags |= fifthTextShown != 0 ? 0x40L : 0x20L;
            }
            // 4 is INVISIBLE, so a hidden fifth view still keeps its space in the layout, unlike
            // the GONE used for secondText and sixthText.
            fifthTextVisibility = fifthTextShown != 0 ? 0 : 4;
        } else {
            fifthTextVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The root's layout direction is written only when the build SDK is at least 17. Otherwise the
            // root keeps whatever direction it already has.
            if (getBuildSdkInt() >= 17) {
                this.mboundView0.setLayoutDirection(itemLayoutDirection);
            }
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so a pass that changes nothing visible triggers no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, itemIcon);
            this.firstText.setTextColor(firstTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, longDescText);
            this.secondText.setVisibility(longDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemShortDescText);
            this.thirdText.setTextColor(thirdTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, itemShortDesc);
            this.fourthText.setTextColor(fourthTextColor);
            this.fifthText.setVisibility(fifthTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthText, tagText);
            this.sixthText.setVisibility(tagVisibility);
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
