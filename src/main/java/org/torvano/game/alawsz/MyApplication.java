/*
 * Sets up push registration and crash reporting once, when the application process starts and
 * before any activity runs.
 */
package org.torvano.game.alawsz;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.common.UmLog;

public class MyApplication extends Application {
    public static final String UPDATE_STATUS_ACTION = "org.torvano.game.alawsz.action.UPDATE_STATUS";

    private static final String TAG = MyApplication.class.getName();

    @Override
    public void onCreate() {
        super.onCreate();

        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setDebugMode(true);
        pushAgent.setNotificationPlaySound(1);
        // Registration completes asynchronously, and both callbacks only log the device token or
        // the failure code.
        pushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                UmLog.i(TAG, "device token: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String msg) {
                UmLog.i(TAG, "register failed: " + code + " " + msg);
            }
        });

        // The third argument turns on the crash reporter's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }
}
