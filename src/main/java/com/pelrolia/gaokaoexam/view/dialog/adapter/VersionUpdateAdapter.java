/*
 * Binds a list of strings, the update descriptions filled in by VersionUpdateDialog, into rows of
 * layout_version_update. Each row shows its string in version_desc.
 */
package com.pelrolia.gaokaoexam.view.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class VersionUpdateAdapter extends RecyclerArrayAdapter<String> {

    public VersionUpdateAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses VersionUpdateHolder.
        return new VersionUpdateHolder(parent, R.layout.layout_version_update);
    }

    private class VersionUpdateHolder extends BaseViewHolder<String> {
        TextView tvDesc = $(R.id.version_desc);

        private VersionUpdateHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            // Each description string is shown unchanged, one row per list entry.
            tvDesc.setText(data);
        }
    }
}
