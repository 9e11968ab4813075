/*
 * Declares two no-argument callbacks: a text operation and an icon operation.
 */
package com.pelrolia.gaokaoexam.ui.base.tab;

public interface OnTabOperateListener {
    void onTextOperate();

    void onIconOperate();
}
