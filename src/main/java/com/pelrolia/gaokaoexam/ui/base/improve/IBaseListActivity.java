/*
 * Base for a paged list screen. initEvent reads the user token and triggers the first onLoadData;
 * pull-to-refresh resets to page 1, load-more requests the next page, and retry reloads from the
 * loading view. Subclasses implement onLoadData using page and report back through onSetAdapter,
 * onShowEmpty and onShowNoMore, which end the refresh animations and choose the content, empty or
 * error view. The isLoadMore flag, shared across these paths, decides whether a failure replaces
 * the screen or only ends the footer.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.view.LoadEmptyLayout;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class IBaseListActivity<T extends IBasePresenter, B> extends IBaseActivity<T> implements IBaseListView<T, B> {

    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiple_status_view)
    protected MultipleStatusView multipleStatusView;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    /**
     * MATCH_PARENT in both directions, so every status layout fills its container.
     */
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
    protected void initView() {
        super.initView();
        showLoading();
    }

    protected void showLoading() {
        multipleStatusView.showLoading(R.layout.layout_load_loading, DEFAULT_LAYOUT_PARAMS);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        userToken = getUserToken();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Leaves page unchanged, so the request uses the value onShowNoMore already
                // advanced.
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
        onLoadData();
    }

    public void refreshData() {
        page = 1;
        isRefresh = true;
        isLoadMore = false;
        recyclerView.scrollToPosition(0);
        onLoadData();
    }

    @Override
    public void onSetAdapter(List<B> list) {
        clearSmartState();
        // During load-more the list is already on screen, so only a first load or a refresh
        // switches views.
        if (!isLoadMore) {
            multipleStatusView.showContent();
        }
    }

    @Override
    public void onShowEmpty(int type, int emptyImgResId, int emptyTxtResId) {
        clearSmartState();
        if (type == 0) {
            setLoadEmptyInfo(emptyImgResId, emptyTxtResId);
            multipleStatusView.showEmpty(loadEmptyLayout, DEFAULT_LAYOUT_PARAMS);
        }
    }

    private void setLoadEmptyInfo(int emptyImgResId, int emptyTxtResId) {
        if (loadEmptyLayout == null) {
            loadEmptyLayout = new LoadEmptyLayout(this);
        }
        loadEmptyLayout.setEmptyInfo(emptyImgResId, emptyTxtResId);
    }

    @Override
    public void onShowNoMore(int allPage) {
        // Compares before incrementing. With allPage 3, loading page 3 sets no-more-data and page
        // becomes 4; with allPage 0, the first page already reports no more.
        refreshLayout.setNoMoreData(page >= allPage);
        page++;
    }

    @Override
    protected void showErrorLayout(String msg) {
        // A failed first load or refresh replaces the list with the error layout; a failed
        // load-more keeps the list, shows the message and marks the footer load as failed.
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
