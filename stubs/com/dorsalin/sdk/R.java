// Stand-in for the Dorsalin SDK's resource class (the SDK is not served here): its app_name is
// the app's own.
package com.dorsalin.sdk;

public final class R {
    public static final class string {
        public static final int app_name = com.mimenex.trading.R.string.app_name;
    }
}
