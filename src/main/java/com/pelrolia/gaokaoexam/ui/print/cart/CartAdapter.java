/*
 * Binds each shopping-cart entry to a row that shows name, unit price, image, a quantity stepper,
 * a checkbox and a delete button, and passes row events to the listener given to the constructor.
 * That listener is used both as a CheckItemListener and, cast to CartFragment, for showTotalPrice
 * and showDelGoods, so the adapter works only when it is built with a CartFragment. Row handlers
 * change the item objects in place (checked flag, cart count), and the fragment computes its total
 * from those same objects.
 */
package com.pelrolia.gaokaoexam.ui.print.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.CartList;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.util.GlideConfig;
import com.pelrolia.gaokaoexam.util.NumberAddSubView;
import com.pelrolia.gaokaoexam.view.dialog.SureCancelDialog;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

public class CartAdapter extends RecyclerArrayAdapter<CartList.ListDTO> {

    /**
     * Receives check toggles. It is also cast to CartFragment for the total and delete calls, so a
     * listener of any other type would throw ClassCastException on those clicks.
     */
    private CheckItemListener mCheckListener;
    /**
     * One confirmation dialog shared by all rows. It is created on the first delete click and
     * reused after that.
     */
    private SureCancelDialog sureCancelDialog;

    public CartAdapter(Context context, CheckItemListener listener) {
        super(context);
        mCheckListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every row inflates the same template_cart layout, whatever viewType is.
        return new CartAdapter.ViewHolder(parent, R.layout.template_cart);
    }

    public class ViewHolder extends BaseViewHolder<CartList.ListDTO> {
        private CheckBox mCheckBox;
        private LinearLayout mLlContent;
        private RoundedImageView mIvLogo;
        private TextView mTvTitle, mTvPrice;
        private NumberAddSubView mNumberAddSubView;
        private ImageView cartDel;
        private TextView mTvNorms;

        private ViewHolder(ViewGroup parent, int id) {
            super(parent, id);
            mLlContent = itemView.findViewById(R.id.ll_item);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mIvLogo = itemView.findViewById(R.id.iv_view);
            mTvTitle = itemView.findViewById(R.id.text_title);
            mTvPrice = itemView.findViewById(R.id.text_price);
            mNumberAddSubView = itemView.findViewById(R.id.num_control);
            cartDel = itemView.findViewById(R.id.cart_del);
            mTvNorms = itemView.findViewById(R.id.text_norms);
        }

        @Override
        public void setData(CartList.ListDTO serviceInfo) {
            mTvTitle.setText(serviceInfo.getStoreName());
            mTvPrice.setText("￥"+serviceInfo.getPrice());
            // The checkbox shows the item's own checked flag on each bind.
            mCheckBox.setChecked(serviceInfo.isChecked());
            mNumberAddSubView.setValue(serviceInfo.getCartNum());
            // Caps the stepper at 999 units per item.
            mNumberAddSubView.setMaxValue(999);
            mTvNorms.setText("1份/￥"+serviceInfo.getPrice());
            Glide.with(getContext())
                    .load(serviceInfo.getImage())
                    .apply(GlideConfig.getDefaultOptions(R.mipmap.default_news_icon))
                    .into(mIvLogo);
            cartDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sureCancelDialog == null) {
                        sureCancelDialog = new SureCancelDialog(getContext());
                    }
                    sureCancelDialog.show();
                    sureCancelDialog.setContentTitle("您确定要移除此商品?");
                    // The sure listener is replaced on every delete click, so confirming removes
                    // the item whose button opened the dialog most recently.
                    sureCancelDialog.setOnSureListener(new SureCancelDialog.OnSureListener() {
                        @Override
                        public void onSure() {
                            ((CartFragment)mCheckListener).showDelGoods(serviceInfo);
                        }
                    });
                }
            });
            mLlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the item's own flag first and then copies it onto the checkbox, so the
                    // model and the view agree before the listener and the total read them.
                    serviceInfo.setChecked(!serviceInfo.isChecked());
                    mCheckBox.setChecked(serviceInfo.isChecked());
                    if (mCheckListener != null) {
                        mCheckListener.itemChecked(serviceInfo, mCheckBox.isChecked());
                    }
                    // Rebinds all rows, then has the fragment re-total the checked items.
                    notifyDataSetChanged();
                    ((CartFragment)mCheckListener).showTotalPrice();
                }
            });
            mNumberAddSubView.setOnButtonClickListener(new NumberAddSubView.OnButtonClickListener() {
                @Override
                public void onButtonAddClick(View view, int value) {
                    // Stores the new count in the item so the fragment's total multiplies by it.
                    // The count is not sent to the server here.
                    serviceInfo.setCartNum(value);
                    ((CartFragment)mCheckListener).showTotalPrice();
                }

                @Override
                public void onButtonSubClick(View view, int value) {
                    serviceInfo.setCartNum(value);
                    ((CartFragment)mCheckListener).showTotalPrice();
                }
            });
        }
    }

    /**
     * Callback through which a row reports that its item was checked or unchecked.
     */
    public interface CheckItemListener {
        void itemChecked(CartList.ListDTO serviceInfo, boolean state);
    }
}
