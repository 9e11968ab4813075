/*
 * Starts MainActivity under Robolectric and checks that AppContext holds the Robolectric
 * application and that the screen opens on ExamFragment. It then taps each bottom nav entry in
 * turn and checks that its tab is the only one visible.
 */
package com.pelrolia.gaokaoexam;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.pelrolia.gaokaoexam.app.AppContext;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.ui.main.tab.data.DataFragment;
import com.pelrolia.gaokaoexam.ui.main.tab.exam.ExamFragment;
import com.pelrolia.gaokaoexam.ui.main.tab.mine.MineFragment;
import com.pelrolia.gaokaoexam.ui.main.tab.note.NoteFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestBase {

    @Test
    public void appStartsAndEachNavEntryShowsItsTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance());
        assertTrue(activity.findViewById(R.id.nav_home).isShown());
        assertShown(activity, ExamFragment.class);
        // navs and tabs pair up by index; nav_home comes last, so the test also checks the return
        // to the first tab.
        int[] navs = {R.id.nav_product, R.id.nav_data, R.id.nav_user, R.id.nav_home};
        Class<?>[] tabs = {NoteFragment.class, DataFragment.class, MineFragment.class, ExamFragment.class};
        for (int i = 0; i < navs.length; i++) {
            activity.findViewById(navs[i]).performClick();
            // The condition is already true, so this only runs the main looper once, letting the
            // fragment switch take effect.
            await(() -> true);
            assertShown(activity, tabs[i]);
        }
    }

    private static void assertShown(MainActivity activity, Class<?> tab) {
        int shown = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fails if a visible fragment in main_container is of another class, or if not exactly
            // one is visible.
            if (f.getId() == R.id.main_container && f.isVisible()) {
                assertTrue(f + " shows instead of " + tab.getSimpleName(), tab.isInstance(f));
                shown++;
            }
        }
        assertTrue(tab.getSimpleName() + " shows", shown == 1);
    }
}
