/*
 * Wires the failed-payment retry button to target.Retry() through a debounced click listener, and
 * unbind() later removes that listener and drops the activity reference.
 */
package com.solmedor.view.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class ActivityFailedPayment_ViewBinding implements Unbinder {
  private ActivityFailedPayment target;

  private View buttonRetry;

  public ActivityFailedPayment_ViewBinding(final ActivityFailedPayment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks button_retry, so the layout must contain it; the
    // quoted text only labels that error.
    view = Utils.findRequiredView(source, R.id.button_retry, "method 'Retry'");
    buttonRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Retry();
      }
    });
  }

  @Override
  public void unbind() {
    target = null;

    buttonRetry.setOnClickListener(null);
    buttonRetry = null;
  }
}
