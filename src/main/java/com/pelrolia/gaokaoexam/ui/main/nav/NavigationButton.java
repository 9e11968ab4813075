/*
 * One entry of the bottom navigation bar: an icon above a title. It shows its selected icon and
 * title color while selected and the normal ones otherwise, and remembers the tag under which
 * the navigation bar keeps its page fragment.
 */
package com.pelrolia.gaokaoexam.ui.main.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.pelrolia.gaokaoexam.R;

public class NavigationButton extends FrameLayout {

    private final ImageView mIconView;
    private final TextView mTitleView;
    private int mNormalIcon;
    private int mSelectedIcon;
    private String mFragmentTag;

    public NavigationButton(Context context) {
        this(context, null);
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_nav_item, this, true);
        mIconView = findViewById(R.id.nav_iv_icon);
        mTitleView = findViewById(R.id.nav_tv_title);
    }

    /**
     * tag names the page fragment this entry shows.
     */
    public void init(@DrawableRes int normalIcon, @DrawableRes int selectedIcon, @StringRes int title, String tag) {
        mNormalIcon = normalIcon;
        mSelectedIcon = selectedIcon;
        mFragmentTag = tag;
        mTitleView.setText(title);
        showState(isSelected());
    }

    public String getFragmentTag() {
        return mFragmentTag;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showState(selected);
    }

    private void showState(boolean selected) {
        int icon = selected ? mSelectedIcon : mNormalIcon;
        if (icon != 0) {
            mIconView.setImageResource(icon);
        }
        // The title's color list follows the selected state set above.
        mTitleView.setSelected(selected);
    }
}
