/*
 * Binds a package result card showing outbound and return dates and airlines, indicator letters,
 * name, duration, old price and formatted price, and it has two click targets. Four setters each
 * set a bit in mDirtyFlags and schedule a rebind. executeBindings derives texts and gravity from
 * the item and writes them under masks that pair each input with the invalidation bit 0x10. Clicks
 * go through ItemClickListener into onItemClick, which reads the item, position and listener
 * fields at click time and calls the selection callback.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;
import com.solmedor.data.model.pkg.result.PackageResultItem;
import com.solmedor.listener.ItemClickListener;
import com.solmedor.hotel.filter.callback.PackageSelectionCallback;
import com.solmedor.util.binding.ValueFormatter;
import com.google.android.material.card.MaterialCardView;

public final class PackageResultBinding extends PackageResultBaseBinding implements ItemClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id-only views take slots 13 to 26. Slots 0 to 12 are the views that get bound, and the
     * constructor's casts must use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_outline_4, 13);
        sViewsWithIds.put(R.id.guideline_outline_96, 14);
        sViewsWithIds.put(R.id.container_top, 15);
        sViewsWithIds.put(R.id.guideline_4, 16);
        sViewsWithIds.put(R.id.guideline_96, 17);
        sViewsWithIds.put(R.id.guideline_5, 18);
        sViewsWithIds.put(R.id.cardview_flight, 19);
        sViewsWithIds.put(R.id.linear_date, 20);
        sViewsWithIds.put(R.id.container_to_date, 21);
        sViewsWithIds.put(R.id.guideline_inline_4, 22);
        sViewsWithIds.put(R.id.guideline_inline_96, 23);
        sViewsWithIds.put(R.id.recyclerview_package, 24);
        sViewsWithIds.put(R.id.line_on_amount, 25);
        sViewsWithIds.put(R.id.text_eachAdult, 26);
    }

    /**
     * The root and the select text are held here rather than in the base class.
     */
    private final ConstraintLayout rootLayout;
    private final TextView selectText;

    /**
     * Bits: 0x1 formatter, 0x2 result listener, 0x4 item, 0x8 position, 0x10 full invalidation.
     * The constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1;

    public PackageResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private PackageResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[12], (MaterialCardView) bindings[19],
                (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[15],
                (Guideline) bindings[16], (Guideline) bindings[18], (Guideline) bindings[17],
                (Guideline) bindings[22], (Guideline) bindings[23], (Guideline) bindings[13],
                (Guideline) bindings[14], (View) bindings[25], (LinearLayout) bindings[20],
                (RecyclerView) bindings[24], (TextView) bindings[26], (TextView) bindings[2],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[10]);

        this.selectButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectText = (TextView) bindings[9];
        this.selectText.setTag(null);
        this.durationText.setTag(null);
        this.fromAirLineText.setTag(null);
        this.fromDateText.setTag(null);
        this.fromIndicatorText.setTag(null);
        this.toIndicatorText.setTag(null);
        this.nameText.setTag(null);
        this.toAirLineText.setTag(null);
        this.toDateText.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);

        setRootTag(root);
        // The second argument matches the case numbers in onItemClick: 2 for the select button and
        // 1 for the select text. Both listeners must exist before the first executeBindings that
        // invalidateAll schedules, because that pass attaches them.
        secondaryClickListener = new ItemClickListener(this, 2);
        primaryClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Created once per binding and reused, so any later full invalidation reattaches the same
     * objects.
     */
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener primaryClickListener;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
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
    public final void setPriceFormatter(ValueFormatter priceFormatter) {
        this.priceFormatter = priceFormatter;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * The listener bit 0x2 is in no mask in executeBindings, so this only triggers a rebind that
     * writes nothing. The new listener still takes effect because onItemClick reads the field when
     * a click happens.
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
    public final void setItem(PackageResultItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Like the listener, the position bit is in no binding mask. The position is only read in
     * onItemClick.
     */
    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x8;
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
        ValueFormatter priceFormatter = this.priceFormatter;
        PackageResultItem item = this.item;

        int airLineGravity = 0;
        String itemOldPrice = null;
        String itemToDate = null;
        String itemName = null;
        String fromIndicator = null;
        String itemFromDate = null;
        String itemFromAirline = null;
        String formattedPrice = null;
        String toIndicator = null;
        String itemToAirline = null;
        String itemDuration = null;

        // 0x15 covers the formatter, the item and invalidation, which are the inputs of the price
        // text. The nested 0x14 check leaves out the formatter, so a change of formatter alone
        // recomputes only the price.
        if ((dirtyFlags & 0x15L) != 0) {

            long dirtyFlagsItem = dirtyFlags & 0x14L;
            if (dirtyFlagsItem != 0) {
                boolean itemWithReturned = false;
                if (item != null) {
                    itemName = item.getName();
                    itemFromDate = item.getFromDate();
                    itemToAirline = item.getToAirLine();
                    itemFromAirline = item.getFromAirLine();
                    itemDuration = item.getDuration();
                    itemOldPrice = item.getOldPrice();
                    itemWithReturned = item.getWithReturned();
                    itemToDate = item.getToDate();
                }
                if (dirtyFlagsItem != 0) {
                    if (itemWithReturned) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    if (itemWithReturned) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Example: withReturned true gives "I" for the from indicator, "H" for the to
                // indicator, and Gravity.END for both airline texts. False swaps the letters and
                // uses Gravity.START. A null item counts as false.
                fromIndicator = itemWithReturned ? "I" : "H";
                toIndicator = itemWithReturned ? "H" : "I";
                airLineGravity = itemWithReturned ? Gravity.END : Gravity.START;
            }

            // Read outside the item-only block because the price also depends on the formatter. A
            // null item passes a null price to formatAmountString.
            String itemPrice = item != null ? item.getPrice() : null;
            // Without a formatter, formattedPrice stays null and priceText is cleared when the
            // 0x15 mask fires.
            if (priceFormatter != null) {
                formattedPrice = ValueFormatter.Companion.formatAmountString(itemPrice, priceText.getResources().getString(R.string.currencyPrice));
            }
        }
        // The click listeners are attached only on full invalidation, which the constructor
        // triggers once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.selectButton.setOnClickListener(secondaryClickListener);
            this.selectText.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(durationText, itemDuration);
            this.fromAirLineText.setGravity(airLineGravity);
            TextViewBindingAdapter.setText(fromAirLineText, itemFromAirline);
            TextViewBindingAdapter.setText(fromDateText, itemFromDate);
            TextViewBindingAdapter.setText(fromIndicatorText, fromIndicator);
            TextViewBindingAdapter.setText(toIndicatorText, toIndicator);
            TextViewBindingAdapter.setText(nameText, itemName);
            this.toAirLineText.setGravity(airLineGravity);
            TextViewBindingAdapter.setText(toAirLineText, itemToAirline);
            TextViewBindingAdapter.setText(toDateText, itemToDate);
            TextViewBindingAdapter.setText(oldPriceText, itemOldPrice);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(priceText, formattedPrice);
        }
    }

    @Override
    public final void onItemClick(int pos) {
        switch (pos) {
            case 1: {
                // Case 1 comes from the select text and reports the current item as selected. The
                // item may be null if setItem was never called.
                PackageResultItem item = this.item;
                PackageSelectionCallback resultListener = this.resultListener;
                if (resultListener != null) {
                    resultListener.onPackageSelected(item);
                }
                break;
            }
            case 2: {
                // Case 2 comes from the select button and reports the item as removed. With no
                // listener set, the click does nothing.
                PackageResultItem item = this.item;
                Integer position = this.position;
                PackageSelectionCallback resultListener = this.resultListener;
                if (resultListener != null) {
                    // fails when no position has been set
                    position.intValue();
                    resultListener.onPackageRemoved(item);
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
