/*
 * Binds the train result layout: it maps the inflated views into fixed slots, hands them to the
 * base class, and then copies the seven variables into texts and images. Each setter stores its
 * value, raises one bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears all bits at once and refreshes only the views whose
 * source bits are set, with bit 128 meaning everything. The departure and return segments go
 * through identical paths: a price text from total fare and discount when a currency formatter is
 * present, and an image URL and five texts from the segment itself.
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
import com.solmedor.data.model.train.PriceField;
import com.solmedor.data.model.train.result.TotalFare;
import com.solmedor.data.model.train.result.TrainSegment;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.util.binding.ViewBinder;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class TrainResultBindingImpl extends TrainResultBinding {

    /**
     * No other layouts are included, so the include table is null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 22 to 50 in the array filled by mapBindings; slots 0 to 21 are
        // views located through their binding tags instead, which is why the constructor clears
        // those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout_filter, 22);
        sViewsWithIds.put(R.id.constraintLayout_filter_radio_group, 23);
        sViewsWithIds.put(R.id.guideline_start, 24);
        sViewsWithIds.put(R.id.guideline_end, 25);
        sViewsWithIds.put(R.id.guideline_layout_up, 26);
        sViewsWithIds.put(R.id.guideline_layout_up2, 27);
        sViewsWithIds.put(R.id.constraintLayout_cart, 28);
        sViewsWithIds.put(R.id.guideline_half1, 29);
        sViewsWithIds.put(R.id.textViewIcon_search, 30);
        sViewsWithIds.put(R.id.textView_city, 31);
        sViewsWithIds.put(R.id.textView_comma, 32);
        sViewsWithIds.put(R.id.textViewIcon_back, 33);
        sViewsWithIds.put(R.id.container_selectedTrains, 34);
        sViewsWithIds.put(R.id.constraintLayout_train_information_departure, 35);
        sViewsWithIds.put(R.id.guideline_30, 36);
        sViewsWithIds.put(R.id.divider1, 37);
        sViewsWithIds.put(R.id.divider2, 38);
        sViewsWithIds.put(R.id.btnRemoveDeparture, 39);
        sViewsWithIds.put(R.id.constraintLayout_train_information_arrival, 40);
        sViewsWithIds.put(R.id.guideline_30_arrival, 41);
        sViewsWithIds.put(R.id.divider3, 42);
        sViewsWithIds.put(R.id.divider4, 43);
        sViewsWithIds.put(R.id.btnRemoveArrival, 44);
        sViewsWithIds.put(R.id.linear_textView_trainItemCount, 45);
        sViewsWithIds.put(R.id.shimmerViewTrainNumber, 46);
        sViewsWithIds.put(R.id.textView_direction, 47);
        sViewsWithIds.put(R.id.linear_trainResult, 48);
        sViewsWithIds.put(R.id.shimmer_trainResult, 49);
        sViewsWithIds.put(R.id.recyclerView, 50);
    }

    // One bit per variable; 0x80 forces a full rebind.
    private long mDirtyFlags;

    /**
     * Root and container views from slots 0, 1, 20 and 21, which have no field in the base class.
     */
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final LinearLayout mboundView20;
    private final LinearLayout mboundView21;

    /**
     * Resolves all 51 slots from the root view, then delegates to the private constructor with the
     * filled array.
     */
    public TrainResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    /**
     * Slot indices follow the numbering in sViewsWithIds and the layout tags, not the parameter
     * order; for example btnRemoveArrival comes from slot 44 and btnRemoveDeparture from slot 39,
     * so a layout change that renumbers a view must be reflected here.
     */
    private TrainResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[44]
                , (TextView) bindings[39]
                , (ConstraintLayout) bindings[28]
                , (View) bindings[22]
                , (ConstraintLayout) bindings[40]
                , (ConstraintLayout) bindings[35]
                , (ConstraintLayout) bindings[34]
                , (View) bindings[37]
                , (View) bindings[38]
                , (View) bindings[42]
                , (View) bindings[43]
                , (Guideline) bindings[36]
                , (Guideline) bindings[41]
                , (Guideline) bindings[25]
                , (Guideline) bindings[29]
                , (Guideline) bindings[26]
                , (Guideline) bindings[27]
                , (Guideline) bindings[24]
                , (ImageView) bindings[13]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[45]
                , (LinearLayout) bindings[48]
                , (View) bindings[23]
                , (RecyclerView) bindings[50]
                , (ShimmerFrameLayout) bindings[49]
                , (ShimmerFrameLayout) bindings[46]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[32]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[33]
                , (TextView) bindings[31]
                , (TextView) bindings[30]
                , (TextView) bindings[3]
                , (TextView) bindings[47]
                , (TextView) bindings[19]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
        );
        // Briefly marks every bit dirty; invalidateAll at the end narrows this to the single
        // full-rebind bit 128.
        this.mDirtyFlags = -1L;
        // Clearing the tags on the slot 0 to 21 views removes the binding markers that mapBindings
        // used to find them.
        this.imageviewTrainArrival.setTag(null);
        this.imageViewTrainDeparture.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.textViewArrivalTrainId.setTag(null);
        this.textViewArrivalStation.setTag(null);
        this.textViewArrivalTrainName.setTag(null);
        this.textViewArrivalTrainType.setTag(null);
        this.textViewArrivalDuration.setTag(null);
        this.textViewPrimaryText.setTag(null);
        this.textViewDepartureTrainId.setTag(null);
        this.textViewDepartureStation.setTag(null);
        this.textViewDepartureTrainName.setTag(null);
        this.textViewDepartureTrainType.setTag(null);
        this.textViewDepartureDuration.setTag(null);
        this.textViewTitle.setTag(null);
        this.textViewSubtitle.setTag(null);
        this.textViewPriceArrival.setTag(null);
        this.textViewPriceDeparture.setTag(null);
        this.textViewFooter.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first pass, in which bit 128 makes every bound view receive its current
        // value, null included.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because bit 128 already enables every block in
            // executeBindings, so other bits would add nothing.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has marked a change that executeBindings has
            // not yet consumed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setPrimaryText(String primaryText) {
        // The value is written before the bit is set, so a pass that sees bit 1 also sees this
        // text; notifyChange informs observers of the binding and requestRebind schedules
        // executeBindings.
        this.mPrimaryText = primaryText;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setCurrencyFormatter(ValueFormatter currencyFormatter) {
        // Bit 2 reaches both price texts, since both price blocks test for it through masks 146
        // and 194, but it never touches the segment texts or images.
        this.mCurrencyFormatter = currencyFormatter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        // Bit 4 refreshes only the title view.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        // Bit 8 refreshes only the subtitle view.
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setDepartureSegment(TrainSegment departureSegment) {
        // Bit 16 drives the whole departure card: the price through mask 146, and the image and
        // five texts through mask 144.
        this.mDepartureSegment = departureSegment;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setFooter(String footer) {
        // Bit 32 refreshes only the footer view.
        this.mFooter = footer;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setReturnSegment(TrainSegment returnSegment) {
        // Bit 64 drives the arrival card in the same way, through masks 194 and 192.
        this.mReturnSegment = returnSegment;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are read into locals once, so every view in this pass is written from the same
        // values.
        String primaryText = mPrimaryText;
        ValueFormatter currencyFormatter = mCurrencyFormatter;
        String title = mTitle;
        String subtitle = mSubtitle;
        TrainSegment departureSegment = mDepartureSegment;
        String footer = mFooter;
        TrainSegment returnSegment = mReturnSegment;

        // These stay null whenever a block below is skipped or the segment is null, and null is
        // then what setText writes.
        String textViewPriceDepartureText = null;
        String departureImageUrl = null;
        String departureSegmentJourneyDuration = null;
        String departureSegmentTrainID = null;
        String departureSegmentTrainStationNameEn = null;
        String departureSegmentTrainType = null;
        String departureSegmentTrainName = null;

        // departure segment or currency formatter changed
        if ((dirtyFlags & 146L) != 0L) {
            // 146 is 128 + 16 + 2; for example, a pass after setCurrencyFormatter alone has flags
            // 2, so 2 & 146 is nonzero and the price is rebuilt, while the inner 144 test fails
            // and the departure texts keep their old values.
            TotalFare departureSegmentTotalFare;
            PriceField departureSegmentDiscountPrice;
            if (departureSegment != null) {
                departureSegmentTotalFare = departureSegment.getTotalFare();
                departureSegmentDiscountPrice = departureSegment.getDiscountPrice();
            } else {
                departureSegmentTotalFare = null;
                departureSegmentDiscountPrice = null;
            }
            // An absent segment, fare or discount each becomes amount 0, so for a segment whose
            // total fare is 1200 and has no discount, the formatter call receives 1200 and 0.
            int departureSegmentTotalFareAmount = departureSegmentTotalFare != null ? departureSegmentTotalFare.getAmount() : 0;
            int departureSegmentDiscountPriceAmount = departureSegmentDiscountPrice != null ? departureSegmentDiscountPrice.getAmount() : 0;
            // The price comes from the static companion call; a null currencyFormatter leaves the
            // text null, which clears the price view.
            if (currencyFormatter != null) {
                textViewPriceDepartureText = ValueFormatter.Companion.formatPriceWithDiscount(departureSegmentTotalFareAmount,
                        departureSegmentDiscountPriceAmount,
                        textViewPriceDeparture.getResources().getString(R.string.currencyPrice));
            }
            // departure segment changed
            if ((dirtyFlags & 144L) != 0L) {
                String departureSegmentTrainlineCode = null;
                if (departureSegment != null) {
                    departureSegmentJourneyDuration = departureSegment.getJourneyDuration();
                    departureSegmentTrainID = departureSegment.getTrainID();
                    departureSegmentTrainlineCode = departureSegment.getTrainlineCode();
                    departureSegmentTrainStationNameEn = departureSegment.getDepartureTrainStationNameEn();
                    // getSaloon() is dereferenced directly, so a departure segment passed here
                    // must carry a saloon.
                    departureSegmentTrainType = departureSegment.getSaloon().getName();
                    departureSegmentTrainName = departureSegment.getTrainlineNameFa();
                }
                // The image address joins four pieces in order: the cdn, trainlines and png string
                // resources around the trainline code, all read from the departure image view's
                // resources.
                String departureImagePath = imageViewTrainDeparture.getResources().getString(R.string.cdn)
                        + imageViewTrainDeparture.getResources().getString(R.string.trainlines) + departureSegmentTrainlineCode;
                departureImageUrl = departureImagePath + imageViewTrainDeparture.getResources().getString(R.string.png);
            }
        }

        // Arrival-side counterparts of the departure locals, filled from the return segment.
        String textViewPriceArrivalText = null;
        String returnImageUrl = null;
        String returnSegmentJourneyDuration = null;
        String returnSegmentTrainID = null;
        String returnSegmentTrainStationNameEn = null;
        String returnSegmentTrainType = null;
        String returnSegmentTrainName = null;

        // return segment or currency formatter changed
        if ((dirtyFlags & 194L) != 0L) {
            // 194 is 128 + 64 + 2, so a return segment change, a formatter change or a full rebind
            // recomputes the arrival price.
            PriceField returnSegmentDiscountPrice;
            TotalFare returnSegmentTotalFare;
            if (returnSegment != null) {
                returnSegmentDiscountPrice = returnSegment.getDiscountPrice();
                returnSegmentTotalFare = returnSegment.getTotalFare();
            } else {
                returnSegmentDiscountPrice = null;
                returnSegmentTotalFare = null;
            }
            int returnSegmentDiscountPriceAmount = returnSegmentDiscountPrice != null ? returnSegmentDiscountPrice.getAmount() : 0;
            int returnSegmentTotalFareAmount = returnSegmentTotalFare != null ? returnSegmentTotalFare.getAmount() : 0;
            if (currencyFormatter != null) {
                // Total fare goes first and discount second, as in the departure call.
                textViewPriceArrivalText = ValueFormatter.Companion.formatPriceWithDiscount(returnSegmentTotalFareAmount,
                        returnSegmentDiscountPriceAmount,
                        textViewPriceArrival.getResources().getString(R.string.currencyPrice));
            }
            // return segment changed
            if ((dirtyFlags & 192L) != 0L) {
                String returnSegmentTrainlineCode = null;
                if (returnSegment != null) {
                    returnSegmentJourneyDuration = returnSegment.getJourneyDuration();
                    // The station shown on the arrival card is the return segment's departure
                    // station name.
                    returnSegmentTrainStationNameEn = returnSegment.getDepartureTrainStationNameEn();
                    returnSegmentTrainName = returnSegment.getTrainlineNameFa();
                    returnSegmentTrainID = returnSegment.getTrainID();
                    // As on the departure side, the return segment must carry a saloon for this
                    // call.
                    returnSegmentTrainType = returnSegment.getSaloon().getName();
                    returnSegmentTrainlineCode = returnSegment.getTrainlineCode();
                }
                // Built like the departure URL, but from the arrival image view's resources.
                String returnImagePath = imageviewTrainArrival.getResources().getString(R.string.cdn)
                        + imageviewTrainArrival.getResources().getString(R.string.trainlines) + returnSegmentTrainlineCode;
                returnImageUrl = returnImagePath + imageviewTrainArrival.getResources().getString(R.string.png);
            }
        }

        // View writes run only after all values are computed; 192 (128 + 64) limits the arrival
        // image and texts to return segment changes and full rebinds.
        if ((dirtyFlags & 192L) != 0L) {
            // The same drawable is passed for both drawable arguments of loadImage.
            ViewBinder.loadImage(this.imageviewTrainArrival, returnImageUrl,
                    AppCompatResources.getDrawable(imageviewTrainArrival.getContext(), R.drawable.hotel_image),
                    AppCompatResources.getDrawable(imageviewTrainArrival.getContext(), R.drawable.hotel_image));
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes do not reset these views needlessly.
            TextViewBindingAdapter.setText(this.textViewArrivalTrainId, returnSegmentTrainID);
            TextViewBindingAdapter.setText(this.textViewArrivalStation, returnSegmentTrainStationNameEn);
            TextViewBindingAdapter.setText(this.textViewArrivalTrainName, returnSegmentTrainName);
            TextViewBindingAdapter.setText(this.textViewArrivalTrainType, returnSegmentTrainType);
            TextViewBindingAdapter.setText(this.textViewArrivalDuration, returnSegmentJourneyDuration);
        }
        // Mask 144 (128 + 16) covers only the departure image and texts.
        if ((dirtyFlags & 144L) != 0L) {
            ViewBinder.loadImage(this.imageViewTrainDeparture, departureImageUrl,
                    AppCompatResources.getDrawable(imageViewTrainDeparture.getContext(), R.drawable.hotel_image),
                    AppCompatResources.getDrawable(imageViewTrainDeparture.getContext(), R.drawable.hotel_image));
            TextViewBindingAdapter.setText(this.textViewDepartureTrainId, departureSegmentTrainID);
            TextViewBindingAdapter.setText(this.textViewDepartureStation, departureSegmentTrainStationNameEn);
            TextViewBindingAdapter.setText(this.textViewDepartureTrainName, departureSegmentTrainName);
            TextViewBindingAdapter.setText(this.textViewDepartureTrainType, departureSegmentTrainType);
            TextViewBindingAdapter.setText(this.textViewDepartureDuration, departureSegmentJourneyDuration);
        }
        // Masks 129, 132, 136 and 160 each pair one string's own bit with the full-rebind bit 128.
        if ((dirtyFlags & 129L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewPrimaryText, primaryText);
        }
        if ((dirtyFlags & 132L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewTitle, title);
        }
        if ((dirtyFlags & 136L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewSubtitle, subtitle);
        }
        // Price views are written under the wider masks, so a formatter change alone rewrites both
        // prices, to null if the formatter was cleared.
        if ((dirtyFlags & 194L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewPriceArrival, textViewPriceArrivalText);
        }
        if ((dirtyFlags & 146L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewPriceDeparture, textViewPriceDepartureText);
        }
        if ((dirtyFlags & 160L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewFooter, footer);
        }
    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports the id as unhandled; values can only be supplied through the
        // typed setters above.
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind; only the setters and
        // invalidateAll do.
        return false;
    }
}
