/*
 * Hosts five order-list pages in a tabbed pager and opens on the tab the caller asks for. Each
 * page is a MallOrderFragment given a status index from 1 to 5. newInstance stores the starting
 * tab in the arguments, setArguments reads it back into currentPosition, and initView fills the
 * page list that getFragmentList hands to the base class. Selecting a tab, or calling
 * scrollToPosition, reloads that page's data.
 */
package com.pelrolia.gaokaoexam.ui.print.order.status;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrolia.gaokaoexam.ui.base.tab.BaseTabFragment;
import com.pelrolia.gaokaoexam.ui.print.order.status.tree.MallOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OnlineOrderStatusFragment extends BaseTabFragment
{


    /**
     * Stores the starting tab under the "current_position" key, which setArguments reads back.
     */
    public static OnlineOrderStatusFragment newInstance(int position)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("current_position", position);
        OnlineOrderStatusFragment tabFragment = new OnlineOrderStatusFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    /**
     * Filled in initView with one page per tab, in tab order, so a tab index is also an index into
     * this list.
     */
    private List<Fragment> orderFragmentList = new ArrayList<>();


    private int currentPosition = 0;

    @Override
    public void setArguments(Bundle args)
    {
        super.setArguments(args);
        // Falls back to the first tab when the key is absent; args is dereferenced here, so a null
        // bundle throws.
        currentPosition = args.getInt("current_position", 0);
    }

    @Override
    protected void initView(View view)
    {
        super.initView(view);

        int tabCount = 5;
        // Page i gets status i+1, so tab 0 maps to 1 and tab 4 to 5, in the same order as the
        // titles from getTabTitle.
        for (int i = 0; i < tabCount; i++)
        {
            orderFragmentList.add(MallOrderFragment.newInstance(i+1));
        }

        // With five pages, a limit of 4 keeps every other page retained while any one page is
        // shown.
        commonPager.setOffscreenPageLimit(4);
        // The jump is posted with a 100 ms delay rather than made directly, so it runs after this
        // method returns.
        commonPager.postDelayed(() -> commonPager.setCurrentItem(currentPosition), 100);
        commonTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(XTabLayout.Tab tab)
            {
                ((MallOrderFragment) orderFragmentList.get(tab.getPosition())).refreshData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab)
            {

            }
        });

    }

    @Override
    protected void initEvent()
    {
        super.initEvent();
        setCustomTextSize(13);
    }

    /**
     * position must be 0 to 4; any other value makes orderFragmentList.get throw after the pager
     * has been asked to move.
     */
    public void scrollToPosition(int position)
    {
        commonPager.setCurrentItem(position);
        ((MallOrderFragment) orderFragmentList.get(position)).refreshData();
    }

    @Override
    protected String[] getTabTitle()
    {
        // Five titles, in the same order as the status values 1 to 5 given to the pages.
        return new String[]{"待支付", "待发货", "配送中", "已完成", "已取消"};
    }

    @Override
    protected List<Fragment> getFragmentList()
    {
        return orderFragmentList;
    }
}
