/*
 * Attaches debounced click handlers to five views of a PackageFragment layout: the room, calendar
 * and destination pickers, the toolbar back view and the search button. Each handler forwards to
 * one fragment method. The five view references are kept only for unbind, which clears target
 * first, then removes every listener and nulls each field. If the root lacks any of these ids,
 * construction throws before the later views are bound.
 */
package com.solmedor.view.fragment.pkg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

public final class PackageFragment_ViewBinding implements Unbinder {
  private PackageFragment target;

  private View viewRoom;

  private View viewCalender;

  private View viewWhereto;

  private View toolbarBack;

  private View buttonSearch;

  /**
   * source must be the root the fragment's layout was inflated into. All five listeners capture
   * target, so the fragment stays reachable from the views until unbind removes them.
   */
  public PackageFragment_ViewBinding(final PackageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_room, "method 'roomOnClick'");
    viewRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roomOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_calender, "method 'calenderOnClick'");
    viewCalender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calenderOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_whereto, "method 'wheretoOnClick'");
    viewWhereto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wheretoOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'toolbarBackClick'");
    toolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_search, "method 'submitClick'");
    buttonSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  public void unbind() {
    // This guard makes unbind one-shot; a repeat call would otherwise dereference fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    viewRoom.setOnClickListener(null);
    viewRoom = null;
    viewCalender.setOnClickListener(null);
    viewCalender = null;
    viewWhereto.setOnClickListener(null);
    viewWhereto = null;
    toolbarBack.setOnClickListener(null);
    toolbarBack = null;
    buttonSearch.setOnClickListener(null);
    buttonSearch = null;
  }
}
