/*
 * A recycler adapter that shows each feedback entry as a row. A row holds the user's text, its
 * time, the platform reply and the reply's handling time. FeedbackHolder builds every row from one
 * layout.
 */
package com.pelrolia.gaokaoexam.ui.mine.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.FeedbackList;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class FeedbackAdapter extends RecyclerArrayAdapter<FeedbackList.FeedbackInfo> {


    public FeedbackAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type maps to the same row layout, so viewType is ignored.
        return new FeedbackHolder(parent, R.layout.layout_feedback);
    }


    private class FeedbackHolder extends BaseViewHolder<FeedbackList.FeedbackInfo> {


        TextView feedbackContent;
        TextView feedbackTime;
        TextView replyContent;
        TextView replyTime;


        private FeedbackHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // The views are looked up once per holder here and reused on each setData call.
            feedbackContent = $(R.id.feedback_content);
            feedbackTime = $(R.id.feedback_time);
            replyContent = $(R.id.reply_content);
            replyTime = $(R.id.reply_time);
        }


        @Override
        public void setData(FeedbackList.FeedbackInfo feedbackInfo) {
            feedbackContent.setText(feedbackInfo.getContent());
            feedbackTime.setText(feedbackInfo.getCreate_time());
            // An empty or null reply shows a notice asking the user to wait for a reply instead of
            // blank text. The reply time is set as given.
            replyContent.setText(TextUtils.isEmpty(feedbackInfo.getReply_content()) ? "请等待平台回复！" : feedbackInfo.getReply_content());
            replyTime.setText(feedbackInfo.getHandle_time());
        }
    }

}
