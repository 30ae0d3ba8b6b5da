/*
 * Wires three required views of the gender fragment: the more-detail view calls
 * viewMoreDetailClick(), the floating action button calls submitClick() and the gender text calls
 * openGenderDialog(). The constructor binds them in that order, and unbind() releases the fragment
 * and detaches each listener.
 */
package com.solmedor.view.fragment.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class GenderFragment_ViewBinding implements Unbinder {
  private GenderFragment target;

  private View viewMoreDetail;

  private View fab;

  private View textViewGender;

  public GenderFragment_ViewBinding(final GenderFragment target, View source) {
    this.target = target;

    View view;
    // If this id is missing, findRequiredView throws before the other two views are bound.
    view = Utils.findRequiredView(source, R.id.viewMoreDetail, "method 'viewMoreDetailClick'");
    viewMoreDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.viewMoreDetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'submitClick'");
    fab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_gender, "method 'openGenderDialog'");
    textViewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.openGenderDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target releases the binding's hold on the fragment, but the listeners keep the
    // captured target until they are cleared below.
    target = null;

    viewMoreDetail.setOnClickListener(null);
    viewMoreDetail = null;
    fab.setOnClickListener(null);
    fab = null;
    textViewGender.setOnClickListener(null);
    textViewGender = null;
  }
}
