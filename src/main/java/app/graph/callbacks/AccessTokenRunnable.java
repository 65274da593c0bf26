/*
 * Wraps the held binding in a Runnable whose run passes it, with a null second argument, to a
 * static method of its type.
 */
package app.graph.callbacks;

import com.facebook.AccessToken;

public final class AccessTokenRunnable implements Runnable {
    public final com.facebook.QqttSpLccyLVaZ5 binding;

    public AccessTokenRunnable(com.facebook.QqttSpLccyLVaZ5 binding, final AccessToken.LK4IOHuBqqYKTl1JGu2O2aS callback) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        com.facebook.QqttSpLccyLVaZ5.uWSCP9nNIvOv50z(this.binding, null);
    }
}
