/*
 * Links four views of a PackageResultFragment layout to fragment methods: the back icon to
 * backOnClick, the filter view to filterOnClick, the sort view to sortClick and the search-edit
 * view to editSearchClick. Lookups run in field order, each throwing if its id is absent, and
 * every view found gets its own debouncing listener. unbind, allowed once, detaches the four
 * listeners and releases both the views and the fragment.
 */
package com.solmedor.view.fragment.pkg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class PackageResultFragment_ViewBinding implements Unbinder {
  private PackageResultFragment target;

  private View textViewIconBack;

  private View viewFilter;

  private View viewSort;

  private View editSearch;

  public PackageResultFragment_ViewBinding(final PackageResultFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textViewIcon_back, "method 'backOnClick'");
    textViewIconBack = view;
    // The listener ignores the clicked view p0 and always calls the same fragment method, so the
    // handlers take no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_filter, "method 'filterOnClick'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sort, "method 'sortClick'");
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.editSearch, "method 'editSearchClick'");
    editSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // After this runs, taps on these views do nothing, because the listeners are gone rather than
    // pointing at a null target.
    textViewIconBack.setOnClickListener(null);
    textViewIconBack = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
    editSearch.setOnClickListener(null);
    editSearch = null;
  }
}
