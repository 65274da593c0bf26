// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk). The served SDK keeps its core in an
// encrypted dex that it loads at run time, which no JVM host can load, so it cannot run here; this stand-in keeps the
// API the app calls. It stands for an attribution service that is not reachable: the start request fails with a
// network failure, no conversion data or deep link arrives, and events and ids are kept on the device, never sent.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;
import java.util.Map;
import java.util.UUID;

public final class AppsFlyerLib {

    /** The SDK's RequestError.NETWORK_FAILURE: the request reached no server. */
    private static final int NETWORK_FAILURE = 40;
    private static final String PREFERENCES = "appsflyer_standin";
    private static final String UID = "uid";

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;
    private AFLogger.LogLevel logLevel = AFLogger.LogLevel.NONE;
    private String customerUserId;
    private String uninstallToken;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        this.devKey = devKey;
        if (listener != null) {
            listener.onError(NETWORK_FAILURE, "no attribution server on this machine");
        }
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    public void setLogLevel(AFLogger.LogLevel level) {
        logLevel = level;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // nothing is sent: there is no attribution server
    }

    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }

    /** The install's id, made on first use and kept on the device. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String uid = preferences.getString(UID, null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getLeastSignificantBits());
            preferences.edit().putString(UID, uid).apply();
        }
        return uid;
    }
}
