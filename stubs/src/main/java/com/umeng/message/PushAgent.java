/*
 * Stand-in for Umeng push's PushAgent (com.umeng.message), which is not served here: with no push
 * SDK, the app start is not reported and no push arrives.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
