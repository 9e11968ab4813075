/*
 * The app's Application: the phone creates it before any screen, and it sets up what the screens
 * expect to be ready at start.
 */
package com.pelrolia.gaokaoexam.app;

import android.app.Application;

import com.lzy.okgo.OkGo;

public class AppContext extends Application {

    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // the download manager keeps its task records and files under this application
        OkGo.getInstance().init(this);
    }
}
