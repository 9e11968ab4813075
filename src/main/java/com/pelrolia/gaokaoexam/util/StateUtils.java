/*
 * Status bar helpers. setStatusBar lays the screen out under the status bar (transparent, or the
 * theme color) and chooses its text color; setStatusTextColor only switches the text between dark
 * and light.
 */
package com.pelrolia.gaokaoexam.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.pelrolia.gaokaoexam.R;

public class StateUtils {

    private StateUtils() {
    }

    /**
     * @param useThemeStatusBarColor   paint the bar in the theme color instead of leaving it
     *                                 transparent
     * @param withoutUseStatusBarColor keep light (white) status text instead of dark text
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean withoutUseStatusBarColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!withoutUseStatusBarColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(useThemeStatusBarColor
                ? ContextCompat.getColor(activity, R.color.base_status_bar_theme)
                : Color.TRANSPARENT);
    }

    /**
     * Switches the status text to dark (true) or light (false), keeping the other system UI flags.
     * Returns false where the system can't draw dark status text (before Android 6.0).
     */
    public static boolean setStatusTextColor(boolean useDarkText, Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (useDarkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }
}
