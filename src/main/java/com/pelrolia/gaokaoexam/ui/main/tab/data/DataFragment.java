/*
 * Tabbed screen with one course list page per subject title, built on the tab strip and pager from
 * the base class. initView fills the title array and the page list, which the base class reads
 * through getTabTitle and getFragmentList, and then selects the tab given in the arguments.
 * Choosing a tab, either in the strip or in the drop-down popup, refreshes the list on that page.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.data;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.tab.BaseTabFragment;
import com.pelrolia.gaokaoexam.view.popup.TabSelectPopWindow;

import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseTabFragment {

    private String[] mTabTitle;
    private TabSelectPopWindow mTabSelectPopWindow;
    private List<Fragment> orderFragmentList = new ArrayList<>();
    /**
     * This is the tab to open first; it comes from the arguments and is 0 when absent.
     */
    private int currentPosition = 0;
    @BindView(R.id.tab_select_down)
    ImageView tabSelectDown;
    @BindView(R.id.top_container)
    LinearLayout topContainer;
    @BindView(R.id.tab_title)
    TextView tabTitle;

    public static DataFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("current_position", position);
        DataFragment fragment = new DataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        currentPosition = args.getInt("current_position", 0);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tabTitle.setText("高考资料");
        // Nine titles are set here; getTabTitle returns null until this line has run.
        mTabTitle = new String[]{"语文", "数学", "英语", "物理", "化学", "历史", "地理", "政治", "日语"};
        commonTab.setPadding(30, 0, 68, 0);
        commonTab.setxTabDisplayNum(7);
        commonTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        tabSelectDown.setVisibility(View.VISIBLE);

        // Page i gets subject type String.valueOf(i), so the first tab uses "0" and the last "8",
        // each with exam type "2". Every entry is a DataCourseFragment, and the casts below rely
        // on that.
        for (int i = 0; i < mTabTitle.length; i++) {
            orderFragmentList.add(DataCourseFragment.newInstance(String.valueOf(i), "2"));
        }

        // Keeps up to three pages on each side of the current one alive.
        commonPager.setOffscreenPageLimit(3);
        // Posting with a 100 ms delay makes the jump to the requested tab run after initView has
        // returned.
        commonPager.postDelayed(() -> {
            commonPager.setCurrentItem(currentPosition);
        }, 100);

        commonTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            // Reloads the newly selected page, so its list is fetched again each time its tab is
            // chosen.
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                ((DataCourseFragment) orderFragmentList.get(tab.getPosition())).refreshData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.tab_select_down)
    public void tabSelectDown() {
        // The popup is built fresh on each click from the current position and the base class's
        // tab count; picking an item scrolls to that tab and closes the popup.
        mTabSelectPopWindow = new TabSelectPopWindow(getContext(), getCurrentPosition(), tabTitleNum);
        mTabSelectPopWindow.showPopupWindow();
        mTabSelectPopWindow.setOnItem(position -> {
            scrollToPosition(position);
            mTabSelectPopWindow.dismiss(true);
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Applies a tab text size of 13 after the base class has set up its events.
        setCustomTextSize(13);
    }

    /**
     * position must lie from 0 to 8 to index the page list; the page is shown first and its list
     * is reloaded after.
     */
    public void scrollToPosition(int position) {
        commonPager.setCurrentItem(position);
        ((DataCourseFragment) orderFragmentList.get(position)).refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_tab;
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
