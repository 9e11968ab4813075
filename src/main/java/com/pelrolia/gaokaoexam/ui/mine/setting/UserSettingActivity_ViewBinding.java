/*
 * Connects UserSettingActivity to its layout. The constructor finds the version TextView and six
 * clickable rows in the given root, which defaults to the window's decor view, and routes every
 * row's click to `onViewClicked`. `unbind` removes those listeners and clears the references so
 * the views stop calling into the activity.
 */
package com.pelrolia.gaokaoexam.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  private View checkVersionView;

  private View clearCacheView;

  private View contactCustomerServiceView;

  private View exitSystemView;

  private View checkPrivateAgreementView;

  private View checkAccountCancellationView;

  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `target` is final so the anonymous listeners can capture it. They call the activity directly,
   * not through the field that `unbind` later nulls.
   */
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    // `view` is reused for each lookup in turn; `findRequiredView` throws if an id is missing,
    // naming `onViewClicked` in the message.
    View view;
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_version, "method 'onViewClicked'");
    checkVersionView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not reach `onViewClicked` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_customer_service, "method 'onViewClicked'");
    contactCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_system, "method 'onViewClicked'");
    exitSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_private_agreement, "method 'onViewClicked'");
    checkPrivateAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_account_cancellation, "method 'onViewClicked'");
    checkAccountCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserSettingActivity target = this.target;
    // A second call throws, since the first one nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionName = null;

    // Each listener is removed before its reference is dropped, so the row no longer holds a
    // callback into the finished activity.
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    contactCustomerServiceView.setOnClickListener(null);
    contactCustomerServiceView = null;
    exitSystemView.setOnClickListener(null);
    exitSystemView = null;
    checkPrivateAgreementView.setOnClickListener(null);
    checkPrivateAgreementView = null;
    checkAccountCancellationView.setOnClickListener(null);
    checkAccountCancellationView = null;
  }
}
