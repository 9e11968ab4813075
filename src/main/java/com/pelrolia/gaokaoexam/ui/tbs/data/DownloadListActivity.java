/*
 * Screen listing the download tasks, backed by DownloadAdapter and the shared OkDownload instance.
 * initEvent fills the list and registers the screen for the all-tasks-ended callback, while
 * onDestroy unregisters that callback and the adapter's per-task listeners. A single button
 * alternates between pausing and starting all tasks, and onResume forces the rows to rebind.
 */
package com.pelrolia.gaokaoexam.ui.tbs.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.BaseActivity;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;

public class DownloadListActivity extends BaseActivity implements XExecutor.OnAllTaskEndListener,
        DownloadAdapter.OnItemClickListener {

    @BindView(R.id.download_list_recycler)
    RecyclerView downloadListRecycler;
    @BindView(R.id.pause_or_start)
    TextView pauseOrStart;

    private OkDownload okDownload;
    private DownloadAdapter adapter;
    /**
     * Starts as true, so the first tap on the toggle pauses everything.
     */
    private boolean isAllStart =true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_list;
    }

    @Override
    protected void initEvent() {
        // The layout manager and adapter are attached before updateData, so the first load draws
        // straight into the list.
        okDownload=OkDownload.getInstance();
        adapter=new DownloadAdapter(this);
        downloadListRecycler.setLayoutManager(new LinearLayoutManager(this));
        downloadListRecycler.setAdapter(adapter);
        adapter.updateData();
        adapter.setOnItemClickListener(this);
        okDownload.addOnAllTaskEndListener(this);
    }

    @OnClick({R.id.iv_back, R.id.pause_or_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.pause_or_start:
                // Every branch acts on all tasks at once. The label then names the next action,
                // and the flag flips so the next tap does the opposite.
                if (isAllStart){
                    okDownload.pauseAll();
                    pauseOrStart.setText("全部开始");
                }else {
                    okDownload.startAll();
                    pauseOrStart.setText("全部暂停");
                }
                isAllStart=!isAllStart;
                break;
        }
    }

    @Override
    public void onAllTaskEnd() {
        showMessage("所有下载任务已结束");
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The OkDownload instance is shared, so without these calls it would keep the finished
        // activity and its rows reachable through listeners.
        okDownload.removeOnAllTaskEndListener(this);
        adapter.unRegister();
    }

    @Override
    public void onItemClick(String path) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding every row re-registers the task listeners and redraws progress that changed
        // while the screen was hidden.
        adapter.notifyDataSetChanged();
    }
}
