/*
 * Stand-in for multiple-status-view's MultipleStatusView (com.classic.common), which is not served
 * here: a RelativeLayout that shows either its own children (the content) or one status view —
 * loading, empty or error — added on first use. A tap on the empty or error view calls the retry
 * listener.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;

    private View loadingView;
    private View emptyView;
    private View errorView;
    private int loadingLayoutId;
    private int errorLayoutId;
    private final List<View> statusViews = new ArrayList<>();
    private int viewStatus = STATUS_CONTENT;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        onRetryClickListener = listener;
        if (emptyView != null) emptyView.setOnClickListener(listener);
        if (errorView != null) errorView.setOnClickListener(listener);
    }

    public void showLoading(int layoutId, ViewGroup.LayoutParams layoutParams) {
        if (loadingView == null || loadingLayoutId != layoutId) {
            removeStatusView(loadingView);
            loadingView = inflate(layoutId);
            loadingLayoutId = layoutId;
            addStatusView(loadingView, layoutParams);
        }
        viewStatus = STATUS_LOADING;
        showOnly(loadingView);
    }

    public void showEmpty(View view, ViewGroup.LayoutParams layoutParams) {
        if (view == null) throw new NullPointerException("Empty view is null");
        if (emptyView != view) {
            removeStatusView(emptyView);
            emptyView = view;
            addStatusView(view, layoutParams);
            view.setOnClickListener(onRetryClickListener);
        }
        viewStatus = STATUS_EMPTY;
        showOnly(emptyView);
    }

    public void showError(int layoutId, ViewGroup.LayoutParams layoutParams) {
        if (errorView == null || errorLayoutId != layoutId) {
            removeStatusView(errorView);
            errorView = inflate(layoutId);
            errorLayoutId = layoutId;
            addStatusView(errorView, layoutParams);
            errorView.setOnClickListener(onRetryClickListener);
        }
        viewStatus = STATUS_ERROR;
        showOnly(errorView);
    }

    /** Hides every status view and shows the children given in the layout. */
    public void showContent() {
        viewStatus = STATUS_CONTENT;
        showOnly(null);
    }

    private View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    private void addStatusView(View view, ViewGroup.LayoutParams layoutParams) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        statusViews.add(view);
        if (layoutParams != null) {
            // Each status view gets its own copy, as one params object may be shared by callers.
            addView(view, new LayoutParams(layoutParams));
        } else {
            addView(view);
        }
    }

    private void removeStatusView(View view) {
        if (view != null) {
            statusViews.remove(view);
            removeView(view);
        }
    }

    /** Shows the given status view alone, or the content views when it is null. */
    private void showOnly(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = statusViews.contains(child);
            boolean visible = shown == null ? !isStatus : child == shown;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
