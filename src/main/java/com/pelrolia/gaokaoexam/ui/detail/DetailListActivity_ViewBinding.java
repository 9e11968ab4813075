/*
 * Finds the views the activity binds by id, stores them in its fields, and routes clicks on both
 * tab views to its onClick. Each tab listener is a DebouncingOnClickListener, which drops repeat
 * taps that arrive before the current click is handled. The tab views are also kept here so unbind
 * can detach their listeners. unbind clears every field it set and then calls the superclass
 * unbind, which handles the list views bound by the base class.
 */
package com.pelrolia.gaokaoexam.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListActivity_ViewBinding;
import com.pelrolia.gaokaoexam.view.ThemeHeaderView;

public class DetailListActivity_ViewBinding extends IBaseListActivity_ViewBinding {
  private DetailListActivity target;

  private View tvCateNewView;

  private View tvCateHotView;

  /**
   * Uses the window's decor view as the root for all view lookups.
   */
  public DetailListActivity_ViewBinding(DetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailListActivity_ViewBinding(final DetailListActivity target, View source) {
    // The superclass binds the base activity's views first, so the base fields are set before
    // these ones.
    super(target, source);

    this.target = target;

    target.themeHeader = Utils.findRequiredViewAsType(source, R.id.theme_header, "field 'themeHeader'", ThemeHeaderView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cate_new, "field 'tvCateNew' and method 'onClick'");
    target.tvCateNew = Utils.castView(view, R.id.tv_cate_new, "field 'tvCateNew'", TextView.class);
    tvCateNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_cate_hot, "field 'tvCateHot' and method 'onClick'");
    target.tvCateHot = Utils.castView(view, R.id.tv_cate_hot, "field 'tvCateHot'", TextView.class);
    tvCateHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    target.tvListNum = Utils.findRequiredViewAsType(source, R.id.tv_list_num, "field 'tvListNum'", TextView.class);
  }

  /**
   * A second call finds target null and throws, so each binding can be released only once.
   */
  @Override
  public void unbind() {
    DetailListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.themeHeader = null;
    target.tvCateNew = null;
    target.tvCateHot = null;
    target.tvListNum = null;

    // Detaching the listeners drops the references they hold to the activity.
    tvCateNewView.setOnClickListener(null);
    tvCateNewView = null;
    tvCateHotView.setOnClickListener(null);
    tvCateHotView = null;

    super.unbind();
  }
}
