/*
 * Binds the payment review screen, including a nested contact-info layout, to a user, a title and
 * a price. Setters store values in superclass fields and set dirty bits 0x2, 0x4 and 0x8; bit 0x10
 * means a full refresh. executeBindings pushes the user into the nested binding, writes the two
 * strings into TextViews, and then runs the nested binding's own pending work, so both layouts
 * update in one pass.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;
import com.solmedor.data.model.user.UserInputValidator;
import com.solmedor.view.customview.CustomToolbar;

public final class PaymentReviewBinding extends AbstractPaymentReviewBinding {

    /**
     * 15 is the slot count of the bindings array; the include entry below places the nested
     * layout's binding in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            15);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 1 contains an include of contact_info_review_book whose binding lands
        // in slot 4, which the constructor casts to UserFormBaseBinding.
        sIncludes.setIncludes(1, new String[]{"contact_info_review_book"}, new int[]{4},
                new int[]{R.layout.contact_info_review_book});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myroot, 5);
        sViewsWithIds.put(R.id.toolBar, 6);
        sViewsWithIds.put(R.id.liner_review_book, 7);
        sViewsWithIds.put(R.id.linker_identityInfo, 8);
        sViewsWithIds.put(R.id.responseRecycler, 9);
        sViewsWithIds.put(R.id.contacts_recycler, 10);
        sViewsWithIds.put(R.id.container_payment_button, 11);
        sViewsWithIds.put(R.id.viewPaymentInfo, 12);
        sViewsWithIds.put(R.id.view_paynow, 13);
        sViewsWithIds.put(R.id.singleContainer, 14);
    }

    // views
    private final FrameLayout rootFrame;
    private final LinearLayout linerRoot;
    /**
     * Bits: 0x2 user, 0x4 title, 0x8 price, 0x10 full refresh. The initial -1 holds only until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PaymentReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PaymentReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[11],
                (LinearLayout) bindings[8],

                (CustomToolbar) bindings[6],
                (UserFormBaseBinding) bindings[4],

                (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (ProgressBar) bindings[14]

                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[10]
                , (TextView)
                bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[12]
                , (TextView)
                bindings[13]);
        // binding members
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        linerRoot = (LinearLayout) bindings[1];
        linerRoot.setTag(null);

        // These are the two views executeBindings writes text into, so their mapping tags are
        // cleared.
        titleText.setTag(null);
        priceText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Also invalidates the nested binding, so a full refresh covers the contact-info layout
        // too.
        contactInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, which matches the
        // executeBindingsOn call at the end of the pass.
        if (contactInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setUser(UserInputValidator user) {
        // Passed to the nested binding, not to a view, on the next pass.
        this.paymentUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setTitle(String Title) {
        this.tripTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setPrice(String Price) {
        this.tripPrice = Price;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        UserInputValidator paymentUser = null;
        String price = null;
        String Title = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock; any bit set after this point waits for the next
            // pass.
            this.mDirtyFlags = 0;
        }
        paymentUser = this.paymentUser;
        Title = this.tripTitle;
        price = this.tripPrice;

        if ((dirtyFlags & 0x12L) != 0) {
            // Runs before executeBindingsOn below, so the nested binding sees the new user in the
            // same pass.
            contactInfo.setUserData(paymentUser);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // titleText receives the price string and priceText below receives the title string.
            // Each one updates only when its own bit or the full-refresh bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, price);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, Title);
        }
        // Lets the nested binding apply its own pending changes, including those caused by
        // setUserData above.
        executeBindingsOn(contactInfo);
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
