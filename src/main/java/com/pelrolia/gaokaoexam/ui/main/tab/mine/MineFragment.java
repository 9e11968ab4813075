/*
 * Profile tab screen. It first shows the account name and phone saved on the device, then asks the
 * presenter to load the member's details every time it resumes. The result comes back through
 * showMemberInfo, which fills the avatar, name, points and other header fields. A fixed list of
 * seven menu rows is fed to MineItemAdapter. A tap on a row is routed by position, and a tap on a
 * header view by view id, to the matching screen. The last loaded MemberInfo is kept so that the
 * edit screen can receive it.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.bean.MemberInfo;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseFragment;
import com.pelrolia.gaokaoexam.ui.mine.collect.CollectProductActivity;
import com.pelrolia.gaokaoexam.ui.mine.consumption.ConsumeTotalActivity;
import com.pelrolia.gaokaoexam.ui.mine.crowd.CrownImgActivity;
import com.pelrolia.gaokaoexam.ui.mine.modify.MemberModifyActivity;
import com.pelrolia.gaokaoexam.ui.mine.setting.UserSettingActivity;
import com.pelrolia.gaokaoexam.ui.mine.tag.UserTagActivity;
import com.pelrolia.gaokaoexam.ui.mine.total.UserTotalActivity;
import com.pelrolia.gaokaoexam.ui.mine.way.WayIntegralActivity;
import com.pelrolia.gaokaoexam.util.GlideConfig;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment extends IBaseFragment<MineContact.Presenter> implements MineContact.View, RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.member_name)
    TextView memberName;
    @BindView(R.id.member_number)
    TextView memberNumber;
    @BindView(R.id.member_header)
    RoundedImageView memberHeader;
    @BindView(R.id.header_container)
    LinearLayout headerContainer;
    @BindView(R.id.top_container)
    FrameLayout topContainer;
    @BindView(R.id.member_balance)
    TextView memberBalance;
    @BindView(R.id.member_consume_count)
    TextView memberConsumeCount;
    @BindView(R.id.member_consume_total_money)
    TextView memberConsumeTotalMoney;
    @BindView(R.id.user_item_recycler)
    RecyclerView userItemRecycler;
    private MineItemAdapter userItemAdapter;

    /**
     * Row titles in display order. The positions in onItemClick and MineItemAdapter's icon array
     * follow this same order, so all three must change together.
     */
    private final String[] itemTitle1 = {"我的收藏", "我的科目","获取积分","签到记录","消费积分","加QQ群", "设置"};

    /**
     * Last non-null result from the presenter; it stays null until the first load finishes.
     */
    private MemberInfo memberInfo;

    @Override
    public void setPresenter(MineContact.Presenter mPresenter) {
        // Creates a MinePresenter bound to this view only when the argument is null; a non-null
        // argument leaves mPresenter as it was.
        if (mPresenter == null){
            this.mPresenter = new MinePresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initEvent(){
        super.initEvent();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Loading here rather than once in initView refreshes the header each time the tab comes
        // back to the foreground, for example after the edit screen closes.
        getMemberInfo();

    }

    @Override
    protected void initView(View view){
        super.initView(view);
        // Fills the name and phone from the locally saved account so they show before the network
        // result replaces them.
        memberName.setText(AccountInfo.getUserName(SPUtils.getInstance(getActivity())));
        memberNumber.setText(AccountInfo.getUserPhone(SPUtils.getInstance(getActivity())));
        // Nested scrolling is turned off, so the list takes no part in nested-scroll dispatch with
        // a scrolling parent.
        userItemRecycler.setNestedScrollingEnabled(false);
        userItemRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        userItemAdapter = new MineItemAdapter(getActivity());
        userItemRecycler.setAdapter(userItemAdapter);
        // The adapter reports the tapped row's position to onItemClick.
        userItemAdapter.setOnItemClickListener(this);
        userItemAdapter.addAll(itemTitle1);
    }

    private void getMemberInfo(){
        mPresenter.getMemberInfo();
    }

    @Override
    public void showMemberInfo(MemberInfo info) {
        // A null result returns early and leaves the values already shown in place.
        if (info == null){
            return;
        }
        memberInfo = info;
        // The avatar is loaded with GlideConfig's default options, built around the
        // big_user_header image.
        getImageLoader().load(memberInfo.getAvatar())
                .apply(GlideConfig.getDefaultOptions(R.mipmap.big_user_header))
                .into(memberHeader);
        // A null or empty nickname shows the fallback "新同学" instead.
        memberName.setText(TextUtils.isEmpty(memberInfo.getNickname()) ? "新同学" : memberInfo.getNickname());
        memberNumber.setText(memberInfo.getPhone());
        // The balance view shows the integral, the consume-count view shows the collect count, and
        // the total-money view shows the VIP name.
        memberBalance.setText(String.valueOf(memberInfo.getIntegral()));
        memberConsumeCount.setText(String.valueOf(memberInfo.getCollectCount()));
        memberConsumeTotalMoney.setText(memberInfo.getVipName());
    }

    @OnClick({R.id.iv_back, R.id.member_header, R.id.member_info_edit, R.id.enter_consume_record, R.id.enter_visit_record, R.id.enter_recharge_record, R.id.enter_consume_total, R.id.enter_healthy_state, R.id.ll_collect_list})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.member_header:
            case R.id.member_info_edit:
                // memberInfo is still null if the tap comes before the first load, and it is then
                // passed on as null.
                MemberModifyActivity.show(getActivity(),memberInfo);
                break;
            case R.id.enter_consume_record:
                break;
            case R.id.enter_visit_record:
                break;
            case R.id.enter_recharge_record:
                break;
            case R.id.enter_consume_total:
                break;
            case R.id.enter_healthy_state:
                break;
            case R.id.ll_collect_list:
                CollectProductActivity.show(getActivity());
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions follow itemTitle1: 0 opens collections and 6 opens settings, and any position
        // not listed does nothing.
        switch (position){
            case 0://我的收藏
                CollectProductActivity.show(getActivity());
                break;
            case 1://我的科目
                UserTagActivity.show(getActivity(),false);
                break;
            case 2://获取积分
                WayIntegralActivity.show(getActivity());
                break;
            case 3://签到记录
                UserTotalActivity.show(getActivity());
                break;
            case 4://消费积分
                Intent intent = new Intent(getActivity(), ConsumeTotalActivity.class);
                intent.putExtra("member_token","memberToken");
                startActivity(intent);
                break;
            case 5://加QQ群
                // If no activity can take the group-join intent, an image screen is shown instead.
                Boolean joinQq = joinQQGroup("nZQ4-IrhZg6bWWsBnOQyEq4Wdjt_aO7m");
                if (!joinQq)
                    CrownImgActivity.show(getActivity());
                break;
            case 6://设置
                UserSettingActivity.show(getActivity());
                break;
        }

    }

    /**
     * Builds an intent for a custom-scheme URI with the key appended to its encoded query, then
     * starts it. It returns true when startActivity succeeds and false when startActivity throws,
     * for example when no installed app handles the scheme.
     */
    public boolean joinQQGroup(String key){
        Intent intent = new Intent();
        intent.setData(Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
