package com.pelrolia.gaokaoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.ui.forget.ForgetPwdActivity;
import com.pelrolia.gaokaoexam.ui.login.LoginActivity;
import com.pelrolia.gaokaoexam.util.SPUtils;

import com.pelrolia.gaokaoexam.server.Server;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Starts the replacement server on a free localhost port and points the app's base URL at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String PWD = "secret12";

    protected static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("gaokao.baseUrl", "http://localhost:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Lets posted work finish, e.g. ButterKnife's click debounce switching clicks on again. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /**
     * Sends a code to the phone on the code screen, types the code the server sent and the password
     * twice: registers the phone, or resets its password.
     */
    protected static void resetWithCode(ForgetPwdActivity forget, String phone, String pwd) {
        type(forget, R.id.phone_input, phone);
        click(forget, R.id.gain_verify_code);
        // the code's answer is awaited too, so that its toast can't follow a later one
        await(() -> server.pendingCode(phone) != null
                && "短信发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.verify_code_input, server.pendingCode(phone));
        type(forget, R.id.first_pwd_input, pwd);
        type(forget, R.id.second_pwd_input, pwd);
        click(forget, R.id.reset_pwd);
        await(forget::isFinishing);
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** Registers the phone with PWD and logs it in through LoginActivity. */
    protected static void login(String phone) {
        resetWithCode(Robolectric.buildActivity(ForgetPwdActivity.class).setup().get(), phone, PWD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, PWD);
        click(login, R.id.tv_agree_agreement);
        click(login, R.id.user_login);
        await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountInfo.isUserLogin(SPUtils.getInstance(login)));
        while (shadowOf(login).getNextStartedActivity() != null) ; // MainActivity, which the tests don't follow
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** ButterKnife drops a second click until the looper has run, as between two real taps. */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
