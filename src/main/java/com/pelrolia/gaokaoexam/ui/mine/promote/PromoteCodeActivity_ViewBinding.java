/*
 * Finds the two views of PromoteCodeActivity under the decor view or a given root and assigns them
 * to its fields; unbind sets both fields to null. No click listeners are attached here. Calling
 * unbind a second time throws, because the first call clears target.
 */
package com.pelrolia.gaokaoexam.ui.mine.promote;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class PromoteCodeActivity_ViewBinding implements Unbinder {
  private PromoteCodeActivity target;

  public PromoteCodeActivity_ViewBinding(PromoteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoteCodeActivity_ViewBinding(PromoteCodeActivity target, View source) {
    this.target = target;

    target.tvUserPromote = Utils.findRequiredViewAsType(source, R.id.tv_user_promote, "field 'tvUserPromote'", TextView.class);
    target.etPromoteCode = Utils.findRequiredViewAsType(source, R.id.et_promote_code, "field 'etPromoteCode'", EditText.class);
  }

  @Override
  public void unbind() {
    PromoteCodeActivity target = this.target;
    // The null check on target is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserPromote = null;
    target.etPromoteCode = null;
  }
}
