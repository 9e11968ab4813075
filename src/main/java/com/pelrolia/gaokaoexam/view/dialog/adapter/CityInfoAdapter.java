/*
 * Lists ChinaAddress.CityInfo entries and shows each entry's getCity value in the tv_info text of
 * layout_address_info. The province and region adapters use the same row layout.
 */
package com.pelrolia.gaokaoexam.view.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ChinaAddress;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class CityInfoAdapter extends RecyclerArrayAdapter<ChinaAddress.CityInfo> {
    public CityInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row uses InfoHolder.
        return new InfoHolder(parent, R.layout.layout_address_info);
    }

    private class InfoHolder extends BaseViewHolder<ChinaAddress.CityInfo> {
        TextView tvInfo = $(R.id.tv_info);

        private InfoHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(ChinaAddress.CityInfo data) {
            super.setData(data);
            // Only the city text is displayed; the other CityInfo data is not shown.
            tvInfo.setText(data.getCity());
        }
    }
}
