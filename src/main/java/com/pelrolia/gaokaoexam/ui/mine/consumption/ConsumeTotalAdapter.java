/*
 * Lists point records one row per entry and uses layout_consume_total for every view type. Each
 * holder finds its three text views once, in its constructor. setData then fills them with the
 * record's title, creation time and a signed amount.
 */
package com.pelrolia.gaokaoexam.ui.mine.consumption;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.UserIntegralRecord;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class ConsumeTotalAdapter extends RecyclerArrayAdapter<UserIntegralRecord.ListDTO> {

    public ConsumeTotalAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConsumeTotalHolder(parent,R.layout.layout_consume_total);
    }

    private class ConsumeTotalHolder extends BaseViewHolder<UserIntegralRecord.ListDTO>{

        TextView totalName,totalTime,totalNumber;

        private ConsumeTotalHolder(ViewGroup parent, int res) {
            super(parent, res);
            totalName = $(R.id.total_name);
            totalTime = $(R.id.total_time);
            totalNumber = $(R.id.total_number);
        }

        /**
         * A record with type 1 and integral 50 shows "+50"; the same amount with type 2 shows
         * "-50".
         */
        @Override
        public void setData(UserIntegralRecord.ListDTO listDTO) {
            totalName.setText(listDTO.getTitle());
            totalTime.setText(listDTO.getCreateTime());
            // type 1 is an income, anything else a spending
            totalNumber.setText(String.format("%s%d",listDTO.getType() == 1? "+" : "-"
                    ,listDTO.getIntegral()));
        }
    }
}
