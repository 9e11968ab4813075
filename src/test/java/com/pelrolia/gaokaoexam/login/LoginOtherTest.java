/*
 * Robolectric tests of third-party login from the other-login screen. The first test checks that
 * the agreement must be ticked, that WeChat login reports it is not installed, and that the QQ
 * login ends in a cancel logged under the BaseUiListener tag, with no screen started and no user
 * logged in. The second builds a WeChat cancel response, sends it through the SDK's MMessageActV2
 * to the app's WXEntryActivity, replays the recorded intent into that activity, and checks its
 * toast and that it closes.
 */
package com.pelrolia.gaokaoexam.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.pelrolia.gaokaoexam.AppTestBase;
import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.ui.login.other.LoginOtherActivity;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.pelrolia.gaokaoexam.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Third-party login runs to what WeChat (not installed here) and the QQ stand-in (cancelled) answer. */
public class LoginOtherTest extends AppTestBase {

    @Test
    public void weChatAndQqLoginEndInTheirAnswersWithoutLoggingIn() {
        // LoginTest.start builds the screen to resumed.
        LoginOtherActivity other = LoginTest.start(LoginOtherActivity.class);
        click(other, R.id.qq_login);
        // The agreement is not yet ticked, so QQ login refuses first.
        assertEquals("请先同意隐私协议和用户协议", ShadowToast.getTextOfLatestToast());
        click(other, R.id.tv_agree_agreement);

        click(other, R.id.wx_login);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        click(other, R.id.qq_login);
        // The QQ login's answer is read from the log, where the listener writes "onCancel".
        assertTrue(ShadowLog.getLogsForTag("BaseUiListener").stream().anyMatch(l -> l.msg.equals("onCancel")));

        assertNull(shadowOf(other).getNextStartedActivity());
        assertFalse(other.isFinishing());
        assertFalse(AccountInfo.isUserLogin(SPUtils.getInstance(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void weChatCancelReachesTheLoginScreenThroughWxEntry() {
        LoginOtherActivity other = LoginTest.start(LoginOtherActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        // The response is written into a bundle, the form in which it travels inside the intent.
        resp.toBundle(bundle);
        // WeChat's answer as it arrives: an intent to the app's wxapi entry, made by the served SDK as WeChat does
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // The intent the SDK started toward WXEntryActivity is taken from the application's
        // recorded starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Adds the WX token extra with its message value before the intent is replayed.
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);

        // Only create() runs, and the entry must already be finishing after it, having answered
        // the cancel in onCreate.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create();
        assertTrue(entry.get().isFinishing());
        assertEquals("用户取消登录", ShadowToast.getTextOfLatestToast());
        // A cancelled WeChat login starts nothing from the login screen.
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
