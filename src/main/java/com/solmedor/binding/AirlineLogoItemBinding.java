/*
 * Binds one carousel item to a logo image and a name label. setItem stores the item, raises a
 * dirty bit and schedules a rebind. executeBindings later builds a logo URL from string resources
 * and the airline code, loads it, sets the name, and picks the name colour from the selected flag.
 * A long of dirty bits, guarded by synchronized blocks, records which inputs changed between
 * rebinds. executeBindings takes and clears the bits in one locked step and only touches the views
 * whose inputs changed.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.packages.PackageCarouselItem;
import com.solmedor.util.binding.ViewBinder;

public final class AirlineLogoItemBinding extends AirlineLogoBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLinear;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 4, a bit
     * that makes both the item part and the selection part of executeBindings run.
     */
    private long mDirtyFlags = -1L;

    static {
        // mapBindings fills a 4-slot array. Slots 0 to 2 are the root, name and logo views found
        // by binding tags. The view with id rootView lands in slot 3, which becomes container.
        sViewsWithIds.put(R.id.rootView, 3);
    }

    public AirlineLogoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AirlineLogoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (ConstraintLayout) bindings[3], (TextView) bindings[1]);

        // Clears the binding tags that mapBindings used to locate these views.
        this.logoView.setTag(null);
        this.rootLinear = (LinearLayout) bindings[0];
        this.rootLinear.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void setItem(PackageCarouselItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int textViewTextColor = 0;
        PackageCarouselItem item = this.item;
        Boolean selected = this.selected;
        String itemName = null;
        String logoUrl = null;
        // bit 0: item changed, bit 1: selection changed
        if ((dirtyFlags & 5) != 0) {
            String itemCode = null;
            if (item != null) {
                itemName = item.getSolarDate();
                itemCode = item.getAirlineCode();
            }
            // The URL is the cdn, airlines and png resource strings joined with the code, with
            // nothing between them. With a null item, itemCode stays null and Java string
            // concatenation writes the text null into the URL.
            String logoUrlPrefix = this.logoView.getResources().getString(R.string.cdn) + this.logoView.getResources().getString(R.string.airlines) + itemCode;
            logoUrl = logoUrlPrefix + this.logoView.getResources().getString(R.string.png);
        }
        long selectedDirtyFlags = dirtyFlags & 6;
        if (selectedDirtyFlags != 0) {
            // safeUnbox turns a null selected into false, so an unset flag renders as not
            // selected, in colorText; true gives colorWhite.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirtyFlags != 0) {
                dirtyFlags |= isSelected ? 16 : 8;
            }
            textViewTextColor = isSelected ? getColorFromResource(this.nameView, R.color.colorWhite) : getColorFromResource(this.nameView, R.color.colorText);
        }
        if ((dirtyFlags & 5) != 0) {
            // Image and text are set only when bit 0 or bit 2 is set, and the colour only when bit
            // 1 or bit 2 is set. For example, the value 1 left by setItem refreshes logo and name
            // but leaves the colour as it was.
            ViewBinder.loadImage(this.logoView, logoUrl, AppCompatResources.getDrawable(this.logoView.getContext(), R.drawable.app_logo), AppCompatResources.getDrawable(this.logoView.getContext(), R.drawable.app_logo));
            TextViewBindingAdapter.setText(this.nameView, itemName);
        }
        if ((dirtyFlags & 6) != 0) {
            this.nameView.setTextColor(textViewTextColor);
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
