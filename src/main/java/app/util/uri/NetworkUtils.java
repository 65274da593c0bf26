/*
 * Static helper asking a ConnectivityManager whether the currently active network is metered.
 */
package app.util.uri;

import android.net.ConnectivityManager;

public final class NetworkUtils {
    @Deprecated
    public static boolean isMetered(ConnectivityManager connectivityManager) {
        return connectivityManager.isActiveNetworkMetered();
    }
}
