/*
 * Binds the settings screen's language label and version text. The constructor maps 32 view slots,
 * passes them to the superclass and schedules a first pass. The setters store languageCode and
 * localeSource and raise bits 0x1 and 0x2, and invalidateAll assigns 0x4. Each of these changes
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings takes and clears the
 * bits in one locked step, then compares languageCode with the R.string.en text and writes either
 * the R.string.en_capital or the R.string.fa_farsi text into languageText.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmedor.R;

public final class SettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These are the views without a bound value, in slots 3 to 31. Slots 0 to 2 are absent
        // from this table: slot 0 is the FrameLayout root, and slots 1 and 2 are the two text
        // views this class writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.guideline_layout_top, 5);
        sViewsWithIds.put(R.id.guideline_layout_settings_top, 6);
        sViewsWithIds.put(R.id.guideline_layout_settings, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.guideline_layout_settings_start, 9);
        sViewsWithIds.put(R.id.guideline_layout_settings_end, 10);
        sViewsWithIds.put(R.id.root_language, 11);
        sViewsWithIds.put(R.id.textViewIcon_language, 12);
        sViewsWithIds.put(R.id.textView_language, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.root_branch, 15);
        sViewsWithIds.put(R.id.textViewIcon_branch, 16);
        sViewsWithIds.put(R.id.textView_branch, 17);
        sViewsWithIds.put(R.id.textView_selected_branch, 18);
        sViewsWithIds.put(R.id.root_about, 19);
        sViewsWithIds.put(R.id.textView_about, 20);
        sViewsWithIds.put(R.id.about_icon_details, 21);
        sViewsWithIds.put(R.id.line2, 22);
        sViewsWithIds.put(R.id.root_terms_condition, 23);
        sViewsWithIds.put(R.id.textView_terms_condition, 24);
        sViewsWithIds.put(R.id.terms_condition_icon_details, 25);
        sViewsWithIds.put(R.id.line3, 26);
        sViewsWithIds.put(R.id.root_help, 27);
        sViewsWithIds.put(R.id.textView_help, 28);
        sViewsWithIds.put(R.id.textView_help_icon_details, 29);
        sViewsWithIds.put(R.id.line4, 30);
        sViewsWithIds.put(R.id.textView_version, 31);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SettingsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 32 slots, 0 to 31, because textView_version's 31 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[21]
            , (com.solmedor.view.customview.CustomToolbar) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[23]
            );
        // Clearing tags on the two written texts and on the root removes the layout tag strings
        // that mapBindings used to locate them.
        this.languageText.setTag(null);
        this.rootLayout =  (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText.setTag(null);
        // This stores the binding on the root view so that it can be looked up from that view
        // later.
        setRootTag(root);
        // invalidateAll() sets flag 0x4, which the 0x7 mask also matches, so the first pass writes both texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning replaces every pending bit, including the initial all-ones value.
                // Right after construction, only 0x4 is pending until a setter ORs in its own bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true while any of the bits 0x1, 0x2 or 0x4 has not yet been taken by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLanguageCode(@Nullable java.lang.String LanguageCode) {
        // Each setter stores its value, then raises its own bit under the lock; executeBindings() clears all
        // bits in one step.
        this.languageCode = LanguageCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }
    @Override
    public final void setLocaleSource(@Nullable com.solmedor.util.binding.ValueFormatter LocaleSource) {
        // Bit 0x2 falls inside the 0x7 mask. Setting only localeSource therefore still recomputes
        // and rewrites the language label from the current languageCode.
        this.localeSource = LocaleSource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset share one lock, so a setter that runs after this point raises
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // langEn starts false on every pass and becomes true only through the comparison below.
        boolean langEn = false;
        // Each field is read once, so one pass uses a single value even if a setter changes the
        // field in the meantime.
        java.lang.String languageCode = this.languageCode;
        java.lang.String languageTextResourcesGetStringRString1 = null;
        com.solmedor.util.binding.ValueFormatter localeSource = this.localeSource;

        // Any of the three bits leads to the label being recomputed. Only 0x4 also affects the
        // version text further down.
        if ((dirtyFlags & 0x7L) != 0) {



                // With languageCode null, langEn stays false and the Farsi label shows; otherwise
                // langEn follows languageCode whether or not localeSource is set.
                if (languageCode != null) {
                    // read languageCode.equals(languageText.getResources().getString(R.string.en))
                    langEn = languageCode.equals(languageText.getResources().getString(R.string.en));
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(langEn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read langEn ? languageText.getResources().getString(R.string.en_capital) : languageText.getResources().getString(R.string.fa_farsi)
                languageTextResourcesGetStringRString1 = ((langEn) ? languageText.getResources().getString(R.string.en_capital) : languageText.getResources().getString(R.string.fa_farsi));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The label is written only when bit 0x1, 0x2 or 0x4 was pending. Otherwise
            // languageText keeps its previous text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageText, languageTextResourcesGetStringRString1);
        }
        // Only a pass started by invalidateAll() carries 0x4, so the setters never rewrite the version text.
        if ((dirtyFlags & 0x4L) != 0) {

            // The text shown is this string literal, not a value from a layout variable or a
            // resource, so a different version needs a change here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, "2.1.16");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): languageCode
        flag 1 (0x2L): localeSource
        flag 2 (0x3L): null
        flag 3 (0x4L): langEn ? languageText.getResources().getString(R.string.en_capital) : languageText.getResources().getString(R.string.fa_farsi)
        flag 4 (0x5L): langEn ? languageText.getResources().getString(R.string.en_capital) : languageText.getResources().getString(R.string.fa_farsi)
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
