/*
 * Lists the goods inside one order, one row per item with a thumbnail, the name, the price
 * prefixed with ￥ and the quantity prefixed with ×. MallOrderStateAdapter builds a fresh instance
 * for each order row it binds and fills it with that order's goods list.
 */
package com.pelrolia.gaokaoexam.ui.print.order.status.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.MallOrder;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.util.GlideConfig;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 线上订单列表商品
 */

public class MallOrderProductAdapter extends RecyclerArrayAdapter<MallOrder.ListBean.GoodsListBean> {

    public MallOrderProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(parent, R.layout.layout_replenish_order_product);
    }

    private class ProductHolder extends BaseViewHolder<MallOrder.ListBean.GoodsListBean> {

        /**
         * These field initialisers run after the super constructor has inflated the row layout, so
         * $ can find the views.
         */
        RoundedImageView productPic = $(R.id.product_pic);
        TextView productName = $(R.id.product_name);
        TextView productPrice = $(R.id.product_price);
        TextView productNumber = $(R.id.product_number);
        View bottomLine = $(R.id.bottom_line);

        private ProductHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(MallOrder.ListBean.GoodsListBean bean) {

            // The divider is hidden only on the last row. With three goods, positions 0 and 1 show
            // it, and position 2 (getCount() - 1) hides it.
            bottomLine.setVisibility(getAdapterPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);

            // The request options come from GlideConfig, built with the default product icon as
            // argument.
            Glide.with(getContext())
                    .load(bean.getThumbimage())
                    .apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon))
                    .into(productPic);

            productName.setText(bean.getGoods_name());
            productPrice.setText("￥" + bean.getGoods_price());
            productNumber.setText("×" + bean.getNumber());
        }
    }
}
