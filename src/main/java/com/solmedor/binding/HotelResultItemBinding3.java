/*
 * Binds one hotel search result to a list row. Beyond the card fields, the row shows price,
 * nights, date, people and a description whose visibility depends on its length, and it switches
 * between a package container and a room-information line by the HotelResult value. The setters
 * store their inputs in base-class fields, set their bit in mDirtyFlags and request a rebind.
 * executeBindings then recomputes only the view groups whose inputs changed. Taps on the price
 * container come back through an OnClickListener to onClick, which routes them to the hotel or the
 * price listener according to the selected flag read at that moment.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.adapter.hotel.result.HotelResultAdapter;
import com.solmedor.adapter.hotelresult.HotelResultDiffAdapter;
import com.solmedor.data.model.enums.HotelResult;
import com.solmedor.data.model.hotel.result.HotelResultItem;
import com.solmedor.generated.callback.OnClickListener;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.util.binding.ViewBinder;

public final class HotelResultItemBinding3 extends HotelItemBinding2 implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Slots 26 to 36 hold views that have ids but get no bound value; the first entry fills slot
    * 26, which the constructor casts to Guideline.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bits: 0x01 hotel listener, 0x02 title, 0x04 item, 0x08 result, 0x10 currency formatter, 0x20
    * price listener, 0x40 selected, 0x80 full rebind. Bits 0x01, 0x02, 0x20 and 0x40 drive no view
    * update; onClick reads those fields at tap time.
    */
   private long mDirtyFlags = -1L;
   private final LinearLayout mboundView0;
   private final View.OnClickListener mCallback1;

   static {
      sViewsWithIds.put(2131362503, 26);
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

   public HotelResultItemBinding3(DataBindingComponent bindingComponent, View view) {
      // mapBindings fills 37 slots, indexed 0 to 36, which the private constructor unpacks by
      // position.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 37, sIncludes, sViewsWithIds));
   }

   private HotelResultItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Only slot 0, the root LinearLayout, is kept in this class; one base-class view argument
      // receives null, so that base field stays null for this layout.
      super(
         bindingComponent,
         view,
         (ConstraintLayout) bindings[17],
         (Guideline) bindings[27],
         (Guideline) bindings[28],
         (Guideline) bindings[29],
         (Guideline) bindings[30],
         (Guideline) bindings[31],
         (Guideline) bindings[32],
         (Guideline) bindings[26],
         (ImageView) bindings[2],
         (View) bindings[24],
         null,
         (ConstraintLayout) bindings[1],
         (View) bindings[3],
         (TextView) bindings[23],
         (TextView) bindings[25],
         (TextView) bindings[21],
         (TextView) bindings[11],
         (TextView) bindings[18],
         (TextView) bindings[19],
         (TextView) bindings[15],
         (TextView) bindings[34],
         (TextView) bindings[22],
         (TextView) bindings[16],
         (TextView) bindings[5],
         (TextView) bindings[14],
         (TextView) bindings[20],
         (ConstraintLayout) bindings[35],
         (TextView) bindings[33],
         (TextView) bindings[13],
         (TextView) bindings[12],
         (TextView) bindings[6],
         (TextView) bindings[7],
         (TextView) bindings[8],
         (TextView) bindings[9],
         (TextView) bindings[10],
         (TextView) bindings[4],
         (TextView) bindings[36]
      );
      // Clears the tag of each bound view once mapBindings has located it, before setRootTag links
      // the root view back to this binding.
      this.hotelContainer.setTag(null);
      this.hotelImage.setTag(null);
      this.offerLine.setTag(null);
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.priceContainer.setTag(null);
      this.badgeLine.setTag(null);
      this.txtHotelPrice.setTag(null);
      this.txtOfferTitle.setTag(null);
      this.txtnight.setTag(null);
      this.txtDescription.setTag(null);
      this.txtdate.setTag(null);
      this.txtpeople.setTag(null);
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
      // The callback exists before invalidateAll so that the first full pass can attach it to the
      // price container.
      this.mCallback1 = new OnClickListener(this, 1);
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
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void setHotelViewModel(HotelResultDiffAdapter.HotelClickListener hotelViewModel) {
      this.hotelViewModel = hotelViewModel;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void setHotelTitle(String hotelTitle) {
      this.hotelTitle = hotelTitle;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void setHotelResultItem(HotelResultItem hotelResultItem) {
      // The item bit refreshes every item-derived view and, together with the formatter bit, the
      // price and discount texts.
      this.hotelResultItem = hotelResultItem;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void setHotelResult(HotelResult hotelResult) {
      // Only this bit or a full rebind switches the package container and room-information
      // visibilities.
      this.hotelResult = hotelResult;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }
      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void setCurrencyFormatter(ValueFormatter currencyFormatter) {
      // A formatter change reruns the price and discount block but not the item block, since 0x10
      // lies outside 0x84.
      this.currencyFormatter = currencyFormatter;
      synchronized (this) {
         this.mDirtyFlags |= 0x10L;
      }
      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void setPriceViewModel(HotelResultAdapter.PriceClickListener priceViewModel) {
      this.priceViewModel = priceViewModel;
      synchronized (this) {
         this.mDirtyFlags |= 0x20L;
      }
      this.notifyChange();
      super.requestRebind();
   }

   @Override
   public final void setSelected(Boolean selected) {
      this.selected = selected;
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
         // Takes the pending bits and clears them in one locked step, so a setter call during this
         // pass schedules another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      HotelResultItem item = this.hotelResultItem;
      HotelResult result = this.hotelResult;
      ValueFormatter formatter = this.currencyFormatter;
      int badgeVisibility;
      int descriptionVisibility;
      int offerVisibility;
      String discountText;
      String priceText;
      String imageUrl;
      String offerTitle;
      String date;
      String roomInformation;
      String reviewText;
      int star3Visibility;
      int star1Visibility;
      String people;
      String services;
      String scoreText;
      int star5Visibility;
      int star2Visibility;
      String description;
      String hotelType;
      int star4Visibility;
      String nightsText;
      String location;
      String hotelName;
      // 0x94 covers the item, the formatter and a full rebind, which are all the inputs of the
      // text block and the price block.
      if ((dirtyFlags & 0x94L) != 0L) {
         // Item-derived values are recomputed only for the item or full-rebind bit.
         long itemFlags = dirtyFlags & 0x84L;
         if (itemFlags != 0L) {
            Integer stars;
            Boolean hasOffer;
            Boolean showBadge;
            String nights;
            Integer reviewCount;
            String imagePath;
            Double score;
            if (item != null) {
               hotelName = item.hotelName;
               hotelType = item.hotelType;
               reviewCount = item.reviewCount;
               date = item.date;
               location = item.location;
               stars = item.stars;
               score = item.score;
               imagePath = item.imageUrl;
               services = item.services;
               description = item.description;
               hasOffer = item.hasOffer;
               showBadge = item.showBadge;
               nights = item.nights;
               people = item.people;
               roomInformation = item.roomInformation;
               offerTitle = item.offerTitle;
            } else {
               nights = null;
               offerTitle = null;
               score = null;
               date = null;
               location = null;
               hotelName = null;
               imagePath = null;
               services = null;
               hotelType = null;
               stars = null;
               description = null;
               hasOffer = null;
               showBadge = null;
               reviewCount = null;
               people = null;
               roomInformation = null;
            }
            String reviewCountText;
            if (reviewCount != null) {
               reviewCountText = reviewCount.toString();
            } else {
               reviewCountText = null;
            }
            int starCount = ViewDataBinding.safeUnbox(stars);
            double scoreValue = ViewDataBinding.safeUnbox(score);
            // The image path is appended to the cdn string resource.
            imageUrl = this.hotelImage.getResources().getString(R.string.cdn) + imagePath;
            boolean offerShown = ViewDataBinding.safeUnbox(hasOffer);
            boolean badgeShown = ViewDataBinding.safeUnbox(showBadge);
            // The raw nights string is followed directly by the nights resource, with no separator
            // added here.
            nightsText = nights + this.txtnight.getResources().getString(R.string.nights);
            if (itemFlags != 0L) {
               // These ORs mark the chosen branches in the local copy; the checks below test only
               // 0x84, 0x88, 0x94 and 0x80.
               dirtyFlags |= offerShown ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x84L) != 0L) {
               dirtyFlags |= badgeShown ? 8192L : 4096L;
            }
            // A null description counts as length 0, so the description view is hidden both for
            // null and for an empty string.
            int descriptionLength = description != null ? description.length() : 0;
            // A space separates the count from the review resource; for example, 120 becomes 120
            // followed by a space and the resource text.
            String reviewPrefix = reviewCountText + " ";
            // Stars use running thresholds: starCount 4 shows stars one to four and hides star
            // five, while 0 or a null count hides every star.
            boolean hasThreeStars = starCount >= 3;
            boolean hasTwoStars = starCount >= 2;
            boolean hasFiveStars = starCount >= 5;
            boolean hasFourStars = starCount >= 4;
            boolean hasStars = starCount > 0;
            // the score is shown on a scale of five
            double halfScore = scoreValue / 2.0;
            offerVisibility = offerShown ? 0 : 8;
            badgeVisibility = badgeShown ? 0 : 8;
            boolean hasDescription = descriptionLength > 0;
            if ((dirtyFlags & 0x84L) != 0L) {
               dirtyFlags |= hasThreeStars ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x84L) != 0L) {
               dirtyFlags |= hasTwoStars ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x84L) != 0L) {
               dirtyFlags |= hasFiveStars ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x84L) != 0L) {
               dirtyFlags |= hasFourStars ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x84L) != 0L) {
               dirtyFlags |= hasStars ? 512L : 256L;
            }
            if ((dirtyFlags & 0x84L) != 0L) {
               dirtyFlags |= hasDescription ? 33554432L : 16777216L;
            }
            reviewText = reviewPrefix + this.txtTotalReview.getResources().getString(R.string.review);
            star3Visibility = hasThreeStars ? 0 : 8;
            star2Visibility = hasTwoStars ? 0 : 8;
            star5Visibility = hasFiveStars ? 0 : 8;
            star4Visibility = hasFourStars ? 0 : 8;
            star1Visibility = hasStars ? 0 : 8;
            // Example: a score of 7.0 halves to 3.5, giving the text 3.5/5.
            String scoreValueText = String.valueOf(halfScore);
            descriptionVisibility = hasDescription ? 0 : 8;
            String scorePrefix = scoreValueText + "/";
            scoreText = scorePrefix + "5";
         } else {
            // Reached on a formatter-only pass; these defaults are not applied because the 0x84
            // view block is skipped then.
            star3Visibility = 0;
            star5Visibility = 0;
            star2Visibility = 0;
            descriptionVisibility = 0;
            star1Visibility = 0;
            star4Visibility = 0;
            offerVisibility = 0;
            badgeVisibility = 0;
            reviewText = null;
            scoreText = null;
            location = null;
            hotelType = null;
            imageUrl = null;
            nightsText = null;
            offerTitle = null;
            description = null;
            people = null;
            date = null;
            roomInformation = null;
            hotelName = null;
            services = null;
         }
         Long price;
         Double discount;
         // Price and discount are read outside the item branch so that a formatter-only change can
         // reformat them from the current item.
         if (item != null) {
            price = item.price;
            discount = item.discount;
         } else {
            discount = null;
            price = null;
         }
         // formatNullableAmount receives the price and the currencyPrice string; without a
         // formatter no price text is produced.
         if (formatter != null) {
            priceText = ValueFormatter.Companion.formatNullableAmount(price, this.txtHotelPrice.getResources().getString(R.string.currencyPrice));
         } else {
            priceText = null;
         }
         double discountValue = ViewDataBinding.safeUnbox(discount);
         discountText = (formatter != null ? ValueFormatter.Companion.formatPercent(discountValue) : null)
               + this.txtDiscount.getResources().getString(R.string.off_text);
      } else {
         descriptionVisibility = 0;
         offerVisibility = 0;
         badgeVisibility = 0;
         star5Visibility = 0;
         star4Visibility = 0;
         star3Visibility = 0;
         star2Visibility = 0;
         star1Visibility = 0;
         imageUrl = null;
         date = null;
         services = null;
         offerTitle = null;
         location = null;
         description = null;
         people = null;
         nightsText = null;
         hotelName = null;
         discountText = null;
         hotelType = null;
         scoreText = null;
         roomInformation = null;
         reviewText = null;
         priceText = null;
      }
      long resultFlags = dirtyFlags & 0x88L;
      int packageVisibility;
      int roomInformationVisibility;
      if (resultFlags != 0L) {
         boolean isPackage = result == HotelResult.Package;
         if (resultFlags != 0L) {
            if (isPackage) {
               dirtyFlags |= 0x8000L | 134217728L;
            } else {
               dirtyFlags |= 0x4000L | 67108864L;
            }
         }
         packageVisibility = isPackage ? 0 : 8;
         roomInformationVisibility = isPackage ? 8 : 0;
      } else {
         packageVisibility = 0;
         roomInformationVisibility = 0;
      }
      // Runs apart from the item block, so a new item keeps the package visibility set by the last
      // result change.
      if ((dirtyFlags & 0x88L) != 0L) {
         this.hotelContainer.setVisibility(packageVisibility);
         this.txtRoomInformation.setVisibility(roomInformationVisibility);
      }
      // loadImage gets the hotel_image drawable for both drawable arguments; the offer line, offer
      // title and discount share the offer visibility.
      if ((dirtyFlags & 0x84L) != 0L) {
         ViewBinder.loadImage(this.hotelImage, imageUrl,
               AppCompatResources.getDrawable(this.hotelImage.getContext(), R.drawable.hotel_image),
               AppCompatResources.getDrawable(this.hotelImage.getContext(), R.drawable.hotel_image));
         this.offerLine.setVisibility(offerVisibility);
         this.badgeLine.setVisibility(badgeVisibility);
         TextViewBindingAdapter.setText(this.txtOfferTitle, offerTitle);
         this.txtOfferTitle.setVisibility(offerVisibility);
         TextViewBindingAdapter.setText(this.txtnight, nightsText);
         TextViewBindingAdapter.setText(this.txtDescription, description);
         this.txtDescription.setVisibility(descriptionVisibility);
         TextViewBindingAdapter.setText(this.txtdate, date);
         TextViewBindingAdapter.setText(this.txtpeople, people);
         TextViewBindingAdapter.setText(this.txtServiceHotel, services);
         this.txtDiscount.setVisibility(offerVisibility);
         TextViewBindingAdapter.setText(this.txtHotelTitle, hotelName);
         TextViewBindingAdapter.setText(this.txtLocationHotel, location);
         TextViewBindingAdapter.setText(this.txtTotalReview, reviewText);
         // Only the text is set here; the visibility of this view comes from the result block
         // above.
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
      // The click listener is attached to the price container only during a full rebind.
      if ((dirtyFlags & 0x80L) != 0L) {
         this.priceContainer.setOnClickListener(this.mCallback1);
      }
      // Price and discount texts are refreshed for item, formatter or full changes.
      if ((dirtyFlags & 0x94L) != 0L) {
         TextViewBindingAdapter.setText(this.txtHotelPrice, priceText);
         TextViewBindingAdapter.setText(this.txtDiscount, discountText);
      }
   }

   @Override
   public final void onClick(int sourceId) {
      // selected unboxes with null as false, so an unset selection sends the title to the price
      // listener, while true sends it to the hotel listener; if the listener on the chosen path is
      // null the tap is dropped without trying the other one.
      HotelResultAdapter.PriceClickListener priceListener = this.priceViewModel;
      HotelResultDiffAdapter.HotelClickListener hotelListener = this.hotelViewModel;
      String title = this.hotelTitle;
      boolean isSelected = ViewDataBinding.safeUnbox(this.selected);
      if (isSelected) {
         if (hotelListener != null) {
            hotelListener.onHotelClick(title);
         }
      } else if (priceListener != null) {
         priceListener.onPriceClick(title);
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
