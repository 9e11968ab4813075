/*
 * Connects ConsumeTotalActivity's annotated fields and its back-button handler to views in the
 * layout, and undoes that in unbind. The constructor looks up each required view by id and throws,
 * naming the field, when one is missing. It also wraps the back button's click in a debouncing
 * listener that calls onViewClicked. unbind may run only once: it drops the target, nulls the
 * fields and removes the listener so the views stop referring to the activity.
 */
package com.pelrolia.gaokaoexam.ui.mine.consumption;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumeTotalActivity_ViewBinding implements Unbinder {
  private ConsumeTotalActivity target;

  private View ivBackView;

  @UiThread
  public ConsumeTotalActivity_ViewBinding(ConsumeTotalActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeTotalActivity_ViewBinding(final ConsumeTotalActivity target, View source) {
    this.target = target;

    View view;
    target.consumeTotalNumber = Utils.findRequiredViewAsType(source, R.id.consume_total_number, "field 'consumeTotalNumber'", TextView.class);
    target.consumeTotalRecycler = Utils.findRequiredViewAsType(source, R.id.consume_total_recycler, "field 'consumeTotalRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is kept in ivBackView so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeTotalActivity target = this.target;
    // Clearing the target before the fields means a second unbind call fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consumeTotalNumber = null;
    target.consumeTotalRecycler = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
