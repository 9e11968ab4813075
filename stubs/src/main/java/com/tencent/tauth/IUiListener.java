/*
 * Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth), which is not served here: the
 * callbacks of a QQ login or share.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    /** Newer SDKs add this; it has a do-nothing default so older listeners still fit. */
    default void onWarning(int code) {
    }
}
