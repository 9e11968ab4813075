/*
 * Callback interface that reports the outcome of a share as an int result.
 */
package com.pelrolia.gaokaoexam.listener;

public interface OnShareListener {
    void onShare(int result);
}
