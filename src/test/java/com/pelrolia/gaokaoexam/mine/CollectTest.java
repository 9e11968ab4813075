/*
 * Checks that collecting an exam paper from its preview adds it to the user's collection list, and
 * that a second click removes it. The preview is opened through FilePreviewActivity.show from the
 * main screen, with the file URL built from the gaokao.baseUrl system property. The preview stays
 * open while the test visits the mine tab.
 */
package com.pelrolia.gaokaoexam.mine;

import static org.robolectric.Shadows.shadowOf;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.file.FilePreviewActivity;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.ui.mine.collect.CollectProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CollectTest extends MineTestBase {

    /** Seeded article 3 is the first exam paper, "2023年全国卷语文真题". */
    @Test
    public void aCollectionIsListed() {
        login("13900000931");
        MainActivity main = open(MainActivity.class);
        // Per the doc comment, 3 is the seeded article's id; the file path uses the same number.
        FilePreviewActivity.show(main, "2023年全国卷语文真题",
                System.getProperty("gaokao.baseUrl") + "files/paper_3.pdf", 3, 0, 0);
        FilePreviewActivity file = Robolectric.buildActivity(FilePreviewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // the parsing button shows once the paper's details, with its collect state, have arrived
        await(() -> file.findViewById(R.id.tv_exam_parsing).getVisibility() == android.view.View.VISIBLE
                && "收藏".equals(text(file, R.id.enter_collect_text)));
        // The same id, ll_collect_list, is the collect toggle on the preview and the collection
        // row on the mine tab.
        click(file, R.id.ll_collect_list);
        await(() -> "已收藏".equals(text(file, R.id.enter_collect_text)));

        click(main, R.id.nav_user);
        click(main, R.id.ll_collect_list);
        CollectProductActivity list = Robolectric.buildActivity(CollectProductActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The list row has to show both the paper's title and its type label.
        await(() -> shows(list, "2023年全国卷语文真题") && shows(list, "试卷"));

        click(file, R.id.ll_collect_list);
        // The second click on the still-open preview removes the collection and shows its own
        // toast.
        await(() -> "收藏".equals(text(file, R.id.enter_collect_text)) && "已取消收藏".equals(toast()));
    }
}
