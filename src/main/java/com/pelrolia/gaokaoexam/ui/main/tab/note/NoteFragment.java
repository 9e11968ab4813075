/*
 * Hosts the notes tab: a scrollable tab strip and a pager with one NoteCourseFragment per subject
 * title from BeanUtil.getSubject. The starting tab comes from the arguments bundle and is applied
 * shortly after the view is built. Choosing a tab, or picking one from the drop-down popup, makes
 * that page reload. The titles and pages are handed to BaseTabFragment through getTabTitle and
 * getFragmentList.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.note;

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
import com.pelrolia.gaokaoexam.util.BeanUtil;
import com.pelrolia.gaokaoexam.view.popup.TabSelectPopWindow;

import java.util.ArrayList;
import java.util.List;

public class NoteFragment extends BaseTabFragment {


    @BindView(R.id.tab_select_down)
    ImageView tabSelectDown;
    @BindView(R.id.top_container)
    LinearLayout topContainer;
    private TabSelectPopWindow mTabSelectPopWindow;

    private String[] mTabTitle;
    private List<Fragment> orderFragmentList = new ArrayList<>();
    @BindView(R.id.tab_title)
    TextView tabTitle;
    private int currentPosition = 0;

    public static NoteFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("current_position", position);

        NoteFragment fragment = new NoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // With the default of 0, the first tab is selected when no position was passed.
        currentPosition = args.getInt("current_position", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note_tab;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tabTitle.setText("资料");
        // The titles must exist before the page list is built below, because each title becomes
        // the subject argument of its page.
        mTabTitle = BeanUtil.getSubject(getContext());

        commonTab.setPadding(0, 0, 0, 0);
        commonTab.setxTabDisplayNum(6);
        commonTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // Pages are created in title order, so tab index i and orderFragmentList index i stand for
        // the same subject.
        for (String s : mTabTitle) {
            orderFragmentList.add(NoteCourseFragment.newInstance(s));
        }
        // Keeps up to three pages on each side of the current one alive, so nearby pages keep the
        // lists they loaded.
        commonPager.setOffscreenPageLimit(3);
        // Posts the jump to the requested starting tab to the pager's message queue, where it runs
        // 100 ms later.
        commonPager.postDelayed(() -> {
            commonPager.setCurrentItem(currentPosition);
        }, 100);

        commonTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // This cast holds because every page added above is a NoteCourseFragment.
                NoteCourseFragment fragment = (NoteCourseFragment) orderFragmentList.get(tab.getPosition());
                fragment.refreshData();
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
        // Builds a new popup on each tap, marking the current tab among tabTitleNum entries.
        // Choosing an entry moves to that page and closes the popup.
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
        setCustomTextSize(12);
    }

    /**
     * Moves the pager to the given index and reloads that page. The index must be within
     * orderFragmentList, or get throws.
     */
    public void scrollToPosition(int position) {
        commonPager.setCurrentItem(position);
        ((NoteCourseFragment) orderFragmentList.get(position)).refreshData();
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
