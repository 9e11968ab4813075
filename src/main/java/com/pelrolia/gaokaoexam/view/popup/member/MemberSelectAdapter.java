/*
 * Adapter for the member label list that paints the selected row in a highlight color and every
 * other row white.
 */
package com.pelrolia.gaokaoexam.view.popup.member;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class MemberSelectAdapter extends RecyclerArrayAdapter<String> {

    /**
     * Starts at 0, so the first row shows highlighted before any tap.
     */
    private int selectPosition = 0;

    MemberSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectHolder(parent, R.layout.layout_member_select);
    }

    public void notifySelect(int position){
        selectPosition = position;
        // Rebinds every row, since the old highlighted row must turn white as well as the new one
        // turning colored.
        notifyDataSetChanged();
    }

    private class SelectHolder extends BaseViewHolder<String>{

        FrameLayout memberSelect;
        TextView memberInfo;
        private SelectHolder(ViewGroup parent, int res) {
            super(parent, res);
            memberSelect = $(R.id.member_select);
            memberInfo = $(R.id.member_select_info);
        }
        @Override
        public void setData(String data) {
            memberInfo.setText(data);
            // Compares the holder's current adapter position, so selecting index 2 colors only the
            // third row.
            memberSelect.setBackgroundResource(getAdapterPosition() == selectPosition ?
                    R.color.member_popup_color : R.color.white);
        }
    }
}
