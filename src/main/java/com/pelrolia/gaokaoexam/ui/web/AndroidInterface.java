/*
 * Gives page JavaScript methods to call once added to a web view as a Java object; each call ends
 * by closing the activity passed in.
 */
package com.pelrolia.gaokaoexam.ui.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

public class AndroidInterface {
    private AgentWeb agent;
    private Activity mActivity;

    public AndroidInterface(AgentWeb agent, Activity activity) {
        this.agent = agent;
        mActivity = activity;
    }

    /**
     * Closes the activity only for a result of "1" or "2"; null or any other value leaves it open.
     */
    @JavascriptInterface
    public void allinpaysigncontractRegister(String result) {
        if (result != null && result.equals("1")) {
            mActivity.finish();
        }else if (result != null && result.equals("2")){
            mActivity.finish();
        }
    }

    @JavascriptInterface
    public void allinpaysetpaypwdRegister(String result) {
        mActivity.finish();
    }
    @JavascriptInterface
    public void allinpayupdatepaypwdRegister(String result) {
        mActivity.finish();
    }
}
