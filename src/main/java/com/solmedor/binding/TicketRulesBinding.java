/*
 * Binds a FlightDetailsTicketRulesItem to the ticket rules layout. setTicketRules stores the item,
 * sets bit 1 and requests a rebind. executeBindings then copies and clears the flags under the
 * lock and, when bit 1 or the full-rebind bit 2 is set, writes the item's title into rulesText, or
 * null when no item is set.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.data.model.flight.details.FlightDetailsTicketRulesItem;

public final class TicketRulesBinding extends TicketRulesBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Neither view needs an id-only slot: both are found by their binding tags, slot 0 being the
     * root container and slot 1 the text.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    public TicketRulesBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private TicketRulesBinding(DataBindingComponent bindingComponent, View view, Object [] bindings) {
        super(bindingComponent, view,(ConstraintLayout) bindings[0],(TextView) bindings[1]);

        // -1 marks every bit dirty until invalidateAll sets the flags to 2 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.rulesContainer.setTag(null);
        this.rulesText.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTicketRules( FlightDetailsTicketRulesItem ticketRules) {
        // The item is stored before the bit is set, so a rebind that sees bit 1 also reads the new
        // item.
        this.mTicketRules = ticketRules;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // notifyChange alerts observers of this binding, and requestRebind then schedules
        // executeBindings instead of running it now.
        notifyChange();
            super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String subtitle = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FlightDetailsTicketRulesItem ticketRules = mTicketRules;

        // Mask 3 covers bit 1 (item) and bit 2 (full rebind). For example, after only
        // invalidateAll the flags are 2, 2 & 3 is 2, and the title is rewritten from the current
        // item.
        if ((dirtyFlags & 3) != 0) {

            if (ticketRules != null) {
                subtitle = ticketRules.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // subtitle starts null, so a null item clears rulesText rather than leaving the old
            // text in place.
            TextViewBindingAdapter.setText(this.rulesText, subtitle);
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
