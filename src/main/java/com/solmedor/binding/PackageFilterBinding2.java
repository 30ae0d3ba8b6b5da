/*
 * Drives a five-step guest-rating filter row, where each step is a LinearLayout with a label and a
 * count. A step is drawn filled with white text when its matching PackageFilter flag is on, and
 * outlined in its own rating color when the flag is off. setFilter and setFilterOptions store
 * their value, set a dirty bit and schedule executeBindings, which reads the bits under the lock
 * and repaints only what they cover. Bit 0x1 means a new filter, 0x2 new counters and 0x4
 * invalidateAll; mask 0x5 gates the styling and mask 0x6 gates the count texts.
 */
package com.solmedor.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.pkg.filter.FilterCounters;
import com.solmedor.data.model.pkg.filter.PackageFilter;

public final class PackageFilterBinding2 extends PackageFilterBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this binding touches is a tagged view in the bindings array; none is
     * mapped by id only.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1;

    private final LinearLayout excellentLayout;
    private final TextView excellentScore;
    private final LinearLayout fairLayout;
    private final TextView fairScore;
    private final LinearLayout goodLayout;
    private final TextView goodScore;
    private final LinearLayout poorLayout;
    private final TextView poorScore;
    private final LinearLayout veryGoodLayout;
    private final TextView veryGoodScore;

    /**
     * Instantiates a new package filter binding 2.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public PackageFilterBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Sixteen slots: the container at 0, then three slots per rating step (layout, label and
        // count) for poor (1-3), fair (4-6), good (7-9), very good (10-12) and excellent (13-15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PackageFilterBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The labels go to the base class in its parameter order (excellent, fair, good, poor,
        // very good), so the slot numbers here are not ascending. A change to the layout's slot
        // order must be reflected both here and in the assignments below.
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[11]);
        // Clears the layout tag each bound view carried, now that the views are held in fields.
        container.setTag(null);
        poorLayout = (LinearLayout) bindings[1];
        poorLayout.setTag(null);
        veryGoodLayout = (LinearLayout) bindings[10];
        veryGoodLayout.setTag(null);
        veryGoodScore = (TextView) bindings[12];
        veryGoodScore.setTag(null);
        excellentLayout = (LinearLayout) bindings[13];
        excellentLayout.setTag(null);
        excellentScore = (TextView) bindings[15];
        excellentScore.setTag(null);
        poorScore = (TextView) bindings[3];
        poorScore.setTag(null);
        fairLayout = (LinearLayout) bindings[4];
        fairLayout.setTag(null);
        fairScore = (TextView) bindings[6];
        fairScore.setTag(null);
        goodLayout = (LinearLayout) bindings[7];
        goodLayout.setTag(null);
        goodScore = (TextView) bindings[9];
        goodScore.setTag(null);
        excellentLabel.setTag(null);
        fairLabel.setTag(null);
        goodLabel.setTag(null);
        poorLabel.setTag(null);
        veryGoodLabel.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass fills both the styling and the counts.
        invalidateAll();
    }

    /* (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#invalidateAll()
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so leftover bits are dropped; 0x4 alone still
            // passes both masks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /* (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /* (non-Javadoc)
     * @see com.solmedor.binding.PackageFilterBindingBase#setFilter(com.solmedor.data.model.pkg.filter.PackageFilter)
     */
    @Override
    public final void setFilter(final PackageFilter filter) {
        // Only the dirty bit is written under the lock; the field itself is written outside it.
        this.filter = filter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyChange tells observers of this binding, and requestRebind schedules
        // executeBindings. Several setter calls made before that pass runs are bound together, and
        // the pass sees the last value.
        notifyChange();
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see com.solmedor.binding.PackageFilterBindingBase#setFilterOptions(com.solmedor.data.model.pkg.filter.FilterCounters)
     */
    @Override
    public final void setFilterOptions(final FilterCounters filterOptions) {
        this.filterOptions = filterOptions;
        synchronized (this) {
            // Sets bit 0x2 only, so new counters redraw the count texts and leave the backgrounds
            // and colors as they were.
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean filterNonSmoking = false;
        boolean filterFamilyFriendly = false;
        // Both model references are read into locals once, so this pass works on one pair of
        // values. A setter that runs meanwhile sets a new dirty bit and is bound on the next pass.
        PackageFilter filter = this.filter;
        boolean filterPetFriendly = false;
        boolean filterLastMinute = false;
        FilterCounters filterOptions = this.filterOptions;
        Drawable excellentLayoutBackground = null;
        Drawable fairLayoutBackground = null;
        int excellentScoreTextColor = 0;
        Drawable veryGoodLayoutBackground = null;
        Drawable poorLayoutBackground = null;
        int fairScoreTextColor = 0;
        int fairLabelTextColor = 0;
        int goodScoreTextColor = 0;
        int goodLabelTextColor = 0;
        Drawable goodLayoutBackground = null;
        int excellentLabelTextColor = 0;
        boolean filterFeatured = false;
        int poorScoreTextColor = 0;
        int veryGoodLabelTextColor = 0;
        int poorLabelTextColor = 0;
        int veryGoodScoreTextColor = 0;
        int goodCount = 0;
        int poorCount = 0;
        String veryGoodCountText = null;
        String fairCountText = null;
        String goodCountText = null;
        String poorCountText = null;
        int excellentCount = 0;
        String excellentCountText = null;
        int veryGoodCount = 0;
        int fairCount = 0;
        // Copies and clears the flags in one locked step.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Counts are taken from the shared FilterCounters.INSTANCE, and only while a
            // filterOptions object has been set. With none set, every count stays 0 and every step
            // shows "0".
            if (filterOptions != null) {
                goodCount = FilterCounters.INSTANCE.getThirdCount();
                veryGoodCount = FilterCounters.INSTANCE.getFourthCount();
                fairCount = FilterCounters.INSTANCE.getSecondCount();
                poorCount = FilterCounters.INSTANCE.getFirstCount();
                excellentCount = FilterCounters.INSTANCE.getFifthCount();
            }
            // Example: a third count of 12 becomes the text "12" on the good step.
            goodCountText = String.valueOf(goodCount);
            veryGoodCountText = String.valueOf(veryGoodCount);
            fairCountText = String.valueOf(fairCount);
            poorCountText = String.valueOf(poorCount);
            excellentCountText = String.valueOf(excellentCount);

        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null filter leaves all five flags false, so every step is drawn outlined in its
            // rating color.
            if (filter != null) {
                filterFamilyFriendly = filter.isFamilyFriendly;
                filterPetFriendly = filter.isPetFriendly;
                filterLastMinute = filter.isLastMinute;
                filterFeatured = filter.isFeatured;
                filterNonSmoking = filter.isNonSmoking;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (filterFamilyFriendly) {
                    dirtyFlags |= 0x100000L | 0x4000000L;
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x2000000L;
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (filterPetFriendly) {
                    dirtyFlags |= 0x10L | 0x40L;
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (filterLastMinute) {
                    dirtyFlags |= 0x10000L | 0x1000000L;
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x800000L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (filterFeatured) {
                    dirtyFlags |= 0x4000L | 0x40000L;
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x20000L;
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (filterNonSmoking) {
                    dirtyFlags |= 0x100L | 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            // Each step follows one filter flag: family friendly drives good, pet friendly very
            // good, last minute poor, featured fair and non smoking excellent. When the flag is
            // on, the layout gets the contained background and both texts turn white. When it is
            // off, the layout gets the outlined background and the step's own color; poor uses
            // colorPrimary rather than a rating color.
            goodLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(goodLayout.getContext(), (filterFamilyFriendly) ? R.drawable.background_guest_raiting_good_contained : R.drawable.background_guest_raiting_good_outlined);
            // getColorFromResource resolves the color through the given view's context, so each
            // text view's own theme applies.
            goodScoreTextColor = (filterFamilyFriendly) ? getColorFromResource(goodScore, R.color.colorWhite) : getColorFromResource(goodScore, R.color.guestRaitingGoodColor);
            goodLabelTextColor = (filterFamilyFriendly) ? getColorFromResource(goodLabel, R.color.colorWhite) : getColorFromResource(goodLabel, R.color.guestRaitingGoodColor);
            veryGoodScoreTextColor = (filterPetFriendly) ? getColorFromResource(veryGoodScore, R.color.colorWhite) : getColorFromResource(veryGoodScore, R.color.guestRaitingVeryGoodColor);
            veryGoodLabelTextColor = (filterPetFriendly) ? getColorFromResource(veryGoodLabel, R.color.colorWhite) : getColorFromResource(veryGoodLabel, R.color.guestRaitingVeryGoodColor);
            veryGoodLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(veryGoodLayout.getContext(), (filterPetFriendly) ? R.drawable.background_guest_raiting_very_good_contained : R.drawable.background_guest_raiting_very_good_outlined);
            poorLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(poorLayout.getContext(), (filterLastMinute) ? R.drawable.background_guest_raiting_poor_contained : R.drawable.background_guest_raiting_poor_outlined);
            poorScoreTextColor = (filterLastMinute) ? getColorFromResource(poorScore, R.color.colorWhite) : getColorFromResource(poorScore, R.color.colorPrimary);
            poorLabelTextColor = (filterLastMinute) ? getColorFromResource(poorLabel, R.color.colorWhite) : getColorFromResource(poorLabel, R.color.colorPrimary);
            fairScoreTextColor = (filterFeatured) ? getColorFromResource(fairScore, R.color.colorWhite) : getColorFromResource(fairScore, R.color.guestRaitingFairColor);
            fairLabelTextColor = (filterFeatured) ? getColorFromResource(fairLabel, R.color.colorWhite) : getColorFromResource(fairLabel, R.color.guestRaitingFairColor);
            fairLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(fairLayout.getContext(), (filterFeatured) ? R.drawable.background_guest_raiting_fair_contained : R.drawable.background_guest_raiting_fair_outlined);
            excellentLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(excellentLayout.getContext(), (filterNonSmoking) ? R.drawable.background_guest_raiting_excellent_contained : R.drawable.background_guest_raiting_excellent_outlined);
            excellentScoreTextColor = (filterNonSmoking) ? getColorFromResource(excellentScore, R.color.colorWhite) : getColorFromResource(excellentScore, R.color.guestRaitingExcellentColor);
            excellentLabelTextColor = (filterNonSmoking) ? getColorFromResource(excellentLabel, R.color.colorWhite) : getColorFromResource(excellentLabel, R.color.guestRaitingExcellentColor);

        }
        // Runs only after a filter change or a full invalidate. After setFilterOptions alone this
        // block is skipped, and the styling already on screen stays.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(poorLayout, poorLayoutBackground);
            ViewBindingAdapter.setBackground(veryGoodLayout, veryGoodLayoutBackground);
            veryGoodScore.setTextColor(veryGoodScoreTextColor);
            ViewBindingAdapter.setBackground(excellentLayout, excellentLayoutBackground);
            excellentScore.setTextColor(excellentScoreTextColor);
            poorScore.setTextColor(poorScoreTextColor);
            ViewBindingAdapter.setBackground(fairLayout, fairLayoutBackground);
            fairScore.setTextColor(fairScoreTextColor);
            ViewBindingAdapter.setBackground(goodLayout, goodLayoutBackground);
            goodScore.setTextColor(goodScoreTextColor);
            excellentLabel.setTextColor(excellentLabelTextColor);
            fairLabel.setTextColor(fairLabelTextColor);
            goodLabel.setTextColor(goodLabelTextColor);
            poorLabel.setTextColor(poorLabelTextColor);
            veryGoodLabel.setTextColor(veryGoodLabelTextColor);
        }
        // The texts go onto the same count views whose colors were set above. A filter change
        // alone (flags 0x1) skips this block and keeps the current numbers.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(veryGoodScore, veryGoodCountText);
            TextViewBindingAdapter.setText(excellentScore, excellentCountText);
            TextViewBindingAdapter.setText(poorScore, poorCountText);
            TextViewBindingAdapter.setText(fairScore, fairCountText);
            TextViewBindingAdapter.setText(goodScore, goodCountText);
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
