/*
 * Binds download items to rows that show the title and a summary line built from file size and
 * download count. It inflates the same row layout as the activity's nested adapter. The holder
 * looks up the title, info and button views when it is constructed.
 */
package com.pelrolia.gaokaoexam.ui.tbs.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.DownloadData;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class DataDownloadAdapter extends RecyclerArrayAdapter<DownloadData.DataInfo> {
    public DataDownloadAdapter(Context context, DataDownloadPresenter presenter) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataDownloadHolder(parent, R.layout.layout_data_download);
    }

    private class DataDownloadHolder extends BaseViewHolder<DownloadData.DataInfo> {
        TextView dataTitle = $(R.id.data_title);
        TextView dataInfo = $(R.id.data_info);
        TextView dataDownload = $(R.id.data_download);

        private DataDownloadHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(DownloadData.DataInfo item) {
            dataTitle.setText(item.getTitle());
            // Example: a file size of 12.5 and a downnum of 30 give "12.5MB    30人已下载"; the size
            // is shown as given, with no unit conversion.
            String info = item.getFile_size() + "MB    " + item.getDownnum() + "人已下载";
            dataInfo.setText(info);
            dataDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
