/*
 * Opens the account cancellation screen: show starts it from any Context with a plain Intent, and
 * getLayoutId supplies activity_user_cancellation. setPresenter stores nothing, and cancellation
 * does nothing when called.
 */
package com.pelrolia.gaokaoexam.ui.mine.cancellation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;

public class UserCancellationActivity extends IBaseActivity<UserCancellationContact.Presenter> implements UserCancellationContact.View {

    public static void show(Context mContext) {
        Intent intent = new Intent(mContext, UserCancellationActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_cancellation;
    }

    @Override
    public void setPresenter(UserCancellationContact.Presenter presenter) {

    }

    public void cancellation(View v) {
    }
}
