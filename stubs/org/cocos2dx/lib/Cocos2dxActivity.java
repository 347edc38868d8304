// Stand-in for the cocos2d-x engine's activity: it renders nothing; its GL thread runs events in order.
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {
    private final ExecutorService mGLThread = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "GLThread"));

    public void runOnGLThread(Runnable runnable) {
        // Runs before onCreate too; the engine queues on its GL view.
        mGLThread.execute(runnable);
    }
}
