/*
 * Horizontal progress bar that writes its percentage into the bar: the reached part on the left,
 * then the text (for example "42%"), then the unreached part. Progress runs from 0 to max; values
 * outside are pulled into that range.
 */
package com.pelrolia.gaokaoexam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class NumberProgressBar extends View {

    private static final int REACHED_COLOR = 0xFF3498DB;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;
    private static final int TEXT_COLOR = 0xFF3498DB;

    /**
     * setMax and setProgress keep max at least 1 and progress within 0..max, so onDraw never
     * divides by zero and the reached part never passes its space.
     */
    private int max = 100;
    private int progress = 0;

    /**
     * Bar thicknesses and the gap between each bar and the text, in pixels, converted once from dp
     * in the constructor.
     */
    private final float reachedBarHeight;
    private final float unreachedBarHeight;
    private final float textOffset;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reachedBarHeight = dp(1.5f);
        unreachedBarHeight = dp(1f);
        textOffset = dp(3f);
        reachedPaint.setColor(REACHED_COLOR);
        unreachedPaint.setColor(UNREACHED_COLOR);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    /**
     * A max below 1 is taken as 1; the progress is kept within the new range.
     */
    public void setMax(int max) {
        this.max = Math.max(1, max);
        // Progress is already at least 0, so only the upper end needs pulling in: with progress
        // 80, setMax(50) leaves progress at 50.
        if (progress > this.max) progress = this.max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for the taller of the text line and the thicker bar, plus vertical padding,
        // and resolveSize applies the parent's limit; width always takes the spec's size as it is.
        int textHeight = (int) Math.ceil(textPaint.descent() - textPaint.ascent());
        int wanted = Math.max(textHeight, (int) Math.ceil(Math.max(reachedBarHeight, unreachedBarHeight)))
                + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(wanted, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        float width = right - left;
        if (width <= 0) return;
        float centerY = getHeight() / 2f;

        // The product is a long so a large progress can't overflow int; the percent is truncated,
        // so 2 of 3 shows 66%.
        String text = (int) (progress * 100L / max) + "%";
        float textWidth = textPaint.measureText(text);
        // The bars share what is left after the text and its two gaps: with width 300, text 24 and
        // gaps 3, barSpace is 270, and progress 50 of 100 ends the reached part 135 px from the
        // left.
        float barSpace = width - textWidth - 2 * textOffset;
        float reachedEnd = left + Math.max(0, barSpace) * progress / max;

        if (progress > 0 && reachedEnd > left) {
            rect.set(left, centerY - reachedBarHeight / 2, reachedEnd, centerY + reachedBarHeight / 2);
            canvas.drawRect(rect, reachedPaint);
        }

        // With no progress there is no reached part, so the text starts at the left edge without a
        // gap.
        float textStart = progress > 0 ? reachedEnd + textOffset : left;
        // Moves the baseline so the middle of the text's ascent and descent sits on the vertical
        // center.
        float textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, textStart, textY, textPaint);

        // At full progress this lands on right, so no unreached part is drawn.
        float unreachedStart = textStart + textWidth + textOffset;
        if (unreachedStart < right) {
            rect.set(unreachedStart, centerY - unreachedBarHeight / 2, right, centerY + unreachedBarHeight / 2);
            canvas.drawRect(rect, unreachedPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
