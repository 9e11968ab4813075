/*
 * Runs the password-reset screen. It checks the phone field and asks the presenter to send an SMS
 * code. It then checks that code and a new password typed twice before asking the presenter to
 * reset the password. Each request is built as a JSON object, turned into a body by
 * NetUtil.parseJson, and shown with a loading dialog that the success callbacks hide.
 * codeSendSuccess locks the code button behind a 60-second countdown, and resetSuccess closes the
 * screen.
 */
package com.pelrolia.gaokaoexam.ui.forget;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends IBaseActivity<ForgetPwdContact.Presenter> implements ForgetPwdContact.View {

    @BindView(R.id.phone_input)
    EditText phoneInput;
    @BindView(R.id.verify_code_input)
    EditText verifyCodeInput;
    @BindView(R.id.gain_verify_code)
    TextView gainVerifyCode;
    @BindView(R.id.first_pwd_input)
    EditText firstPwdInput;
    @BindView(R.id.second_pwd_input)
    EditText secondPwdInput;

    /**
     * Runs for 60000 ms and ticks every 1000 ms. The label shows whole seconds by integer
     * division, so 45500 ms left reads 45S. The same instance is restarted on every successful
     * send.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            gainVerifyCode.setText("重新发送 (" + (millisUntilFinished / 1000) + "S)");
        }

        @Override
        public void onFinish() {
            // Re-enables the button that codeSendSuccess disabled, so a new code can be requested
            // once the countdown ends.
            gainVerifyCode.setText("验证码");
            gainVerifyCode.setEnabled(true);
        }
    };

    public static void show(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    /**
     * A presenter is created only when the argument is null. A non-null argument is not stored, so
     * mPresenter keeps its current value.
     */
    @Override
    public void setPresenter(ForgetPwdContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new ForgetPwdPresenter(this);
        }
    }

    @OnClick({R.id.gain_verify_code, R.id.reset_pwd})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.reset_pwd:
                resetPwd();
                break;
            case R.id.gain_verify_code:
                String phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showMessage("请输入手机号");
                    return;
                }
                // The trimmed input must be exactly 11 characters long. Its content is not checked
                // further.
                if (phone.length() != 11) {
                    showMessage("请输入正确的手机格式");
                    return;
                }
                // The dialog stays open until codeSendSuccess hides it.
                showLoadingDialog("短信发送中...");
                JSONObject object = new JSONObject();
                try {
                    object.put("phone", phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.getVerifyCode(NetUtil.parseJson(object));
                break;
        }
    }

    /**
     * The checks run in order and the first one that fails shows its message and stops. For
     * example, a valid phone with an empty code stops at the code prompt before either password is
     * checked.
     */
    private void resetPwd(){
        String phone = phoneInput.getText().toString().trim();
        String verifyCode = verifyCodeInput.getText().toString().trim();
        String firstPwd = firstPwdInput.getText().toString().trim();
        String secondPwd = secondPwdInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            showMessage("请输入手机号");
            return;
        }
        if (phone.length() != 11) {
            showMessage("请输入正确的手机格式");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)){
            showMessage("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(firstPwd)){
            showMessage("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(secondPwd)){
            showMessage("请确认新密码");
            return;
        }
        if (!TextUtils.equals(firstPwd, secondPwd)){
            showMessage("两次密码不一致");
            return;
        }
        showLoadingDialog("提交中...");
        JSONObject object = new JSONObject();
        try {
            object.put("account", phone);
            // Once the equality check has passed, secondPwd equals firstPwd. It is sent as typed,
            // unlike the login flow, which passes the password through MD5Utils.encrypt.
            object.put("password",secondPwd);
            object.put("captcha",verifyCode);
            // This call is inside the try, so the reset is requested only if all three puts
            // succeed.
            mPresenter.resetUserPwd(NetUtil.parseJson(object));
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void codeSendSuccess() {
        hideLoadingDialog();
        showMessage("短信发送成功，请注意查收");
        // Disabling the button before the countdown starts blocks repeat requests until onFinish
        // enables it again.
        gainVerifyCode.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void resetSuccess() {
        hideLoadingDialog();
        showMessage("修改成功，请重新登录");
        // Closing the screen returns to whatever launched it. LoginActivity opens this screen
        // without finishing itself.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks so the timer no longer writes to the label after the
        // activity is destroyed.
        countDownTimer.cancel();
    }
}
