/*
 * Connects an inflated booking-details view tree to the fields of BookingDetailsBaseBinding. The
 * static table maps each view id to a slot, mapBindings walks the tree from root and fills a
 * 33-slot array, and the private constructor casts every slot to the widget type the base expects.
 * Slot 0 is kept as the scroll-view root. The layout has no data variables, so invalidateAll sets
 * a pending bit, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class BookingDetailsBinding extends BookingDetailsBaseBinding {

    /**
     * Null because this layout declares no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x02, and
     * executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1;
    
    static {
        sIncludes = null;
        // Slots run from 1 to 32 without gaps, leaving slot 0 for the root, which mapBindings
        // finds by its binding tag rather than by id. A new view needs the next free number and a
        // larger array size below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_4_vertical, 1);
        sViewsWithIds.put(R.id.guideline_5_vertical, 2);
        sViewsWithIds.put(R.id.guideline_8_vertical, 3);
        sViewsWithIds.put(R.id.guideline_1_vertical, 4);
        sViewsWithIds.put(R.id.guideline_9_vertical, 5);
        sViewsWithIds.put(R.id.guideline_01_horizontal, 6);
        sViewsWithIds.put(R.id.guideline_99_horizontal, 7);
        sViewsWithIds.put(R.id.textView_bill_text, 8);
        sViewsWithIds.put(R.id.textView_bill, 9);
        sViewsWithIds.put(R.id.cardView_buyer, 10);
        sViewsWithIds.put(R.id.textView_buyer, 11);
        sViewsWithIds.put(R.id.buyerLabel, 12);
        sViewsWithIds.put(R.id.textView_email, 13);
        sViewsWithIds.put(R.id.textView_phone, 14);
        sViewsWithIds.put(R.id.cardView_passengerInfo, 15);
        sViewsWithIds.put(R.id.textView_passanger_info, 16);
        sViewsWithIds.put(R.id.fragment_passenger, 17);
        sViewsWithIds.put(R.id.cardView_flightInfo, 18);
        sViewsWithIds.put(R.id.textView_flight_info, 19);
        sViewsWithIds.put(R.id.fragment_flight, 20);
        sViewsWithIds.put(R.id.cardView_hotelInfo, 21);
        sViewsWithIds.put(R.id.textView_hotel_info, 22);
        sViewsWithIds.put(R.id.fragment_hotel, 23);
        sViewsWithIds.put(R.id.cardView_serviceInfo, 24);
        sViewsWithIds.put(R.id.textView_service_info, 25);
        sViewsWithIds.put(R.id.fragment_inurance, 26);
        sViewsWithIds.put(R.id.cardView_cost, 27);
        sViewsWithIds.put(R.id.textView_cost, 28);
        sViewsWithIds.put(R.id.discountLabel, 29);
        sViewsWithIds.put(R.id.textView_discount, 30);
        sViewsWithIds.put(R.id.textView_club_discount, 31);
        sViewsWithIds.put(R.id.textView_amount_payable, 32);
    }


    public BookingDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 33 is the highest slot, 32, plus one; a slot whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private BookingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget inflated for that id, or construction throws
        // ClassCastException. For example, R.id.cardView_buyer maps to slot 10 and becomes the
        // CardView buyerCard. R.id.textView_bill maps to slot 9 and becomes billText, while slot 8
        // becomes billTextLabel.
        super(bindingComponent, root,
                (CardView) bindings[10], (MaterialCardView) bindings[27],
                (MaterialCardView) bindings[18],
                (MaterialCardView) bindings[21], (MaterialCardView) bindings[15],
                (MaterialCardView) bindings[24], (Guideline) bindings[6],
                (Guideline) bindings[4], (Guideline) bindings[1], (Guideline) bindings[2],
                (Guideline) bindings[3], (Guideline) bindings[7], (Guideline) bindings[5],
                (RecyclerView) bindings[20],(RecyclerView) bindings[23],
                (RecyclerView) bindings[17],(RecyclerView) bindings[26],
                (MaterialTextView) bindings[32],
                (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[11],
                (MaterialTextView) bindings[31], (TextView) bindings[28], (MaterialTextView) bindings[30],
                (MaterialTextView) bindings[13], (TextView) bindings[19], (TextView) bindings[22],
                (MaterialTextView) bindings[12],(TextView) bindings[16],
                (MaterialTextView) bindings[14], (MaterialTextView) bindings[29],
                (TextView) bindings[25]);

        scrollView = (NestedScrollView) bindings[0];
        // Clears the marker tag that identified the root to mapBindings, before setRootTag stores
        // this binding on the root.
        scrollView.setTag(null);

        // Records this binding on the root view, which is how DataBindingUtil.getBinding can find
        // it from the view later.
        setRootTag(root);
        
        // Leaves the binding pending, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    /**
     * Filled from slot 0; it is kept private because the base class has no root field.
     */
    private final NestedScrollView scrollView;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x02L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags uses, so a flag set on
        // another thread is visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
