/*
 * Binds MallAddressActivity's header field and routes taps on the add button to onViewClicked,
 * after the list base binding has bound the refresh layout, status view and recycler. unbind
 * clears these and then lets the parent unbind its own views.
 */
package com.pelrolia.gaokaoexam.ui.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListActivity_ViewBinding;
import com.pelrolia.gaokaoexam.view.ThemeHeaderView;

public class MallAddressActivity_ViewBinding extends IBaseListActivity_ViewBinding {
  private MallAddressActivity target;

  private View addressAddView;

  public MallAddressActivity_ViewBinding(MallAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallAddressActivity_ViewBinding(final MallAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.themeHeader = Utils.findRequiredViewAsType(source, R.id.theme_header, "field 'themeHeader'", ThemeHeaderView.class);
    View view = Utils.findRequiredView(source, R.id.address_add, "method 'onViewClicked'");
    addressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MallAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeHeader = null;

    addressAddView.setOnClickListener(null);
    addressAddView = null;

    super.unbind();
  }
}
