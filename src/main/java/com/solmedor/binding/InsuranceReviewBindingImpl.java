/*
 * Binds one insurance review item to a layout. The public constructor maps the inflated view tree
 * into an array, hands its entries to the superclass view fields and schedules a first pass. The
 * item setter and invalidateAll each change mDirtyFlags under the object's lock and request a
 * rebind. executeBindings then takes and clears those bits in one locked step, reads the item and
 * its nested insurance, and writes a logo URL and four texts. Because every read and write of the
 * flags holds the same lock, a bit raised during a pass is kept for the next pass and is not lost.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmedor.R;

public final class InsuranceReviewBindingImpl extends InsuranceReviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These are the views that have an id but no bound value, each mapped to its array slot.
        // Slots 0 to 5 are absent from this table: slot 0 is the RelativeLayout root, and slots 1
        // to 5 are the logo and the four bound texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
        sViewsWithIds.put(R.id.guideline_top, 8);
        sViewsWithIds.put(R.id.guideline_bottom, 9);
        sViewsWithIds.put(R.id.textView_insuranceDestinationLabel, 10);
        sViewsWithIds.put(R.id.textView_insuredPeopleLabel, 11);
        sViewsWithIds.put(R.id.textView_travelDurationLabel, 12);
    }
    // views
    @Nullable
    private final android.widget.RelativeLayout rootLayout;

    public InsuranceReviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 13 slots, 0 to 12, because 12 is the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private InsuranceReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags on the bound views and on the root removes the layout tag strings that
        // mapBindings used to find them.
        this.insuranceLogo.setTag(null);
        this.rootLayout =  (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.policyNumberText.setTag(null);
        this.travelerNameText.setTag(null);
        this.travelerNumberText.setTag(null);
        this.travelerText.setTag(null);
        // This stores the binding on the root view so that it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it also replaces the initial all-ones value.
                // After construction only this bit is pending, and the 0x3 mask in executeBindings
                // still matches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true while any bit raised by the setter or by invalidateAll has not yet
            // been taken by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItemReviewInsurance(@Nullable com.solmedor.data.model.reviewbook.InsuranceReview ItemReviewInsurance) {
        // Setting the item raises 0x1, and executeBindings() then rewrites all five views, since they share one
        // mask.
        this.reviewData = ItemReviewInsurance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen inside one lock. A setter that runs after this point
            // therefore raises a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmedor.data.model.insurance.Insurance reviewDataInsurance = null;
        java.lang.String reviewDataStartDate = null;
        java.lang.String insuranceLogoResourcesGetStringRCdnInsuranceImageUrl = null;
        java.lang.String reviewDataInsuranceInsuranceName = null;
        // The field is read once, so the whole pass works on one item even if the setter replaces
        // it in the meantime.
        com.solmedor.data.model.reviewbook.InsuranceReview reviewData = this.reviewData;
        java.lang.String reviewDataImageUrl = null;
        java.lang.String reviewDataPolicyNumber = null;
        java.lang.String reviewDataTravelerName = null;

        // Either bit (0x1 from the setter, 0x2 from invalidateAll) makes the pass read every value
        // again, because all five views share one mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, the policy number, start date and traveler name stay null, and
                // each of those text views receives null.
                if (reviewData != null) {
                    // read reviewData.insurance
                    reviewDataInsurance = reviewData.getInsurance();
                    // read reviewData.startDate
                    reviewDataStartDate = reviewData.getStartDate();
                    // read reviewData.policyNumber
                    reviewDataPolicyNumber = reviewData.getPolicyNumber();
                    // read reviewData.travelerName
                    reviewDataTravelerName = reviewData.getTravelerName();
                }


                // The insurance name and image URL come from the nested insurance object. They
                // stay null when that object is missing, even if the item itself is set.
                if (reviewDataInsurance != null) {
                    // read reviewData.insurance.insuranceName
                    reviewDataInsuranceInsuranceName = reviewDataInsurance.getInsuranceName();
                    // read reviewData.insurance.imageUrl
                    reviewDataImageUrl = reviewDataInsurance.getImageUrl();
                }

                    // read insuranceLogo.getResources().getString(R.string.cdn) + reviewData.insurance.imageUrl
                    insuranceLogoResourcesGetStringRCdnInsuranceImageUrl = insuranceLogo.getResources().getString(R.string.cdn) + reviewDataImageUrl;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The cdn string resource is prefixed to the image URL. For example, prefix P and
            // imageUrl "a.png" pass P + "a.png". The same sample-logo drawable is given for both
            // drawable arguments.
            com.solmedor.util.binding.ViewBinder.loadImage(this.insuranceLogo, insuranceLogoResourcesGetStringRCdnInsuranceImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(insuranceLogo.getContext(), R.drawable.insurance_sample_logo), androidx.appcompat.content.res.AppCompatResources.getDrawable(insuranceLogo.getContext(), R.drawable.insurance_sample_logo));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.policyNumberText, reviewDataPolicyNumber);
            // travelerNameText receives the insurance name, travelerNumberText receives the start
            // date, and travelerText receives the traveler name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.travelerNameText, reviewDataInsuranceInsuranceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.travelerNumberText, reviewDataStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.travelerText, reviewDataTravelerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reviewData
        flag 1 (0x2L): null
    flag mapping end*/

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
