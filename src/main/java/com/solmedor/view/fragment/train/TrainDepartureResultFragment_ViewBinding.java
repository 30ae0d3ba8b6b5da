/*
 * Binds six views of a TrainDepartureResultFragment layout to matching fragment methods: sort,
 * filter, the back icon, the departure and arrival remove buttons, and the search-edit view. The
 * constructor finds each view by id, keeps it in a field and installs a debouncing listener that
 * forwards the click without passing the view. unbind may run only once. It clears the target,
 * then detaches and nulls all six views in the order they were bound.
 */
package com.solmedor.view.fragment.train;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class TrainDepartureResultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  private TrainDepartureResultFragment target;

  private View viewSort;

  private View viewFilter;

  private View textViewIconBack;

  private View btnRemoveDeparture;

  private View btnRemoveArrival;

  private View editSearch;

  public TrainDepartureResultFragment_ViewBinding(final TrainDepartureResultFragment target,
      View source) {
    this.target = target;

    View view;
    // A layout lacking view_sort throws here before anything else is bound, so none of the six
    // listeners gets attached.
    view = Utils.findRequiredView(source, R.id.view_sort, "method 'sortOnClick'");
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortOnClick();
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
    view = Utils.findRequiredView(source, R.id.textViewIcon_back, "method 'onBackClick'");
    textViewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemoveDeparture, "method 'btnRemoveDepartureClick'");
    btnRemoveDeparture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRemoveDepartureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemoveArrival, "method 'btnRemoveArrivalClick'");
    btnRemoveArrival = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRemoveArrivalClick();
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

    // Each listener still holds the fragment through the captured constructor parameter. Removing
    // the listeners is what actually frees the fragment from the views.
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    textViewIconBack.setOnClickListener(null);
    textViewIconBack = null;
    btnRemoveDeparture.setOnClickListener(null);
    btnRemoveDeparture = null;
    btnRemoveArrival.setOnClickListener(null);
    btnRemoveArrival = null;
    editSearch.setOnClickListener(null);
    editSearch = null;
  }
}
