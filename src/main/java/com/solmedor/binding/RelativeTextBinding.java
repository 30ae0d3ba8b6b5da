/*
 * Binds a RelativeLayout holding one label to the inherited enabled and text values. Bit 0x1
 * tracks enabled, 0x2 tracks text and 0x4 a full invalidate. executeBindings reads both values,
 * then updates the label's enabled state and color when 0x1 or 0x4 is set, and its text when 0x2
 * or 0x4 is set.
 */
package com.solmedor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmedor.R;

public final class RelativeTextBinding extends EnabledTextBaseBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no id-only views. The root and the label are both found by their binding tags
        // and fill the two slots.
        sViewsWithIds = null;
    }

    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView label;

    public RelativeTextBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RelativeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is the root and slot 1 the label. Both tags are cleared after mapBindings has
        // used them.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks, 0x5 and 0x6, so one invalidate pass rewrites the enabled
            // state, the color and the text.
            mDirtyFlags = 0x4L;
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies both fields into locals once, so the whole pass works from a single snapshot of
        // the values.
        java.lang.Boolean enabled = this.enabled;
        java.lang.String text = this.text;
        long enabledDirty = dirtyFlags & 0x5L;
        boolean enabledBoolean = false;
        int labelColor;

        if (enabledDirty != 0L) {
            // A null enabled value unboxes to false, so the label is then disabled and colored
            // with colorText.
            enabledBoolean = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirty != 0L) {
                if (enabledBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // White text while enabled, the regular text color otherwise
            labelColor = getColorFromResource(label, enabledBoolean ? R.color.colorWhite : R.color.colorText);
        } else {
            // This zero is never applied, because the color write below needs the same 0x5 bits.
            labelColor = 0;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // The enabled state and the color are written together from the same unboxed value, so
            // they cannot disagree.
            this.label.setEnabled(enabledBoolean);
            this.label.setTextColor(labelColor);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // A change to text alone (0x2) reaches only this write and leaves the enabled state
            // and color untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }

    /**
     * Every bit is set at field initialization. The constructor's invalidateAll replaces this with
     * 0x4.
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
