/*
 * Shows course items in a RecyclerView, with an inner holder filling each row from a
 * ProductListBean.ListDTO. The adapter registers itself as its own item-click listener, so taps
 * are handled here. The owning screen can hand in a share listener and calls hideDialog to dismiss
 * the loading state of the share dialog when one exists.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.data;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ProductListBean;
import com.pelrolia.gaokaoexam.listener.OnShareListener;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.util.GlideConfig;
import com.pelrolia.gaokaoexam.util.ToastUtil;
import com.pelrolia.gaokaoexam.view.dialog.ShareDialog;
import com.bumptech.glide.Glide;

import java.text.MessageFormat;

public class DataCourseAdapter extends RecyclerArrayAdapter<ProductListBean.ListDTO> implements RecyclerArrayAdapter.OnItemClickListener {

    private Activity mActivity;
    private ShareDialog shareDialog;
    private OnShareListener onShareListener;

    public DataCourseAdapter(Activity activity) {
        super(activity);
        mActivity = activity;
        // This registration routes every row tap to onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataHolder(parent, R.layout.layout_data_item);
    }

    @Override
    public void onItemClick(int position) {
        // getItem can return null for a position without data, so that case returns before the
        // free-look flag is read.
        if (getItem(position) == null) {
            return;
        }

        // A toast is shown only for items whose getFreeLook is false.
        if (!getItem(position).getFreeLook()) {
            ToastUtil.showToastMessage(mActivity, "请更新APP后查看!");
        }
    }

    private class DataHolder extends BaseViewHolder<ProductListBean.ListDTO> {

        TextView dataTitle;
        TextView dataInfo;
        ImageView dataEdu;
        TextView dataDetail;
        ImageView audioShare;

        /**
         * Each view is looked up once by id here and reused every time setData rebinds this holder
         * to another item.
         */
        private DataHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            dataTitle = $(R.id.data_title);
            dataInfo = $(R.id.data_info);
            dataEdu = $(R.id.im_note_edu);
            dataDetail = $(R.id.tv_note_detail);
        }

        @Override
        public void setData(ProductListBean.ListDTO bean) {
            dataTitle.setText(bean.getStoreName());
            // Keyword and browse count share one line, separated by a bar; if getBrowse returns a
            // number, MessageFormat groups its digits by locale, so 12345 shows as 12,345.
            dataInfo.setText(MessageFormat.format("{0} | {1}人学过", bean.getKeyword(), bean.getBrowse()));
            Glide.with(getContext()).load(bean.getImage()).apply(GlideConfig.getSquareOptions()).into(dataEdu);
            dataDetail.setText((bean.getStoreInfo()));
        }
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public void hideDialog() {
        // The null check lets the fragment call this from onPause even when no dialog exists.
        if (shareDialog != null) {
            shareDialog.dismissLoading();
        }
    }
}
