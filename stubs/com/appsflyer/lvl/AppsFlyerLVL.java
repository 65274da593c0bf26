// Stand-in for AppsFlyer's optional licence-verification library (com.appsflyer:lvl, not served by any registry),
// which the AppsFlyer SDK calls when the app starts its install attribution. Like any stand-in for a licence server,
// it always refuses: the check fails and the SDK goes on without a licence result.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    /** What the SDK hands in to hear the outcome of a check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("no licence server on this machine"));
    }
}
