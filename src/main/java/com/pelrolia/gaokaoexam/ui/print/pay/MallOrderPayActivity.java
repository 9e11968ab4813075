/*
 * Lets the user pick WeChat or Alipay for a mall order passed in through the intent, then creates
 * and pays that order in two server round trips. Tapping pay turns the OrderRequest and the chosen
 * channel into a JSON body for the presenter. When the presenter reports the created order,
 * payOrder sends a second request with its order number, and that response drives the JPay call
 * for the channel. An existing order from the order list (order_token) is paid directly with
 * payOrder. isSelectWchat is read again at each of these steps. On success the order list
 * opens after a short delay, and this screen and OrderInfoActivity are closed.
 */
package com.pelrolia.gaokaoexam.ui.print.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.AddMallOrder;
import com.pelrolia.gaokaoexam.bean.OrderRequest;
import com.pelrolia.gaokaoexam.bean.ReplenishPayResult;
import com.pelrolia.gaokaoexam.pay.JPay;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.ui.print.order.OrderInfoActivity;
import com.pelrolia.gaokaoexam.ui.print.order.status.tree.MallOrderActivity;
import com.pelrolia.gaokaoexam.util.ActivityManager;
import com.pelrolia.gaokaoexam.util.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;

public class MallOrderPayActivity extends IBaseActivity<MallOrderPayContact.Presenter> implements MallOrderPayContact.View {

    @BindView(R.id.wx_select_icon)
    ImageView wxSelectIcon;
    @BindView(R.id.ali_select_icon)
    ImageView aliSelectIcon;
    @BindView(R.id.original_pay_price)
    TextView originalPayPrice;

    /**
     * Starts true, so WeChat is the selected channel until ali_select is tapped.
     */
    private boolean isSelectWchat = true;

    /**
     * Passes the OrderRequest as a Serializable extra under "order_request", the same key that
     * initEvent reads back.
     */
    public static void show(Context context, OrderRequest request){
        Intent intent = new Intent(context,MallOrderPayActivity.class);
        intent.putExtra("order_request",request);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(MallOrderPayContact.Presenter presenter) {

        // A presenter is only created when null is passed in; a non-null argument is not stored by
        // this method.
        if (presenter == null){
            mPresenter = new MallOrderPayPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering with ActivityManager lets jumpToOrder finish this screen through the
        // manager; onDestroy removes the registration again.
        ActivityManager.getInstance().attach(this);
    }

    private String userToken;
    private OrderRequest request;
    private String orderToken;
    @Override
    protected void initEvent() {
        super.initEvent();

        userToken = getUserToken();
        request = (OrderRequest) getIntent().getSerializableExtra("order_request");
        // Without a request, the order list's existing order (order_token, order_money) is paid.
        orderToken = getIntent().getStringExtra("order_token");
        String totalPrice = request != null ? request.getTotalPrice() : getIntent().getStringExtra("order_money");
        if (request != null || orderToken != null){
            // A total of "12.50" is shown as "￥12.50".
            originalPayPrice.setText(String.format("￥%s",totalPrice));
        }
    }

    @OnClick({R.id.wx_select, R.id.ali_select, R.id.order_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_select:
                // Tapping the option that is already selected changes nothing; the icons are
                // swapped only when the choice flips.
                if (!isSelectWchat){
                    isSelectWchat = true;
                    wxSelectIcon.setImageResource(R.mipmap.red_select_icon);
                    aliSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
                }

                break;
            case R.id.ali_select:
                if (isSelectWchat){
                    isSelectWchat = false;
                    wxSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
                    aliSelectIcon.setImageResource(R.mipmap.red_select_icon);
                }
                break;
            case R.id.order_pay:
                if (request == null && orderToken != null) payOrder(orderToken); else addOrder();
                break;
        }
    }

    /**
     * Builds the create-order body from the intent's OrderRequest. A JSONException is only
     * printed, and then no request is sent.
     */
    private void addOrder(){
        final JSONObject object = new JSONObject();
        try {
            object.put("addressId",request.getAddressId());
            object.put("couponId",request.getCouponId());
            object.put("mark",request.getMark());
            // The channel and type always go together: WeChat gives weixinAppAndroid/weixin and
            // Alipay gives appAliPay/alipay, the same pairing that payOrder uses.
            object.put("payChannel",isSelectWchat ? "weixinAppAndroid" : "appAliPay");
            object.put("payType",isSelectWchat ? "weixin" : "alipay");
            object.put("phone",request.getPhone());
            object.put("preOrderNo",request.getPreOrderNo());
            object.put("realName",request.getRealName());
            object.put("shippingType",request.getShippingType());
            object.put("storeId",request.getStoreId());
            object.put("useIntegral",request.isUseIntegral());

            RequestBody body = NetUtil.parseJson(object);
            mPresenter.addOrder(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPayInfo(ReplenishPayResult data) {
        // The loading dialog is hidden before the null checks, so it is dismissed even when the
        // method returns early.
        hideLoadingDialog();
        if (data == null) return;
        ReplenishPayResult.JsConfigDTO jsConfig = data.getJsConfig();

        // A response without jsConfig starts neither payment, including the Alipay path, which
        // itself only uses getAlipayRequest.
        if (jsConfig == null) return;

        if (isSelectWchat){
            // The WeChat call takes its signing fields from jsConfig and the order number from the
            // outer result.
            JPay.getIntance(this).toWxPay(jsConfig.getAppId(),
                    jsConfig.getPartnerid(),
                    data.getOrderNo(),
                    jsConfig.getNonceStr(),
                    jsConfig.getTimeStamp(),
                    jsConfig.getPaySign(), new JPay.JPayListener() {
                @Override
                public void onPaySuccess() {

                    Toast toast = Toast.makeText(MallOrderPayActivity.this, "订单支付成功!", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    MallOrderPayActivity.this.jumpToOrder();
                }

                @Override
                public void onPayError(int error_code, String message) {
                    // The SDK's error code and message are not shown; the user only sees this
                    // fixed text.
                    showMessage("支付发生异常");
                }

                @Override
                public void onPayCancel() {
                    showMessage("支付已取消");
                }

                @Override
                public void onUUPay(String code, String userId, String payReqStr) {

                }
            });
        } else {
            // Alipay is given only the prepared request string from the server.
            JPay.getIntance(this).toAliPay(data.getAlipayRequest(), new JPay.JPayListener() {
                @Override
                public void onPaySuccess() {

                    Toast toast = Toast.makeText(MallOrderPayActivity.this, "订单支付成功!", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    MallOrderPayActivity.this.jumpToOrder();
                }

                @Override
                public void onPayError(int error_code, String message) {
                    showMessage("支付发生异常");
                }

                @Override
                public void onPayCancel() {
                    showMessage("支付已取消");
                }

                @Override
                public void onUUPay(String code, String userId, String payReqStr) {

                }
            });
        }
    }

    /**
     * After 300 ms, opens MallOrderActivity with 1 and sets RESULT_OK. It then finishes
     * OrderInfoActivity and this activity through ActivityManager, so the new screen is started
     * before the old ones close.
     */
    private void jumpToOrder(){

        new Handler().postDelayed(() -> {
            MallOrderActivity.show(MallOrderPayActivity.this, 1);
            setResult(RESULT_OK);
            ActivityManager.getInstance().finish(OrderInfoActivity.class);
            ActivityManager.getInstance().finish(MallOrderPayActivity.this);
        },300);
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy so that ActivityManager no longer holds this activity.
        ActivityManager.getInstance().detach(this);
        super.onDestroy();
    }

    @Override
    public void showOrderInfo(AddMallOrder data) {

        // The second step follows directly: the new order's number is paid at once, with no
        // further user action.
        payOrder(data.getOrderNo());
    }

    /**
     * Builds the payment body for an existing order number. "from" carries a readable label for
     * the channel, and the channel/type pair matches the one addOrder sent.
     */
    private void payOrder(String orderNo){
        JSONObject object = new JSONObject();
        try {
            object.put("from",isSelectWchat ? "微信支付" : "支付宝支付");
            object.put("orderNo",orderNo);
            object.put("payChannel",isSelectWchat ? "weixinAppAndroid" : "appAliPay");
            object.put("payType",isSelectWchat ? "weixin" : "alipay");

            RequestBody body = NetUtil.parseJson(object);
            mPresenter.payPayOrder(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
