/*
 * Order confirmation screen for a print order. The order id arrives in the intent and is passed to
 * the presenter, which calls back showOrderConfirmInfo(). That callback fills the address block,
 * the product list and the totals. The user picks or adds an address through other screens, whose
 * results come back in onActivityResult. They must also choose one of two shipping options before
 * "next" builds an OrderRequest and opens the payment screen. mAddressId and the two selection
 * flags carry state between these steps.
 */
package com.pelrolia.gaokaoexam.ui.print.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.AddressList;
import com.pelrolia.gaokaoexam.bean.OrderConfirm;
import com.pelrolia.gaokaoexam.bean.OrderRequest;
import com.pelrolia.gaokaoexam.ui.address.MallAddressActivity;
import com.pelrolia.gaokaoexam.ui.address.detail.MallAddressDetailActivity;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.ui.print.pay.MallOrderPayActivity;
import com.pelrolia.gaokaoexam.util.ActivityManager;

public class OrderInfoActivity extends IBaseActivity<OrderInfoContact.Presenter> implements OrderInfoContact.View {

    @BindView(R.id.collect_select_icon)
    ImageView collectSelectIcon;
    @BindView(R.id.cash_select_icon)
    ImageView cashSelectIcon;
    @BindView(R.id.remark_input)
    EditText remarkInput;
    @BindView(R.id.agency_container)
    ScrollView agencyContainer;
    @BindView(R.id.fl_address_goto)
    FrameLayout flAddressGo;
    @BindView(R.id.fl_address_add)
    FrameLayout flAddressAdd;
    @BindView(R.id.agency_phone_input)
    TextView agencyNamePhone;
    @BindView(R.id.agency_address)
    TextView agencyAddress;
    @BindView(R.id.recycler_view)
    RecyclerView orderProductRecycler;
    @BindView(R.id.tv_product_money)
    TextView tvProductMoney;
    @BindView(R.id.tv_product_postage)
    TextView tvProductPostage;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    private String userToken;
    private String productsOrder;
    /**
     * Passed unchanged to MallAddressActivity.show when the user opens the address list.
     */
    private String type = "1";
    /**
     * isCollectSelect and isCashSelect act as a radio pair. Tapping either icon sets one true and
     * the other false, and checkout requires one of them to be true.
     */
    private boolean isCollectSelect = false;
    private boolean isCashSelect = false;
    OrderConfirm mOrderConfirm;
    /**
     * Null means no address is chosen. The "next" button refuses to continue until this is set.
     */
    private Integer mAddressId;
    private OrderProductAdapter orderProductAdapter;

    public static void show(Context context, String productsOrderId) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("products_order_id", productsOrderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    public void setPresenter(OrderInfoContact.Presenter presenter) {
        // When passed null, this creates the OrderInfoPresenter that getOrderConfirm() later
        // reaches through mPresenter.
        if (presenter == null) {
            mPresenter = new OrderInfoPresenter(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address request code is handled. RESULT_ADDRESS_SELECT carries a chosen address.
        // RESULT_ADDRESS_CHANGED and RESULT_CANCELED reload the whole confirmation.
        if (resultCode == MallAddressActivity.RESULT_ADDRESS_SELECT) {
            if (requestCode == MallAddressActivity.ADDRESS_REQUEST_CODE) {
                // A null address parcel resets the screen to the "add address" state and clears
                // mAddressId.
                AddressList.ListDTO addressDTO = data.getParcelableExtra("address_detail");
                if (addressDTO != null) {
                    flAddressGo.setVisibility(View.VISIBLE);
                    flAddressAdd.setVisibility(View.GONE);
                    // Name and phone are joined with three spaces here, but showOrderConfirmInfo
                    // joins them with one space.
                    agencyNamePhone.setText(String.format("%s   %s", addressDTO.getRealName(), addressDTO.getPhone()));
                    agencyAddress.setText(String.format("%s%s%s%s", addressDTO.getProvince(), addressDTO.getCity(), addressDTO.getDistrict(), addressDTO.getDetail()));
                    mAddressId = addressDTO.getId();
                } else {
                    flAddressGo.setVisibility(View.GONE);
                    flAddressAdd.setVisibility(View.VISIBLE);
                    agencyNamePhone.setText("");
                    agencyAddress.setText("");
                    mAddressId = null;
                }
            }
        } else if (resultCode == MallAddressActivity.RESULT_ADDRESS_CHANGED) {
            if (requestCode == MallAddressActivity.ADDRESS_REQUEST_CODE) {
                if (orderProductAdapter != null) {
                    // The list is cleared before reloading because showOrderConfirmInfo appends
                    // items with addAll. Without the clear, every product would appear twice.
                    orderProductAdapter.clear();
                }
                getOrderConfirm();
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == MallAddressActivity.ADDRESS_REQUEST_CODE) {
                if (orderProductAdapter != null) {
                    orderProductAdapter.clear();
                }
                getOrderConfirm();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The "add address" panel shows by default until loaded data or a returned address
        // provides an address.
        flAddressGo.setVisibility(View.GONE);
        flAddressAdd.setVisibility(View.VISIBLE);

        // Nested scrolling is turned off so the product list does not scroll on its own.
        orderProductRecycler.setNestedScrollingEnabled(false);
        orderProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        orderProductAdapter = new OrderProductAdapter(this);
        orderProductRecycler.setAdapter(orderProductAdapter);
        ((DefaultItemAnimator) orderProductRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Registers this screen with ActivityManager. onDestroy() detaches it again.
        ActivityManager.getInstance().attach(this);
        userToken = getUserToken();
        // The order id must be read before getOrderConfirm(), which passes it to the presenter.
        productsOrder = getIntent().getStringExtra("products_order_id");
        getOrderConfirm();
    }

    private void getOrderConfirm() {
        mPresenter.getOrderConfirmData(productsOrder);
    }

    @Override
    public void showOrderConfirmInfo(OrderConfirm data) {
        // A null response leaves the screen as it is.
        if (data == null) {
            return;
        }
        mOrderConfirm = data;
        // An address counts as present only when the order info has a non-null addressId.
        // Otherwise the screen switches to the empty "add address" state.
        if (mOrderConfirm.getOrderInfoVo() != null && mOrderConfirm.getOrderInfoVo().getAddressId() != null) {
            OrderConfirm.OrderInfoVoDTO orderInfoVoDTO = mOrderConfirm.getOrderInfoVo();
            flAddressGo.setVisibility(View.VISIBLE);
            flAddressAdd.setVisibility(View.GONE);
            agencyNamePhone.setText(String.format("%s %s", orderInfoVoDTO.getRealName(), orderInfoVoDTO.getPhone()));
            agencyAddress.setText(String.format("%s%s%s%s", orderInfoVoDTO.getProvince(), orderInfoVoDTO.getCity(), orderInfoVoDTO.getDistrict(), orderInfoVoDTO.getDetail()));
            mAddressId = orderInfoVoDTO.getAddressId();
        } else {
            flAddressGo.setVisibility(View.GONE);
            flAddressAdd.setVisibility(View.VISIBLE);
            agencyNamePhone.setText("");
            agencyAddress.setText("");
            mAddressId = null;
        }
        if (mOrderConfirm.getOrderInfoVo() != null && mOrderConfirm.getOrderInfoVo().getOrderDetailList() != null && mOrderConfirm.getOrderInfoVo().getOrderDetailList().size() > 0) {
            // Products are appended, not replaced, so callers that reload must clear the adapter
            // first.
            orderProductAdapter.addAll(mOrderConfirm.getOrderInfoVo().getOrderDetailList());
        }
        if (mOrderConfirm.getOrderInfoVo() != null) {
            tvProductMoney.setText(String.format("￥%s", mOrderConfirm.getOrderInfoVo().getProTotalFee().toString()));
            // For example, 3 items with a fee of 12.50 display as "共3件商品,合计:￥12.50". The same
            // fee fills the product money field above.
            tvPriceTotal.setText(String.format("共%d件商品,合计:￥%s", mOrderConfirm.getOrderInfoVo().getOrderProNum(), mOrderConfirm.getOrderInfoVo().getProTotalFee().toString()));
        }
    }

    @OnClick({R.id.collect_select_icon, R.id.cash_select_icon, R.id.enter_next, R.id.agency_search, R.id.fl_address_add, R.id.fl_address_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_address_goto:
                MallAddressActivity.show(this, type);
                break;
            case R.id.fl_address_add:
                MallAddressDetailActivity.show(this);
                break;
            case R.id.collect_select_icon:
                // Tapping an option that is already selected changes nothing, so the pair can
                // never both be false again once chosen.
                if (!isCollectSelect) {
                    isCollectSelect = true;
                    isCashSelect = false;
                    collectSelectIcon.setImageResource(R.mipmap.red_select_icon);
                    cashSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
                }
                break;
            case R.id.cash_select_icon:
                if (!isCashSelect) {
                    isCollectSelect = false;
                    isCashSelect = true;
                    cashSelectIcon.setImageResource(R.mipmap.red_select_icon);
                    collectSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
                }
                break;
            case R.id.enter_next:
                String remarkText = remarkInput.getText().toString().trim();
                // The address check runs before the shipping check, so with neither set the user
                // sees only the address prompt.
                if (mAddressId == null) {
                    showMessage("请选择地址");
                    return;
                }
                if (isCollectSelect || isCashSelect) {
                    // Both shipping choices build the same request: shipping type 1, coupon 0, no
                    // points used. The total price is the product fee as a string, and the name
                    // and phone come from the loaded order info.
                    OrderRequest orderRequest = new OrderRequest();
                    orderRequest.setAddressId(mAddressId);
                    orderRequest.setCouponId(0);
                    orderRequest.setMark(remarkText);
                    orderRequest.setPhone(mOrderConfirm.getOrderInfoVo().getPhone());
                    orderRequest.setPreOrderNo(mOrderConfirm.getPreOrderNo());
                    orderRequest.setRealName(mOrderConfirm.getOrderInfoVo().getRealName());
                    orderRequest.setShippingType(1);
                    orderRequest.setUseIntegral(false);
                    orderRequest.setTotalPrice(mOrderConfirm.getOrderInfoVo().getProTotalFee().toString());
                    MallOrderPayActivity.show(this, orderRequest);
                } else {
                    showMessage("请选择运输方式");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches before the superclass teardown, mirroring the attach in initEvent().
        ActivityManager.getInstance().detach(this);
        super.onDestroy();
    }
}
