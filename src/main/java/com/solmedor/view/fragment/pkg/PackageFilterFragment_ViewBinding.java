/*
 * Binds three views of a PackageFilterFragment layout to fragment methods: the clear-filters text
 * to clearFitersOnClick, the toolbar back view to toolbarBackClick and the search button to
 * submitClick. The constructor stores each view it finds so that unbind can later null its
 * listener. unbind is one-shot and throws if the bindings were already cleared.
 */
package com.solmedor.view.fragment.pkg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class PackageFilterFragment_ViewBinding implements Unbinder {
  private PackageFilterFragment target;

  private View tvClearFilters;

  private View toolbarBack;

  private View buttonSearch;

  public PackageFilterFragment_ViewBinding(final PackageFilterFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception raised when the id is missing from the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.tvClearFilters, "method 'clearFitersOnClick'");
    tvClearFilters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFitersOnClick();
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
    view = Utils.findRequiredView(source, R.id.button_search, "method 'submitClick'");
    buttonSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Listeners are removed in binding order, but each view is handled on its own, so the order
    // carries no dependency.
    tvClearFilters.setOnClickListener(null);
    tvClearFilters = null;
    toolbarBack.setOnClickListener(null);
    toolbarBack = null;
    buttonSearch.setOnClickListener(null);
    buttonSearch = null;
  }
}
