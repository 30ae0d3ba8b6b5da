/*
 * Fills a hotel package row from a PackageResultItem. setPackage stores the item and marks it
 * dirty. executeBindings later reads the first hotel of the item's room-package list and writes
 * the image, name, check-in, check-out, nights and score to the views. Bit 0x1 stands for the
 * package and 0x2 for a full invalidate, and either one makes the pass recompute and rewrite every
 * bound view. A null item, a null list or an empty list leaves the check-in, check-out, title and
 * score-title texts null.
 */
package com.solmedor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.data.model.pkg.result.HotelPackageResultItem;
import com.solmedor.data.model.pkg.result.PackageResultItem;

import java.util.List;

public final class PackageHotelItemBinding extends PackageHotelBaseBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 8 to 13. Slots 1 to 7 hold views found by binding tag and slot
        // 0 is the root, so the array has 14 slots.
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.textView_score_dash, 10);
        sViewsWithIds.put(R.id.line11, 11);
        sViewsWithIds.put(R.id.textView_checkinLabel, 12);
        sViewsWithIds.put(R.id.textView_checkoutLabel, 13);
    }

    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public PackageHotelItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PackageHotelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives guidelines, the image, the divider and the text views in its own
        // argument order, so the slot indices here jump around instead of counting up.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags on the root and on the seven views this binding writes to, once
        // mapBindings has used those tags to place them.
        this.hotelImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkInText.setTag(null);
        this.checkOutText.setTag(null);
        this.titleText.setTag(null);
        this.nightsText.setTag(null);
        this.scoreText.setTag(null);
        this.scoreTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. executeBindings masks with 0x3, so this bit triggers
            // the same full rewrite as a package change.
            mDirtyFlags = 0x2L;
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
    public final void setPackage(@androidx.annotation.Nullable com.solmedor.data.model.pkg.result.PackageResultItem Package) {
        // The item is stored before the dirty bit is set and before requestRebind, so the
        // scheduled pass sees both the new item and bit 0x1.
        this.packageResultItem = Package;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange tells registered property listeners that every property may have changed.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setPackage call arriving during the
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PackageResultItem packageResultItem = this.packageResultItem;
        // Nonzero when the package changed (0x1), when everything was invalidated (0x2), or both.
        long packageDirty = dirtyFlags & 0x3L;
        String imageUrl = null;
        String title;
        String scoreTitle;
        String checkOut;
        String checkIn;
        String scoreLabel;
        String nightsLabel;

        if (packageDirty != 0L) {
            List hotelRoomPackageList;
            if (packageResultItem != null) {
                hotelRoomPackageList = packageResultItem.getHotelRoomPackageList();
            } else {
                hotelRoomPackageList = null;
            }
            // Only the first hotel of the package is shown
            HotelPackageResultItem firstHotel;
            if (hotelRoomPackageList != null) {
                // The size check keeps an empty list from throwing on get(0) and treats it like a
                // null list.
                firstHotel = (HotelPackageResultItem) (hotelRoomPackageList.size() > 0 ? hotelRoomPackageList.get(0) : null);
            } else {
                firstHotel = null;
            }
            String nightsNumber;
            Double scoreNumber;
            String imgUrl;
            if (firstHotel != null) {
                checkOut = firstHotel.getCheckOut();
                checkIn = firstHotel.getCheckIn();
                nightsNumber = firstHotel.getNightsNumber();
                scoreNumber = firstHotel.getScoreNumber();
                title = firstHotel.getName();
                scoreTitle = firstHotel.getScoreTitle();
                imgUrl = firstHotel.getImgUrl();
            } else {
                imgUrl = null;
                checkOut = null;
                checkIn = null;
                nightsNumber = null;
                scoreNumber = null;
                title = null;
                scoreTitle = null;
            }
            // Appends the nights string resource to the raw nights value, for example "3" followed
            // by that string.
            nightsLabel = nightsNumber + nightsText.getResources().getString(R.string.nights);
            // safeUnbox turns a null score into 0.0, and halving then gives "0.0/5". A score of
            // 9.0 gives "4.5/5".
            double score = ViewDataBinding.safeUnbox(scoreNumber);
            // The hotel's image path is appended to the cdn string resource to form the URL.
            imageUrl = hotelImage.getResources().getString(R.string.cdn) + imgUrl;
            // Score is shown out of 5
            scoreLabel = String.valueOf(score / 2.0) + "/" + "5";
        } else {
            // These nulls never reach the views, because the writes below are gated by the same
            // packageDirty check.
            nightsLabel = null;
            checkOut = null;
            checkIn = null;
            scoreLabel = null;
            title = null;
            scoreTitle = null;
        }
        if (packageDirty != 0L) {
            // Loads the hotel image from the built URL, passing the hotel_image drawable for both
            // drawable arguments.
            com.solmedor.util.binding.ViewBinder.loadImageWithTransform(this.hotelImage, imageUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.hotelImage.getContext(), R.drawable.hotel_image),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.hotelImage.getContext(), R.drawable.hotel_image));
            // TextViewBindingAdapter.setText leaves the view unchanged when the new text equals
            // the current one, and a null value shows no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInText, checkIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkOutText, checkOut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nightsText, nightsLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTitleText, scoreTitle);
        }
    }

    /**
     * All bits are set at initialization, and invalidateAll in the constructor then sets the value
     * to 0x2.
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
