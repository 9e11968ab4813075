/*
 * Binds each online order as a card: a count and amount summary, a nested list of its goods, a
 * status label, and an action button chosen by the order state string. Tapping a goods row opens
 * the order detail. Tapping the action opens payment for state 1 or asks to confirm receipt for
 * state 3. Both screens are started through the fragment with ORDER_CODE, so an OK result
 * refreshes the list. A receipt confirmation sends the user token and the order token through the
 * presenter, whose success callback ends in MallOrderFragment.receiptSuccess.
 */
package com.pelrolia.gaokaoexam.ui.print.order.status.tree;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.MallOrder;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.ui.print.order.status.detail.MallOrderDetailActivity;
import com.pelrolia.gaokaoexam.ui.print.pay.MallOrderPayActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.view.dialog.SureCancelDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class MallOrderStateAdapter extends RecyclerArrayAdapter<MallOrder.ListBean> implements RecyclerArrayAdapter.OnItemClickListener {

//    订单状态 1,待付款; 2,待发货; 3,配送中; 4,已完成; 5,已取消
    private MallOrderFragment replenishOrderFragment;

    /**
     * Sent as store_token with each receipt confirmation.
     */
    private String userToken;

    private MallOrderContact.Presenter mPresenter;

    /**
     * One dialog shared by every row. It is created on first use and reused afterwards.
     */
    private SureCancelDialog sureCancelDialog;

    public MallOrderStateAdapter(MallOrderFragment replenishOrderFragment, MallOrderContact.Presenter mPresenter, String userToken) {
        super(replenishOrderFragment.getActivity());

        this.replenishOrderFragment = replenishOrderFragment;
        this.mPresenter = mPresenter;
        this.userToken = userToken;

        // The registered listener is this adapter's empty onItemClick, so taps on the outer rows
        // themselves do nothing.
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StateHolder(parent, R.layout.layout_replenish_order_state);
    }

    @Override
    public void onItemClick(int position) {

    }

    private class StateHolder extends BaseViewHolder<MallOrder.ListBean> {

        TextView statusInfo = $(R.id.order_status_info);
        TextView orderStatus = $(R.id.order_status);

        RecyclerView productRecycler = $(R.id.product_recycler);

        TextView orderPrice = $(R.id.order_price);

        TextView orderOperate = $(R.id.order_operate);

        private StateHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(MallOrder.ListBean bean) {

            // Example: with total_num 3 and order_amount 59.00, the label reads 共3件商品  合计：￥ 59.00.
            orderPrice.setText("共" + bean.getTotal_num() + "件商品  合计：￥ " + bean.getOrder_amount());

            // A new layout manager and goods adapter are made on every bind, so a recycled holder
            // drops the previous order's goods instead of mixing them in.
            productRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            MallOrderProductAdapter productAdapter = new MallOrderProductAdapter(getContext());
            productRecycler.setAdapter(productAdapter);
            productAdapter.addAll(bean.getGoods_list());

            // The lambda captures this bind's bean, so any goods tap opens the detail of the order
            // the row currently shows.
            productAdapter.setOnItemClickListener(position -> {
                Intent intent = new Intent(replenishOrderFragment.getActivity(), MallOrderDetailActivity.class);
                intent.putExtra("order_token", bean.getOrdertoken());
                replenishOrderFragment.startActivityForResult(intent, MallOrderFragment.ORDER_CODE);
            });

            // Only state 4 hides the action button. In states 2 and 5 the button is shown, but its
            // click does nothing, because the click switch below handles only 1 and 3.
            String orderState = bean.getOrderstate();
            switch (orderState) {
                case "1":
                    orderStatus.setText("待支付");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red_text));
                    if (TextUtils.equals(bean.getOrderstate(), "1")) {
                        orderOperate.setVisibility(View.VISIBLE);
                        orderOperate.setText("去付款");
                        orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.red_text));
                        orderOperate.setBackgroundResource(R.drawable.bound_red_13);
                    } else {
                        orderOperate.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    orderStatus.setText("待发货");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red_text));

                    orderOperate.setVisibility(View.VISIBLE);
                    orderOperate.setText("等待发货");
                    orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                    orderOperate.setBackgroundResource(R.drawable.bound_32_13);
                    break;
                case "3":
                    orderStatus.setText("配送中");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_text));

                    orderOperate.setVisibility(View.VISIBLE);
                    orderOperate.setText("确认收货");
                    orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                    orderOperate.setBackgroundResource(R.drawable.bound_32_13);
                    break;
                case "4":
                    orderStatus.setText("已完成");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_text));

                    orderOperate.setVisibility(View.GONE);
                    break;
                case "5":
                    orderStatus.setText("已取消");
                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_text));

                    orderOperate.setVisibility(View.VISIBLE);
                    orderOperate.setText("交易取消");
                    orderOperate.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text));
                    orderOperate.setBackgroundResource(R.drawable.bound_32_13);
                    break;
            }

            // The state is read at click time from the bean bound in this call. Only 1 (pay) and 3
            // (confirm receipt) lead anywhere.
            orderOperate.setOnClickListener(view -> {

                String currentState = bean.getOrderstate();

                switch (currentState) {
                    case "1":
                        if (TextUtils.equals(bean.getOrderstate(), "1")) {
                            Intent intent = new Intent(replenishOrderFragment.getActivity(), MallOrderPayActivity.class);
                            intent.putExtra("order_token", bean.getOrdertoken());
                            // The pay screen gets the order token and amount. A RESULT_OK return
                            // matches ORDER_CODE in the fragment and refreshes the list.
                            intent.putExtra("order_money", bean.getOrder_amount());
                            replenishOrderFragment.startActivityForResult(intent, MallOrderFragment.ORDER_CODE);
                        }
                        break;
                    case "3":
                        showReceiptDialog(bean.getOrdertoken());
                        break;
                }
            });
        }

        /**
         * The sure listener is replaced on each call, so the shared dialog confirms the order
         * whose button was tapped last.
         */
        private void showReceiptDialog(String orderToken) {
            if (sureCancelDialog == null) {
                sureCancelDialog = new SureCancelDialog(getContext());
            }

            sureCancelDialog.show();
            sureCancelDialog.setContentTitle("是否确认收货？");

            sureCancelDialog.setOnSureListener(() -> {
                // This loading dialog is closed in MallOrderFragment.receiptSuccess once the
                // presenter reports success.
                replenishOrderFragment.showLoadingDialog("提交中...");

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("store_token", userToken);
                    jsonObject.put("ordertoken", orderToken);

                    // NetUtil.parseJson turns the store_token and ordertoken fields into the
                    // request body. If building the JSON throws, only the stack trace is printed
                    // and no request is sent.
                    mPresenter.confirmReceiptOrder(NetUtil.parseJson(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            });

        }


    }
}
