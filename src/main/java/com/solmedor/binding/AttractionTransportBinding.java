/*
 * Binds a NearbyAttractionLandTransportItem into a transport row: name, duration and distance
 * texts, their visibility, and a colored indicator. setItem and invalidateAll mark bits in
 * mDirtyFlags and schedule a rebind. executeBindings reads the item once, derives the texts,
 * visibility and color, and writes every view whenever bit 0x1 or 0x2 is set. Each text is hidden
 * when its value is missing or not positive, and the separator follows the distance text.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.hotel.NearbyAttractionLandTransportItem;

public final class AttractionTransportBinding extends AttractionTransportBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id-only views take slots 6 and 7, after the six bound views in slots 0 to 5. The casts
     * in the constructor rely on these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_5h, 6);
        sViewsWithIds.put(R.id.line, 7);
    }

    /**
     * Bit 0x1 marks the item and bit 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public AttractionTransportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AttractionTransportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Guideline) bindings[6], (View) bindings[7], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[4], (View) bindings[1]);

        // Clears the tags that mapBindings used to find the bound views.
        this.rootLayout.setTag(null);
        this.distanceText.setTag(null);
        this.durationText.setTag(null);
        this.nameText.setTag(null);
        this.separatorText.setTag(null);
        this.colorIndicator.setTag(null);

        setRootTag(root);
        // Schedules the first full bind, so every view gets written once even without an item.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
    public final void setItem(NearbyAttractionLandTransportItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so a setItem that runs during binding leaves its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NearbyAttractionLandTransportItem item = this.item;

        long dirtyFlagsMask1 = dirtyFlags & 0x3L;

        Integer itemMin = null;
        String distanceString = null;
        String itemName = null;
        int durationVisibility = 0;
        int distanceVisibility = 0;
        String durationString = null;
        int colorIndicatorColor = 0;
        int nameVisibility = 0;

        if (dirtyFlagsMask1 != 0) {
            boolean itemIsSelected = false;
            Integer itemKm = null;
            if (item != null) {
                itemMin = item.getMin();
                itemIsSelected = item.isSelected();
                itemName = item.getName();
                itemKm = item.getKm();
            }
            if (dirtyFlagsMask1 != 0) {
                if (itemIsSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // safeUnbox turns a null Integer into 0, so a missing value counts as not positive.
            // The text still uses the boxed value, so a null becomes "null " in the string even
            // though the view is then hidden.
            int itemMinValue = ViewDataBinding.safeUnbox(itemMin);
            String itemMinString = itemMin + " ";

            // Selected rows get colorLine and all others get colorWhite. The resolved color is
            // later wrapped in a drawable and set as the indicator's background.
            colorIndicatorColor = getColorFromResource(colorIndicator, itemIsSelected ? R.color.colorLine : R.color.colorWhite);

            int itemKmValue = ViewDataBinding.safeUnbox(itemKm);
            String itemKmString = itemKm + " ";
            // A null or empty name gives length 0, which hides nameText.
            int itemNameLength = itemName != null ? itemName.length() : 0;

            boolean hasMin = itemMinValue > 0;
            durationString = itemMinString + durationText.getResources().getString(R.string.string_minute);

            boolean hasKm = itemKmValue > 0;
            distanceString = itemKmString + distanceText.getResources().getString(R.string.string_kilometer);

            boolean hasName = itemNameLength > 0;

            if ((dirtyFlags & 0x3L) != 0) {
                if (hasMin) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasKm) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasName) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: min 15, km 0 and name "Bus" give a visible duration of "15 " plus the
            // minute string, a distance text and separator set to GONE, and a visible name.
            durationVisibility = hasMin ? View.VISIBLE : View.GONE;
            distanceVisibility = hasKm ? View.VISIBLE : View.GONE;
            nameVisibility = hasName ? View.VISIBLE : View.GONE;
        }
        // Every view is rewritten on each pass that has a dirty bit, so a reused row keeps no
        // values from the previous item.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(distanceText, distanceString);
            this.distanceText.setVisibility(distanceVisibility);
            TextViewBindingAdapter.setText(durationText, durationString);
            this.durationText.setVisibility(durationVisibility);
            TextViewBindingAdapter.setText(nameText, itemName);
            this.nameText.setVisibility(nameVisibility);
            // The separator shares the distance visibility, so it disappears whenever the distance
            // does.
            this.separatorText.setVisibility(distanceVisibility);
            ViewBindingAdapter.setBackground(colorIndicator, Converters.convertColorToDrawable(colorIndicatorColor));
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
