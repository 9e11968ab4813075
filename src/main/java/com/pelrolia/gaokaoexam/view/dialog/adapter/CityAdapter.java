/*
 * Binds a list of plain strings into rows of layout_address_city, and each CityHolder shows its
 * string in city_name.
 */
package com.pelrolia.gaokaoexam.view.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class CityAdapter extends RecyclerArrayAdapter<String> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new CityHolder(parent, R.layout.layout_address_city);
    }

    private class CityHolder extends BaseViewHolder<String> {
        TextView tvName = $(R.id.city_name);

        private CityHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            // The string is shown unchanged in the row's text view.
            tvName.setText(data);
        }
    }
}
