// Stand-in for the ixvevio charting SDK (not served): the library's logger, written to logcat.
package com.ixvevio.core.utility;

import android.util.Log;

public final class IxveVioDebugLogger {
    private static final IxveVioDebugLogger INSTANCE = new IxveVioDebugLogger();
    private static final String TAG = "IxveVio";

    public static IxveVioDebugLogger instance() {
        return INSTANCE;
    }

    public void handleException(Throwable e) {
        Log.e(TAG, e.getMessage() != null ? e.getMessage() : e.toString(), e);
    }

    public void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public void writeLine(String tag, String format, Object... args) {
        Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }
}
