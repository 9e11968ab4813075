/*
 * Connects MallOrderDetailActivity's view fields to the layout and wires the operate button to
 * onViewClicked. The two-argument constructor looks up each required view by id in the given root
 * and assigns it to the matching field. A missing view, or one of the wrong type, fails with the
 * quoted field name. unbind reverses this, clearing every field and the click listener before the
 * base class unbinds its own views. The one-argument constructor uses the window's decor view as
 * the root.
 */
package com.pelrolia.gaokaoexam.ui.print.order.status.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseDetailActivity_ViewBinding;
import com.pelrolia.gaokaoexam.view.ThemeHeaderView;

public class MallOrderDetailActivity_ViewBinding extends IBaseDetailActivity_ViewBinding
{
    private MallOrderDetailActivity target;

    /**
     * Holds the operate button so that unbind can detach its listener.
     */
    private View view7f090183;

    public MallOrderDetailActivity_ViewBinding(MallOrderDetailActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public MallOrderDetailActivity_ViewBinding(final MallOrderDetailActivity target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        target.themeHeader = Utils.findRequiredViewAsType(source, R.id.theme_header, "field 'themeHeader'", ThemeHeaderView.class);
        target.orderConsigneeInfo = Utils.findRequiredViewAsType(source, R.id.order_consignee_info, "field 'orderConsigneeInfo'", TextView.class);
        target.orderDetailAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'orderDetailAddress'", TextView.class);
        target.productRecycler = Utils.findRequiredViewAsType(source, R.id.product_recycler, "field 'productRecycler'", RecyclerView.class);
        target.productTotalNumber = Utils.findRequiredViewAsType(source, R.id.product_total_number, "field 'productTotalNumber'", TextView.class);
        target.productTotalPrice = Utils.findRequiredViewAsType(source, R.id.product_total_price, "field 'productTotalPrice'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", TextView.class);
        // Looked up as a plain View first, because the same view backs both the orderOperate field
        // and the click binding; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.order_operate, "field 'orderOperate' and method 'onViewClicked'");
        target.orderOperate = Utils.castView(view, R.id.order_operate, "field 'orderOperate'", TextView.class);
        view7f090183 = view;
        // The debouncing listener drops repeat clicks that arrive too quickly, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        MallOrderDetailActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.themeHeader = null;
        target.orderConsigneeInfo = null;
        target.orderDetailAddress = null;
        target.productRecycler = null;
        target.productTotalNumber = null;
        target.productTotalPrice = null;
        target.orderNumber = null;
        target.orderTime = null;
        target.orderRemark = null;
        target.orderOperate = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f090183.setOnClickListener(null);
        view7f090183 = null;

        super.unbind();

    }
}
