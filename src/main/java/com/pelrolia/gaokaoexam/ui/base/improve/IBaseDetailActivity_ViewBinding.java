/*
 * Binds the multiple-status view of an IBaseDetailActivity to its field and clears it again.
 * Construct once to bind, then call unbind at most once: the target reference is nulled first, so
 * a second call throws.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.classic.common.MultipleStatusView;

public class IBaseDetailActivity_ViewBinding implements Unbinder {
    private IBaseDetailActivity target;

    public IBaseDetailActivity_ViewBinding(IBaseDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public IBaseDetailActivity_ViewBinding(IBaseDetailActivity target, View source) {
        this.target = target;

        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        IBaseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
    }
}
