/*
 * Contract between presenters and views: presenter injection, lifecycle-bound disposal of streams,
 * and three error callbacks.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

import com.uber.autodispose.AutoDisposeConverter;

public interface IBaseView<T> {
    void setPresenter(T presenter);

    <X> AutoDisposeConverter<X> bindAutoDispose();

    void onError(String msg);

    void onError(String msg, boolean isNetError);

    void onNetError(String msg, boolean isNetError);

}
