/*
 * Binds the refresh layout, status view and recycler view of an IBaseListActivity to its fields,
 * and unbind nulls all three. unbind throws on a second call because the target reference is
 * cleared first.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IBaseListActivity_ViewBinding implements Unbinder {
    private IBaseListActivity target;

    public IBaseListActivity_ViewBinding(IBaseListActivity target) {
        // Searches from the window's decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    public IBaseListActivity_ViewBinding(IBaseListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the error
        // names the field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IBaseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.multipleStatusView = null;
        target.recyclerView = null;
    }
}
