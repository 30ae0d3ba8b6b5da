/*
 * Wires the toolbar back view and search button of a TravelersInsuranceFragment layout to
 * onBackView and submitTravelers. Each debouncing listener forwards an accepted click with no
 * argument. unbind reverses this once; calling it again throws.
 */
package com.solmedor.view.fragment.insurance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class TravelersInsuranceFragment_ViewBinding implements Unbinder {
  private TravelersInsuranceFragment target;

  private View toolbarBack;

  private View buttonSearch;

  public TravelersInsuranceFragment_ViewBinding(final TravelersInsuranceFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onBackView'");
    toolbarBack = view;
    // ButterKnife's debouncer ignores a click that arrives before the re-enable it posts to the
    // main thread has run. That flag is shared by all of its listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackView();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_search, "method 'submitTravelers'");
    buttonSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitTravelers();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    toolbarBack.setOnClickListener(null);
    toolbarBack = null;
    buttonSearch.setOnClickListener(null);
    buttonSearch = null;
  }
}
