/*
 * Binds two flight result items and several text values to an inflated flight results layout,
 * tracking changes in a bit mask. The constructor locates the views through mapBindings and clears
 * their binding tags. It then calls invalidateAll, which marks everything dirty and schedules a
 * pass. Each setter except setHandler stores its value, sets its own bit under the object's lock,
 * notifies observers and requests a rebind. executeBindings takes and clears the mask, works out
 * the display strings, replaces a null time or a time of "0" with the empty_time string, and
 * writes only the views whose bits or the invalidate-all bit 0x200 are set.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;
import com.solmedor.data.model.flight.search.FlightResultFromToItem;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.util.binding.ViewBinder;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FlightResultItemBindingImpl extends FlightResultItemBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 22 to 50 of the bindings array. Each slot below 22 holds a view whose
     * tag the constructor later resets to null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout_filter, 22);
        sViewsWithIds.put(R.id.toolbarContainer, 23);
        sViewsWithIds.put(R.id.constraintLayout_toolbarBack, 24);
        sViewsWithIds.put(R.id.guideline_start, 25);
        sViewsWithIds.put(R.id.guideline_end, 26);
        sViewsWithIds.put(R.id.guideline_layout_up, 27);
        sViewsWithIds.put(R.id.constraintLayout_cart, 28);
        sViewsWithIds.put(R.id.guideline_cart_33, 29);
        sViewsWithIds.put(R.id.textViewIcon_search, 30);
        sViewsWithIds.put(R.id.viewIcon_sorting, 31);
        sViewsWithIds.put(R.id.textView_kama, 32);
        sViewsWithIds.put(R.id.textViewIcon_back, 33);
        sViewsWithIds.put(R.id.container_selectedFlights, 34);
        sViewsWithIds.put(R.id.departure_container, 35);
        sViewsWithIds.put(R.id.guideline_30, 36);
        sViewsWithIds.put(R.id.divider1, 37);
        sViewsWithIds.put(R.id.divider2, 38);
        sViewsWithIds.put(R.id.btnRemoveDeparture, 39);
        sViewsWithIds.put(R.id.arrival_container, 40);
        sViewsWithIds.put(R.id.guideline_30_arrival, 41);
        sViewsWithIds.put(R.id.divider3, 42);
        sViewsWithIds.put(R.id.divider4, 43);
        sViewsWithIds.put(R.id.btnRemoveArrival, 44);
        sViewsWithIds.put(R.id.container_flightRecycler, 45);
        sViewsWithIds.put(R.id.departureFrame, 46);
        sViewsWithIds.put(R.id.departureRecycler, 47);
        sViewsWithIds.put(R.id.departureShimmer, 48);
        sViewsWithIds.put(R.id.returnShimmer, 49);
        sViewsWithIds.put(R.id.arrivalRecycler, 50);
    }

    /**
     * These four views fill slots 0, 1, 20 and 21 and are kept privately; the constructor resets
     * their tags.
     */
    private final FrameLayout flightFrame;
    private final ConstraintLayout flightLayout;
    private final LinearLayout departureLayout;
    private final LinearLayout arrivalLayout;
    /**
     * Bits of pending changes: 0x1 departure time, 0x2 traveler count, 0x4 arrival time, 0x8
     * departure item, 0x10 cart text, 0x40 price label, 0x80 title, 0x100 return item and 0x200
     * everything. The mask starts at -1, with all bits set, so a pass is pending even before
     * invalidateAll narrows it to 0x200. Guarded by this object's monitor.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root's view tree and fills a 51-slot array, one slot for each view the
     * binding references.
     */
    public FlightResultItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type of the base-class parameter in that position, so a view of
     * another type in that slot throws ClassCastException here. The argument order must match the
     * base constructor exactly, because many parameters share the type TextView and a swap would
     * still compile.
     */
    private FlightResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[44],
                (TextView) bindings[39],
                (ConstraintLayout) bindings[28],
                (View) bindings[22],
                (ConstraintLayout) bindings[40],
                (ConstraintLayout) bindings[35],
                (ConstraintLayout) bindings[34],
                (View) bindings[37],
                (View) bindings[38],
                (View) bindings[42],
                (View) bindings[43],
                (Guideline) bindings[36],
                (Guideline) bindings[41],
                (Guideline) bindings[29],
                (Guideline) bindings[26],
                (Guideline) bindings[27],
                (Guideline) bindings[25],
                (ImageView) bindings[13],
                (ImageView) bindings[6],
                (LinearLayout) bindings[46],
                (View) bindings[24],
                (View) bindings[23],
                (RecyclerView) bindings[47],
                (RecyclerView) bindings[50],
                (ShimmerFrameLayout) bindings[48],
                (ShimmerFrameLayout) bindings[49],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[18],
                (TextView) bindings[4],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[11],
                (TextView) bindings[2],
                (TextView) bindings[33],
                (TextView) bindings[31],
                (TextView) bindings[30],
                (TextView) bindings[32],
                (TextView) bindings[45],
                (TextView) bindings[3],
                (TextView) bindings[19],
                (TextView) bindings[12],
                (TextView) bindings[5]);
        // Resets the tags that mapBindings matched on; setRootTag then tags the root with this
        // binding so the binding can be found again from that view.
        this.arrivalLogo.setTag(null);
        this.departureLogo.setTag(null);
        this.flightFrame = (FrameLayout) bindings[0];
        this.flightFrame.setTag(null);
        this.flightLayout = (ConstraintLayout) bindings[1];
        this.flightLayout.setTag(null);
        this.departureLayout = (LinearLayout) bindings[20];
        this.departureLayout.setTag(null);
        this.arrivalLayout = (LinearLayout) bindings[21];
        this.arrivalLayout.setTag(null);
        this.departureAircraft.setTag(null);
        this.departureCabin.setTag(null);
        this.departureCity.setTag(null);
        this.departureDate.setTag(null);
        this.departureDuration.setTag(null);
        this.departureFlightNumber.setTag(null);
        this.departureStatus.setTag(null);
        this.departureSubtitle.setTag(null);
        this.departureTitle.setTag(null);
        this.departurePrice.setTag(null);
        this.cartLabel.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.arrivalTimeLabel.setTag(null);
        this.departureTimeLabel.setTag(null);
        this.travelerText.setTag(null);
        setRootTag(root);
        // Must come after every field is set, because it schedules the first executeBindings. With
        // 0x200 set, that pass writes every bound view even if no setter has been called, so null
        // times show the placeholder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced, not ORed. 0x200 alone matches every mask that executeBindings
            // tests, from 0x201 to 0x300, so it stands for all variables.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and executeBindings use to change the mask.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDepartureTime(String departureTimeText) {
        this.departureTimeText = departureTimeText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setTravelerCount(String travelerCount) {
        this.travelerCount = travelerCount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setArrivalTime(String arrivalTimeText) {
        this.arrivalTimeText = arrivalTimeText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setDepartureItem(FlightResultFromToItem departureItem) {
        this.departureItem = departureItem;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setCartText(String cartText) {
        this.cartText = cartText;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setHandler(ValueFormatter handler) {
        this.handler = handler;
    }

    @Override
    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setReturnItem(FlightResultFromToItem returnItem) {
        this.returnItem = returnItem;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String departureTimeText = this.departureTimeText;
        String travelerCount = this.travelerCount;
        String arrivalTimeText = this.arrivalTimeText;
        FlightResultFromToItem departureItem = this.departureItem;
        String cartText = this.cartText;
        String priceLabel = this.priceLabel;
        String title = this.title;
        FlightResultFromToItem returnItem = this.returnItem;

        boolean departureEmpty = false;
        // A null departure time marks the departure label as empty, so it takes the placeholder
        // further down.
        if ((dirtyFlags & 0x201L) != 0) {
            if (departureTimeText == null) {
                departureEmpty = true;
            }
            if ((dirtyFlags & 0x201L) != 0) {
                dirtyFlags |= departureEmpty ? 0x10000L : 0x20000L;
            }
        }

        String travelerText = null;
        if ((dirtyFlags & 0x202L) != 0) {
            // With travelerCount "2", this gives "2 " followed by the traveler string resource.
            // The local travelerText shadows the view field, which is why the view is reached
            // through this.
            travelerText = travelerCount + " " + this.travelerText.getResources().getString(R.string.traveler);
        }

        boolean arrivalEmpty = false;
        if ((dirtyFlags & 0x204L) != 0) {
            if (arrivalTimeText == null) {
                arrivalEmpty = true;
            }
            if ((dirtyFlags & 0x204L) != 0) {
                dirtyFlags |= arrivalEmpty ? 0x4000L : 0x8000L;
            }
        }

        String departureArrivalTime = null;
        String departureDescription = null;
        String departureFlight = null;
        boolean departureTimesDash = false;
        boolean departureDatesDash = false;
        String departureStart = null;
        String departureEnd = null;
        String logoUrl = null;

        // Runs when the departure item or everything changed. With a null item, all six locals
        // stay null, and the text views below receive null.
        if ((dirtyFlags & 0x208L) != 0) {
            if (departureItem != null) {
                departureFlight = departureItem.getFromLocation();
                logoUrl = departureItem.getAirlineImage();
                departureStart = departureItem.getOriginTime();
                departureEnd = departureItem.getToLocation();
                departureDescription = departureItem.getDuration();
                departureArrivalTime = departureItem.getDestinationTime();
            }

            // The logo address joins the cdn and airlines string resources, then the airline image
            // value, then the png string resource.
            logoUrl = arrivalLogo.getResources().getString(R.string.cdn)
                    + arrivalLogo.getResources().getString(R.string.airlines)
                    + logoUrl
                    + arrivalLogo.getResources().getString(R.string.png);

            // a time of "0" is shown as the empty-time placeholder
            departureDatesDash = departureStart != null && departureStart.equalsIgnoreCase("0");
            if ((dirtyFlags & 0x208L) != 0) {
                dirtyFlags |= departureDatesDash ? 0x2000L : 0x1000L;
            }

            // The destination time follows the same "0" rule, and the result decides what
            // departurePrice shows.
            departureTimesDash = departureArrivalTime != null && departureArrivalTime.equalsIgnoreCase("0");
            if ((dirtyFlags & 0x208L) != 0) {
                dirtyFlags |= departureTimesDash ? 0x800L : 0x400L;
            }
        }

        String returnDestination = null;
        String returnDeparture = null;
        String returnArrival = null;
        String returnAirline = null;
        String returnOrigin = null;
        String returnDescription = null;
        boolean returnTimesDash = false;
        boolean returnDatesDash = false;
        String logoUrlArrival;

        // Does the same extraction for the return item under bit 0x100, but its start time comes
        // from getTimeStart rather than getOriginTime. Each "0" check chooses the placeholder for
        // its own view.
        if ((dirtyFlags & 0x300L) != 0) {
            if (returnItem != null) {
                returnDeparture = returnItem.getTimeStart();
                returnDestination = returnItem.getToLocation();
                returnArrival = returnItem.getDestinationTime();
                returnAirline = returnItem.getAirlineImage();
                returnOrigin = returnItem.getFromLocation();
                returnDescription = returnItem.getDuration();
            }

            returnTimesDash = returnDeparture != null && returnDeparture.equalsIgnoreCase("0");
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= returnTimesDash ? 0x200000L : 0x100000L;
            }

            returnDatesDash = returnArrival != null && returnArrival.equalsIgnoreCase("0");
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= returnDatesDash ? 0x80000L : 0x40000L;
            }

            // Built with departureLogo's Resources and loaded into departureLogo further down.
            logoUrlArrival = departureLogo.getResources().getString(R.string.cdn)
                    + departureLogo.getResources().getString(R.string.airlines)
                    + returnAirline
                    + departureLogo.getResources().getString(R.string.png);
        } else {
            logoUrlArrival = null;
        }

        String departureArrivalText = null;
        String departureStartText = null;
        if ((dirtyFlags & 0x208L) != 0) {
            // Only an exact "0" matches: a destination time of "0" puts the empty_time string in
            // departurePrice, while "00" or "14:30" pass through unchanged.
            departureArrivalText = departureTimesDash ? departurePrice.getResources().getString(R.string.empty_time) : departureArrivalTime;
            departureStartText = departureDatesDash ? departureDate.getResources().getString(R.string.empty_time) : departureStart;
        }

        String defaultTimeArrival = null;
        // Computed only when the arrival time is null; otherwise the label shows the value as
        // given.
        if ((dirtyFlags & 0x204L) != 0 && arrivalEmpty) {
            defaultTimeArrival = arrivalTimeLabel.getResources().getString(R.string.empty_time);
        }

        String defaultTimeDeparture = null;
        if ((dirtyFlags & 0x201L) != 0 && departureEmpty) {
            defaultTimeDeparture = departureTimeLabel.getResources().getString(R.string.empty_time);
        }

        String returnArrivalText = null;
        String returnDepartureText = null;
        if ((dirtyFlags & 0x300L) != 0) {
            returnArrivalText = returnDatesDash ? departureDuration.getResources().getString(R.string.empty_time) : returnArrival;
            returnDepartureText = returnTimesDash ? departureCabin.getResources().getString(R.string.empty_time) : returnDeparture;
        }

        if ((dirtyFlags & 0x300L) != 0) {
            // ViewBinder.loadImage receives the same ic_flight drawable for both of its drawable
            // arguments.
            ViewBinder.loadImage(departureLogo, logoUrlArrival,
                    AppCompatResources.getDrawable(departureLogo.getContext(), R.drawable.ic_flight),
                    AppCompatResources.getDrawable(departureLogo.getContext(), R.drawable.ic_flight));
            TextViewBindingAdapter.setText(departureTitle, returnDestination);
            TextViewBindingAdapter.setText(departureDuration, returnArrivalText);
            TextViewBindingAdapter.setText(departureFlightNumber, returnOrigin);
            TextViewBindingAdapter.setText(departureCabin, returnDepartureText);
            TextViewBindingAdapter.setText(departureAircraft, returnDescription);
        }

        if ((dirtyFlags & 0x208L) != 0) {
            // The departure item's logo goes into arrivalLogo, the view that slot 6 holds.
            ViewBinder.loadImage(arrivalLogo, logoUrl,
                    AppCompatResources.getDrawable(arrivalLogo.getContext(), R.drawable.ic_flight),
                    AppCompatResources.getDrawable(arrivalLogo.getContext(), R.drawable.ic_flight));
            TextViewBindingAdapter.setText(departureSubtitle, departureEnd);
            TextViewBindingAdapter.setText(departurePrice, departureArrivalText);
            TextViewBindingAdapter.setText(departureCity, departureFlight);
            TextViewBindingAdapter.setText(departureDate, departureStartText);
            TextViewBindingAdapter.setText(departureStatus, departureDescription);
        }

        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(cartLabel, cartText);
        }

        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }

        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(priceText, priceLabel);
        }

        if ((dirtyFlags & 0x204L) != 0) {
            // A null arrival time is swapped for the empty_time string just before setText.
            if (arrivalEmpty) {
                arrivalTimeText = defaultTimeArrival;
            }
            TextViewBindingAdapter.setText(arrivalTimeLabel, arrivalTimeText);
        }

        if ((dirtyFlags & 0x201L) != 0) {
            // Same swap for the departure label under bit 0x1.
            if (departureEmpty) {
                departureTimeText = defaultTimeDeparture;
            }
            TextViewBindingAdapter.setText(departureTimeLabel, departureTimeText);
        }

        if ((dirtyFlags & 0x202L) != 0) {
            // this.travelerText is the view; the bare name is the local string built above.
            TextViewBindingAdapter.setText(this.travelerText, travelerText);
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
