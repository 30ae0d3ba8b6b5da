/*
 * Binds the package list screen. Five setters store text and count values in superclass fields,
 * each setting its own dirty bit, and executeBindings turns the set bits into text and visibility
 * updates on specific TextViews. Bit 0x40 stands for a full refresh and is part of every mask, so
 * invalidateAll refreshes every bound view. Two values are derived rather than copied: the integer
 * from setSubtitleColor becomes a count text plus a visibility for two views, and the integer from
 * setTitleColor becomes a room label.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class PackageListBinding extends ShimmerListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 12 to 41 of the 42-slot array; slot 0 is the root and slots 1 to
        // 11 are absent from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_2, 12);
        sViewsWithIds.put(R.id.guideline_start, 13);
        sViewsWithIds.put(R.id.guideline_end, 14);
        sViewsWithIds.put(R.id.guideline_layout_up, 15);

        sViewsWithIds.put(R.id.constraintLayout_cart, 16);
        sViewsWithIds.put(R.id.guideline_cart_33, 17);//guideline_cart_33
        sViewsWithIds.put(R.id.guideline_cart_66, 18);
        sViewsWithIds.put(R.id.textViewIcon_search, 19);
        sViewsWithIds.put(R.id.textView_mobile, 20);
        sViewsWithIds.put(R.id.textView_kama, 21);
        sViewsWithIds.put(R.id.textView_kama2, 22);

        sViewsWithIds.put(R.id.textViewIcon_back, 23);
        sViewsWithIds.put(R.id.guideline_50_v, 24);//guideline_50_v

        sViewsWithIds.put(R.id.view_filter, 25);//view_filter
        sViewsWithIds.put(R.id.textViewIcon_filter, 26);
        sViewsWithIds.put(R.id.textView_filter, 27);

        sViewsWithIds.put(R.id.view_sort, 28);//view_sort
        sViewsWithIds.put(R.id.textViewIcon_sort, 29);
        sViewsWithIds.put(R.id.textView_sort, 30);

        sViewsWithIds.put(R.id.line_filter_sort, 31);//line_filter_sort


        sViewsWithIds.put(R.id.linear_carousel, 32);


        sViewsWithIds.put(R.id.carousel_shimmer, 33);//carousel_shimmer


        sViewsWithIds.put(R.id.topCarousel, 34);//topCarousel


        sViewsWithIds.put(R.id.linear_textView_number_of_packages, 35);//linear_textView_number_of_packages


        sViewsWithIds.put(R.id.top_shimmer, 36);//top_shimmer


        sViewsWithIds.put(R.id.textView_result, 37);//textView_result
        sViewsWithIds.put(R.id.textView_number_of_packages, 38);//textView_number_of_packages


        sViewsWithIds.put(R.id.linear_recyclerView_packages, 39);//linear_recyclerView_packages


        sViewsWithIds.put(R.id.recyclerShimmer, 40);//recyclerShimmer


        sViewsWithIds.put(R.id.bottomCarousel, 41);//bottomCarousel


    }

    // views
    private final FrameLayout rootFrame;

    private final androidx.constraintlayout.widget.ConstraintLayout cartLayout;

    private final LinearLayout packagesLayout;
    private final LinearLayout countLayout;
    private final LinearLayout carouselLayout;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x40. The
     * setters below set bits 0x1, 0x2, 0x4, 0x8 and 0x20, and invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1L;

    public PackageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 42 slots cover indexes 0 to 41, which the casts below use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private PackageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[16]
                , (Guideline) bindings[24]
                , (Guideline) bindings[17]
                , (Guideline) bindings[18]
                , (Guideline) bindings[14]
                , (Guideline) bindings[15]
                , (Guideline) bindings[13]
                , (View) bindings[31]
                , (LinearLayout) bindings[32],
                (LinearLayout) bindings[39],
                (LinearLayout) bindings[35],
                (View) bindings[12],
                (RecyclerView) bindings[34],

                (RecyclerView) bindings[41],
                (ShimmerFrameLayout) bindings[33],
                (ShimmerFrameLayout) bindings[40],
                (ShimmerFrameLayout) bindings[36],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[27],
                (TextView) bindings[2],

                (TextView) bindings[23],
                (TextView) bindings[26],
                (TextView) bindings[20],
                (TextView) bindings[19],
                (TextView) bindings[29],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[37],
                (TextView) bindings[38],

                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[30],
                (TextView) bindings[3],


                (androidx.constraintlayout.widget.ConstraintLayout) bindings[25],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        );

        // These five views are held only by this class, not by the superclass, and their mapping
        // tags are cleared right after the cast.
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        cartLayout = (ConstraintLayout) bindings[1];
        cartLayout.setTag(null);
        packagesLayout = (LinearLayout) bindings[10];
        packagesLayout.setTag(null);
        countLayout = (LinearLayout) bindings[11];
        countLayout.setTag(null);
        carouselLayout = (LinearLayout) bindings[9];
        carouselLayout.setTag(null);


        // These are the views executeBindings writes into, so their mapping tags are cleared here.
        titleView.setTag(null);
        subtitleView.setTag(null);
        countView.setTag(null);

        ratingView.setTag(null);


        noteLabel.setTag(null);
        actionLabel.setTag(null);
        footerLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is included in every mask that executeBindings tests, so this one bit updates
            // all bound views.
            mDirtyFlags = 64L;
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
    public final void setSubtitleColor(Integer SubtitleColor) {
        subtitleColor = SubtitleColor;
        synchronized (this) {
            // Bit 0x1 triggers the count text on titleView and the visibility of both titleView
            // and subtitleView.
            mDirtyFlags |= 0x1L;
        }
        // notifyChange tells observers of this binding that its properties changed; requestRebind
        // then schedules the pass that applies the new value.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        // Shown on countView when bit 0x2 is set.
        this.subtitleText = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setTitle(String Title) {
        // The value goes into the field named subtitle, which executeBindings shows on footerLabel
        // under bit 0x4.
        this.subtitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setEmptyMessage(String EmptyMessage) {
        // Shown on noteLabel under bit 0x8.
        hint = EmptyMessage;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setTitleColor(Integer TitleColor) {
        // Drives the room label on actionLabel under bit 0x20.
        this.titleColor = TitleColor;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyChange();
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setter that runs after this point
            // leaves its bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer subtitleColor2 = subtitleColor;
        String subtitle2 = subtitleText;
        String subtitleText2 = subtitle;
        String hint2 = hint;
        String titleText2 = title;
        Integer titleColor2 = titleColor;
        // Mask 0x41: the count value changed or a full refresh is pending.
        long subtitle2Flag = dirtyFlags & 0x41L;
        boolean titleColorPost = true;
        int titleColorInt = 0;
        String valueOfcountText;
        int valueOfcountView;

        if (subtitle2Flag != 0) {
            // safeUnbox turns a null Integer into 0, so an unset count reads as 0.
            int subtitleColorInt = ViewDataBinding.safeUnbox(subtitleColor2);
            boolean subtitleColorPost = subtitleColorInt > 0;

            valueOfcountText = String.valueOf(subtitleColorInt);
            if (subtitle2Flag != 0) {
                if (subtitleColorPost) {
                    dirtyFlags |= 0x400;
                } else {
                    dirtyFlags |= 0x200;
                }
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE. A count of 3 gives the text "3" with both
            // views visible, while null or 0 gives "0" with both views invisible but still taking
            // space.
            valueOfcountView = subtitleColorPost ? 0 : 4;
        } else {
            valueOfcountView = 0;
            valueOfcountText = null;
        }
        // Mask 0x60: the room count changed or a full refresh is pending.
        long titleColor2Flag = dirtyFlags & 0x60;
        if (titleColor2Flag != 0) {
            titleColorInt = ViewDataBinding.safeUnbox(titleColor2);
            // Counts of 1 or less, including null unboxed to 0, fall back to the fixed "1 " label
            // below.
            if (titleColorInt <= 1) {
                titleColorPost = false;
            }
            if (titleColor2Flag != 0) {
                // Bit 0x100 records a count above 1 and is what selects the numbered label below;
                // 0x80 marks the other case.
                if (titleColorPost) {
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 0x80;
                }
            }
        } else {
            titleColorPost = false;
        }

        String hotel2;
        if ((dirtyFlags & 0x100) != 0) {
            String actionText = String.valueOf(titleColorInt) + " ";
            // For a count of 3, this builds "3 " followed by the R.string.Room text taken from
            // actionLabel's resources.
            hotel2 = actionText + actionLabel.getResources().getString(R.string.Room);
        } else {
            hotel2 = null;
        }
        long titleColorFlag = dirtyFlags & 0x60;
        String actionText2 = null;
        if (titleColorFlag != 0) {
            if (titleColorPost) {
                actionText2 = hotel2;
            } else {
                // Counts of 0, 1 or null all produce "1 " plus the Room string.
                actionText2 = "1 " + actionLabel.getResources().getString(R.string.Room);
            }

        }

        if ((dirtyFlags & 0x41) != 0) {
            // titleView shows the count as text, and both views share the visibility computed
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, valueOfcountText);
            titleView.setVisibility(valueOfcountView);
            subtitleView.setVisibility(valueOfcountView);
        }

        if ((dirtyFlags & 0x42) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(countView, subtitle2);
        }

        if ((dirtyFlags & 0x50) != 0) {
            // No method in this class sets bit 0x10, so ratingView receives the title field only
            // on a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(ratingView, titleText2);
        }




        if ((dirtyFlags & 0x48) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(noteLabel, hint2);
        }

        if (titleColorFlag != 0) {
            // Updated whenever bit 0x20 or 0x40 is set, using the label chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionLabel, actionText2);
        }
        if ((dirtyFlags & 0x44) != 0) {
            // footerLabel receives the value from setTitle, which is held in the subtitle field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerLabel, subtitleText2);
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
