/*
 * Exposes the views of a list layout as public final fields, each assigned once by the
 * constructor. The layout combines three ShimmerFrameLayout placeholders from the Shimmer library,
 * two RecyclerViews, header, content and footer LinearLayouts, and many labels. Text and colour
 * variables sit in protected fields, and five of them have abstract setters that a concrete
 * subclass implements to push values into views. The base binding is created with no observable
 * local field slots. Callers construct the binding from an inflated layout and then call the
 * setters; the constructor itself sets no text or colour.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract with a protected constructor, so a subclass must supply the views and the setter
 * bodies.
 */
public abstract class ShimmerListBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final Guideline guidelineTop;

  public final Guideline guidelineBottom;

  public final Guideline guidelineCenter;

  public final Guideline guidelineInner;

  public final View dividerTop;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout contentLayout;

  public final View dividerBottom;

  public final RecyclerView resultsList;

  public final RecyclerView previewList;

  public final ShimmerFrameLayout shimmerHeader;

  public final ShimmerFrameLayout shimmerList;

  public final ShimmerFrameLayout shimmerFooter;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView countView;

  public final TextView priceView;

  public final TextView ratingView;

  public final TextView sortLabel;

  public final TextView filterLabel;

  public final TextView dateLabel;

  public final TextView nightsLabel;

  public final TextView roomsLabel;

  public final TextView guestsLabel;

  public final TextView taxLabel;

  public final TextView totalLabel;

  public final TextView discountLabel;

  public final TextView noteLabel;

  public final TextView actionLabel;

  public final TextView helperLabel;

  public final TextView footerLabel;

  public final ConstraintLayout footerRow;

  public final ConstraintLayout bottomBar;

  /**
   * Backing value for setTitle; null is allowed.
   */
  protected String title;

  protected String subtitle;

  protected String emptyMessage;

  protected Integer titleColor;

  /**
   * No abstract setter is declared for this field in this class, unlike title or subtitle.
   */
  protected String hint;

  /**
   * Boxed for the same reason as titleColor; setSubtitleColor accepts null.
   */
  protected Integer subtitleColor;

  protected String subtitleText;

  /**
   * Views arrive already located, in this exact order. Many parameters share the TextView or
   * Guideline type, so a swapped argument compiles but binds the wrong view.
   */
  protected ShimmerListBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, Guideline guidelineStart, Guideline guidelineEnd,
      Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineCenter,
      Guideline guidelineInner, View dividerTop, LinearLayout headerLayout,
      LinearLayout footerLayout, LinearLayout contentLayout, View dividerBottom,
      RecyclerView resultsList, RecyclerView previewList, ShimmerFrameLayout shimmerHeader,
      ShimmerFrameLayout shimmerList, ShimmerFrameLayout shimmerFooter, TextView titleView,
      TextView subtitleView, TextView countView, TextView priceView, TextView ratingView,
      TextView sortLabel, TextView filterLabel, TextView dateLabel, TextView nightsLabel,
      TextView roomsLabel, TextView guestsLabel, TextView taxLabel, TextView totalLabel,
      TextView discountLabel, TextView noteLabel, TextView actionLabel, TextView helperLabel,
      TextView footerLabel, ConstraintLayout footerRow, ConstraintLayout bottomBar) {
    // Zero: the base binding sets up no observable local field slots for this layout.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineInner = guidelineInner;
    this.dividerTop = dividerTop;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.dividerBottom = dividerBottom;
    this.resultsList = resultsList;
    this.previewList = previewList;
    this.shimmerHeader = shimmerHeader;
    this.shimmerList = shimmerList;
    this.shimmerFooter = shimmerFooter;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.priceView = priceView;
    this.ratingView = ratingView;
    this.sortLabel = sortLabel;
    this.filterLabel = filterLabel;
    this.dateLabel = dateLabel;
    this.nightsLabel = nightsLabel;
    this.roomsLabel = roomsLabel;
    this.guestsLabel = guestsLabel;
    this.taxLabel = taxLabel;
    this.totalLabel = totalLabel;
    this.discountLabel = discountLabel;
    this.noteLabel = noteLabel;
    this.actionLabel = actionLabel;
    this.helperLabel = helperLabel;
    this.footerLabel = footerLabel;
    this.footerRow = footerRow;
    this.bottomBar = bottomBar;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setTitleColor(@Nullable Integer titleColor);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setSubtitleColor(@Nullable Integer subtitleColor);

  /**
   * Also accepts null; the value is held in emptyMessage.
   */
  public abstract void setEmptyMessage(@Nullable String emptyMessage);
}
