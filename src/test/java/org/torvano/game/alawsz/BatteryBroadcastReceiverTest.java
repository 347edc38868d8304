/*
 * Tests battery forwarding: each broadcast goes through Android to the activity's receiver, and
 * shadows log its native calls with their thread. The level arrives as level over scale and the
 * status as a small number, each sent only when it changes.
 */
package org.torvano.game.alawsz;

import static android.os.BatteryManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BatteryBroadcastReceiverTest {
    private final AppActivity activity = Robolectric.setupActivity(AppActivity.class);

    /** Sends the broadcast through Android; returns the native calls that it made. */
    private String send(int level, int scale, int status) throws Exception {
        ShadowLog.clear();
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(EXTRA_LEVEL, level).putExtra(EXTRA_SCALE, scale).putExtra(EXTRA_STATUS, status));
        // Robolectric holds broadcasts on the paused main looper; idling it runs the receiver now.
        shadowOf(Looper.getMainLooper()).idle();
        // Queued on the single GL thread behind the receiver's calls, so it reads the log only
        // after they ran; get waits for it.
        FutureTask<String> calls = new FutureTask<>(() -> ShadowLog.getLogsForTag("NativeLibrary")
                .stream().map(item -> item.msg).collect(Collectors.joining(", ")));
        activity.runOnGLThread(calls);
        return calls.get();
    }

    @Test
    public void forwardsLevelAndStateOnTheGLThread() throws Exception {
        assertEquals("onBatteryLevelChanged(0.57) on GLThread, onBatteryStateChanged(2) on GLThread",
                send(57, 100, BATTERY_STATUS_CHARGING));
    }

    @Test
    public void forwardsOnlyLevelMovesOverHalfAPercentAndStatusChanges() throws Exception {
        assertEquals("onBatteryLevelChanged(0.57) on GLThread", send(570, 1000, BATTERY_STATUS_UNKNOWN));
        assertEquals("", send(570, 1000, BATTERY_STATUS_UNKNOWN));
        // 0.574 is under half a percent from the last forwarded 0.57, so it is dropped; 0.576 is
        // measured from 0.57, not 0.574, and passes.
        assertEquals("", send(574, 1000, BATTERY_STATUS_UNKNOWN));
        assertEquals("onBatteryLevelChanged(0.576) on GLThread", send(576, 1000, BATTERY_STATUS_UNKNOWN));
        int[] statuses = {BATTERY_STATUS_NOT_CHARGING, BATTERY_STATUS_CHARGING, BATTERY_STATUS_FULL,
                BATTERY_STATUS_DISCHARGING, BATTERY_STATUS_UNKNOWN};
        for (int i = 0; i < statuses.length; i++) {
            // The digits give each status's number: not charging 1, charging 2, full 3,
            // discharging 1, unknown 0. Each one differs from the one before, so each is sent.
            assertEquals("onBatteryStateChanged(" + "12310".charAt(i) + ") on GLThread", send(576, 1000, statuses[i]));
        }
    }

    @Test
    public void dropsBroadcastsWhileNoActivityIsSet() throws Exception {
        // A dropped broadcast updates no remembered value, so the same broadcast later still
        // forwards both level and state.
        AppActivity.sContext = null;
        assertEquals("", send(57, 100, BATTERY_STATUS_CHARGING));
        AppActivity.sContext = activity;
        assertEquals(2, send(57, 100, BATTERY_STATUS_CHARGING).split(", ").length);
    }
}
