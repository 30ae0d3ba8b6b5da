/*
 * Binds nine views of a TrainFragment layout to one no-argument fragment method each. They are the
 * submit button, toolbar back, dates, from, to, travelers, the one-way and round-trip options, and
 * the change-destination icon. Every view is found by id, kept in a field and given its own
 * debouncing listener. All listeners share ButterKnife's single debounce flag, so a second tap on
 * any of them is dropped until the posted re-enable runs. unbind may run only once and detaches
 * all nine listeners, nulling each field after removing its listener.
 */
package com.solmedor.view.fragment.train;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class TrainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; the listeners use the captured parameter, not
   * this field.
   */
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
    // The submit button is bound first, so a layout missing it fails before any other listener is
    // set.
    view = Utils.findRequiredView(source, R.id.button_train_submit, "method 'btnSubmitTrainClick'");
    buttonTrainSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitTrainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'toolbarBackClick'");
    toolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dates, "method 'datesClick'");
    viewDates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.datesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_from, "method 'fromClick'");
    viewFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_to, "method 'toClick'");
    viewTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_travelers, "method 'travelersClick'");
    viewTravelers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.travelersClick();
      }
    });
    // The one-way and round-trip views are bound separately to onWayClick and roundTripClick;
    // nothing in this binding makes them mutually exclusive.
    view = Utils.findRequiredView(source, R.id.view_oneWay, "method 'onWayClick'");
    viewOneWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_roundTrip, "method 'roundTripClick'");
    viewRoundTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roundTripClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewIcon_changeDestination, "method 'iconChangeDestinationClick'");
    textViewIconChangeDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconChangeDestinationClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Checked before anything else, so a second call throws instead of hitting the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each setOnClickListener(null) drops an anonymous listener that captured the fragment;
    // without this step the views would keep the fragment alive.
    buttonTrainSubmit.setOnClickListener(null);
    buttonTrainSubmit = null;
    toolbarBack.setOnClickListener(null);
    toolbarBack = null;
    viewDates.setOnClickListener(null);
    viewDates = null;
    viewFrom.setOnClickListener(null);
    viewFrom = null;
    viewTo.setOnClickListener(null);
    viewTo = null;
    viewTravelers.setOnClickListener(null);
    viewTravelers = null;
    viewOneWay.setOnClickListener(null);
    viewOneWay = null;
    viewRoundTrip.setOnClickListener(null);
    viewRoundTrip = null;
    textViewIconChangeDestination.setOnClickListener(null);
    textViewIconChangeDestination = null;
  }
}
