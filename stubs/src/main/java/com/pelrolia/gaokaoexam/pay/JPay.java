/*
 * Stand-in for the WeChat/Alipay pay client, which is not part of this build. It keeps the calls
 * MallOrderPayActivity makes, but no payment is ever made: every pay request answers through
 * onPayCancel, so the order stays unpaid and no success path runs.
 */
package com.pelrolia.gaokaoexam.pay;

import android.app.Activity;
import android.util.Log;

public class JPay {

    private static final String TAG = "JPay";

    private static JPay mJPay;

    private final Activity mActivity;

    /**
     * Outcome of one pay request. The stand-in only ever calls onPayCancel.
     */
    public interface JPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();

        void onUUPay(String code, String userId, String payReqStr);
    }

    private JPay(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns a client bound to the given activity; a new one is made when the activity changes.
     */
    public static synchronized JPay getIntance(Activity activity) {
        if (mJPay == null || mJPay.mActivity != activity) {
            mJPay = new JPay(activity);
        }
        return mJPay;
    }

    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr,
                        String timeStamp, String sign, JPayListener listener) {
        Log.d(TAG, "WeChat pay is not available in this build; reporting the pay as cancelled");
        notPaid(listener);
    }

    public void toAliPay(String payInfo, JPayListener listener) {
        Log.d(TAG, "Alipay is not available in this build; reporting the pay as cancelled");
        notPaid(listener);
    }

    private void notPaid(JPayListener listener) {
        if (listener != null) {
            listener.onPayCancel();
        }
    }
}
