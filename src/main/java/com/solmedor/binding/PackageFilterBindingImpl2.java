/*
 * Binds the five selection flags of a PackageFilter and the five counts of a FilterCounters onto a
 * row of rating chips, each chip being a layout with a count text and a label. setFilter and
 * setFilterOptions store their model in a base-class field, set a dirty bit under the lock and
 * request a rebind. executeBindings snapshots and clears the bits, then recomputes and writes only
 * the part whose input changed. Selected ratings get a contained background and white text;
 * unselected or missing ones get an outlined background and the rating's color. The dirty bits are
 * shared by the setters, invalidateAll and executeBindings, so each access to them is synchronized
 * on this.
 */
package com.solmedor.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.pkg.filter.FilterCounters;
import com.solmedor.data.model.pkg.filter.PackageFilter;

/**
 * Holds the chip layouts and count texts; the container, the five label TextViews and the filter
 * and filterOptions fields it writes are inherited from PackageFilterBindingBase.
 */
public final class PackageFilterBindingImpl2 extends PackageFilterBindingBase {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because no view is looked up by id; every view comes to the constructor by its position
     * in the array mapBindings fills.
     */
    private static final SparseIntArray viewsWithIds = null;

    // bit 1: filter changed, bit 2: counters changed, bit 4: full rebind
    private long dirtyFlags = -1L;

    /**
     * Each chip's layout and count text are held only here; the chip's label is the matching
     * base-class field.
     */
    private final LinearLayout poorLayout;

    private final LinearLayout veryGoodLayout;

    private final TextView veryGoodText;

    private final LinearLayout excellentLayout;

    private final TextView excellentText;

    private final TextView poorText;

    private final LinearLayout fairLayout;

    private final TextView fairText;

    private final LinearLayout goodLayout;

    private final TextView goodText;

    /**
     * mapBindings walks root and fills a 16-slot array, one slot per bound view, which the private
     * constructor unpacks.
     */
    public PackageFilterBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    /**
     * Indices 0 through 15 are each read exactly once, so the size passed to mapBindings must
     * match if a bound view is added or removed.
     */
    private PackageFilterBindingImpl2(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container; the five TextViews become the base class's label fields in
        // the order its constructor declares them.
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[11]);
        // Once a view is held in a field its tag is cleared, so the tag used to find it during
        // mapping does not stay on the view.
        this.container.setTag(null);
        this.poorLayout = (LinearLayout) bindings[1];
        this.poorLayout.setTag(null);
        this.veryGoodLayout = (LinearLayout) bindings[10];
        this.veryGoodLayout.setTag(null);
        this.veryGoodText = (TextView) bindings[12];
        this.veryGoodText.setTag(null);
        this.excellentLayout = (LinearLayout) bindings[13];
        this.excellentLayout.setTag(null);
        this.excellentText = (TextView) bindings[15];
        this.excellentText.setTag(null);
        this.poorText = (TextView) bindings[3];
        this.poorText.setTag(null);
        this.fairLayout = (LinearLayout) bindings[4];
        this.fairLayout.setTag(null);
        this.fairText = (TextView) bindings[6];
        this.fairText.setTag(null);
        this.goodLayout = (LinearLayout) bindings[7];
        this.goodLayout.setTag(null);
        this.goodText = (TextView) bindings[9];
        this.goodText.setTag(null);
        this.excellentLabel.setTag(null);
        this.fairLabel.setTag(null);
        this.goodLabel.setTag(null);
        this.poorLabel.setTag(null);
        this.veryGoodLabel.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit and schedules the first bind, so every
        // view is styled and filled even if neither setter is ever called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because bit 4 alone makes executeBindings redo both the filter part
     * (flags & 5) and the counters part (flags & 6).
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, from a setter or invalidateAll until executeBindings clears
     * the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Stores the filter before marking bit 1, then notifies observers and schedules a bind; two
     * calls before the bind runs leave one pending pass that reads the later filter.
     */
    @Override
    public final void setFilter(PackageFilter Filter) {
        this.filter = Filter;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Same pattern with bit 2; if setFilter also ran since the last bind, dirtyFlags is 3 and one
     * executeBindings pass updates both colors and counts.
     */
    @Override
    public final void setFilterOptions(FilterCounters FilterOptions) {
        this.filterOptions = FilterOptions;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Works in three stages: compute styles if the filter or full-rebind bit is set, compute count
     * strings if the counters or full-rebind bit is set, then write only what was computed. For
     * example flags 1, from setFilter alone, builds drawables and colors but leaves the five count
     * texts untouched.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock; a setter that runs during the bind sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model fields are read after the snapshot, so a setter racing this bind may already
        // show its value here; its bit then causes one more pass that writes the same value again.
        PackageFilter Filter = this.filter;
        FilterCounters FilterOptions = this.filterOptions;
        // Bits 1 and 4: a new filter or a full rebind.
        long filterDirty = flags & 5L;
        int poorTextColor;
        int fairLabelColor;
        int excellentLabelColor;
        int poorLabelColor;
        int excellentTextColor;
        int veryGoodTextColor;
        Drawable goodBackground;
        Drawable poorBackground;
        Drawable fairBackground;
        int veryGoodLabelColor;
        int goodTextColor;
        int fairTextColor;
        int goodLabelColor;
        Drawable veryGoodBackground;
        Drawable excellentBackground;
        if (filterDirty != 0L) {
            boolean goodSelected;
            boolean veryGoodSelected;
            boolean poorSelected;
            boolean fairSelected;
            boolean excellentSelected;
            // A null filter counts as nothing selected, so all five chips show outlined
            // backgrounds and their rating colors.
            if (Filter != null) {
                goodSelected = Filter.goodSelected;
                veryGoodSelected = Filter.veryGoodSelected;
                poorSelected = Filter.poorSelected;
                fairSelected = Filter.fairSelected;
                excellentSelected = Filter.excellentSelected;
            } else {
                excellentSelected = false;
                goodSelected = false;
                veryGoodSelected = false;
                poorSelected = false;
                fairSelected = false;
            }
            // Every bit ORed in by these blocks lies above the low three, so each later (flags &
            // 5) test gives the same answer as filterDirty and all five blocks run.
            if (filterDirty != 0L) {
                long expanded;
                long extra;
                if (goodSelected) {
                    expanded = flags | 0x100000L | 0x4000000L;
                    extra = 4294967296L;
                } else {
                    expanded = flags | 0x80000L | 0x2000000L;
                    extra = 2147483648L;
                }
                flags = expanded | extra;
            }
            if ((flags & 5L) != 0L) {
                long expanded;
                long extra;
                if (veryGoodSelected) {
                    expanded = flags | 0x10L | 0x40L;
                    extra = 1073741824L;
                } else {
                    expanded = flags | 8L | 0x20L;
                    extra = 536870912L;
                }
                flags = expanded | extra;
            }
            if ((flags & 5L) != 0L) {
                long expanded;
                long extra;
                if (poorSelected) {
                    expanded = flags | 0x10000L | 0x1000000L;
                    extra = 268435456L;
                } else {
                    expanded = flags | 0x8000L | 0x800000L;
                    extra = 134217728L;
                }
                flags = expanded | extra;
            }
            if ((flags & 5L) != 0L) {
                long expanded;
                long extra;
                if (fairSelected) {
                    expanded = flags | 0x4000L | 0x40000L;
                    extra = 4194304L;
                } else {
                    expanded = flags | 0x2000L | 0x20000L;
                    extra = 2097152L;
                }
                flags = expanded | extra;
            }
            if ((flags & 5L) != 0L) {
                long expanded;
                long extra;
                if (excellentSelected) {
                    expanded = flags | 0x100L | 0x400L;
                    extra = 4096L;
                } else {
                    expanded = flags | 0x80L | 0x200L;
                    extra = 2048L;
                }
                flags = expanded | extra;
            }
            // Each chip's look follows its selected flag: the contained drawable when true, the
            // outlined one when false, resolved against that layout's own context.
            goodBackground = AppCompatResources.getDrawable(this.goodLayout.getContext(),
                    goodSelected ? R.drawable.background_guest_raiting_good_contained
                    : R.drawable.background_guest_raiting_good_outlined);
            // Count text and label share one rule: white when selected, otherwise the rating's
            // color.
            goodTextColor = goodSelected ? getColorFromResource(this.goodText, R.color.colorWhite)
                    : getColorFromResource(this.goodText, R.color.guestRaitingGoodColor);
            goodLabelColor = goodSelected ? getColorFromResource(this.goodLabel, R.color.colorWhite)
                    : getColorFromResource(this.goodLabel, R.color.guestRaitingGoodColor);
            veryGoodTextColor = veryGoodSelected ? getColorFromResource(this.veryGoodText, R.color.colorWhite)
                    : getColorFromResource(this.veryGoodText, R.color.guestRaitingVeryGoodColor);
            veryGoodLabelColor = veryGoodSelected ? getColorFromResource(this.veryGoodLabel, R.color.colorWhite)
                    : getColorFromResource(this.veryGoodLabel, R.color.guestRaitingVeryGoodColor);
            veryGoodBackground = AppCompatResources.getDrawable(this.veryGoodLayout.getContext(),
                    veryGoodSelected ? R.drawable.background_guest_raiting_very_good_contained
                    : R.drawable.background_guest_raiting_very_good_outlined);
            poorBackground = AppCompatResources.getDrawable(this.poorLayout.getContext(),
                    poorSelected ? R.drawable.background_guest_raiting_poor_contained
                    : R.drawable.background_guest_raiting_poor_outlined);
            // The poor chip falls back to colorPrimary rather than a rating color of its own.
            poorTextColor = poorSelected ? getColorFromResource(this.poorText, R.color.colorWhite)
                    : getColorFromResource(this.poorText, R.color.colorPrimary);
            poorLabelColor = poorSelected ? getColorFromResource(this.poorLabel, R.color.colorWhite)
                    : getColorFromResource(this.poorLabel, R.color.colorPrimary);
            fairTextColor = fairSelected ? getColorFromResource(this.fairText, R.color.colorWhite)
                    : getColorFromResource(this.fairText, R.color.guestRaitingFairColor);
            fairLabelColor = fairSelected ? getColorFromResource(this.fairLabel, R.color.colorWhite)
                    : getColorFromResource(this.fairLabel, R.color.guestRaitingFairColor);
            fairBackground = AppCompatResources.getDrawable(this.fairLayout.getContext(),
                    fairSelected ? R.drawable.background_guest_raiting_fair_contained
                    : R.drawable.background_guest_raiting_fair_outlined);
            excellentBackground = AppCompatResources.getDrawable(this.excellentLayout.getContext(),
                    excellentSelected ? R.drawable.background_guest_raiting_excellent_contained
                    : R.drawable.background_guest_raiting_excellent_outlined);
            excellentTextColor = excellentSelected ? getColorFromResource(this.excellentText, R.color.colorWhite)
                    : getColorFromResource(this.excellentText, R.color.guestRaitingExcellentColor);
            excellentLabelColor = excellentSelected ? getColorFromResource(this.excellentLabel, R.color.colorWhite)
                    : getColorFromResource(this.excellentLabel, R.color.guestRaitingExcellentColor);
        } else {
            // Placeholders only; the apply block below runs under the same (flags & 5) test, so
            // these values never reach a view.
            excellentLabelColor = 0;
            excellentBackground = null;
            fairBackground = null;
            fairTextColor = 0;
            veryGoodBackground = null;
            poorBackground = null;
            goodTextColor = 0;
            excellentTextColor = 0;
            goodBackground = null;
            poorTextColor = 0;
            fairLabelColor = 0;
            veryGoodTextColor = 0;
            veryGoodLabelColor = 0;
            poorLabelColor = 0;
            goodLabelColor = 0;
        }
        // Bits 2 and 4: new counters or a full rebind.
        long countersDirty = flags & 6L;
        String fairCount;
        String veryGoodCount;
        String goodCount;
        String poorCount;
        String excellentCount;
        if (countersDirty != 0L) {
            int veryGoodValue;
            int poorValue;
            int excellentValue;
            int goodValue;
            int fairValue;
            // A null FilterCounters shows "0" on every chip rather than leaving the earlier text
            // in place.
            if (FilterOptions != null) {
                goodValue = FilterOptions.getGoodCount();
                veryGoodValue = FilterOptions.getVeryGoodCount();
                fairValue = FilterOptions.getFairCount();
                poorValue = FilterOptions.getPoorCount();
                excellentValue = FilterOptions.getExcellentCount();
            } else {
                fairValue = 0;
                veryGoodValue = 0;
                goodValue = 0;
                poorValue = 0;
                excellentValue = 0;
            }
            // String.valueOf gives the plain decimal form, so 7 becomes "7" and a negative count
            // keeps its minus sign.
            goodCount = String.valueOf(goodValue);
            veryGoodCount = String.valueOf(veryGoodValue);
            fairCount = String.valueOf(fairValue);
            poorCount = String.valueOf(poorValue);
            excellentCount = String.valueOf(excellentValue);
        } else {
            // Placeholders only; the text block below runs under the same countersDirty test.
            veryGoodCount = null;
            excellentCount = null;
            poorCount = null;
            fairCount = null;
            goodCount = null;
        }
        // Colors and backgrounds are written only when computed above; a counters-only change
        // leaves each count TextView's color as it was and only replaces its text.
        if ((flags & 5L) != 0L) {
            ViewBindingAdapter.setBackground(this.poorLayout, poorBackground);
            ViewBindingAdapter.setBackground(this.veryGoodLayout, veryGoodBackground);
            this.veryGoodText.setTextColor(veryGoodTextColor);
            ViewBindingAdapter.setBackground(this.excellentLayout, excellentBackground);
            this.excellentText.setTextColor(excellentTextColor);
            this.poorText.setTextColor(poorTextColor);
            ViewBindingAdapter.setBackground(this.fairLayout, fairBackground);
            this.fairText.setTextColor(fairTextColor);
            ViewBindingAdapter.setBackground(this.goodLayout, goodBackground);
            this.goodText.setTextColor(goodTextColor);
            this.excellentLabel.setTextColor(excellentLabelColor);
            this.fairLabel.setTextColor(fairLabelColor);
            this.goodLabel.setTextColor(goodLabelColor);
            this.poorLabel.setTextColor(poorLabelColor);
            this.veryGoodLabel.setTextColor(veryGoodLabelColor);
        }
        // TextViewBindingAdapter.setText returns early when the shown text already equals the new
        // string, so an unchanged count causes no text update.
        if (countersDirty != 0L) {
            TextViewBindingAdapter.setText(this.veryGoodText, veryGoodCount);
            TextViewBindingAdapter.setText(this.excellentText, excellentCount);
            TextViewBindingAdapter.setText(this.poorText, poorCount);
            TextViewBindingAdapter.setText(this.fairText, fairCount);
            TextViewBindingAdapter.setText(this.goodText, goodCount);
        }
    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The false result tells the caller the variable was not accepted, so the filter and
        // counters reach the views only through setFilter and setFilterOptions.
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since nothing here marks bits, only the setters and invalidateAll can cause a rebind.
        return false;
    }
}
