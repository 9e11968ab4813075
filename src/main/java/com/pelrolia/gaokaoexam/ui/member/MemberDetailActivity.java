/*
 * Shows the membership screen as two two-column grids, one of MemberInfo items and one of
 * PriceInfo items. initEvent asks MemberDetailPresenter for the problem list info, and when the
 * result comes back, showProblemListInfo hands each of its two lists to its own adapter. Clicks on
 * the login text view go to judgmentLogin.
 */
package com.pelrolia.gaokaoexam.ui.member;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ProblemListInfo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;

public class MemberDetailActivity extends IBaseActivity<MemberDetailContact.Presenter> implements MemberDetailContact.View {


    /**
     * Starts this screen from any Context; the Intent carries no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, MemberDetailActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.member_recycler)
    RecyclerView memberRecycler;
    @BindView(R.id.price_recycler)
    RecyclerView priceRecycler;
    @BindView(R.id.tv_member_login)
    TextView tvMemberLogin;

    private MemberAdapter memberAdapter;
    private PriceAdapter priceAdapter;

    @Override
    public void setPresenter(MemberDetailContact.Presenter presenter) {
        // A presenter is built only when null is passed; a non-null argument is not stored, so
        // mPresenter keeps its earlier value.
        if (presenter == null) {
            mPresenter = new MemberDetailPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        memberRecycler.setLayoutManager(new GridLayoutManager(this,2));
        memberAdapter = new MemberAdapter(this);
        memberRecycler.setAdapter(memberAdapter);

        priceRecycler.setLayoutManager(new GridLayoutManager(this,2));
        priceAdapter = new PriceAdapter(this);
        priceRecycler.setAdapter(priceAdapter);
    }

    @OnClick({R.id.tv_member_login})
    public void memberLogin() {
        judgmentLogin();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Needs mPresenter already set here, and the response later uses the adapters created in
        // initView.
        mPresenter.getProblemListInfo();
        getUserUid();
    }

    @Override
    public void showProblemListInfo(ProblemListInfo info) {
        memberAdapter.addAll(info.getMemberInfos());
        priceAdapter.addAll(info.getPriceInfos());
    }

}
