/*
 * Robolectric tests of the content screens: the lists reached from the tabs, the PDF preview with
 * its free-look and points rules, file downloads, search, the category selector, the web page's JS
 * interface and the demo screen. Robolectric only records the intents an activity starts, so the
 * helpers chain screens by hand: next takes the recorded intent, and start checks that it names
 * the expected class before building that activity with it. openExamGroup and openFirstArticle use
 * this to go from the main screen to a group's article list and on to a preview. list forces
 * layout so that RecyclerView rows exist to be read and clicked.
 */
package com.pelrolia.gaokaoexam.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.gaokaoexam.AppTestBase;
import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.app.Constants;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.ui.demo.DemoActivity;
import com.pelrolia.gaokaoexam.ui.detail.DetailListActivity;
import com.pelrolia.gaokaoexam.ui.file.FilePreviewActivity;
import com.pelrolia.gaokaoexam.ui.login.other.LoginOtherActivity;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.ui.mine.way.WayIntegralActivity;
import com.pelrolia.gaokaoexam.ui.tbs.data.DataDownloadActivity;
import com.pelrolia.gaokaoexam.ui.tbs.data.DownloadListActivity;
import com.pelrolia.gaokaoexam.ui.web.DetailWebActivity;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ContentTest extends AppTestBase {

    /**
     * A wrong target fails on this assertion instead of later inside the wrong screen.
     */
    private static <T extends Activity> T start(Intent intent, Class<T> c) {
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Takes and removes the activity's next recorded intent; it is null when nothing was started,
     * so callers that read its component then throw.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * On each try the RecyclerView is measured at exactly 1080 by 1920 and laid out, since rows
     * only become child views through layout; it returns once at least one row exists.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        await(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            return rv.getChildCount() > 0;
        });
        return rv;
    }

    /** Opens the exam tab's first group and returns the article list it leads to. */
    private static DetailListActivity openExamGroup() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView groups = list(main.getWindow().getDecorView(), R.id.recycler_view);
        // The click goes to the row's ll_exam_item view, not to the row itself.
        groups.getChildAt(0).findViewById(R.id.ll_exam_item).performClick();
        return start(next(main), DetailListActivity.class);
    }

    private static FilePreviewActivity openFirstArticle(DetailListActivity detail) {
        list(detail.getWindow().getDecorView(), R.id.recycler_view).getChildAt(0).performClick();
        return start(next(detail), FilePreviewActivity.class);
    }

    /**
     * The tab is the first visible fragment held in main_container; get() throws
     * NoSuchElementException if none is visible.
     */
    private static View tab(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.main_container && f.isVisible()).findFirst().get().getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void examTabGroupOpensItsArticleListFromServer() {
        DetailListActivity detail = openExamGroup();
        RecyclerView rows = list(detail.getWindow().getDecorView(), R.id.recycler_view);
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_list_num).startsWith("全部试卷/"));
        assertTrue(text(rows.getChildAt(0), R.id.tv_exam_name).length() > 0);
    }

    @Test
    public void noteTabGroupOpensDetailListAndDataTabLockedItemAsksForUpdate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_product).performClick();
        // A condition that is already true is passed to await as a step between the tab click and
        // reading the tab's list.
        await(() -> true);
        RecyclerView groups = list(tab(main), R.id.recycler_view);
        groups.getChildAt(0).findViewById(R.id.ll_exam_item).performClick();
        Intent intent = next(main);
        // The note group's intent carries type 1 to the detail list.
        assertEquals(1, intent.getIntExtra("type", -1));
        start(intent, DetailListActivity.class);
        main.findViewById(R.id.nav_data).performClick();
        await(() -> true);
        RecyclerView products = list(tab(main), R.id.recycler_view);
        // Every laid-out product row is tapped; only the toast of the last tap is checked.
        for (int i = 0; i < products.getChildCount(); i++) products.getChildAt(i).performClick();
        assertEquals("请更新APP后查看!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitorPreviewsServedPdfAndUsesOneFreeLook() {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        FilePreviewActivity preview = openFirstArticle(openExamGroup());
        PDFView pdf = preview.findViewById(R.id.pdfView);
        await(() -> pdf.getPageCount() > 0);
        // Once the PDF shows pages, the visitor's free looks have gone down by exactly one.
        assertEquals(Constants.FREE_LOOK_COUNT - 1, AccountInfo.getFreeLook(sp));
        assertTrue(text(preview.getWindow().getDecorView(), R.id.header_title).length() > 0);
    }

    @Test
    public void closingThePreviewBeforeItsFileArrivesUsesNoFreeLook() {
        // The "?closed" query gives this test's download its own URL, so the finished task found
        // below is this one.
        String url = System.getProperty("gaokao.baseUrl") + "files/paper_4.pdf?closed";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilePreviewActivity.class)
                .putExtra("product_name", "2022年全国卷语文真题").putExtra("file_url", url).putExtra("file_id", 4);
        // The screen is created and destroyed at once, before its download can have finished.
        Robolectric.buildActivity(FilePreviewActivity.class, intent).create().destroy();
        // The download still completes in the background; waiting for it means any free-look
        // bookkeeping tied to its arrival has had its chance to run.
        await(() -> com.lzy.okgo.db.DownloadManager.getInstance().getFinished().stream().anyMatch(p -> url.equals(p.tag)));
        // Running the main looper's pending work makes posted callbacks finish before the count is
        // checked as unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Constants.FREE_LOOK_COUNT, AccountInfo.getFreeLook(SPUtils.getInstance(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void visitorWithoutFreeLooksIsSentToLogin() {
        // With zero free looks left, opening a preview must refuse.
        AccountInfo.saveFreeLook(SPUtils.getInstance(RuntimeEnvironment.getApplication()), 0);
        FilePreviewActivity preview = openFirstArticle(openExamGroup());
        assertEquals("免费查看已用完,请登录后获取更多!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginOtherActivity.class.getName(), next(preview).getComponent().getClassName());
        // The preview closes itself after sending the visitor to login.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void userShortOfPointsForParsingGoesToWayIntegral() {
        login("13700000071");
        FilePreviewActivity preview = openFirstArticle(openExamGroup());
        PDFView pdf = preview.findViewById(R.id.pdfView);
        await(() -> pdf.getPageCount() > 0 && preview.findViewById(R.id.tv_exam_parsing).isShown());
        // The download list is opened first and its intent taken, so the next recorded intent can
        // only come from the parsing tap.
        preview.findViewById(R.id.enter_download_list).performClick();
        assertEquals(DownloadListActivity.class.getName(), next(preview).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through after this
        preview.findViewById(R.id.tv_exam_parsing).performClick(); // 10 points; a new user has 9 left
        // The screen finishes after the points refusal, and that finish is awaited before the
        // toast and intent are read.
        await(preview::isFinishing);
        assertEquals("积分不足!", ShadowToast.getTextOfLatestToast());
        assertEquals(WayIntegralActivity.class.getName(), next(preview).getComponent().getClassName());
    }

    @Test
    public void downloadedFileLandsInFolderAndShowsInDownloadList() {
        DataDownloadActivity data = Robolectric.buildActivity(DataDownloadActivity.class).setup().get();
        View row = list(data.getWindow().getDecorView(), R.id.recycler_view).getChildAt(0);
        String title = text(row, R.id.data_title);
        row.findViewById(R.id.data_download).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog(); // off WiFi the app asks first
        // The latest dialog may be null or already closed when no question was asked, so it is
        // only confirmed when showing.
        if (ask != null && ask.isShowing()) ask.findViewById(R.id.sure_not_cancel).performClick();
        // the list shows finished downloads, so it is opened once this one has finished
        await(() -> com.lzy.okgo.db.DownloadManager.getInstance().getFinished().stream()
                .anyMatch(p -> (title + ".pdf").equals(p.fileName)));
        data.findViewById(R.id.download_list).performClick();
        DownloadListActivity downloads = start(next(data), DownloadListActivity.class);
        RecyclerView rows = list(downloads.getWindow().getDecorView(), R.id.download_list_recycler);
        // Each try looks for the row with this title and succeeds only when its status reads
        // "已完成"; a row not yet listed counts as not done.
        await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View item = rows.getChildAt(i);
                if (title.equals(text(item, R.id.download_name))) return "已完成".equals(text(item, R.id.download_status));
            }
            return false;
        });
        File folder = data.getExternalFilesDir(null);
        // File.length() is 0 for a missing file, so this checks both that the file is in the app's
        // external files folder and that it has content.
        assertTrue(new File(folder, title + ".pdf").length() > 0);
    }

    @Test
    public void searchWithNoMatchShowsEmptyLayout() {
        DataDownloadActivity data = Robolectric.buildActivity(DataDownloadActivity.class).setup().get();
        list(data.getWindow().getDecorView(), R.id.recycler_view);
        data.findViewById(R.id.advance_data_search).performClick();
        // The typed query matches no material, so the empty layout should show with its tip text.
        type(data, R.id.data_search_info, "没有这份资料");
        await(() -> data.findViewById(R.id.load_empty_text) != null
                && data.findViewById(R.id.load_empty_text).isShown());
        assertEquals(data.getString(R.string.download_data_empty_tip), text(data.getWindow().getDecorView(), R.id.load_empty_text));
    }

    @Test
    public void categorySelectorListsTheCategoriesOnceInBothModes() {
        DataDownloadActivity data = Robolectric.buildActivity(DataDownloadActivity.class).setup().get();
        RecyclerView strip = data.findViewById(R.id.data_classify_recycler);
        // The strip first fills with four categories from the server.
        await(() -> strip.getAdapter().getItemCount() == 4);
        awaitCategoryPopup(data);
        // Opening the popup must not add the categories to the strip a second time.
        assertEquals(4, strip.getAdapter().getItemCount());

        // These extras open the screen in business-policy mode, where the popup must list the same
        // categories.
        Intent policy = new Intent(RuntimeEnvironment.getApplication(), DataDownloadActivity.class)
                .putExtra("is_business_policy", true).putExtra("business_policy_id", "1");
        awaitCategoryPopup(Robolectric.buildActivity(DataDownloadActivity.class, policy).setup().get());
    }

    /** The first tap asks for the categories, the second shows them, after 默认, in the popup. */
    private static void awaitCategoryPopup(DataDownloadActivity data) {
        click(data, R.id.classify_select);
        // Two taps, because the first one only asks for the categories.
        click(data, R.id.classify_select);
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.member_select_recycler);
        // Waits for four entries with "真题试卷" at index 1, right after 默认 at index 0.
        await(() -> rows.getAdapter().getItemCount() == 4
                && "真题试卷".equals(((RecyclerArrayAdapter<?>) rows.getAdapter()).getItem(1)));
    }

    @Test
    public void webPageLoadsUrlAndJsInterfaceClosesIt() throws Exception {
        String url = System.getProperty("gaokao.baseUrl") + "page/problem/0";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailWebActivity.class)
                .putExtra("detail_title", "常见问题").putExtra("detail_type", "233").putExtra("web_url", url);
        DetailWebActivity web = start(intent, DetailWebActivity.class);
        assertEquals("常见问题", text(web.getWindow().getDecorView(), R.id.header_title));
        WebView view = findWebView(web.findViewById(R.id.web_container));
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The page's JS interface is registered under the name "test" and reached by reflection,
        // since its class is not referenced here.
        Object js = shadowOf(view).getJavascriptInterface("test");
        // Argument "3" leaves the screen open; "1" closes it.
        js.getClass().getMethod("allinpaysigncontractRegister", String.class).invoke(js, "3");
        assertTrue(!web.isFinishing());
        js.getClass().getMethod("allinpaysigncontractRegister", String.class).invoke(js, "1");
        assertTrue(web.isFinishing());
    }

    @Test
    public void demoScreenStartsWithItsList() {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        // The demo screen has its list's adapter set once it is set up.
        assertNotNull(((RecyclerView) demo.findViewById(R.id.recycler_view)).getAdapter());
    }

    /**
     * Depth-first search that returns the first WebView under v, or null if there is none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
