/*
 * Captures device manufacturer, model and OS release from platform build constants.
 */
package app.chat.effects

import android.os.Build

data class AndroidBuild(
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceOperatingSystemVersion: String
) {
    companion object {
        /**
         * Any null build field becomes an empty string, keeping properties non-null.
         */
        fun fromDevice() = AndroidBuild(
            deviceManufacturer = Build.MANUFACTURER ?: "",
            deviceModel = Build.MODEL ?: "",
            deviceOperatingSystemVersion = Build.VERSION.RELEASE ?: ""
        )
    }
}
