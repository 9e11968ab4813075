/*
 * Shows help topics as grid cells, each with an icon, a title and a tip line. Tapping a cell opens
 * DetailWebActivity with that topic's title and content URL. The adapter registers itself as its
 * own item-click listener in the constructor. Each holder loads the icon with Glide and shows a
 * right-hand divider only on even positions.
 */
package com.pelrolia.gaokaoexam.ui.mine.contact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ProblemItemInfo;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.ui.web.DetailWebActivity;
import com.pelrolia.gaokaoexam.util.GlideConfig;
import com.bumptech.glide.Glide;

public class ProblemAdapter extends RecyclerArrayAdapter<ProblemItemInfo.ProblemInfo>
        implements RecyclerArrayAdapter.OnItemClickListener {

    public ProblemAdapter(Context context) {
        super(context);
        // Registering here means every instance handles its own taps without any setup by the
        // caller.
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProblemHolder(parent,R.layout.layout_problem);
    }

    @Override
    public void onItemClick(int position) {
        // The title and URL are read from the item at the tapped position when the tap happens.
        Intent intent = new Intent(getContext(),DetailWebActivity.class);
        intent.putExtra("detail_title",getItem(position).getTitle());
        intent.putExtra("detail_type","233");
        intent.putExtra("web_url",getItem(position).getContent_url());
        getContext().startActivity(intent);
    }

    private class ProblemHolder extends BaseViewHolder<ProblemItemInfo.ProblemInfo>{

        ImageView problemIcon;
        TextView problemTitle,problemDesc;
        View rightLine;

        private ProblemHolder(ViewGroup parent, int res) {
            super(parent, res);
            problemIcon = $(R.id.problem_icon);
            problemTitle = $(R.id.problem_title);
            problemDesc = $(R.id.problem_desc);
            rightLine = $(R.id.right_line);
        }

        @Override
        public void setData(ProblemItemInfo.ProblemInfo problemInfo) {
            problemTitle.setText(problemInfo.getTitle());
            problemDesc.setText(problemInfo.getTips());
            // Glide loads the icon with default options from GlideConfig, given the
            // contact_account_icon resource.
            Glide.with(getContext()).load(problemInfo.getIcon_url())
                    .apply(GlideConfig.getDefaultOptions(R.mipmap.contact_account_icon))
                    .into(problemIcon);
            // only items in the left column of the two-column grid show the divider
            if (getAdapterPosition() % 2 == 0){
                rightLine.setVisibility(View.VISIBLE);
            }else {
                // The line must be hidden explicitly because a holder shown at position 0 may be
                // reused at position 1 and would otherwise keep its divider.
                rightLine.setVisibility(View.GONE);
            }
        }
    }
}
