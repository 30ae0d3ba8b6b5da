/*
 * Binds a HotelPackageResultItem, a favorite flag, a HotelResult kind and a ValueFormatter into
 * the views of a hotel package result row. Each tracked setter stores its value, sets one dirty
 * bit under the object's lock, notifies observers and requests a rebind. executeBindings later
 * takes and clears the bits in one locked step, derives text and visibility values only for the
 * groups whose bits are set, and writes only those views. Bit 0x40 stands for a full refresh and
 * is part of every write mask, so invalidateAll, which the constructor calls, makes the next pass
 * write every view.
 */
package com.solmedor.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;
import com.solmedor.data.model.enums.HotelResult;
import com.solmedor.data.model.pkg.result.HotelPackageResultItem;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.util.binding.ViewBinder;

public final class HotelPackageItemBindingImpl extends HotelPackageResultBinding {

    /**
     * There are no included layouts, so mapBindings resolves only tagged views and the ids listed
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array: slots 26 to 42 hold views found by id, while
     * the lower slots are filled from the tags of the bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 26);
        sViewsWithIds.put(R.id.guideline_start, 27);
        sViewsWithIds.put(R.id.guideline_end, 28);
        sViewsWithIds.put(R.id.containerHotelItem, 29);
        sViewsWithIds.put(R.id.imageView_logo, 30);
        sViewsWithIds.put(R.id.guideline_14, 31);
        sViewsWithIds.put(R.id.guideline_28, 32);
        sViewsWithIds.put(R.id.guideline_42, 33);
        sViewsWithIds.put(R.id.guideline_56, 34);
        sViewsWithIds.put(R.id.guideline_7, 35);
        sViewsWithIds.put(R.id.guideline_86, 36);
        sViewsWithIds.put(R.id.textView_score_dash, 37);
        sViewsWithIds.put(R.id.textView_dash, 38);
        sViewsWithIds.put(R.id.textView_room_board_checkin_checkout, 39);
        sViewsWithIds.put(R.id.textview_dash, 40);
        sViewsWithIds.put(R.id.recyclerView_room, 41);
        sViewsWithIds.put(R.id.line1, 42);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 0x40.
     */
    private long dirtyFlags = -1L;

    public HotelPackageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 43 is the slot count, one more than the highest slot, 42, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private HotelPackageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, and the argument order must match the
        // superclass constructor's parameters. A wrong slot throws ClassCastException or wires the
        // wrong view to a field.
        super(bindingComponent, root, (Button) bindings[24], (ConstraintLayout) bindings[18],
                (ConstraintLayout) bindings[29], (Guideline) bindings[31], (Guideline) bindings[32],
                (Guideline) bindings[33], (Guideline) bindings[34], (Guideline) bindings[35],
                (Guideline) bindings[36], (Guideline) bindings[28], (Guideline) bindings[27],
                (Guideline) bindings[30], (ImageView) bindings[2], (View) bindings[42],
                (LinearLayout) bindings[11], (RecyclerView) bindings[41], (ConstraintLayout) bindings[26],
                (View) bindings[3], (TextView) bindings[22], (TextView) bindings[12], (TextView) bindings[19],
                (TextView) bindings[20], (TextView) bindings[16], (TextView) bindings[38],
                (TextView) bindings[23], (TextView) bindings[17], (TextView) bindings[5],
                (TextView) bindings[15], (TextView) bindings[21], (ConstraintLayout) bindings[39],
                (TextView) bindings[37], (TextView) bindings[14], (TextView) bindings[13],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[25],
                (TextView) bindings[40], (TextView) bindings[1]);
        // The tags served only to let mapBindings locate the views, so they are cleared once the
        // views sit in their fields.
        bookButton.setTag(null);
        containerTop.setTag(null);
        imageView.setTag(null);
        listContainer.setTag(null);
        // The root LinearLayout at slot 0 is kept in this class rather than passed to the
        // superclass.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        footerDivider.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        priceText.setTag(null);
        oldPriceText.setTag(null);
        ratingText.setTag(null);
        locationText.setTag(null);
        starsText.setTag(null);
        roomText.setTag(null);
        nightsText.setTag(null);
        dateText.setTag(null);
        tagText.setTag(null);
        addressText.setTag(null);
        phoneText.setTag(null);
        emailText.setTag(null);
        discountText.setTag(null);
        taxText.setTag(null);
        totalText.setTag(null);
        currencyText.setTag(null);
        flightHotelContainer.setTag(null);
        footnoteText.setTag(null);
        // Links the binding to its root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first full bind; hasPendingBindings returns true until that pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any bits already pending. Nothing is lost,
            // because 0x40 is in every mask that executeBindings checks.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        // Uses the same lock as the setters and executeBindings, so the read sees their latest
        // writes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFavorite(Boolean Favorite) {
        // Bit 0x1 is the favorite group, which executeBindings tests with mask 0x41 so that only
        // the book button background is redone.
        this.mFavorite = Favorite;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }


    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
    }


    @Override
    public final void setItem(HotelPackageResultItem Item) {
        // Bit 0x4 marks the item; every text, image and star value derived below depends on it.
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }


    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
    }


    @Override
    public final void setHotelResult(HotelResult HotelResult) {
        // Bit 0x10 drives only the visibility of containerTop, titleText, dateText and
        // flightHotelContainer.
        this.mResult = HotelResult;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyChange();
        super.requestRebind();
    }


    @Override
    public final void setHandler(ValueFormatter Handler) {
        // Bit 0x20 affects only the off label, which is rebuilt under mask 0x64.
        this.mHandler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass marks bits for the next pass instead of having them wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Variables are copied to locals so the whole pass works from one set of values even if a
        // setter replaces a field meanwhile.
        final Boolean Favorite = mFavorite;
        HotelPackageResultItem Item = mItem;
        HotelResult Result = mResult;
        ValueFormatter Handler = mHandler;

        long favoriteDirty = dirtyFlags & 0x41L;
        Drawable bookButtonBackground;
        if (favoriteDirty != 0L) {
            // safeUnbox turns a null favorite into false, so null and false both pick the
            // no-result background.
            boolean isFavorite = ViewDataBinding.safeUnbox(Favorite);
            if (favoriteDirty != 0L) {
                if (isFavorite) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            Context context;
            int backgroundRes;
            if (isFavorite) {
                context = bookButton.getContext();
                backgroundRes = R.drawable.background_button_reserve_room;
            } else {
                context = bookButton.getContext();
                backgroundRes = R.drawable.background_button_layout_no_result;
            }
            bookButtonBackground = AppCompatResources.getDrawable(context, backgroundRes);
        } else {
            // Left null when the favorite group is not dirty; the write under the 0x41 guard is
            // then skipped, so the current background stays.
            bookButtonBackground = null;
        }

        int offerVisibility;
        String offLabel;
        String reviewLabel;
        int star5Visibility;
        int star1Visibility;
        int star4Visibility;
        String rating;
        String imageUrl;
        String subtitle;
        String oldPrice;
        String date;
        String price;
        String scoreLabel;
        String address;
        int star3Visibility;
        int star2Visibility;
        int subtitleVisibility;
        String title;
        String room;
        String starsLabel;
        int discountVisibility;
        // Mask 0x64 covers item, handler and full refresh; a handler-only change enters this
        // branch just to rebuild the off label.
        if ((dirtyFlags & 0x64L) != 0) {
            // For a handler-only change itemDirty is zero and the item values fall back to zero
            // and null. They are not written, because the view writes that use them need bit 0x4
            // or 0x40.
            long itemDirty = dirtyFlags & 0x44L;
            if (itemDirty != 0L) {
                Boolean hasDiscount;
                Boolean hasOffer;
                Double score;
                Integer reviewCount;
                Integer stars;
                String imagePath;
                // A null item leaves every field null; after unboxing, that gives zero stars, a
                // score of 0.0 and no discount, offer or subtitle.
                if (Item != null) {
                    starsLabel = Item.starsLabel;
                    address = Item.address;
                    reviewCount = Item.reviewCount;
                    price = Item.price;
                    room = Item.room;
                    stars = Item.stars;
                    score = Item.score;
                    imagePath = Item.imagePath;
                    rating = Item.rating;
                    subtitle = Item.subtitle;
                    hasDiscount = Item.hasDiscount;
                    hasOffer = Item.hasOffer;
                    title = Item.title;
                    oldPrice = Item.oldPrice;
                    date = Item.date;
                } else {
                    score = null;
                    date = null;
                    imagePath = null;
                    room = null;
                    stars = null;
                    starsLabel = null;
                    reviewCount = null;
                    price = null;
                    address = null;
                    rating = null;
                    subtitle = null;
                    hasDiscount = null;
                    hasOffer = null;
                    title = null;
                    oldPrice = null;
                }
                // A review count of 12 becomes "12", which the review label later extends to "12 "
                // followed by the review string.
                String reviewCountText = reviewCount != null ? reviewCount.toString() : null;
                int starCount = ViewDataBinding.safeUnbox(stars);
                double scoreValue = ViewDataBinding.safeUnbox(score);
                // The image URL is the cdn string resource with the item's image path appended
                // directly; no separator is added here.
                imageUrl = imageView.getResources().getString(R.string.cdn) + imagePath;
                boolean showDiscount = ViewDataBinding.safeUnbox(hasDiscount);
                boolean showOffer = ViewDataBinding.safeUnbox(hasOffer);
                if (itemDirty != 0L) {
                    if (showDiscount) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (showOffer) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // A null or empty subtitle gives length zero, which hides listContainer.
                int subtitleLength = subtitle != null ? subtitle.length() : 0;
                String reviewPrefix = reviewCountText + " ";
                // one star icon per star of the hotel, up to five
                boolean atLeastThreeStars = starCount >= 3;
                boolean atLeastTwoStars = starCount >= 2;
                boolean fiveStars = starCount >= 5;
                boolean atLeastFourStars = starCount >= 4;
                boolean atLeastOneStar = starCount > 0;
                // the score is shown on a scale of five
                double halfScore = scoreValue / 2.0;
                discountVisibility = showDiscount ? View.VISIBLE : View.GONE;
                offerVisibility = showOffer ? View.VISIBLE : View.GONE;
                boolean hasSubtitle = subtitleLength > 0;
                if ((dirtyFlags & 0x44L) != 0) {
                    if (atLeastThreeStars) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (atLeastTwoStars) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (fiveStars) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (atLeastFourStars) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (atLeastOneStar) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (hasSubtitle) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // The review label goes to nightsText: the count, a space, then the review string
                // resource.
                reviewLabel = reviewPrefix + nightsText.getResources().getString(R.string.review);
                // Each star view is visible once the count reaches its position. Three stars show
                // views one to three and hide four and five, and counts above five still show only
                // five.
                star3Visibility = atLeastThreeStars ? View.VISIBLE : View.GONE;
                star2Visibility = atLeastTwoStars ? View.VISIBLE : View.GONE;
                star5Visibility = fiveStars ? View.VISIBLE : View.GONE;
                star4Visibility = atLeastFourStars ? View.VISIBLE : View.GONE;
                star1Visibility = atLeastOneStar ? View.VISIBLE : View.GONE;
                // A score of 9.0 halves to 4.5, and String.valueOf gives "4.5", so scoreLabel
                // becomes "4.5/5"; a missing score gives "0.0/5".
                String halfScoreText = String.valueOf(halfScore);
                subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
                String scorePrefix = halfScoreText + "/";
                scoreLabel = scorePrefix + "5";
            } else {
                // View.VISIBLE is 0, so these zero defaults would mean visible. They are never
                // written, because the view writes that use them need bit 0x4 or 0x40.
                star3Visibility = 0;
                star2Visibility = 0;
                discountVisibility = 0;
                offerVisibility = 0;
                subtitleVisibility = 0;
                star5Visibility = 0;
                star1Visibility = 0;
                star4Visibility = 0;
                reviewLabel = null;
                scoreLabel = null;
                address = null;
                rating = null;
                imageUrl = null;
                starsLabel = null;
                subtitle = null;
                title = null;
                oldPrice = null;
                date = null;
                room = null;
                price = null;
            }
            // A null item or a null discount unboxes to 0.0 before formatting.
            double discount = ViewDataBinding.safeUnbox(Item != null ? Item.discount : null);
            // The percent comes from the companion's formatPercent. Handler is only checked for
            // null, and none of its own methods are called.
            offLabel = (Handler != null ? ValueFormatter.Companion.formatPercent(discount) : null)
                    + locationText.getResources().getString(R.string.off_text);
        } else {
            subtitleVisibility = 0;
            discountVisibility = 0;
            offerVisibility = 0;
            star3Visibility = 0;
            star2Visibility = 0;
            star5Visibility = 0;
            star1Visibility = 0;
            star4Visibility = 0;
            oldPrice = null;
            title = null;
            price = null;
            subtitle = null;
            starsLabel = null;
            imageUrl = null;
            room = null;
            rating = null;
            offLabel = null;
            address = null;
            scoreLabel = null;
            date = null;
            reviewLabel = null;
        }

        // Mask 0x50 covers a result change or a full refresh.
        long resultDirty = dirtyFlags & 0x50L;
        int packageVisibility;
        int flightHotelVisibility;
        int nonPackageVisibility;
        if (resultDirty != 0L) {
            // Enum identity checks. A null result matches neither kind, which hides containerTop
            // and flightHotelContainer and shows the title and date.
            boolean isFlightHotel = Result == HotelResult.FlightHotel;
            boolean isPackage = Result == HotelResult.Package;
            if (resultDirty != 0L) {
                if (isFlightHotel) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (isPackage) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000000L;
                }
            }
            packageVisibility = isPackage ? View.VISIBLE : View.GONE;
            flightHotelVisibility = isFlightHotel ? View.VISIBLE : View.GONE;
            // Title and date are shown for every kind except Package, the opposite of
            // containerTop.
            nonPackageVisibility = isPackage ? View.GONE : View.VISIBLE;
        } else {
            nonPackageVisibility = 0;
            packageVisibility = 0;
            flightHotelVisibility = 0;
        }
        // Each guard below reuses the mask that produced its values, so a view is written only in
        // the pass that computed fresh values for it.
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapter.setBackground(this.bookButton, bookButtonBackground);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.containerTop.setVisibility(packageVisibility);
            this.titleText.setVisibility(nonPackageVisibility);
            this.dateText.setVisibility(nonPackageVisibility);
            this.flightHotelContainer.setVisibility(flightHotelVisibility);
        }
        // ViewBinder.loadImage receives the URL and the same hotel_image drawable for both of its
        // drawable arguments.
        if ((dirtyFlags & 0x44L) != 0) {
            ViewBinder.loadImage(
                    this.imageView, imageUrl,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.hotel_image),
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.hotel_image));
            this.listContainer.setVisibility(subtitleVisibility);
            this.footerDivider.setVisibility(offerVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.oldPriceText, oldPrice);
            TextViewBindingAdapter.setText(this.ratingText, rating);
            // locationText gets its visibility here from the discount flag and its text from the
            // off label under the 0x64 guard below.
            this.locationText.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.starsText, starsLabel);
            TextViewBindingAdapter.setText(this.roomText, room);
            TextViewBindingAdapter.setText(this.nightsText, reviewLabel);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.tagText, scoreLabel);
            TextViewBindingAdapter.setText(this.addressText, address);
            // The five star visibilities go in order to phoneText, emailText, discountText,
            // taxText and totalText, for stars one to five.
            this.phoneText.setVisibility(star1Visibility);
            this.emailText.setVisibility(star2Visibility);
            this.discountText.setVisibility(star3Visibility);
            this.taxText.setVisibility(star4Visibility);
            this.totalText.setVisibility(star5Visibility);
            // currencyText and footerDivider share the offer visibility.
            this.currencyText.setVisibility(offerVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.locationText, offLabel);
        }
        // The services footnote text is constant, so it is written only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setText(this.footnoteText,
                    footnoteText.getResources().getString(R.string.hotel_services) + " ");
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
