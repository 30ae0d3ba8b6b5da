/*
 * Binds five nullable strings to five TextViews of a screen layout whose view references are held
 * by ScreenBaseBinding. The public constructor has mapBindings fill a 47-slot array. The private
 * constructor hands those views to the superclass, clears view tags, then calls invalidateAll to
 * schedule the first pass. Each setter stores its string, sets one bit in dirtyFlags and requests
 * a rebind. executeBindings takes and clears the bits, builds the room label, updates only the
 * views whose bits are set, then runs the bindings of the two stub layouts once they are inflated.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;

public final class FlightResultBindingImpl extends ScreenBaseBinding  {

    /**
     * No layout is pulled in through include tags, so mapBindings gets no included-layout table.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each listed view id to the index in the bindings array where mapBindings stores that
     * view.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit set of pending changes: 0x1 footer title, 0x4 header title, 0x8 header subtitle, 0x10
     * footer note, 0x20 footer subtitle, 0x40 full rebind. Starting at -1 makes hasPendingBindings
     * report true even before invalidateAll runs in the constructor.
     */
    private long dirtyFlags = -1;
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    static {
        // These 41 entries fill slots 6 to 46. Slot 0 is read as the root, and slots 1 to 5 are
        // TextViews that are not listed here.
        viewIds.put(R.id.layout_total_price, 6);
        viewIds.put(R.id.layoutFinalStepInfo, 7);
        viewIds.put(R.id.guideline_start_change_flight, 8);
        viewIds.put(R.id.guideline_end_change_flight, 9);
        viewIds.put(R.id.guideline_layout_up, 10);
        viewIds.put(R.id.constraintLayout_cart, 11);
        viewIds.put(R.id.guideline_cart_33, 12);
        viewIds.put(R.id.guideline_cart_66, 13);
        viewIds.put(R.id.textViewIcon_search, 14);
        viewIds.put(R.id.textView_formLastSearch, 15);
        viewIds.put(R.id.textView_kama, 16);
        viewIds.put(R.id.textView_kama2, 17);
        viewIds.put(R.id.textViewIcon_back, 18);
        viewIds.put(R.id.guideline_05_v, 19);
        viewIds.put(R.id.linearLayout_sort_filter, 20);
        viewIds.put(R.id.view_filter, 21);
        viewIds.put(R.id.textViewIcon_filter, 22);
        viewIds.put(R.id.textView_filter, 23);
        viewIds.put(R.id.changeFlightFilterIndicator, 24);
        viewIds.put(R.id.changeFlightSortIndicator, 25);
        viewIds.put(R.id.view_changeFlight_sort, 26);
        viewIds.put(R.id.textViewIcon_sort, 27);
        viewIds.put(R.id.textView_sort, 28);
        viewIds.put(R.id.line_filter_sort, 29);
        viewIds.put(R.id.nonStopFlightNotice, 30);
        viewIds.put(R.id.flightResultChange, 31);
        viewIds.put(R.id.textViewChangeFlightDate, 32);
        viewIds.put(R.id.reserveTaxiLogo, 33);
        viewIds.put(R.id.imageView_changeFlight_reserve, 34);
        viewIds.put(R.id.button_reserveTour, 35);
        viewIds.put(R.id.nestedScrollView, 36);
        viewIds.put(R.id.app_bar, 37);
        viewIds.put(R.id.coordinator_lyt, 38);
        viewIds.put(R.id.layout_sortCalender_textBox, 39);
        viewIds.put(R.id.relativeLayout_sortCalender_textBox, 40);
        viewIds.put(R.id.line, 41);
        viewIds.put(R.id.linear_best_flight, 42);
        viewIds.put(R.id.textView_sum_prices, 43);
        viewIds.put(R.id.separatorSum, 44);
        viewIds.put(R.id.motionSliderLeft, 45);
        viewIds.put(R.id.motionSliderRight, 46);
    }

    public FlightResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 47 is the array size, one slot for each index from 0 to 46, so any index added to
        // viewIds above 46 needs this number raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, includes, viewIds));
    }

    private FlightResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position into ScreenBaseBinding's constructor, so their order must match
        // it exactly. The ViewStubs at slots 40 and 39 are wrapped in ViewStubProxy objects so
        // their layouts can be inflated later.
        super(bindingComponent, root
                , (com.google.android.material.appbar.AppBarLayout) bindings[37]
                , (android.widget.Button) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[34]
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[40])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[39])
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[41]
                , (android.view.View) bindings[29]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.LinearLayout) bindings[20]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[36]
                , (android.view.View) bindings[7]
                , (com.solmedor.view.customview.CustomProgressBar) bindings[30]
                , (androidx.recyclerview.widget.RecyclerView) bindings[46]
                , (androidx.recyclerview.widget.RecyclerView) bindings[45]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[27]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        );
        // Links each stub proxy to this binding, so a layout inflated from the stub is tied to
        // this parent binding.
        this.titleField.setContainingBinding(this);
        this.subtitleField.setContainingBinding(this);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these bound views, so the
        // views carry no leftover tag.
        this.rootLayout2.setTag(null);
        this.labelTertiary.setTag(null);
        this.labelFifth.setTag(null);
        this.labelSeventh.setTag(null);
        this.labelTenth.setTag(null);
        this.labelTwentieth.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so all five labels get
        // set even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x40 alone matches every mask in
                // executeBindings and earlier single bits add nothing.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit means a pass is pending. The stub layouts' own bindings are not checked
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFooterTitle(@Nullable String FooterTitle) {
        // The value is stored before the bit is set, so the next pass reads it. Bit 0x1 selects
        // the labelSeventh update.
        this.footerTitle = FooterTitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyChange tells observers of this binding that it changed, and requestRebind then
        // schedules executeBindings.
        notifyChange();
        super.requestRebind();
    }
    @Override
    public void setHeaderTitle(@Nullable String HeaderTitle) {
        // Bit 0x4 drives the labelTenth update.
        this.headerTitle = HeaderTitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }
    @Override
    public void setHeaderSubtitle(@Nullable String HeaderSubtitle) {
        // Bit 0x8 drives the labelTwentieth update.
        this.headerSubtitle = HeaderSubtitle;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyChange();
        super.requestRebind();
    }
    @Override
    public void setFooterNote(@Nullable String FooterNote) {
        // Bit 0x10 drives the labelTertiary update.
        this.footerNote = FooterNote;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyChange();
        super.requestRebind();
    }
    @Override
    public void setFooterSubtitle(@Nullable String FooterSubtitle) {
        // Bit 0x20 drives the room label on labelFifth, which executeBindings builds from this
        // string.
        this.footerSubtitle = FooterSubtitle;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter called during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each value once into locals, so every check below sees the same strings.
        java.lang.String FooterTitle = this.footerTitle;
        java.lang.String HeaderTitle = this.headerTitle;
        java.lang.String HeaderSubtitle = this.headerSubtitle;
        java.lang.String FooterNote = this.footerNote;
        java.lang.String FooterSubtitle = this.footerSubtitle;
        java.lang.String roomTitle = null;

        // 0x60 means footer subtitle or full rebind. This branch records 0x100 when the string is
        // present and 0x80 when it is null, and those bits live only in this local copy.
        if ((dirtyFlags & 0x60L) != 0) {



                if (FooterSubtitle != null) {
                    dirtyFlags |= 0x100L;
                }

                else {
                    dirtyFlags |= 0x80L;
                }
        }

        if ((dirtyFlags & 0x100L) != 0) {


                // For a footer subtitle of "3", this gives "3 " followed by the Room string
                // resource.
                roomTitle = ((((FooterSubtitle) + (" ")) + (this.labelFifth.getResources().getString(R.string.Room))));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // without a room count, a single room is shown
            if(FooterSubtitle == null)
                roomTitle = "1 "+ labelFifth.getResources().getString(R.string.Room);
        }

        // Each mask is one variable's bit plus 0x40. After only setFooterNote, dirtyFlags is 0x10,
        // so this check passes and the other four fail.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTertiary, FooterNote);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            // roomTitle is not null here, since the 0x60 steps above set it for both the present
            // and the null case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFifth, roomTitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSeventh, FooterTitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTenth, HeaderTitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwentieth, HeaderSubtitle);
        }
        // A stub's binding exists only after its layout is inflated, so until then nothing is run
        // for it.
        if (titleField.getBinding() != null) {
            executeBindingsOn(titleField.getBinding());
        }
        if (subtitleField.getBinding() != null) {
            executeBindingsOn(subtitleField.getBinding());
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
