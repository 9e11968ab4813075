/*
 * Shows collected items as cards with a title, a visit count, an image and a category, and opens
 * FilePreviewActivity for a tapped card. The adapter is its own item click listener, so a tap
 * looks up the item at that position and passes on its title, content, id, visit count and type.
 * It also holds a share dialog reference, which hideDialog closes when one is set.
 */
package com.pelrolia.gaokaoexam.ui.mine.collect;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.CollectListBean;
import com.pelrolia.gaokaoexam.listener.OnShareListener;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.ui.file.FilePreviewActivity;
import com.pelrolia.gaokaoexam.view.dialog.ShareDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.MessageFormat;

public class CollectProductAdapter extends RecyclerArrayAdapter<CollectListBean.ListDTO> implements RecyclerArrayAdapter.OnItemClickListener {
    private OnShareListener onShareListener;
    private ShareDialog shareDialog;
    private Activity mActivity;

    public CollectProductAdapter(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        // Registering here means item clicks work without callers having to set a listener.
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataHolder(parent, R.layout.layout_collect_item);
    }

    @Override
    public void onItemClick(int position) {
        // A null item at that position is ignored, so no preview opens.
        if (getItem(position) == null) {
            return;
        }
        CollectListBean.ListDTO bean = getItem(position);
        FilePreviewActivity.show(mActivity, bean.getTitle(), bean.getContent(), bean.getId(), Integer.valueOf(bean.getVisit()), bean.getType());
    }


    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public void hideDialog() {
        if (shareDialog != null) {
            shareDialog.dismissLoading();
        }
    }

    private class DataHolder extends BaseViewHolder<CollectListBean.ListDTO> {
        TextView dataTitle;
        TextView dataInfo;
        ImageView dataEdu;
        TextView dataDetail;
        ImageView audioShare;

        /**
         * Four views are looked up once here, so setData only has to fill them.
         */
        private DataHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            dataTitle = $(R.id.data_title);
            dataInfo = $(R.id.data_info);
            dataEdu = $(R.id.im_note_edu);
            dataDetail = $(R.id.tv_note_detail);
        }

        @Override
        public void setData(CollectListBean.ListDTO data) {

            dataTitle.setText(data.getTitle());
            // MessageFormat puts the visit value in place of {0}; a visit value of 12 gives "12
            // 人学过".
            dataInfo.setText(MessageFormat.format("{0} 人学过", data.getVisit()));

            // The same icon serves as the placeholder while the image loads and as the fallback
            // when loading fails.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.ic_title_word)
                    .placeholder(R.mipmap.ic_title_word);
            Glide.with(getContext()).load(data.getProductId())
                    .apply(requestOptions)
                    .into(dataEdu);
            dataDetail.setText(data.getCategory());
        }
    }
}
