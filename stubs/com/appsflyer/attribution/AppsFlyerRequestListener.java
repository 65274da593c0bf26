// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk). The served SDK keeps its core in an
// encrypted dex that it loads at run time, which no JVM host can load, so it cannot run here; this stand-in keeps the
// API the app calls. What the SDK reports the outcome of its start request to.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String error);
}
