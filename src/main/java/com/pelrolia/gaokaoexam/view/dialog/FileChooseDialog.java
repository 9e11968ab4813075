/*
 * A bottom-anchored sheet, sized from TDevice.dp2px for 360, with audio, directory and cancel
 * buttons. Each of the three buttons closes the dialog and reports nothing.
 */
package com.pelrolia.gaokaoexam.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.util.TDevice;

public class FileChooseDialog extends BaseDialog implements View.OnClickListener {
    private Activity mActivity;


    public FileChooseDialog(Activity context) {
        super(context, R.style.BottomDialog);
        this.mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseDialog.onCreate has set the content and called initView, so the window
        // already holds the layout when its width and gravity change.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) TDevice.dp2px(mContext, 360);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    protected void initView() {
        super.initView();

        findViewById(R.id.choose_audio).setOnClickListener(this);
        findViewById(R.id.choose_directory).setOnClickListener(this);
        findViewById(R.id.cancel_action).setOnClickListener(this);
    }

    /**
     * Every handled id, and only these three are registered, just dismisses.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.choose_audio:
                dismiss();
                break;
            case R.id.choose_directory:
                dismiss();
                break;
            case R.id.cancel_action:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_file_choose;
    }
}
