/*
 * Binds the back icon and the pay-now view of the review-and-book fragment to backOnClick() and
 * payNowOnClick(). Both views are required; unbind() releases the fragment and both listeners.
 */
package com.solmedor.view.fragment.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public class ReviewAndBookFragment_ViewBinding implements Unbinder {
  private ReviewAndBookFragment target;

  private View textViewIconBack;

  private View viewPaynow;

  public ReviewAndBookFragment_ViewBinding(final ReviewAndBookFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView_iconBack, "method 'backOnClick'");
    textViewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_paynow, "method 'payNowOnClick'");
    viewPaynow = view;
    // A quick double tap on pay-now that lands before the listener re-enables itself calls
    // payNowOnClick() once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payNowOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    target = null;

    // Each field is cleared right after its listener, so the binding keeps no view once this
    // returns.
    textViewIconBack.setOnClickListener(null);
    textViewIconBack = null;
    viewPaynow.setOnClickListener(null);
    viewPaynow = null;
  }
}
