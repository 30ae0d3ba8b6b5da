/*
 * Binds the print-contract button to target.PrintContract() with a debounced listener, and
 * unbind() reverses this so the activity is no longer referenced by the binding.
 */
package com.solmedor.view.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class ActivitySuccessPayment_ViewBinding implements Unbinder {
  private ActivitySuccessPayment target;

  private View buttonPrintContract;

  public ActivitySuccessPayment_ViewBinding(final ActivitySuccessPayment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_print_contract, "method 'PrintContract'");
    buttonPrintContract = view;
    // The listener captures the constructor's target parameter, not the field, so nulling the
    // field alone would not stop clicks reaching the activity; unbind() therefore also clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PrintContract();
      }
    });
  }

  @Override
  public void unbind() {
    target = null;

    buttonPrintContract.setOnClickListener(null);
    buttonPrintContract = null;
  }
}
