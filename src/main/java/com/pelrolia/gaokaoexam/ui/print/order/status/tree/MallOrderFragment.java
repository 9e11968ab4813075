/*
 * Shows a paged list of online store orders, filtered by an order type taken from its arguments.
 * onLoadData builds a JSON body with the user token, the type and the page, then hands it to the
 * presenter. The presenter answers through onSetAdapter, which clears the adapter on a refresh and
 * appends on other loads, and then shows the empty hint if there are no rows. The list is
 * refreshed after a receipt is confirmed, or after an OK result from screens opened with
 * ORDER_CODE.
 */
package com.pelrolia.gaokaoexam.ui.print.order.status.tree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.MallOrder;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListFragment;
import com.pelrolia.gaokaoexam.util.NetUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线上订单-订单状态
 */

public class MallOrderFragment extends IBaseListFragment<MallOrderContact.Presenter, MallOrder.ListBean> implements MallOrderContact.View {

    /**
     * Request code used by MallOrderStateAdapter to start the detail and pay screens, so
     * onActivityResult can tell their results apart.
     */
    public static final int ORDER_CODE = 1;

    private int orderType;

    private MallOrderStateAdapter orderStateAdapter;

    public static MallOrderFragment newInstance(int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        MallOrderFragment mallOrderFragment = new MallOrderFragment();
        mallOrderFragment.setArguments(bundle);
        return mallOrderFragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // Reading the value here sets orderType as soon as newInstance attaches the bundle. A
        // missing key falls back to ORDER_CODE, which is 1.
        orderType = args.getInt("order_type", ORDER_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replenish_order;
    }

    /**
     * Only a null argument has an effect: it creates a MallOrderPresenter bound to this fragment.
     * A non-null argument leaves mPresenter as it was.
     */
    @Override
    public void setPresenter(MallOrderContact.Presenter presenter) {
        if (presenter == null)
            mPresenter = new MallOrderPresenter(this);
    }

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter keeps the presenter and token it gets here and uses them for every receipt
        // confirmation.
        orderStateAdapter = new MallOrderStateAdapter(this, mPresenter, userToken);
        recyclerView.setAdapter(orderStateAdapter);
    }

    @Override
    protected void fetchData() {
        onLoadData();
    }

    @Override
    public void onLoadData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("store_token", userToken);
            jsonObject.put("orderstate", orderType);
            // page is the paging counter kept by the base list fragment.
            jsonObject.put("page", page);

            mPresenter.getOnlineStoreOrdersList(NetUtil.parseJson(jsonObject));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ORDER_CODE && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onSetAdapter(List<MallOrder.ListBean> data) {
        super.onSetAdapter(data);

        // On a refresh the old rows are dropped first. On other loads the new page is appended
        // after them.
        if (isRefresh) {
            orderStateAdapter.clear();
        }

        orderStateAdapter.addAll(data);

        // The check uses the adapter's total after the append, so an empty later page still leaves
        // earlier rows showing without the empty hint.
        onShowEmpty(orderStateAdapter.getCount(), R.string.mall_order_empty_tip, R.mipmap.empty_order_icon);
    }

    @Override
    public void receiptSuccess() {
        hideLoadingDialog();
        showMessage("确认收货成功");

        refreshData();
    }
}
