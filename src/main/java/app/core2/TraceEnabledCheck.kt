package app.core2

import android.content.Context
import android.content.pm.PackageManager

object TraceEnabledCheck {

    /** Performance traces run unless the manifest switches Firebase performance collection off. */
    fun isEnabled(context: Context): Boolean {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        return metaData?.getBoolean("firebase_performance_collection_enabled", true) ?: true
    }
}
