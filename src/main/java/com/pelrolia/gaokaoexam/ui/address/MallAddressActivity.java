/*
 * Paged list of the user's shipping addresses, twenty per page, with pull-to-refresh and
 * load-more from the list base class. show() starts it for a result with request code 1 and a
 * type: with type "1" (picking for an order) a tapped row is sent back with result 2 under
 * "address_detail" and the screen closes. Rows can be edited or deleted, and the add button opens
 * the detail screen; a saved or deleted address reloads the list and sets result 3, which tells
 * the caller to reload what it shows.
 */
package com.pelrolia.gaokaoexam.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.AddressList;
import com.pelrolia.gaokaoexam.ui.address.detail.MallAddressDetailActivity;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.view.ThemeHeaderView;
import com.pelrolia.gaokaoexam.view.dialog.SureCancelDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MallAddressActivity extends IBaseListActivity<MallAddressContact.Presenter, AddressList.ListDTO>
        implements MallAddressContact.View, MallAddressAdapter.OnAddressOperateListener {

    /**
     * Request code used both by callers of show() and by this screen for the detail screen.
     */
    public static final int ADDRESS_REQUEST_CODE = 1;
    /**
     * Result that carries the picked address under "address_detail".
     */
    public static final int RESULT_ADDRESS_SELECT = 2;
    /**
     * Result that tells the caller addresses were added, changed or deleted.
     */
    public static final int RESULT_ADDRESS_CHANGED = 3;

    private static final int PAGE_LIMIT = 20;

    @BindView(R.id.theme_header)
    ThemeHeaderView themeHeader;

    private MallAddressAdapter mallAddressAdapter;
    private SureCancelDialog sureCancelDialog;
    /**
     * "1" means the list was opened to pick an address for an order.
     */
    private String type;

    public static void show(Activity activity, String type) {
        Intent intent = new Intent(activity, MallAddressActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, ADDRESS_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_address;
    }

    @Override
    public void setPresenter(MallAddressContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new MallAddressPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        themeHeader.setTitleText(getString(isSelectMode() ? R.string.address_select_title : R.string.address_list_title));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mallAddressAdapter = new MallAddressAdapter(this, this);
        recyclerView.setAdapter(mallAddressAdapter);
        mallAddressAdapter.setOnItemClickListener(position -> {
            AddressList.ListDTO address = mallAddressAdapter.getItem(position);
            if (address == null) {
                return;
            }
            if (isSelectMode()) {
                Intent data = new Intent();
                data.putExtra("address_detail", address);
                setResult(RESULT_ADDRESS_SELECT, data);
                finish();
            } else {
                MallAddressDetailActivity.show(this, address);
            }
        });
    }

    private boolean isSelectMode() {
        return TextUtils.equals(type, "1");
    }

    @Override
    public void onLoadData() {
        mPresenter.getAddressList(PAGE_LIMIT, page);
    }

    @Override
    public void onSetAdapter(List<AddressList.ListDTO> list) {
        super.onSetAdapter(list);
        // A refresh replaces the rows; a load-more appends them.
        if (isRefresh) {
            mallAddressAdapter.clear();
        }
        mallAddressAdapter.addAll(list);
        onShowEmpty(mallAddressAdapter.getCount(), R.mipmap.empty_message_icon, R.string.address_empty_tip);
    }

    @OnClick(R.id.address_add)
    public void onViewClicked() {
        MallAddressDetailActivity.show(this);
    }

    @Override
    public void onEdit(AddressList.ListDTO address) {
        MallAddressDetailActivity.show(this, address);
    }

    @Override
    public void onDelete(AddressList.ListDTO address) {
        if (sureCancelDialog == null) {
            sureCancelDialog = new SureCancelDialog(this);
        }
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle(getString(R.string.address_delete_confirm));
        // Replaced on every delete tap, so confirming deletes the address of the latest tap.
        sureCancelDialog.setOnSureListener(() -> {
            showLoadingDialog(getString(R.string.address_deleting));
            JSONObject object = new JSONObject();
            try {
                object.put("id", address.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.delAddress(NetUtil.parseJson(object));
        });
    }

    @Override
    public void delAddressSuccess() {
        hideLoadingDialog();
        showMessage(getString(R.string.address_delete_success));
        setResult(RESULT_ADDRESS_CHANGED);
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen answers RESULT_ADDRESS_CHANGED after a save.
        if (requestCode == ADDRESS_REQUEST_CODE && resultCode == RESULT_ADDRESS_CHANGED) {
            setResult(RESULT_ADDRESS_CHANGED);
            refreshData();
        }
    }
}
