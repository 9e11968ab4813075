/*
 * Gives Tencent SDK request callbacks default handling. A successful JSON response is passed to
 * doComplete, which does nothing unless a subclass overrides it. Each failure type is only logged
 * at debug level under one tag. Subclasses override doComplete to act on results.
 */
package com.pelrolia.gaokaoexam.listener;

import android.util.Log;

import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApiListener implements IRequestListener {
    @Override
    public void onComplete(JSONObject jsonObject) {
        doComplete(jsonObject);

    }

    /**
     * Hook for subclasses; it receives the same JSONObject that onComplete got.
     */
    protected void doComplete(JSONObject jsonObject) {
    }
    @Override
    public void onIOException(IOException e) {
        // Failures end here unless a subclass overrides these handlers, and none of them reaches
        // doComplete.
        Log.d("TAG", "onIOException: "+e);
    }

    @Override
    public void onMalformedURLException(MalformedURLException e) {
        Log.d("TAG", "MalformedURLException: "+e);
    }

    @Override
    public void onJSONException(JSONException e) {
        Log.d("TAG", "JSONException: "+e);
    }

    @Override
    public void onSocketTimeoutException(SocketTimeoutException e) {
        Log.d("TAG", "SocketTimeoutException: "+e);
    }

    @Override
    public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {
        Log.d("TAG", "NetworkUnavailableException: "+e);
    }

    @Override
    public void onHttpStatusException(HttpUtils.HttpStatusException e) {
        Log.d("TAG", "HttpStatusException: "+e);

    }


    @Override
    public void onUnknowException(Exception e) {
        Log.d("TAG", "Exception: "+e);

    }



}
