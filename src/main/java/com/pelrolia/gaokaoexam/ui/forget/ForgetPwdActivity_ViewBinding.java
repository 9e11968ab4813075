/*
 * Connects ForgetPwdActivity's fields to views found by id under a root view and routes clicks on
 * the code button and the reset button to onViewClicked. It keeps both clicked views so unbind can
 * detach their listeners. unbind clears the activity's fields and may run only once; a second call
 * throws.
 */
package com.pelrolia.gaokaoexam.ui.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View gainVerifyCodeView;
  private View resetPwdView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", EditText.class);
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.verify_code_input, "field 'verifyCodeInput'", EditText.class);
    // One lookup feeds both the gainVerifyCode field and its click listener. Missing views or
    // views of the wrong type fail here instead of later.
    view = Utils.findRequiredView(source, R.id.gain_verify_code, "field 'gainVerifyCode' and method 'onViewClicked'");
    target.gainVerifyCode = Utils.castView(view, R.id.gain_verify_code, "field 'gainVerifyCode'", TextView.class);
    gainVerifyCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the clicked view,
    // which onViewClicked then tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.firstPwdInput = Utils.findRequiredViewAsType(source, R.id.first_pwd_input, "field 'firstPwdInput'", EditText.class);
    target.secondPwdInput = Utils.findRequiredViewAsType(source, R.id.second_pwd_input, "field 'secondPwdInput'", EditText.class);
    // The reset button is looked up only for its listener and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.reset_pwd, "method 'onViewClicked'");
    resetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneInput = null;
    target.verifyCodeInput = null;
    target.gainVerifyCode = null;
    target.firstPwdInput = null;
    target.secondPwdInput = null;

    gainVerifyCodeView.setOnClickListener(null);
    gainVerifyCodeView = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
  }
}
