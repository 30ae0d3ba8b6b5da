/*
 * Connects the add-room button and the search button of a PackageRoomFragment layout to
 * addRoomOnClick and submitOnClick through debounced listeners. unbind removes both and throws if
 * called a second time.
 */
package com.solmedor.view.fragment.pkg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class PackageRoomFragment_ViewBinding implements Unbinder {
  private PackageRoomFragment target;

  private View addRoomBtn;

  private View buttonSearch;

  public PackageRoomFragment_ViewBinding(final PackageRoomFragment target, View source) {
    this.target = target;

    View view;
    // Taps that arrive before the debouncer re-enables are dropped, so a fast double tap on the
    // add-room button can yield a single addRoomOnClick call.
    view = Utils.findRequiredView(source, R.id.addRoomBtn, "method 'addRoomOnClick'");
    addRoomBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRoomOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_search, "method 'submitOnClick'");
    buttonSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    addRoomBtn.setOnClickListener(null);
    addRoomBtn = null;
    buttonSearch.setOnClickListener(null);
    buttonSearch = null;
  }
}
