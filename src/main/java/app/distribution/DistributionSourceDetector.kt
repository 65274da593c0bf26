package app.distribution

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object DistributionSourceDetector {

    /** The package that installed the app (a store, or a tool such as adb); "unknown" when none is recorded. */
    fun distributionSource(context: Context): String {
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return installer ?: "unknown"
    }
}
