/*
 * Binds the calendar icon, back icon and submit button of the calendar fragment to
 * changeCalendar(), changeCalendarcc() and submitDate(). Because each lookup may come back empty,
 * one binding class serves layouts holding any subset of these views, and unbind() touches only
 * the fields the constructor set.
 */
package com.solmedor.view.fragment.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.solmedor.R;

public final class BaseCalenderFragment_ViewBinding implements Unbinder {
  private BaseCalenderFragment target;

  private View textViewIconCalendar;

  private View textViewIconBack;

  private View buttonCalenderSubmit;

  public BaseCalenderFragment_ViewBinding(final BaseCalenderFragment target, View source) {
    this.target = target;

    // All three views are optional: each is bound only if the layout contains it.
    View view;
    // findViewById returns null when the id is absent, leaving the field null; for example, a
    // layout with only the submit button gets one listener and unbind() skips the other two
    // fields.
    view = source.findViewById(R.id.textViewIcon_calendar);
    if (view != null) {
      textViewIconCalendar = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View p0) {
          target.changeCalendar();
        }
      });
    }
    view = source.findViewById(R.id.textView_iconBack);
    if (view != null) {
      textViewIconBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View p0) {
          target.changeCalendarcc();
        }
      });
    }
    view = source.findViewById(R.id.button_calender_submit);
    if (view != null) {
      buttonCalenderSubmit = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View p0) {
          target.submitDate();
        }
      });
    }
  }

  @Override
  public void unbind() {
    target = null;

    // These checks match the constructor: a field is non-null only if its view was found and given
    // a listener.
    if (textViewIconCalendar != null) {
      textViewIconCalendar.setOnClickListener(null);
      textViewIconCalendar = null;
    }
    if (textViewIconBack != null) {
      textViewIconBack.setOnClickListener(null);
      textViewIconBack = null;
    }
    if (buttonCalenderSubmit != null) {
      buttonCalenderSubmit.setOnClickListener(null);
      buttonCalenderSubmit = null;
    }
  }
}
