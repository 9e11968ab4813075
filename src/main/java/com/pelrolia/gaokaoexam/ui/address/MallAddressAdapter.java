/*
 * Shows each saved address as a row with the receiver's name and phone, the full address, a
 * default tag, and edit and delete buttons. Taps on the two buttons go to the OnAddressOperateListener
 * with the row's item; a tap on the row itself goes to the adapter's item click listener.
 */
package com.pelrolia.gaokaoexam.ui.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.AddressList;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;

public class MallAddressAdapter extends RecyclerArrayAdapter<AddressList.ListDTO> {

    public interface OnAddressOperateListener {
        void onEdit(AddressList.ListDTO address);

        void onDelete(AddressList.ListDTO address);
    }

    private final OnAddressOperateListener mOperateListener;

    public MallAddressAdapter(Context context, OnAddressOperateListener listener) {
        super(context);
        mOperateListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(parent, R.layout.layout_mall_address_item);
    }

    private class AddressHolder extends BaseViewHolder<AddressList.ListDTO> {
        TextView addressNamePhone;
        TextView addressDetail;
        TextView addressDefault;
        TextView addressEdit;
        TextView addressDelete;

        private AddressHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            addressNamePhone = $(R.id.address_name_phone);
            addressDetail = $(R.id.address_detail);
            addressDefault = $(R.id.address_default);
            addressEdit = $(R.id.address_edit);
            addressDelete = $(R.id.address_delete);
        }

        @Override
        public void setData(AddressList.ListDTO data) {
            addressNamePhone.setText(String.format("%s   %s", data.getRealName(), data.getPhone()));
            addressDetail.setText(String.format("%s%s%s%s", nonNull(data.getProvince()), nonNull(data.getCity()),
                    nonNull(data.getDistrict()), nonNull(data.getDetail())));
            // Only an explicit true shows the tag; a missing flag counts as not default.
            addressDefault.setVisibility(Boolean.TRUE.equals(data.getIsDefault()) ? View.VISIBLE : View.GONE);
            // The listeners are set on every bind, so they always carry the item now in this row.
            addressEdit.setOnClickListener(v -> {
                if (mOperateListener != null) {
                    mOperateListener.onEdit(data);
                }
            });
            addressDelete.setOnClickListener(v -> {
                if (mOperateListener != null) {
                    mOperateListener.onDelete(data);
                }
            });
        }

        private String nonNull(String text) {
            return text == null ? "" : text;
        }
    }
}
