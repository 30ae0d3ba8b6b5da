/*
 * Wires eleven required views of the flight search fragment to its handlers: submit, dates, from,
 * to, travelers, multi-city travelers, one-way, round-trip, the change-destination icon, back and
 * add-flight. The constructor binds them one after another, each with findRequiredView, a stored
 * field and a debounced listener that forwards to the fragment. unbind() releases the fragment and
 * then, in the same order, detaches every listener and nulls every field, so every view must exist
 * in the layout passed as source.
 */
package com.solmedor.view.fragment.flight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class FlightFragment_ViewBinding implements Unbinder {
  private FlightFragment target;

  private View buttonSubmitFlight;

  private View viewDates;

  private View viewFrom;

  private View viewTo;

  private View viewTravelers;

  private View viewTravelerMulticity;

  private View viewOneWay;

  private View viewRoundTrip;

  private View textViewIconChangeDestination;

  private View textViewIconBack;

  private View viewAddFlight;

  /**
   * Order matters on failure: if view_oneWay is absent, the first six views already have
   * listeners, the last five stay unbound and no binding object is returned.
   */
  public FlightFragment_ViewBinding(final FlightFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_submit_flight, "method 'btnSubmitFlightClick'");
    buttonSubmitFlight = view;
    // ButterKnife's debounce flag is shared by all its listeners, so a tap here followed by a tap
    // on view_dates before the re-enable runs calls only btnSubmitFlightClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.btnSubmitFlightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dates, "method 'datesClick'");
    viewDates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.datesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_from, "method 'fromClick'");
    viewFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.fromClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_to, "method 'toClick'");
    viewTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.toClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_travelers, "method 'travelersClick'");
    viewTravelers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.travelersClick();
      }
    });
    // The multi-city travelers view has its own handler, multicityTravelersClick(), separate from
    // the travelersClick() bound above.
    view = Utils.findRequiredView(source, R.id.view_travelerMulticity, "method 'multicityTravelersClick'");
    viewTravelerMulticity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.multicityTravelersClick();
      }
    });
    // One-way and round-trip are two views with separate listeners, onWayClick() and
    // roundTripClick(); any choice between them is left to the fragment.
    view = Utils.findRequiredView(source, R.id.view_oneWay, "method 'onWayClick'");
    viewOneWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onWayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_roundTrip, "method 'roundTripClick'");
    viewRoundTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.roundTripClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewIcon_changeDestination, "method 'iconChangeDestinationClick'");
    textViewIconChangeDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.iconChangeDestinationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_iconBack, "method 'onBackClick'");
    textViewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_addFlight, "method 'addFlightClick'");
    viewAddFlight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.addFlightClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Fields are nulled so the binding holds no views after unbind(); since there are no null
    // checks, each view must still be bound when this runs.
    target = null;

    buttonSubmitFlight.setOnClickListener(null);
    buttonSubmitFlight = null;
    viewDates.setOnClickListener(null);
    viewDates = null;
    viewFrom.setOnClickListener(null);
    viewFrom = null;
    viewTo.setOnClickListener(null);
    viewTo = null;
    viewTravelers.setOnClickListener(null);
    viewTravelers = null;
    viewTravelerMulticity.setOnClickListener(null);
    viewTravelerMulticity = null;
    viewOneWay.setOnClickListener(null);
    viewOneWay = null;
    viewRoundTrip.setOnClickListener(null);
    viewRoundTrip = null;
    textViewIconChangeDestination.setOnClickListener(null);
    textViewIconChangeDestination = null;
    textViewIconBack.setOnClickListener(null);
    textViewIconBack = null;
    viewAddFlight.setOnClickListener(null);
    viewAddFlight = null;
  }
}
