/*
 * Wires the clear-filters text, toolbar back view and search button of a TrainFilterFragment
 * layout to clearAllFilterOnClick, backOnClick and onSubmitFilter. It uses the same ids as
 * PackageFilterFragment_ViewBinding but different method names. unbind runs once, dropping the
 * fragment and then each listener and view.
 */
package com.solmedor.view.fragment.train;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class TrainFilterFragment_ViewBinding implements Unbinder {
  private TrainFilterFragment target;

  private View tvClearFilters;

  private View toolbarBack;

  private View buttonSearch;

  public TrainFilterFragment_ViewBinding(final TrainFilterFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if tvClearFilters is absent. So all three fields are non-null once
    // construction returns, and unbind can use them without checks.
    view = Utils.findRequiredView(source, R.id.tvClearFilters, "method 'clearAllFilterOnClick'");
    tvClearFilters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllFilterOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'backOnClick'");
    toolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_search, "method 'onSubmitFilter'");
    buttonSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitFilter();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvClearFilters.setOnClickListener(null);
    tvClearFilters = null;
    toolbarBack.setOnClickListener(null);
    toolbarBack = null;
    buttonSearch.setOnClickListener(null);
    buttonSearch = null;
  }
}
