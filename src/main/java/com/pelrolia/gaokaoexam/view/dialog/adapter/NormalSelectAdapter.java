/*
 * Binds a list of strings into rows of dialog_layout_normal_select, and each row shows its string
 * in select_info. It also stores an OnDialogSelectListener supplied through
 * setOnDialogSelectListener, whose onSelect takes a row position. It implements the base adapter's
 * item-click callback as well.
 */
package com.pelrolia.gaokaoexam.view.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class NormalSelectAdapter extends RecyclerArrayAdapter<String> implements RecyclerArrayAdapter.OnItemClickListener {

    private OnDialogSelectListener mListener;

    public NormalSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses NormalSelectHolder.
        return new NormalSelectHolder(parent, R.layout.dialog_layout_normal_select);
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * A new listener replaces any earlier one, and passing null clears it.
     */
    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
        this.mListener = listener;
    }

    private class NormalSelectHolder extends BaseViewHolder<String> {
        TextView selectInfo = $(R.id.select_info);

        private NormalSelectHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(String data) {
            // Writes the string unchanged into select_info.
            selectInfo.setText(data);
        }
    }

    public interface OnDialogSelectListener {
        void onSelect(int position);
    }
}
