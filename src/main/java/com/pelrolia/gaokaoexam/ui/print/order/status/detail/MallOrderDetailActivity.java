/*
 * Shows one online-store order, fetched by the token passed in the launching intent, and offers a
 * single action chosen by the order's state. onLoadData builds a JSON body holding the user and
 * order tokens and asks the presenter for the detail. The presenter calls back showOrderDetail,
 * which fills the views and the product list and keeps the order for the click handler. Cancelling
 * or deleting goes through a confirm dialog, then the presenter, then cancelSuccess or
 * deleteSuccess. backRefresh records that a change was made, so that leaving the screen returns
 * RESULT_OK.
 */
package com.pelrolia.gaokaoexam.ui.print.order.status.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.MallOrderDetail;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseDetailActivity;
import com.pelrolia.gaokaoexam.ui.print.logistics.LogisticsActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.view.ThemeHeaderView;
import com.pelrolia.gaokaoexam.view.dialog.SureCancelDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class MallOrderDetailActivity extends IBaseDetailActivity<MallOrderDetailContact.Presenter> implements MallOrderDetailContact.View
{

    @BindView(R.id.theme_header)
    ThemeHeaderView themeHeader;
    @BindView(R.id.order_consignee_info)
    TextView orderConsigneeInfo;
    @BindView(R.id.order_detail_address)
    TextView orderDetailAddress;
    @BindView(R.id.product_recycler)
    RecyclerView productRecycler;
    @BindView(R.id.product_total_number)
    TextView productTotalNumber;
    @BindView(R.id.product_total_price)
    TextView productTotalPrice;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_remark)
    TextView orderRemark;
    @BindView(R.id.order_operate)
    TextView orderOperate;

    @Override
    public void setPresenter(MallOrderDetailContact.Presenter presenter)
    {
        if (presenter == null)
        {
            mPresenter = new MallOrderDetailPresenter(this);
        }
    }

    private String orderToken;
    private MallOrderDetailAdapter productAdapter;

    @Override
    protected void initView()
    {
        super.initView();

        // Sent as "ordertoken" in the detail, cancel and delete requests alike.
        orderToken = getIntent().getStringExtra("order_token");

        // With nested scrolling off, the product list scrolls together with its parent instead of
        // on its own.
        productRecycler.setNestedScrollingEnabled(false);
        productRecycler.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new MallOrderDetailAdapter(this);
        productRecycler.setAdapter(productAdapter);

    }

    @Override
    protected void initEvent()
    {
        super.initEvent();

        // The header's back button takes the same path as the system back key, so the result code
        // is set either way.
        themeHeader.setOnBackClickListener(() -> finishWithResult());

    }

    @Override
    public void onLoadData()
    {
        // userToken is sent as "store_token". If building the JSON throws, the error is only
        // printed and no request is made.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("store_token", userToken);
            jsonObject.put("ordertoken", orderToken);
            mPresenter.getOnlinestoreOrdersDetails(NetUtil.parseJson(jsonObject));
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Set by showOrderDetail and read by onViewClicked, so the click handler depends on a detail
     * having been shown.
     */
    private MallOrderDetail.ListBean orderDetail;

    @Override
    public void showOrderDetail(MallOrderDetail.ListBean data)
    {
        multipleStatusView.showContent();

        this.orderDetail = data;

        themeHeader.setTitleText(data.getOrderstate_desc());
        orderConsigneeInfo.setText("收货人：" + data.getConsignee() + "       " + data.getPhone());
        orderDetailAddress.setText("收货地址：" + data.getProvince() + data.getCity() + data.getAreas() + data.getAddress());

        productTotalNumber.setText(data.getTotal_num() + "件商品，合计：");
        productTotalPrice.setText("￥" + data.getOrder_amount());


        productAdapter.clear();
        productAdapter.addAll(data.getGoods_list());

        orderTime.setText("下单时间：" + data.getCreate_time());
        orderNumber.setText("订单号：" + data.getOrderno());
        orderRemark.setText("备注：" + (TextUtils.isEmpty(data.getRemark()) ? "暂无" : data.getRemark()));

        // The button is hidden first, then shown only for states "1", "4" and "3", each with its
        // own label; any other state leaves it hidden. A state string can match at most one of the
        // three checks.
        orderOperate.setVisibility(View.GONE);
        if (TextUtils.equals(data.getOrderstate(), "1"))
        {
            orderOperate.setVisibility(View.VISIBLE);
            orderOperate.setText("取消订单");
        }
        if (TextUtils.equals(data.getOrderstate(), "4"))
        {
            orderOperate.setVisibility(View.VISIBLE);
            orderOperate.setText("删除订单");
        }
        if (TextUtils.equals(data.getOrderstate(), "3"))
        {
            orderOperate.setVisibility(View.VISIBLE);
            orderOperate.setText("查看物流");
        }

    }


    /**
     * Dispatches on the same state strings as showOrderDetail. "1" cancels and "4" deletes. "3"
     * opens the logistics link, or shows a message when the link is empty.
     */
    @OnClick(R.id.order_operate)
    public void onViewClicked()
    {
        if (TextUtils.equals(orderDetail.getOrderstate(), "1"))
            cancelOrder();
        else if (TextUtils.equals(orderDetail.getOrderstate(), "4"))
            deleteOrder();
        else if (TextUtils.equals(orderDetail.getOrderstate(), "3"))
        {
            if (!TextUtils.isEmpty(orderDetail.getLogistic_link()))
                LogisticsActivity.show(this, orderDetail.getLogistic_link());
            else
                showMessage("暂无物流信息");
        }
    }

    /**
     * One dialog is reused for cancel and for delete. Each call resets its title and its sure
     * listener, so confirming runs the action that opened it last.
     */
    private SureCancelDialog sureCancelDialog;

    private void cancelOrder()
    {
        if (sureCancelDialog == null)
            sureCancelDialog = new SureCancelDialog(this);

        sureCancelDialog.show();
        sureCancelDialog.setContentTitle("是否取消该订单？");

        sureCancelDialog.setOnSureListener(() ->
        {
            showLoadingDialog("取消中...");
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("store_token", userToken);
                jsonObject.put("ordertoken", orderToken);
                mPresenter.cancelOrder(NetUtil.parseJson(jsonObject));
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        });
    }

    private void deleteOrder()
    {
        if (sureCancelDialog == null)
            sureCancelDialog = new SureCancelDialog(this);

        sureCancelDialog.show();
        sureCancelDialog.setContentTitle("是否删除该订单？");

        sureCancelDialog.setOnSureListener(() ->
        {
            showLoadingDialog("删除中...");
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("store_token", userToken);
                jsonObject.put("ordertoken", orderToken);
                mPresenter.deleteOrder(NetUtil.parseJson(jsonObject));
            } catch (JSONException e)
            {
                e.printStackTrace();
            }

        });
    }

    /**
     * The order stays on screen and is reloaded through refreshData, so the new state and button
     * show; backRefresh makes the exit return RESULT_OK.
     */
    @Override
    public void cancelSuccess()
    {
        hideLoadingDialog();

        showMessage("取消成功");
        refreshData();
        backRefresh = true;
    }

    /**
     * A deleted order has nothing left to show, so the screen closes at once and returns
     * RESULT_OK.
     */
    @Override
    public void deleteSuccess()
    {
        hideLoadingDialog();

        showMessage("删除成功");
        backRefresh = true;
        finishWithResult();
    }

    private boolean backRefresh;

    /**
     * Single exit path for the header back button, the back key and deletion. RESULT_OK is set
     * only after a cancel or delete succeeded here; otherwise no result is set before finishing.
     */
    private void finishWithResult()
    {
        if (backRefresh)
            setResult(RESULT_OK);

        finish();
    }

    @Override
    public void onBackPressed()
    {
        finishWithResult();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_mall_order_detail;
    }

}
