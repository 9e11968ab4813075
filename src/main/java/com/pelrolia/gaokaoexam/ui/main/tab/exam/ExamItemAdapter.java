/*
 * Lists the papers of one group, each with a title, a synopsis and an image loaded by Glide. A tap
 * opens FilePreviewActivity with the paper's title, content, id, visit and type. The adapter
 * registers itself as its own item click listener. A share dialog is created only when first
 * needed and can be closed through hideDialog.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.exam;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ArticleResponses;
import com.pelrolia.gaokaoexam.listener.OnShareListener;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.ui.file.FilePreviewActivity;
import com.pelrolia.gaokaoexam.view.dialog.ShareDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ExamItemAdapter extends RecyclerArrayAdapter<ArticleResponses> implements RecyclerArrayAdapter.OnItemClickListener {

    private OnShareListener onShareListener;
    private ShareDialog shareDialog;
    private Activity mActivity;

    public ExamItemAdapter(Activity activity) {
        super(activity);
        mActivity = activity;
        // Because the adapter registers itself, every item tap reaches onItemClick with no setup
        // by the caller.
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder<ArticleResponses> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamHolder(parent, R.layout.layout_exam_item_01);
    }

    @Override
    public void onItemClick(int position) {
        // A position with no item is ignored, so no preview is opened.
        if (getItem(position) == null) {
            return;
        }
        ArticleResponses articleResponses = getItem(position);
        // The arguments must stay in the order FilePreviewActivity.show expects.
        FilePreviewActivity.show(mActivity, articleResponses.getTitle(),
                articleResponses.getContent(),
                articleResponses.getId(),
                articleResponses.getVisit(),
                articleResponses.getType());
    }

    public void setOnShareListener(OnShareListener shareListener) {
        onShareListener = shareListener;
    }

    public void hideDialog() {
        // shareDialog stays null until showShareDialog first creates it, which is why the null
        // check is needed.
        if (shareDialog != null) shareDialog.dismissLoading();
    }


    private class ExamHolder extends BaseViewHolder<ArticleResponses> {

        TextView tvItemName;
        TextView tvItemDetail;
        ImageView tvExamIcon;

        private ExamHolder(ViewGroup parent, int specialCardResId) {
            super(parent, specialCardResId);
            tvItemName = $(R.id.tv_item_name);
            tvItemDetail = $(R.id.tv_item_detail);
            tvExamIcon = $(R.id.im_exam_icon);
        }

        @Override
        public void setData(ArticleResponses data) {
            tvItemName.setText(data.getTitle());
            tvItemDetail.setText(data.getSynopsis());
            // The same icon is the placeholder while loading and the fallback on error, so the
            // image slot is never left blank.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.ic_title_word)
                    .placeholder(R.mipmap.ic_title_word);
            // A new Glide load into the same ImageView replaces the earlier request, so a recycled
            // row does not show the old image.
            Glide.with(getContext()).load(data.getImageInput()).apply(requestOptions).into(tvExamIcon);
        }

        private void showShareDialog() {
            // One dialog is shared by all holders; it is created on first use and reused
            // afterwards.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(mActivity);
            }
            shareDialog.show();
        }

    }

}
