/*
 * Butter Knife binding for ExamFragment. The constructor finds the required views in the source
 * view, assigns them to the fragment's fields and hooks the two click targets to tabSelectDown and
 * tabSign. unbind reverses all of this. The base binding runs first in the constructor and last in
 * unbind.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.tab.BaseTabFragment_ViewBinding;

public class ExamFragment_ViewBinding extends BaseTabFragment_ViewBinding {
    private ExamFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view7f09020a;
    private View view7f09020d;

    public ExamFragment_ViewBinding(final ExamFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tab_select_down, "field 'tabSelectDown' and method 'tabSelectDown'");
        target.tabSelectDown = Utils.castView(view, R.id.tab_select_down, "field 'tabSelectDown'", ImageView.class);
        view7f09020a = view;
        // The debouncing listener filters out rapid repeat clicks before calling the fragment
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabSelectDown();
            }
        });

        target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", RelativeLayout.class);
        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TextView.class);

        // tab_sign gets only a click handler and no fragment field.
        view = Utils.findRequiredView(source, R.id.tab_sign, "method 'tabSign'");
        view7f09020d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabSign();
            }
        });
    }

    @Override
    public void unbind() {
        ExamFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabSelectDown = null;
        target.topContainer = null;
        target.tabTitle = null;

        view7f09020a.setOnClickListener(null);
        view7f09020a = null;
        view7f09020d.setOnClickListener(null);
        view7f09020d = null;

        super.unbind();
    }
}
