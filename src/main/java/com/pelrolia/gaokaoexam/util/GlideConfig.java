/*
 * Shared Glide request options for the app's image rows.
 */
package com.pelrolia.gaokaoexam.util;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestOptions;
import com.pelrolia.gaokaoexam.R;

public class GlideConfig {

    private GlideConfig() {
    }

    /**
     * Shows the given image while loading and when the load fails or the address is empty.
     */
    public static RequestOptions getDefaultOptions(@DrawableRes int placeholderResId) {
        return new RequestOptions()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fallback(placeholderResId);
    }

    /**
     * Crops the picture to fill its view, with the default product image in its place until it
     * loads or when it fails.
     */
    public static RequestOptions getSquareOptions() {
        return getDefaultOptions(R.mipmap.default_product_icon).centerCrop();
    }
}
