/*
 * Callbacks a paged list screen receives: loaded items, empty state, a request to load, and the
 * total page count.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

import java.util.List;

public interface IBaseListView<T, B> extends IBaseView<T> {
    void onSetAdapter(List<B> list);

    void onShowEmpty(int type, int emptyImgResId, int emptyTxtResId);

    void onLoadData();

    void onShowNoMore(int allPage);
}
