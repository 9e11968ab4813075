/*
 * Connects CartFragment's view fields and click handler to the inflated layout. It looks up the
 * total text, the select-all checkbox and the top container, and routes clicks on the checkbox and
 * the submit button to onViewClicked. Both clicks pass through DebouncingOnClickListener, which
 * drops rapid repeat clicks. unbind clears the fragment's fields and listeners and may be called
 * only once.
 */
package com.pelrolia.gaokaoexam.ui.print.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListFragment_ViewBinding;

public class CartFragment_ViewBinding extends IBaseListFragment_ViewBinding {
    private CartFragment target;

    private View mCheckBoxView;
    private View mSubmitView;

    public CartFragment_ViewBinding(final CartFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequired lookups throw if the id is missing from the layout, and the quoted text
        // names the field in the error.
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        View mCheckBox = Utils.findRequiredView(source, R.id.mAllCheckedCb, "field 'mCheckBox' and method 'onViewClicked'");
        target.mCheckBox = Utils.castView(mCheckBox, R.id.mAllCheckedCb, "field 'mCheckBox'", CheckBox.class);
        // Kept so that unbind can remove the listener later.
        mCheckBoxView = mCheckBox;
        mCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", FrameLayout.class);

        View view = Utils.findRequiredView(source, R.id.submit_operate, "method 'onViewClicked'");
        mSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        CartFragment target = this.target;
        // A second unbind is rejected with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalPrice = null;
        target.mCheckBox = null;
        target.topContainer = null;

        mCheckBoxView.setOnClickListener(null);
        mCheckBoxView = null;
        mSubmitView.setOnClickListener(null);
        mSubmitView = null;

        // The parent's bindings are cleared last, after this class's own.
        super.unbind();
    }
}
