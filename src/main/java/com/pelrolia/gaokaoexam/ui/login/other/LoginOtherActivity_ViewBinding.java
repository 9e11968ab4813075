/*
 * Connects LoginOtherActivity's views: each view is looked up by id in the source view, the
 * agreement text view is assigned to its field, and click listeners are attached that call the
 * matching activity handler. Each view is kept in a field so unbind can later remove its listener.
 */
package com.pelrolia.gaokaoexam.ui.login.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class LoginOtherActivity_ViewBinding implements Unbinder {
  private LoginOtherActivity target;

  private View view7f09023c;
  private View view7f090292;
  private View view7f0902a6;
  private View view7f0901ac;
  private View view7f090254;

  public LoginOtherActivity_ViewBinding(LoginOtherActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginOtherActivity_ViewBinding(final LoginOtherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_agree_agreement, "field 'tvAgreeAgreement' and method 'agreeAgreement'");
    target.tvAgreeAgreement = Utils.castView(view, R.id.tv_agree_agreement, "field 'tvAgreeAgreement'", TextView.class);
    view7f09023c = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a quick
    // double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.agreeAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_login, "method 'onViewUserLogin'");
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewUserLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onViewWxLogin'");
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewWxLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onViewQQLogin'");
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewQQLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'privacyPolicy'");
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.privacyPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    LoginOtherActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreeAgreement = null;

    // Each listener is detached and its view reference dropped so nothing still points back to the
    // activity.
    view7f09023c.setOnClickListener(null);
    view7f09023c = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
  }
}
