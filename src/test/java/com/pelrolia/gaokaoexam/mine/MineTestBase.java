package com.pelrolia.gaokaoexam.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.pelrolia.gaokaoexam.AppTestBase;
import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.forget.ForgetPwdActivity;
import com.pelrolia.gaokaoexam.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Registers a phone through the app's code screen and logs it in through LoginActivity. */
abstract class MineTestBase extends AppTestBase {

    static final String PWD = "secret12";

    static void login(String phone) {
        ForgetPwdActivity reg = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(reg, R.id.phone_input, phone);
        click(reg, R.id.gain_verify_code);
        await(() -> server.pendingCode(phone) != null);
        type(reg, R.id.verify_code_input, server.pendingCode(phone));
        type(reg, R.id.first_pwd_input, PWD);
        type(reg, R.id.second_pwd_input, PWD);
        click(reg, R.id.reset_pwd);
        await(reg::isFinishing);
        loginOnly(phone);
    }

    static void loginOnly(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, PWD);
        click(login, R.id.tv_agree_agreement);
        ShadowToast.reset();
        click(login, R.id.user_login);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Clicks a view and lets the main looper run, as ButterKnife's click debounce needs. */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(android.view.View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
