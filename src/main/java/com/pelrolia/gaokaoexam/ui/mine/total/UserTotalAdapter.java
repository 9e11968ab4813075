/*
 * Shows each sign-in points record as a row built from layout_consume_total, with its title,
 * creation day and awarded number. Rows come from the RecyclerArrayAdapter clear and addAll calls
 * made by UserTotalActivity.
 */
package com.pelrolia.gaokaoexam.ui.mine.total;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.UserSignBean;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class UserTotalAdapter extends RecyclerArrayAdapter<UserSignBean.ListDTO> {

    public UserTotalAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type gets the same holder and row layout.
        return new ConsumeTotalHolder(viewGroup, R.layout.layout_consume_total);
    }

    private class ConsumeTotalHolder extends BaseViewHolder<UserSignBean.ListDTO> {

        TextView totalName;
        TextView totalTime;
        TextView totalNumber;

        private ConsumeTotalHolder(ViewGroup parent, int res) {
            super(parent, res);
            // The three row views are found once when the holder is created and reused for every
            // record bound to it.
            totalName = $(R.id.total_name);
            totalTime = $(R.id.total_time);
            totalNumber = $(R.id.total_number);
        }

        @Override
        public void setData(UserSignBean.ListDTO itemData) {
            totalName.setText(itemData.getTitle());
            totalTime.setText(itemData.getCreateDay());
            // Prefixes a plus sign: a number of 5 shows as "+5". With %s, a null number would
            // print as "+null".
            totalNumber.setText(String.format("+%s", itemData.getNumber()));
        }
    }
}
