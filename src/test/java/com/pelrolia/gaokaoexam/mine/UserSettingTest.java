/*
 * Tests the settings screen end to end under Robolectric, with the helpers inherited from
 * MineTestBase: open starts an activity, click presses a view, toast reads the latest toast text,
 * await waits for a condition, and login signs a phone number in. The tests cover five paths:
 * clearing the cache, logging out, cancelling the account, checking for an update with no newer
 * version, and checking with a newer version. The version tests change the version that the shared
 * server field publishes. Each of them puts back version 1 ("1.0", not forced, no package) in a
 * finally block, so later tests still find no update.
 */
package com.pelrolia.gaokaoexam.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.ui.mine.setting.UserSettingActivity;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.pelrolia.gaokaoexam.view.dialog.VersionUpdateDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class UserSettingTest extends MineTestBase {

    @Test
    public void clearingCacheEmptiesTheCacheDir() throws Exception {
        UserSettingActivity a = open(UserSettingActivity.class);
        // The file sits in a subfolder, so clearing must remove nested directories as well as
        // top-level files, because the cache directory has to end up with zero entries.
        File sub = new File(a.getCacheDir(), "img");
        sub.mkdirs();
        Files.write(new File(sub, "x.bin").toPath(), new byte[4096]);
        click(a, R.id.clear_cache);
        assertEquals(0, a.getCacheDir().list().length);
        assertEquals("清除成功", toast());
    }

    @Test
    public void logOutReturnsToLoggedOutState() {
        // Each test that signs in uses its own phone number, so an account this test logs out is
        // not the one the cancellation test deletes.
        login("13900000901");
        SPUtils sp = SPUtils.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        assertTrue(AccountInfo.isUserLogin(sp));
        UserSettingActivity a = open(UserSettingActivity.class);
        click(a, R.id.exit_system);
        // Logging out needs a confirmation step, and pressing the dialog's positive button is what
        // triggers it.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(AccountInfo.isUserLogin(sp));
        // After logging out, the screen starts MainActivity with action "login_out" and finishes
        // itself.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login_out", next.getAction());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancellationRemovesTheAccount() {
        login("13900000902");
        UserSettingActivity a = open(UserSettingActivity.class);
        click(a, R.id.check_account_cancellation);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agree_action));
        // The cancellation finishes only after the server replies, so the test waits instead of
        // asserting at once.
        await(a::isFinishing);
        assertEquals("login_out", shadowOf(a).getNextStartedActivity().getAction());
        // Clearing earlier toasts makes sure the next toast read comes from the login attempt
        // below.
        ShadowToast.reset();
        loginOnly("13900000902");
        // Store.login answers with this message when no user has the phone number, which shows
        // that the cancellation removed the account.
        assertEquals("账号不存在，请先注册", toast());
    }

    @Test
    public void versionCheckWithNoNewerVersionSaysNoUpdate() {
        UserSettingActivity a = open(UserSettingActivity.class);
        click(a, R.id.check_version);
        await(() -> "暂无更新".equals(toast()));
    }

    @Test
    public void newerVersionOffersUpdateDialogAndStartsDownload() {
        // Publishes version code 99, named "9.9", not forced ("0"), with its package under
        // files/app.apk.
        server.publishVersion(99, "9.9", "0", "files/app.apk");
        try {
            UserSettingActivity a = open(UserSettingActivity.class);
            click(a, R.id.check_version);
            // The update dialog appears only after the version reply arrives.
            await(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
            Dialog d = ShadowDialog.getLatestDialog();
            // The dialog title is the version name followed by "更新说明".
            assertEquals("9.9更新说明", ((android.widget.TextView) d.findViewById(R.id.version_name)).getText().toString());
            click(d.findViewById(R.id.update_sure));
            assertEquals("开始下载最新版，请稍等", toast());
        } finally {
            server.publishVersion(1, "1.0", "0", "");
        }
    }

    @Test
    public void cancellingAForcedUpdateClosesSettings() {
        // The third argument "1" marks this update as forced.
        server.publishVersion(99, "9.9", "1", "files/app.apk");
        try {
            UserSettingActivity a = open(UserSettingActivity.class);
            click(a, R.id.check_version);
            await(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.update_cancel));
            assertEquals("请更新", toast());
            // Cancelling a forced update shows the "请更新" toast and also finishes the settings
            // screen.
            assertTrue(a.isFinishing());
        } finally {
            server.publishVersion(1, "1.0", "0", "");
        }
    }
}
