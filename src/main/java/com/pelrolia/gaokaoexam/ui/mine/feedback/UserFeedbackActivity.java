/*
 * A paged list of the user's past feedback, with pull-to-refresh and load-more. Each request goes
 * through getFeedbackList, which sends the token and the current page to the presenter. The result
 * comes back in showFeedbackList, which replaces or appends rows depending on isRefresh and sets
 * the no-more-data state. Tapping the entry button opens EditFeedbackActivity for a result, and a
 * successful submission reloads from page one.
 */
package com.pelrolia.gaokaoexam.ui.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.FeedbackList;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.view.DetailLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈列表
 */
public class UserFeedbackActivity extends IBaseActivity<FeedbackContact.Presenter> implements FeedbackContact.View {

    /**
     * Request code for the edit screen. onActivityResult matches it before refreshing.
     */
    private static final int FEEDBACK_RESULT_CODE = 1;

    @BindView(R.id.user_feedback_recycler)
    RecyclerView userFeedbackRecycler;

    @BindView(R.id.load_layout)
    DetailLoadingLayout loadLayout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private FeedbackAdapter feedbackAdapter;
    private String userToken;
    /**
     * One-based page number sent with each request. refreshData resets it to 1, and load-more
     * increments it before asking.
     */
    private int page = 1;
    /**
     * When true, the next result replaces the list; when false, it is appended. It starts false,
     * and the adapter is empty on the first load.
     */
    private boolean isRefresh;


    public static void show(Context context) {
        context.startActivity(new Intent(context, UserFeedbackActivity.class));
    }

    @Override
    public void setPresenter(FeedbackContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new FeedbackPresenter(this);
        }
    }


    @Override
    public void feedbackSuccess() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_feedback;
    }

    @Override
    protected void initView() {
        super.initView();
        userFeedbackRecycler.setLayoutManager(new LinearLayoutManager(this));
        feedbackAdapter = new FeedbackAdapter(this);
        userFeedbackRecycler.setAdapter(feedbackAdapter);
    }

    @Override
    protected void initEvent() {
        // The token is read once here and reused for every page request.
        userToken = getUserToken();
        getFeedbackList();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so showFeedbackList compares the new
                // page number against page_count.
                page++;
                isRefresh = false;
                getFeedbackList();
            }
        });
    }

    private void refreshData() {
        page = 1;
        isRefresh = true;
        // Scrolling to the top keeps the view at the start of the list that is about to be
        // replaced.
        userFeedbackRecycler.scrollToPosition(0);
        getFeedbackList();
    }

    private void getFeedbackList() {
        JSONObject object = new JSONObject();
        try {
            object.put("store_token",userToken);
            object.put("page",page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getFeedbackList(NetUtil.parseJson(object));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FEEDBACK_RESULT_CODE && resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @OnClick(R.id.enter_feedback)
    public void onViewClicked() {
        startActivityForResult(new Intent(this, EditFeedbackActivity.class), FEEDBACK_RESULT_CODE);
    }

    @Override
    public void showFeedbackList(FeedbackList list) {
        // Both finish calls run on every response, so the refresh header and the load-more footer
        // stop spinning whichever gesture started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadLayout.loadComplete();
        if (list == null) return;
        if (isRefresh) {
            feedbackAdapter.clear();
        }
        feedbackAdapter.addAll(list.getFeedback_list());
        // For example, with page_count 3, loading page 3 marks that there is no more data, while
        // page 2 still allows loading more.
        refreshLayout.setNoMoreData(list.getPage_count() <= page);
        // The empty notice is shown only when no rows remain after adding.
        if (feedbackAdapter.getCount() == 0) {
            loadLayout.showEmptyLayout("还没有任何反馈内容!", R.mipmap.empty_message_icon);
        }
    }

    @Override
    protected void showErrorLayout(String errorMsg) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Retry shows the loading view and reloads from page one.
        loadLayout.showErrorLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadLayout.showLoadingLayout();
                refreshData();
            }
        });
    }
}
