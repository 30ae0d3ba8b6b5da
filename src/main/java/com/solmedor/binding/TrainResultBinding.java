/*
 * Declares the typed view references and the seven bindable variables for the train result screen:
 * four header and footer strings, a departure and a return train segment, and a currency
 * formatter. A concrete subclass receives every view already resolved from the inflated layout
 * through the constructor. It keeps the variables in the protected fields and pushes them into the
 * views when its setters run. Callers provide the two segments, the formatter and the strings
 * through the abstract setters, and the subclass decides which views to refresh from which
 * variable changed.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.data.model.train.result.TrainSegment;
import com.solmedor.util.binding.ValueFormatter;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Each public view field is final and set once in the constructor, so a binding instance stays
 * tied to the one view tree it was created for.
 */
public abstract class TrainResultBinding extends ViewDataBinding {
  public final TextView btnRemoveArrival;

  public final TextView btnRemoveDeparture;

  public final ConstraintLayout constraintLayoutCart;

  /**
   * Typed only as View, so callers that need container behaviour from it must cast it themselves.
   */
  public final View constraintLayoutFilter;

  public final ConstraintLayout constraintLayoutTrainInformationArrival;

  public final ConstraintLayout constraintLayoutTrainInformationDeparture;

  public final ConstraintLayout containerSelectedTrains;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final Guideline guideline30;

  public final Guideline guideline30Arrival;

  public final Guideline guidelineEnd;

  public final Guideline guidelineHalf1;

  public final Guideline guidelineLayoutUp;

  public final Guideline guidelineLayoutUp2;

  public final Guideline guidelineStart;

  public final ImageView imageviewTrainArrival;

  public final ImageView imageViewTrainDeparture;

  public final LinearLayout linearTextViewTrainItemCount;

  public final LinearLayout linearTrainResult;

  public final View lineView;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerTrainResult;

  public final ShimmerFrameLayout shimmerViewTrainNumber;

  public final TextView textViewArrivalTrainId;

  public final TextView textViewArrivalStation;

  public final TextView textViewArrivalTrainName;

  public final TextView textViewArrivalTrainType;

  public final TextView textViewArrivalDuration;

  public final TextView textViewComma;

  public final TextView textViewPrimaryText;

  public final TextView textViewDepartureTrainId;

  public final TextView textViewDepartureStation;

  public final TextView textViewDepartureTrainName;

  public final TextView textViewDepartureTrainType;

  public final TextView textViewDepartureDuration;

  public final TextView textViewTitle;

  public final TextView textViewIconBack;

  public final TextView textViewCity;

  public final TextView textViewIconSearch;

  public final TextView textViewSubtitle;

  public final TextView textViewDirection;

  public final TextView textViewPriceArrival;

  public final TextView textViewPriceDeparture;

  public final TextView textViewFooter;

  /**
   * Backing values for the setters below; they are protected so the subclass can read them while
   * binding, and they stay null until the matching setter is called.
   */
  protected String mTitle;

  protected String mSubtitle;

  protected String mPrimaryText;

  protected String mFooter;

  /**
   * Source of the departure card; a null value leaves that card's texts empty when the subclass
   * binds.
   */
  protected TrainSegment mDepartureSegment;

  /**
   * Source of the arrival card, which is filled from this return leg rather than from a separate
   * arrival object.
   */
  protected TrainSegment mReturnSegment;

  /**
   * The subclass only checks this for null; while it is null, neither price text is computed and
   * both price views are cleared.
   */
  protected ValueFormatter mCurrencyFormatter;

  /**
   * Takes the root view followed by one argument per public view field, in declaration order, and
   * stores each one as given.
   */
  protected TrainResultBinding(Object _bindingComponent, View _root,
      TextView btnRemoveArrival, TextView btnRemoveDeparture,
      ConstraintLayout constraintLayoutCart, View constraintLayoutFilter,
      ConstraintLayout constraintLayoutTrainInformationArrival,
      ConstraintLayout constraintLayoutTrainInformationDeparture,
      ConstraintLayout containerSelectedTrains, View divider1,
      View divider2, View divider3, View divider4,
      Guideline guideline30, Guideline guideline30Arrival,
      Guideline guidelineEnd, Guideline guidelineHalf1,
      Guideline guidelineLayoutUp, Guideline guidelineLayoutUp2,
      Guideline guidelineStart, ImageView imageviewTrainArrival,
      ImageView imageViewTrainDeparture, LinearLayout linearTextViewTrainItemCount,
      LinearLayout linearTrainResult, View lineView,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerTrainResult,
      ShimmerFrameLayout shimmerViewTrainNumber, TextView textViewArrivalTrainId,
      TextView textViewArrivalStation, TextView textViewArrivalTrainName,
      TextView textViewArrivalTrainType, TextView textViewArrivalDuration,
      TextView textViewComma, TextView textViewPrimaryText,
      TextView textViewDepartureTrainId, TextView textViewDepartureStation,
      TextView textViewDepartureTrainName, TextView textViewDepartureTrainType,
      TextView textViewDepartureDuration, TextView textViewTitle,
      TextView textViewIconBack, TextView textViewCity,
      TextView textViewIconSearch, TextView textViewSubtitle,
      TextView textViewDirection, TextView textViewPriceArrival,
      TextView textViewPriceDeparture, TextView textViewFooter) {
    // The zero tells ViewDataBinding that this binding observes no fields, which matches the
    // subclass's onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.btnRemoveArrival = btnRemoveArrival;
    this.btnRemoveDeparture = btnRemoveDeparture;
    this.constraintLayoutCart = constraintLayoutCart;
    this.constraintLayoutFilter = constraintLayoutFilter;
    this.constraintLayoutTrainInformationArrival = constraintLayoutTrainInformationArrival;
    this.constraintLayoutTrainInformationDeparture = constraintLayoutTrainInformationDeparture;
    this.containerSelectedTrains = containerSelectedTrains;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.guideline30 = guideline30;
    this.guideline30Arrival = guideline30Arrival;
    this.guidelineEnd = guidelineEnd;
    this.guidelineHalf1 = guidelineHalf1;
    this.guidelineLayoutUp = guidelineLayoutUp;
    this.guidelineLayoutUp2 = guidelineLayoutUp2;
    this.guidelineStart = guidelineStart;
    this.imageviewTrainArrival = imageviewTrainArrival;
    this.imageViewTrainDeparture = imageViewTrainDeparture;
    this.linearTextViewTrainItemCount = linearTextViewTrainItemCount;
    this.linearTrainResult = linearTrainResult;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.shimmerTrainResult = shimmerTrainResult;
    this.shimmerViewTrainNumber = shimmerViewTrainNumber;
    this.textViewArrivalTrainId = textViewArrivalTrainId;
    this.textViewArrivalStation = textViewArrivalStation;
    this.textViewArrivalTrainName = textViewArrivalTrainName;
    this.textViewArrivalTrainType = textViewArrivalTrainType;
    this.textViewArrivalDuration = textViewArrivalDuration;
    this.textViewComma = textViewComma;
    this.textViewPrimaryText = textViewPrimaryText;
    this.textViewDepartureTrainId = textViewDepartureTrainId;
    this.textViewDepartureStation = textViewDepartureStation;
    this.textViewDepartureTrainName = textViewDepartureTrainName;
    this.textViewDepartureTrainType = textViewDepartureTrainType;
    this.textViewDepartureDuration = textViewDepartureDuration;
    this.textViewTitle = textViewTitle;
    this.textViewIconBack = textViewIconBack;
    this.textViewCity = textViewCity;
    this.textViewIconSearch = textViewIconSearch;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewDirection = textViewDirection;
    this.textViewPriceArrival = textViewPriceArrival;
    this.textViewPriceDeparture = textViewPriceDeparture;
    this.textViewFooter = textViewFooter;
  }

  /**
   * Setters stay abstract so the subclass can pair storing the value with marking its own change
   * bit and requesting a rebind.
   */
  public abstract void setDepartureSegment(TrainSegment departureSegment);

  public abstract void setCurrencyFormatter(ValueFormatter currencyFormatter);

  public abstract void setTitle(String title);

  public abstract void setReturnSegment(TrainSegment returnSegment);

  public abstract void setSubtitle(String subtitle);

  public abstract void setPrimaryText(String primaryText);

  public abstract void setFooter(String footer);
}
