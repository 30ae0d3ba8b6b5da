/*
 * Binds the login layout's views without any bound values. It maps 23 view ids into a 24-slot
 * array, hands the views to the superclass constructor, and keeps only the dirty-flag bookkeeping
 * the base class expects. Because no variable is bound, executeBindings just clears the flag, and
 * hasPendingBindings is true only between an invalidateAll and the next pass.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;

public final class LoginBinding2 extends AbstractLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        // Each entry pairs a layout view id with its slot in the array that mapBindings fills. The
        // constructor below reads views back by those slot numbers, so a slot changed here must
        // also be changed in the casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);//guideline_start
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.guideline_startBarier, 3);//guideline_startBarier
        sViewsWithIds.put(R.id.guideline_endBarier, 4);
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.guideline_top2, 6);
        sViewsWithIds.put(R.id.textView_close, 7);
        sViewsWithIds.put(R.id.textView_iconUser, 8);//textView_iconUser
        sViewsWithIds.put(R.id.editText_emailMobile, 9);//editText_emailMobile
        sViewsWithIds.put(R.id.textView_errorEmailMobile, 10);//textView_errorEmailMobile
        sViewsWithIds.put(R.id.textView_iconClear, 11);//textView_iconClear
        sViewsWithIds.put(R.id.textView_iconLock, 12);
        sViewsWithIds.put(R.id.editText_password, 13);
        sViewsWithIds.put(R.id.textView_errorPassword, 14);
        sViewsWithIds.put(R.id.textView_iconClearPassword, 15);
        sViewsWithIds.put(R.id.textView_iconLock2, 16);
        sViewsWithIds.put(R.id.editText_passwordRepeat, 17);
        sViewsWithIds.put(R.id.textView_errorPasswordRepeat, 18);
        sViewsWithIds.put(R.id.textView_iconClearPasswordRepeat, 19);
        sViewsWithIds.put(R.id.button_login, 20);
        sViewsWithIds.put(R.id.button_login_google, 21);
        sViewsWithIds.put(R.id.textView_loginMember, 22);
        sViewsWithIds.put(R.id.line6, 23);


    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the slot count: slots 1 to 23 come from the id table and slot 0 holds the root
        // FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[20]
                , (Button) bindings[21]
                , (EditText) bindings[9]
                , (EditText) bindings[13]
                , (EditText) bindings[17]

                , (Guideline) bindings[2]
                , (Guideline) bindings[4]
                , (Guideline) bindings[1]
                , (Guideline) bindings[3]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]

                , (View) bindings[23]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[8]
                , (TextView) bindings[22]
                , (FrameLayout) bindings[0]


        );

        // Clears the binding tag mapBindings used to find the root view, so the view's tag is free
        // for other use.
        rootFrame.setTag(null);

        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flag; once the flag is zero,
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0;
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
