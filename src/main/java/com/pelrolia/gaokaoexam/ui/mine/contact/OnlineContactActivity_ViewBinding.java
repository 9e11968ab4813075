/*
 * Binds OnlineContactActivity's recycler field and its two buttons, and undoes that in unbind.
 * Both buttons get debouncing listeners that pass the clicked view to the one onViewClicked
 * method, which switches on the view's id. Each required lookup throws with the field or method
 * name if its id is missing. unbind runs once, nulling the field and detaching both listeners.
 */
package com.pelrolia.gaokaoexam.ui.mine.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class OnlineContactActivity_ViewBinding implements Unbinder {
  private OnlineContactActivity target;

  private View enterFeedbackView;

  private View onlineContactView;

  @UiThread
  public OnlineContactActivity_ViewBinding(OnlineContactActivity target) {
    // Uses the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineContactActivity_ViewBinding(final OnlineContactActivity target, View source) {
    this.target = target;

    View view;
    target.problemRecycler = Utils.findRequiredViewAsType(source, R.id.problem_recycler, "field 'problemRecycler'", RecyclerView.class);
    // The button is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.enter_feedback, "method 'onViewClicked'");
    enterFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_contact, "method 'onViewClicked'");
    onlineContactView = view;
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
    OnlineContactActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemRecycler = null;

    enterFeedbackView.setOnClickListener(null);
    enterFeedbackView = null;
    onlineContactView.setOnClickListener(null);
    onlineContactView = null;
  }
}
