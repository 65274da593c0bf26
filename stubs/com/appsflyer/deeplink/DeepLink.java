// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk). The served SDK keeps its core in an
// encrypted dex that it loads at run time, which no JVM host can load, so it cannot run here; this stand-in keeps the
// API the app calls. A resolved deep link.
package com.appsflyer.deeplink;

public final class DeepLink {

    private final String deepLinkValue;

    public DeepLink(String deepLinkValue) {
        this.deepLinkValue = deepLinkValue;
    }

    public String getDeepLinkValue() {
        return deepLinkValue;
    }
}
