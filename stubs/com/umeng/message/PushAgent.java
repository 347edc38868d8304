// Stand-in for the push SDK's agent. No push server is here: register hands the callback a token
// that it generates. It shows no notifications.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
    private static final PushAgent sInstance = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return sInstance;
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void register(IUmengRegisterCallback callback) {
        // Calls back at once on this thread; the SDK waits for its server.
        callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
    }
}
