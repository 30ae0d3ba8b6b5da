/*
 * Binds one hotel search result, a HotelResultItem, onto a card made of an image, text views, five
 * star views, a badge and discount views, and forwards taps on the card's inner layout to an
 * OnHotelSelectListener. Each setter stores its value in a field of HotelCardBindingBase, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object's lock and updates only the views whose inputs changed. Only the item and
 * formatter bits drive view updates; the callback, hotel name and hotel code are read when the
 * card is tapped, in onItemClick. Construction maps the layout's views, clears their tags, creates
 * the click listener and marks everything dirty, so the first pass sets every view.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.hotel.result.HotelResultItem;
import com.solmedor.hotel.room.adapter.HotelResultAdapter.OnHotelSelectListener;
import com.solmedor.listener.ItemClickListener;
import com.solmedor.listener.ItemClickListener.ItemClickCallback;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.util.binding.ViewBinder;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ItemClickCallback so that the listener built in the constructor calls back into
 * onItemClick on this same object.
 */
public final class HotelResultCardBinding2 extends HotelCardBindingBase implements ItemClickCallback {

    /**
     * Outer card at binding slot 0; it is only used here to clear its tag, and no value is bound
     * to it.
     */
    @NonNull
    private final MaterialCardView cardView;

    /**
     * Inner layout at slot 1; it receives clickListener during a full-invalidation pass.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Created once in the constructor and reused; it is attached to rootLayout whenever the
     * invalidate-all bit is set.
     */
    @NonNull
    private final View.OnClickListener clickListener;


    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 22 to 29 of the bindings array for views found by id rather than by
     * binding tag; the constructor passes those slots on to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_mask, 22);
        sViewsWithIds.put(R.id.guideline_16, 23);
        sViewsWithIds.put(R.id.guideline_32, 24);
        sViewsWithIds.put(R.id.guideline_50, 25);
        sViewsWithIds.put(R.id.guideline_66, 26);
        sViewsWithIds.put(R.id.guideline_82, 27);
        sViewsWithIds.put(R.id.textView_score_dash, 28);
        sViewsWithIds.put(R.id.textView_dash, 29);
    }

    /**
     * Bit set of pending changes: 1 item, 2 callback, 4 hotel name, 8 hotel code, 64 formatter,
     * 128 everything. It starts as all ones, but the constructor's invalidateAll immediately
     * narrows it to 128.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root_ and fills a 30-slot array with the layout's views, which the private
     * constructor then unpacks.
     */
    public HotelResultCardBinding2(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Expects the array produced by mapBindings; a slot that holds a view of another type fails on
     * its cast.
     */
    private HotelResultCardBinding2(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(
                bindingComponent, root_,
                (Guideline) bindings[23],
                (Guideline) bindings[24],
                (Guideline) bindings[25],
                (Guideline) bindings[26],
                (Guideline) bindings[27],
                (Guideline) bindings[22],
                (ImageView) bindings[2],
                (View) bindings[20],
                (View) bindings[3],
                (TextView) bindings[19],
                (TextView) bindings[21],
                (TextView) bindings[11],
                (TextView) bindings[15],
                (TextView) bindings[29],
                (TextView) bindings[18],
                (TextView) bindings[16],
                (TextView) bindings[5],
                (TextView) bindings[14],
                (TextView) bindings[17],
                (TextView) bindings[28],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings used to locate these views, so the tags do not
        // stay on the views after mapping.
        this.hotelImageView.setTag(null);
        this.discountLineView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.badgeBackgroundView.setTag(null);
        this.priceTextView.setTag(null);
        this.oldPriceTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.summaryTextView.setTag(null);
        this.discountTextView.setTag(null);
        this.noteTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.reviewCountTextView.setTag(null);
        this.labelTextView.setTag(null);
        this.scoreTextView.setTag(null);
        this.captionTextView.setTag(null);
        this.star1View.setTag(null);
        this.star2View.setTag(null);
        this.star3View.setTag(null);
        this.star4View.setTag(null);
        this.star5View.setTag(null);
        this.badgeTextView.setTag(null);
        // Links root_ back to this binding so the binding can later be looked up from the view.
        setRootTag(root_);
        // The listener holds this binding as its callback with id 1; onItemClick does not read
        // that id.
        this.clickListener = new ItemClickListener(this, 1);
        // Must come after all the fields above are set, because the pass it schedules touches
        // every view and clickListener.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them: 128 alone is enough, because every branch in
     * executeBindings also tests that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the item first, then marks bit 1 under the lock. A pass that has already taken its
     * snapshot leaves the bit for the next pass, so the change is not lost. notifyChange and
     * requestRebind schedule the view update; no view changes inside this call.
     */
    @Override
    public void setItem(@Nullable HotelResultItem Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * No part of executeBindings tests bit 2; the callback takes effect through onItemClick, which
     * reads this field at tap time.
     */
    @Override
    public void setCallback(@Nullable OnHotelSelectListener callback) {
        this.callback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Like the callback, the name is only read when the card is tapped, so bit 4 changes no view.
     */
    @Override
    public void setHotelName(@Nullable String hotelName) {
        this.hotelName = hotelName;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Read only at tap time; bit 8 changes no view.
     */
    @Override
    public void setHotelCode(@Nullable String hotelCode) {
        this.hotelCode = hotelCode;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Bit 64 reruns only the discount label step, not the item fields. That step only checks
     * whether the formatter is null, because formatPercent is called on the Companion.
     */
    @Override
    public void setFormatter(@Nullable ValueFormatter formatter) {
        this.formatter = formatter;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Updates fall into three groups keyed by the flags. Item or invalidate (0x81) refreshes the
     * image, texts and visibilities. Invalidate alone (0x80) installs the click listener. Item,
     * formatter or invalidate (0xc1) rewrites the discount label.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during this pass re-marks the
            // flags for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Copying the fields to locals once makes the whole pass use one item and one formatter
        // even if a setter runs concurrently.
        HotelResultItem item = this.item;
        ValueFormatter formatter = this.formatter;
        String discountLabel;
        int star1Visibility;
        int star3Visibility;
        int star4Visibility;
        int subtitleVisibility;
        int star2Visibility;
        int star5Visibility;
        String price;
        String summary;
        String imageUrl;
        int badgeVisibility;
        int discountVisibility;
        String caption;
        String title;
        String reviewText;
        String note;
        String subtitle;
        String oldPrice;
        String scoreText;
        String label;
        // Entered for item, formatter or invalidate changes; the item's fields are read only when
        // the item or invalidate bit is among them.
        if ((dirtyFlags & 0xc1L) != 0) {
            long itemDirtyFlags = dirtyFlags & 0x81L;
            if (itemDirtyFlags != 0) {
                Double score;
                Integer reviewCount;
                Integer starCount;
                Boolean showBadge;
                Boolean hasDiscount;
                String imagePath;
                // A null item leaves every value null. After unboxing, that hides all stars, the
                // badge, the discount views and the subtitle, and gives the score text "0.0/5".
                if (item != null) {
                    price = item.price;
                    score = item.score;
                    reviewCount = item.reviewCount;
                    starCount = item.starCount;
                    showBadge = item.showBadge;
                    hasDiscount = item.hasDiscount;
                    oldPrice = item.oldPrice;
                    title = item.title;
                    caption = item.caption;
                    imagePath = item.imagePath;
                    label = item.label;
                    summary = item.summary;
                    note = item.note;
                    subtitle = item.subtitle;
                } else {
                    subtitle = null;
                    title = null;
                    showBadge = null;
                    hasDiscount = null;
                    caption = null;
                    imagePath = null;
                    reviewCount = null;
                    starCount = null;
                    price = null;
                    score = null;
                    oldPrice = null;
                    label = null;
                    summary = null;
                    note = null;
                }
                // safeUnbox turns a null Double, Integer or Boolean into 0.0, 0 or false instead
                // of throwing.
                double scoreValue = ViewDataBinding.safeUnbox(score);
                int stars = ViewDataBinding.safeUnbox(starCount);
                boolean badgeShown = ViewDataBinding.safeUnbox(showBadge);
                boolean discounted = ViewDataBinding.safeUnbox(hasDiscount);
                // The image address is the R.string.cdn text followed directly by imagePath; no
                // separator is added.
                imageUrl = this.hotelImageView.getResources().getString(R.string.cdn) + imagePath;
                if (itemDirtyFlags != 0) {
                    // These ORs record in the local dirtyFlags which side of each condition was
                    // taken; the view updates below test only the low bits.
                    dirtyFlags |= badgeShown ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= discounted ? 512L : 256L;
                }
                String reviewCountString = reviewCount != null ? reviewCount.toString() : null;
                int subtitleLength = subtitle != null ? subtitle.length() : 0;
                // the raw score is halved and shown out of 5
                double halfScore = scoreValue / 2.0;
                // Stars are cumulative. A count of 3 shows star1 to star3 and hides star4 and
                // star5; 5 or more shows all five; 0 or a negative count hides all of them.
                boolean hasFourStars = stars >= 4;
                boolean hasOneStar = stars > 0;
                boolean hasThreeStars = stars >= 3;
                boolean hasTwoStars = stars >= 2;
                boolean hasFiveStars = stars >= 5;
                // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view takes no space in the
                // layout.
                badgeVisibility = badgeShown ? 0 : 8;
                discountVisibility = discounted ? 0 : 8;
                // The review text is the count's string form followed directly by the
                // R.string.review text.
                reviewText = reviewCountString + this.reviewCountTextView.getResources().getString(R.string.review);
                // An empty subtitle is treated like a null one, and the subtitle view is hidden.
                boolean hasSubtitle = subtitleLength > 0;
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasFourStars ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasOneStar ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasThreeStars ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasTwoStars ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasFiveStars ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasSubtitle ? 131072L : 65536L;
                }
                // String.valueOf keeps Java's double formatting, so a whole value keeps a trailing
                // .0: a score of 8 gives "4.0/5".
                String halfScoreString = String.valueOf(halfScore);
                star4Visibility = hasFourStars ? 0 : 8;
                star1Visibility = hasOneStar ? 0 : 8;
                star3Visibility = hasThreeStars ? 0 : 8;
                star2Visibility = hasTwoStars ? 0 : 8;
                star5Visibility = hasFiveStars ? 0 : 8;
                subtitleVisibility = hasSubtitle ? 0 : 8;
                String scorePrefix = halfScoreString + "/";
                scoreText = scorePrefix + "5";
            } else {
                subtitle = null;
                title = null;
                reviewText = null;
                discountVisibility = 0;
                scoreText = null;
                caption = null;
                star1Visibility = 0;
                star3Visibility = 0;
                star4Visibility = 0;
                subtitleVisibility = 0;
                star2Visibility = 0;
                star5Visibility = 0;
                price = null;
                oldPrice = null;
                label = null;
                summary = null;
                note = null;
                imageUrl = null;
                badgeVisibility = 0;
            }
            // Read separately from the other item fields so that a formatter-only change still
            // uses the current item's discount; a null item or a null percent counts as 0.
            double discountPercent = ViewDataBinding.safeUnbox(item != null ? item.discountPercent : null);
            // The label is the formatted percent followed directly by the R.string.off_text text.
            discountLabel = (formatter != null ? ValueFormatter.Companion.formatPercent(discountPercent) : null)
                    + this.discountTextView.getResources().getString(R.string.off_text);
        } else {
            price = null;
            oldPrice = null;
            subtitle = null;
            summary = null;
            note = null;
            title = null;
            reviewText = null;
            label = null;
            scoreText = null;
            imageUrl = null;
            subtitleVisibility = 0;
            badgeVisibility = 0;
            discountVisibility = 0;
            discountLabel = null;
            caption = null;
            star1Visibility = 0;
            star2Visibility = 0;
            star3Visibility = 0;
            star4Visibility = 0;
            star5Visibility = 0;
        }

        // Applies every item-derived value. The discount line, old price and discount text share
        // discountVisibility, so they show and hide together.
        if ((dirtyFlags & 0x81L) != 0) {

            // The same R.drawable.hotel_image drawable is passed for both drawable arguments.
            ViewBinder.loadImageWithTransform(this.hotelImageView,
                    imageUrl,
                    AppCompatResources.getDrawable(this.hotelImageView.getContext(), R.drawable.hotel_image),
                    AppCompatResources.getDrawable(this.hotelImageView.getContext(),
                            R.drawable.hotel_image));

            this.discountLineView.setVisibility(discountVisibility);
            this.badgeBackgroundView.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.priceTextView, price);
            TextViewBindingAdapter.setText(this.oldPriceTextView, oldPrice);
            this.oldPriceTextView.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.subtitleTextView, subtitle);
            this.subtitleTextView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.summaryTextView, summary);
            this.discountTextView.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.noteTextView, note);
            TextViewBindingAdapter.setText(this.titleTextView, title);
            TextViewBindingAdapter.setText(this.reviewCountTextView, reviewText);
            TextViewBindingAdapter.setText(this.labelTextView, label);
            TextViewBindingAdapter.setText(this.scoreTextView, scoreText);
            TextViewBindingAdapter.setText(this.captionTextView, caption);
            this.star1View.setVisibility(star1Visibility);
            this.star2View.setVisibility(star2Visibility);
            this.star3View.setVisibility(star3Visibility);
            this.star4View.setVisibility(star4Visibility);
            this.star5View.setVisibility(star5Visibility);
            this.badgeTextView.setVisibility(badgeVisibility);
        }

        // Runs on each full invalidation, the first one triggered by the constructor; ordinary
        // setters never reattach the listener.
        if ((dirtyFlags & 0x80L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        // Only the text is set here; the view's visibility was set in the item block, so a
        // formatter-only change updates the text without touching visibility.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.discountTextView, discountLabel);
        }
    }

    /**
     * Reads callback, hotelName and hotelCode at tap time, so the latest setter values apply even
     * if no rebind has run since they were set. With a null callback the tap does nothing;
     * otherwise the code is passed before the name.
     */
    @Override
    public final void onItemClick(int callbackArg_0) {
        java.lang.String hotelName = this.hotelName;
        OnHotelSelectListener callback = this.callback;
        java.lang.String hotelCode = this.hotelCode;
        boolean callbackJavaLangObjectNull;
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onItemSelected(hotelCode, hotelName);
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
