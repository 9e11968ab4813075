/*
 * Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth), which is not served here: the
 * callbacks of a QQ login or share.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

}
