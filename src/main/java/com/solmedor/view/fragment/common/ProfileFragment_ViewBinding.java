/*
 * Connects the sign-in/register button of the profile fragment to onSignInRegisterClick() through
 * a debounced listener; unbind() detaches it and drops the fragment.
 */
package com.solmedor.view.fragment.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View buttonSigninRegister;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // The button is required, so a profile layout without button_signinRegister fails here with an
    // exception naming this method.
    view = Utils.findRequiredView(source, R.id.button_signinRegister, "method 'onSignInRegisterClick'");
    buttonSigninRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onSignInRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    target = null;

    buttonSigninRegister.setOnClickListener(null);
    buttonSigninRegister = null;
  }
}
