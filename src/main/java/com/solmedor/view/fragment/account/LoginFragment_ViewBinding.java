/*
 * Routes clicks from four required views of the login fragment to its handlers for closing,
 * forgotten password, login and clearing the username. The constructor looks up each view in
 * source in turn, keeps it in a field and attaches a debounced listener; unbind() nulls the
 * fragment and then detaches each listener in the same order.
 */
package com.solmedor.view.fragment.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View textViewClose;

  private View textViewForgotPassword;

  private View buttonLogin;

  private View textViewIconClear;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, so views bound before it keep their listeners while later ones
    // stay unbound.
    view = Utils.findRequiredView(source, R.id.textView_close, "method 'onClose'");
    textViewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_forgotPassword, "method 'forgotPassword'");
    textViewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "method 'login'");
    buttonLogin = view;
    // Two taps on login before the listener re-enables itself produce one login() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_iconClear, "method 'cleanUsername'");
    textViewIconClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.cleanUsername();
      }
    });
  }

  @Override
  public void unbind() {
    // Expects one call per binding: the view fields are dereferenced without null checks and are
    // null after the first pass.
    target = null;

    textViewClose.setOnClickListener(null);
    textViewClose = null;
    textViewForgotPassword.setOnClickListener(null);
    textViewForgotPassword = null;
    buttonLogin.setOnClickListener(null);
    buttonLogin = null;
    textViewIconClear.setOnClickListener(null);
    textViewIconClear = null;
  }
}
