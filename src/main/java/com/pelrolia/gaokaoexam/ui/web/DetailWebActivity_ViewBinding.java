/*
 * Looks up DetailWebActivity's views by id, assigns them to its fields and routes clicks on the
 * share and back views to onViewClicked. unbind clears those fields and listeners, and may run
 * only once.
 */
package com.pelrolia.gaokaoexam.ui.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class DetailWebActivity_ViewBinding implements Unbinder {
  private DetailWebActivity target;

  private View shareDetailView;
  private View backView;

  public DetailWebActivity_ViewBinding(DetailWebActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DetailWebActivity_ViewBinding(final DetailWebActivity target, View source) {
    this.target = target;

    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    View view;
    // The share view is both stored in the field and given a click listener, and is kept in
    // shareDetailView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.share_detail, "field 'shareDetail' and method 'onViewClicked'");
    target.shareDetail = Utils.castView(view, R.id.share_detail, "field 'shareDetail'", ImageView.class);
    shareDetailView = view;
    // The debouncing listener drops a click that arrives too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view only gets a listener, with no field assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DetailWebActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
    target.headerTitle = null;
    target.shareDetail = null;

    shareDetailView.setOnClickListener(null);
    shareDetailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
