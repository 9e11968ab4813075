/*
 * Shows exam groups as rows, each with the group name, a count line and a nested vertical list of
 * that group's papers built by ExamItemAdapter. Tapping a row's container opens DetailListActivity
 * for that group, passing 0 as the last argument. The Activity passed to the constructor is kept
 * for three jobs: building the nested adapter, building its layout manager and launching the
 * detail screen.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.exam;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ArticleGroupBean;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.ui.detail.DetailListActivity;

public class ExamCourseAdapter extends RecyclerArrayAdapter<ArticleGroupBean> {

    private Activity mActivity;

    public ExamCourseAdapter(Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout, so all rows look alike.
        return new AudioHolder(parent, R.layout.layout_exam_item);
    }

    private class AudioHolder extends BaseViewHolder<ArticleGroupBean> {

        TextView tvExamName;
        TextView tvExamDetail;
        RecyclerView rvItemList;
        LinearLayout llExamItem;

        private AudioHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            // Child views are looked up once per holder and reused on every later bind.
            tvExamName = $(R.id.tv_exam_name);
            tvExamDetail = $(R.id.tv_exam_detail);
            rvItemList = $(R.id.rv_item_list);
            llExamItem = $(R.id.ll_exam_item);
        }

        @Override
        public void setData(final ArticleGroupBean articleGroupBean) {
            tvExamName.setText(articleGroupBean.getName());
            // The count is put into a fixed Chinese phrase; a count of 5 gives "共5份".
            tvExamDetail.setText(String.format("共%d份",articleGroupBean.getCount()));
            // A new nested adapter and layout manager are made on every bind, so a recycled row
            // shows only the new group's papers and none of the previous group's.
            ExamItemAdapter examItemAdapter = new ExamItemAdapter(mActivity);
            rvItemList.setLayoutManager(new LinearLayoutManager(mActivity));
            rvItemList.setAdapter(examItemAdapter);
            examItemAdapter.addAll(articleGroupBean.getArticleResponses());
            // The listener is replaced on each bind and captures the current bean, so a recycled
            // row opens the group it now shows.
            llExamItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailListActivity.show(mActivity,articleGroupBean,0);
                }
            });
        }
    }

}
