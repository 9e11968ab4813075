/*
 * Base for the app's layout-backed dialogs. onCreate sets the content view from getLayoutId and
 * then calls initView and initEvent in that order, so subclasses can find views in either hook. It
 * also keeps the creating Context for toast messages.
 */
package com.pelrolia.gaokaoexam.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.pelrolia.gaokaoexam.util.ToastUtil;

public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after this call, so subclass lookups belong in initView or initEvent,
        // not in constructors.
        setContentView(getLayoutId());
        initView();
        initEvent();
    }

    /**
     * Optional hooks with no default behavior.
     */
    protected void initView() {
    }

    protected void initEvent() {
    }

    protected abstract int getLayoutId();

    /**
     * 显示消息提示
     *
     * @param message 消息内容
     */
    protected void showMessage(String message) {
        ToastUtil.showToastMessage(mContext, message);
    }

    /**
     * 显示消息提示
     *
     * @param message 消息内容
     * @param rsId    消息类型
     */
    protected void showMessage(String message, int rsId) {
        ToastUtil.showToastMessage(mContext, message, rsId);
    }
}
