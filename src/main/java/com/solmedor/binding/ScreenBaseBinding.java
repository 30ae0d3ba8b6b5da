/*
 * Abstract binding for a full-screen layout that gathers public references to its app bar, action
 * button, layouts, guidelines, dividers, lists, progress bar, image and twenty labels, and
 * declares five string variables for header and footer text. A concrete subclass finds the views,
 * passes them in this constructor's order, and implements the five setters to store into the
 * protected fields and refresh whichever views use them. The class offers no getters for those
 * strings, so only subclasses read them. Passing 0 to ViewDataBinding declares no observable local
 * fields.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.view.customview.CustomProgressBar;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ScreenBaseBinding extends ViewDataBinding {


    public final AppBarLayout appBarLayout;
    /**
     * Public and final, so callers attach listeners to actionButton directly; this class sets
     * none.
     */
    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;

    /**
     * These header and footer texts stay null until their setters run, and because this class
     * never reads them, how they are displayed is decided entirely by the subclass.
     */
    protected String headerTitle;
    protected String headerSubtitle;
    protected String footerTitle;
    protected String footerSubtitle;
    protected String footerNote;
    /**
     * Holding the Guideline references lets code move the layout's fixed positions at runtime, for
     * example through setGuidelinePercent.
     */
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineCenter;
    /**
     * ViewStubProxy wraps a ViewStub, so the views it inflates exist only after inflation, and
     * code touching titleField or subtitleField must check isInflated() first.
     */
    public final ViewStubProxy titleField;
    public final ViewStubProxy subtitleField;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final LinearLayout sectionTop;
    public final LinearLayout sectionBottom;
    public final CoordinatorLayout coordinatorLayout;
    public final View overlay;
    public final CustomProgressBar progressBar;
    public final RecyclerView recyclerViewMain;
    public final RecyclerView recyclerViewSecond;
    /**
     * The twenty labels are named by position only; which text each shows is set by the layout and
     * the subclass, not by this class.
     */
    public final TextView labelPrimary;
    public final TextView labelSecondary;
    public final TextView labelTertiary;
    public final TextView labelQuaternary;
    public final TextView labelFifth;
    public final TextView labelSixth;
    public final TextView labelSeventh;
    public final TextView labelEighth;
    public final TextView labelNinth;
    public final TextView labelTenth;
    public final TextView labelEleventh;
    public final TextView labelTwelfth;
    public final TextView labelThirteenth;
    public final TextView labelFourteenth;
    public final TextView labelFifteenth;
    /**
     * iconMain is the only ImageView here, and this class loads nothing into it.
     */
    public final ImageView iconMain;
    public final TextView labelSixteenth;
    public final TextView labelSeventeenth;
    public final TextView labelEighteenth;
    public final TextView labelNineteenth;
    public final TextView labelTwentieth;
    public final ConstraintLayout containerStart;
    public final ConstraintLayout containerEnd;


    /**
     * Every argument is stored as given with no null checks, so a subclass that passes null for a
     * view leaves that public field null for callers.
     */
    protected ScreenBaseBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, Button actionButton, ConstraintLayout rootLayout, LinearLayout topLayout, LinearLayout bottomLayout, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineMiddle, Guideline guidelineCenter, ViewStubProxy titleField, ViewStubProxy subtitleField, View dividerTop, View dividerMiddle, View dividerBottom, LinearLayout sectionTop, LinearLayout sectionBottom, CoordinatorLayout coordinatorLayout, View overlay, CustomProgressBar progressBar, RecyclerView recyclerViewMain, RecyclerView recyclerViewSecond, TextView labelPrimary, TextView labelSecondary, TextView labelTertiary, TextView labelQuaternary, TextView labelFifth, TextView labelSixth, TextView labelSeventh, TextView labelEighth, TextView labelNinth, TextView labelTenth, TextView labelEleventh, TextView labelTwelfth, TextView labelThirteenth, TextView labelFourteenth, TextView labelFifteenth, ImageView iconMain, TextView labelSixteenth, TextView labelSeventeenth, TextView labelEighteenth, TextView labelNineteenth, TextView labelTwentieth, ConstraintLayout containerStart, ConstraintLayout containerEnd) {
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineCenter = guidelineCenter;
        this.titleField = titleField;
        this.subtitleField = subtitleField;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.sectionTop = sectionTop;
        this.sectionBottom = sectionBottom;
        this.coordinatorLayout = coordinatorLayout;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.recyclerViewMain = recyclerViewMain;
        this.recyclerViewSecond = recyclerViewSecond;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.labelTertiary = labelTertiary;
        this.labelQuaternary = labelQuaternary;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.labelEighth = labelEighth;
        this.labelNinth = labelNinth;
        this.labelTenth = labelTenth;
        this.labelEleventh = labelEleventh;
        this.labelTwelfth = labelTwelfth;
        this.labelThirteenth = labelThirteenth;
        this.labelFourteenth = labelFourteenth;
        this.labelFifteenth = labelFifteenth;
        this.iconMain = iconMain;
        this.labelSixteenth = labelSixteenth;
        this.labelSeventeenth = labelSeventeenth;
        this.labelEighteenth = labelEighteenth;
        this.labelNineteenth = labelNineteenth;
        this.labelTwentieth = labelTwentieth;
        this.containerStart = containerStart;
        this.containerEnd = containerEnd;
    }


    /**
     * Abstract, so whether setting a title triggers a rebind depends entirely on the subclass.
     */
    public abstract void setHeaderTitle(String headerTitle);

    public abstract void setHeaderSubtitle(String headerSubtitle);

    public abstract void setFooterTitle(String footerTitle);

    public abstract void setFooterSubtitle(String footerSubtitle);

    public abstract void setFooterNote(String footerNote);
}
