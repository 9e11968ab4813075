/*
 * Connects LoginActivity's phone, password and agreement fields to views found by id and routes
 * four taps to its methods: agreement toggle, login, forgot password and privacy policy. It keeps
 * each clicked view so unbind can detach the listeners. unbind clears the activity's fields and
 * may run only once; a second call throws.
 */
package com.pelrolia.gaokaoexam.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvAgreeAgreementView;
  private View userLoginView;
  private View forgetPwdView;
  private View privacyPolicyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
    // One lookup serves both the tvAgreeAgreement field and the agreeAgreement listener.
    view = Utils.findRequiredView(source, R.id.tv_agree_agreement, "field 'tvAgreeAgreement' and method 'agreeAgreement'");
    target.tvAgreeAgreement = Utils.castView(view, R.id.tv_agree_agreement, "field 'tvAgreeAgreement'", TextView.class);
    tvAgreeAgreementView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap doesn't flip the
    // agreement twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeAgreement();
      }
    });
    // The login, forgot-password and privacy views are looked up only for listeners and are not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.user_login, "method 'onViewClicked'");
    userLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'forgetPwd'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'privacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhone = null;
    target.loginPwd = null;
    target.tvAgreeAgreement = null;

    // Removing the listeners stops the released views from calling back into the activity.
    tvAgreeAgreementView.setOnClickListener(null);
    tvAgreeAgreementView = null;
    userLoginView.setOnClickListener(null);
    userLoginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
