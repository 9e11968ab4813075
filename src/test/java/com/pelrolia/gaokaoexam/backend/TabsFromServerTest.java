/*
 * Robolectric tests that start the main screen against the test server and check that the exam,
 * note and data tabs show the server's texts, that a rejected token logs the user out, and that a
 * failed load offers a retry. Each check waits, through the inherited await, until a TextView
 * whose whole text matches appears among the visible views under the window's decor view. fragment
 * walks the fragment tree to reach a tab's fragment so its search can be driven directly. The
 * unreachable-server test changes the gaokao.baseUrl system property only while the screen is
 * first built, then puts it back.
 */
package com.pelrolia.gaokaoexam.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;

import com.pelrolia.gaokaoexam.AppTestBase;
import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.bean.UserInfo;
import com.pelrolia.gaokaoexam.ui.login.other.LoginOtherActivity;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.ui.main.tab.data.DataCourseFragment;
import com.pelrolia.gaokaoexam.ui.main.tab.exam.ExamFragment;
import com.pelrolia.gaokaoexam.ui.main.tab.note.NoteCourseFragment;
import com.pelrolia.gaokaoexam.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The three content tabs show the server's data at start; failed answers reach the screen. */
public class TabsFromServerTest extends AppTestBase {

    @Test
    public void examTabShowsServerGroupsAndPapers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // awaitTexts waits for each text in the order given, so a later text is only looked for
        // once the earlier ones are on screen.
        awaitTexts(main, "语文高考真题", "共2份", "2023年全国卷语文真题", "数学高考真题");
        // the tab strip's labels take the exam tab's custom text view
        XTabLayout.Tab first = ((XTabLayout) fragment(main, ExamFragment.class).getView().findViewById(R.id.common_tab)).getTabAt(0);
        // The first tab's own label must equal the text shown in its custom view's tab_text, so
        // the strip displays the same label it stores.
        assertEquals(first.getText(), ((TextView) first.getCustomView().findViewById(R.id.tab_text)).getText());
    }

    @Test
    public void noteTabShowsServerNoteGroups() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_product).performClick();
        awaitTexts(main, "语文知识点笔记", "共 2 份", "语文高频考点梳理（一）");
        // Filtering the note list by "（二）" leaves one group, so both the count label and the
        // remaining title must change.
        fragment(main, NoteCourseFragment.class).searchResult("（二）");
        awaitTexts(main, "共 1 份", "语文高频考点梳理（二）");
        // find only looks at visible views, so a row that is hidden or removed counts as gone.
        assertFalse(find(main.getWindow().getDecorView(), "语文高频考点梳理（一）", new ArrayList<>()));
    }

    @Test
    public void dataTabShowsServerProductsOfFirstSubject() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_data).performClick();
        awaitTexts(main, "语文一轮复习讲义（纸质版）", "纸质资料 | 120人学过", "语文五年真题汇编（纸质版）");
        fragment(main, DataCourseFragment.class).searchResult("真题");
        // awaitTexts can only wait for a text to appear, so disappearance is awaited separately
        // before the kept product is checked.
        await(() -> !find(main.getWindow().getDecorView(), "语文一轮复习讲义（纸质版）", new ArrayList<>()));
        awaitTexts(main, "语文五年真题汇编（纸质版）");
    }

    @Test
    public void expiredTokenAnswerLogsOutAndOpensMainForLogin() {
        // A locally saved user whose token the server is expected to refuse.
        UserInfo stale = new com.google.gson.Gson().fromJson(
                "{\"uid\":1,\"phone\":\"13800000051\",\"token\":\"token-of-an-ended-session\"}", UserInfo.class);
        AccountInfo.saveUserInfo(RuntimeEnvironment.getApplication(), stale);
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        // Precondition: before any request the saved user counts as logged in.
        assertTrue(AccountInfo.isUserLogin(sp));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Opening the user tab sends a request with the saved token; its refusal should produce
        // the toast and clear the login.
        main.findViewById(R.id.nav_user).performClick();
        await(() -> "未登录或token过期，请登录！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(AccountInfo.isUserLogin(sp));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen restarts itself with the login_abnormal action rather than opening the
        // login screen directly.
        assertEquals("login_abnormal", next.getAction());
        // singleTask brings the running main screen back, which opens the login screen
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, next.resolveActivityInfo(main.getPackageManager(), 0).launchMode);
        // Delivering the intent to the same instance, as singleTask would, is what makes it start
        // the login screen.
        controller.newIntent(next);
        assertEquals(LoginOtherActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsErrorLayoutAndRetryLoads() {
        String base = System.getProperty("gaokao.baseUrl");
        // Port 1 on localhost is used so that every request made while the screen is built fails
        // to connect.
        System.setProperty("gaokao.baseUrl", "http://localhost:1/");
        List<TextView> retry = new ArrayList<>();
        MainActivity main;
        // The finally block restores the base URL even if the error layout never appears, so later
        // tests and the retry below reach the real server.
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> find(main.getWindow().getDecorView(), "点击重试", retry));
        } finally {
            System.setProperty("gaokao.baseUrl", base);
        }
        ((View) retry.get(0).getParent()).performClick();
        awaitTexts(main, "语文高考真题");
    }

    /** The first resumed fragment of the class, the main screen's or a child one. */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> c) {
        // Children are appended to the list while it is walked by index, giving a breadth-first
        // walk of the whole fragment tree without recursion; a for-each loop would throw
        // ConcurrentModificationException here.
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            // Requiring both resumed and the user-visible hint skips fragments of the same class
            // that exist but belong to a tab not being shown.
            if (c.isInstance(f) && f.isResumed() && f.getUserVisibleHint()) return c.cast(f);
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError(c.getSimpleName() + " not shown");
    }

    /**
     * Clears into, fills it with every visible TextView whose text equals the given one exactly,
     * and returns whether there was any match; callers read into to get the matched views.
     */
    private static boolean find(View root, String text, List<TextView> into) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        into.clear();
        // The match is on the whole text, so "共2份" and "共 2 份" are different texts.
        for (View v : all) if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) into.add((TextView) v);
        return !into.isEmpty();
    }

    private static void awaitTexts(MainActivity main, String... wanted) {
        List<TextView> found = new ArrayList<>();
        // The same list is reused for every text; it only keeps the matches of the latest search.
        for (String w : wanted) await(() -> find(main.getWindow().getDecorView(), w, found));
    }

    private static void collect(View v, List<View> into) {
        // A view that is not VISIBLE is skipped with its whole subtree, so children of a hidden
        // parent are never collected even if they are VISIBLE themselves.
        if (v.getVisibility() != View.VISIBLE) return;
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }
}
