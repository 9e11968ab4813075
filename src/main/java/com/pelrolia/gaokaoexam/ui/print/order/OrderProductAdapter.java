/*
 * Displays the products of an order confirmation as rows. Each row shows an image, name, price and
 * quantity, and rows are built from layout_order_product through a private holder. The activity
 * fills and clears this adapter through RecyclerArrayAdapter's addAll and clear.
 */
package com.pelrolia.gaokaoexam.ui.print.order;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.OrderConfirm;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.util.GlideConfig;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderProductAdapter extends RecyclerArrayAdapter<OrderConfirm.OrderInfoVoDTO.OrderDetailListDTO> {

    public OrderProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder and layout. viewType is not used.
        return new BillingHolder(parent, R.layout.layout_order_product);
    }

    private class BillingHolder extends BaseViewHolder<OrderConfirm.OrderInfoVoDTO.OrderDetailListDTO> {
        ImageView productSelect;
        RoundedImageView productPic;
        TextView productName;
        TextView productPrice;
        TextView productNumber;

        /**
         * Child views are looked up once per holder, and setData reuses them each time the row is
         * bound.
         */
        private BillingHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            productSelect = $(R.id.select_icon);
            productPic = $(R.id.product_pic);
            productName = $(R.id.product_name);
            productPrice = $(R.id.product_price);
            productNumber = $(R.id.product_number);
        }

        @Override
        public void setData(OrderConfirm.OrderInfoVoDTO.OrderDetailListDTO data) {
            // Loads the product image into the rounded view. The options come from GlideConfig,
            // which is given default_product_icon.
            Glide.with(getContext())
                    .load(data.getImage())
                    .apply(GlideConfig.getDefaultOptions(R.mipmap.default_product_icon))
                    .into(productPic);
            productName.setText(data.getProductName());
            // The price is shown as given with a "￥" prefix. For example, a price of 9.90 displays
            // as "￥9.90".
            productPrice.setText("￥" + data.getPrice());
            // The paid quantity is prefixed with "X", so a quantity of 2 displays as "X2".
            productNumber.setText("X" + String.valueOf(data.getPayNum()));
        }
    }
}
