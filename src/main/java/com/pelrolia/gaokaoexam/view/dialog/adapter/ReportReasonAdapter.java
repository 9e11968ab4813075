/*
 * Shows report reasons as rows, each with a title and a select icon; tapping the icon toggles that
 * reason's selected flag. The selection is stored in each PostReport.ReportInfo object. Because of
 * that, several reasons can be selected at once, and the caller reads the choice back from the
 * data items.
 */
package com.pelrolia.gaokaoexam.view.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.PostReport;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class ReportReasonAdapter extends RecyclerArrayAdapter<PostReport.ReportInfo> {
    public ReportReasonAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportReasonHolder(parent, R.layout.layout_report_reason);
    }

    private class ReportReasonHolder extends BaseViewHolder<PostReport.ReportInfo> {
        ImageView selectIcon = $(R.id.select_icon);
        TextView reportReason = $(R.id.report_reason);

        private ReportReasonHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(PostReport.ReportInfo reportInfo) {
            reportReason.setText(reportInfo.getTitle());
            // The icon reflects isSelect as it was at bind time.
            selectIcon.setImageResource(reportInfo.isSelect() ? R.mipmap.normal_select_icon : R.mipmap.normal_unselect_icon);
            selectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportInfo.setSelect(!reportInfo.isSelect());
                    // notifyItemChanged rebinds this row, which redraws the icon from the flag
                    // that was just flipped. The click listener is attached again on every bind,
                    // so a recycled holder always toggles the item it is currently showing.
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }
}
