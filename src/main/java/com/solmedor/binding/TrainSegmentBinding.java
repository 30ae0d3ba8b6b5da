/*
 * Fills a train search-result card from a TrainSegment. setSegment and setCurrencyFormatter store
 * their values, mark bits 0x2 and 0x4, and request a rebind, while invalidateAll marks 0x10.
 * executeBindings then derives the header texts, the trainline logo URL and the detail visibility
 * from the segment. It picks either the discount price or the total fare for the price text, and
 * shows the saloon name or a fallback string. Bits 0x200 to 0x1000, added during the pass, record
 * whether a saloon and a discount exist and gate the price and saloon steps that follow.
 */
package com.solmedor.binding;

import android.view.View;

import com.solmedor.R;
import com.solmedor.data.model.train.PriceField;
import com.solmedor.data.model.train.result.Saloon;
import com.solmedor.data.model.train.result.TotalFare;
import com.solmedor.data.model.train.result.TrainSegment;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.util.binding.ViewBinder;

public final class TrainSegmentBinding extends TrainResultItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // Slots of the bindings array for views that have an id but no binding expression
    static {
        sIncludes = null;
        // Numbering starts at 12 because slots 0 to 11 hold the card root and the eleven views
        // found by binding tag, which makes the array 27 long.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_train_item, 12);
        sViewsWithIds.put(R.id.guideline_start, 13);
        sViewsWithIds.put(R.id.guideline_end, 14);
        sViewsWithIds.put(R.id.container_train_from_to, 15);
        sViewsWithIds.put(R.id.train_symbol, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.textViewIcon_line_end, 18);
        sViewsWithIds.put(R.id.textView_comma, 19);
        sViewsWithIds.put(R.id.containerTrainDetail, 20);
        sViewsWithIds.put(R.id.guideline_start2, 21);
        sViewsWithIds.put(R.id.guideline_end2, 22);
        sViewsWithIds.put(R.id.textView_flightDetail, 23);
        sViewsWithIds.put(R.id.view_flightType_underLine, 24);
        sViewsWithIds.put(R.id.view_line2, 25);
        sViewsWithIds.put(R.id.recyclerViewTrainDetails, 26);
    }

    @androidx.annotation.NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    /**
     * Slot 11 holds the detail container, which is shown or hidden by the segment's showDetail
     * flag.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerDetail;

    public TrainSegmentBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private TrainSegmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's argument order, so the indices are out of sequence. Slots
        // 0 and 11 are kept in this class instead.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[22]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[25]
        );
        // Clears the tags on the root and on the eleven views written during binding, once
        // mapBindings has used those tags.
        this.hotelImage.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.containerDetail = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.containerDetail.setTag(null);
        this.trainTimeText.setTag(null);
        this.journeyDurationText.setTag(null);
        this.departureStationText.setTag(null);
        this.priceText.setTag(null);
        this.priceLabelText.setTag(null);
        this.currencyText.setTag(null);
        this.trainIdText.setTag(null);
        this.passengerText.setTag(null);
        this.trainNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit and is part of both masks, 0x16 and 0x12, so one pass
            // recomputes and writes every bound view.
            mDirtyFlags = 0x10L;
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
    public final void setPosition(@androidx.annotation.Nullable java.lang.Integer Position) {
        this.position = Position;
    }

    @Override
    public final void setSegment(@androidx.annotation.Nullable com.solmedor.data.model.train.result.TrainSegment Segment) {
        // Bit 0x2 drives the header texts, the logo and the detail visibility, and also the saloon
        // and price steps.
        this.trainSegment = Segment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setCurrencyFormatter(@androidx.annotation.Nullable com.solmedor.util.binding.ValueFormatter CurrencyFormatter) {
        // Bit 0x4 on its own recomputes only the price and saloon texts. The header writes need
        // 0x12, so they are skipped.
        this.formatter = CurrencyFormatter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setter called
            // during the pass marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TrainSegment trainSegment = this.trainSegment;
        ValueFormatter formatter = this.formatter;
        String trainId;
        String trainlineLogoUrl;
        String priceLabel;
        int detailVisibility;
        String journeyDuration;
        Saloon saloon;
        boolean hasDiscount;
        boolean hasSaloon;
        int discountAmount;
        String trainNumberLabel;
        String timeRange;
        String passengerLabel;
        String departureStation;

        // 0x16 covers a segment, formatter or full-invalidate change. If none is set, the saloon
        // and price work is skipped as well.
        if ((dirtyFlags & 0x16L) != 0L) {
            // The header values depend only on the segment, so a formatter-only change (0x4)
            // leaves this mask zero.
            long segmentDirty = dirtyFlags & 0x12L;
            if (segmentDirty != 0L) {
                boolean showDetail;
                String trainNumber;
                String arrivalTime;
                boolean isDepartureSegment;
                String trainlineCode;
                int seatAvailable;
                String trainTime;
                if (trainSegment != null) {
                    showDetail = trainSegment.getShowDetail();
                    trainNumber = trainSegment.getTrainNumber();
                    arrivalTime = trainSegment.getTrainArrivalTime();
                    isDepartureSegment = trainSegment.isDepartureSegment();
                    trainId = trainSegment.getTrainID();
                    trainlineCode = trainSegment.getTrainlineCode();
                    seatAvailable = trainSegment.getSeatAvailable();
                    departureStation = trainSegment.getDepartureTrainStationNameFa();
                    trainTime = trainSegment.getTrainTime();
                    journeyDuration = trainSegment.getJourneyDuration();
                } else {
                    // A null segment gives zero seats and false flags, so the detail container is
                    // hidden and the arrival_price label is chosen.
                    seatAvailable = 0;
                    isDepartureSegment = false;
                    showDetail = false;
                    trainTime = null;
                    journeyDuration = null;
                    departureStation = null;
                    arrivalTime = null;
                    trainId = null;
                    trainlineCode = null;
                    trainNumber = null;
                }
                if (segmentDirty != 0L) {
                    dirtyFlags |= showDetail ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= isDepartureSegment ? 0x40L : 0x20L;
                }
                // GONE rather than INVISIBLE, so a hidden detail container takes no space in the
                // card.
                detailVisibility = showDetail ? View.VISIBLE : View.GONE;
                trainNumberLabel = trainNumberText.getResources().getString(R.string.train_number)
                        + trainNumber;
                priceLabel = priceLabelText.getResources().getString(isDepartureSegment ? R.string.deprarture_price : R.string.arrival_price);
                // The logo URL joins the cdn and trainlines resources, the segment's trainline
                // code and the png resource, in that order.
                trainlineLogoUrl = hotelImage.getResources().getString(R.string.cdn)
                        + hotelImage.getResources().getString(R.string.trainlines)
                        + trainlineCode
                        + hotelImage.getResources().getString(R.string.png);
                // For 5 available seats this gives "+5 " followed by the person string resource.
                passengerLabel = "+" + seatAvailable + " "
                        + passengerText.getResources().getString(R.string.person);
                timeRange = arrivalTime + " - " + trainTime;
            } else {
                // These defaults are never written, because the header writes below need 0x12,
                // which is clear in this branch.
                detailVisibility = 0;
                trainNumberLabel = null;
                timeRange = null;
                journeyDuration = null;
                passengerLabel = null;
                departureStation = null;
                priceLabel = null;
                trainlineLogoUrl = null;
                trainId = null;
            }

            PriceField discountPrice;
            // The saloon and discount are read on any 0x16 change, including a formatter-only one,
            // because the price and saloon texts depend on them.
            if (trainSegment != null) {
                saloon = trainSegment.getSaloon();
                discountPrice = trainSegment.getDiscountPrice();
            } else {
                saloon = null;
                discountPrice = null;
            }
            hasSaloon = saloon != null;
            if ((dirtyFlags & 0x16L) != 0L) {
                // Records the saloon case: 0x400 when a saloon exists and 0x200 when it does not.
                // 0x400 later enables the name lookup.
                dirtyFlags |= hasSaloon ? 0x400L : 0x200L;
            }
            if (discountPrice != null) {
                // A null discount price counts as zero, and only an amount above zero counts as a
                // discount.
                discountAmount = discountPrice.getAmount();
            } else {
                discountAmount = 0;
            }
            hasDiscount = discountAmount > 0;
            if ((dirtyFlags & 0x16L) != 0L) {
                // 0x1000 selects the discount price and 0x800 the total fare. One of the two is
                // added each time this block runs.
                dirtyFlags |= hasDiscount ? 0x1000L : 0x800L;
            }
        } else {
            // None of segment, formatter or invalidate changed, so every later mask stays clear
            // and no view is written.
            detailVisibility = 0;
            discountAmount = 0;
            hasDiscount = false;
            hasSaloon = false;
            trainNumberLabel = null;
            timeRange = null;
            journeyDuration = null;
            passengerLabel = null;
            departureStation = null;
            priceLabel = null;
            trainlineLogoUrl = null;
            trainId = null;
            saloon = null;
        }

        // The total fare is only read when there is no discount price
        long totalFareDirty = dirtyFlags & 0x800L;
        int totalFareAmount;
        // A null segment or a null total fare gives an amount of 0.
        if (totalFareDirty != 0L) {
            TotalFare totalFare = trainSegment != null ? trainSegment.getTotalFare() : null;
            totalFareAmount = totalFare != null ? totalFare.getAmount() : 0;
        } else {
            totalFareAmount = 0;
        }

        String discountPriceText;
        String priceValueText;
        // 0x1c00 combines 0x400, 0x800 and 0x1000, so this step runs whenever the saloon or
        // discount case was recorded above.
        if ((dirtyFlags & 0x1c00L) != 0L) {
            // The formatter instance is only checked for null. Formatting goes through the static
            // ValueFormatter.Companion.formatAmount with the currencyPrice resource, so a null
            // formatter leaves both price strings null.
            if ((dirtyFlags & 0x1000L) != 0L && formatter != null) {
                discountPriceText = ValueFormatter.Companion.formatAmount(discountAmount, priceText.getResources().getString(R.string.currencyPrice));
            } else {
                discountPriceText = null;
            }
            if (totalFareDirty != 0L && formatter != null) {
                priceValueText = ValueFormatter.Companion.formatAmount(totalFareAmount, priceText.getResources().getString(R.string.currencyPrice));
            } else {
                priceValueText = null;
            }
        } else {
            priceValueText = null;
            discountPriceText = null;
        }

        String saloonName;
        if ((dirtyFlags & 0x400L) != 0L) {
            String name = saloon != null ? saloon.getName() : null;
            // The saloon name goes through ValueFormatter.Companion.defensiveCopy only when a
            // formatter is set; otherwise it stays null.
            saloonName = formatter != null ? ValueFormatter.Companion.defensiveCopy(name) : null;
        } else {
            saloonName = null;
        }

        long priceDirty = dirtyFlags & 0x16L;
        String saloonText;
        if (priceDirty != 0L) {
            // Without a saloon, the currency view shows the R.string.empty resource. With a saloon
            // but no formatter, it receives null.
            saloonText = !hasSaloon ? currencyText.getResources().getString(R.string.empty) : saloonName;
            if (hasDiscount) {
                // A discount replaces the total-fare text. A discount of 0 keeps the formatted
                // total fare, while a discount of 50000 shows 50000 formatted with currencyPrice.
                priceValueText = discountPriceText;
            }
        } else {
            // These nulls are never written, because the price writes below are gated by the same
            // 0x16 mask.
            priceValueText = null;
            saloonText = null;
        }

        if ((dirtyFlags & 0x12L) != 0L) {
            // The logo load, detail visibility and header texts run only when the segment changed
            // or everything was invalidated. The hotel_image drawable is passed for both drawable
            // arguments.
            ViewBinder.loadImage(this.hotelImage, trainlineLogoUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.hotelImage.getContext(), R.drawable.hotel_image),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.hotelImage.getContext(), R.drawable.hotel_image));
            this.containerDetail.setVisibility(detailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainTimeText, timeRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journeyDurationText, journeyDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureStationText, departureStation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabelText, priceLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainIdText, trainId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerText, passengerLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainNumberText, trainNumberLabel);
        }
        if (priceDirty != 0L) {
            // The price and currency views refresh on a segment, formatter or full change, and a
            // null formatter writes null to the price view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyText, saloonText);
        }
    }

    /**
     * All bits are set at initialization, and the constructor's invalidateAll replaces the value
     * with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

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
