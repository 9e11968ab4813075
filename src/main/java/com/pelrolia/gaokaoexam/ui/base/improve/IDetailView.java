/*
 * View contract that adds an onLoadData trigger to IBaseView.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

public interface IDetailView<T> extends IBaseView<T>{

    void onLoadData();

}
