/*
 * Binds MallAddressDetailActivity's header, form inputs and default check box, and routes taps on
 * the region text and the save button to onViewClicked. unbind clears all of them and throws if
 * called a second time.
 */
package com.pelrolia.gaokaoexam.ui.address.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.view.ThemeHeaderView;

public class MallAddressDetailActivity_ViewBinding implements Unbinder {
  private MallAddressDetailActivity target;

  private View addressRegionTextView;

  private View addressSaveView;

  public MallAddressDetailActivity_ViewBinding(MallAddressDetailActivity target) {
    // ButterKnife searches from the window's decor view, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MallAddressDetailActivity_ViewBinding(final MallAddressDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.themeHeader = Utils.findRequiredViewAsType(source, R.id.theme_header, "field 'themeHeader'", ThemeHeaderView.class);
    target.addressNameInput = Utils.findRequiredViewAsType(source, R.id.address_name_input, "field 'addressNameInput'", EditText.class);
    target.addressPhoneInput = Utils.findRequiredViewAsType(source, R.id.address_phone_input, "field 'addressPhoneInput'", EditText.class);
    // The view is found once and then cast, so the same instance both fills the field and gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.address_region_text, "field 'addressRegionText' and method 'onViewClicked'");
    target.addressRegionText = Utils.castView(view, R.id.address_region_text, "field 'addressRegionText'", TextView.class);
    addressRegionTextView = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound views go to this single handler, which receives the tapped view.
        target.onViewClicked(p0);
      }
    });
    target.addressDetailInput = Utils.findRequiredViewAsType(source, R.id.address_detail_input, "field 'addressDetailInput'", EditText.class);
    target.addressDefaultCheck = Utils.findRequiredViewAsType(source, R.id.address_default_check, "field 'addressDefaultCheck'", CheckBox.class);
    // The save button has no field on the activity. It is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.address_save, "method 'onViewClicked'");
    addressSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallAddressDetailActivity target = this.target;
    // A null target marks a cleared binding, which is why a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeHeader = null;
    target.addressNameInput = null;
    target.addressPhoneInput = null;
    target.addressRegionText = null;
    target.addressDetailInput = null;
    target.addressDefaultCheck = null;

    // The listeners hold the activity through target, so they are removed along with the view
    // references.
    addressRegionTextView.setOnClickListener(null);
    addressRegionTextView = null;
    addressSaveView.setOnClickListener(null);
    addressSaveView = null;
  }
}
