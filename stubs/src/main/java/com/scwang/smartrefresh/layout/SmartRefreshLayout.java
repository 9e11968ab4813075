/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is
 * not served here. (The served 2.x refresh-layout-kernel is built against the old
 * android.support library, so it can neither be subclassed nor loaded next to androidx.)
 * A ViewGroup around one content view: pulling down at the top shows a text header and, past its
 * height, refreshes; pulling up at the bottom shows a text footer and, past its height, loads more.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Takes the first child added that is not the header or footer as the content, and lays that
 * content out moved down or up by a signed offset, with the two text bars placed right above and
 * below it. A drag starts from onInterceptTouchEvent, or from onTouchEvent when no child takes the
 * touch, only when no pull is running and a refresh or load-more listener is set. The drag moves
 * the offset at half the finger's travel. On release, a pull of at least the bar height holds the
 * bar open and calls the listener. Any other release animates back to zero. finishRefresh and
 * finishLoadMore show a result text, then close the bar 300 ms later unless a new drag has
 * started.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;
    private static final int STATE_FINISHING = 5;

    private static final float DRAG_RATE = 0.5f;
    private static final long FINISH_DELAY_MS = 300;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;

    private View content;
    /** Vertical shift of the content: positive shows the header, negative the footer. */
    private int offset;
    private int state = STATE_NONE;
    private boolean noMoreData;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeBar(context, "下拉可以刷新");
        footer = makeBar(context, "上拉加载更多");
    }

    private TextView makeBar(Context context, String text) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setTextSize(14);
        bar.setText(text);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addBars();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addBars();
    }

    private void addBars() {
        if (header.getParent() == null) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        }
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        if (content == null && child != header && child != footer) {
            content = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
        }
        int barWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()),
                MeasureSpec.EXACTLY);
        int barSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        header.measure(barWidth, barSpec);
        footer.measure(barWidth, barSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = (content == null ? 0 : content.getMeasuredHeight()) + getPaddingTop() + getPaddingBottom();
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && content != null) {
            width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top;
        if (content != null) {
            content.layout(left, top + offset, left + content.getMeasuredWidth(),
                    top + offset + content.getMeasuredHeight());
            contentBottom = top + content.getMeasuredHeight();
        }
        header.layout(left, top + offset - barHeight, left + header.getMeasuredWidth(), top + offset);
        footer.layout(left, contentBottom + offset, left + footer.getMeasuredWidth(),
                contentBottom + offset + barHeight);
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        // The header and footer sit outside the box until pulled in; clip them to it.
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || !isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return tryStartDrag(ev);
            default:
                break;
        }
        return false;
    }

    /** Starts a pull when the finger has moved far enough and the content can't scroll that way. */
    private boolean tryStartDrag(MotionEvent ev) {
        if (state != STATE_NONE) return false;
        float dy = ev.getY() - downY;
        View target = scrollTarget(content);
        if (dy > touchSlop && refreshListener != null && !target.canScrollVertically(-1)) {
            startDrag(STATE_PULL_DOWN, ev.getY());
            return true;
        }
        if (dy < -touchSlop && loadMoreListener != null && !target.canScrollVertically(1)) {
            startDrag(STATE_PULL_UP, ev.getY());
            return true;
        }
        return false;
    }

    private void startDrag(int newState, float y) {
        cancelAnimator();
        state = newState;
        dragging = true;
        downY = y - offset / DRAG_RATE;
        if (newState == STATE_PULL_DOWN) {
            header.setText("下拉可以刷新");
        } else {
            footer.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // Reached when no child took the touch: follow it here so a pull can still start.
            if (content == null || !isEnabled()) return false;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
                return true;
            }
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || !tryStartDrag(ev)) {
                return true;
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int next = Math.round((ev.getY() - downY) * DRAG_RATE);
                if (state == STATE_PULL_DOWN) {
                    next = Math.max(0, next);
                    header.setText(next >= barHeight ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    next = Math.min(0, next);
                    if (!noMoreData) {
                        footer.setText(-next >= barHeight ? "释放立即加载" : "上拉加载更多");
                    }
                }
                setOffset(next);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (state == STATE_PULL_DOWN && offset >= barHeight) {
            state = STATE_REFRESHING;
            header.setText("正在刷新...");
            animateTo(barHeight, null);
            if (refreshListener != null) refreshListener.onRefresh(this);
        } else if (state == STATE_PULL_UP && -offset >= barHeight && !noMoreData) {
            state = STATE_LOADING;
            footer.setText("正在加载...");
            animateTo(-barHeight, null);
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        } else {
            state = STATE_FINISHING;
            animateTo(0, () -> state = STATE_NONE);
        }
    }

    /** The view whose scrolling decides whether a pull belongs to this layout. */
    private static View scrollTarget(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView || view instanceof androidx.core.widget.NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) continue;
                View found = scrollTarget(child);
                if (found != child || isScrollable(child)) return found;
            }
        }
        return view;
    }

    private static boolean isScrollable(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView || view instanceof androidx.core.widget.NestedScrollView;
    }

    // ---- offset and animation ----

    private void setOffset(int value) {
        if (offset != value) {
            offset = value;
            requestLayout();
            invalidate();
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void animateTo(int target, Runnable end) {
        cancelAnimator();
        if (offset == target) {
            if (end != null) end.run();
            return;
        }
        ValueAnimator a = ValueAnimator.ofInt(offset, target);
        a.setDuration(250);
        a.setInterpolator(new DecelerateInterpolator());
        a.addUpdateListener(anim -> setOffset((Integer) anim.getAnimatedValue()));
        a.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!canceled && end != null) end.run();
            }
        });
        animator = a;
        a.start();
    }

    private void finishAfterDelay() {
        postDelayed(() -> {
            if (state == STATE_FINISHING && !dragging) {
                animateTo(0, () -> state = STATE_NONE);
            }
        }, FINISH_DELAY_MS);
        state = STATE_FINISHING;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == STATE_REFRESHING) {
            header.setText(success ? "刷新完成" : "刷新失败");
            finishAfterDelay();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == STATE_LOADING) {
            footer.setText(success ? "加载完成" : "加载失败");
            finishAfterDelay();
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (state != STATE_LOADING) {
            footer.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
        return this;
    }
}
