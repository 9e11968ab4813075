/*
 * Shows a bottom-anchored confirmation dialog with agree and cancel buttons. Agreeing calls back
 * through OnSureListener, and both buttons dismiss the dialog. getLayoutId supplies the layout,
 * onCreate resizes and positions the window, and initView routes both buttons to the single
 * onClick handler. onClick reads the listener only when a tap happens, so setOnSureListener can be
 * called at any point before that.
 */
package com.pelrolia.gaokaoexam.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.util.TDevice;

public class UserCancellationDialog extends BaseDialog implements View.OnClickListener {
    private OnSureListener onSureListener;
    private Activity mActivity;

    public UserCancellationDialog(@NonNull Activity context) {
        super(context, R.style.BottomDialog);
        this.mActivity = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_cancellation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is whatever TDevice.dp2px returns for 360 in this context, and BOTTOM gravity
        // pins the dialog to the screen's lower edge. The edited attributes only take effect once
        // they are written back with setAttributes.
        layoutParams.width = (int) TDevice.dp2px(mContext, 360);
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }


    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.cancel_action).setOnClickListener(this);
        findViewById(R.id.agree_action).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The listener runs before dismiss. When no listener is set, the callback is skipped
            // and the dialog still closes.
            case R.id.agree_action:
                if (onSureListener != null) {
                    onSureListener.onSure();
                }
                dismiss();
                break;
            case R.id.cancel_action:
                dismiss();
                break;
        }
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener {
        void onSure();
    }
}
