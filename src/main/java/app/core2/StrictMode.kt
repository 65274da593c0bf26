/*
 * Adds non-SDK API detection on API 28 and later; the builder is otherwise unchanged.
 */
package app.core2

import android.os.Build
import android.os.StrictMode

fun StrictMode.VmPolicy.Builder.withNonSdkApiDetection() = apply {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) detectNonSdkApiUsage()
}
