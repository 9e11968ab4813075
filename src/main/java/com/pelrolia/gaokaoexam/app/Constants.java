/*
 * App-wide constant values.
 */
package com.pelrolia.gaokaoexam.app;

import android.os.Environment;

import java.io.File;

public class Constants {

    /**
     * Download folder used when the app's own external files folder is unavailable.
     */
    public static final String FILE_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "GaokaoExam" + File.separator + "download" + File.separator;

    /**
     * How many files a visitor may open before being asked to log in.
     */
    public static final int FREE_LOOK_COUNT = 3;

    private Constants() {
    }
}
