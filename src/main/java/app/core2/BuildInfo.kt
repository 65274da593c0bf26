/*
 * Reports a fixed Play Services version and the device's SDK level.
 */
package app.core2

import android.os.Build

object BuildInfo {

    fun getPlayServicesVersion(): Int {
        return 6240000
    }

    fun getSdkInt(): Int {
        return Build.VERSION.SDK_INT
    }
}
