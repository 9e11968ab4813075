/*
 * Binds a list of ProblemListInfo.MemberInfo items to grid cells: OnCreateViewHolder inflates
 * layout_member into a ProblemHolder for each new cell, and the holder's setData writes the item's
 * title and tips into two text views.
 */
package com.pelrolia.gaokaoexam.ui.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ProblemListInfo;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class MemberAdapter extends RecyclerArrayAdapter<ProblemListInfo.MemberInfo> {

    public MemberAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<ProblemListInfo.MemberInfo> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProblemHolder(parent, R.layout.layout_member);
    }

    /**
     * Looks up the cell's views once, in the constructor, so that binding an item later is only
     * two setText calls with no further view searches.
     */
    private class ProblemHolder extends BaseViewHolder<ProblemListInfo.MemberInfo> {
        ImageView problemIcon;
        TextView problemTitle;
        TextView problemDesc;
        View rightLine;

        private ProblemHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            problemIcon = $(R.id.problem_icon);
            problemTitle = $(R.id.problem_title);
            problemDesc = $(R.id.problem_desc);
            rightLine = $(R.id.right_line);
        }

        @Override
        public void setData(ProblemListInfo.MemberInfo data) {
            problemTitle.setText(data.getTitle());
            problemDesc.setText(data.getTips());
        }
    }
}
