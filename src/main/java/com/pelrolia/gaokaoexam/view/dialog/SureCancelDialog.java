/*
 * Confirmation dialog sized from TDevice.dp2px for 300, with a title and sure/cancel buttons. Sure
 * notifies the optional OnSureListener, and both buttons close the dialog. The setters change
 * views found in initView, so they need the dialog created first, e.g. by show().
 */
package com.pelrolia.gaokaoexam.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.util.TDevice;

public class SureCancelDialog extends BaseDialog implements View.OnClickListener {
    private TextView contentTitle;

    private TextView cancelAction;

    private TextView sureAction;

    private SureCancelDialog.OnSureListener onSureListener;

    public SureCancelDialog(Context context) {
        // Uses the BoDialog style and sets no gravity, unlike the bottom sheets.
        super(context, R.style.BoDialog);
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the width is changed; height and position keep the style's values.
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        layout.width = (int) TDevice.dp2px(mContext, 300);
        getWindow().setAttributes(layout);

        contentTitle = findViewById(R.id.content_title);
        cancelAction = findViewById(R.id.cancel_not_sure);
        sureAction = findViewById(R.id.sure_not_cancel);
        cancelAction.setOnClickListener(this);
        sureAction.setOnClickListener(this);
    }

    public void setContentTitle(String title) {
        // A null or empty title falls back to a fixed default prompt.
        contentTitle.setText(TextUtils.isEmpty(title)?"是否确定":title);
    }

    public void setSureTitle(String title) {
        sureAction.setText(title);
        // Also recolors the button with R.color.red_text, so any custom label shows in that color.
        sureAction.setTextColor(ContextCompat.getColor(mContext, R.color.red_text));
    }

    // 显示未授权样式
    public void setAuthorizeUI() {
        // Turns the dialog into a one-button notice; the remaining sure button still calls onSure
        // if a listener is set.
        contentTitle.setText("该产品还没有授权，请先去授权再来添加哦！");
        cancelAction.setVisibility(View.GONE);
        sureAction.setText("知道啦");
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // The listener runs before dismiss; cancel notifies no one.
            case R.id.sure_not_cancel:
                if (onSureListener != null) {
                    onSureListener.onSure();
                }
                dismiss();
                break;
            case R.id.cancel_not_sure:
                dismiss();
                break;
        }
    }

    // 设置确定监听事件
    public void setOnSureListener(SureCancelDialog.OnSureListener onSureListener) {
        // Replaces any earlier listener; null means sure only closes the dialog.
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener {
        void onSure();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sure_cancel;
    }
}
