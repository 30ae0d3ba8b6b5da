/*
 * Binds one hotel result row: it copies fields of a HotelResultItem into the row's text views,
 * shows or hides views by count, flag and text length, and formats price and discount. Each setter
 * stores its variable, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits, then updates only the view groups whose inputs changed. The
 * hotel listener, title, price listener and selected flag change no views. onItemClick reads them
 * only when priceContainer is tapped, to choose which listener receives the title.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.adapter.hotelresult.HotelResultAdapter;
import com.solmedor.adapter.hotelresult.HotelResultDiffAdapter;
import com.solmedor.data.model.enums.HotelResult;
import com.solmedor.data.model.hotel.result.HotelResultItem;
import com.solmedor.listener.ItemClickListener;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.util.binding.ViewBinder;

/**
 * Concrete binding for the hotel result row. Its superclass holds the view fields and layout
 * variables; this class adds the dirty-bit bookkeeping, the view updates and the click routing.
 */
public final class HotelResultItemBinding extends HotelItemBinding2
        implements ItemClickListener.ItemClickCallback {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that get no binding expression to their slot in the views array, so
     * mapBindings still collects them for the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept here because the superclass has no field for the view at index 3; its visibility is the
     * inverse of line.
     */
    private final View mDivider;
    private final CardView mCardView;
    /**
     * Built once in the constructor and attached to priceContainer only on a full rebind.
     */
    private final View.OnClickListener mCallback;
    /**
     * One bit per layout variable: 1 hotelViewModel, 2 hotelTitle, 4 hotelResultItem, 8
     * hotelResult, 16 currencyFormatter, 32 priceViewModel, 64 selected, plus 128 for a full
     * rebind. It starts with all bits set until the constructor's invalidateAll replaces it with
     * 128.
     */
    private long mDirtyFlags = -1L;

    public HotelResultItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the 38 views of the inflated layout into an array; slots 28 to 37 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    /**
     * Hands the mapped views to the superclass by fixed array index; the index order must match
     * mapBindings, or the casts fail or wire the wrong views.
     */
    private HotelResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (androidx.constraintlayout.widget.ConstraintLayout) views[19],
                (Guideline) views[29],
                (Guideline) views[30],
                (Guideline) views[31],
                (Guideline) views[32],
                (Guideline) views[33],
                (Guideline) views[34],
                (Guideline) views[28],
                (ImageView) views[2],
                (View) views[26],
                (LinearLayout) views[12],
                (androidx.constraintlayout.widget.ConstraintLayout) views[1],
                (View) views[4],
                (TextView) views[25],
                (TextView) views[27],
                (TextView) views[23],
                (TextView) views[13],
                (TextView) views[20],
                (TextView) views[21],
                (TextView) views[16],
                (TextView) views[17],
                (TextView) views[24],
                (TextView) views[18],
                (TextView) views[6],
                (TextView) views[15],
                (TextView) views[22],
                (androidx.constraintlayout.widget.ConstraintLayout) views[36],
                (TextView) views[35],
                (TextView) views[14],
                null,
                (TextView) views[7],
                (TextView) views[8],
                (TextView) views[9],
                (TextView) views[10],
                (TextView) views[11],
                (TextView) views[5],
                (TextView) views[37]
        );
        // Clears the tag each bound view carried so mapBindings could find it, leaving the tags
        // free for other use.
        this.hotelContainer.setTag(null);
        this.hotelImage.setTag(null);
        this.divider.setTag(null);
        this.ratingContainer.setTag(null);
        this.mCardView = (CardView) views[0];
        this.mCardView.setTag(null);
        this.mDivider = (View) views[3];
        this.mDivider.setTag(null);
        this.priceContainer.setTag(null);
        this.line.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.locationText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewText.setTag(null);
        this.checkinText.setTag(null);
        this.checkoutText.setTag(null);
        this.boardText.setTag(null);
        this.roomText.setTag(null);
        this.scoreDashText.setTag(null);
        this.offText.setTag(null);
        this.servicesText.setTag(null);
        this.reviewScoreText.setTag(null);
        this.addressText.setTag(null);
        this.scoreText.setTag(null);
        this.dateText.setTag(null);
        this.nightsText.setTag(null);
        this.adultText.setTag(null);
        this.childText.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        this.mCallback = new ItemClickListener(this, 1);
        // Forces the first executeBindings to apply every block, including attaching the click
        // listener, which only a full rebind does.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is the full-rebind bit; every mask tested in executeBindings (0x94, 0x84, 0x88,
            // 0x80) includes it, so every block runs.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, even one from a variable that updates no views, counts as pending.
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void setHotelViewModel(HotelResultDiffAdapter.ResultListener variable) {
        // The field is written before its bit is set, so the rebind that the bit triggers reads
        // the new value.
        this.hotelViewModel = variable;
        synchronized (this) {
            // Bit 1 triggers no view update; the value is only read in onItemClick.
            mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setHotelTitle(String variable) {
        this.hotelTitle = variable;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setHotelResultItem(HotelResultItem variable) {
        this.hotelResultItem = variable;
        synchronized (this) {
            // Bit 4 reruns the item block: item-derived texts, visibilities and the image, plus
            // price and discount text.
            mDirtyFlags |= 4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setHotelResult(HotelResult variable) {
        this.hotelResult = variable;
        synchronized (this) {
            // Bit 8 reruns only the hotelContainer and servicesText visibility block.
            mDirtyFlags |= 8L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setCurrencyFormatter(ValueFormatter variable) {
        this.currencyFormatter = variable;
        synchronized (this) {
            // Bit 16 reruns the block that formats the price and discount text.
            mDirtyFlags |= 16L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setPriceViewModel(HotelResultAdapter.ResultListener variable) {
        this.priceViewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setSelected(Boolean variable) {
        this.selected = variable;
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
            // Taking and zeroing the flags under the lock means a setter called during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final HotelResultItem resultItem = this.hotelResultItem;
        final HotelResult hResult = this.hotelResult;
        final ValueFormatter currencyFmt = this.currencyFormatter;

        int defaultVis = 0;
        int dividerVis;
        int ratingContainerVis;
        int discountVis;
        String discountText;
        String priceValue;
        int fourStarVis;
        String priceLabel;
        String imageUrl;
        String ratingLabel;
        String services;
        String reviewCountText;
        int lineVis;
        int threeStarVis;
        int fiveStarVis;
        String nightsValue;
        String scoreValue;
        String roomName;
        int twoStarVis;
        int oneStarVis;
        String reviewLabel;
        String scoreLabel;
        String location;
        int checkoutVis;
        String checkInDate;

        // 0x94 is item, formatter or full rebind. Price and discount text depend on both item and
        // formatter, so they are rebuilt when either changes.
        if ((dirtyFlags & 0x94L) != 0L) {
            // 0x84 is item or full rebind. On a formatter-only change the item values below keep
            // their defaults, and they are not applied because the apply block at 453 needs 0x84.
            long itemDirty = dirtyFlags & 0x84L;
            if (itemDirty != 0L) {
                Double reviewScore;
                Boolean hasDiscount;
                Boolean showLine;
                String nightCount;
                Integer reviewCount;
                Integer starCount;
                String imagePath;
                // With no item every field is null. The unboxing below turns them into 0 or false,
                // so all star views, the discount views and line are hidden and mDivider is shown.
                if (resultItem != null) {
                    roomName = resultItem.hotelName;
                    reviewCount = resultItem.reviewCount;
                    ratingLabel = resultItem.ratingLabel;
                    scoreLabel = resultItem.scoreLabel;
                    starCount = resultItem.starCount;
                    reviewScore = resultItem.reviewScore;
                    imagePath = resultItem.imagePath;
                    checkInDate = resultItem.checkInDate;
                    location = resultItem.location;
                    hasDiscount = resultItem.hasDiscount;
                    showLine = resultItem.showLine;
                    nightCount = resultItem.nightCount;
                    reviewLabel = resultItem.reviewLabel;
                    services = resultItem.services;
                    priceLabel = resultItem.priceLabel;
                } else {
                    nightCount = null;
                    priceLabel = null;
                    imagePath = null;
                    scoreLabel = null;
                    starCount = null;
                    roomName = null;
                    checkInDate = null;
                    location = null;
                    reviewCount = null;
                    reviewScore = null;
                    hasDiscount = null;
                    showLine = null;
                    ratingLabel = null;
                    reviewLabel = null;
                    services = null;
                }

                // roomText shows hotelName, and checkoutText is visible only when that name has at
                // least one character.
                int roomNameLength = roomName != null ? roomName.length() : 0;
                String reviewCountStr = reviewCount != null ? reviewCount.toString() : null;
                int stars = ViewDataBinding.safeUnbox(starCount);
                double score = ViewDataBinding.safeUnbox(reviewScore);
                // The image path is appended to the R.string.cdn prefix.
                imageUrl = this.hotelImage.getResources()
                        .getString(R.string.cdn) + imagePath;
                boolean discounted = ViewDataBinding.safeUnbox(hasDiscount);
                boolean lineShown = ViewDataBinding.safeUnbox(showLine);
                // For a nightCount of "3", the text is "3" followed by the R.string.nights text.
                nightsValue = nightCount + this.nameText.getResources()
                        .getString(R.string.nights);

                if (itemDirty != 0L) {
                    dirtyFlags |= discounted ? 0x20000L : 0x10000L;
                }

                if ((dirtyFlags & 0x84L) != 0L) {
                    if (lineShown) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }

                // ratingContainer is shown only when location is non-empty; both null and "" hide
                // it.
                int locationLength = location != null ? location.length() : 0;
                boolean hasRoomName = roomNameLength > 0;
                // A reviewCount of 120 gives "120 ", which gets the R.string.review text appended
                // at 346.
                String reviewCountPrefix = reviewCountStr + " ";
                // star icons are shown up to the hotel's star count
                boolean isThree = stars >= 3;
                boolean isTwo = stars >= 2;
                boolean isFive = stars >= 5;
                boolean isFour = stars >= 4;
                boolean isOne = stars > 0;
                // The score is halved and then printed against 5. A reviewScore of 8.6 becomes 4.3
                // and shows as "4.3/5"; a missing score unboxes to 0 and shows "0.0/5".
                double adjustedScore = score / 2.0;
                // Visibility values are the Android View constants: 0 is VISIBLE and 8 is GONE.
                discountVis = discounted ? 0 : 8;
                lineVis = lineShown ? 0 : 8;
                // line and mDivider take opposite visibilities, so exactly one of them is shown.
                dividerVis = lineShown ? 8 : 0;
                boolean hasLocation = locationLength > 0;

                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= hasRoomName ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= isThree ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= isTwo ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= isFive ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= isFour ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= isOne ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= hasLocation ? 0x8000000L : 0x4000000L;
                }

                checkoutVis = hasRoomName ? 0 : 8;
                reviewCountText = reviewCountPrefix + this.offText.getResources()
                        .getString(R.string.review);
                // A count of 3 gives VISIBLE for the one, two and three thresholds and GONE for
                // four and five. A count of 0 or a missing count hides all five.
                threeStarVis = isThree ? 0 : 8;
                twoStarVis = isTwo ? 0 : 8;
                fiveStarVis = isFive ? 0 : 8;
                fourStarVis = isFour ? 0 : 8;
                oneStarVis = isOne ? 0 : 8;
                ratingContainerVis = hasLocation ? 0 : 8;
                scoreValue = String.valueOf(adjustedScore) + "/" + "5";
            } else {
                threeStarVis = 0;
                twoStarVis = 0;
                ratingContainerVis = 0;
                discountVis = 0;
                dividerVis = 0;
                checkoutVis = 0;
                oneStarVis = 0;
                fiveStarVis = 0;
                fourStarVis = 0;
                lineVis = 0;
                reviewCountText = null;
                priceLabel = null;
                imageUrl = null;
                nightsValue = null;
                scoreValue = null;
                ratingLabel = null;
                reviewLabel = null;
                checkInDate = null;
                services = null;
                scoreLabel = null;
                roomName = null;
                location = null;
            }

            Long price;
            Double discount;
            if (resultItem != null) {
                // Price and discount are read again on every pass of this block, so a formatter
                // change alone still reformats them from the current item.
                price = resultItem.price;
                discount = resultItem.discount;
            } else {
                discount = null;
                price = null;
            }

            // The formatter instance is only checked for null; the formatting itself goes through
            // ValueFormatter's companion functions, with the price as a nullable amount and the
            // R.string.currencyPrice pattern.
            if (currencyFmt != null) {
                priceValue = ValueFormatter.Companion.formatNullableAmount(price,
                        this.titleText.getResources().getString(R.string.currencyPrice));
            } else {
                priceValue = null;
            }

            // A missing discount unboxes to 0.0 before being formatted as a percent, and the
            // R.string.off_text text is appended.
            double discountAmount = ViewDataBinding.safeUnbox(discount);
            discountText = (currencyFmt != null ? ValueFormatter.Companion.formatPercent(discountAmount) : null)
                    + this.boardText.getResources().getString(R.string.off_text);
        } else {
            ratingContainerVis = 0;
            discountVis = 0;
            dividerVis = 0;
            checkoutVis = 0;
            lineVis = 0;
            fiveStarVis = 0;
            threeStarVis = 0;
            twoStarVis = 0;
            oneStarVis = 0;
            fourStarVis = 0;
            ratingLabel = null;
            priceLabel = null;
            checkInDate = null;
            imageUrl = null;
            location = null;
            reviewLabel = null;
            nightsValue = null;
            discountText = null;
            scoreValue = null;
            scoreLabel = null;
            roomName = null;
            priceValue = null;
            services = null;
            reviewCountText = null;
        }

        // 0x88 is result type or full rebind.
        long resultDirty = dirtyFlags & 0x88L;
        int hotelVis;
        int servicesVis;
        if (resultDirty != 0L) {
            // Package results show hotelContainer and hide servicesText; any other value, null
            // included, does the reverse.
            boolean isPackage = hResult == HotelResult.Package;
            if (resultDirty != 0L) {
                if (isPackage) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000000L;
                }
            }
            hotelVis = isPackage ? 0 : 8;
            // defaultVis is 0, so for non-package results servicesText is VISIBLE.
            servicesVis = isPackage ? 8 : defaultVis;
        } else {
            hotelVis = 0;
            servicesVis = 0;
        }

        if ((dirtyFlags & 0x88L) != 0L) {
            this.hotelContainer.setVisibility(hotelVis);
            this.servicesText.setVisibility(servicesVis);
        }

        if ((0x84L & dirtyFlags) != 0) {
            // Loads the CDN image URL into hotelImage and passes the hotel_image drawable for both
            // drawable arguments.
            ViewBinder.loadImageWithTransform(this.hotelImage, imageUrl,
                    AppCompatResources.getDrawable(this.hotelImage.getContext(), R.drawable.hotel_image),
                    AppCompatResources.getDrawable(this.hotelImage.getContext(), R.drawable.hotel_image));
            // divider, priceText and boardText all use discountVis, so all three appear only when
            // hasDiscount is true.
            this.divider.setVisibility(discountVis);
            this.ratingContainer.setVisibility(ratingContainerVis);
            this.mDivider.setVisibility(dividerVis);
            this.line.setVisibility(lineVis);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
            this.priceText.setVisibility(discountVis);
            TextViewBindingAdapter.setText(this.nameText, nightsValue);
            TextViewBindingAdapter.setText(this.locationText, location);
            TextViewBindingAdapter.setText(this.ratingText, ratingLabel);
            TextViewBindingAdapter.setText(this.reviewText, reviewLabel);
            TextViewBindingAdapter.setText(this.checkinText, checkInDate);
            this.checkoutText.setVisibility(checkoutVis);
            this.boardText.setVisibility(discountVis);
            TextViewBindingAdapter.setText(this.roomText, roomName);
            TextViewBindingAdapter.setText(this.scoreDashText, scoreLabel);
            // offText receives the review count text built at 346, not a discount value.
            TextViewBindingAdapter.setText(this.offText, reviewCountText);
            TextViewBindingAdapter.setText(this.servicesText, services);
            TextViewBindingAdapter.setText(this.reviewScoreText, scoreValue);
            // These five views follow the star thresholds 1 to 5 in order, so their visibility
            // depends on the star count despite their names.
            this.addressText.setVisibility(oneStarVis);
            this.scoreText.setVisibility(twoStarVis);
            this.dateText.setVisibility(threeStarVis);
            this.nightsText.setVisibility(fourStarVis);
            this.adultText.setVisibility(fiveStarVis);
            // childText follows lineVis, so it is shown exactly when line is.
            this.childText.setVisibility(lineVis);
        }

        if ((dirtyFlags & 0x80L) != 0L) {
            // mCallback never changes, so it is attached again only when the full-rebind bit is
            // set.
            this.priceContainer.setOnClickListener(mCallback);
        }

        if ((dirtyFlags & 0x94L) != 0L) {
            // titleText and boardText texts are refreshed on both item and formatter changes;
            // boardText's visibility is set separately at 469.
            TextViewBindingAdapter.setText(this.titleText, priceValue);
            TextViewBindingAdapter.setText(this.boardText, discountText);
        }
    }

    @Override
    public final void onItemClick(int i) {
        HotelResultAdapter.ResultListener listener = priceViewModel;
        HotelResultDiffAdapter.ResultListener resultListener = hotelViewModel;
        String title = hotelTitle;
        Boolean isSelected = selected;

        // A null selected unboxes to false, which sends the click to priceViewModel. true sends it
        // to hotelViewModel. A null listener on the chosen side means the click does nothing.
        if (ViewDataBinding.safeUnbox(isSelected)) {
            if (resultListener != null) {
                resultListener.onNightsSelected(title);
            }
        } else {
            if (listener != null) {
                listener.onNightsSelected(title);
            }
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the views-array slot the constructor casts: the seven guidelines to
        // slots 28 to 34, then the score dash text, the room/board container and the dash text to
        // 35 to 37.
        sViewsWithIds.put(R.id.guideline_14, 29);
        sViewsWithIds.put(R.id.guideline_28, 30);
        sViewsWithIds.put(R.id.guideline_42, 31);
        sViewsWithIds.put(R.id.guideline_56, 32);
        sViewsWithIds.put(R.id.guideline_7, 33);
        sViewsWithIds.put(R.id.guideline_86, 34);
        sViewsWithIds.put(R.id.guidelineBottomGuideline, 28);
        sViewsWithIds.put(R.id.textView_score_dash, 35);
        sViewsWithIds.put(R.id.textView_room_board_checkin_checkout, 36);
        sViewsWithIds.put(R.id.textview_dash, 37);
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
