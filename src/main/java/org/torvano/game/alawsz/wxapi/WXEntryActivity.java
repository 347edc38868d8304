/*
 * Receives the results the Weixin SDK sends back to the app, passes a login code to native code
 * through Cocos2dxHelper, and closes after each response. onCreate gives its launching intent to
 * handleIntent, which calls back onReq or onResp on this activity.
 */
package org.torvano.game.alawsz.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        api = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only auth responses carry a login code; any other successful response, such as a
                // share result, is only logged.
                if (resp.getClass().equals(SendAuth.Resp.class)) {
                    SendAuth.Resp saResp = (SendAuth.Resp) resp;
                    // A response whose state is not weixin_test gets no native reply.
                    if(saResp.state.equals("weixin_test"))
                    {
                        Log.d("AlawszWeixin", "收到微信临时授权Code");
                        Cocos2dxHelper.nativeRespWXLogin(saResp.code);
                    }
                }
                else
                {
                    Log.d("AlawszWeixin", "微信分享返回。。。");
                }
                break;
            // There is no break, so a cancel falls into default after logging and reports an empty
            // code like any other failure.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.d("AlawszWeixin", "用户取消微信临时授权登录");
            default:
                // A cancelled, denied or failed login is reported to native code as an empty code.
                if (resp instanceof SendAuth.Resp) {
                    Cocos2dxHelper.nativeRespWXLogin("");
                }
                break;
        }
        finish();
    }
}
