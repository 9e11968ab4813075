/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize.media), which is not served here: an
 * image from the app's resources attached to a share.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Context context;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

}
