/*
 * Shows a list of download tasks that are kept by the OkDownload library, with each row tracking
 * and controlling its own task. updateData reloads the list from the finished records of
 * DownloadManager and then redraws every row. Each bind registers a listener under the task's
 * progress tag, and that listener pushes progress into the row while the row still shows that
 * task. Taps on a row pause or resume its task, open a finished file through OnItemClickListener,
 * or ask before removing the task. A finished download, or a removal, triggers updateData again.
 * The owner must call unRegister when it is done, so the listeners are detached from every task.
 */
package com.pelrolia.gaokaoexam.ui.tbs.data;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.DownloadData;
import com.pelrolia.gaokaoexam.util.ToastUtil;
import com.pelrolia.gaokaoexam.view.NumberProgressBar;
import com.pelrolia.gaokaoexam.view.dialog.SureCancelDialog;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private NumberFormat numberFormat;

    public static final int TYPE_ALL = 0;//所有任务
    public static final int TYPE_FINISH = 1;//下载完成
    public static final int TYPE_ING = 2;//下载中
    private int type;
    private List<DownloadTask> values;//集合

    public void updateData() {
        // The whole list is replaced, not merged, so any earlier positions are invalid after this
        // call.
        values = OkDownload.restore(DownloadManager.getInstance().getFinished());
        notifyDataSetChanged();
    }

    public DownloadAdapter(Context context) {
        this.context = context;
        // With two fraction digits, for example 0.4567 would format as 45.67%.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_download_manager, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding registers listeners on the task itself, so the task can push updates into this
        // holder after bind returns.
        DownloadTask task = values.get(position);
        // The tag is the task's progress tag; it keys the listener registration and is also kept
        // on the holder to detect rebinding.
        String tag = createTag(task);
        task.register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
        holder.setTag(tag);
        holder.setTask(task);
        holder.bind();
        // Draws the current state at once, rather than waiting for the next progress callback.
        holder.refresh(task.progress);
    }

    /**
     * Connects one task's progress callbacks to the holder that showed that task when the listener
     * was registered.
     */
    private class ListDownloadListener extends DownloadListener {

        private ViewHolder holder;

        ListDownloadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            Log.d("FileDownload", progress.fraction + "");
            // RecyclerView reuses holders for other positions, and a rebind gives the holder a new
            // tag, so a listener left on the old task stops drawing into it. The test compares
            // references, so it passes only when the holder holds the same tag object given to
            // this listener.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            Toast.makeText(context, "下载完成:" + progress.filePath, Toast.LENGTH_SHORT).show();
            // The list is reloaded so that the finished task's row shows its final state.
            updateData();
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Walks every task in OkDownload's task map, not only the listed ones, and removes the
     * listener stored under each task's tag.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * 获取标识
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    @Override
    public int getItemCount() {
        // A null list, before the first updateData call, shows as zero rows.
        return values == null ? 0 : values.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.download_item)
        RelativeLayout downloadItem;
        @BindView(R.id.download_name)
        TextView downloadName;
        @BindView(R.id.download_size_info)
        TextView downloadSizeInfo;
        @BindView(R.id.download_progress)
        NumberProgressBar pbProgress;
        @BindView(R.id.download_status)
        TextView downloadStatus;
        @BindView(R.id.download_status_icon)
        ImageView downloadStatusIcon;

        private DownloadTask task;
        private String tag;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void bind() {
            Progress progress = task.progress;
            // extra1 is expected to hold a DataInfo attached when the task was created; if it is
            // absent, the row falls back to the task's file name.
            DownloadData.DataInfo dataInfo = ((DownloadData.DataInfo) progress.extra1);
            if (dataInfo != null) {
                downloadName.setText(dataInfo.getTitle());
            } else {
                downloadName.setText(progress.fileName);
            }
        }

        /**
         * Only one status branch runs; FINISH hides the action icon, and each other status shows
         * an icon matching the action a tap will take.
         */
        public void refresh(Progress progress) {
            String currentSize = Formatter.formatFileSize(context, progress.currentSize);
            String totalSize = Formatter.formatFileSize(context, progress.totalSize);
            downloadSizeInfo.setText(currentSize + "/" + totalSize);
            switch (progress.status) {
                case Progress.NONE:
                    downloadStatus.setText("状态异常");
                    downloadStatusIcon.setVisibility(View.VISIBLE);
                    downloadStatusIcon.setImageResource(R.mipmap.download_start_icon);
                    break;
                case Progress.PAUSE:
                    downloadStatus.setText("下载已暂停");
                    downloadStatusIcon.setVisibility(View.VISIBLE);
                    downloadStatusIcon.setImageResource(R.mipmap.download_start_icon);
                    break;
                case Progress.ERROR:
                    downloadStatus.setText("下载出错，请重新下载");
                    downloadStatusIcon.setVisibility(View.VISIBLE);
                    downloadStatusIcon.setImageResource(R.mipmap.download_start_icon);
                    break;
                case Progress.WAITING:
                    downloadStatus.setText("等待下载");
                    downloadStatusIcon.setVisibility(View.VISIBLE);
                    downloadStatusIcon.setImageResource(R.mipmap.download_stay_icon);
                    break;
                case Progress.FINISH:
                    downloadStatus.setText("已完成");
                    downloadStatusIcon.setVisibility(View.GONE);
                    break;
                case Progress.LOADING:
                    downloadStatus.setText("正在下载");
                    downloadStatusIcon.setVisibility(View.VISIBLE);
                    downloadStatusIcon.setImageResource(R.mipmap.download_pause_icon);
                    break;
            }
            // The bar is scaled to 10000 steps, so a fraction of 0.4567 becomes progress 4567,
            // which gives hundredths of a percent.
            pbProgress.setMax(10000);
            pbProgress.setProgress((int) (progress.fraction * 10000));
        }

        @OnClick(R.id.download_status_icon)
        public void start() {
            Progress progress = task.progress;
            switch (progress.status) {
                case Progress.LOADING:
                    task.pause();
                    break;
                case Progress.PAUSE:
                case Progress.ERROR:
                    task.start();
                    break;
                case Progress.NONE:
                    task.start();
                    break;
            }
            // Redraws from the task's own progress object right after the pause or start call.
            refresh(progress);
        }

        @OnClick(R.id.download_item)
        public void open() {
            Progress progress = task.progress;
            if (progress.status == Progress.FINISH) {
                File file = new File(progress.filePath);
                if (!file.exists()) {
                    ToastUtil.showToastMessage(context, "文件异常");
                    task.remove(true);
                    updateData();
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(progress.filePath);
                    }
                }
            }
        }

        @OnLongClick(R.id.download_item)
        public boolean onDelete() {
            Progress progress = task.progress;
            if (progress.status == Progress.FINISH) {
                File file = new File(progress.filePath);
                if (!file.exists()) {
                    ToastUtil.showToastMessage(context, "文件异常");
                    task.remove(true);
                    updateData();
                } else {
                    deleteFile();
                }
            } else if (progress.status == Progress.ERROR || progress.status == Progress.NONE) {
                deleteFile();
            }
            return true;
        }

        private void deleteFile() {
            // One dialog is shared by all holders and created on first use. Each call installs a
            // listener for this holder's task, so the holder that opened the dialog most recently
            // decides which task is removed.
            if (sureCancelDialog == null) {
                sureCancelDialog = new SureCancelDialog(context);
            }
            sureCancelDialog.show();
            sureCancelDialog.setContentTitle("是否删除该文件？");
            sureCancelDialog.setOnSureListener(new SureCancelDialog.OnSureListener() {
                @Override
                public void onSure() {
                    // Removes the task and reloads the list, so the row disappears.
                    task.remove(true);
                    updateData();
                }
            });
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Lazily created by deleteFile and reused for every row.
     */
    private SureCancelDialog sureCancelDialog;

    /**
     * Receives the file path of a finished download whose file still exists; it may be null, and
     * then taps on finished rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String path);
    }
}
