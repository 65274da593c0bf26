// Stand-in for the ixvevio charting SDK (not served): the licence check of the SDK's native library. The key set at run time is kept, but with no
// licence server to check it against it is always refused.
package com.ixvevio.core.cpp;

public final class NativeCredentials {
    private static String runtimeLicenseKey;

    private NativeCredentials() {
    }

    public static synchronized void setRuntimeLicenseKey(String key) {
        runtimeLicenseKey = key;
    }

    public static boolean checkLicenseValid() {
        return false;
    }

    public static synchronized String getLicenseErrors() {
        return runtimeLicenseKey == null || runtimeLicenseKey.isEmpty()
                ? "No licence key was set"
                : "The licence key could not be validated: no licence server is available";
    }
}
