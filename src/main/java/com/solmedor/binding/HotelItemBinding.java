/*
 * Binds a HotelPackageResultItem, a favorite flag, a HotelResult mode and a ValueFormatter onto
 * the views of one hotel result row. Each setter that matters stores its value, sets a bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. The constructor maps the
 * layout's 43 views, passes them to the superclass and calls invalidateAll, so the first pass
 * binds every view. Bit 0x40 stands for everything, and every mask tested in executeBindings
 * includes it.
 */
package com.solmedor.binding;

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

public final class HotelItemBinding extends HotelPackageResultBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slots, 25 to 41, in
     * the bindings array; it is filled once in the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    // Shown for flight+hotel rows only.
    private final View flightHotelLayout;

    static {
        sViewsWithIds.put(R.id.guideline_start, 25);
        sViewsWithIds.put(R.id.guideline_end, 26);
        sViewsWithIds.put(R.id.guideline_bottom, 27);
        sViewsWithIds.put(R.id.containerHotelItem, 28);
        sViewsWithIds.put(R.id.guideline_top, 29);
        sViewsWithIds.put(R.id.guideline_14, 30);
        sViewsWithIds.put(R.id.guideline_28, 31);
        sViewsWithIds.put(R.id.guideline_42, 32);
        sViewsWithIds.put(R.id.guideline_56, 33);
        sViewsWithIds.put(R.id.guideline_7, 34);
        sViewsWithIds.put(R.id.guideline_86, 35);
        sViewsWithIds.put(R.id.textView_score_dash, 36);
        sViewsWithIds.put(R.id.textView_dash, 37);
        sViewsWithIds.put(R.id.textView_room_board_checkin_checkout, 38);
        sViewsWithIds.put(R.id.textview_dash, 39);
        sViewsWithIds.put(R.id.recyclerView_room, 40);
        sViewsWithIds.put(R.id.line1, 41);
    }

    /**
     * Collects the layout's views into a 43-slot array with mapBindings and hands that array to
     * the private constructor.
     */
    public HotelItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the superclass constructor expects, so the slot order here must
     * match the layout and the id table; a wrong index ends in a ClassCastException or a view
     * bound to the wrong field.
     */
    private HotelItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (Button) bindings[23],
                (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[28],
                (Guideline) bindings[30],
                (Guideline) bindings[31],
                (Guideline) bindings[32],
                (Guideline) bindings[33],
                (Guideline) bindings[34],
                (Guideline) bindings[35],
                (Guideline) bindings[26],
                (Guideline) bindings[25],
                (Guideline) bindings[29],
                (ImageView) bindings[1],
                (View) bindings[41],
                (LinearLayout) bindings[10],
                (RecyclerView) bindings[40],
                (ConstraintLayout) bindings[0],
                (View) bindings[2],
                (TextView) bindings[21],
                (TextView) bindings[11],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[15],
                (TextView) bindings[37],
                (TextView) bindings[22],
                (TextView) bindings[16],
                (TextView) bindings[4],
                (TextView) bindings[14],
                (TextView) bindings[20],
                (ConstraintLayout) bindings[38],
                (TextView) bindings[36],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[24],
                (TextView) bindings[39],
                (TextView) bindings[27]);
        // Slot 42 is kept in this class rather than passed to the superclass.
        this.flightHotelLayout = (View) bindings[42];
        // Clears the tags on every bound view once mapping has used them.
        this.bookButton.setTag(null);
        this.containerTop.setTag(null);
        this.imageView.setTag(null);
        this.listContainer.setTag(null);
        this.footerLayout.setTag(null);
        this.footerDivider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.ratingText.setTag(null);
        this.locationText.setTag(null);
        this.starsText.setTag(null);
        this.roomText.setTag(null);
        this.nightsText.setTag(null);
        this.dateText.setTag(null);
        this.tagText.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.discountText.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        this.currencyText.setTag(null);
        this.flightHotelLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view.
        setRootTag(view);
        // Runs last, after every field is assigned, because the scheduled pass reads all of them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is enough, since every mask tested in
            // executeBindings contains it and so covers any bits already pending.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that the setters and executeBindings use, so a bit set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFavorite(Boolean Favorite) {
        // Bit 0x1 reaches only the book button background, through mask 0x41; listeners are
        // notified before the rebind is requested.
        this.mFavorite = Favorite;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        // Bit 0x4 feeds both the item block, through mask 0x44, and the discount text, through
        // mask 0x64.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
    }

    @Override
    public final void setHotelResult(HotelResult hotelResult) {
        // Bit 0x10 drives only the mode visibility block, through mask 0x50.
        this.mHotelResult = hotelResult;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setHandler(ValueFormatter Handler) {
        // Bit 0x20 reaches only the discount text, through mask 0x64, so the other item fields are
        // not recomputed when only the handler changes.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the pending bits under the lock, then works on the local copy; a setter
        // that runs during this pass sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean Favorite = this.mFavorite;
        final HotelPackageResultItem Item = this.mItem;
        final HotelResult hotelResult = this.mHotelResult;
        final ValueFormatter Handler = this.mHandler;

        Drawable bookButtonBackground = null;
        // A null Favorite unboxes to false, so the button gets the no-result background. The high
        // bits ORed in here and in later blocks only record which branch was taken in the local
        // copy; no later mask in this method overlaps them.
        if ((dirtyFlags & 0x41L) != 0) {
            boolean favorite = ViewDataBinding.safeUnbox(Favorite);
            dirtyFlags |= favorite ? 0x10000000L : 0x8000000L;

            if (favorite) {
                bookButtonBackground = AppCompatResources.getDrawable(bookButton.getContext(), R.drawable.background_button_reserve_room);
            } else {
                bookButtonBackground = AppCompatResources.getDrawable(bookButton.getContext(), R.drawable.background_button_layout_no_result);
            }
        }

        String itemTitle = null;
        String itemSubtitle = null;
        String itemPrice = null;
        String itemOldPrice = null;
        String itemRatingLabel = null;
        String itemStarsLabel = null;
        String itemRoomName = null;
        String itemDate = null;
        String itemAddress = null;
        String imageUrl = null;
        String reviewText = null;
        String ratingText = null;
        String discountText = null;
        int subtitleVisibility = 0;
        int badgeVisibility = 0;
        int offerVisibility = 0;
        int oneStarVisibility = 0;
        int twoStarsVisibility = 0;
        int threeStarsVisibility = 0;
        int fourStarsVisibility = 0;
        int fiveStarsVisibility = 0;

        // The outer block runs when the item, the handler or everything changed; the inner one
        // runs only for item or everything. A handler-only change therefore leaves the item
        // strings null and skips their views below.
        if ((dirtyFlags & 0x64L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                Integer itemReviewCount = null;
                Integer itemStars = null;
                Double itemRating = null;
                String itemImagePath = null;
                Boolean itemHasOffer = null;
                Boolean itemShowBadge = null;

                // With a null item every string stays null and every number unboxes to zero, which
                // hides all star views and the subtitle container.
                if (Item != null) {
                    itemStarsLabel = Item.getTypeText();
                    itemAddress = Item.getLocation();
                    itemReviewCount = Item.getScoreCount();
                    itemPrice = Item.getPrice();
                    itemRoomName = Item.getRoomBoard();
                    itemStars = Item.getStarsNumber();
                    itemRating = Item.getScoreNumber();
                    itemImagePath = Item.getImgUrl();
                    itemRatingLabel = Item.getScoreTitle();
                    itemSubtitle = Item.getCity();
                    itemHasOffer = Item.getHasDiscount();
                    itemShowBadge = Item.getBestSell();
                    itemTitle = Item.getName();
                    itemOldPrice = Item.getOldPrice();
                    itemDate = Item.getCheckIn();
                }

                String reviewCountString = (itemReviewCount != null) ? itemReviewCount.toString() : null;
                int stars = ViewDataBinding.safeUnbox(itemStars);
                double rating = ViewDataBinding.safeUnbox(itemRating);
                // The image address is the cdn string resource followed by the item's image path.
                imageUrl = imageView.getResources().getString(R.string.cdn) + itemImagePath;
                boolean hasOffer = ViewDataBinding.safeUnbox(itemHasOffer);
                boolean showBadge = ViewDataBinding.safeUnbox(itemShowBadge);

                dirtyFlags |= hasOffer ? 0x10000L : 0x8000L;
                dirtyFlags |= showBadge ? 0x1000L : 0x800L;

                int subtitleLength = (itemSubtitle != null) ? itemSubtitle.length() : 0;

                dirtyFlags |= (stars >= 3) ? 0x400L : 0x200L;
                dirtyFlags |= (stars >= 2) ? 0x100000L : 0x80000L;
                dirtyFlags |= (stars >= 5) ? 0x40000L : 0x20000L;
                dirtyFlags |= (stars >= 4) ? 0x400000L : 0x200000L;
                dirtyFlags |= (stars > 0) ? 0x100L : 0x80L;
                dirtyFlags |= (subtitleLength > 0) ? 0x1000000L : 0x800000L;

                // Review count, a space, then the review string; for example, a count of 120 gives
                // "120 " followed by that string.
                reviewText = reviewCountString + " " + nightsText.getResources().getString(R.string.review);
                // 0 and 8 are View.VISIBLE and View.GONE.
                offerVisibility = hasOffer ? 0 : 8;
                badgeVisibility = showBadge ? 0 : 8;
                // Each star view has its own threshold. For example, stars = 3 gives 0 for the
                // one-, two- and three-star views and 8 for the four- and five-star views.
                threeStarsVisibility = (stars >= 3) ? 0 : 8;
                twoStarsVisibility = (stars >= 2) ? 0 : 8;
                fiveStarsVisibility = (stars >= 5) ? 0 : 8;
                fourStarsVisibility = (stars >= 4) ? 0 : 8;
                oneStarVisibility = (stars > 0) ? 0 : 8;
                // An empty city hides listContainer just as a null one does. The rating line below
                // turns a score of 8.6 into "4.3/5".
                subtitleVisibility = (subtitleLength > 0) ? 0 : 8;
                // the rating is shown halved, on a scale of five
                ratingText = String.valueOf(rating / 2.0) + "/" + "5";
            }

            // Computed outside the inner block so that a handler change alone refreshes it; a null
            // item or null discount becomes 0.0.
            double discountPercent = ViewDataBinding.safeUnbox(Item != null ? Item.getDiscount() : null);
            // The handler is only checked for null. The percentage is formatted by the
            // ValueFormatter companion, and the off_text string is appended.
            discountText = (Handler != null ? ValueFormatter.Companion.formatPercent(discountPercent) : null)
                    + locationText.getResources().getString(R.string.off_text);
        }

        int packageVisibility = 0;
        int flightHotelVisibility = 0;
        int notPackageVisibility = 0;

        // Runs for a mode change or everything. Package shows containerTop and hides title and
        // date; FlightHotel shows flightHotelLayout; any other value, null included, hides both
        // and shows title and date.
        if ((dirtyFlags & 0x50L) != 0) {
            boolean isFlightHotel = hotelResult == HotelResult.FlightHotel;
            boolean isPackage = hotelResult == HotelResult.Package;

            dirtyFlags |= isFlightHotel ? 0x4000000L : 0x2000000L;
            dirtyFlags |= isPackage
                    ? (0x4000L | 0x40000000L) : (0x2000L | 0x20000000L);

            packageVisibility = isPackage ? 0 : 8;
            flightHotelVisibility = isFlightHotel ? 0 : 8;
            notPackageVisibility = isPackage ? 8 : 0;
        }

        // Uses the same mask as the computation above, so the background is applied only in a pass
        // that computed it.
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapter.setBackground(bookButton, bookButtonBackground);
        }

        if ((dirtyFlags & 0x50L) != 0) {
            containerTop.setVisibility(packageVisibility);
            titleText.setVisibility(notPackageVisibility);
            dateText.setVisibility(notPackageVisibility);
            flightHotelLayout.setVisibility(flightHotelVisibility);
        }

        if ((dirtyFlags & 0x44L) != 0) {
            // Passes the hotel_image drawable for both of loadImage's drawable arguments.
            ViewBinder.loadImage(imageView, imageUrl,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.hotel_image),
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.hotel_image));
            listContainer.setVisibility(subtitleVisibility);
            // badgeVisibility drives both footerDivider and currencyText, so the two always appear
            // together.
            footerDivider.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(titleText, itemTitle);
            TextViewBindingAdapter.setText(subtitleText, itemSubtitle);
            TextViewBindingAdapter.setText(priceText, itemPrice);
            TextViewBindingAdapter.setText(oldPriceText, itemOldPrice);
            TextViewBindingAdapter.setText(this.ratingText, itemRatingLabel);
            locationText.setVisibility(offerVisibility);
            TextViewBindingAdapter.setText(starsText, itemStarsLabel);
            TextViewBindingAdapter.setText(roomText, itemRoomName);
            TextViewBindingAdapter.setText(nightsText, reviewText);
            TextViewBindingAdapter.setText(dateText, itemDate);
            TextViewBindingAdapter.setText(tagText, ratingText);
            TextViewBindingAdapter.setText(addressText, itemAddress);
            // These five views follow the star thresholds in order from one to five.
            phoneText.setVisibility(oneStarVisibility);
            emailText.setVisibility(twoStarsVisibility);
            this.discountText.setVisibility(threeStarsVisibility);
            taxText.setVisibility(fourStarsVisibility);
            totalText.setVisibility(fiveStarsVisibility);
            currencyText.setVisibility(badgeVisibility);
        }

        // Written under the wider mask 0x64, so a handler-only change still updates the discount
        // text.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(locationText, discountText);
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
