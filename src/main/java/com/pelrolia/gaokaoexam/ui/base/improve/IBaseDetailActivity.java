/*
 * Base for a screen that shows one loaded record inside a MultipleStatusView. initView shows the
 * loading view; initEvent reads the user token and triggers the first onLoadData, and a tap on the
 * error view loads again. The subclass shows the content itself once its data arrives. A network
 * failure swaps in the error layout.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.pelrolia.gaokaoexam.R;

public abstract class IBaseDetailActivity<T extends IBasePresenter> extends IBaseActivity<T> implements IDetailView<T> {

    @BindView(R.id.multiple_status_view)
    protected MultipleStatusView multipleStatusView;

    private static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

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
        multipleStatusView.setOnRetryClickListener(v -> {
            showLoading();
            refreshData();
        });
        onLoadData();
    }

    /**
     * Loads the record again while the current one stays on screen.
     */
    public void refreshData() {
        onLoadData();
    }

    @Override
    protected void showErrorLayout(String msg) {
        multipleStatusView.showError(R.layout.layout_load_error, DEFAULT_LAYOUT_PARAMS);
    }
}
