/*
 * Reads values kept for the user as beans from the saved preferences.
 */
package com.pelrolia.gaokaoexam.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolia.gaokaoexam.account.AccountInfo;

import java.util.ArrayList;
import java.util.List;

public class BeanUtil {

    /**
     * The subjects that start selected on the tag screen's first visit.
     */
    private static final String[] DEFAULT_SUBJECTS = {"语文", "数学", "英语"};

    private BeanUtil() {
    }

    /**
     * The subjects the user chose on the tag screen, in the saved order. The saved string looks
     * like "语文:0,物理:1,", where state "0" marks a selected subject (UserTagActivity inverts the
     * flag when saving). With nothing saved, or nothing selected, the default subjects are used.
     */
    public static String[] getSubject(Context context) {
        String saved = AccountInfo.getUserSubject(SPUtils.getInstance(context));
        List<String> subjects = new ArrayList<>();
        if (!TextUtils.isEmpty(saved)) {
            for (String item : saved.split(",")) {
                String[] parts = item.split(":", 2);
                if (parts.length == 2 && !TextUtils.isEmpty(parts[0]) && isSelectedState(parts[1])) {
                    subjects.add(parts[0]);
                }
            }
        }
        if (subjects.isEmpty()) {
            return DEFAULT_SUBJECTS.clone();
        }
        return subjects.toArray(new String[0]);
    }

    /**
     * Mirrors UserTagActivity.parseTagState: "1" or "true" mean unselected, anything else
     * selected.
     */
    private static boolean isSelectedState(String state) {
        return !("1".equals(state) || "true".equalsIgnoreCase(state));
    }
}
