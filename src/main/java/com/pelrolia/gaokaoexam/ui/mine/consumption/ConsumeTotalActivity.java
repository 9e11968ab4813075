/*
 * Shows the member's point total and a paged list of point records. initEvent reads the member
 * token from the intent, asks the presenter for the total and for the first page, and then
 * registers a load-more listener. Each load-more gesture raises the page and asks for that page.
 * The presenter replies through showIntegralUserTotal and showMemberConsumeTotal. Each page of
 * records is appended to the adapter, and the refresh layout stops offering more once the current
 * page reaches the server's total page count.
 */
package com.pelrolia.gaokaoexam.ui.mine.consumption;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.IntegralUserBean;
import com.pelrolia.gaokaoexam.bean.UserIntegralRecord;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumeTotalActivity extends IBaseActivity<ConsumeTotalContact.Presenter>
        implements ConsumeTotalContact.View {

    @BindView(R.id.consume_total_number)
    TextView consumeTotalNumber;
    @BindView(R.id.consume_total_recycler)
    RecyclerView consumeTotalRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ConsumeTotalAdapter consumeTotalAdapter;

    /**
     * One-based page number sent with every record request; only the load-more listener and
     * refreshData change it.
     */
    private int page = 1;
    private String memberToken;
    private boolean isRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_total;
    }

    @Override
    protected int setStateMode() {
        return 0;
    }

    @Override
    public void setPresenter(ConsumeTotalContact.Presenter presenter) {
        // Builds a presenter bound to this view only when handed null.
        if (presenter == null) mPresenter = new ConsumeTotalPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_1d));
    }

    @Override
    protected void initView() {
        super.initView();
        consumeTotalRecycler.setLayoutManager(new LinearLayoutManager(this));
        consumeTotalAdapter = new ConsumeTotalAdapter(this);
        consumeTotalRecycler.setAdapter(consumeTotalAdapter);
    }

    @Override
    protected void initEvent() {
        // Read before the first requests go out.
        memberToken = getIntent().getStringExtra("member_token");
        getIntegralUser();
        getMemberConsumeTotal();
        // Attached after the first-page request is sent, so only later scroll gestures raise the
        // page; page 1 is never asked for twice here.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getMemberConsumeTotal();
            }
        });
    }

    private void getIntegralUser() {
        mPresenter.integralUser();
    }

    private void refreshData() {
        isRefresh = true;
        page = 1;
        consumeTotalRecycler.scrollToPosition(0);
        getMemberConsumeTotal();
    }

    private void getMemberConsumeTotal() {
        // The body carries the page number and a fixed page size of 10; with page 3 the server is
        // asked for records 21 to 30.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("limit", 10);
            // NetUtil.parseJson turns the JSON object into the request body passed to the
            // presenter; a JSONException only prints its trace and no request is sent.
            mPresenter.getMemberConsumeTotal(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showMemberConsumeTotal(UserIntegralRecord userIntegralRecord) {
        // Stops the load-more spinner before the null check, so it also stops when no record page
        // arrives.
        refreshLayout.finishLoadMore();
        if (userIntegralRecord == null) return;
        // addAll appends, so pages build up in the order they arrive.
        consumeTotalAdapter.addAll(userIntegralRecord.getList());
        // With a total of 3 pages, the reply for page 2 still allows loading, while the reply for
        // page 3 (3 <= 3) marks the list complete and ends further load-more calls.
        refreshLayout.setNoMoreData(userIntegralRecord.getTotalPage() <= page);
    }

    @Override
    public void showIntegralUserTotal(IntegralUserBean integralUserBean) {
        if (integralUserBean == null) return;
        // The point value is shown as plain decimal text.
        consumeTotalNumber.setText(String.valueOf(integralUserBean.getIntegral()));
    }
}
