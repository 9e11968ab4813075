/*
 * Shows the user's current points total and a paged list of their sign-in point records, and opens
 * the sign-in screen. Each onResume resets to page 1 and asks the presenter for both the list and
 * the total. Scrolling to the bottom of the refresh layout moves to the next page and requests ten
 * more records. The page and isRefresh fields link the request side to showUserSignList: isRefresh
 * decides whether the adapter is cleared before new rows are appended, and page decides when
 * load-more is switched off.
 */
package com.pelrolia.gaokaoexam.ui.mine.total;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.IntegralUserBean;
import com.pelrolia.gaokaoexam.bean.UserSignBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.ui.mine.sign.UserSignActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTotalActivity extends IBaseActivity<UserTotalContact.Presenter> implements UserTotalContact.View {

    @BindView(R.id.user_total_number)
    TextView userTotalNumber;
    @BindView(R.id.user_total_recycler)
    RecyclerView userTotalRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private String userToken;
    private UserTotalAdapter userTotalAdapter;
    /**
     * One-based page number sent with each list request; onResume sets it back to 1 and each
     * load-more adds one.
     */
    private int page = 1;
    /**
     * True when the next list response should replace the adapter contents, false when it should
     * be appended to them.
     */
    private boolean isRefresh;
    /**
     * Request code passed to startActivityForResult when the sign-in screen is opened.
     */
    private static final int SIGN_RESULT_CODE = 0x0001;

    public static void show(Context context) {
        Intent intent = new Intent(context, UserTotalActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds a UserTotalPresenter bound to this view when it is called with null.
     */
    @Override
    public void setPresenter(UserTotalContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new UserTotalPresenter(this);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_1d));
    }

    @Override
    protected void initView() {
        super.initView();
        userTotalRecycler.setLayoutManager(new LinearLayoutManager(this));
        userTotalAdapter = new UserTotalAdapter(this);
        userTotalRecycler.setAdapter(userTotalAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        userToken = getUserToken();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends the next page, so isRefresh is cleared before the request goes
                // out and showUserSignList keeps the rows already shown.
                page++;
                isRefresh = false;
                getTotalList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume, including the return from the sign-in screen,
        // keeps both the list and the total in step with a new sign-in.
        isRefresh = true;
        page = 1;
        getTotalList();
        getIntegralUser();
    }

    private void getIntegralUser() {
        mPresenter.integralUser();
    }

    private void getTotalList() {
        // The body is {"page": page, "limit": 10}. The catch only logs, so the request is still
        // sent with whatever fields were set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getUserSignList(NetUtil.parseJson(jsonObject));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.user_sign, R.id.go_lucky_wheel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.user_sign:
                Intent intent = new Intent(this, UserSignActivity.class);
                // The sign-in screen fades in through the open animation, and this screen gets no
                // exit animation.
                startActivityForResult(intent, SIGN_RESULT_CODE);
                overridePendingTransition(R.anim.anim_activity_open_alpha, 0);
                break;
            case R.id.go_lucky_wheel:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_total;
    }

    @Override
    protected int setStateMode() {
        return 0;
    }

    @Override
    public void showUserSignList(UserSignBean userSignBean) {
        // The load-more indicator is stopped before the null check, so it does not stay spinning
        // when the response is null.
        refreshLayout.finishLoadMore();
        if (userSignBean == null) {
            return;
        }
        if (isRefresh) {
            userTotalAdapter.clear();
        }
        userTotalAdapter.addAll(userSignBean.getList());

        // Example: with getTotalPage() = 3, pages 1 and 2 leave load-more on. After the third
        // load, page is 3, and 3 <= 3 turns further loading off.
        refreshLayout.setNoMoreData(userSignBean.getTotalPage() <= page);

    }

    @Override
    public void showIntegralUserTotal(IntegralUserBean integralUserBean) {
        if (integralUserBean == null) {
            return;
        }
        // The integral value is shown as plain text through String.valueOf.
        userTotalNumber.setText(String.valueOf(integralUserBean.getIntegral()));
    }
}
