/*
 * Tests the WeChat entry activity by sending each response as WeChat does, through the SDK, then
 * building the activity Robolectric recorded as started. Every response must finish it. Only
 * answers to a weixin_test authorisation reach native code, on the calling thread, with the code
 * on success and an empty one otherwise.
 */
package org.torvano.game.alawsz.wxapi;

import static com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /** Answers as WeChat does, through its SDK; returns whether the activity finished. */
    private static boolean answer(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // WeChat marks its messages with this token key and value, which the SDK checks before
        // handling the intent.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        // send only starts the activity; building it from the recorded intent runs onCreate, where
        // the response is handled.
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get().isFinishing();
    }

    private static SendAuth.Resp auth(int errCode, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.state = state;
        resp.code = "0a1b2c";
        return resp;
    }

    private static String nativeCall() {
        return ShadowLog.getLogsForTag("NativeLibrary").get(0).msg;
    }

    @Test
    public void passesTheCodeOfAWeixinTestAuthorisationToNativeCode() {
        assertTrue(answer(auth(ERR_OK, "weixin_test")));
        // Runs on the test's own thread, unlike the battery calls, which go through the GL thread.
        assertEquals("nativeRespWXLogin(0a1b2c) on " + Thread.currentThread().getName(), nativeCall());
    }

    @Test
    public void finishesOnEveryAnswerAndPassesAnEmptyCodeForAFailedLogin() {
        assertTrue(answer(auth(ERR_OK, "another")));
        assertTrue(answer(new SendMessageToWX.Resp()));
        assertTrue(answer(auth(ERR_AUTH_DENIED, "weixin_test")));
        assertTrue(answer(auth(ERR_USER_CANCEL, "weixin_test")));
        // Only the two failed weixin_test logins reached native code; the success with another
        // state and the share response did not.
        assertEquals(2, ShadowLog.getLogsForTag("NativeLibrary").size());
        assertEquals("nativeRespWXLogin() on " + Thread.currentThread().getName(), nativeCall());
    }
}
