/*
 * Bottom sheet offering camera, local picture and cancel. The first two forward to an optional
 * OnPhotoSelect; cancel just closes the sheet.
 */
package com.pelrolia.gaokaoexam.view.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.pelrolia.gaokaoexam.R;

public class PhotoSelectDialog extends BaseDialog implements View.OnClickListener {
    private OnPhotoSelect mListener;

    public PhotoSelectDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void initView() {
        super.initView();
        // Window sizing runs inside initView, after BaseDialog.onCreate has set the content: full
        // display width, anchored at the bottom.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = d.getWidth();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        findViewById(R.id.photo_camera_select).setOnClickListener(this);
        findViewById(R.id.photo_local_select).setOnClickListener(this);
        findViewById(R.id.cancel_action).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // With no listener the camera and local buttons do nothing, not even close the dialog;
            // only cancel dismisses in every case.
            case R.id.photo_camera_select:
                if (mListener != null) {
                    mListener.onCamera();
                    dismiss();
                }
                break;
            case R.id.photo_local_select:
                if (mListener != null) {
                    mListener.onLocal();
                    dismiss();
                }
                break;
            case R.id.cancel_action:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Should be set before the sheet is used, or the two choice buttons stay inert.
     */
    public void setOnPhotoSelect(OnPhotoSelect listener) {
        this.mListener = listener;
    }

    public interface OnPhotoSelect {
        void onCamera();
        void onLocal();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo_select;
    }
}
