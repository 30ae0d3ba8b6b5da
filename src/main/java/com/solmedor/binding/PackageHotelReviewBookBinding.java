/*
 * Binds one hotel of a package to three text views: name, city and board. setHotel stores the
 * item, flags it dirty and requests a rebind; executeBindings later clears the flags and copies
 * the three strings, writing null to all three when no hotel is set. The dirty flags are guarded
 * by synchronizing on the binding itself.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.pkg.result.HotelPackageResultItem;

/**
 * Binding of package_hotel_review_book: the package's hotel card on the review-and-book screen
 * (hotel name, city and board).
 */
public class PackageHotelReviewBookBinding extends ViewDataBinding {
    /**
     * Maps each text view id to its slot in the array that mapBindings fills; slot 0 is left for
     * the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView_packageHotelName, 1);
        sViewsWithIds.put(R.id.textView_packageHotelCity, 2);
        sViewsWithIds.put(R.id.textView_packageHotelBoard, 3);
    }

    public final TextView nameText;
    public final TextView cityText;
    public final TextView boardText;
    private HotelPackageResultItem hotel;
    /**
     * Starts with every bit set, so the binding reports pending work before anything is bound.
     */
    private long mDirtyFlags = -1L;

    public PackageHotelReviewBookBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PackageHotelReviewBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (TextView) bindings[1];
        this.cityText = (TextView) bindings[2];
        this.boardText = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so the binding can later be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    public void setHotel(HotelPackageResultItem hotel) {
        this.hotel = hotel;
        synchronized (this) {
            // Bit 0x1 marks the hotel as changed; executeBindings does not check which bit is set
            // and rewrites all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so generic setVariable calls return false and setHotel is
        // the only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Reading the field once keeps all three texts from the same hotel even if setHotel runs
        // during the bind.
        HotelPackageResultItem hotel = this.hotel;
        TextViewBindingAdapter.setText(nameText, hotel != null ? hotel.getName() : null);
        TextViewBindingAdapter.setText(cityText, hotel != null ? hotel.getCity() : null);
        TextViewBindingAdapter.setText(boardText, hotel != null ? hotel.getRoomBoard() : null);
    }
}
