/*
 * Default handling for QQ SDK UI callbacks (login and the like). A completed call whose response
 * is a non-empty JSONObject goes to doComplete, which subclasses override; an empty or non-JSON
 * response, an error and a cancel are only logged.
 */
package com.pelrolia.gaokaoexam.listener;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseUiListener implements IUiListener {

    private static final String TAG = "BaseUiListener";

    @Override
    public void onComplete(Object response) {
        if (!(response instanceof JSONObject) || ((JSONObject) response).length() == 0) {
            Log.d(TAG, "onComplete: empty response");
            return;
        }
        doComplete((JSONObject) response);
    }

    /**
     * Hook for subclasses; receives the non-empty response given to onComplete.
     */
    protected void doComplete(JSONObject values) {
    }

    @Override
    public void onError(UiError e) {
        Log.d(TAG, "onError: " + (e == null ? null : e.errorCode + " " + e.errorMessage));
    }

    @Override
    public void onCancel() {
        Log.d(TAG, "onCancel");
    }
}
