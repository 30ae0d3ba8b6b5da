/*
 * Binds one hotel search result to a card layout. The setters store the item, the formatter, the
 * listener and the ids in base-class fields, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later turns the item into texts, star and badge visibilities, an image URL and a
 * discount label, and the dirty bits decide which groups of views are rewritten, so changing only
 * the formatter refreshes just the discount text. A tap on the inner ConstraintLayout comes back
 * through an ItemClickListener to onItemClick, which passes the hotel and search ids to the select
 * listener read at that moment. Every read and write of the flags happens under the binding's own
 * monitor.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.hotel.room.adapter.HotelResultAdapter.OnHotelSelectListener;
import com.solmedor.R;
import com.solmedor.data.model.hotel.result.HotelResultItem;
import com.solmedor.listener.ItemClickListener;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.util.binding.ViewBinder;
import com.google.android.material.card.MaterialCardView;

public final class HotelResultCardBinding extends HotelCardBindingBase implements ItemClickListener.ItemClickCallback {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to slots of the bindings array for views that get no bound value; the first
    * entry fills slot 22, which the constructor casts to Guideline, and slots 23 to 29 hold the
    * other guidelines and the two dash text views.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bit set of pending changes: 0x01 item, 0x02 select listener, 0x04 search id, 0x08 hotel id,
    * 0x40 price formatter, 0x80 full rebind. The starting value -1 is replaced by 0x80 when the
    * constructor calls invalidateAll.
    */
   private long mDirtyFlags = -1L;
   private final MaterialCardView mboundView0;
   private final ConstraintLayout mboundView01;
   /**
    * Created once with source id 1, and attached to the inner layout only during a full rebind.
    */
   private final View.OnClickListener mCallback1;

   static {
      sViewsWithIds.put(2131362503, 22);
      sViewsWithIds.put(R.id.guideline_16, 23);
      sViewsWithIds.put(R.id.guideline_32, 24);
      sViewsWithIds.put(R.id.guideline_50, 25);
      sViewsWithIds.put(R.id.guideline_66, 26);
      sViewsWithIds.put(R.id.guideline_82, 27);
      sViewsWithIds.put(R.id.textView_score_dash, 28);
      sViewsWithIds.put(R.id.textView_dash, 29);
   }

   public HotelResultCardBinding(DataBindingComponent bindingComponent, View view) {
      // mapBindings walks the inflated view tree into an array of 30 slots, indexed 0 to 29, which
      // the private constructor unpacks by position.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds));
   }

   private HotelResultCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slots 0 and 1, the root card and its inner layout, are kept in this class; every other
      // slot is handed to the base class in the order its constructor expects.
      super(
         bindingComponent,
         view,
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
      // Clears the tag of each bound view once mapBindings has located it, before setRootTag links
      // the root view back to this binding.
      this.imageCard.setTag(null);
      this.lineCard.setTag(null);
      this.mboundView0 = (MaterialCardView) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView01 = (ConstraintLayout) bindings[1];
      this.mboundView01.setTag(null);
      this.badgeLine.setTag(null);
      this.txtRoomTitle.setTag(null);
      this.txtOfferTitle.setTag(null);
      this.txtDescription.setTag(null);
      this.txtServiceHotel.setTag(null);
      this.txtDiscount.setTag(null);
      this.txtHotelTitle.setTag(null);
      this.txtLocationHotel.setTag(null);
      this.txtTotalReview.setTag(null);
      this.txtRoomInformation.setTag(null);
      this.txtScoreHotel.setTag(null);
      this.txtTypeHotel.setTag(null);
      this.txtStar1.setTag(null);
      this.txtStar2.setTag(null);
      this.txtStar3.setTag(null);
      this.txtStar4.setTag(null);
      this.txtStar5.setTag(null);
      this.txtBadge.setTag(null);
      this.setRootTag(view);
      // The callback is built before invalidateAll so that the first full pass has a listener to
      // attach.
      this.mCallback1 = new ItemClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 0x80 requests a full rebind of every bound expression
         this.mDirtyFlags = 128L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit, including the full-rebind bit, means executeBindings still has work to do.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void setItem(HotelResultItem item) {
      // Each setter keeps the same order: store the field, OR in its bit under the lock, notify
      // observers, then request a rebind, so a bit set while a pass is running is picked up by the
      // next pass.
      this.hotelResultItem = item;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void setSelectListener(OnHotelSelectListener selectListener) {
      // Bits 0x02, 0x04 and 0x08 gate no view update in executeBindings; onItemClick reads these
      // fields when the tap happens.
      this.selectListener = selectListener;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void setSearchId(String searchId) {
      this.searchId = searchId;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void setHotelId(String hotelId) {
      this.hotelId = hotelId;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }
      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void setPriceFormatter(ValueFormatter priceFormatter) {
      this.priceFormatter = priceFormatter;
      synchronized (this) {
         this.mDirtyFlags |= 0x40L;
      }
      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Takes the pending bits and clears them in one locked step, so setter calls made during
         // this pass mark work for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      HotelResultItem item = this.hotelResultItem;
      ValueFormatter formatter = this.priceFormatter;
      String roomTitle;
      int badgeVisibility;
      String discountText;
      String description;
      int star2Visibility;
      int star3Visibility;
      int star4Visibility;
      String roomInformation;
      String location;
      String imageUrl;
      String reviewText;
      String offerTitle;
      String services;
      int star1Visibility;
      String hotelName;
      int star5Visibility;
      int offerVisibility;
      String hotelType;
      String scoreText;
      // 0xc1 covers the item, the formatter and a full rebind, the inputs of every text and
      // visibility below; a pass with only listener or id bits skips to the click step.
      if ((dirtyFlags & 0xc1L) != 0L) {
         // Item-derived values are recomputed only for the item or full-rebind bit; on a
         // formatter-only pass they keep defaults, and the view block guarded by 0x81 is skipped
         // as well.
         long itemFlags = dirtyFlags & 0x81L;
         if (itemFlags != 0L) {
            Double score;
            Integer reviewCount;
            Integer stars;
            Boolean showBadge;
            Boolean hasOffer;
            String imagePath;
            if (item != null) {
               roomTitle = item.roomTitle;
               score = item.getScore();
               reviewCount = item.reviewCount;
               stars = item.getStars();
               showBadge = item.showBadge;
               hasOffer = item.hasOffer;
               offerTitle = item.offerTitle;
               location = item.location;
               hotelType = item.getHotelType();
               imagePath = item.getImageUrl();
               roomInformation = item.roomInformation;
               services = item.services;
               hotelName = item.hotelName;
               description = item.description;
            } else {
               description = null;
               location = null;
               showBadge = null;
               hasOffer = null;
               hotelType = null;
               imagePath = null;
               reviewCount = null;
               stars = null;
               roomTitle = null;
               score = null;
               offerTitle = null;
               roomInformation = null;
               services = null;
               hotelName = null;
            }
            double scoreValue = ViewDataBinding.safeUnbox(score);
            int starCount = ViewDataBinding.safeUnbox(stars);
            boolean badgeShown = ViewDataBinding.safeUnbox(showBadge);
            boolean offerShown = ViewDataBinding.safeUnbox(hasOffer);
            // The image path is appended to the cdn string resource to form the URL handed to
            // loadImage.
            imageUrl = this.imageCard.getResources().getString(R.string.cdn) + imagePath;
            if (itemFlags != 0L) {
               // These ORs record in the local copy which branch each condition took; the view
               // updates below test only bits 0x01, 0x40 and 0x80.
               dirtyFlags |= badgeShown ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x81L) != 0L) {
               dirtyFlags |= offerShown ? 512L : 256L;
            }
            String reviewCountText = reviewCount != null ? reviewCount.toString() : null;
            // the score is shown on a scale of five
            double halfScore = scoreValue / 2.0;
            // Stars use running thresholds: with starCount 3, stars one to three get 0 and stars
            // four and five get 8; a count of 0 hides all five.
            boolean hasFourStars = starCount >= 4;
            boolean hasStars = starCount > 0;
            boolean hasThreeStars = starCount >= 3;
            boolean hasTwoStars = starCount >= 2;
            boolean hasFiveStars = starCount >= 5;
            // 0 and 8 are View.VISIBLE and View.GONE.
            badgeVisibility = badgeShown ? 0 : 8;
            offerVisibility = offerShown ? 0 : 8;
            // The count and the review resource are joined with no separator, so any spacing has
            // to come from the resource.
            reviewText = reviewCountText + this.txtTotalReview.getResources().getString(R.string.review);
            if ((dirtyFlags & 0x81L) != 0L) {
               dirtyFlags |= hasFourStars ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x81L) != 0L) {
               dirtyFlags |= hasStars ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x81L) != 0L) {
               dirtyFlags |= hasThreeStars ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x81L) != 0L) {
               dirtyFlags |= hasTwoStars ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x81L) != 0L) {
               dirtyFlags |= hasFiveStars ? 2048L : 1024L;
            }
            // Example: a score of 8.6 halves to 4.3 and gives the text 4.3/5; String.valueOf keeps
            // the decimal part, so 8.0 shows as 4.0/5.
            String scoreValueText = String.valueOf(halfScore);
            star4Visibility = hasFourStars ? 0 : 8;
            star1Visibility = hasStars ? 0 : 8;
            star3Visibility = hasThreeStars ? 0 : 8;
            star2Visibility = hasTwoStars ? 0 : 8;
            star5Visibility = hasFiveStars ? 0 : 8;
            String scorePrefix = scoreValueText + "/";
            scoreText = scorePrefix + "5";
         } else {
            // Reached on a formatter-only pass; these defaults are never written to views because
            // the 0x81 block below does not run then.
            description = null;
            reviewText = null;
            scoreText = null;
            star1Visibility = 0;
            badgeVisibility = 0;
            hotelType = null;
            star2Visibility = 0;
            star5Visibility = 0;
            star3Visibility = 0;
            star4Visibility = 0;
            roomTitle = null;
            offerVisibility = 0;
            offerTitle = null;
            roomInformation = null;
            services = null;
            hotelName = null;
            location = null;
            imageUrl = null;
         }
         // The discount is recomputed for item, formatter or full changes. formatPercent is called
         // through the companion, so the formatter instance only decides whether a percentage is
         // produced ahead of the off_text resource.
         double discountValue = ViewDataBinding.safeUnbox(item != null ? item.discount : null);
         discountText = (formatter != null ? ValueFormatter.Companion.formatPercent(discountValue) : null)
               + this.txtDiscount.getResources().getString(R.string.off_text);
      } else {
         location = null;
         imageUrl = null;
         offerTitle = null;
         description = null;
         services = null;
         hotelType = null;
         badgeVisibility = 0;
         hotelName = null;
         scoreText = null;
         offerVisibility = 0;
         roomInformation = null;
         reviewText = null;
         roomTitle = null;
         star5Visibility = 0;
         star4Visibility = 0;
         star3Visibility = 0;
         star2Visibility = 0;
         star1Visibility = 0;
         discountText = null;
      }
      // Writes all item-derived values together; loadImage receives the CDN URL and the
      // hotel_image drawable for both of its drawable arguments.
      if ((dirtyFlags & 0x81L) != 0L) {
         ViewBinder.loadImage(this.imageCard, imageUrl,
               AppCompatResources.getDrawable(this.imageCard.getContext(), R.drawable.hotel_image),
               AppCompatResources.getDrawable(this.imageCard.getContext(), R.drawable.hotel_image));
         // The offer line, the offer title and the discount share one visibility, and the badge
         // line and badge text share another.
         this.lineCard.setVisibility(offerVisibility);
         this.badgeLine.setVisibility(badgeVisibility);
         TextViewBindingAdapter.setText(this.txtRoomTitle, roomTitle);
         TextViewBindingAdapter.setText(this.txtOfferTitle, offerTitle);
         this.txtOfferTitle.setVisibility(offerVisibility);
         TextViewBindingAdapter.setText(this.txtDescription, description);
         TextViewBindingAdapter.setText(this.txtServiceHotel, services);
         this.txtDiscount.setVisibility(offerVisibility);
         TextViewBindingAdapter.setText(this.txtHotelTitle, hotelName);
         TextViewBindingAdapter.setText(this.txtLocationHotel, location);
         TextViewBindingAdapter.setText(this.txtTotalReview, reviewText);
         TextViewBindingAdapter.setText(this.txtRoomInformation, roomInformation);
         TextViewBindingAdapter.setText(this.txtScoreHotel, scoreText);
         TextViewBindingAdapter.setText(this.txtTypeHotel, hotelType);
         this.txtStar1.setVisibility(star1Visibility);
         this.txtStar2.setVisibility(star2Visibility);
         this.txtStar3.setVisibility(star3Visibility);
         this.txtStar4.setVisibility(star4Visibility);
         this.txtStar5.setVisibility(star5Visibility);
         this.txtBadge.setVisibility(badgeVisibility);
      }
      // The click listener is attached only during a full rebind, which the constructor always
      // requests, so it is set once for each invalidateAll.
      if ((dirtyFlags & 0x80L) != 0L) {
         this.mboundView01.setOnClickListener(this.mCallback1);
      }
      // Also runs on a formatter-only change, so a new formatter refreshes the discount without
      // touching the other views.
      if ((dirtyFlags & 0xc1L) != 0L) {
         TextViewBindingAdapter.setText(this.txtDiscount, discountText);
      }
   }

   @Override
   public final void onItemClick(int sourceId) {
      // The listener and ids are read at tap time, so values set after the last bind are used
      // without waiting for a rebind; with no listener the tap is ignored, and the source id is
      // not examined because this class has one callback.
      String searchId = this.searchId;
      OnHotelSelectListener listener = this.selectListener;
      String hotelId = this.hotelId;
      if (listener != null) {
         listener.onItemSelected(hotelId, searchId);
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
