/*
 * Shows article groups as cards, one per ArticleGroupBean, each with the group name, a count line
 * and a nested vertical list of that group's articles drawn by NoteItemAdapter. Tapping a card's
 * header container opens DetailListActivity for the whole group with mode argument 1. The activity
 * given to the constructor is kept and reused for the nested adapter, its layout manager and the
 * screen that is launched.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.note;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ArticleGroupBean;
import com.pelrolia.gaokaoexam.listener.OnShareListener;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.ui.detail.DetailListActivity;
import com.pelrolia.gaokaoexam.view.dialog.ShareDialog;

public class NoteCourseAdapter extends RecyclerArrayAdapter<ArticleGroupBean> implements RecyclerArrayAdapter.OnItemClickListener {

    private ShareDialog shareDialog;
    private OnShareListener onShareListener;
    private Activity mActivity;

    public NoteCourseAdapter(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        // Registers the adapter as its own item-click listener, so taps on a card's row reach
        // onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoteHolder(parent, R.layout.layout_note_item);
    }


    @Override
    public void onItemClick(int position) {
        // Ignores positions whose item lookup yields null.
        if (getItem(position) == null) {

            return;
        }

    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * Ends the share dialog's loading state only if a dialog has been created; NoteCourseFragment
     * calls this from onPause.
     */
    public void hideDialog() {
        if (shareDialog != null) {
            shareDialog.dismissLoading();
        }
    }

    private class NoteHolder extends BaseViewHolder<ArticleGroupBean> {

        /**
         * The views are looked up with the base holder's $ helper in field initializers, which run
         * only after the BaseViewHolder constructor has returned.
         */
        TextView tvNoteName = $(R.id.tv_note_name);
        TextView tvNoteDetail = $(R.id.tv_note_detail);
        RecyclerView rvItemList = $(R.id.rv_item_list);
        LinearLayout llExamItem = $(R.id.ll_exam_item);


        private NoteHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final ArticleGroupBean listDTO) {
            tvNoteName.setText(listDTO.getName());
            tvNoteDetail.setText(String.format("共 %d 份", listDTO.getCount()));
            // A new NoteItemAdapter and layout manager are made on every bind, so a recycled
            // holder never keeps showing the articles of the group it held before.
            NoteItemAdapter adapter = new NoteItemAdapter(mActivity);
            rvItemList.setLayoutManager(new LinearLayoutManager(mActivity));
            rvItemList.setAdapter(adapter);
            adapter.addAll(listDTO.getArticleResponses());

            // The listener captures listDTO and is replaced on each bind, so a tap opens the group
            // the card is showing now.
            llExamItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetailListActivity.show(mActivity, listDTO,1);
                }
            });
        }


    }
}
