// Stand-in for the ixvevio charting SDK (not served): posts work to the main thread.
package com.ixvevio.core.utility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class Dispatcher {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Dispatcher() {
    }

    public static void postOnUiThread(Runnable runnable) {
        HANDLER.post(runnable);
    }

    /** Runs now when on the main thread, else posts. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else HANDLER.post(runnable);
    }

    /** Requests a layout of its view when run. */
    public static final class RequestLayoutRunnable implements Runnable {
        private final View view;

        public RequestLayoutRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.requestLayout();
        }
    }
}
