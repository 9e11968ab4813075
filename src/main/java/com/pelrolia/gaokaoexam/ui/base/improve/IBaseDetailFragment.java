/*
 * Abstract fragment base that adds nothing to IBaseFragment beyond restating the IBaseView
 * contract.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

public abstract class IBaseDetailFragment<T extends IBasePresenter> extends IBaseFragment<T> implements IBaseView<T> {
}
