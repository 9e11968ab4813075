/*
 * The logged-in account and a few per-device settings, kept in the app's preferences through
 * SPUtils. saveUserInfo stores what the login endpoints answer and marks the user logged in;
 * clearUserInfo drops the session but keeps the last phone number, so the login screen can offer
 * it again. The notch height, the free-look allowance and the chosen subjects belong to the device
 * and survive a logout.
 */
package com.pelrolia.gaokaoexam.account;

import android.content.Context;

import com.pelrolia.gaokaoexam.app.Constants;
import com.pelrolia.gaokaoexam.bean.UserInfo;
import com.pelrolia.gaokaoexam.util.SPUtils;

public class AccountInfo {

    private static final String KEY_USER_LOGIN = "user_login";
    private static final String KEY_USER_UID = "user_uid";
    private static final String KEY_USER_PHONE = "user_phone";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_USER_PROMOTED = "user_promoted";
    private static final String KEY_USER_SUBJECT = "user_subject";
    private static final String KEY_FREE_LOOK = "free_look";
    private static final String KEY_NOTCH_HEIGHT = "notch_height";

    private AccountInfo() {
    }

    /**
     * Stores the login answer and marks the user logged in. A null user changes nothing.
     */
    public static void saveUserInfo(Context context, UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        SPUtils sp = SPUtils.getInstance(context);
        sp.putInt(KEY_USER_UID, userInfo.getUid() == null ? 0 : userInfo.getUid());
        sp.putString(KEY_USER_PHONE, userInfo.getPhone());
        sp.putString(KEY_USER_NAME, userInfo.getNickname());
        sp.putString(KEY_USER_TOKEN, userInfo.getToken());
        sp.putString(KEY_USER_PROMOTED, userInfo.getInvitation());
        setUserLogin(sp, true);
    }

    /**
     * Forgets the session: id, name, token and invitation code. The phone stays for the next login.
     */
    public static void clearUserInfo(Context context) {
        SPUtils.getInstance(context).remove(KEY_USER_UID, KEY_USER_NAME, KEY_USER_TOKEN, KEY_USER_PROMOTED);
    }

    public static void setUserLogin(SPUtils sp, boolean isLogin) {
        sp.putBoolean(KEY_USER_LOGIN, isLogin);
    }

    /**
     * Logged in means the flag is set and a session token is held.
     */
    public static boolean isUserLogin(SPUtils sp) {
        return sp.getBoolean(KEY_USER_LOGIN, false) && !isEmpty(getUserToken(sp));
    }

    /**
     * 0 when no user is stored.
     */
    public static Integer getUserUid(SPUtils sp) {
        return sp.getInt(KEY_USER_UID, 0);
    }

    public static String getUserPhone(SPUtils sp) {
        return sp.getString(KEY_USER_PHONE, "");
    }

    public static String getUserName(SPUtils sp) {
        return sp.getString(KEY_USER_NAME, "");
    }

    public static String getUserToken(SPUtils sp) {
        return sp.getString(KEY_USER_TOKEN, "");
    }

    public static String getUserPromoted(SPUtils sp) {
        return sp.getString(KEY_USER_PROMOTED, "");
    }

    /**
     * The chosen subject tags as saved by the tag screen, for example "语文:0,物理:1,"; "" when
     * none were saved.
     */
    public static String getUserSubject(SPUtils sp) {
        return sp.getString(KEY_USER_SUBJECT, "");
    }

    public static void saveUserSubject(SPUtils sp, String subject) {
        sp.putString(KEY_USER_SUBJECT, subject);
    }

    /**
     * Files a visitor may still open without logging in; starts at Constants.FREE_LOOK_COUNT.
     */
    public static int getFreeLook(SPUtils sp) {
        return sp.getInt(KEY_FREE_LOOK, Constants.FREE_LOOK_COUNT);
    }

    public static void saveFreeLook(SPUtils sp, int freeLook) {
        sp.putInt(KEY_FREE_LOOK, freeLook);
    }

    public static int getNotchHeight(SPUtils sp, int defValue) {
        return sp.getInt(KEY_NOTCH_HEIGHT, defValue);
    }

    public static void saveNotchHeight(SPUtils sp, int notchHeight) {
        sp.putInt(KEY_NOTCH_HEIGHT, notchHeight);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
