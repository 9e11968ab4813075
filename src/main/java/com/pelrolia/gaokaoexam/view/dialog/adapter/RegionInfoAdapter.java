/*
 * Lists ChinaAddress.RegionInfo entries and shows each entry's getArea value in the tv_info text
 * of layout_address_info. The city and province adapters use the same row layout.
 */
package com.pelrolia.gaokaoexam.view.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ChinaAddress;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class RegionInfoAdapter extends RecyclerArrayAdapter<ChinaAddress.RegionInfo> {
    public RegionInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types map to the same InfoHolder.
        return new InfoHolder(parent, R.layout.layout_address_info);
    }

    private class InfoHolder extends BaseViewHolder<ChinaAddress.RegionInfo> {
        TextView tvInfo = $(R.id.tv_info);

        private InfoHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(ChinaAddress.RegionInfo data) {
            super.setData(data);
            // The row shows getArea and no other RegionInfo field.
            tvInfo.setText(data.getArea());
        }
    }
}
