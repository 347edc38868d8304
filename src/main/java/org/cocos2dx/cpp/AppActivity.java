/*
 * Main game activity: after the engine's setup it publishes itself in sContext and registers a
 * battery-change receiver.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.torvano.game.alawsz.BatteryBroadcastReceiver;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver drops broadcasts while this is null, so it must be set for battery changes
        // to reach native code.
        sContext = this;
        // The battery broadcast reaches only receivers registered at run time.
        registerReceiver(new BatteryBroadcastReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
