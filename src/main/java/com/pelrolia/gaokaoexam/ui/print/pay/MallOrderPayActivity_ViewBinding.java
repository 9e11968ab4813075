/*
 * Binds the activity's views and click handlers by resource id and undoes the binding in unbind.
 * The constructor fills the activity's three view fields. It also attaches a debouncing listener
 * to each of the three clickable views, and every listener forwards to onViewClicked. Those
 * clickable views are kept in fields so that unbind can remove their listeners and clear every
 * reference.
 */
package com.pelrolia.gaokaoexam.ui.print.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class MallOrderPayActivity_ViewBinding implements Unbinder {
  private MallOrderPayActivity target;

  private View view2131296935;

  private View view2131296343;

  private View view2131296644;

  public MallOrderPayActivity_ViewBinding(MallOrderPayActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MallOrderPayActivity_ViewBinding(final MallOrderPayActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup fail; the quoted text names the
    // field in that error.
    target.wxSelectIcon = Utils.findRequiredViewAsType(source, R.id.wx_select_icon, "field 'wxSelectIcon'", ImageView.class);
    target.aliSelectIcon = Utils.findRequiredViewAsType(source, R.id.ali_select_icon, "field 'aliSelectIcon'", ImageView.class);
    target.originalPayPrice = Utils.findRequiredViewAsType(source, R.id.original_pay_price, "field 'originalPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_select, "method 'onViewClicked'");
    view2131296935 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one rapid
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_select, "method 'onViewClicked'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay, "method 'onViewClicked'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderPayActivity target = this.target;
    // Unbinding works only once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxSelectIcon = null;
    target.aliSelectIcon = null;
    target.originalPayPrice = null;

    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
  }
}
