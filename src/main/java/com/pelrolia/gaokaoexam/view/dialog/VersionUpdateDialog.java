/*
 * Presents an app update prompt made of a version label, a scrollable list of change descriptions,
 * and update and cancel buttons. Button taps are reported through OnVersionUpdateListener. The
 * constructor stores the version and the list, initView sizes the window and finds the views, and
 * initEvent fills the list. initEvent depends on initView having run first, because updateRecycler
 * is assigned there. Taps outside the dialog do not close it, so closing it by touch depends on
 * the buttons.
 */
package com.pelrolia.gaokaoexam.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.util.TDevice;
import com.pelrolia.gaokaoexam.view.dialog.adapter.VersionUpdateAdapter;

import java.util.List;

public class VersionUpdateDialog extends BaseDialog implements View.OnClickListener {

    private String appVersion;
    private List<String> descList;

    private RecyclerView updateRecycler;
    private OnVersionUpdateListener onVersionUpdateListener;

    public VersionUpdateDialog(@NonNull Context context, String appVersion, List<String> descList) {
        super(context, R.style.BoDialog);
        this.appVersion = appVersion;
        this.descList = descList;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_version_update;
    }

    @Override
    protected void initView() {
        super.initView();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is fixed at TDevice.dp2px of 282 for this context; height and gravity are left
        // unchanged.
        layoutParams.width = (int) TDevice.dp2px(mContext, 282);
        getWindow().setAttributes(layoutParams);
        TextView versionName = findViewById(R.id.version_name);
        updateRecycler = findViewById(R.id.version_update_recycler);

        findViewById(R.id.update_sure).setOnClickListener(this);
        findViewById(R.id.update_cancel).setOnClickListener(this);

        // The version gets a fixed suffix appended; a null appVersion would print as "null"
        // followed by that suffix.
        versionName.setText(appVersion + "更新说明");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        updateRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        VersionUpdateAdapter adapter = new VersionUpdateAdapter(mContext);
        updateRecycler.setAdapter(adapter);
        // The items are added after the adapter is attached, so the list shows whatever descList
        // holds at this moment.
        adapter.addAll(descList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_sure:
                // dismiss sits inside the null check, so with no listener set the button does
                // nothing and the dialog stays open.
                if (onVersionUpdateListener != null) {
                    onVersionUpdateListener.update();
                    dismiss();
                }
                break;
            case R.id.update_cancel:
                if (onVersionUpdateListener != null) {
                    onVersionUpdateListener.cancel();
                    dismiss();
                }
                break;
        }
    }

    public void setOnVersionUpdateListener(OnVersionUpdateListener onVersionUpdateListener) {
        this.onVersionUpdateListener = onVersionUpdateListener;
    }

    public interface OnVersionUpdateListener {
        void update();

        void cancel();
    }
}
