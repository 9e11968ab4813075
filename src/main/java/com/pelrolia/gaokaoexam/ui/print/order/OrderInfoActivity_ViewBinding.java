/*
 * Connects OrderInfoActivity's fields to views in its layout and routes clicks from six views to
 * onViewClicked(), following Butter Knife's generated Unbinder pattern. The constructor looks up
 * each view, casts it to the field's type, and keeps a reference to every view that received a
 * listener. unbind() nulls the activity's fields and removes those listeners, so it must run only
 * once.
 */
package com.pelrolia.gaokaoexam.ui.print.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(). That null is what detects a second unbind.
     */
    private OrderInfoActivity target;

    /**
     * This field and the five below hold the views that received click listeners, so unbind() can
     * detach them. Their names are kept as generated.
     */
    private View view7f090085;

    private View view7f09006d;

    private View view7f0900f1;

    private View view7f0900f0;

    private View view7f090053;

    private View view7f0900d4;

    public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
        // With no root view given, the lookup starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
        this.target = target;

        View view;
        // Views that are both a field and a click target are found first and then cast in a
        // separate step, because the raw view is also needed for the listener. A missing view
        // makes the lookup throw with the quoted description.
        view = Utils.findRequiredView(source, R.id.collect_select_icon, "field 'collectSelectIcon' and method 'onViewClicked'");
        target.collectSelectIcon = Utils.castView(view, R.id.collect_select_icon, "field 'collectSelectIcon'", ImageView.class);
        view7f090085 = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling onViewClicked with
        // the view that was clicked. The method tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as above for the cash option icon, which also routes to onViewClicked.
        view = Utils.findRequiredView(source, R.id.cash_select_icon, "field 'cashSelectIcon' and method 'onViewClicked'");
        target.cashSelectIcon = Utils.castView(view, R.id.cash_select_icon, "field 'cashSelectIcon'", ImageView.class);
        view7f09006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are looked up and cast in one call.
        target.remarkInput = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'remarkInput'", EditText.class);
        target.agencyContainer = Utils.findRequiredViewAsType(source, R.id.agency_container, "field 'agencyContainer'", ScrollView.class);
        // The address panel and the add-address panel are both fields and click targets, so they
        // follow the two-step lookup.
        view = Utils.findRequiredView(source, R.id.fl_address_goto, "field 'flAddressGo' and method 'onViewClicked'");
        target.flAddressGo = Utils.castView(view, R.id.fl_address_goto, "field 'flAddressGo'", FrameLayout.class);
        view7f0900f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_address_add, "field 'flAddressAdd' and method 'onViewClicked'");
        target.flAddressAdd = Utils.castView(view, R.id.fl_address_add, "field 'flAddressAdd'", FrameLayout.class);
        view7f0900f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining display fields only need a type-checked lookup.
        target.agencyNamePhone = Utils.findRequiredViewAsType(source, R.id.agency_phone_input, "field 'agencyNamePhone'", TextView.class);
        target.agencyAddress = Utils.findRequiredViewAsType(source, R.id.agency_address, "field 'agencyAddress'", TextView.class);
        target.orderProductRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'orderProductRecycler'", RecyclerView.class);
        target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tvProductMoney'", TextView.class);
        target.tvProductPostage = Utils.findRequiredViewAsType(source, R.id.tv_product_postage, "field 'tvProductPostage'", TextView.class);
        target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
        // agency_search and enter_next have click handlers but no field, so only the listener and
        // the stored view are kept.
        view = Utils.findRequiredView(source, R.id.agency_search, "method 'onViewClicked'");
        view7f090053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.enter_next, "method 'onViewClicked'");
        view7f0900d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a repeat call fails
        // the null check instead of clearing twice.
        OrderInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's view references.
        target.collectSelectIcon = null;
        target.cashSelectIcon = null;
        target.remarkInput = null;
        target.agencyContainer = null;
        target.flAddressGo = null;
        target.flAddressAdd = null;
        target.agencyNamePhone = null;
        target.agencyAddress = null;
        target.orderProductRecycler = null;
        target.tvProductMoney = null;
        target.tvProductPostage = null;
        target.tvPriceTotal = null;

        // Each stored view loses its listener, which held the activity through the anonymous
        // class. Then the stored reference is dropped.
        view7f090085.setOnClickListener(null);
        view7f090085 = null;
        view7f09006d.setOnClickListener(null);
        view7f09006d = null;
        view7f0900f1.setOnClickListener(null);
        view7f0900f1 = null;
        view7f0900f0.setOnClickListener(null);
        view7f0900f0 = null;
        view7f090053.setOnClickListener(null);
        view7f090053 = null;
        view7f0900d4.setOnClickListener(null);
        view7f0900d4 = null;
    }
}
