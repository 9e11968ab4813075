/*
 * Butter Knife binding for UserSignActivity. It assigns three views to the activity's fields and
 * routes clicks on four views to onViewClicked. It keeps those four views so unbind can detach
 * their listeners and release the activity.
 */
package com.pelrolia.gaokaoexam.ui.mine.sign;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.haibin.calendarview.CalendarView;

public class UserSignActivity_ViewBinding implements Unbinder {
  private UserSignActivity target;

  private View view7f09019a;

  private View view7f090170;

  private View view7f090069;

  private View view7f090247;

  /**
   * Looks the views up in the activity window's decor view.
   */
  public UserSignActivity_ViewBinding(UserSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSignActivity_ViewBinding(final UserSignActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change fails here at bind time.
    target.selectMonth = Utils.findRequiredViewAsType(source, R.id.select_month, "field 'selectMonth'", TextView.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", CalendarView.class);
    target.signDays = Utils.findRequiredViewAsType(source, R.id.sign_days, "field 'signDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.previous_month, "method 'onViewClicked'");
    view7f09019a = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while a previous click
    // is still pending, which guards against double taps starting an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_month, "method 'onViewClicked'");
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onViewClicked'");
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_way, "method 'onViewClicked'");
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSignActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectMonth = null;
    target.signView = null;
    target.signDays = null;

    // Removing each listener stops these views from holding a reference to the activity after
    // unbind.
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}
