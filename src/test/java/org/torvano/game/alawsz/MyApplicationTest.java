/*
 * Checks start-up: creating the application must log a device token and install a Bugly crash
 * handler, and the launcher intent must open AppActivity, which publishes itself in sContext.
 */
package org.torvano.game.alawsz;

import static org.junit.Assert.*;

import android.content.Intent;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startsTheApp() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The push stub's token is a UUID without dashes, 32 hex characters; index 0 means it must
        // be the first message under that tag.
        assertTrue(ShadowLog.getLogsForTag(MyApplication.class.getName()).get(0).msg.matches("device token: \\w{32}"));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("com.tencent.bugly"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        assertSame(Robolectric.buildActivity(AppActivity.class, launch).setup().get(), AppActivity.sContext);
    }
}
