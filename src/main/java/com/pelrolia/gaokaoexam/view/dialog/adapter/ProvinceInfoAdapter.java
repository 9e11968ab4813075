/*
 * Lists ChinaAddress entries as provinces and shows each entry's getProvince value in the tv_info
 * text of layout_address_info. The city and region adapters use the same row layout.
 */
package com.pelrolia.gaokaoexam.view.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ChinaAddress;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class ProvinceInfoAdapter extends RecyclerArrayAdapter<ChinaAddress> {
    public ProvinceInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so all rows use InfoHolder.
        return new InfoHolder(parent, R.layout.layout_address_info);
    }

    private class InfoHolder extends BaseViewHolder<ChinaAddress> {
        TextView tvInfo = $(R.id.tv_info);

        private InfoHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(ChinaAddress data) {
            super.setData(data);
            // Only the province text from each ChinaAddress is displayed.
            tvInfo.setText(data.getProvince());
        }
    }
}
