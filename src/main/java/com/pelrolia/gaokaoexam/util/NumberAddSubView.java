/*
 * Quantity stepper: a minus button, the current value and a plus button. A tap changes the value
 * by one within 1..maxValue and then reports the new value to the OnButtonClickListener; a tap that
 * would leave that range changes and reports nothing.
 */
package com.pelrolia.gaokaoexam.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;

public class NumberAddSubView extends LinearLayout implements View.OnClickListener {

    private static final int MIN_VALUE = 1;

    private final TextView btnSub;
    private final TextView btnAdd;
    private final TextView tvValue;

    private int value = MIN_VALUE;
    private int maxValue = Integer.MAX_VALUE;
    private OnButtonClickListener onButtonClickListener;

    public NumberAddSubView(Context context) {
        this(context, null);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberAddSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_number_add_sub, this, true);
        btnSub = findViewById(R.id.number_sub);
        btnAdd = findViewById(R.id.number_add);
        tvValue = findViewById(R.id.number_value);
        btnSub.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        showValue();
    }

    public interface OnButtonClickListener {
        void onButtonAddClick(View view, int value);

        void onButtonSubClick(View view, int value);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Shows value, pulled into 1..maxValue.
     */
    public void setValue(int value) {
        this.value = clamp(value);
        showValue();
    }

    /**
     * A maximum below 1 is taken as 1; the current value is lowered to it if needed.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = Math.max(MIN_VALUE, maxValue);
        this.value = clamp(this.value);
        showValue();
    }

    @Override
    public void onClick(View v) {
        if (v == btnAdd) {
            if (value < maxValue) {
                value++;
                showValue();
                if (onButtonClickListener != null) onButtonClickListener.onButtonAddClick(v, value);
            }
        } else if (v == btnSub) {
            if (value > MIN_VALUE) {
                value--;
                showValue();
                if (onButtonClickListener != null) onButtonClickListener.onButtonSubClick(v, value);
            }
        }
    }

    private int clamp(int v) {
        return Math.max(MIN_VALUE, Math.min(maxValue, v));
    }

    private void showValue() {
        tvValue.setText(String.valueOf(value));
        // A button that can't act looks disabled, so the limits show before a tap.
        btnSub.setEnabled(value > MIN_VALUE);
        btnAdd.setEnabled(value < maxValue);
    }
}
