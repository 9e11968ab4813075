/*
 * Shows a dialog whose body is a web page loaded from the content string passed to the
 * constructor. It has a confirm button and a quit button, reported separately through
 * OnSureListener's onSure and onCancel. initView builds the AgentWeb view inside web_container and
 * looks up the title and button views. setContentTitle and setSureTitle write into those looked-up
 * views, so they can only be called after initView has run. Both buttons dismiss the dialog after
 * their callback, and with no listener set only the callback is skipped.
 */
package com.pelrolia.gaokaoexam.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelrolia.gaokaoexam.R;
import com.just.agentweb.AgentWeb;

public class UserSureCancelDialog extends BaseDialog implements View.OnClickListener {
    private OnSureListener onSureListener;
    private Activity mActivity;
    private String mContent;

    private TextView sureAction;
    private TextView quit;
    private TextView contentFirstTitle;

    public UserSureCancelDialog(@NonNull Activity context, String content) {
        super(context, R.style.BoDialog);
        this.mActivity = context;
        this.mContent = content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_sure_cancel;
    }


    @Override
    protected void initView() {
        super.initView();
        FrameLayout webContainer = findViewById(R.id.web_container);
        // Loads mContent as the address of a web view that fills web_container, with MATCH_PARENT
        // for both width and height. AgentWeb's default progress indicator is shown
        // while it loads.
        AgentWeb.with(mActivity)
                .setAgentWebParent(webContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mContent);

        contentFirstTitle = findViewById(R.id.content_first_title);
        sureAction = findViewById(R.id.sure_not_cancel);
        sureAction.setOnClickListener(this);
        quit = findViewById(R.id.quit);
        quit.setOnClickListener(this);
    }

    public void setContentTitle(String title) {
        // A null or empty title falls back to a fixed default text.
        contentFirstTitle.setText(TextUtils.isEmpty(title) ? "隐私权限&用户协议" : title);
    }

    public void setSureTitle(String title) {
        sureAction.setText(title);
        // Besides the text, the confirm button's colour changes to the red_text colour resource.
        sureAction.setTextColor(ContextCompat.getColor(mContext, R.color.red_text));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_not_cancel:
                if (onSureListener != null) {
                    onSureListener.onSure();
                }
                dismiss();
                break;
            case R.id.quit:
                if (onSureListener != null) {
                    onSureListener.onCancel();
                }
                dismiss();
                break;
        }
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener {
        void onSure();

        void onCancel();
    }
}
