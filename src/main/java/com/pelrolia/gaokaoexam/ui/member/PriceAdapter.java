/*
 * Binds ProblemListInfo.PriceInfo items to grid cells: OnCreateViewHolder inflates layout_price
 * into a holder for each cell, and setData writes the item's title, price, tips and active text
 * into four text views.
 */
package com.pelrolia.gaokaoexam.ui.member;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ProblemListInfo;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class PriceAdapter extends RecyclerArrayAdapter<ProblemListInfo.PriceInfo> {

    public PriceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProblemHolder(parent, R.layout.layout_price);
    }

    /**
     * Looks up its four text views once, at construction, so binding an item is four setText calls
     * with no further view searches.
     */
    private class ProblemHolder extends BaseViewHolder<ProblemListInfo.PriceInfo> {
        TextView tvPriceTitle;
        TextView tvPricePrice;
        TextView tvPriceTip;
        TextView tvPriceActive;

        private ProblemHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            tvPriceTitle = $(R.id.tv_price_title);
            tvPricePrice = $(R.id.tv_price_price);
            tvPriceTip = $(R.id.tv_price_tip);
            tvPriceActive = $(R.id.tv_price_active);

        }

        @Override
        public void setData(ProblemListInfo.PriceInfo data) {
            tvPriceTitle.setText(data.getTitle());
            tvPricePrice.setText(data.getPrice());
            tvPriceTip.setText(data.getTips());
            tvPriceActive.setText(data.getActive());
        }
    }
}
