/*
 * Keeps six bound values, a PreferencesViewModel and five strings, and writes them into the views
 * that the layout marks for binding. Construction maps the inflated views into a 29-slot array,
 * hands them to the superclass, strips the binding tags and forces a first full pass. After that,
 * each setter stores its value, records a bit and asks for a rebind, while executeBindings takes
 * and clears the bits under the object lock and applies only the updates whose masks match. The
 * view model feeds nothing but the where-to hint and its color, which it reads through its
 * repository.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.view.customview.CustomToolbar;
import com.solmedor.viewmodel.PreferencesViewModel;

/**
 * Generated binding that pushes the view model, the dates, the destination and the room and
 * passenger strings into the hotel layout. Each setter raises one bit in mDirtyFlags, and executeBindings()
 * refreshes only the views whose bits are set.
 */
public final class HotelFilterBindingImpl extends FragmentHotelBinding {

    /**
     * Null because the layout has no included layouts whose bindings mapBindings would need to
     * create.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps layout view ids to slots in the array the constructor reads. Every index here must stay
     * below the 29 passed to mapBindings(...).
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 7 to 28 are found by id through this table; slots 0 to 6 have no entry here and
        // are filled by mapBindings from the views tagged for binding, with the root in slot 0.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guideline_toolbar, 7);
        VIEW_IDS.put(R.id.guideline_top, 8);
        VIEW_IDS.put(R.id.guideline_start, 9);
        VIEW_IDS.put(R.id.guideline_end, 10);
        VIEW_IDS.put(R.id.toolbar, 11);
        VIEW_IDS.put(R.id.guideline_cardView_05, 12);
        VIEW_IDS.put(R.id.guideline_cardView_50, 13);
        VIEW_IDS.put(R.id.guideline_cardView_33, 14);
        VIEW_IDS.put(R.id.guideline_cardView_66, 15);
        VIEW_IDS.put(R.id.guideline_cardView_95, 16);
        VIEW_IDS.put(R.id.guideline_cardView_50_horizontal, 17);
        VIEW_IDS.put(R.id.view_whereto, 18);
        VIEW_IDS.put(R.id.textViewIcon_search, 19);
        VIEW_IDS.put(R.id.view_line, 20);
        VIEW_IDS.put(R.id.view_calender, 21);
        VIEW_IDS.put(R.id.textViewIcon_calender, 22);
        VIEW_IDS.put(R.id.textView_checkIn, 23);
        VIEW_IDS.put(R.id.textView_checkOut, 24);
        VIEW_IDS.put(R.id.view_line2, 25);
        VIEW_IDS.put(R.id.view_room, 26);
        VIEW_IDS.put(R.id.textViewIcon_passenger, 27);
        VIEW_IDS.put(R.id.btnEdit, 28);
    }

    /**
     * Starts with every bit set. The constructor then calls invalidateAll(), which narrows this to 0x40.
     */
    private long mDirtyFlags = -1L;

    public HotelFilterBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // Allocates 29 slots, one past the highest index used, and fills them before the private
        // constructor casts each slot to its view type.
        this(component, root, mapBindings(component, root, 29, INCLUDES, VIEW_IDS));
    }

    private HotelFilterBindingImpl(androidx.databinding.DataBindingComponent component, View root,
            Object[] obs) {
        // Each cast must match the real view at that slot, or construction fails with
        // ClassCastException; the argument order follows the superclass constructor, not slot
        // order.
        super(component, root, (Button) obs[28], (CustomToolbar) obs[11],
                (TextView) obs[1], (FrameLayout) obs[0], (Guideline) obs[12],
                (Guideline) obs[14], (Guideline) obs[13], (Guideline) obs[17],
                (Guideline) obs[15], (Guideline) obs[16], (Guideline) obs[10],
                (Guideline) obs[9], (Guideline) obs[7], (Guideline) obs[8],
                (TextView) obs[5], (TextView) obs[23], (TextView) obs[2],
                (TextView) obs[24], (TextView) obs[3], (TextView) obs[6],
                (TextView) obs[22], (TextView) obs[27], (TextView) obs[19],
                (TextView) obs[4], (View) obs[21], (View) obs[20],
                (View) obs[25], (View) obs[26], (View) obs[18]);

        // The tags only served mapBindings in finding these seven views; clearing them leaves the
        // views' tags free for other use.
        this.whereToText.setTag(null);
        this.guestLabel.setTag(null);
        this.roomInfoText.setTag(null);
        this.destinationText.setTag(null);
        this.checkInText.setTag(null);
        this.passengerInfoText.setTag(null);
        this.checkOutText.setTag(null);

        // Runs before invalidateAll() so the first pass can reach the views.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x40, the bit every mask in executeBindings() includes, so the next pass rewrites all bound
     * views.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it at once, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * True while any change has been recorded and not yet applied by executeBindings().
     */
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
    public final void setViewModel(PreferencesViewModel viewModel) {
        // The field is written before the bit is raised under the lock, and executeBindings reads
        // the fields only after taking the bits under the same lock, so a pass that sees 0x1 also
        // sees this view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange tells any observers of this binding that all its properties changed, and
        // requestRebind then schedules the pass that applies bit 0x1.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setCheckIn(String checkIn) {
        // Example: with nothing pending, setCheckIn leaves mDirtyFlags at 0x2; in executeBindings
        // only the 0x42 test passes, so checkInText alone is rewritten and the view model block is
        // skipped.
        this.checkIn = checkIn;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setDestination(String destination) {
        this.destination = destination;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setPassengerInfo(String passengerInfo) {
        this.passengerInfo = passengerInfo;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass raises
            // its bit for the next pass instead of having it erased after the views were written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        PreferencesViewModel viewModel = this.viewModel;
        java.lang.String checkIn = this.checkIn;
        java.lang.String checkOut = this.checkOut;
        java.lang.String destination = this.destination;
        java.lang.String roomInfo = this.roomInfo;
        java.lang.String passengerInfo = this.passengerInfo;

        // local field declarations
        java.lang.String whereToTextJavaLangStringViewModelGetBookingDataOriginAndViewModelGetBookingDataPlace = null;
        java.lang.CharSequence whereToTextGetResourcesGetStringSolmedorR_stringWhere_to = null;
        boolean viewModelGetBookingDataPlaceLengthInt01280 = false;
        java.lang.String viewModelGetBookingDataPlace = null;
        java.lang.String viewModelGetBookingDataOrigin = null;
        int whereToTextAndroidColorTransparentWhereToTextAndroidColorColorTextDisable = 0;

        // dirty flag computation
        if ((dirtyFlags & 0x41L) != 0) {
            if (viewModel != null) {
                viewModelGetBookingDataPlace = viewModel.getRepository().getRouteDataLongDescHotel();
            }
            java.lang.String viewModelGetBookingDataPlaceJavaLangString = viewModelGetBookingDataPlace;
            int viewModelGetBookingDataPlaceLengthInt = 0;
            if (viewModelGetBookingDataPlaceJavaLangString != null) {
                viewModelGetBookingDataPlaceLengthInt = viewModelGetBookingDataPlaceJavaLangString
                        .length();
            }
            // Only a non-empty place counts; an empty string behaves like null.
            viewModelGetBookingDataPlaceLengthInt01280 = (viewModelGetBookingDataPlaceLengthInt) > (0);
            if ((dirtyFlags & 0x41L) != 0) {
                // Bit 0x100 is what later enables the combined origin-and-place text, and it is
                // set only here, so that text is built only when the place is non-empty.
                if (viewModelGetBookingDataPlaceLengthInt01280 == true) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            // The hint color comes from colorText for a non-empty place and from colorTextDisable
            // otherwise, resolved against this view.
            whereToTextAndroidColorTransparentWhereToTextAndroidColorColorTextDisable = getColorFromResource(
                    this.whereToText,
                    viewModelGetBookingDataPlaceLengthInt01280 ? R.color.colorText
                            : R.color.colorTextDisable);
        }

        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelGetBookingDataOrigin = viewModel.getRepository().getRouteDataTextHotel();
                viewModelGetBookingDataPlace = viewModel.getRepository().getRouteDataLongDescHotel();
            }
            // Example: origin A and place B give the hint "A , B" with a space on each side of the
            // comma; Java string concatenation writes a null origin as the word null.
            whereToTextJavaLangStringViewModelGetBookingDataOriginAndViewModelGetBookingDataPlace = viewModelGetBookingDataOrigin
                    + " " + "," + " " + viewModelGetBookingDataPlace;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            if (viewModelGetBookingDataPlaceLengthInt01280 == false) {
                whereToTextGetResourcesGetStringSolmedorR_stringWhere_to = this.whereToText
                        .getResources().getString(R.string.where_to);
            } else {
                whereToTextGetResourcesGetStringSolmedorR_stringWhere_to = whereToTextJavaLangStringViewModelGetBookingDataOriginAndViewModelGetBookingDataPlace;
            }
        }
        // Color and hint are written only on 0x41 passes, so later changes in the repository are
        // not shown until the view model is set again or the binding is invalidated.
        if ((dirtyFlags & 0x41L) != 0) {
            this.whereToText.setHintTextColor(
                    whereToTextAndroidColorTransparentWhereToTextAndroidColorColorTextDisable);
            this.whereToText
                    .setHint((java.lang.CharSequence) whereToTextGetResourcesGetStringSolmedorR_stringWhere_to);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Each mask pairs one string's own bit with 0x40: 0x50 for roomInfo, 0x48 for
            // destination, 0x42 for check-in, 0x60 for passengerInfo and 0x44 for check-out, so a
            // view changes only when its value or a full invalidation asks.
            // TextViewBindingAdapter.setText also skips the write when the view already shows
            // equal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomInfoText, roomInfo);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationText, destination);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInText, checkIn);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerInfoText, passengerInfo);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkOutText, checkOut);
        }
    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports the id as unknown, so values reach this binding only through the
        // typed setters.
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
