/*
 * Links three required views of the flight filter fragment: one calls clearAllFilterOnClick(), the
 * back icon calls backOnClick() and the floating action button calls submitOnClick(). The
 * constructor finds each view in source, stores it and attaches a debounced listener that forwards
 * to the fragment; unbind() undoes these steps in the same order.
 */
package com.solmedor.view.fragment.flight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class FlightFilterFragment_ViewBinding implements Unbinder {
  private FlightFilterFragment target;

  private View textViewIconVectorToSrinkage;

  private View textViewIconBack;

  private View fab;

  public FlightFilterFragment_ViewBinding(final FlightFilterFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error thrown when this id is missing from source.
    view = Utils.findRequiredView(source, R.id.textView_iconVectorToSrinkage, "method 'clearAllFilterOnClick'");
    textViewIconVectorToSrinkage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.clearAllFilterOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_iconBack, "method 'backOnClick'");
    textViewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.backOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'submitOnClick'");
    fab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.submitOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Dropping target before the listeners is harmless, because each listener reads the captured
    // constructor parameter, not this field.
    target = null;

    textViewIconVectorToSrinkage.setOnClickListener(null);
    textViewIconVectorToSrinkage = null;
    textViewIconBack.setOnClickListener(null);
    textViewIconBack = null;
    fab.setOnClickListener(null);
    fab = null;
  }
}
