/*
 * Form to add a shipping address or edit one passed in under "address_detail". The region is
 * picked with AddressInfoDialog (province, city, region); name, phone, region and street detail
 * must all be filled, and an empty one is refused with a toast before anything is sent. Save
 * sends the form to the presenter as one JSON body, with the address id only when editing; on
 * success the screen closes with result 3, which tells the caller to reload.
 */
package com.pelrolia.gaokaoexam.ui.address.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.AddressList;
import com.pelrolia.gaokaoexam.ui.address.MallAddressActivity;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.view.ThemeHeaderView;
import com.pelrolia.gaokaoexam.view.dialog.AddressInfoDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class MallAddressDetailActivity extends IBaseActivity<MallAddressDetailContact.Presenter>
        implements MallAddressDetailContact.View {

    @BindView(R.id.theme_header)
    ThemeHeaderView themeHeader;
    @BindView(R.id.address_name_input)
    EditText addressNameInput;
    @BindView(R.id.address_phone_input)
    EditText addressPhoneInput;
    @BindView(R.id.address_region_text)
    TextView addressRegionText;
    @BindView(R.id.address_detail_input)
    EditText addressDetailInput;
    @BindView(R.id.address_default_check)
    CheckBox addressDefaultCheck;

    private AddressInfoDialog addressInfoDialog;

    /**
     * The address being edited; null when adding a new one.
     */
    private AddressList.ListDTO mAddress;

    /**
     * Region names as last picked (or taken from the edited address). A level the picked entry
     * lacks is an empty string, as the dialog reports it.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Id of the picked city; empty until the region is picked on this screen.
     */
    private String cityCode = "";

    /**
     * Opens an empty form to add an address.
     */
    public static void show(Activity activity) {
        activity.startActivityForResult(new Intent(activity, MallAddressDetailActivity.class),
                MallAddressActivity.ADDRESS_REQUEST_CODE);
    }

    /**
     * Opens the form filled with an existing address to edit it.
     */
    public static void show(Activity activity, AddressList.ListDTO address) {
        Intent intent = new Intent(activity, MallAddressDetailActivity.class);
        intent.putExtra("address_detail", address);
        activity.startActivityForResult(intent, MallAddressActivity.ADDRESS_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_address_detail;
    }

    @Override
    public void setPresenter(MallAddressDetailContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new MallAddressDetailPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mAddress = getIntent().getParcelableExtra("address_detail");
        themeHeader.setTitleText(getString(mAddress == null ? R.string.address_add_title : R.string.address_edit_title));
        if (mAddress != null) {
            addressNameInput.setText(mAddress.getRealName());
            addressPhoneInput.setText(mAddress.getPhone());
            addressDetailInput.setText(mAddress.getDetail());
            addressDefaultCheck.setChecked(Boolean.TRUE.equals(mAddress.getIsDefault()));
            setRegion(mAddress.getProvince(), mAddress.getCity(), mAddress.getDistrict());
        }
    }

    private void setRegion(String province, String city, String district) {
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.district = district == null ? "" : district;
        addressRegionText.setText(String.format("%s%s%s", this.province, this.city, this.district));
    }

    @OnClick({R.id.address_region_text, R.id.address_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_region_text:
                showRegionDialog();
                break;
            case R.id.address_save:
                saveAddress();
                break;
        }
    }

    private void showRegionDialog() {
        if (addressInfoDialog == null) {
            // The dialog stays open after a pick, so the callback closes it.
            addressInfoDialog = new AddressInfoDialog(this, (firstCity, secondCity, thirdCity, firstCode, secondCode, thirdCode) -> {
                setRegion(firstCity, secondCity, thirdCity);
                cityCode = secondCode == null ? "" : secondCode;
                addressInfoDialog.dismiss();
            });
        }
        addressInfoDialog.show();
    }

    private void saveAddress() {
        String realName = addressNameInput.getText().toString().trim();
        String phone = addressPhoneInput.getText().toString().trim();
        String detail = addressDetailInput.getText().toString().trim();
        // Checked in screen order, so the first empty field is the one reported.
        if (TextUtils.isEmpty(realName)) {
            showMessage(getString(R.string.address_name_empty));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showMessage(getString(R.string.address_phone_empty));
            return;
        }
        if (TextUtils.isEmpty(province)) {
            showMessage(getString(R.string.address_region_empty));
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            showMessage(getString(R.string.address_detail_empty));
            return;
        }
        JSONObject object = new JSONObject();
        try {
            if (mAddress != null && mAddress.getId() != null) {
                object.put("id", mAddress.getId());
            }
            object.put("realName", realName);
            object.put("phone", phone);
            object.put("detail", detail);
            object.put("isDefault", addressDefaultCheck.isChecked());
            JSONObject region = new JSONObject();
            region.put("province", province);
            region.put("city", city);
            region.put("district", district);
            if (!TextUtils.isEmpty(cityCode)) {
                region.put("cityId", cityCode);
            }
            object.put("address", region);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog(getString(R.string.address_saving));
        mPresenter.editAddress(NetUtil.parseJson(object));
    }

    @Override
    public void editAddressSuccess() {
        hideLoadingDialog();
        showMessage(getString(R.string.address_save_success));
        setResult(MallAddressActivity.RESULT_ADDRESS_CHANGED);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (addressInfoDialog != null && addressInfoDialog.isShowing()) {
            addressInfoDialog.dismiss();
        }
        super.onDestroy();
    }
}
