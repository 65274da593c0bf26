package handler;

import android.os.Handler;
import android.os.Looper;

public final class MainLooperHandler extends Handler {

    /**
     * Messages run on the thread of the looper passed in.
     */
    public MainLooperHandler(Looper looper) {
        super(looper);
        // The main looper is queried here but its value is not used.
        Looper.getMainLooper();
    }
}
