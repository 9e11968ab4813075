/*
 * Shows one group's articles as rows with a title, a synopsis and a rounded thumbnail. Tapping a
 * row opens FilePreviewActivity with that article's title, content, id, visit count and type.
 * NoteCourseAdapter creates one instance per group card, so these rows sit inside that card's
 * nested list.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.note;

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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class NoteItemAdapter extends RecyclerArrayAdapter<ArticleResponses> implements RecyclerArrayAdapter.OnItemClickListener {

    private Activity mActivity;

    private ShareDialog shareDialog;
    private OnShareListener onShareListener;

    public NoteItemAdapter(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        // Registers the adapter as its own item-click listener, so row taps reach onItemClick
        // below.
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder<ArticleResponses> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamHolder(parent, R.layout.layout_exam_item_01);
    }

    @Override
    public void onItemClick(int position) {
        // Positions whose item lookup yields null are ignored, so no preview screen is opened for
        // them.
        if (getItem(position) == null) {

            return;
        }
        ArticleResponses responses = getItem(position);
        FilePreviewActivity.show(mActivity, responses.getTitle(), responses.getContent(), responses.getId(), Integer.valueOf(responses.getVisit()), responses.getType());
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public void hideDialog() {
        if (shareDialog != null) {
            shareDialog.dismissLoading();
        }
    }

    private class ExamHolder extends BaseViewHolder<ArticleResponses> {

        TextView tvItemName = $(R.id.tv_item_name);
        TextView tvItemDetail = $(R.id.tv_item_detail);
        ImageView tvExamIcon = $(R.id.im_exam_icon);

        private ExamHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final ArticleResponses responses) {

            tvItemName.setText(responses.getTitle());
            tvItemDetail.setText(responses.getSynopsis());

            // The same icon serves as placeholder and error image, so a row whose image can't be
            // loaded still shows an icon. Corners are rounded with a 16-pixel radius.
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_title_word).
                    placeholder(R.mipmap.ic_title_word)
                    .transform(new RoundedCorners(16));

            // Glide binds the request to the context's lifecycle and clears any earlier request on
            // this ImageView, so a recycled row stops its old load before this one starts.
            Glide.with(getContext())
                    .load(responses.getImageInput())
                    .apply(requestOptions)
                    .into(tvExamIcon);

        }

        /**
         * Creates one dialog for the whole adapter on first use and then reuses it. hideDialog in
         * the outer adapter acts on this same instance.
         */
        private void showShareDialog() {
            if (shareDialog == null) {
                shareDialog = new ShareDialog(mActivity);
            }
            shareDialog.show();
        }
    }
}
