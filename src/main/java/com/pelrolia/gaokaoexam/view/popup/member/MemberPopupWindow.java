/*
 * List popup for choosing a member label: initView fills the list with three default labels,
 * setSelectData can replace them, and a tap highlights the row, reports its index and label to the
 * listener, then closes the popup.
 */
package com.pelrolia.gaokaoexam.view.popup.member;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.view.FixedRecyclerView;
import com.pelrolia.gaokaoexam.view.popup.BasePopupWindow;

import java.util.List;

public class MemberPopupWindow extends BasePopupWindow implements RecyclerArrayAdapter.OnItemClickListener {

    private MemberSelectAdapter selectAdapter;
    private OnMemberSelectListener mListener;

    public MemberPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_member_select;
    }

    @Override
    protected void initView(View view) {
        FixedRecyclerView mRecyclerView = view.findViewById(R.id.member_select_recycler);
        selectAdapter = new MemberSelectAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(selectAdapter);
        // Default labels shown until setSelectData replaces them.
        String[] strings = {"生日","结婚纪念日","其它"};
        selectAdapter.addAll(strings);
        selectAdapter.setOnItemClickListener(this);
    }

    public void setSelectData(List<String> list){
        // Clears first so the new list replaces the defaults instead of appending to them.
        selectAdapter.clear();
        selectAdapter.addAll(list);
    }

    @Override
    public void onItemClick(int position) {
        // Without a listener, a row tap neither highlights nor dismisses.
        if (mListener != null){
            selectAdapter.notifySelect(position);
            // The row index is passed as the type argument, so the first default label arrives as
            // 0 together with its text.
            mListener.onMemberSelect(position, selectAdapter.getItem(position));
            dismiss();
        }
    }

    public void setOnMemberSelectListener(OnMemberSelectListener listener){
        this.mListener = listener;
    }
    public interface OnMemberSelectListener{
        void onMemberSelect(int type, String member);
    }
}
