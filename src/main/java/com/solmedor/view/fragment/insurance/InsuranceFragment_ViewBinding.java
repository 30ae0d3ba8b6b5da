/*
 * Connects five clickable views in an InsuranceFragment's layout to the fragment's click methods,
 * and can disconnect them later. The constructor looks up each view by id under the given root,
 * stores it in a field and gives it a debouncing listener that calls one fragment method. unbind
 * must run after construction and only once; it removes every listener and drops all references.
 */
package com.solmedor.view.fragment.insurance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class InsuranceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to detect a repeat call. The listeners do not read this
   * field; they hold the constructor's own target parameter.
   */
  private InsuranceFragment target;

  private View viewTravelDuration;

  private View viewWhereto;

  private View viewRoom;

  private View buttonSearch;

  private View toolbarBack;

  public InsuranceFragment_ViewBinding(final InsuranceFragment target, View source) {
    this.target = target;

    View view;
    // Throws at once if the layout has no such id, so the constructor either binds all five views
    // or fails. The quoted text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.view_travelDuration, "method 'datesClick'");
    viewTravelDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.datesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_whereto, "method 'wheretoCountry'");
    viewWhereto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wheretoCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_room, "method 'travelersInsurance'");
    viewRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.travelersInsurance();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_search, "method 'submitSearchInsurance'");
    buttonSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSearchInsurance();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onBackClick'");
    toolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener is what releases the fragment. The anonymous listeners captured
    // target directly, so nulling the field alone would leave the fragment reachable from the
    // views.
    viewTravelDuration.setOnClickListener(null);
    viewTravelDuration = null;
    viewWhereto.setOnClickListener(null);
    viewWhereto = null;
    viewRoom.setOnClickListener(null);
    viewRoom = null;
    buttonSearch.setOnClickListener(null);
    buttonSearch = null;
    toolbarBack.setOnClickListener(null);
    toolbarBack = null;
  }
}
