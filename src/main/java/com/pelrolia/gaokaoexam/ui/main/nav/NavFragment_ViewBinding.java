/*
 * Binds the three bottom navigation buttons of NavFragment. The constructor finds each required
 * view in the source layout, casts it to NavigationButton, stores it in the fragment's field and
 * routes its clicks to the fragment's onClick. The raw views are kept here so that unbind can
 * later detach the listeners and clear both the fragment fields and its own references.
 */
package com.pelrolia.gaokaoexam.ui.main.nav;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

/**
 * ButterKnife view bindings for NavFragment.
 */
public class NavFragment_ViewBinding implements Unbinder {

    private NavFragment target;

    private View navHomeView;
    private View navProductView;
    private View navUserView;

    @UiThread
    public NavFragment_ViewBinding(final NavFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the source layout, and castView throws
        // if the view is not a NavigationButton; the message strings name the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.nav_home, "field 'navHome' and method 'onClick'");
        target.navHome = Utils.castView(view, R.id.nav_home, "field 'navHome'", NavigationButton.class);
        navHomeView = view;
        // DebouncingOnClickListener drops extra taps that come in quick succession, so one tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_product, "field 'navProduct' and method 'onClick'");
        target.navProduct = Utils.castView(view, R.id.nav_product, "field 'navProduct'", NavigationButton.class);
        navProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_user, "field 'navUser' and method 'onClick'");
        target.navUser = Utils.castView(view, R.id.nav_user, "field 'navUser'", NavigationButton.class);
        navUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NavFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.navHome = null;
        target.navProduct = null;
        target.navUser = null;
        navHomeView.setOnClickListener(null);
        navHomeView = null;
        navProductView.setOnClickListener(null);
        navProductView = null;
        navUserView.setOnClickListener(null);
        navUserView = null;
    }
}
