/*
 * Declares the typed view references and the two bound variables of the settings screen, and
 * leaves the binding logic to a concrete subclass. The constructor receives every view already
 * resolved from the inflated layout and stores each one in a final field, so callers reach the
 * views directly without any lookup. The language code and formatter variables have abstract
 * setters and concrete getters. The getters only read back the protected fields, which no code
 * here assigns, so each reads null until subclass code stores a value.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.view.customview.CustomToolbar;

/**
 * Views and variables of the settings screen (fragment_settings).
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public final TextView aboutIconDetails;

    /**
     * Typed as the app's CustomToolbar rather than a plain View, so callers can use the toolbar's
     * own methods without a cast.
     */
    public final CustomToolbar close;

    public final Guideline guidelineEnd;

    public final Guideline guidelineLayoutSettings;

    public final Guideline guidelineLayoutSettingsEnd;

    public final Guideline guidelineLayoutSettingsStart;

    public final Guideline guidelineLayoutSettingsTop;

    public final Guideline guidelineLayoutTop;

    public final Guideline guidelineStart;

    public final View line1;

    public final View line2;

    public final View line3;

    public final View line4;

    public final TextView termsConditionIconDetails;

    public final TextView textViewAbout;

    public final TextView textViewBranch;

    public final TextView textViewHelp;

    public final TextView textViewHelpIconDetails;

    public final TextView textViewIconBranch;

    public final TextView textViewIconLanguage;

    public final TextView textViewLanguage;

    public final TextView textViewSelectedBranch;

    public final TextView languageText;

    public final TextView textViewTermsCondition;

    public final TextView textViewVersion;

    public final TextView versionText;

    public final View rootAbout;

    public final View rootBranch;

    public final View rootHelp;

    public final View rootLanguage;

    public final View rootTermsCondition;

    /**
     * Backing field read by getLanguageCode; it is protected and never written here, so only
     * subclass or same-package code can set it.
     */
    protected java.lang.String languageCode;

    /**
     * Backing field read by getLocaleSource; the setter's parameter name differs in case from the
     * field, and the getter sees a value only once the subclass has stored it here.
     */
    protected com.solmedor.util.binding.ValueFormatter localeSource;

    protected FragmentSettingsBinding(Object bindingComponent, View root, TextView aboutIconDetails, CustomToolbar close, Guideline guidelineEnd, Guideline guidelineLayoutSettings, Guideline guidelineLayoutSettingsEnd, Guideline guidelineLayoutSettingsStart, Guideline guidelineLayoutSettingsTop, Guideline guidelineLayoutTop, Guideline guidelineStart, View line1, View line2, View line3, View line4, TextView termsConditionIconDetails, TextView textViewAbout, TextView textViewBranch, TextView textViewHelp, TextView textViewHelpIconDetails, TextView textViewIconBranch, TextView textViewIconLanguage, TextView textViewLanguage, TextView textViewSelectedBranch, TextView languageText, TextView textViewTermsCondition, TextView textViewVersion, TextView versionText, View rootAbout, View rootBranch, View rootHelp, View rootLanguage, View rootTermsCondition) {
        // Passes 0 as the count of observable local fields, so the base class registers no
        // observable objects for change tracking; both variables are held as plain references.
        super(bindingComponent, root, 0);
        this.aboutIconDetails = aboutIconDetails;
        this.close = close;
        this.guidelineEnd = guidelineEnd;
        this.guidelineLayoutSettings = guidelineLayoutSettings;
        this.guidelineLayoutSettingsEnd = guidelineLayoutSettingsEnd;
        this.guidelineLayoutSettingsStart = guidelineLayoutSettingsStart;
        this.guidelineLayoutSettingsTop = guidelineLayoutSettingsTop;
        this.guidelineLayoutTop = guidelineLayoutTop;
        this.guidelineStart = guidelineStart;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.termsConditionIconDetails = termsConditionIconDetails;
        this.textViewAbout = textViewAbout;
        this.textViewBranch = textViewBranch;
        this.textViewHelp = textViewHelp;
        this.textViewHelpIconDetails = textViewHelpIconDetails;
        this.textViewIconBranch = textViewIconBranch;
        this.textViewIconLanguage = textViewIconLanguage;
        this.textViewLanguage = textViewLanguage;
        this.textViewSelectedBranch = textViewSelectedBranch;
        this.languageText = languageText;
        this.textViewTermsCondition = textViewTermsCondition;
        this.textViewVersion = textViewVersion;
        this.versionText = versionText;
        this.rootAbout = rootAbout;
        this.rootBranch = rootBranch;
        this.rootHelp = rootHelp;
        this.rootLanguage = rootLanguage;
        this.rootTermsCondition = rootTermsCondition;
    }

    /**
     * Has no body in this class, so what a call updates depends entirely on the concrete binding.
     */
    public abstract void setLanguageCode(java.lang.String LanguageCode);

    /**
     * Returns the last value stored by subclass code, or null if none has been stored yet.
     */
    public java.lang.String getLanguageCode() {
        return languageCode;
    }

    public abstract void setLocaleSource(com.solmedor.util.binding.ValueFormatter LocaleSource);

    /**
     * Same pattern as getLanguageCode: returns the protected field as it stands, with no fallback
     * or default value.
     */
    public com.solmedor.util.binding.ValueFormatter getLocaleSource() {
        return localeSource;
    }
}
