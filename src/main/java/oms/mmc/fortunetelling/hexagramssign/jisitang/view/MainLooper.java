/*
 * Eagerly created singleton that wraps a Handler on the main Looper, so post() from any thread
 * runs the Runnable on the main thread. A null action is dropped without being posted.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.view;

import android.os.Handler;
import android.os.Looper;

public class MainLooper {


    private static MainLooper sInstance = new MainLooper();

    public static MainLooper instance() {
        return sInstance;
    }

    private Handler mMainHandler;

    private MainLooper() {
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    public void post(Runnable action) {
        if (action != null) {
            mMainHandler.post(action);
        }
    }
}
