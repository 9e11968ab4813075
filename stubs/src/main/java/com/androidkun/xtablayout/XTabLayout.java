/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout), which is not served here: a scrollable row
 * of tabs with an underline under the selected one, kept in step with a ViewPager. In scrollable
 * mode with a display number n, each tab is 1/n of the strip's width. Attributes (xTab...) are
 * declared in res/values/extra_stubs.xml.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelrolia.gaokaoexam.R;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorHeight;
    private int indicatorWidth;
    private ColorStateList textColors;
    private float textSize;
    private float selectedTextSize;
    private boolean textBold;
    private boolean selectedTextBold;
    private int mode = MODE_FIXED;
    private int displayNum;

    private Tab selectedTab;
    private OnTabSelectedListener onTabSelectedListener;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private android.database.DataSetObserver adapterObserver;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(strip, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        int indicatorColor = 0xFFFF4081;
        int textColor = 0xFF666666;
        int selectedTextColor = 0xFF000000;
        indicatorHeight = Math.round(2 * density);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XTabLayout);
        try {
            indicatorColor = a.getColor(R.styleable.XTabLayout_xTabIndicatorColor, indicatorColor);
            indicatorHeight = a.getDimensionPixelSize(R.styleable.XTabLayout_xTabIndicatorHeight, indicatorHeight);
            indicatorWidth = a.getDimensionPixelSize(R.styleable.XTabLayout_xTabIndicatorWidth, 0);
            textColor = a.getColor(R.styleable.XTabLayout_xTabTextColor, textColor);
            selectedTextColor = a.getColor(R.styleable.XTabLayout_xTabSelectedTextColor, selectedTextColor);
            textSize = a.getDimension(R.styleable.XTabLayout_xTabTextSize, textSize);
            selectedTextSize = a.getDimension(R.styleable.XTabLayout_xTabSelectedTextSize, textSize);
            textBold = a.getBoolean(R.styleable.XTabLayout_xTabTextBold, false);
            selectedTextBold = a.getBoolean(R.styleable.XTabLayout_xTabTextSelectedBold, false);
            mode = a.getInt(R.styleable.XTabLayout_xTabMode, MODE_FIXED);
            displayNum = a.getInt(R.styleable.XTabLayout_xTabDisplayNum, 0);
        } finally {
            a.recycle();
        }
        indicatorPaint.setColor(indicatorColor);
        textColors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedTextColor, textColor});
    }

    // ---- configuration ----

    public void setTabMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            applyTabWidths();
        }
    }

    /** In scrollable mode, how many tabs share the visible width. */
    public void setxTabDisplayNum(int displayNum) {
        this.displayNum = displayNum;
        applyTabWidths();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    // ---- tabs ----

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        applyTabWidths();
        if (setSelected) {
            selectTab(tab, false);
        }
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    /**
     * Tabs follow the pager's adapter titles; a tab tap turns the page, and a page turn selects
     * the tab and tells the OnTabSelectedListener. The first selection made here tells no one.
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null && adapterObserver != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        pagerAdapter = null;
        if (pager == null) {
            removeAllTabs();
            return;
        }
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        adapterObserver = new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                populateFromPager();
            }
        };
        pagerAdapter.registerDataSetObserver(adapterObserver);
        // Only page selection is heard here, so the tab and underline change only once a page
        // settles. The library's own listener also follows onPageScrolled, so its underline and
        // strip move with the swipe.
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selectedTab) {
                    selectTab(tab, true);
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllTabs();
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        if (count > 0) {
            int current = Math.min(viewPager.getCurrentItem(), count - 1);
            selectTab(tabs.get(current), false);
        }
    }

    void onTabClicked(Tab tab) {
        if (viewPager != null && tab.position < (pagerAdapter == null ? 0 : pagerAdapter.getCount())) {
            if (viewPager.getCurrentItem() == tab.position) {
                selectTab(tab, true);
            } else {
                viewPager.setCurrentItem(tab.position);
            }
        } else {
            selectTab(tab, true);
        }
    }

    private void selectTab(Tab tab, boolean notify) {
        Tab old = selectedTab;
        if (old == tab) {
            if (notify && onTabSelectedListener != null && tab != null) {
                onTabSelectedListener.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        for (Tab t : tabs) {
            t.updateSelected(t == tab);
        }
        if (tab != null) {
            scrollToTab(tab);
        }
        invalidate();
        if (notify && onTabSelectedListener != null) {
            if (old != null) onTabSelectedListener.onTabUnselected(old);
            if (tab != null) onTabSelectedListener.onTabSelected(tab);
        }
    }

    private void scrollToTab(Tab tab) {
        post(() -> {
            View v = tab.view;
            int target = v.getLeft() + v.getWidth() / 2 - getWidth() / 2;
            smoothScrollTo(Math.max(0, target), 0);
        });
    }

    private void applyTabWidths() {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        for (Tab tab : tabs) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
            if (lp == null) continue;
            if (mode == MODE_SCROLLABLE && displayNum > 0 && available > 0) {
                lp.width = available / displayNum;
                lp.weight = 0;
            } else if (mode == MODE_FIXED) {
                lp.width = 0;
                lp.weight = 1;
            } else {
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.weight = 0;
            }
            tab.view.setLayoutParams(lp);
        }
        LayoutParams stripLp = (LayoutParams) strip.getLayoutParams();
        stripLp.width = mode == MODE_FIXED ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        strip.setLayoutParams(stripLp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::applyTabWidths);
        }
    }

    /**
     * The underline is drawn at once under the selected tab, so a new selection makes it jump. The
     * library slides it across to the new tab with an animation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedTab == null || indicatorHeight <= 0) return;
        View v = selectedTab.view;
        int left = strip.getLeft() + v.getLeft();
        int right = strip.getLeft() + v.getRight();
        if (indicatorWidth > 0 && indicatorWidth < right - left) {
            int center = (left + right) / 2;
            left = center - indicatorWidth / 2;
            right = left + indicatorWidth;
        }
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: a title, or a custom view inflated in its place. */
    public class Tab {
        private final FrameLayout view;
        private final TextView textView;
        private View customView;
        private CharSequence text;
        private int position = -1;

        Tab() {
            view = new FrameLayout(getContext());
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextColor(textColors);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            int pad = Math.round(12 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, 0, pad, 0);
            view.addView(textView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view.setOnClickListener(v -> onTabClicked(this));
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            textView.setText(text);
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View custom) {
            if (customView != null) {
                view.removeView(customView);
            }
            customView = custom;
            if (custom != null) {
                ViewGroup parent = (ViewGroup) custom.getParent();
                if (parent != null) parent.removeView(custom);
                view.addView(custom, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                custom.setSelected(isSelected());
            }
            textView.setVisibility(custom == null ? View.VISIBLE : View.GONE);
            return this;
        }

        public Tab setCustomView(int layoutResId) {
            return setCustomView(LayoutInflater.from(getContext()).inflate(layoutResId, view, false));
        }

        public boolean isSelected() {
            return selectedTab == this;
        }

        public void select() {
            onTabClicked(this);
        }

        void updateSelected(boolean selected) {
            view.setSelected(selected);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : textSize);
            boolean bold = selected ? selectedTextBold : textBold;
            textView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
