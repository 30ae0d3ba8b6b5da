/*
 * Drives a row of five rating chips from two inputs: a PackageFilter whose five boolean flags
 * choose each chip's look, and a FilterCounters whose counts fill each chip's number text.
 * setFilter and setFilterOptions store the new object in the base-class field, OR a bit into
 * mDirtyFlags under the instance lock, and request a rebind. invalidateAll instead replaces the
 * flags with the full-rebind bit. executeBindings later takes and clears the flags, then
 * recomputes only the groups those bits select: backgrounds and colours for a filter change, count
 * text for a counters change, and both for a full rebind. The constructor must assign every view
 * before its closing invalidateAll() so the first pass finds each field set.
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
 * Binds five rating chips to one PackageFilter and one FilterCounters. Dirty bit 1 marks a new
 * filter, bit 2 new counters and bit 4 a full rebind. After construction the field only holds
 * combinations of these three bits; higher bits are set only on the local copy inside executeBindings().
 */
public final class PackageFilterRatingBinding extends PackageFilterBindingBase {
    /**
     * The include table is null because the layout embeds no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id table is null, so none of the 16 slots is filled by looking up a view id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Container of the excellent chip; its background switches between the contained and outlined
     * drawables with filter.isNonSmoking, and excellentRatingText below takes white or the
     * excellent colour with the same flag.
     */
    private final LinearLayout excellentRatingLayout;
    private final TextView excellentRatingText;
    /**
     * Container of the fair chip; it and fairRatingText follow filter.isFeatured.
     */
    private final LinearLayout fairRatingLayout;
    private final TextView fairRatingText;
    /**
     * Container of the good chip; it and goodRatingText follow filter.isFamilyFriendly.
     */
    private final LinearLayout goodRatingLayout;
    private final TextView goodRatingText;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before the constructor's invalidateAll()
     * call.
     */
    private long mDirtyFlags = -1;
    /**
     * Container of the poor chip; it and poorRatingText follow filter.isLastMinute.
     */
    private final LinearLayout poorRatingLayout;
    private final TextView poorRatingText;
    /**
     * Container of the very good chip; it and veryGoodRatingText follow filter.isPetFriendly.
     */
    private final LinearLayout veryGoodRatingLayout;
    private final TextView veryGoodRatingText;

    /**
     * Public entry point: maps the inflated root into a 16-slot view array, slots 0 to 15, and
     * hands it to the private constructor.
     */
    public PackageFilterRatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 becomes the base container, and slots 14, 5, 8, 2 and 11 become the five labels the
     * base class holds. The other ten slots are the chip layouts and count texts assigned below. A
     * slot that holds a different view type fails its cast with ClassCastException.
     */
    private PackageFilterRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[11]);
        // Each captured view has the tag it arrived with cleared, starting with the container.
        this.container.setTag(null);
        this.poorRatingLayout = (LinearLayout) bindings[1];
        this.poorRatingLayout.setTag(null);
        this.veryGoodRatingLayout = (LinearLayout) bindings[10];
        this.veryGoodRatingLayout.setTag(null);
        this.veryGoodRatingText = (TextView) bindings[12];
        this.veryGoodRatingText.setTag(null);
        this.excellentRatingLayout = (LinearLayout) bindings[13];
        this.excellentRatingLayout.setTag(null);
        this.excellentRatingText = (TextView) bindings[15];
        this.excellentRatingText.setTag(null);
        this.poorRatingText = (TextView) bindings[3];
        this.poorRatingText.setTag(null);
        this.fairRatingLayout = (LinearLayout) bindings[4];
        this.fairRatingLayout.setTag(null);
        this.fairRatingText = (TextView) bindings[6];
        this.fairRatingText.setTag(null);
        this.goodRatingLayout = (LinearLayout) bindings[7];
        this.goodRatingLayout.setTag(null);
        this.goodRatingText = (TextView) bindings[9];
        this.goodRatingText.setTag(null);
        this.excellentLabel.setTag(null);
        this.fairLabel.setTag(null);
        this.goodLabel.setTag(null);
        this.poorLabel.setTag(null);
        this.veryGoodLabel.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // invalidateAll() runs last so that every view field is assigned before a rebind is requested.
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
    public final void setFilter(PackageFilter filter) {
        this.filter = filter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setFilterOptions(FilterCounters filterOptions) {
        this.filterOptions = filterOptions;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each input field is read once, so the whole pass works from one filter and one counters
        // object even if a setter replaces them meanwhile.
        PackageFilter filter = this.filter;
        FilterCounters filterOptions = this.filterOptions;
        // These defaults stay 0 or null when the 5 mask is clear. They never reach a view, because
        // the apply block below is guarded by the same mask.
        int excellentLabelColor = 0;
        Drawable goodRatingBackground = null;
        Drawable poorRatingBackground = null;
        Drawable veryGoodRatingBackground = null;
        Drawable excellentRatingBackground = null;
        Drawable fairRatingBackground = null;
        int goodLabelColor = 0;
        int veryGoodLabelColor = 0;
        int poorRatingTextColor = 0;
        int poorLabelColor = 0;
        int goodRatingTextColor = 0;
        int fairRatingTextColor = 0;
        int fairLabelColor = 0;
        int veryGoodRatingTextColor = 0;
        int excellentRatingTextColor = 0;
        // Mask 5 is bit 1 or bit 4, meaning a new filter or a full rebind.
        if ((5 & dirtyFlags) != 0) {
            int goodRatingBackgroundRes;
            int veryGoodRatingBackgroundRes;
            int poorRatingBackgroundRes;
            int fairRatingBackgroundRes;
            int excellentRatingBackgroundRes;
            boolean isPetFriendly = false;
            boolean isFamilyFriendly = false;
            boolean isLastMinute = false;
            boolean isFeatured = false;
            boolean isNonSmoking = false;
            // A null filter leaves all five flags false, so every chip gets its outlined
            // background and coloured text.
            if (filter != null) {
                isFamilyFriendly = filter.isFamilyFriendly;
                isPetFriendly = filter.isPetFriendly;
                isLastMinute = filter.isLastMinute;
                isFeatured = filter.isFeatured;
                isNonSmoking = filter.isNonSmoking;
            }
            // Mark the dirty bits of the branch taken for each rating state.
            if ((dirtyFlags & 5) != 0) {
                if (isFamilyFriendly) {
                    dirtyFlags |= 0x100000L | 0x4000000L | 4294967296L;
                } else {
                    dirtyFlags |= 0x80000L | 0x2000000L | 2147483648L;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isPetFriendly) {
                    dirtyFlags |= 0x10L | 0x40L | 1073741824L;
                } else {
                    dirtyFlags |= 8L | 0x20L | 536870912L;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isLastMinute) {
                    dirtyFlags |= 0x10000L | 0x1000000L | 268435456L;
                } else {
                    dirtyFlags |= 0x8000L | 0x800000L | 134217728L;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isFeatured) {
                    dirtyFlags |= 0x4000L | 0x40000L | 4194304L;
                } else {
                    dirtyFlags |= 0x2000L | 0x20000L | 2097152L;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isNonSmoking) {
                    dirtyFlags |= 0x100L | 0x400L | 4096L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L | 2048L;
                }
            }
            // Family-friendly drives the good chip. True picks the contained drawable with white
            // text and label; false picks the outlined drawable with the good colour.
            if (isFamilyFriendly) {
                goodRatingBackgroundRes = R.drawable.background_guest_raiting_good_contained;
            } else {
                goodRatingBackgroundRes = R.drawable.background_guest_raiting_good_outlined;
            }
            // The drawable is loaded through the chip layout's own context, so theme attributes
            // resolve against that view.
            goodRatingBackground = AppCompatResources.getDrawable(this.goodRatingLayout.getContext(), goodRatingBackgroundRes);
            if (isFamilyFriendly) {
                // getColorFromResource resolves the colour id through the given view's context.
                goodRatingTextColor = getColorFromResource(this.goodRatingText, R.color.colorWhite);
            } else {
                goodRatingTextColor = getColorFromResource(this.goodRatingText, R.color.guestRaitingGoodColor);
            }
            if (isFamilyFriendly) {
                goodLabelColor = getColorFromResource(this.goodLabel, R.color.colorWhite);
            } else {
                goodLabelColor = getColorFromResource(this.goodLabel, R.color.guestRaitingGoodColor);
            }
            // Pet-friendly drives the very good chip in the same way: white on contained when
            // true, the very good colour on outlined when false.
            if (isPetFriendly) {
                veryGoodRatingTextColor = getColorFromResource(this.veryGoodRatingText, R.color.colorWhite);
            } else {
                veryGoodRatingTextColor = getColorFromResource(this.veryGoodRatingText, R.color.guestRaitingVeryGoodColor);
            }
            if (isPetFriendly) {
                veryGoodLabelColor = getColorFromResource(this.veryGoodLabel, R.color.colorWhite);
            } else {
                veryGoodLabelColor = getColorFromResource(this.veryGoodLabel, R.color.guestRaitingVeryGoodColor);
            }
            if (isPetFriendly) {
                veryGoodRatingBackgroundRes = R.drawable.background_guest_raiting_very_good_contained;
            } else {
                veryGoodRatingBackgroundRes = R.drawable.background_guest_raiting_very_good_outlined;
            }
            veryGoodRatingBackground = AppCompatResources.getDrawable(this.veryGoodRatingLayout.getContext(), veryGoodRatingBackgroundRes);
            // Last-minute drives the poor chip. Unlike the other four, its unselected text and
            // label use colorPrimary rather than a rating colour.
            if (isLastMinute) {
                poorRatingBackgroundRes = R.drawable.background_guest_raiting_poor_contained;
            } else {
                poorRatingBackgroundRes = R.drawable.background_guest_raiting_poor_outlined;
            }
            poorRatingBackground = AppCompatResources.getDrawable(this.poorRatingLayout.getContext(), poorRatingBackgroundRes);
            if (isLastMinute) {
                poorRatingTextColor = getColorFromResource(this.poorRatingText, R.color.colorWhite);
            } else {
                poorRatingTextColor = getColorFromResource(this.poorRatingText, R.color.colorPrimary);
            }
            if (isLastMinute) {
                poorLabelColor = getColorFromResource(this.poorLabel, R.color.colorWhite);
            } else {
                poorLabelColor = getColorFromResource(this.poorLabel, R.color.colorPrimary);
            }
            // Featured drives the fair chip: white when true, the fair colour when false, with the
            // matching drawable chosen below.
            if (isFeatured) {
                fairRatingTextColor = getColorFromResource(this.fairRatingText, R.color.colorWhite);
            } else {
                fairRatingTextColor = getColorFromResource(this.fairRatingText, R.color.guestRaitingFairColor);
            }
            if (isFeatured) {
                fairLabelColor = getColorFromResource(this.fairLabel, R.color.colorWhite);
            } else {
                fairLabelColor = getColorFromResource(this.fairLabel, R.color.guestRaitingFairColor);
            }
            if (isFeatured) {
                fairRatingBackgroundRes = R.drawable.background_guest_raiting_fair_contained;
            } else {
                fairRatingBackgroundRes = R.drawable.background_guest_raiting_fair_outlined;
            }
            fairRatingBackground = AppCompatResources.getDrawable(this.fairRatingLayout.getContext(), fairRatingBackgroundRes);
            // Non-smoking drives the excellent chip with the same contained or outlined choice.
            if (isNonSmoking) {
                excellentRatingBackgroundRes = R.drawable.background_guest_raiting_excellent_contained;
            } else {
                excellentRatingBackgroundRes = R.drawable.background_guest_raiting_excellent_outlined;
            }
            excellentRatingBackground = AppCompatResources.getDrawable(this.excellentRatingLayout.getContext(), excellentRatingBackgroundRes);
            if (isNonSmoking) {
                excellentRatingTextColor = getColorFromResource(this.excellentRatingText, R.color.colorWhite);
            } else {
                excellentRatingTextColor = getColorFromResource(this.excellentRatingText, R.color.guestRaitingExcellentColor);
            }
            if (isNonSmoking) {
                excellentLabelColor = getColorFromResource(this.excellentLabel, R.color.colorWhite);
            } else {
                excellentLabelColor = getColorFromResource(this.excellentLabel, R.color.guestRaitingExcellentColor);
            }
        }
        // These stay null when the 6 mask is clear; the setText block below uses the same mask, so
        // the nulls are never written.
        String goodRatingCount = null;
        String veryGoodRatingCount = null;
        String excellentRatingCount = null;
        String poorRatingCount = null;
        String fairRatingCount = null;
        // Mask 6 is bit 2 or bit 4, meaning new counters or a full rebind.
        if ((6 & dirtyFlags) != 0) {
            int ratingGoodCount = 0;
            int ratingVeryGoodCount = 0;
            int ratingExcellentCount = 0;
            int ratingPoorCount = 0;
            int ratingFairCount = 0;
            // With null filterOptions every count stays 0 and each chip shows "0"; otherwise the
            // five counts are read from FilterCounters' static getters.
            if (filterOptions != null) {
                ratingGoodCount = FilterCounters.getGoodRatingCount();
                ratingVeryGoodCount = FilterCounters.getVeryGoodRatingCount();
                ratingFairCount = FilterCounters.getFairRatingCount();
                ratingPoorCount = FilterCounters.getPoorRatingCount();
                ratingExcellentCount = FilterCounters.getExcellentRatingCount();
            }
            // String.valueOf gives each count's decimal text; for example 12 becomes "12" and -1
            // becomes "-1".
            goodRatingCount = String.valueOf(ratingGoodCount);
            veryGoodRatingCount = String.valueOf(ratingVeryGoodCount);
            fairRatingCount = String.valueOf(ratingFairCount);
            poorRatingCount = String.valueOf(ratingPoorCount);
            excellentRatingCount = String.valueOf(ratingExcellentCount);
        }
        // Applies the styling computed above: each chip's layout background, count colour and
        // label colour are set in the same pass.
        if ((5 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.poorRatingLayout, poorRatingBackground);
            ViewBindingAdapter.setBackground(this.veryGoodRatingLayout, veryGoodRatingBackground);
            this.veryGoodRatingText.setTextColor(veryGoodRatingTextColor);
            ViewBindingAdapter.setBackground(this.excellentRatingLayout, excellentRatingBackground);
            this.excellentRatingText.setTextColor(excellentRatingTextColor);
            this.poorRatingText.setTextColor(poorRatingTextColor);
            ViewBindingAdapter.setBackground(this.fairRatingLayout, fairRatingBackground);
            this.fairRatingText.setTextColor(fairRatingTextColor);
            ViewBindingAdapter.setBackground(this.goodRatingLayout, goodRatingBackground);
            this.goodRatingText.setTextColor(goodRatingTextColor);
            this.excellentLabel.setTextColor(excellentLabelColor);
            this.fairLabel.setTextColor(fairLabelColor);
            this.goodLabel.setTextColor(goodLabelColor);
            this.poorLabel.setTextColor(poorLabelColor);
            this.veryGoodLabel.setTextColor(veryGoodLabelColor);
        }
        // Writes the count texts. Colour and text are separate properties of the same views, so
        // this block and the one above can run in either order.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.veryGoodRatingText, veryGoodRatingCount);
            TextViewBindingAdapter.setText(this.excellentRatingText, excellentRatingCount);
            TextViewBindingAdapter.setText(this.poorRatingText, poorRatingCount);
            TextViewBindingAdapter.setText(this.fairRatingText, fairRatingCount);
            TextViewBindingAdapter.setText(this.goodRatingText, goodRatingCount);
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
