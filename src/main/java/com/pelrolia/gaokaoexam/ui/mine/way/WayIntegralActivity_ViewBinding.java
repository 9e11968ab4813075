/*
 * ButterKnife binder for WayIntegralActivity. It looks up three count texts and the share row in
 * the activity's view tree and sends clicks on the share row and the three entry rows to
 * onViewClicked. It keeps references to the four clickable views, so unbind can remove their
 * listeners and null the activity's fields.
 */
package com.pelrolia.gaokaoexam.ui.mine.way;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class WayIntegralActivity_ViewBinding implements Unbinder {
  private WayIntegralActivity target;

  private View viewcf7;

  private View view8ee;

  private View viewfe5;

  private View view60e;

  public WayIntegralActivity_ViewBinding(WayIntegralActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public WayIntegralActivity_ViewBinding(final WayIntegralActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has the wrong type, so a
    // mismatched layout fails at bind time.
    target.systemNoticeNumber = Utils.findRequiredViewAsType(source, R.id.system_notice_number, "field 'systemNoticeNumber'", TextView.class);
    target.commendNoticeNumber = Utils.findRequiredViewAsType(source, R.id.commend_notice_number, "field 'commendNoticeNumber'", TextView.class);
    target.bookingNoticeNumber = Utils.findRequiredViewAsType(source, R.id.booking_notice_number, "field 'bookingNoticeNumber'", TextView.class);
    View view;
    // rl_integral_share is both a bound field and a click target. It is found once, cast to
    // RelativeLayout for the field and also kept in viewcf7 so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.rl_integral_share, "field 'rlIntegralShare' and method 'onViewClicked'");
    target.rlIntegralShare = Utils.castView(view, R.id.rl_integral_share, "field 'rlIntegralShare'", RelativeLayout.class);
    viewcf7 = view;
    // The debouncing listener drops a rapid second tap, so one tap on the share row opens the
    // share panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_system_notice, "method 'onViewClicked'");
    view8ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_comment_notice, "method 'onViewClicked'");
    viewfe5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_booking_notice, "method 'onViewClicked'");
    view60e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WayIntegralActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemNoticeNumber = null;
    target.commendNoticeNumber = null;
    target.bookingNoticeNumber = null;
    target.rlIntegralShare = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    viewcf7.setOnClickListener(null);
    viewcf7 = null;
    view8ee.setOnClickListener(null);
    view8ee = null;
    viewfe5.setOnClickListener(null);
    viewfe5 = null;
    view60e.setOnClickListener(null);
    view60e = null;
  }
}
