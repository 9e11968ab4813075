/*
 * Robolectric tests of account flows started from the app's screens: creating an account through
 * the code-based reset screen, password login, a second reset replacing the first password, and
 * the login and reset screens' refusals. Every step goes through real views: the inherited type
 * and click fill fields and tap buttons, and the server's pending verification code is read back
 * for the reset. logIn, start and next are package-private so LoginOtherTest can build screens the
 * same way. next checks that a recorded intent names the expected screen before building that
 * screen from it, because Robolectric only records started activities.
 */
package com.pelrolia.gaokaoexam.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.AppTestBase;
import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.ui.forget.ForgetPwdActivity;
import com.pelrolia.gaokaoexam.ui.login.LoginActivity;
import com.pelrolia.gaokaoexam.ui.login.other.LoginOtherActivity;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.ui.mine.protocol.ProtocolContentActivity;
import com.pelrolia.gaokaoexam.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** From the app's start: registering with a code, password login, reset, and the login screen's own refusals. */
public class LoginTest extends AppTestBase {

    @Test
    public void userRegisteredWithCodeLogsInWithPasswordAndMineTabShowsThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_sign);
        LoginOtherActivity other = next(main, LoginOtherActivity.class);
        click(other, R.id.user_login);
        LoginActivity login = next(other, LoginActivity.class);
        click(login, R.id.forget_pwd);
        // The phone has no account yet; setting a password with a code on the reset screen is what
        // creates it, and it is later used for login.
        resetWithCode(next(login, ForgetPwdActivity.class), "13800000001", "secret1");

        click(login, R.id.tv_agree_agreement);
        // logIn returns the main screen built from the login's success intent, or null when login
        // failed.
        Activity home = logIn(login, "13800000001", "secret1");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(AccountInfo.isUserLogin(sp));
        assertEquals("13800000001", AccountInfo.getUserPhone(sp));
        // The expected default name ends with the phone's last four digits, 0001.
        assertEquals("用户0001", AccountInfo.getUserName(sp));

        click(home, R.id.nav_user);
        TextView name = home.findViewById(R.id.member_name);
        TextView phone = home.findViewById(R.id.member_number);
        // The Mine tab fills in the name after opening, so it is awaited; the phone is read once
        // the name is there.
        await(() -> "用户0001".equals(name.getText().toString()));
        assertEquals("13800000001", phone.getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneLogsIn() {
        resetWithCode(start(ForgetPwdActivity.class), "13800000002", "first11");
        // The second reset on the same phone replaces the first password.
        resetWithCode(start(ForgetPwdActivity.class), "13800000002", "second2");

        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_agree_agreement);
        // The first password is refused once the second reset has been made.
        assertNull(logIn(login, "13800000002", "first11"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn(login, "13800000002", "second2") instanceof MainActivity);
    }

    @Test
    public void loginScreenRefusesWithItsOwnMessagesAndLinksTheProtocol() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.user_login);
        assertEquals("请先同意隐私协议和用户协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_agree_agreement);
        // An empty phone is refused before the password is considered.
        assertNull(logIn(login, "", "secret1"));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A phone that was never reset or registered is refused as unknown.
        assertNull(logIn(login, "13800000003", "secret1"));
        assertEquals("账号不存在，请先注册", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_privacy_policy);
        // next fails unless the privacy link opened ProtocolContentActivity.
        next(login, ProtocolContentActivity.class);
    }

    @Test
    public void resetRefusesWrongCodeAndUnequalPasswords() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.phone_input, "13800000004");
        click(forget, R.id.gain_verify_code);
        await(() -> "短信发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // The code button stays disabled after the code is sent.
        assertFalse(forget.findViewById(R.id.gain_verify_code).isEnabled());
        // Prefixing "x" to the server's pending code makes it wrong while keeping the rest of the
        // form valid.
        type(forget, R.id.verify_code_input, "x" + server.pendingCode("13800000004"));
        type(forget, R.id.first_pwd_input, "secret1");
        type(forget, R.id.second_pwd_input, "secret2");
        click(forget, R.id.reset_pwd);
        // Unequal passwords are refused before the code is checked.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.second_pwd_input, "secret1");
        click(forget, R.id.reset_pwd);
        // With equal passwords the wrong code is refused, so the reset screen stays open.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
    }

    /** Types phone and password and taps login (agreement already ticked); the started main screen or null. */
    static Activity logIn(LoginActivity login, String phone, String pwd) {
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, pwd);
        // The toast is reset so that the wait below ends on the toast of this tap and not an
        // earlier one.
        ShadowToast.reset();
        click(login, R.id.user_login);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // No started activity means this login failed; its toast is left for the caller to check.
        Intent started = shadowOf(login).getNextStartedActivity();
        if (started == null) return null;
        // A successful login starts the main screen with login_success_enter set.
        assertTrue(started.getBooleanExtra("login_success_enter", false));
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    /**
     * setup() runs the activity to resumed, so its views can be clicked right away.
     */
    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Takes the recorded intent, checks that it names the expected screen, and builds that screen
     * with it.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
