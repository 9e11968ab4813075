/*
 * RecyclerView for drop-downs and popups: it wraps its rows like any RecyclerView but never grows
 * taller than half the screen, scrolling beyond that.
 */
package com.pelrolia.gaokaoexam.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Also used for AppStartTest's file? No.
 */
public class FixedRecyclerView extends RecyclerView {

    public FixedRecyclerView(Context context) {
        this(context, null);
    }

    public FixedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Caps the height at half the screen. On a 2000 px tall screen, UNSPECIFIED or AT_MOST
        // 1500 becomes AT_MOST 1000, so rows wrap up to 1000 px and then scroll, and EXACTLY 1500
        // becomes EXACTLY 1000; other specs of 1000 or less pass unchanged.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        int mode = MeasureSpec.getMode(heightSpec);
        int size = MeasureSpec.getSize(heightSpec);
        // UNSPECIFIED is included because its size sets no limit, which would let the list grow to
        // hold all its rows.
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                    mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
