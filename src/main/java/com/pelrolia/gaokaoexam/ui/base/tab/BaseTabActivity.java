/*
 * Base activity that shows a title bar and a tab strip over a ViewPager, the activity counterpart
 * of BaseTabFragment. Subclasses give the page titles and page fragments; during initEvent a
 * non-empty title array sets up the pager adapter and links the tabs to it, and a page listener
 * keeps the selected index for getCurrentPosition. The layout starts with the bar's operate text
 * and icon hidden; a subclass that shows them gets their taps through the OnTabOperateListener.
 * The back icon closes the screen.
 */
package com.pelrolia.gaokaoexam.ui.base.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.BaseActivity;

import java.util.List;

public abstract class BaseTabActivity extends BaseActivity {

    @BindView(R.id.tab_title)
    protected TextView tabTitle;
    @BindView(R.id.tab_operate_text)
    protected TextView tabOperateText;
    @BindView(R.id.tab_operate_icon)
    protected ImageView tabOperateIcon;
    @BindView(R.id.common_tab)
    protected XTabLayout commonTab;
    @BindView(R.id.line_indicator)
    View lineIndicator;
    @BindView(R.id.common_pager)
    protected ViewPager commonPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Titles captured once in initEvent; the adapter reads getTabTitle() again instead of this
     * copy.
     */
    protected String[] tabTitleNum;
    private int tabPosition = 0;
    private OnTabOperateListener onTabOperateListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_tab;
    }

    /**
     * Its length sets the page count, and entry i is the label of tab i.
     */
    protected abstract String[] getTabTitle();

    /**
     * Must hold at least as many fragments as there are titles.
     */
    protected abstract List<Fragment> getFragmentList();

    @Override
    protected void initEvent() {
        super.initEvent();
        // With null or empty titles the pager gets no adapter and no tabs appear.
        tabTitleNum = getTabTitle();
        if (tabTitleNum != null && tabTitleNum.length > 0) {
            initTabTitle();
        }
    }

    private void initTabTitle() {
        CommonTabPagerAdapter commonTabPagerAdapter = new CommonTabPagerAdapter(getSupportFragmentManager());
        commonPager.setAdapter(commonTabPagerAdapter);
        // Tabs are built from the adapter's page titles, so the adapter must be set first.
        commonTab.setupWithViewPager(commonPager);
        tabPosition = commonTab.getSelectedTabPosition();
        commonPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns 0 when setup never ran because there were no titles.
     */
    public int getCurrentPosition() {
        return tabPosition;
    }

    @OnClick({R.id.tab_operate_text, R.id.tab_operate_icon, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tab_operate_text:
                if (onTabOperateListener != null) {
                    onTabOperateListener.onTextOperate();
                }
                break;
            case R.id.tab_operate_icon:
                if (onTabOperateListener != null) {
                    onTabOperateListener.onIconOperate();
                }
                break;
        }
    }

    private class CommonTabPagerAdapter extends FragmentPagerAdapter {

        CommonTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return getFragmentList().get(i);
        }

        @Override
        public int getCount() {
            return getTabTitle().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitle()[position];
        }
    }
}
