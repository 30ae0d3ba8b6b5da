/*
 * Concrete binding that fills a multi-city row from a MultiCityItem and substitutes the
 * city_or_airport string for any missing part. setItem stores the item, ORs bit 0x2 into
 * mDirtyFlags and requests a rebind, and invalidateAll sets 0x4. executeBindings snapshots and
 * clears the flags and reads label, from, date, to and comment from the item. It records which of
 * these are null as extra bits, composes the fallbacks, and writes five text views when 0x2 or 0x4
 * was set.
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

import com.solmedor.R;
import com.solmedor.data.model.flight.MultiCityItem;

public final class MultiCityItemBinding extends MultiCityBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_cardView_05, 6);
        sViewsWithIds.put(R.id.guideline_cardView_50, 7);
        sViewsWithIds.put(R.id.guideline_cardView_33, 8);
        sViewsWithIds.put(R.id.guideline_cardView_66, 9);
        sViewsWithIds.put(R.id.guideline_cardView_95, 10);
        sViewsWithIds.put(R.id.view_from, 11);
        sViewsWithIds.put(R.id.view_to, 12);
        sViewsWithIds.put(R.id.view_dates, 13);
        sViewsWithIds.put(R.id.view_removeItem, 14);
        sViewsWithIds.put(R.id.textView_from, 15);
        sViewsWithIds.put(R.id.textViewIcon_changeDestination, 16);
        sViewsWithIds.put(R.id.textView_Caption, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.textview_header, 19);
    }

    private final ConstraintLayout mboundView0;

    public MultiCityItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MultiCityItemBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Slot 8 goes to guideline33 and slot 7 to guideline50, matching the ids
        // guideline_cardView_33 and guideline_cardView_50 above.
        super(bindingComponent, root, (Guideline) bindings[6],
                (Guideline) bindings[8],
                (Guideline) bindings[7],
                (Guideline) bindings[9],
                (Guideline) bindings[10],
                (TextView) bindings[19],
                (TextView) bindings[15],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[16],
                (TextView) bindings[5],
                (TextView) bindings[17],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (View) bindings[13],
                (View) bindings[11],
                (View) bindings[18],
                (TextView) bindings[14],
                (View) bindings[12]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The five views written in executeBindings get their binding tags cleared here, as the
        // root does.
        this.textViewFromCity.setTag(null);
        this.textViewToCity.setTag(null);
        this.textViewDates.setTag(null);
        this.textViewTo.setTag(null);
        this.textViewTrip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies the 0x6 mask, so the next pass writes all five views.
            mDirtyFlags = 0x4L;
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
    public final void setItem(MultiCityItem Item) {
        this.item = Item;
        synchronized (this) {
            // 0x2 is the only bit a setter raises; with it, executeBindings rewrites every bound
            // view from the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    // Dirty flags: 0x2 item changed, 0x4 full rebind; higher bits record which fallback texts are needed
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultiCityItem item = this.item;
        String itemLabel = null;
        String itemFrom = null;
        String itemDate = null;
        String itemTo = null;
        String itemComment = null;
        boolean boolItemLabel = false;
        boolean boolItemFrom = false;
        boolean boolItemDate = false;
        boolean boolItemTo = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves all five fields null, so the four text fields take their
            // fallbacks below and textViewDates gets null.
            if (item != null) {
                itemLabel = item.label;
                itemFrom = item.from;
                itemDate = item.date;
                itemTo = item.to;
                itemComment = item.comment;
            }

            boolItemLabel = (itemLabel) == (null);
            boolItemFrom = (itemFrom) == (null);
            boolItemDate = (itemDate) == (null);
            boolItemTo = (itemTo) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x1000 marks a null label, whose fallback is built from the date below; 0x800
                // marks a present label.
                if (boolItemLabel) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (boolItemFrom) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (boolItemFrom) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (boolItemDate) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x40 marks a null destination and triggers building the composed toCity text
                // further down.
                if (boolItemTo) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        String stringValueOfTextViewTotripcityOrairport = null;
        // This is built from the raw date before the next block replaces a null date with
        // city_or_airport. So a null label with date "A" gives "A / " plus the city_or_airport
        // text, and a null date gives "null / " plus that text.
        if ((dirtyFlags & 0x1000L) != 0) {
            stringValueOfTextViewTotripcityOrairport = itemDate + " " + "/" + " "
                + this.textViewTrip.getResources().getString(R.string.city_or_airport);
        }
        // textViewTo shows the date, or the city_or_airport string when the date is null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (boolItemDate) {
                itemDate = this.textViewTo.getResources().getString(R.string.city_or_airport);
            }
        } else {
            itemDate = null;
        }
        // Re-reads from for the from-present case (0x200) before it goes into the composed
        // destination text.
        if ((dirtyFlags & 0x208L) != 0 && item != null) {
            itemFrom = item.from;
        }
        String stringValueOfTextViewToCity = null;
        // Runs only when the destination is null; for example, from "X" gives "X / " plus
        // city_or_airport, and a null from gives city_or_airport on both sides of the slash.
        if ((dirtyFlags & 0x40L) != 0) {
            stringValueOfTextViewToCity = ((boolItemFrom)
                ? (this.textViewToCity.getResources().getString(R.string.city_or_airport))
                : (itemFrom)) + " " + "/" + " "
                + this.textViewToCity.getResources().getString(R.string.city_or_airport);
        }
        // A null from shows city_or_airport in textViewFromCity, and a null label shows the
        // date-based text built above in textViewTrip.
        if ((dirtyFlags & 0x6L) != 0) {
            if (boolItemFrom) {
                itemFrom = this.textViewFromCity.getResources().getString(R.string.city_or_airport);
            }
            if (boolItemLabel) {
                itemLabel = stringValueOfTextViewTotripcityOrairport;
            }
        } else {
            itemFrom = null;
            itemLabel = null;
        }
        // A present destination overrides the composed text, so textViewToCity shows item.to as
        // is.
        if ((dirtyFlags & 0x6L) != 0) {
            if (!boolItemTo) {
                stringValueOfTextViewToCity = itemTo;
            }
        } else {
            stringValueOfTextViewToCity = null;
        }
        // The else branches above null the locals, but this guard keeps the views from being
        // written when neither 0x2 nor 0x4 was set.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.
                textViewFromCity, itemFrom);
            TextViewBindingAdapter.setText(this.
                textViewToCity, stringValueOfTextViewToCity);
            TextViewBindingAdapter.setText(this.
                textViewDates, itemComment);
            TextViewBindingAdapter.setText(this.
                textViewTo, itemDate);
            TextViewBindingAdapter.setText(this.
                textViewTrip, itemLabel);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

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
