/*
 * Binds each Demo to a row inflated from the demo layout and shows its text in a single TextView.
 */
package com.pelrolia.gaokaoexam.ui.demo;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.Demo;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class DemoAdapter extends RecyclerArrayAdapter<Demo> {

    public DemoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(parent, R.layout.layout_demo);
    }

    private class RecordHolder extends BaseViewHolder<Demo> {
        /**
         * Field initializers run after the superclass constructor returns, so this lookup happens
         * only after super(parent, layoutId) has finished.
         */
        TextView demo = $(R.id.demo);

        private RecordHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(Demo item) {
            demo.setText(item.getDemo());
        }
    }
}
