/*
 * Observer the presenters subscribe to their API calls. It unwraps the server's BaseData envelope:
 * code 200 passes the payload to onSuccess, and any other code passes the server's message to the
 * view. A call that fails before an answer arrives (no connection, timeout, HTTP error, unreadable
 * body) is reported to the view as a network error with a readable message.
 *
 * The optional flag is for screens that show a loading layout while the first answer is awaited
 * (lists and details): with it set, failures ask the view to replace the content with its error
 * layout, from which the user can retry. Without it, failures only show a message.
 */
package com.pelrolia.gaokaoexam.http;

import android.text.TextUtils;
import android.util.Log;

import com.pelrolia.gaokaoexam.bean.BaseData;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public abstract class ICommonSubscriber<T> implements Observer<BaseData<T>> {

    private static final String TAG = "ICommonSubscriber";

    public static final int CODE_SUCCESS = 200;

    /**
     * Private and not named mView, so that the presenters' anonymous subclasses still reach their
     * own presenter's mView by its simple name.
     */
    private final IBaseView baseView;

    private final boolean isShowErrorLayout;

    public ICommonSubscriber(IBaseView view) {
        this(view, false);
    }

    public ICommonSubscriber(IBaseView view, boolean isShowErrorLayout) {
        this.baseView = view;
        this.isShowErrorLayout = isShowErrorLayout;
    }

    protected abstract void onSuccess(T data);

    /**
     * A server answer other than success. The default shows the server's message; with the flag
     * set the view also switches to its error layout.
     */
    protected void onFailed(int code, String msg) {
        if (baseView == null) {
            return;
        }
        String message = TextUtils.isEmpty(msg) ? "请求失败(" + code + ")" : msg;
        if (isShowErrorLayout) {
            baseView.onError(message, true);
        } else {
            baseView.onError(message);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseData<T> baseData) {
        if (baseData == null) {
            onFailed(-1, "数据异常");
            return;
        }
        if (baseData.getCode() == CODE_SUCCESS) {
            onSuccess(baseData.getData());
        } else {
            onFailed(baseData.getCode(), baseData.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        if (baseView != null) {
            baseView.onNetError(getErrorMessage(e), isShowErrorLayout);
        }
    }

    @Override
    public void onComplete() {
    }

    private static String getErrorMessage(Throwable e) {
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后重试";
    }
}
