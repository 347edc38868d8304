// Stand-in for the game's native library (C++): Robolectric shadows of the native methods that
// log each call, its argument and its thread.
package org.torvano.game.nativelib;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.torvano.game.alawsz.BatteryBroadcastReceiver;

@Implements(BatteryBroadcastReceiver.class)
public class ShadowNativeLibrary extends ShadowBroadcastReceiver {
    @Implementation
    protected static void onBatteryLevelChanged(float level) {
        log("onBatteryLevelChanged", level);
    }

    @Implementation
    protected static void onBatteryStateChanged(int state) {
        log("onBatteryStateChanged", state);
    }

    private static void log(String method, Object argument) {
        Log.i("NativeLibrary", method + "(" + argument + ") on " + Thread.currentThread().getName());
    }

    @Implements(Cocos2dxHelper.class)
    public static class Helper {
        @Implementation
        protected static void nativeRespWXLogin(String code) {
            log("nativeRespWXLogin", code);
        }
    }
}
