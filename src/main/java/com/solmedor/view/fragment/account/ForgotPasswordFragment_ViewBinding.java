/*
 * Connects two required views of the forgot-password fragment: the close text calls target.close()
 * and the verify button calls target.send(). The constructor binds them in that order, and
 * unbind() releases the fragment and clears each listener and reference.
 */
package com.solmedor.view.fragment.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View textViewClose;

  private View buttonVerify;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView_close, "method 'close'");
    textViewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.close();
      }
    });
    // The local view is reused for each lookup; buttonVerify keeps its own reference so unbind()
    // can detach this listener later.
    view = Utils.findRequiredView(source, R.id.button_verify, "method 'send'");
    buttonVerify = view;
    // Debouncing means a double tap that lands before the listener re-enables itself triggers
    // send() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    target = null;

    textViewClose.setOnClickListener(null);
    textViewClose = null;
    buttonVerify.setOnClickListener(null);
    buttonVerify = null;
  }
}
