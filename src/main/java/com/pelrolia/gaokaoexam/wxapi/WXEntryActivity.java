/*
 * Receives results the WeChat SDK delivers to this activity: handleIntent dispatches the intent to
 * onReq or onResp, and login authorization results are posted on the default EventBus before the
 * activity finishes.
 */
package com.pelrolia.gaokaoexam.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.pelrolia.gaokaoexam.bean.event.MessageEventByWx;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(WXEntryActivity.this, WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only authorization responses are posted; other response types just close the activity.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            String code = null;
            // The auth code is only valid when the request succeeded
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                code = resp.code;
            }
            // A nonzero error code is posted with a null code, so subscribers must check the error
            // code before using the code.
            EventBus.getDefault().post(new MessageEventByWx(resp.errCode, code));
        }
        finish();
    }
}
