/*
 * Detects a display notch on phones older than Android 9, where the platform has no DisplayCutout
 * API and each maker exposes the notch its own way (Huawei, Xiaomi, Oppo, Vivo). From Android 9 on,
 * callers use DisplayCutout instead. Every lookup is guarded: a phone of another maker, or one
 * whose hook is missing, counts as having no notch.
 */
package com.pelrolia.gaokaoexam.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public class NotchHelper {

    /**
     * Vivo's FtFeature flag for a notched screen.
     */
    private static final int VIVO_NOTCH = 0x00000020;

    private NotchHelper() {
    }

    /**
     * True from Android 9 (P), where DisplayCutout reports the notch.
     */
    public static boolean isSupportVersionP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * True if the maker's own hook reports a notch.
     */
    public static boolean has3rdNotch(Context context) {
        return hasNotchHuawei(context) || hasNotchXiaomi() || hasNotchOppo(context) || hasNotchVivo(context);
    }

    /**
     * The height in pixels the top of the screen loses to the notch: Huawei's reported notch
     * height, Xiaomi's notch_height resource, or otherwise the status bar height (Oppo and Vivo
     * notches are no taller than the status bar). 0 if nothing can be read.
     */
    public static int get3rdSafeInsetHeight(Context context) {
        if (hasNotchHuawei(context)) {
            int[] size = getNotchSizeHuawei(context);
            if (size != null && size.length > 1 && size[1] > 0) {
                return size[1];
            }
        }
        if (hasNotchXiaomi()) {
            int id = context.getResources().getIdentifier("notch_height", "dimen", "android");
            if (id > 0) {
                return context.getResources().getDimensionPixelSize(id);
            }
        }
        return getStatusBarHeight(context);
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static boolean hasNotchHuawei(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("hasNotchInScreen");
            return Boolean.TRUE.equals(method.invoke(util));
        } catch (Throwable e) {
            return false;
        }
    }

    private static int[] getNotchSizeHuawei(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("getNotchSize");
            return (int[]) method.invoke(util);
        } catch (Throwable e) {
            return null;
        }
    }

    @SuppressLint("PrivateApi")
    private static boolean hasNotchXiaomi() {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method getInt = props.getMethod("getInt", String.class, int.class);
            Object value = getInt.invoke(null, "ro.miui.notch", 0);
            return value instanceof Integer && (Integer) value == 1;
        } catch (Throwable e) {
            return false;
        }
    }

    private static boolean hasNotchOppo(Context context) {
        try {
            return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Throwable e) {
            return false;
        }
    }

    private static boolean hasNotchVivo(Context context) {
        try {
            Class<?> feature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = feature.getMethod("isFeatureSupport", int.class);
            return Boolean.TRUE.equals(method.invoke(feature, VIVO_NOTCH));
        } catch (Throwable e) {
            return false;
        }
    }
}
