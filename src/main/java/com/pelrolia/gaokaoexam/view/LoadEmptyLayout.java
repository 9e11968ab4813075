/*
 * Empty-state view for list screens: an image above a line of text, centered. The list bases
 * create it once and hand it to their MultipleStatusView.
 */
package com.pelrolia.gaokaoexam.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolia.gaokaoexam.R;

public class LoadEmptyLayout extends LinearLayout {

    private final ImageView emptyIcon;
    private final TextView emptyText;

    public LoadEmptyLayout(Context context) {
        this(context, null);
    }

    public LoadEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_load_empty, this, true);
        emptyIcon = findViewById(R.id.load_empty_icon);
        emptyText = findViewById(R.id.load_empty_text);
    }

    /**
     * Shows one image resource and one string resource. The two ids are told apart by their
     * resource type, so a caller that passes the string first still gets the right result; an id
     * of 0 or of another type leaves its part hidden.
     */
    public void setEmptyInfo(int emptyImgResId, int emptyTxtResId) {
        int imgRes = 0;
        int txtRes = 0;
        for (int id : new int[]{emptyImgResId, emptyTxtResId}) {
            String type = typeOf(id);
            if ("string".equals(type)) {
                txtRes = id;
            } else if ("mipmap".equals(type) || "drawable".equals(type)) {
                imgRes = id;
            }
        }
        if (imgRes != 0) {
            emptyIcon.setImageResource(imgRes);
            emptyIcon.setVisibility(VISIBLE);
        } else {
            emptyIcon.setVisibility(GONE);
        }
        if (txtRes != 0) {
            emptyText.setText(txtRes);
            emptyText.setVisibility(VISIBLE);
        } else {
            emptyText.setVisibility(GONE);
        }
    }

    private String typeOf(int id) {
        if (id == 0) return null;
        try {
            return getResources().getResourceTypeName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
