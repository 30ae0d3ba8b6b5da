/*
 * Two-way binds the login screen's e-mail field to the user name of a User. setUser stores the
 * user, sets dirty bit 2 and requests a rebind. executeBindings then copies the user name into the
 * field. On a full pass it also attaches a text watcher, whose inverse listener writes each edit
 * back through setUserName. The login state holder is stored but drives no view, and mDirtyFlags,
 * guarded by this object's lock, is the only state the setters and the rebind pass share.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.user.LoginBindingHolder;
import com.solmedor.data.model.user.User;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBindingImpl extends LoginBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 2 to 20; slot 0, the root frame, and slot 1, the e-mail field,
     * are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // writes the typed e-mail or mobile number back into the bound user
    private InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the field's current text as a string; when no user is bound, the edit is
            // dropped and stored nowhere.
            String userName = TextViewBindingAdapter.getTextString(LoginBindingImpl.this.emailText);
            User user = LoginBindingImpl.this.user;
            boolean hasUser = user != null;
            if (hasUser) {
                user.setUserName(userName);
            }
        }
    };
    /**
     * Bit 2 marks the user and bit 4 a full rebind; setUserState sets no bit. The constructor's
     * invalidateAll replaces the all-ones start value with 4.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.guideline_startBarier, 4);
        sViewsWithIds.put(R.id.guideline_endBarier, 5);
        sViewsWithIds.put(R.id.guideline_top, 6);
        sViewsWithIds.put(R.id.guideline_top2, 7);
        sViewsWithIds.put(R.id.guideline_bottom1, 8);
        sViewsWithIds.put(R.id.textView_close, 9);
        sViewsWithIds.put(R.id.toggle_group, 10);
        sViewsWithIds.put(R.id.button_user, 11);
        sViewsWithIds.put(R.id.button_agence, 12);
        sViewsWithIds.put(R.id.text_input_emailMobile, 13);
        sViewsWithIds.put(R.id.textView_errorEmailMobile, 14);
        sViewsWithIds.put(R.id.textView_iconClear, 15);
        sViewsWithIds.put(R.id.textView_forgotPassword, 16);
        sViewsWithIds.put(R.id.button_login, 17);
        sViewsWithIds.put(R.id.textView3, 18);
        sViewsWithIds.put(R.id.sign_in_button, 19);
        sViewsWithIds.put(R.id.line6, 20);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 21 slots cover indexes 0 to 20, which matches the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor expects, in its parameter order; the
        // e-mail field comes from tagged slot 1, not from an id-mapped slot.
        super(bindingComponent, root, (MaterialButton) bindings[12], (Button) bindings[17], (MaterialButton) bindings[11], (TextInputEditText) bindings[1], (Guideline) bindings[8], (Guideline) bindings[3], (Guideline) bindings[5], (Guideline) bindings[2], (Guideline) bindings[4], (Guideline) bindings[6], (Guideline) bindings[7], (View) bindings[20], (ImageButton) bindings[19], (TextInputLayout) bindings[13], (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[15], (MaterialButtonToggleGroup) bindings[10]);
        // Clears the binding tags of the two tagged views before the root tag is set.
        this.emailText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This first pass both fills the field and attaches the write-back watcher, since only
        // invalidateAll sets bit 4.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // com.solmedor.binding.LoginBinding
    public final void setUserState(LoginBindingHolder userState) {
        // Only stored: no flag is set and no rebind is requested, so a new holder does not change
        // the screen.
        this.userState = userState;
    }

    @Override // com.solmedor.binding.LoginBinding
    public final void setUser(User user) {
        // Example: setUser with a user whose name is "a" leaves the flags at 2, so the next pass
        // writes "a" into the field and skips the watcher branch.
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        User user = this.user;
        String userName = null;
        // The name is read only when the user bit or the full bit is set and a user exists; with
        // those bits set but no user, the setText below receives null.
        if (!((dirtyFlags & 6) == 0 || user == null)) {
            userName = user.getUserName();
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.emailText, userName);
        }
        // Only invalidateAll sets bit 4, so the watcher is attached on full passes. Passing the
        // same listener object each time lets the adapter swap out any watcher it attached earlier
        // rather than stack them.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.emailTextListener);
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
