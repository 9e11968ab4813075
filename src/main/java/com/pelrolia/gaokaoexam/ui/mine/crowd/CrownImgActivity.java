/*
 * A fixed screen that shows the crown badge detail image from its layout. Callers open it through
 * show, which starts it from the given activity.
 */
package com.pelrolia.gaokaoexam.ui.mine.crowd;

import android.app.Activity;
import android.content.Intent;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.BaseActivity;

/**
 * 升级皇冠标志详示图
 */
public class CrownImgActivity extends BaseActivity {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, CrownImgActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crown_img;
    }
}
