/*
 * Binds LogisticsActivity's web container from the layout and releases it again, following Butter
 * Knife's generated Unbinder pattern.
 */
package com.pelrolia.gaokaoexam.ui.print.logistics;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // With no root view given, the search starts at the window's decor view, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
        this.target = target;

        target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LogisticsActivity target = this.target;
        // Unbinding a second time fails loudly rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webContainer = null;
    }
}
