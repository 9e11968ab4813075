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
        // the code's answer is awaited too, so that its toast can't follow a later one
        await(() -> server.pendingCode(phone) != null
                && "短信发送成功，请注意查收".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.verify_code_input, server.pendingCode(phone));
        type(reg, R.id.first_pwd_input, PWD);
        type(reg, R.id.second_pwd_input, PWD);
        click(reg, R.id.reset_pwd);
        await(reg::isFinishing);
        loginOnly(phone);
        org.junit.Assert.assertEquals("登录成功", toast());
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

    /** True when a laid-out TextView under the activity's window shows exactly this text. */
    static boolean shows(Activity a, String text) {
        return find(layout(a), text) != null;
    }

    /** Lays the window out on a tall screen so list rows exist as views. */
    static android.view.View layout(Activity a) {
        android.view.View root = a.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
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
