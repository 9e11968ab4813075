/*
 * Attaches a BaseTabFragment's tab strip, indicator line and pager fields to views under the given
 * root. It sets no click listeners. unbind() clears the fields and throws if it is called a second
 * time.
 */
package com.pelrolia.gaokaoexam.ui.base.tab;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrolia.gaokaoexam.R;

public class BaseTabFragment_ViewBinding implements Unbinder {
  private BaseTabFragment target;

  public BaseTabFragment_ViewBinding(BaseTabFragment target, View source) {
    this.target = target;

    target.commonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'commonTab'", XTabLayout.class);
    target.lineIndicator = Utils.findRequiredView(source, R.id.line_indicator, "field 'lineIndicator'");
    target.commonPager = Utils.findRequiredViewAsType(source, R.id.common_pager, "field 'commonPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaseTabFragment target = this.target;
    // The target is nulled first, so a repeated unbind() throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTab = null;
    target.lineIndicator = null;
    target.commonPager = null;
  }
}
