/*
 * Title bar of the app's inner screens: a back button on the left and a centered title. Back
 * closes the hosting activity unless an OnBackClickListener was set, which then decides instead.
 * When the screen is drawn under the status bar, the bar pads itself down by the status bar's
 * height so its content stays visible.
 */
package com.pelrolia.gaokaoexam.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;

public class ThemeHeaderView extends FrameLayout {

    private final TextView titleText;
    private OnBackClickListener onBackClickListener;
    private final int basePaddingTop;

    public ThemeHeaderView(Context context) {
        this(context, null);
    }

    public ThemeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_theme_header, this, true);
        titleText = findViewById(R.id.header_title);
        findViewById(R.id.header_back).setOnClickListener(v -> {
            if (onBackClickListener != null) {
                onBackClickListener.onBackClick();
            } else {
                Activity activity = findActivity(getContext());
                if (activity != null) activity.finish();
            }
        });
        basePaddingTop = getPaddingTop();
        // The padding above the bar shows this background, so the status bar area matches the bar.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    /**
     * Takes the status bar's share of the window insets as extra top padding. Insets reach this
     * view only while the screen is drawn under the status bar and no parent has used them, so
     * a screen with an opaque status bar gets no extra padding.
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setPadding(getPaddingLeft(), basePaddingTop + insets.getSystemWindowInsetTop(),
                getPaddingRight(), getPaddingBottom());
        return insets;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestApplyInsets();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
