/*
 * Lets the user edit a member's name, age and address and send the changes to the server. show
 * passes a MemberInfo under the "member_info" extra, and initEvent reads it back to prefill the
 * name and avatar, closing the screen when it is absent. The address dialog's callback fills the
 * province, city and area fields. Save checks the input, shows a loading dialog, builds a JSON
 * body and hands it to the presenter. The presenter calls modifySuccess once the request succeeds,
 * which returns RESULT_OK to the caller.
 */
package com.pelrolia.gaokaoexam.ui.mine.modify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.MemberInfo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.view.dialog.AddressInfoDialog;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberModifyActivity extends IBaseActivity<MemberModifyContact.Presenter> implements MemberModifyContact.View {

    private static final int MODIFY_CODE = 11;
    private static final int SELECT_PHOTO_CODE = 1;
    private static final int CAMERA_REQUEST = 2;


    @BindView(R.id.member_header)
    CircleImageView memberHeader;
    @BindView(R.id.name_input)
    EditText nameInput;
    @BindView(R.id.age_input)
    EditText ageInput;
    @BindView(R.id.address_info)
    TextView addressInfo;
    @BindView(R.id.detail_address_input)
    EditText detailAddressInput;

    /**
     * Read from the intent in initEvent; when it is null the screen finishes before any editing.
     */
    private MemberInfo memberInfo;

    /**
     * Built on the first address tap and reused after that, so the dialog and its callback are
     * created only once.
     */
    private AddressInfoDialog addressInfoDialog;

    /**
     * Set only from the dialog callback. submitJson sends province, city and area together, and
     * only when province is non-empty, so none of the three is sent until an address has been
     * picked.
     */
    private String province;
    private String city;
    private String area;

    private boolean isSelectAddress;

    /**
     * The extra key must match the one initEvent reads. Since that read uses getSerializableExtra,
     * MemberInfo travels as a Serializable.
     */
    public static void show(Context context, MemberInfo memberInfo) {
        Intent intent = new Intent(context, MemberModifyActivity.class);
        intent.putExtra("member_info", memberInfo);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(MemberModifyContact.Presenter presenter) {
        // A MemberModifyPresenter bound to this view is built only when the argument is null; a
        // non-null argument leaves mPresenter as it was.
        if (null == presenter) {
            this.mPresenter = new MemberModifyPresenter(this);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        memberInfo = (MemberInfo) getIntent().getSerializableExtra("member_info");
        if (null != memberInfo) {
            nameInput.setText(memberInfo.getNickname());
            // Glide bypasses its memory cache for the avatar and shows the small header image
            // while the load is pending.
            getImageLoader()
                    .load(memberInfo.getAvatar())
                    .apply(new RequestOptions()
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.small_user_header))
                    .into(memberHeader);
        } else {
            showMessage("发生异常，请稍后重试");
            // Finishing here keeps the user from editing or saving while memberInfo is null.
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private DatePicker picker;


    @OnClick({R.id.modify_address, R.id.save_member_info})
    public void onViewClicked(View view) {
        // Both bound ids arrive here through the binding's click listeners; the id chooses the
        // action.
        switch (view.getId()) {
            case R.id.modify_address:
                if (null == addressInfoDialog) {
                    addressInfoDialog = new AddressInfoDialog(this,
                            new AddressInfoDialog.Callback() {
                                @Override
                                public void selectDetail(String province, String city,
                                                         String area, String provinceId,
                                                         String cityId, String areaId) {
                                    addressInfoDialog.dismiss();
                                    // Shows the pick as "province-city-area", for example "A-B-C",
                                    // and keeps the three parts for the request body.
                                    addressInfo.setText(province + "-" + city + "-" + area);
                                    setProvince(province);
                                    setCity(city);
                                    setArea(area);
                                    isSelectAddress = true;
                                }
                            });
                }
                addressInfoDialog.show();
                break;
            case R.id.save_member_info:
                modifyMemberInfo();
                break;
        }
    }


    private void modifyMemberInfo() {
        // Input is trimmed, so a name or age of only spaces counts as empty and stops the save
        // with a message.
        String name = nameInput.getText().toString().trim();
        String age = ageInput.getText().toString().trim();
        String address = detailAddressInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            showMessage("请输入年龄");
            return;
        }

        // The loading dialog is shown only after both checks pass, so a rejected input never
        // leaves it on screen.
        showLoadingDialog("修改中...");

        submitJson(name, age, address);
    }

    private void submitJson(String userName, String useAge, String address) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body always carries store_id, user_token, user_name and age; the address fields
            // are added only when present.
            jsonObject.put("store_id", getUserUid());
            jsonObject.put("user_token", getUserToken());
            jsonObject.put("user_name", userName);
            jsonObject.put("age", useAge);
            if (!TextUtils.isEmpty(province)) {
                jsonObject.put("province", province);
                jsonObject.put("city", city);
                jsonObject.put("areas", area);
            }
            if (!TextUtils.isEmpty(address)) {
                jsonObject.put("address", address);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // NetUtil.parseJson turns the JSON object into the request body that the presenter posts.
        mPresenter.modifyMemberInfo(NetUtil.parseJson(jsonObject));
    }

    @Override
    public void modifySuccess() {
        hideLoadingDialog();
        showMessage("修改成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Called by the address dialog callback together with setCity and setArea.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_modify;
    }
}
