/*
 * Shows the user's cart as a paged list, tracks which items are selected, totals their price and
 * turns the selection into a pre-order. Loaded pages arrive through onSetAdapter, which selects
 * every item. Row taps update checkedList through itemChecked, and the select-all checkbox
 * rewrites every item's flag. Submitting sends the selected cart ids to the presenter, a
 * successful pre-order opens the order screen, and a successful delete reloads the list. Data is
 * reloaded on resume and whenever the fragment becomes visible again.
 */
package com.pelrolia.gaokaoexam.ui.print.cart;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.bean.CartList;
import com.pelrolia.gaokaoexam.bean.PreOrderNoBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListFragment;
import com.pelrolia.gaokaoexam.ui.print.order.OrderInfoActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.pelrolia.gaokaoexam.util.ValueUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartFragment extends IBaseListFragment<CartContact.Presenter, CartList.ListDTO> implements CartContact.View, CartAdapter.CheckItemListener {


    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.mAllCheckedCb)
    CheckBox mCheckBox;
    @BindView(R.id.top_container)
    FrameLayout topContainer;

    CartAdapter cartAdapter;
    /**
     * Select-all state. It starts true because each loaded page is fully selected.
     */
    private boolean isSelectAll = true;
    /**
     * Items sent on submit. onSetAdapter, itemChecked and the select-all click keep it in step
     * with the item flags.
     */
    private List<CartList.ListDTO> checkedList = new ArrayList<>();
    /**
     * A copy of every row the adapter holds after the latest load, earlier pages included. Totals
     * and select-all work on this list.
     */
    private List<CartList.ListDTO> dataArray;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Offsets the top container by the notch height read from stored account settings; the
        // cast below needs the container to sit in a LinearLayout.
        int notchHeight = AccountInfo.getNotchHeight(SPUtils.getInstance(getActivity()), 40);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topContainer.getLayoutParams();
        layoutParams.topMargin = notchHeight;
        topContainer.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cartAdapter = new CartAdapter(getActivity(), this);
        recyclerView.setAdapter(cartAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        isDataInitiated = true;
        // Loads the first page as soon as events are set up.
        onLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }


    @Override
    public void onLoadData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("store_token", getUserToken());
            // Asks for 20 items per page, with the loading indicator shown, for the page number
            // kept by the base list fragment.
            mPresenter.getCartProduct(true, 20, page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetAdapter(List<CartList.ListDTO> data) {
        super.onSetAdapter(data);
        // On a refresh the old rows are dropped. Otherwise the new page is appended after the rows
        // already shown.
        if (isRefresh) {
            cartAdapter.clear();
        }
        cartAdapter.addAll(data);
        if (dataArray != null && dataArray.size() != 0)
            dataArray.clear();
        dataArray = new ArrayList<>(cartAdapter.getAllData());
        // Each load leaves every row selected: the all-checkbox, checkedList and every item flag
        // are set together so they agree.
        isSelectAll = true;
        mCheckBox.setChecked(true);
        if (checkedList != null && checkedList.size() != 0) {
            checkedList.clear();
        }
        checkedList.addAll(dataArray);
        for (CartList.ListDTO c : dataArray) {
            c.setChecked(isSelectAll);
        }
        showTotalPrice();
        cartAdapter.notifyDataSetChanged();
        // Shows the empty-state tip and icon when the adapter ends up with no rows.
        onShowEmpty(cartAdapter.getCount(), R.string.mall_product_empty_tip,R.mipmap.empty_order_icon);
    }

    public void showTotalPrice() {
        double total = getTotalPrice();
        // Html.fromHtml colors only the amount span; the currency sign before it keeps the default
        // color.
        totalPrice.setText(Html.fromHtml("￥<span style='color:#eb4f38'>" + ValueUtil.formatMoney(total) + "</span>"),
                TextView.BufferType.SPANNABLE);
    }

    public void showDelGoods(CartList.ListDTO serviceInfo) {
        // Deletes by cart entry id. The list is reloaded in delCartSuccess.
        mPresenter.delCart(String.valueOf(serviceInfo.getId()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            refreshData();
        }
    }

    @OnClick({R.id.mAllCheckedCb, R.id.submit_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mAllCheckedCb:
                // Does nothing until a page has loaded.
                if (dataArray == null) return;
                isSelectAll = !isSelectAll;
                // Rebuilds checkedList from scratch: a full copy of dataArray when selecting all,
                // empty when clearing.
                if (checkedList.size() > 0) {
                    checkedList.clear();
                }
                if (isSelectAll) {
                    mCheckBox.setChecked(true);
                    checkedList.addAll(dataArray);
                } else {
                    mCheckBox.setChecked(false);
                }
                for (CartList.ListDTO cartList : dataArray) {
                    cartList.setChecked(isSelectAll);
                }
                cartAdapter.notifyDataSetChanged();
                showTotalPrice();
                break;
            case R.id.submit_operate:// 提交订单操作
                // Submitting needs at least one selected item.
                if (checkedList != null && checkedList.size() > 0) {
                    formatProductJson();
                } else {
                    showMessage("请选择商品");
                }
                break;
        }
    }

    //生成加工订单
    private void formatProductJson() {
        try {
            JSONArray jsonArray = new JSONArray();
            // Builds {"preOrderType":"shoppingCart","orderDetails":[{"shoppingCartId":id},...]},
            // one entry per selected item, in checkedList order.
            if (checkedList.size() != 0) {
                for (CartList.ListDTO c : checkedList) {
                    JSONObject object = new JSONObject();
                    object.put("shoppingCartId", c.getId());
                    jsonArray.put(object);
                }
            }
            JSONObject data = new JSONObject();
            data.put("preOrderType", "shoppingCart");
            data.put("orderDetails", jsonArray);
            mPresenter.orderPre(NetUtil.parseJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasItems() {
        // True when at least one item is loaded.
        return dataArray != null && dataArray.size() > 0;
    }

    private double getTotalPrice() {
        // Example: checked items with count 2 at price 3.5 and count 1 at price 10 give 2×3.5 +
        // 1×10 = 17.0. Unchecked items add nothing, and with no loaded items the total is 0.
        if (!hasItems()) return 0d;
        double total = 0d;
        for (CartList.ListDTO c : dataArray) {
            if (c.isChecked()) {
                total += (c.getCartNum() * c.getPrice());
            }
        }
        return total;
    }

    @Override
    protected void fetchData() {
        onLoadData();
    }

    @Override
    public void itemChecked(CartList.ListDTO item, boolean state) {
        if (state) {
            // The contains checks keep checkedList free of duplicates.
            if (!checkedList.contains(item)) {
                checkedList.add(item);
            }
        } else {
            if (checkedList.contains(item)) {
                checkedList.remove(item);
            }
        }

        // Select-all and its checkbox turn on only when every loaded item is selected.
        if (checkedList.size() == dataArray.size()) {
            isSelectAll = true;
            mCheckBox.setChecked(true);
        } else {
            isSelectAll = false;
            mCheckBox.setChecked(false);
        }
    }

    @Override
    public void setPresenter(CartContact.Presenter presenter) {
        // Creates a presenter bound to this fragment when none is supplied.
        if (presenter == null) {
            mPresenter = new CartPresenter(this);
        }
    }

    @Override
    public void delCartSuccess() {
        showMessage("移除成功");
        refreshData();
    }

    @Override
    public void showOrderPre(PreOrderNoBean bean) {
        // Opens the order info screen with the pre-order number returned by the server.
        OrderInfoActivity.show(getActivity(), bean.getPreOrderNo());
    }
}
