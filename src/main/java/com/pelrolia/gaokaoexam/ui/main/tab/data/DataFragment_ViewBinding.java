/*
 * Connects DataFragment's annotated fields and its click handler to the views of an inflated
 * layout, on top of the bindings the base tab class sets up. The constructor looks up each view
 * and assigns it; unbind reverses this and may run only once.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.tab.BaseTabFragment_ViewBinding;

public class DataFragment_ViewBinding extends BaseTabFragment_ViewBinding {
    private DataFragment target;

    private View tabSelectDownView;

    public DataFragment_ViewBinding(final DataFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // If a required view is absent, the lookup throws, and this text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tab_select_down, "field 'tabSelectDown' and method 'tabSelectDown'");
        target.tabSelectDown = Utils.castView(view, R.id.tab_select_down, "field 'tabSelectDown'", ImageView.class);
        // The view is kept so that unbind can detach the listener from this same view.
        tabSelectDownView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession and forwards
        // the rest to tabSelectDown.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabSelectDown();
            }
        });
        target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", LinearLayout.class);
        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DataFragment target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabSelectDown = null;
        target.topContainer = null;
        target.tabTitle = null;

        tabSelectDownView.setOnClickListener(null);
        tabSelectDownView = null;

        // The parent unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
