/*
 * Fragment counterpart of IBaseListActivity: a paged list in a refresh layout inside a status view.
 * initView reads the user token and shows the loading view; initEvent wires pull-to-refresh,
 * load-more and retry, but leaves the first load to the subclass (from initEvent or fetchData).
 * Pull-to-refresh resets to page 1 and load-more requests the next page; subclasses implement
 * onLoadData using page and report back through onSetAdapter, onShowEmpty and onShowNoMore. The
 * isLoadMore flag decides whether a failure replaces the screen or only ends the footer.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.view.LoadEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class IBaseListFragment<T extends IBasePresenter, B> extends IBaseFragment<T> implements IBaseListView<T, B> {

    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiple_status_view)
    protected MultipleStatusView multipleStatusView;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    private static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

    /**
     * Next page to request; it starts at 1 and onShowNoMore advances it after each page arrives.
     */
    protected int page = 1;
    protected boolean isRefresh;
    protected boolean isLoadMore;

    private LoadEmptyLayout loadEmptyLayout;

    protected String userToken;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Read here rather than in initEvent because subclasses hand it on from their initView.
        userToken = getUserToken();
        showLoading();
    }

    protected void showLoading() {
        multipleStatusView.showLoading(R.layout.layout_load_loading, DEFAULT_LAYOUT_PARAMS);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = true;
                onLoadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        multipleStatusView.setOnRetryClickListener(v -> {
            showLoading();
            refreshData();
        });
    }

    /**
     * Reloads from page 1; the next onSetAdapter replaces the rows. Does nothing before the view
     * exists.
     */
    public void refreshData() {
        if (recyclerView == null) return;
        page = 1;
        isRefresh = true;
        isLoadMore = false;
        recyclerView.scrollToPosition(0);
        onLoadData();
    }

    @Override
    public void onSetAdapter(List<B> list) {
        clearSmartState();
        if (!isLoadMore) {
            multipleStatusView.showContent();
        }
    }

    /**
     * type is the number of rows now shown: 0 swaps in the empty view.
     */
    @Override
    public void onShowEmpty(int type, int emptyImgResId, int emptyTxtResId) {
        clearSmartState();
        if (type == 0) {
            if (loadEmptyLayout == null) {
                loadEmptyLayout = new LoadEmptyLayout(getActivity());
            }
            loadEmptyLayout.setEmptyInfo(emptyImgResId, emptyTxtResId);
            multipleStatusView.showEmpty(loadEmptyLayout, DEFAULT_LAYOUT_PARAMS);
        }
    }

    @Override
    public void onShowNoMore(int allPage) {
        refreshLayout.setNoMoreData(page >= allPage);
        page++;
    }

    @Override
    protected void showErrorLayout(String msg) {
        if (!isLoadMore) {
            clearSmartState();
            multipleStatusView.showError(R.layout.layout_load_error, DEFAULT_LAYOUT_PARAMS);
        } else {
            showMessage(msg);
            refreshLayout.finishLoadMore(false);
        }
    }

    private void clearSmartState() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
