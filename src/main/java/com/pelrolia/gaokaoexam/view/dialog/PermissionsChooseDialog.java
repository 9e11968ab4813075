/*
 * Bottom-anchored agree/cancel dialog whose result goes to an optional OnSureListener. Agree calls
 * onSure, cancel calls onDismiss, and both then close the dialog. Closing it another way, such as
 * the back key, skips onClick, so the listener is not told.
 */
package com.pelrolia.gaokaoexam.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.util.TDevice;

public class PermissionsChooseDialog extends BaseDialog implements View.OnClickListener {
    private Activity mActivity;
    /**
     * May stay null; clicks then only close the dialog.
     */
    private OnSureListener onSureListener;

    public PermissionsChooseDialog(Activity context) {
        super(context, R.style.BottomDialog);
        this.mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width comes from TDevice.dp2px for 360; set after BaseDialog.onCreate so the content
        // view already exists.
        params.width = (int) TDevice.dp2px(mContext, 360);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    protected void initView() {
        super.initView();

        findViewById(R.id.cancel_action).setOnClickListener(this);
        findViewById(R.id.agree_action).setOnClickListener(this);

    }

    /**
     * The listener runs before dismiss, while the dialog is still showing.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.agree_action:
                if (onSureListener != null) {
                    onSureListener.onSure();
                }
                dismiss();
                break;
            case R.id.cancel_action:
                if (onSureListener != null) {
                    onSureListener.onDismiss();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    // 设置监听事件
    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * onDismiss maps to the cancel button only.
     */
    public interface OnSureListener {
        void onSure();
        void onDismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permissions_choose;
    }
}
