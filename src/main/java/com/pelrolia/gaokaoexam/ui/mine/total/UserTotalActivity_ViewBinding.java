/*
 * ButterKnife binder for UserTotalActivity. It looks up the number text, the recycler and the
 * refresh layout in the activity's view tree and sends clicks on the back, sign and lucky-wheel
 * views to onViewClicked. It keeps its own references to the three clickable views, so unbind can
 * remove their listeners and null the activity's fields.
 */
package com.pelrolia.gaokaoexam.ui.mine.total;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserTotalActivity_ViewBinding implements Unbinder {
  private UserTotalActivity target;

  private View viewfce;

  private View viewbb1;

  private View view376;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public UserTotalActivity_ViewBinding(UserTotalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserTotalActivity_ViewBinding(final UserTotalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout that lacks these ids fails at bind time.
    target.userTotalNumber = Utils.findRequiredViewAsType(source, R.id.user_total_number, "field 'userTotalNumber'", TextView.class);
    target.userTotalRecycler = Utils.findRequiredViewAsType(source, R.id.user_total_recycler, "field 'userTotalRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewfce = view;
    // The debouncing listener drops a rapid second tap, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sign, "method 'onViewClicked'");
    viewbb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_lucky_wheel, "method 'onViewClicked'");
    view376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTotalActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userTotalNumber = null;
    target.userTotalRecycler = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    viewfce.setOnClickListener(null);
    viewfce = null;
    viewbb1.setOnClickListener(null);
    viewbb1 = null;
    view376.setOnClickListener(null);
    view376 = null;
  }
}
