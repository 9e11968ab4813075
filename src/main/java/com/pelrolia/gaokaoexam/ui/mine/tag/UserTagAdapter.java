/*
 * Displays each UserTag as a text cell in the tag grid. Its style is chosen from the tag's select
 * flag. A tap flips that flag on the UserTag object itself and redraws only that cell.
 * UserTagActivity then reads the current choices straight from the adapter's data when the user
 * confirms.
 */
package com.pelrolia.gaokaoexam.ui.mine.tag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.UserTag;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class UserTagAdapter extends RecyclerArrayAdapter<UserTag> {

    private UserTagActivity memberTagActivity;

    public UserTagAdapter(Context context, UserTagActivity memberTagActivity) {
        super(context);
        this.memberTagActivity = memberTagActivity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagHolder(parent, R.layout.layout_user_tag);
    }

    private class TagHolder extends BaseViewHolder<UserTag> {

        TextView memberInfo;

        private TagHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            memberInfo = $(R.id.member_info);
        }

        @Override
        public void setData(UserTag tagInfo) {
            memberInfo.setText(tagInfo.getUserTag());
            memberInfo.setBackgroundResource(tagInfo.isSelect() ? R.drawable.shape_tag_select : R.drawable.shape_tag_unselect);
            memberInfo.setTextColor(tagInfo.isSelect() ? ContextCompat.getColor(getContext(), R.color.red_text) : ContextCompat.getColor(getContext(), R.color.black_text));
            // The listener is set again on every bind, so a recycled holder always toggles the tag
            // it currently shows.
            memberInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changes the shared model object, then notifyItemChanged rebinds the cell so
                    // the new style appears.
                    tagInfo.setSelect(!tagInfo.isSelect());
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }
}
