/*
 * Binds the back icon and the search-edit view of an InsuranceResultFragment layout to
 * iconBackOnClick and editSearchClick, and unbind undoes both. Each lookup throws if its id is
 * absent, so both fields are non-null once construction returns.
 */
package com.solmedor.view.fragment.insurance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class InsuranceResultFragment_ViewBinding implements Unbinder {
  private InsuranceResultFragment target;

  private View textViewIconBack;

  private View editSearch;

  public InsuranceResultFragment_ViewBinding(final InsuranceResultFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textViewIcon_back, "method 'iconBackOnClick'");
    textViewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconBackOnClick();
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
    // The first call leaves target null, so a second call throws here instead of dereferencing
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    textViewIconBack.setOnClickListener(null);
    textViewIconBack = null;
    editSearch.setOnClickListener(null);
    editSearch = null;
  }
}
