/*
 * Renders each data category as a text label and highlights one chosen position in a separate
 * color, while every other row uses the plain text color. The selection is an index held in the
 * adapter. setSelectPosition stores it and redraws all rows, and each holder compares its own
 * adapter position against it when bound.
 */
package com.pelrolia.gaokaoexam.ui.tbs.data;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.DataType;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class DataClassifyAdapter extends RecyclerArrayAdapter<DataType.DataTypeInfo> {

    /**
     * Starts at 0, so the first item is highlighted until a caller picks another position.
     */
    private int selectPosition = 0;

    public DataClassifyAdapter(Context context) {
        super(context);
    }

    /**
     * 设置选择的位置
     * @param position 所选择的位置
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        // A full refresh is needed so the previously highlighted row is rebound and goes back to
        // the plain color.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelHolder(parent, R.layout.layout_product_label);
    }

    private class LabelHolder extends BaseViewHolder<DataType.DataTypeInfo> {

        private LabelHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        TextView productLabelInfo = $(R.id.product_label_info);

        @Override
        public void setData(DataType.DataTypeInfo item) {
            productLabelInfo.setText(item.getType_name());
            // The check runs on every bind, so recycled holders pick up the current selection
            // rather than keeping an old color.
            if (getAdapterPosition() == selectPosition) {
                productLabelInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_select_text));
            } else {
                productLabelInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
            }
        }
    }
}
