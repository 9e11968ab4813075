/*
 * Lists the user's collected items in a vertical list, twenty per page. onLoadData asks the
 * presenter for the current page, and onSetAdapter receives the items: a refresh clears the
 * adapter first, otherwise items are appended. onShowEmpty is then given the adapter's item count
 * along with the empty tip and icon.
 */
package com.pelrolia.gaokaoexam.ui.mine.collect;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.CollectListBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListActivity;

import java.util.List;

/**
 * 收藏列表
 */
public class CollectProductActivity extends IBaseListActivity<CollectProductContact.Presenter, CollectListBean.ListDTO> implements CollectProductContact.View {

    public static void show(Context mContext) {
        Intent intent = new Intent(mContext, CollectProductActivity.class);
        mContext.startActivity(intent);
    }

    private CollectProductAdapter collectProductAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_product;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        collectProductAdapter = new CollectProductAdapter(this);
        recyclerView.setAdapter(collectProductAdapter);

    }

    @Override
    public void onLoadData() {
        // The page size is fixed at 20; page comes from the list base class.
        mPresenter.collectUser(20, page);
    }

    @Override
    public void setPresenter(CollectProductContact.Presenter presenter) {
        // A presenter is built only when null is passed.
        if (presenter == null) {
            mPresenter = new CollectProductPresenter(this);
        }
    }

    @Override
    public void onSetAdapter(List<CollectListBean.ListDTO> list) {
        super.onSetAdapter(list);
        // Clearing before addAll makes a refresh replace the list. For example, refreshing with 5
        // items after 40 are shown leaves 5, not 45.
        if (isRefresh) {
            collectProductAdapter.clear();
        }
        collectProductAdapter.addAll(list);
        onShowEmpty(collectProductAdapter.getCount(), R.string.audio_course_empty_tip, R.mipmap.empty_order_icon);
    }
}
