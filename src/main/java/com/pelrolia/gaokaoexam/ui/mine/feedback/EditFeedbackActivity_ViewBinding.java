/*
 * Wires the feedback form's views to the activity. It finds the input field and the submit button
 * in the window's view tree and routes submit taps to onViewClicked. unbind undoes all of this.
 */
package com.pelrolia.gaokaoexam.ui.mine.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class EditFeedbackActivity_ViewBinding implements Unbinder {
  private EditFeedbackActivity target;

  private View feedbackSubmitView;

  public EditFeedbackActivity_ViewBinding(EditFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFeedbackActivity_ViewBinding(final EditFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field if the layout lacks the id.
    target.feedbackInput = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onViewClicked'");
    feedbackSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditFeedbackActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackInput = null;

    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
  }
}
