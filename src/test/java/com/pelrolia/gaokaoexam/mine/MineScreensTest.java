/*
 * Walks the mine tab and the screens it opens, checking what each shows from the local server and
 * what it saves. Each test logs in with its own number, so a balance of 10 is a new user's
 * starting points and later checks add to it. For example, a used invite code raises it to 110.
 * Screens are built from the intents the previous screen started, and most checks poll with await
 * because data arrives after the screen is created.
 */
package com.pelrolia.gaokaoexam.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.ui.mine.collect.CollectProductActivity;
import com.pelrolia.gaokaoexam.ui.mine.consumption.ConsumeTotalActivity;
import com.pelrolia.gaokaoexam.ui.mine.contact.ContactActivity;
import com.pelrolia.gaokaoexam.ui.mine.contact.OnlineContactActivity;
import com.pelrolia.gaokaoexam.ui.mine.crowd.CrownImgActivity;
import com.pelrolia.gaokaoexam.ui.mine.modify.MemberModifyActivity;
import com.pelrolia.gaokaoexam.ui.mine.promote.PromoteCodeActivity;
import com.pelrolia.gaokaoexam.ui.mine.protocol.ProtocolContentActivity;
import com.pelrolia.gaokaoexam.ui.mine.setting.UserSettingActivity;
import com.pelrolia.gaokaoexam.ui.mine.tag.UserTagActivity;
import com.pelrolia.gaokaoexam.ui.mine.total.UserTotalActivity;
import com.pelrolia.gaokaoexam.ui.mine.way.WayIntegralActivity;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.pelrolia.gaokaoexam.view.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MineScreensTest extends MineTestBase {

    private static SPUtils sp() {
        return SPUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mineTabShowsTheMemberAndEachRowOpensItsScreen() {
        login("13900000941");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.nav_user);
        // The wait covers both the balance and the member level text, since they may arrive
        // separately.
        await(() -> "10".equals(text(main, R.id.member_balance)) && "普通会员".equals(text(main, R.id.member_consume_total_money)));
        assertEquals("13900000941", text(main, R.id.member_number));
        RecyclerView rows = main.findViewById(R.id.user_item_recycler);
        // Entries follow adapter positions 0 to 6. The null at position 5 marks a row that starts
        // an intent with a URI rather than a component, so that row is checked by scheme.
        Class<?>[] opens = {CollectProductActivity.class, UserTagActivity.class, WayIntegralActivity.class,
                UserTotalActivity.class, ConsumeTotalActivity.class, null, UserSettingActivity.class};
        for (int i = 0; i < opens.length; i++) {
            // The window is laid out again before each click so that
            // findViewHolderForAdapterPosition has a holder for row i.
            layout(main);
            click(rows.findViewHolderForAdapterPosition(i).itemView);
            Intent next = shadowOf(main).getNextStartedActivity();
            if (opens[i] == null) {
                assertEquals("mqqopensdkapi", next.getData().getScheme());
            } else {
                assertEquals(opens[i].getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void profileEditSavesTheNameShownOnTheMineTab() {
        login("13900000942");
        // The controller is kept so the activity can be paused and resumed after the edit.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        click(main, R.id.nav_user);
        await(() -> "10".equals(text(main, R.id.member_balance)));
        click(main, R.id.member_info_edit);
        MemberModifyActivity edit = Robolectric.buildActivity(MemberModifyActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The default name ends in the phone's last four digits: 13900000942 gives 0942.
        assertEquals("用户0942", text(edit, R.id.name_input));
        type(edit, R.id.name_input, "小明");
        click(edit, R.id.save_member_info);
        // The first save is refused until an age is given, with only the name changed.
        assertEquals("请输入年龄", toast());
        type(edit, R.id.age_input, "18");
        click(edit, R.id.save_member_info);
        await(edit::isFinishing);
        assertEquals("修改成功", toast());
        // A pause and resume brings the mine tab back to the front, and it then shows the saved
        // name.
        c.pause().resume();
        await(() -> "小明".equals(text(main, R.id.member_name)));
    }

    @Test
    public void promoteCodeShowsOwnCodeAndTakesAFriendsCode() {
        login("13900000943");
        // The first user's code is read from preferences before the second login replaces the
        // stored user.
        String friend = AccountInfo.getUserPromoted(sp());
        login("13900000944");
        PromoteCodeActivity p = open(PromoteCodeActivity.class);
        assertEquals(AccountInfo.getUserPromoted(sp()), text(p, R.id.tv_user_promote));
        assertNotEquals(friend, text(p, R.id.tv_user_promote));
        type(p, R.id.et_promote_code, friend);
        // The submit button is found by its label.
        click(find(layout(p), "提交"));
        await(p::isFinishing);
        assertEquals("邀请成功,获得100积分", toast());
        ConsumeTotalActivity points = open(ConsumeTotalActivity.class);
        // 10 starting points plus the 100 from the invite give 110, and the points record lists
        // the invite entry.
        await(() -> "110".equals(text(points, R.id.consume_total_number)) && shows(points, "填写邀请码"));
    }

    @Test
    public void dataScreensShowTheServersData() {
        login("13900000945");
        ConsumeTotalActivity consume = open(ConsumeTotalActivity.class);
        await(() -> "10".equals(text(consume, R.id.consume_total_number)) && shows(consume, "新用户注册奖励"));

        OnlineContactActivity contact = open(OnlineContactActivity.class);
        await(() -> shows(contact, "如何获得积分？"));
        click(contact, R.id.online_contact);
        String online = shadowOf(contact).getNextStartedActivity().getData().toString();
        // The online contact address is the base URL plus page/online?user_id= and the stored uid.
        assertEquals(System.getProperty("gaokao.baseUrl") + "page/online?user_id=" + AccountInfo.getUserUid(sp()), online);

        ContactActivity page = Robolectric.buildActivity(ContactActivity.class,
                new Intent().putExtra("contact_url", online)).setup().get();
        // The contact page loads exactly the contact_url extra it was given.
        assertEquals(online, shadowOf(webIn(page)).getLastLoadedUrl());
        assertTrue(shows(page, "联系我们"));
        // These last two checks only prove that the protocol and image screens build.
        assertTrue(webIn(open(ProtocolContentActivity.class)) != null);
        assertTrue(open(CrownImgActivity.class).findViewById(android.R.id.content) != null);
    }

    @Test
    public void subjectTagsStartFromTheDefaultsAndAreSaved() {
        // There is no login here; the IsFirst flag marks the first-run tag setup.
        UserTagActivity tags = Robolectric.buildActivity(UserTagActivity.class,
                new Intent().putExtra(UserTagActivity.IsFirst, true)).setup().get();
        assertEquals(9, ((RecyclerView) tags.findViewById(R.id.member_tag_recycler)).getAdapter().getItemCount());
        String[] defaults = {"语文", "数学", "英语"};
        // The three defaults start selected, so clicking them clears all choices and the first
        // submit is refused.
        for (String tag : defaults) click(find(layout(tags), tag));
        click(tags, R.id.tag_set_sure);
        assertEquals("请选择标签", toast());
        // A refused submit starts no screen.
        assertEquals(null, shadowOf(tags).getNextStartedActivity());
        // Clicking again selects the three defaults once more, so the second submit goes through.
        for (String tag : defaults) click(find(layout(tags), tag));
        click(tags, R.id.tag_set_sure);
        // The three chosen subjects are saved with :0 and the other six with :1, and every entry,
        // the last one included, ends with a comma.
        assertEquals("语文:0,数学:0,英语:0,物理:1,化学:1,生物:1,政治:1,历史:1,地理:1,", AccountInfo.getUserSubject(sp()));
        assertEquals(MainActivity.class.getName(), shadowOf(tags).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledShareEarnsNoPoints() {
        login("13900000946");
        ActivityController<WayIntegralActivity> c = Robolectric.buildActivity(WayIntegralActivity.class).setup();
        click(c.get(), R.id.rl_integral_share);
        // After the share click, the screen goes through a full leave-and-return cycle before the
        // sheet is tested.
        c.pause().stop().restart().start().resume();
        ShareDialog sheet = new ShareDialog(c.get());
        sheet.show();
        // Picking a share target closes the sheet.
        click(sheet.findViewById(R.id.wchat_friend_share));
        assertFalse(sheet.isShowing());
        ConsumeTotalActivity consume = open(ConsumeTotalActivity.class);
        await(() -> "10".equals(text(consume, R.id.consume_total_number)));
        // The balance stays at 10 and the points record has no share entry.
        assertFalse(shows(consume, "分享得积分"));
    }

    private static WebView webIn(android.app.Activity a) {
        return findWeb(a.findViewById(R.id.web_container));
    }

    /**
     * This is a depth-first search that answers the first WebView at or under v, or null if there
     * is none.
     */
    private static WebView findWeb(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
