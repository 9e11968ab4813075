/*
 * Base fragment that shows a tab strip over a ViewPager. Subclasses give the page titles and page
 * fragments. During initEvent, a non-empty title array sets up the pager adapter and links the
 * tabs to it. A page listener then keeps the selected index for getCurrentPosition.
 */
package com.pelrolia.gaokaoexam.ui.base.tab;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.BaseFragment;

import java.util.List;

public abstract class BaseTabFragment extends BaseFragment {

    @BindView(R.id.common_tab)
    protected XTabLayout commonTab;
    @BindView(R.id.line_indicator)
    View lineIndicator;
    @BindView(R.id.common_pager)
    protected ViewPager commonPager;
    /**
     * Titles captured once in initEvent; the adapter reads getTabTitle() again instead of this
     * copy.
     */
    protected String[] tabTitleNum;
    private int tabPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_tab;
    }


    /**
     * Its length sets the page count, and entry i is the label of tab i.
     */
    protected abstract String[] getTabTitle();

    /**
     * Must hold at least as many fragments as there are titles, or getItem hits an index out of
     * bounds.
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
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        CommonTabPagerAdapter commonTabPagerAdapter = new CommonTabPagerAdapter(getChildFragmentManager());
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

    private class CommonTabPagerAdapter extends FragmentPagerAdapter {

        public CommonTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter asks for a position only when its fragment is not already held,
            // so a later list change does not replace pages already shown.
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

    /**
     * Uses the default tab text color resource.
     */
    protected void setCustomTextSize(int size) {
        setCustomTextSize(size, R.color.select_tab_text);
    }

    protected void setCustomTextSize(int size, int color) {
        // Re-inflate each custom tab view with the given text size (sp) and color; the first tab starts selected
        for (int i = 0; i < getTabTitle().length; i++) {
            XTabLayout.Tab tab = commonTab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.layout_tab_custom_text);
                TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
                tabText.setText(getTabTitle()[i]);
                // A size of 14 becomes 14sp, which scales with the user's font setting.
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                tabText.setTextColor(ContextCompat.getColor(getActivity(), color));
                // Only tab 0 is marked selected, whatever page is showing.
                if (i == 0) {
                    tabText.setSelected(true);
                }
            }
        }
    }


}
