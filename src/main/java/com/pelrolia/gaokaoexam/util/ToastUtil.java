/*
 * Short toasts. A new message replaces the one still showing instead of queueing behind it.
 */
package com.pelrolia.gaokaoexam.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {

    private static Toast sToast;

    private ToastUtil() {
    }

    /**
     * Shows message as a short toast; an empty message shows nothing.
     */
    public static void showToastMessage(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        cancelCurrent();
        sToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        sToast.show();
    }

    /**
     * Shows message in the middle of the screen with the image rsId above it, so the kind of
     * message can be told at a glance; rsId 0 shows the text alone.
     */
    @SuppressWarnings("deprecation")
    public static void showToastMessage(Context context, String message, int rsId) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Context app = context.getApplicationContext();
        TextView textView = new TextView(app);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) TDevice.dp2px(app, 16);
        textView.setPadding(padding, padding, padding, padding);
        textView.setCompoundDrawablePadding((int) TDevice.dp2px(app, 8));
        if (rsId != 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, rsId, 0, 0);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(TDevice.dp2px(app, 8));
        textView.setBackground(background);

        cancelCurrent();
        sToast = new Toast(app);
        sToast.setDuration(Toast.LENGTH_SHORT);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.setView(textView);
        sToast.show();
    }

    private static void cancelCurrent() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
