/*
 * Binds one hotel result card. Seven setters each store a layout variable, set a bit in a shared
 * dirty mask and request a rebind. executeBindings then takes and clears that mask and writes only
 * the views whose inputs changed. Item data drives the image, texts, star rows and discount and
 * featured visibility, and the result type chooses between the container and the services text.
 * The two listeners, the title and the selected flag are read only when the price container is
 * clicked, so changing them never rewrites a view.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Binding for the hotel result card that also serves as the click callback for its price
 * container, so clicks come back to onItemClick.
 */
public final class HotelResultItemBinding2 extends HotelItemBinding2
        implements ItemClickListener.ItemClickCallback {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression; slots 26 to 36 are filled here, and the bound views take the lower slots found
     * by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.addressText, 26);
        sViewsWithIds.put(R.id.guideline_14, 27);
        sViewsWithIds.put(R.id.guideline_28, 28);
        sViewsWithIds.put(R.id.guideline_42, 29);
        sViewsWithIds.put(R.id.guideline_56, 30);
        sViewsWithIds.put(R.id.guideline_7, 31);
        sViewsWithIds.put(R.id.guideline_86, 32);
        sViewsWithIds.put(R.id.textView_score_dash, 33);
        sViewsWithIds.put(R.id.textView_dash, 34);
        sViewsWithIds.put(R.id.textView_room_board_checkin_checkout, 35);
        sViewsWithIds.put(R.id.textview_dash, 36);
    }

    /**
     * Bits 0x1 to 0x40 mark the seven variables in setter order and 0x80 means rebind everything.
     * The value starts with all bits set until the constructor's invalidateAll replaces it with
     * 0x80.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * Inflation entry point: mapBindings walks the root's views into an array of 37 slots, indices
     * 0 to 36, which the private constructor then unpacks.
     */
    public HotelResultItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the slot array. Index 0 is the root CardView and every other index is cast to the
     * view type the parent expects.
     */
    private HotelResultItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own field order, not slot order, and one view slot is
        // passed null so the parent keeps no view there.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[17]
                , (Guideline) bindings[27]
                , (Guideline) bindings[28]
                , (Guideline) bindings[29]
                , (Guideline) bindings[30]
                , (Guideline) bindings[31]
                , (Guideline) bindings[32]
                , (Guideline) bindings[26]
                , (ImageView) bindings[2]
                , (View) bindings[24]
                , null
                , (ConstraintLayout) bindings[1]
                , (View) bindings[3]
                , (TextView) bindings[23]
                , (TextView) bindings[25]
                , (TextView) bindings[21]
                , (TextView) bindings[11]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (TextView) bindings[34]
                , (TextView) bindings[22]
                , (TextView) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[20]
                , (ConstraintLayout) bindings[35]
                , (TextView) bindings[33]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[36]
        );
        // Clears the tag that each bound view carried so mapBindings could locate it, leaving the
        // tags free for other use.
        this.hotelContainer.setTag(null);
        this.hotelImage.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.priceContainer.setTag(null);
        this.line.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.locationText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewText.setTag(null);
        this.checkinText.setTag(null);
        this.boardText.setTag(null);
        this.roomText.setTag(null);
        this.scoreDashText.setTag(null);
        this.offText.setTag(null);
        this.servicesText.setTag(null);
        this.starText.setTag(null);
        this.reviewScoreText.setTag(null);
        this.addressText.setTag(null);
        this.scoreText.setTag(null);
        this.dateText.setTag(null);
        this.nightsText.setTag(null);
        this.adultText.setTag(null);
        this.childText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // The listener is given this binding as its callback and the id 1; it is attached to the
        // price container during the first full rebind.
        mCallback = new ItemClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings writes every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because 0x80 is part of every mask that
            // executeBindings tests.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the full-rebind bit, means a pass is still due.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setHotelViewModel(@Nullable HotelResultDiffAdapter.ResultListener HotelViewModel) {
        this.mHotelViewModel = HotelViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setHotelTitle(@Nullable String HotelTitle) {
        this.mHotelTitle = HotelTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setHotelResultItem(@Nullable HotelResultItem HotelResultItem) {
        this.mHotelResultItem = HotelResultItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setHotelResult(@Nullable HotelResult HotelResult) {
        this.mHotelResult = HotelResult;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setCurrencyFormatter(@Nullable ValueFormatter CurrencyFormatter) {
        this.mCurrencyFormatter = CurrencyFormatter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setPriceViewModel(@Nullable HotelResultAdapter.ResultListener PriceViewModel) {
        this.mPriceViewModel = PriceViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once into locals so that one pass uses one consistent set of
        // values even if a setter runs meanwhile.
        HotelResultItem hotelResultItem = mHotelResultItem;
        HotelResult hotelResult = mHotelResult;
        ValueFormatter currencyFormatter = mCurrencyFormatter;
        int featuredVisibility;
        int locationVisibility;
        int discountVisibility;
        String offLabel;
        String formattedPrice;
        String imageUrl;
        String oldPrice;
        String ratingLabel;
        String services;
        String reviewCountLabel;
        int threeStarsVisibility;
        int oneStarVisibility;
        String reviewLabel;
        String checkin;
        String scoreLabelText;
        int fiveStarsVisibility;
        int twoStarsVisibility;
        String location;
        String reviewScore;
        int fourStarsVisibility;
        String nightsLabel;
        String scoreLabel;
        String roomName;
        // Mask 0x94 is item, formatter or full rebind; when none of these is set, every
        // item-derived local takes a default that no later block will write.
        if ((dirtyFlags & 0x94L) != 0L) {
            // Item or full rebind: only then are the item fields unpacked and the image, texts and
            // star visibilities worked out.
            long itemDirty = dirtyFlags & 0x84L;
            if (itemDirty != 0L) {
                Integer starCount;
                Boolean hasDiscount;
                Boolean featured;
                String nights;
                Integer reviewCount;
                String imageName;
                Double score;
                // A null item leaves every field null, which the safeUnbox calls below turn into
                // 0, 0.0 or false.
                if (hotelResultItem != null) {
                    roomName = hotelResultItem.roomName;
                    reviewScore = hotelResultItem.reviewScore;
                    reviewCount = hotelResultItem.reviewCount;
                    ratingLabel = hotelResultItem.ratingLabel;
                    scoreLabel = hotelResultItem.scoreLabel;
                    starCount = hotelResultItem.starCount;
                    score = hotelResultItem.score;
                    imageName = hotelResultItem.imageName;
                    checkin = hotelResultItem.checkin;
                    location = hotelResultItem.location;
                    hasDiscount = hotelResultItem.hasDiscount;
                    featured = hotelResultItem.featured;
                    nights = hotelResultItem.nights;
                    reviewLabel = hotelResultItem.reviewLabel;
                    services = hotelResultItem.services;
                    oldPrice = hotelResultItem.oldPrice;
                } else {
                    nights = null;
                    oldPrice = null;
                    score = null;
                    ratingLabel = null;
                    scoreLabel = null;
                    roomName = null;
                    imageName = null;
                    checkin = null;
                    reviewScore = null;
                    starCount = null;
                    location = null;
                    hasDiscount = null;
                    featured = null;
                    reviewCount = null;
                    reviewLabel = null;
                    services = null;
                }
                String reviewCountString;
                if (reviewCount != null) {
                    reviewCountString = reviewCount.toString();
                } else {
                    reviewCountString = null;
                }
                // A null star count becomes 0, which hides all five star rows.
                int stars = ViewDataBinding.safeUnbox(starCount);
                // A null score becomes 0.0, which shows as "0.0/5".
                double scoreValue = ViewDataBinding.safeUnbox(score);
                // The image address is the cdn string resource with the image name appended.
                imageUrl = this.hotelImage.getResources().getString(R.string.cdn) + imageName;
                boolean discounted = ViewDataBinding.safeUnbox(hasDiscount);
                boolean isFeatured = ViewDataBinding.safeUnbox(featured);
                // The nights text is the item's nights value followed by the nights string
                // resource.
                nightsLabel = nights + this.nameText.getResources().getString(R.string.nights);
                if (itemDirty != 0L) {
                    dirtyFlags |= discounted ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= isFeatured ? 8192L : 4096L;
                }
                // A null or empty location counts as length 0, which hides locationText.
                int locationLength = location != null ? location.length() : 0;
                String reviewCountPrefix = reviewCountString + " ";
                // Each row appears once the star count reaches its threshold. For example, 3 stars
                // shows the rows for one, two and three stars (0 is View.VISIBLE) and hides the
                // rows for four and five (8 is View.GONE).
                boolean atLeastThreeStars = stars >= 3;
                boolean atLeastTwoStars = stars >= 2;
                boolean atLeastFiveStars = stars >= 5;
                boolean atLeastFourStars = stars >= 4;
                boolean atLeastOneStar = stars > 0;
                // the score is shown out of 5
                double halfScore = scoreValue / 2.0;
                // One flag controls divider, priceText and boardText together, so the old price
                // and the discount label appear and hide as a group.
                discountVisibility = discounted ? 0 : 8;
                featuredVisibility = isFeatured ? 0 : 8;
                boolean hasLocation = locationLength > 0;
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= atLeastThreeStars ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= atLeastTwoStars ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= atLeastFiveStars ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= atLeastFourStars ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= atLeastOneStar ? 512L : 256L;
                }
                if ((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= hasLocation ? 33554432L : 16777216L;
                }
                // For example, a review count of 12 gives "12 " followed by the review string
                // resource.
                reviewCountLabel = reviewCountPrefix + this.offText.getResources().getString(R.string.review);
                threeStarsVisibility = atLeastThreeStars ? 0 : 8;
                twoStarsVisibility = atLeastTwoStars ? 0 : 8;
                fiveStarsVisibility = atLeastFiveStars ? 0 : 8;
                fourStarsVisibility = atLeastFourStars ? 0 : 8;
                oneStarVisibility = atLeastOneStar ? 0 : 8;
                String halfScoreString = String.valueOf(halfScore);
                locationVisibility = hasLocation ? 0 : 8;
                String halfScoreWithSlash = halfScoreString + "/";
                // For example, a score of 8.4 halves to 4.2, giving "4.2/5".
                scoreLabelText = halfScoreWithSlash + "5";
            } else {
                threeStarsVisibility = 0;
                fiveStarsVisibility = 0;
                twoStarsVisibility = 0;
                locationVisibility = 0;
                oneStarVisibility = 0;
                fourStarsVisibility = 0;
                discountVisibility = 0;
                featuredVisibility = 0;
                reviewCountLabel = null;
                scoreLabelText = null;
                scoreLabel = null;
                reviewScore = null;
                imageUrl = null;
                nightsLabel = null;
                oldPrice = null;
                location = null;
                reviewLabel = null;
                ratingLabel = null;
                services = null;
                roomName = null;
                checkin = null;
            }
            Long price;
            Double discountPercent;
            // Price and discount are read again outside the item block because they are also
            // needed when only the formatter changed.
            if (hotelResultItem != null) {
                price = hotelResultItem.price;
                discountPercent = hotelResultItem.discountPercent;
            } else {
                discountPercent = null;
                price = null;
            }
            // The price is formatted with the currencyPrice string resource; formatNullableAmount
            // receives the price even when it is null.
            if (currencyFormatter != null) {
                formattedPrice = ValueFormatter.Companion.formatNullableAmount(price,
                        this.titleText.getResources().getString(R.string.currencyPrice));
            } else {
                formattedPrice = null;
            }
            // A null discount becomes 0.0 before it is formatted as a percent.
            double discountValue = ViewDataBinding.safeUnbox(discountPercent);
            offLabel = (currencyFormatter != null ? ValueFormatter.Companion.formatPercent(discountValue) : null)
                    + this.boardText.getResources().getString(R.string.off_text);
        } else {
            locationVisibility = 0;
            discountVisibility = 0;
            featuredVisibility = 0;
            fiveStarsVisibility = 0;
            fourStarsVisibility = 0;
            threeStarsVisibility = 0;
            twoStarsVisibility = 0;
            oneStarVisibility = 0;
            imageUrl = null;
            ratingLabel = null;
            checkin = null;
            oldPrice = null;
            scoreLabel = null;
            location = null;
            reviewLabel = null;
            nightsLabel = null;
            roomName = null;
            offLabel = null;
            reviewScore = null;
            scoreLabelText = null;
            services = null;
            reviewCountLabel = null;
            formattedPrice = null;
        }
        // Result or full rebind decides the container and services visibility.
        long resultDirty = dirtyFlags & 0x88L;
        int containerVisibility;
        int servicesVisibility;
        if (resultDirty != 0L) {
            // Compared by identity on the enum, so a null result counts as not a package: the
            // container is hidden and the services text shown.
            boolean isPackage = hotelResult == HotelResult.Package;
            if (resultDirty != 0L) {
                if (isPackage) {
                    dirtyFlags = dirtyFlags | 0x8000L | 134217728L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 67108864L;
                }
            }
            // The two views are mutually exclusive: a package shows the container and hides the
            // services text; any other result does the reverse.
            containerVisibility = isPackage ? 0 : 8;
            servicesVisibility = isPackage ? 8 : 0;
        } else {
            containerVisibility = 0;
            servicesVisibility = 0;
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            this.hotelContainer.setVisibility(containerVisibility);
            this.servicesText.setVisibility(servicesVisibility);
        }
        // Only the item or a full rebind rewrites these views; for these bits the values come from
        // the item block above, never from its defaults.
        if ((dirtyFlags & 0x84L) != 0L) {
            // The same hotel_image drawable is passed twice, as the two fallback images that
            // loadImage takes alongside the address.
            ViewBinder.loadImage(this.hotelImage, imageUrl,
                    AppCompatResources.getDrawable(this.hotelImage.getContext(), R.drawable.hotel_image),
                    AppCompatResources.getDrawable(this.hotelImage.getContext(), R.drawable.hotel_image));
            this.divider.setVisibility(discountVisibility);
            this.line.setVisibility(featuredVisibility);
            TextViewBindingAdapter.setText(this.priceText, oldPrice);
            this.priceText.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.nameText, nightsLabel);
            TextViewBindingAdapter.setText(this.locationText, location);
            this.locationText.setVisibility(locationVisibility);
            TextViewBindingAdapter.setText(this.ratingText, ratingLabel);
            TextViewBindingAdapter.setText(this.reviewText, reviewLabel);
            TextViewBindingAdapter.setText(this.checkinText, checkin);
            this.boardText.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.roomText, roomName);
            TextViewBindingAdapter.setText(this.scoreDashText, scoreLabel);
            TextViewBindingAdapter.setText(this.offText, reviewCountLabel);
            TextViewBindingAdapter.setText(this.servicesText, services);
            TextViewBindingAdapter.setText(this.starText, scoreLabelText);
            TextViewBindingAdapter.setText(this.reviewScoreText, reviewScore);
            // These five views follow the star thresholds from one to five in this order, and
            // childText shares the featured flag with line.
            this.addressText.setVisibility(oneStarVisibility);
            this.scoreText.setVisibility(twoStarsVisibility);
            this.dateText.setVisibility(threeStarsVisibility);
            this.nightsText.setVisibility(fourStarsVisibility);
            this.adultText.setVisibility(fiveStarsVisibility);
            this.childText.setVisibility(featuredVisibility);
        }
        // The click listener is attached only on a full rebind; the constructor's invalidateAll
        // guarantees one such pass.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.priceContainer.setOnClickListener(mCallback);
        }
        // boardText gets its visibility from the item block but its text here, so a formatter
        // change alone updates the discount label without touching its visibility.
        if ((dirtyFlags & 0x94L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, formattedPrice);
            TextViewBindingAdapter.setText(this.boardText, offLabel);
        }
    }

    @Override
    public final void onItemClick(int viewId) {
        HotelResultAdapter.ResultListener priceViewModel = mPriceViewModel;
        HotelResultDiffAdapter.ResultListener hotelViewModel = mHotelViewModel;
        String hotelTitle = mHotelTitle;
        // mSelected is unboxed here, and a null value counts as false.
        boolean selected = ViewDataBinding.safeUnbox(mSelected);
        // Selected sends the title to the listener from setHotelViewModel; otherwise it goes to
        // the one from setPriceViewModel. A missing listener on the chosen side makes the click do
        // nothing, with no fallback to the other.
        if (selected) {
            if (hotelViewModel != null) {
                hotelViewModel.onNightsSelected(hotelTitle);
            }
        } else if (priceViewModel != null) {
            priceViewModel.onNightsSelected(hotelTitle);
        }
    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always reports the variable as unknown, so values can only be supplied through the typed
        // setters.
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever marks this binding dirty; only the setters and
        // invalidateAll do.
        return false;
    }
}
