/*
 * Renders the products of one order as rows in the detail screen's list, which the activity clears
 * and refills from the order's goods list. Each row loads its thumbnail with Glide, shows name,
 * price and quantity, and hides its divider on the last row.
 */
package com.pelrolia.gaokaoexam.ui.print.order.status.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.MallOrderDetail;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.util.GlideConfig;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

public class MallOrderDetailAdapter extends RecyclerArrayAdapter<MallOrderDetail.ListBean.GoodsListBean>
{
    public MallOrderDetailAdapter(Context context)
    {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every row uses the same layout, whatever the viewType.
        return new ProductHolder(parent, R.layout.layout_replenish_order_product);
    }

    private class ProductHolder extends BaseViewHolder<MallOrderDetail.ListBean.GoodsListBean>
    {
        RoundedImageView productPic;
        TextView productName, productPrice;
        TextView productNumber;
        View bottomLine;

        private ProductHolder(ViewGroup parent, int res)
        {
            super(parent, res);
            productPic = $(R.id.product_pic);
            productName = $(R.id.product_name);
            productPrice = $(R.id.product_price);
            productNumber = $(R.id.product_number);
            bottomLine = $(R.id.bottom_line);
        }

        @Override
        public void setData(MallOrderDetail.ListBean.GoodsListBean item)
        {
            // The row at position getCount() - 1 hides its divider. With getCount() of 3, rows 0
            // and 1 show it and row 2 does not.
            bottomLine.setVisibility(getAdapterPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
            // The request options come from GlideConfig with the default product icon passed in.
            Glide.with(getContext()).load(item.getThumbimage()).apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon)).into(productPic);
            productName.setText(item.getGoods_name());
            productPrice.setText("￥" + item.getGoods_price());
            productNumber.setText("×" + item.getNumber());
        }


    }
}
