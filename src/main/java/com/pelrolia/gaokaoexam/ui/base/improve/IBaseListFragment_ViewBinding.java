/*
 * Binds the refresh layout, status view and recycler view for an IBaseListFragment and nulls them
 * on unbind.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IBaseListFragment_ViewBinding implements Unbinder {
    private IBaseListFragment target;

    /**
     * Only a source-view constructor exists, because a fragment has no window of its own and the
     * root to search must be supplied.
     */
    public IBaseListFragment_ViewBinding(IBaseListFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IBaseListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind fail at once instead of
        // nulling the fields again.
        this.target = null;

        target.refreshLayout = null;
        target.multipleStatusView = null;
        target.recyclerView = null;
    }
}
