/*
 * Shows one row per paper with its title, synopsis and read count, and opens a file preview when a
 * row is tapped. The adapter registers itself as its own item click listener in the constructor,
 * so tapping needs no outside setup.
 */
package com.pelrolia.gaokaoexam.ui.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ArticleListBean;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.ui.file.FilePreviewActivity;

public class DetailListAdapter extends RecyclerArrayAdapter<ArticleListBean.ListDTO>
        implements RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Kept so that onItemClick has a Context for starting the preview screen.
     */
    private Activity mActivity;

    public DetailListAdapter(Activity activity) {
        super(activity);
        this.mActivity = activity;
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioHolder(parent, R.layout.layout_detail_list);
    }

    /**
     * Returns early when there is no item at that position; otherwise it passes title, content,
     * id, visit count and type to FilePreviewActivity.show.
     */
    @Override
    public void onItemClick(int position) {
        if (getItem(position) == null) return;
        ArticleListBean.ListDTO listDTO = getItem(position);
        // The visit count goes through Integer.valueOf before it is passed to the preview screen.
        FilePreviewActivity.show(mActivity, listDTO.getTitle(), listDTO.getContent(), listDTO.getId(), Integer.valueOf(listDTO.getVisit()), listDTO.getType());
    }

    /**
     * Being static, the holder keeps no reference to the adapter.
     */
    private static class AudioHolder extends BaseViewHolder<ArticleListBean.ListDTO> {
        TextView tvExamName = $(R.id.tv_exam_name);
        TextView tvExamDetail = $(R.id.tv_exam_detail);
        TextView tvVisitNum = $(R.id.tv_visit_num);

        private AudioHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(ArticleListBean.ListDTO item) {
            tvExamName.setText(item.getTitle());
            tvExamDetail.setText(item.getSynopsis());
            // Holders are recycled, so both branches set visibility; otherwise a row hidden for
            // one item would stay hidden for the next. INVISIBLE keeps the space in the layout. A
            // visit of "25" shows "25次阅读".
            if (item.getVisit().equals("0")) {
                tvVisitNum.setVisibility(View.INVISIBLE);
            } else {
                tvVisitNum.setText(String.format("%s次阅读", item.getVisit()));
                tvVisitNum.setVisibility(View.VISIBLE);
            }
        }
    }
}
