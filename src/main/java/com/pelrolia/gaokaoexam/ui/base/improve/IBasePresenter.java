/*
 * Marker interface that bounds presenter type parameters; it declares no methods.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

public interface IBasePresenter {
}
