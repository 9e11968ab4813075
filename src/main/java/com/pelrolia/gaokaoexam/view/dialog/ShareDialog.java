/*
 * Full-width bottom share sheet with two share buttons and cancel, any of which closes it. It also
 * holds a progress dialog that is created on first use and can be hidden through dismissLoading.
 */
package com.pelrolia.gaokaoexam.view.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ShareData;

public class ShareDialog extends BaseDialog implements View.OnClickListener {
    private Activity mActivity;

    /**
     * Created on the first showLoadingDialog call and reused; until then it is null and hiding is
     * a no-op.
     */
    private ProgressDialog mLoadingDialog;
    private ShareData shareData;

    public ShareDialog(Activity context) {
        super(context, R.style.BottomDialog);
        this.mActivity = context;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizing happens in initView, after BaseDialog.onCreate set the content: full display
        // width, bottom gravity.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = d.getWidth();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        findViewById(R.id.cancel_action).setOnClickListener(this);
        findViewById(R.id.wchat_friend_share).setOnClickListener(this);
        findViewById(R.id.wchat_circle_share).setOnClickListener(this);
    }

    /**
     * Public entry for callers outside the class hierarchy; delegates to the protected hide
     * method.
     */
    public void dismissLoading() {
        hideLoadingDialog();
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    /**
     * All three registered buttons take this path, so any tap closes the sheet.
     */
    @Override
    public void onClick(View v) {
        v.getId();
        dismiss();
    }

    /**
     * 显示带有描述的进度框
     *
     * @param message 消息内容
     */
    protected void showLoadingDialog(Context context,String message) {
        // Only the first call's context builds the dialog, cancelable; later calls just replace
        // the message and show it again.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogHelper.getProgressDialog(context, true);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    /**
     * 隐藏进度框
     */
    protected void hideLoadingDialog() {
        // Safe to call before any loading dialog was shown.
        if (mLoadingDialog == null) return;
        mLoadingDialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }
}
