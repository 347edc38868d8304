/*
 * Forwards battery-change broadcasts to two native callbacks, run on the game's GL thread through
 * AppActivity.sContext. The receiver keeps the last level and status it forwarded, so a broadcast
 * reaches native code only when the level moves by more than half a percent or the status differs.
 */
package org.torvano.game.alawsz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.cocos2dx.cpp.AppActivity;

public class BatteryBroadcastReceiver extends BroadcastReceiver {

    public static native void onBatteryLevelChanged(float level);
    public static native void onBatteryStateChanged(int state);

    /**
     * Last forwarded level as a fraction of the scale; because it starts at 0, a first reading of
     * 0 is never sent.
     */
    private float mLevel = 0.0F;
    /**
     * Because it starts at UNKNOWN, a first broadcast with unknown status is not forwarded.
     */
    private int mState = BatteryManager.BATTERY_STATUS_UNKNOWN;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // Broadcasts that arrive before the activity context is set are dropped without
            // updating mLevel or mState.
            if (AppActivity.sContext != null) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);

                // For example, level 57 with scale 100 gives 0.57, and a later 58 differs by 0.01,
                // which passes the check below.
                final float pLevel = ((float)level / scale);

                if (Math.abs(pLevel - mLevel) > 0.005) {
                    mLevel = pLevel;
                    // The runnable captures the final copy, so the GL thread sees the value from
                    // this broadcast even if mLevel changes again first.
                    AppActivity.sContext.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            onBatteryLevelChanged(pLevel);
                        }
                    });
                }

                final int state = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                if (mState != state) {
                    mState = state;
                    AppActivity.sContext.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // Map the Android battery status to the state codes the native side expects
                            int nativeState = 1;
                            // Any other status, such as discharging, keeps the default 1, the same
                            // code as not charging.
                            if (state == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                                nativeState = 0;
                            } else if (state == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                                nativeState = 1;
                            } else if (state == BatteryManager.BATTERY_STATUS_CHARGING) {
                                nativeState = 2;
                            } else if (state == BatteryManager.BATTERY_STATUS_FULL) {
                                nativeState = 3;
                            }
                            onBatteryStateChanged(nativeState);
                        }
                    });
                }
            }
        }
    }
}
