/*
 * Top-level "试卷" tab page. It builds one ExamCourseFragment per subject from BeanUtil.getSubject
 * and hands the titles and fragments to BaseTabFragment through getTabTitle and getFragmentList.
 * The page opens on the tab index given at creation. A drop-down popup and scrollToPosition switch
 * pages and reload the chosen one. A sign button opens the sign page or the login page depending
 * on login state.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.tab.BaseTabFragment;
import com.pelrolia.gaokaoexam.ui.login.other.LoginOtherActivity;
import com.pelrolia.gaokaoexam.ui.mine.sign.UserSignActivity;
import com.pelrolia.gaokaoexam.util.BeanUtil;
import com.pelrolia.gaokaoexam.view.popup.TabSelectPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ExamFragment extends BaseTabFragment {

    @BindView(R.id.tab_select_down)
    ImageView tabSelectDown;
    @BindView(R.id.top_container)
    RelativeLayout topContainer;
    @BindView(R.id.tab_title)
    TextView tabTitle;

    private String[] mTabTitle;
    private TabSelectPopWindow mTabSelectPopWindow;

    private List<Fragment> orderFragmentList = new ArrayList<>();
    private int currentPosition = 0;

    /**
     * The parameter is a tab index, stored under "current_position".
     */
    public static ExamFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("current_position", position);

        ExamFragment fragment = new ExamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Without the key, the first tab is shown.
        currentPosition = args.getInt("current_position", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam_tab;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        tabTitle.setText("试卷");

        // The subject array supplies both the tab titles and the page list, so title i always
        // belongs to fragment i.
        mTabTitle = BeanUtil.getSubject(getContext());

        commonTab.setPadding(0, 0, 0, 0);
        commonTab.setxTabDisplayNum(6);
        commonTab.setTabMode(XTabLayout.MODE_SCROLLABLE);

        for (String s : mTabTitle) {
            orderFragmentList.add(ExamCourseFragment.newInstance(s));
        }
        // Keeps two pages on each side of the current one alive.
        commonPager.setOffscreenPageLimit(2);
        // The starting tab is applied 200 ms later through a posted task, not inside this call.
        commonPager.postDelayed(() -> commonPager.setCurrentItem(currentPosition), 200);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick(R.id.tab_select_down)
    public void tabSelectDown() {
        // A new popup is built on each tap, starting at the current position with the base class's
        // tabTitleNum; choosing an item switches pages and then dismisses the popup.
        mTabSelectPopWindow = new TabSelectPopWindow(getContext(), getCurrentPosition(),tabTitleNum);
        mTabSelectPopWindow.showPopupWindow();
        mTabSelectPopWindow.setOnItem(new TabSelectPopWindow.CallBack() {
            @Override
            public void onItemClick(int position) {
                scrollToPosition(position);
                mTabSelectPopWindow.dismiss(true);
            }
        });
    }

    @OnClick(R.id.tab_sign)
    public void tabSign() {
        if (isUserLogin()){
            UserSignActivity.show(getContext());
        }else {
            LoginOtherActivity.show(getContext());
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        setCustomTextSize(12);
    }

    /**
     * 通过外部对象回调 控制内容布局切换
     *
     * @param position position
     */
    public void scrollToPosition(int position) {
        commonPager.setCurrentItem(position);
        // The cast holds because initView adds only ExamCourseFragment pages; a position outside
        // the list makes get throw IndexOutOfBoundsException.
        ExamCourseFragment courseFragment = (ExamCourseFragment) orderFragmentList.get(position);
        // The chosen page is reloaded after the switch, not just shown.
        courseFragment.refreshData();
    }

    @Override
    protected String[] getTabTitle() {
        return mTabTitle;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        return orderFragmentList;
    }

}
