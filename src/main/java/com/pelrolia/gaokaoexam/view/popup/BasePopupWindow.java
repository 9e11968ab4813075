/*
 * Base for popups built from a layout resource: the constructor inflates the subclass's layout,
 * makes the window dismiss on outside touches and on taps of its content, then hands the inflated
 * view to the subclass's initView.
 */
package com.pelrolia.gaokaoexam.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.pelrolia.gaokaoexam.R;

public abstract class BasePopupWindow extends PopupWindow {
    protected Context mContext;

    protected abstract int getLayoutId();
    protected abstract void initView(View view);
    /**
     * initView runs inside this constructor, before any subclass field initializers, so a subclass
     * field given an initializer would overwrite what initView set.
     */
    public BasePopupWindow(Context context){
        this.mContext = context;
        initPopupWindow();
    }

    private void initPopupWindow(){
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(),null);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        setOutsideTouchable(true);
        // Tapping the content area closes the popup
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        initView(view);
    }
}
