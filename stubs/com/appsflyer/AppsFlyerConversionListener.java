// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk). The served SDK keeps its core in an
// encrypted dex that it loads at run time, which no JVM host can load, so it cannot run here; this stand-in keeps the
// API the app calls. What the SDK reports install conversion and app-open attribution to.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
