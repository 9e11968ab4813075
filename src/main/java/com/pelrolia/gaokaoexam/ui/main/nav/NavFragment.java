/*
 * Bottom navigation bar of the main screen with four entries: papers (ExamFragment), notes
 * (NoteFragment), materials (DataFragment) and the user's page (MineFragment). The binding holds
 * three of them; the materials entry is looked up here. setup names the container that shows the
 * pages and selects the first entry. Selecting an entry shows its page, adding it under its tag
 * the first time and hiding the others, so each page keeps its state while hidden. When the
 * host could switch the status text color, the user's page gets light status text and the other
 * pages dark text. Every selection that changes the page is reported to the OnTabSelectListener.
 */
package com.pelrolia.gaokaoexam.ui.main.nav;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.ui.base.BaseFragment;
import com.pelrolia.gaokaoexam.ui.main.tab.data.DataFragment;
import com.pelrolia.gaokaoexam.ui.main.tab.exam.ExamFragment;
import com.pelrolia.gaokaoexam.ui.main.tab.mine.MineFragment;
import com.pelrolia.gaokaoexam.ui.main.tab.note.NoteFragment;
import com.pelrolia.gaokaoexam.util.StateUtils;

public class NavFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG_HOME = "nav_home";
    private static final String TAG_PRODUCT = "nav_product";
    private static final String TAG_USER = "nav_user";
    private static final String TAG_DATA = "nav_data";

    NavigationButton navHome;
    NavigationButton navProduct;
    NavigationButton navUser;
    NavigationButton navData;

    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private boolean mCanSetStatusText;
    private NavigationButton mCurrentNavButton;
    private OnTabSelectListener mOnTabSelectListener;

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nav;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        navHome.init(R.mipmap.nav_home_normal, R.mipmap.nav_home_selected, R.string.base_nav_home, TAG_HOME);
        navProduct.init(R.mipmap.nav_product_normal, R.mipmap.nav_product_selected, R.string.base_nav_product, TAG_PRODUCT);
        navUser.init(R.mipmap.nav_user_normal, R.mipmap.nav_user_selected, R.string.base_nav_user, TAG_USER);
        navData = view.findViewById(R.id.nav_data);
        navData.init(R.mipmap.nav_data_normal, R.mipmap.nav_data_selected, R.string.base_nav_data, TAG_DATA);
        navData.setOnClickListener(this);
    }

    /**
     * @param canSetStatusText whether the host could switch the status text color, so the pages
     *                         may ask for dark or light text
     */
    public void setup(Context context, FragmentManager fragmentManager, int containerId, boolean canSetStatusText) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
        mCanSetStatusText = canSetStatusText;
        // Pages restored with a recreated activity are found again by tag in doSelect.
        mCurrentNavButton = null;
        doSelect(navHome);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        mOnTabSelectListener = onTabSelectListener;
    }

    /**
     * 0 papers, 1 notes, 2 materials, 3 the user's page; other positions are ignored.
     */
    public void setSelectPosition(int position) {
        NavigationButton button = buttonAt(position);
        if (button != null) {
            doSelect(button);
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof NavigationButton) {
            doSelect((NavigationButton) v);
        }
    }

    private void doSelect(NavigationButton newNavButton) {
        if (newNavButton == null || mFragmentManager == null) return;
        if (newNavButton == mCurrentNavButton) return;
        if (mCurrentNavButton != null) {
            mCurrentNavButton.setSelected(false);
        }
        newNavButton.setSelected(true);
        showPage(newNavButton);
        mCurrentNavButton = newNavButton;

        if (mCanSetStatusText && mContext instanceof Activity) {
            StateUtils.setStatusTextColor(newNavButton != navUser, (Activity) mContext);
        }
        if (mOnTabSelectListener != null) {
            mOnTabSelectListener.onTabSelect(positionOf(newNavButton));
        }
    }

    private void showPage(NavigationButton button) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (NavigationButton other : new NavigationButton[]{navHome, navProduct, navData, navUser}) {
            if (other == button) continue;
            Fragment page = mFragmentManager.findFragmentByTag(other.getFragmentTag());
            if (page != null && !page.isHidden()) {
                ft.hide(page);
            }
        }
        Fragment page = mFragmentManager.findFragmentByTag(button.getFragmentTag());
        if (page == null) {
            ft.add(mContainerId, createPage(button), button.getFragmentTag());
        } else {
            ft.show(page);
        }
        ft.commitAllowingStateLoss();
    }

    private Fragment createPage(NavigationButton button) {
        if (button == navProduct) {
            return NoteFragment.newInstance(0);
        } else if (button == navData) {
            return DataFragment.newInstance(0);
        } else if (button == navUser) {
            return new MineFragment();
        }
        return ExamFragment.newInstance(0);
    }

    private NavigationButton buttonAt(int position) {
        switch (position) {
            case 0:
                return navHome;
            case 1:
                return navProduct;
            case 2:
                return navData;
            case 3:
                return navUser;
            default:
                return null;
        }
    }

    private int positionOf(NavigationButton button) {
        if (button == navProduct) return 1;
        if (button == navData) return 2;
        if (button == navUser) return 3;
        return 0;
    }
}
