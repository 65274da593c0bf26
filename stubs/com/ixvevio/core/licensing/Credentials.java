// Stand-in for the ixvevio charting SDK (not served): the SDK's licence state. There is no licence server here, so no licence is ever valid and
// no feature is granted.
package com.ixvevio.core.licensing;

import com.ixvevio.core.cpp.NativeCredentials;

public class Credentials {
    public static final String FEATURE_2D = "2D";

    public static boolean isLicenseValid() {
        return NativeCredentials.checkLicenseValid();
    }

    public static boolean hasFeature(String feature) {
        return false;
    }
}
