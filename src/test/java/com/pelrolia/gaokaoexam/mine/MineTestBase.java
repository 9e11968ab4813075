/*
 * Screen helpers shared by the mine tests: logging in through the real login screen, building
 * activities, laying out a window, finding text in it and reading toasts. shows depends on layout,
 * because list rows exist as views only after a measure and layout pass.
 */
package com.pelrolia.gaokaoexam.mine;

import android.app.Activity;

import com.pelrolia.gaokaoexam.AppTestBase;
import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Screen helpers of the mine tests. */
abstract class MineTestBase extends AppTestBase {

    /**
     * Logs in through the real login screen with the shared password. It returns as soon as any
     * toast shows, whether the login succeeded or failed.
     */
    static void loginOnly(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, PWD);
        click(login, R.id.tv_agree_agreement);
        // Resetting first makes the wait below react only to this login's toast, not to one left
        // from earlier.
        ShadowToast.reset();
        click(login, R.id.user_login);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * The activity is built with no intent extras and taken through create, start and resume.
     */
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
        // EXACTLY specs force a 1080 by 4000 window whatever the content asks for.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /**
     * This is a depth-first search for the first TextView, subclasses such as Button included,
     * whose whole text equals the given text; partial matches are not found.
     */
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

    /**
     * String.valueOf turns "no toast yet" into the string "null", so comparisons fail instead of
     * throwing.
     */
    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

}
