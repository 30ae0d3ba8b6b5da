package com.solmedor.view.fragment.train;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

/**
 * Binds the nine clickable views of TrainFragment. Each listed id must exist in source, or
 * construction throws.
 */
public final class TrainFragment_ViewBinding implements Unbinder {
  private TrainFragment target;

  private View buttonTrainSubmit;

  private View toolbarBack;

  private View viewDates;

  private View viewFrom;

  private View viewTo;

  private View viewTravelers;

  private View viewOneWay;

  private View viewRoundTrip;

  private View textViewIconChangeDestination;

  public TrainFragment_ViewBinding(final TrainFragment target, View source) {
    this.target = target;

    View view;
    // This submit button uses button_train_submit, not the button_search id used by the other
    // search screens.
    view = Utils.findRequiredView(source, R.id.button_train_submit, "method 'btnSubmitTrainClick'");
    buttonTrainSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a() {
        target.btnSubmitTrainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'toolbarBackClick'");
    toolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a() {
        target.toolbarBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dates, "method 'datesClick'");
    viewDates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a() {
        target.datesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_from, "method 'fromClick'");
    viewFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a() {
        target.fromClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_to, "method 'toClick'");
    viewTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a() {
        target.toClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_travelers, "method 'travelersClick'");
    viewTravelers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a() {
        target.travelersClick();
      }
    });
    // view_oneWay and view_roundTrip have separate handlers. Nothing here keeps them mutually
    // exclusive; any toggling is left to onWayClick and roundTripClick.
    view = Utils.findRequiredView(source, R.id.view_oneWay, "method 'onWayClick'");
    viewOneWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a() {
        target.onWayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_roundTrip, "method 'roundTripClick'");
    viewRoundTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a() {
        target.roundTripClick();
      }
    });
    // iconChangeDestinationClick has its own icon, separate from the fromClick and toClick views.
    view = Utils.findRequiredView(source, R.id.textViewIcon_changeDestination, "method 'iconChangeDestinationClick'");
    textViewIconChangeDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a() {
        target.iconChangeDestinationClick();
      }
    });
  }
}
