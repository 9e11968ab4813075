/*
 * Cover laid over a screen's content while its data loads. It starts visible with a progress
 * spinner; loadComplete hides the whole cover, showEmptyLayout shows an image and a message, and
 * showErrorLayout shows a failure notice whose retry button calls the given listener.
 */
package com.pelrolia.gaokaoexam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;

public class DetailLoadingLayout extends FrameLayout {

    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    private final ImageView emptyIcon;
    private final TextView emptyText;
    private final View errorRetry;

    public DetailLoadingLayout(Context context) {
        this(context, null);
    }

    public DetailLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_detail_loading, this, true);
        loadingView = findViewById(R.id.detail_loading);
        emptyView = findViewById(R.id.detail_empty);
        errorView = findViewById(R.id.detail_error);
        emptyIcon = findViewById(R.id.detail_empty_icon);
        emptyText = findViewById(R.id.detail_empty_text);
        errorRetry = findViewById(R.id.detail_error_retry);
        // Taps must not fall through to the content underneath while the cover shows.
        setClickable(true);
        showLoadingLayout();
    }

    public void showLoadingLayout() {
        show(loadingView);
    }

    /**
     * iconResId 0 shows the message alone.
     */
    public void showEmptyLayout(String message, int iconResId) {
        emptyText.setText(message);
        if (iconResId != 0) {
            emptyIcon.setImageResource(iconResId);
            emptyIcon.setVisibility(VISIBLE);
        } else {
            emptyIcon.setVisibility(GONE);
        }
        show(emptyView);
    }

    /**
     * The retry button calls onRetry; a null listener leaves it doing nothing.
     */
    public void showErrorLayout(OnClickListener onRetry) {
        errorRetry.setOnClickListener(onRetry);
        show(errorView);
    }

    /**
     * Hides the cover so the content shows.
     */
    public void loadComplete() {
        setVisibility(GONE);
    }

    private void show(View part) {
        loadingView.setVisibility(part == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(part == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(part == errorView ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }
}
