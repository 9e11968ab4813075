/*
 * Binds the list screen's recycler, loading layout and refresh layout from the window's view tree
 * into the activity's fields. It also routes taps on the entry button to onViewClicked, and unbind
 * releases all of them.
 */
package com.pelrolia.gaokaoexam.ui.mine.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.view.DetailLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
  private UserFeedbackActivity target;

  private View enterFeedbackView;

  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
    // When only the activity is given, the lookup starts at its decor view, so every id in the
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.userFeedbackRecycler = Utils.findRequiredViewAsType(source, R.id.user_feedback_recycler, "field 'userFeedbackRecycler'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'loadLayout'", DetailLoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_feedback, "method 'onViewClicked'");
    enterFeedbackView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap opens the
    // edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserFeedbackActivity target = this.target;
    // Unbinding twice throws, because the first call clears target. Removing the listener means
    // the button no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userFeedbackRecycler = null;
    target.loadLayout = null;
    target.refreshLayout = null;

    enterFeedbackView.setOnClickListener(null);
    enterFeedbackView = null;
  }
}
