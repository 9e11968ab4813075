/*
 * Recycler adapter of string labels in which one item at a time is marked checked. The checked
 * item draws white on a filled shape and every other item draws black on a different shape.
 * setItemChecked records the choice, and each holder reads it again when bound.
 */
package com.pelrolia.gaokaoexam.ui.base.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class TabSelectAdapter extends RecyclerArrayAdapter<String> {
    /**
     * Maps adapter position to its checked flag; a position never written reads as false.
     */
    private SparseBooleanArray mBooleanArray;
    /**
     * Stays -1 until the first setItemChecked call, so there is no earlier item to clear.
     */
    private int mLastCheckedPosition = -1;

    public TabSelectAdapter(Context context) {
        super(context);
        // The size only gives a starting capacity; entries are added later by setItemChecked.
        mBooleanArray = new SparseBooleanArray(getAllData().size());
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabSelectHolder(parent, R.layout.layout_tab_select);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Example: with 0 checked, calling with 2 sets 0 false, sets 2 true, refreshes all rows and
     * stores 2 as the last checked.
     */
    public void setItemChecked(int position) {
        if (mLastCheckedPosition > -1) {
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
        }
        mBooleanArray.put(position, true);
        notifyDataSetChanged();
        mLastCheckedPosition = position;

    }

    private class TabSelectHolder extends BaseViewHolder<String> {
        TextView tabTitle;
        private TabSelectHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            tabTitle = $(R.id.tab_select_title);
        }

        @Override
        public void setData(String data) {
            tabTitle.setText(data);
            // The flag is read by the holder's current adapter position, so the look follows the
            // array and not the string value.
            if (!mBooleanArray.get(getAdapterPosition())) {
                tabTitle.setBackgroundResource(R.drawable.shape_93_19);
                tabTitle.setTextColor(Color.BLACK);
            } else {
                tabTitle.setBackgroundResource(R.drawable.shape_96_20);
                tabTitle.setTextColor(Color.WHITE);
            }
        }
    }

}
