/*
 * Connects a BaseTabActivity's layout to its fields and sends clicks on the operate text, the
 * operate icon and the back icon to the activity's onViewClicked. Every view is looked up as
 * required, so a layout missing any of these ids makes construction fail. unbind() undoes this and
 * may run once per binding.
 */
package com.pelrolia.gaokaoexam.ui.base.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrolia.gaokaoexam.R;

public class BaseTabActivity_ViewBinding implements Unbinder {
  private BaseTabActivity target;

  /**
   * The three clickable views are kept here only so unbind() can detach their listeners.
   */
  private View view7f090209;

  private View view7f090208;

  private View view7f090113;

  public BaseTabActivity_ViewBinding(BaseTabActivity target) {
    // Searching from the window's decor view covers the whole activity content, including views
    // from setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BaseTabActivity_ViewBinding(final BaseTabActivity target, View source) {
    this.target = target;

    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tab_operate_text, "field 'tabOperateText' and method 'onViewClicked'");
    target.tabOperateText = Utils.castView(view, R.id.tab_operate_text, "field 'tabOperateText'", TextView.class);
    view7f090209 = view;
    // The debouncing listener ignores rapid repeat clicks, so one fast double tap does not trigger
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_operate_icon, "field 'tabOperateIcon' and method 'onViewClicked'");
    target.tabOperateIcon = Utils.castView(view, R.id.tab_operate_icon, "field 'tabOperateIcon'", ImageView.class);
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'commonTab'", XTabLayout.class);
    target.lineIndicator = Utils.findRequiredView(source, R.id.line_indicator, "field 'lineIndicator'");
    target.commonPager = Utils.findRequiredViewAsType(source, R.id.common_pager, "field 'commonPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseTabActivity target = this.target;
    // A second unbind() call reaches this check after target was cleared, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.tabOperateText = null;
    target.tabOperateIcon = null;
    target.commonTab = null;
    target.lineIndicator = null;
    target.commonPager = null;
    target.ivBack = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer refer back to the activity.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
  }
}
