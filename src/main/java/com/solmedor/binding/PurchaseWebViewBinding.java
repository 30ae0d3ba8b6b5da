/*
 * Binds a two-slot layout: a RelativeLayout root in slot 0 and the webview_purchase WebView in
 * slot 1. The WebView is passed to WebViewBaseBinding as its webView field. With no data
 * variables, invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * pending flag.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;

public final class PurchaseWebViewBinding extends WebViewBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private final RelativeLayout mRoot;
    

    private long mDirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_purchase, 1);
    }
    

    public PurchaseWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PurchaseWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast requires webview_purchase to inflate as a WebView or a subclass, or
        // construction throws ClassCastException.
        super(bindingComponent, root, (WebView) bindings[1]);

        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);

        setRootTag(root);
        
        // Marks the binding pending so one executeBindings pass runs; that pass changes no view
        // and only clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        // Clears under the lock that invalidateAll also takes, so an invalidation that lands after
        // this point keeps its flag set.
        synchronized(this) {
            mDirtyFlags = 0;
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
