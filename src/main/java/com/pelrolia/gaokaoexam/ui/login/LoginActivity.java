/*
 * Runs the login screen. It prefills the saved phone, requires the agreement toggle, and checks
 * the phone and password. It then sends the account with the password passed through
 * MD5Utils.encrypt along with the phone. On success it saves the user info and opens MainActivity.
 * initView also stores a notch height in shared preferences when none is stored. It uses
 * DisplayCutout where NotchHelper reports support, NotchHelper's other checks otherwise, and the
 * status bar height as the fallback. Buttons also open the forgot-password and privacy screens.
 */
package com.pelrolia.gaokaoexam.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.bean.UserInfo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.ui.forget.ForgetPwdActivity;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.ui.mine.protocol.ProtocolContentActivity;
import com.pelrolia.gaokaoexam.util.MD5Utils;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.util.NotchHelper;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.pelrolia.gaokaoexam.util.StateUtils;

import java.util.List;

import org.json.JSONObject;

public class LoginActivity extends IBaseActivity<LoginContact.Presenter> implements LoginContact.View {

    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_pwd)
    EditText loginPwd;
    @BindView(R.id.tv_agree_agreement)
    TextView tvAgreeAgreement;
    /**
     * Starts false in initView and is flipped by agreeAgreement, which keeps the icon in step.
     * userLogin refuses to continue while this is false.
     */
    boolean isAgree;

    public static void show(Context context){
        context.startActivity(new Intent(context,LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void setPresenter(LoginContact.Presenter presenter) {
        // A presenter is created only when the argument is null. A non-null argument is not
        // stored.
        if (presenter == null){
            mPresenter = new LoginPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        StateUtils.setStatusBar(this, false, false);
        // A stored value of 0 counts as nothing stored. Any nonzero value, including the -1
        // fallback, skips notch detection on later launches.
        if (!isGetHeight()) {
            initNotch();
        }
        tvAgreeAgreement.setBackgroundResource(R.mipmap.normal_unselect_icon);
        isAgree = false;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        String userPhone = AccountInfo.getUserPhone(SPUtils.getInstance(this));
        if (!TextUtils.isEmpty(userPhone)){
            loginPhone.setText(userPhone);
        }

        // When the Enter key is released in the password field, this hides the keyboard and attempts
        // a login. Returning false lets the field still handle the key itself.
        loginPwd.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                userLogin();
            }
            return false;
        });
    }


    private boolean isGetHeight(){
        return AccountInfo.getNotchHeight(SPUtils.getInstance(this), 0) != 0;
    }

    private void initNotch() {
        if (NotchHelper.isSupportVersionP()) {
            getNotchParams();
        } else {
            // Below the DisplayCutout path, the height comes from NotchHelper when it reports a
            // notch. Otherwise the status bar height is used.
            if (NotchHelper.has3rdNotch(this)) {
                saveNotchHeight(NotchHelper.get3rdSafeInsetHeight(this));
            }else {
                saveDefaultHeight();
            }
        }
    }

    /**
     * 无法获取则使用默认高度
     */
    private void saveDefaultHeight() {
        // Stays -1 when the status bar dimension can't be found. It is still saved, so isGetHeight
        // treats it as a stored value.
        int defaultHeight = -1;
        int barHeight = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no resource matches, so only a positive id is read.
        if (barHeight > 0) {
            //取状态栏高度作为默认高度
            defaultHeight = getResources().getDimensionPixelSize(barHeight);
        }
        saveNotchHeight(defaultHeight);
    }

    /**
     * 通过DisplayCutout获取刘海高度
     */
    public void getNotchParams() {
        View decorView = getWindow().getDecorView();
        // Posting defers the work until the decor view is attached, because getRootWindowInsets
        // has no insets before then.
        decorView.post(() -> {
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout == null) {
                saveDefaultHeight();
                return;
            }
            List<Rect> rectList = displayCutout.getBoundingRects();
            // A cutout with no bounding rectangles is handled the same as having no cutout.
            if (rectList == null || rectList.size() == 0) {
                saveDefaultHeight();
                return;
            } else {
                //若获取到了刘海屏参数
                //获取刘海屏高度
                int notchHeight = displayCutout.getSafeInsetTop();
                saveNotchHeight(notchHeight);
            }
        });
    }

    /**
     * 存入SP保存刘海高度
     */
    private void saveNotchHeight(int notchHeight) {
        AccountInfo.saveNotchHeight(SPUtils.getInstance(this), notchHeight);
    }

    @OnClick(R.id.user_login)
    public void onViewClicked() {
        userLogin();
    }

    @OnClick(R.id.forget_pwd)
    public void forgetPwd(){
        ForgetPwdActivity.show(this);
    }

    @OnClick(R.id.tv_privacy_policy)
    public void privacyPolicy(){
        ProtocolContentActivity.show(this);
    }

    @OnClick(R.id.tv_agree_agreement)
    public void agreeAgreement(){
        // Each tap flips isAgree and swaps the background icon to match.
        if (isAgree){
            tvAgreeAgreement.setBackgroundResource(R.mipmap.normal_unselect_icon);
            isAgree = false;
        }else {
            tvAgreeAgreement.setBackgroundResource(R.mipmap.normal_select_icon);
            isAgree = true;
        }
    }

    /**
     * Checks run in this order: agreement, empty phone, empty password, then length. With the
     * toggle off, none of the fields are checked.
     */
    private void userLogin(){
        String phone = loginPhone.getText().toString().trim();
        String pwd = loginPwd.getText().toString().trim();
        if (!isAgree){
            showMessage("请先同意隐私协议和用户协议");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)){
            showMessage("请输入密码");
            return;
        }
        if (phone.length() != 11) {
            showMessage("手机号格式不正确");
            return;
        }
        showLoadingDialog("登录中...");
        JSONObject object = new JSONObject();
        try {
            object.put("account", phone);
            // The encrypted value depends on both the password and the phone, so the same password
            // gives different values for different phones. An exception is only logged and the
            // request is still sent.
            object.put("password", MD5Utils.encrypt(pwd,phone));
        }catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.userLogin(NetUtil.parseJson(object));
    }


    @Override
    public void loginResult(UserInfo userInfo) {
        hideLoadingDialog();
        showMessage("登录成功");
        // The user info is saved before MainActivity starts, so it is already stored when the next
        // screen opens.
        AccountInfo.saveUserInfo(this,userInfo);
        Intent intent = new Intent(this,MainActivity.class);
        // Marks this launch of MainActivity as coming from a successful login.
        intent.putExtra("login_success_enter",true);
        startActivity(intent);
        // The transition applies to the startActivity just above. finish removes the login screen
        // from the back stack.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }
}
