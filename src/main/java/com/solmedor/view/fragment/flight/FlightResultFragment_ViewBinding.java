/*
 * Binds eight views of the flight results fragment to its handlers for sorting, the reserve-pay
 * button's selectFlightClick(), going back, filtering, editing or repeating the search, and
 * removing the departure or arrival. Seven are required and found with findRequiredView; the
 * reserve-pay button is looked up with findViewById and may be absent. The constructor stores each
 * found view and attaches a debounced listener, and unbind() detaches them in the same order,
 * skipping the reserve-pay button when it was not found.
 */
package com.solmedor.view.fragment.flight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class FlightResultFragment_ViewBinding implements Unbinder {
  private FlightResultFragment target;

  private View viewSort;

  private View buttonReservePay;

  private View textViewIconBack;

  private View viewFilter;

  private View buttonModifySearchEdit;

  private View buttonSearchAgain;

  private View btnRemoveDeparture;

  private View btnRemoveArrival;

  public FlightResultFragment_ViewBinding(final FlightResultFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_sort, "method 'sortOnClick'");
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.sortOnClick();
      }
    });
    // Optional view: bound only if the layout contains it.
    view = source.findViewById(R.id.button_reservePay);
    // When button_reservePay is absent, the field stays null and no selectFlightClick() listener
    // exists, while the other seven views are still bound.
    if (view != null) {
      buttonReservePay = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View p0) {
          target.selectFlightClick();
        }
      });
    }
    // This id is textViewIcon_back, not the textView_iconBack used by the other flight screens, so
    // the results layout must use this exact name.
    view = Utils.findRequiredView(source, R.id.textViewIcon_back, "method 'iconBackOnClick'");
    textViewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.iconBackOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_filter, "method 'filterOnClick'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.filterOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_modify_search_edit, "method 'editSearchClick'");
    buttonModifySearchEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.editSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_search_again, "method 'searchAgainClick'");
    buttonSearchAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.searchAgainClick();
      }
    });
    // The remove-departure and remove-arrival views are required too, so a results layout must
    // contain both even if one is hidden, because lookup ignores visibility.
    view = Utils.findRequiredView(source, R.id.btnRemoveDeparture, "method 'btnRemoveDepartureClick'");
    btnRemoveDeparture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.btnRemoveDepartureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemoveArrival, "method 'btnRemoveArrivalClick'");
    btnRemoveArrival = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.btnRemoveArrivalClick();
      }
    });
  }

  @Override
  public void unbind() {
    target = null;

    viewSort.setOnClickListener(null);
    viewSort = null;
    // This guard mirrors the optional lookup; the required fields below need none, because the
    // constructor either set them or threw.
    if (buttonReservePay != null) {
      buttonReservePay.setOnClickListener(null);
      buttonReservePay = null;
    }
    textViewIconBack.setOnClickListener(null);
    textViewIconBack = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    buttonModifySearchEdit.setOnClickListener(null);
    buttonModifySearchEdit = null;
    buttonSearchAgain.setOnClickListener(null);
    buttonSearchAgain = null;
    btnRemoveDeparture.setOnClickListener(null);
    btnRemoveDeparture = null;
    btnRemoveArrival.setOnClickListener(null);
    btnRemoveArrival = null;
  }
}
