// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk). The served SDK keeps its core in an
// encrypted dex that it loads at run time, which no JVM host can load, so it cannot run here; this stand-in keeps the
// API the app calls. The SDK's log levels.
package com.appsflyer;

public final class AFLogger {

    private AFLogger() {
    }

    public enum LogLevel {
        NONE,
        DEBUG,
    }
}
