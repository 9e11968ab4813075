/*
 * Adapter for the profile menu. Each String item is a row title, which UserItemHolder draws from
 * layout_user_item together with an icon picked by row position from a fixed icon array.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class MineItemAdapter extends RecyclerArrayAdapter<String> {

    /**
     * Icons are in the same order as the fragment's titles, and a row past the end of this array
     * would throw ArrayIndexOutOfBoundsException.
     */
    private final int[] itemIcon1 = new int[]{R.mipmap.user_order_icon, R.mipmap.user_contract_icon, R.mipmap.user_total_icon,
                                            R.mipmap.user_data_icon, R.mipmap.user_fund_icon, R.mipmap.user_payment_code_icon,
                                            R.mipmap.user_setting_icon};

    public MineItemAdapter(Context context){
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserItemHolder(parent,R.layout.layout_user_item);
    }

    /**
     * 子项组建
     */
    private class UserItemHolder extends BaseViewHolder<String>{

        ImageView itemIcon;
        TextView itemTitle;
        View line;

        private UserItemHolder(ViewGroup parent,int layoutId){
            super(parent,layoutId);
            itemIcon = $(R.id.user_item_icon);
            itemTitle = $(R.id.user_item_title);
            line = $(R.id.line);
        }

        @Override
        public void setData(String title){
            itemTitle.setText(title);
            itemIcon.setImageResource(itemIcon1[getAdapterPosition()]);
            // The divider is hidden only on the last row; with a count of seven, only position 6
            // equals getCount() - 1.
            line.setVisibility(getAdapterPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }

}
