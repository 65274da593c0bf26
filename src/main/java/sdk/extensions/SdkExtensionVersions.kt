package sdk.extensions

import android.os.Build
import android.os.ext.SdkExtensions

/**
 * A class for checking [SdkExtensions] versions.
 *
 * The calls go through nested holder objects, which are only initialized when
 * these methods are called for the first time.
 */
object SdkExtensionVersions {

    /**
     * Returns the version of SDK extension 31 on Android S & Sv2, otherwise 0.
     */
    fun getExtensionVersionForAndroid12(): Int =
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S
            || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2
        ) {
            ExtensionVersion31Holder.extensionVersion
        } else {
            // Zero covers every other release, including Tiramisu and later, which use the other
            // method.
            0
        }

    /**
     * Returns the version of SDK extension 1000000 on Android Tiramisu and above, otherwise 0.
     */
    fun getExtensionVersionForAndroid13(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ExtensionVersion1000000Holder.extensionVersion
        } else {
            // Zero means below Tiramisu, where extension 1000000 is not queried.
            0
        }

    /**
     * The getter is computed, so the extension version is queried anew on every access rather than
     * cached.
     */
    private object ExtensionVersion31Holder {
        val extensionVersion: Int
            get() = SdkExtensions.getExtensionVersion(31)
    }

    private object ExtensionVersion1000000Holder {
        val extensionVersion: Int
            get() = SdkExtensions.getExtensionVersion(1000000)
    }
}
