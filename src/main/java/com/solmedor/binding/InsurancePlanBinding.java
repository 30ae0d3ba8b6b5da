/*
 * Binds an insurance plan card with a logo image, a title, a detail text and a formatted price.
 * Five setters each set their own bit in mDirtyFlags and schedule a rebind, and invalidateAll sets
 * bit 0x20. executeBindings uses a mask per view, so only the views whose inputs changed are
 * rewritten. The price is built from the amount plus a currency string, and only while a price
 * formatter is set.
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

import com.solmedor.R;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.util.binding.ViewBinder;

public final class InsurancePlanBinding extends InsuranceBaseBinding{
 
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id-only guidelines and labels take slots 5 to 10. The root and the four bound views use
     * slots 0 to 4, and the constructor's casts use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_div_20, 5);
        sViewsWithIds.put(R.id.guideline_div_80, 6);
        sViewsWithIds.put(R.id.guideline_div_06, 7);
        sViewsWithIds.put(R.id.guideline_div_94, 8);
        sViewsWithIds.put(R.id.textView_insurancePlanLabel, 9);
        sViewsWithIds.put(R.id.textView_commitmentCeilingEuroLabel, 10);
    }
    /**
     * The root is kept here rather than in the base class; this class only clears its tag.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 formatter, 0x2 logo URL, 0x4 detail, 0x8 title, 0x10 amount, 0x20 full
     * invalidation. The constructor's invalidateAll replaces the initial -1 with 0x20.
     */
    private long mDirtyFlags = -1;

    public InsurancePlanBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    
    private InsurancePlanBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Guideline) bindings[7], (Guideline) bindings[5], (Guideline) bindings[6],
                (Guideline) bindings[8],  (ImageView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[3],
                (TextView) bindings[2]);

        
        this.logoView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailView.setTag(null);
        this.planTitleView.setTag(null);
        this.priceView.setTag(null);
        
        setRootTag(view);
        // Schedules the first full bind, so every view is written once before any setter is
        // called.
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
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
    public final void setPriceFormatter(ValueFormatter priceFormatter) {
        this.priceFormatter = priceFormatter;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setDetailText(String detailText) {
        this.detailText = detailText;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setPriceAmount(Long priceAmount) {
        this.priceAmount = priceAmount;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so a setter that runs during binding keeps its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValueFormatter priceFormatter = this.priceFormatter;
        String logoUrl = this.logoUrl;
        String detailText = this.detailText;
        String planTitle = this.planTitle;
        Long priceAmount = this.priceAmount;
        
        String priceText = null;
        
        // Each mask joins one input bit with the invalidation bit 0x20, and the price mask also
        // includes the formatter bit. Example: after setLogoUrl alone the flags are 0x2, so only
        // the logo mask is nonzero and only the image is reloaded.
        long dirtyFlagsMask1 = dirtyFlags & 0x31L;
        long dirtyFlagsMask2 = dirtyFlags & 0x22L;
        long dirtyFlagsMask3 = dirtyFlags & 0x24L;
        long dirtyFlagsMask4 = dirtyFlags & 0x28L;
        
        // The formatter instance only decides whether this step runs; the text itself comes from
        // the static companion function. Without a formatter priceText stays null, and the setText
        // below writes that null whenever the price mask fires.
        if (dirtyFlagsMask1 != 0 && priceFormatter != null) {
            priceText = ValueFormatter.Companion.formatNullableAmount(priceAmount, priceView.getResources().getString(R.string.currencyPrice));
        }
        if (dirtyFlagsMask2 != 0) {
            // The same insurance_sample_logo drawable is passed for both drawable arguments of
            // ViewBinder.loadImage.
            ViewBinder.loadImage(logoView, logoUrl,
                    AppCompatResources.getDrawable(logoView.getContext(), R.drawable.insurance_sample_logo),
                    AppCompatResources.getDrawable(logoView.getContext(), R.drawable.insurance_sample_logo));
        }
        if (dirtyFlagsMask3 != 0) {
            TextViewBindingAdapter.setText(detailView, detailText);
        }
        if (dirtyFlagsMask4 != 0) {
            TextViewBindingAdapter.setText(planTitleView, planTitle);
        }
        if (dirtyFlagsMask1 != 0) {
            TextViewBindingAdapter.setText(priceView, priceText);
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
