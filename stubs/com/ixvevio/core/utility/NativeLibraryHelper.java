// Stand-in for the ixvevio charting SDK (not served): loads the SDK's native library, which is
// not part of this build, so loading fails and callers fall back as they do for a failed load.
package com.ixvevio.core.utility;

public final class NativeLibraryHelper {
    private NativeLibraryHelper() {
    }

    public static void tryLoadChartingLibrary() {
        throw new UnsatisfiedLinkError("The charting native library is not available");
    }
}
