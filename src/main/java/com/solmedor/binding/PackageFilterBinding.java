/*
 * Declares the view and variable contract for the package filter screen's data binding. Every view
 * the layout exposes is a public final field, filled once by the constructor. Two bindable
 * variables, a PackageFilter and a FilterCounters, are kept in protected fields behind abstract
 * setters. A concrete subclass implements those setters and does the actual view updates. The
 * included score layout arrives as its own binding object and is attached as a contained binding,
 * so it refreshes together with this one. Callers construct the binding from an inflated layout
 * first and assign the variables afterwards; an assignment shows on screen only after the subclass
 * rebinds.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.pkg.filter.FilterCounters;
import com.solmedor.data.model.pkg.filter.PackageFilter;
import com.solmedor.view.customview.CustomToolbar;

/**
 * Abstract with a protected constructor, so instances come only from a subclass that supplies the
 * views and implements both setters. The view fields never change after construction.
 */
public abstract class PackageFilterBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final ConstraintLayout locationRow;

  public final ConstraintLayout selectedTypeRow;

  public final ConstraintLayout propertyRow;

  public final ConstraintLayout chainsRow;

  public final ConstraintLayout priceRow;

  public final ConstraintLayout scoreRow;

  public final ConstraintLayout rateRow;

  public final ConstraintLayout ratingRow;

  public final ConstraintLayout starRow;

  public final CustomToolbar toolbar;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final Guideline guidelineEndEdge;

  public final Guideline guidelineStartEdge;

  public final Guideline guidelineToolbar;

  public final Guideline guidelineTop;

  /**
   * This is a binding of the included score layout, not a plain view. The constructor registers it
   * as contained, and PackageFilterBindingImpl passes it both the filter and the selection.
   */
  public final PackageFilterBindingBase includeScore;

  public final View dividerStar;

  public final View dividerLocation;

  public final View dividerPrice;

  public final View dividerChains;

  public final View dividerRating;

  public final LinearLayout starList;

  public final NestedScrollView scrollView;

  public final TextView chainsLabel;

  public final TextView propertyValue;

  public final TextView priceRateValue;

  public final TextView hotelTypeLabel;

  public final TextView starRateValue;

  public final TextView ratingValue;

  public final TextView locationValue;

  public final TextView propertyIcon;

  public final TextView selectedHotelTypeIcon;

  public final TextView selectedLocationIcon;

  public final TextView selectedPriceIcon;

  public final TextView ratingLabel;

  public final TextView starLabel;

  public final TextView locationLabel;

  public final TextView breakfastLabel;

  public final TextView priceLabel;

  public final TextView selectedValueText;

  public final TextView ratePriceLabel;

  public final TextView scoreRangeLabel;

  public final TextView chainsValue;

  public final TextView selectedChainsValue;

  public final TextView selectedPriceValue;

  public final TextView starRaitingLabel;

  public final TextView ratingValueSecond;

  public final TextView starValueSecond;

  /**
   * Last value passed to setPackageFilter; it may be null, as the setter's annotation allows.
   */
  protected PackageFilter packageFilter;

  /**
   * Last value passed to setFilterSelection; null is allowed here too.
   */
  protected FilterCounters filterSelection;

  /**
   * Takes the root view and every exposed view, already located by the caller, in this exact
   * parameter order. Many parameters share a type, so two swapped arguments still compile but wire
   * the wrong view to a field.
   */
  protected PackageFilterBinding(Object _bindingComponent, View _root, Button confirmButton,
      ConstraintLayout locationRow, ConstraintLayout selectedTypeRow,
      ConstraintLayout propertyRow, ConstraintLayout chainsRow, ConstraintLayout priceRow,
      ConstraintLayout scoreRow, ConstraintLayout rateRow, ConstraintLayout ratingRow,
      ConstraintLayout starRow, CustomToolbar toolbar, Guideline guidelineStart,
      Guideline guidelineEnd, Guideline guidelineEndEdge, Guideline guidelineStartEdge,
      Guideline guidelineToolbar, Guideline guidelineTop, PackageFilterBindingBase includeScore,
      View dividerStar, View dividerLocation, View dividerPrice, View dividerChains,
      View dividerRating, LinearLayout starList, NestedScrollView scrollView, TextView chainsLabel,
      TextView propertyValue, TextView priceRateValue, TextView hotelTypeLabel,
      TextView starRateValue, TextView ratingValue, TextView locationValue, TextView propertyIcon,
      TextView selectedHotelTypeIcon, TextView selectedLocationIcon, TextView selectedPriceIcon,
      TextView ratingLabel, TextView starLabel, TextView locationLabel, TextView breakfastLabel,
      TextView priceLabel, TextView selectedValueText, TextView ratePriceLabel,
      TextView scoreRangeLabel, TextView chainsValue, TextView selectedChainsValue,
      TextView selectedPriceValue, TextView starRaitingLabel, TextView ratingValueSecond,
      TextView starValueSecond) {
    // The third argument is the number of observable local field slots the base binding sets up;
    // one is reserved here.
    super(_bindingComponent, _root, 1);
    this.confirmButton = confirmButton;
    this.locationRow = locationRow;
    this.selectedTypeRow = selectedTypeRow;
    this.propertyRow = propertyRow;
    this.chainsRow = chainsRow;
    this.priceRow = priceRow;
    this.scoreRow = scoreRow;
    this.rateRow = rateRow;
    this.ratingRow = ratingRow;
    this.starRow = starRow;
    this.toolbar = toolbar;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndEdge = guidelineEndEdge;
    this.guidelineStartEdge = guidelineStartEdge;
    this.guidelineToolbar = guidelineToolbar;
    this.guidelineTop = guidelineTop;
    this.includeScore = includeScore;
    // Registers the included binding as contained in this one, so rebind requests from the
    // included layout go through this binding instead of being scheduled on their own.
    setContainedBinding(this.includeScore);
    this.dividerStar = dividerStar;
    this.dividerLocation = dividerLocation;
    this.dividerPrice = dividerPrice;
    this.dividerChains = dividerChains;
    this.dividerRating = dividerRating;
    this.starList = starList;
    this.scrollView = scrollView;
    this.chainsLabel = chainsLabel;
    this.propertyValue = propertyValue;
    this.priceRateValue = priceRateValue;
    this.hotelTypeLabel = hotelTypeLabel;
    this.starRateValue = starRateValue;
    this.ratingValue = ratingValue;
    this.locationValue = locationValue;
    this.propertyIcon = propertyIcon;
    this.selectedHotelTypeIcon = selectedHotelTypeIcon;
    this.selectedLocationIcon = selectedLocationIcon;
    this.selectedPriceIcon = selectedPriceIcon;
    this.ratingLabel = ratingLabel;
    this.starLabel = starLabel;
    this.locationLabel = locationLabel;
    this.breakfastLabel = breakfastLabel;
    this.priceLabel = priceLabel;
    this.selectedValueText = selectedValueText;
    this.ratePriceLabel = ratePriceLabel;
    this.scoreRangeLabel = scoreRangeLabel;
    this.chainsValue = chainsValue;
    this.selectedChainsValue = selectedChainsValue;
    this.selectedPriceValue = selectedPriceValue;
    this.starRaitingLabel = starRaitingLabel;
    this.ratingValueSecond = ratingValueSecond;
    this.starValueSecond = starValueSecond;
  }

  /**
   * PackageFilterBindingImpl stores the value, marks it dirty and requests a rebind. The views
   * change on the next binding pass, not during this call.
   */
  public abstract void setPackageFilter(@Nullable PackageFilter packageFilter);

  /**
   * In PackageFilterBindingImpl this value is only forwarded to the included score binding; no
   * outer view depends on it.
   */
  public abstract void setFilterSelection(@Nullable FilterCounters filterSelection);
}
