/*
 * Fills and later clears the activity's `webContainer` field. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches any root it is given.
 * `findRequiredViewAsType` throws if `web_container` is missing or is not a FrameLayout.
 */
package com.pelrolia.gaokaoexam.ui.mine.protocol;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class ProtocolContentActivity_ViewBinding implements Unbinder {
  private ProtocolContentActivity target;

  public ProtocolContentActivity_ViewBinding(ProtocolContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolContentActivity_ViewBinding(ProtocolContentActivity target, View source) {
    this.target = target;

    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProtocolContentActivity target = this.target;
    // `unbind` works only once, because the first call nulls `target` and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
  }
}
