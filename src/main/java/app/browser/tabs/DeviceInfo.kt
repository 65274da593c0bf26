/*
 * Gathers device, app and locale details for the app. Most values are fixed once at construction.
 * Locale and screenLayout are read again on each access, so they follow locale and orientation
 * changes.
 */
package app.browser.tabs

import android.content.Context
import android.os.Build

import app.contextutil.getBrandName
import app.contextutil.isPortrait
import app.locale.LocaleManager

class DeviceInfo(
    private val context: Context,
    private val localeUseCase: LocaleManager,
) {
    val packageName: String = "com.example.trading"

    val appVersion: String = "6.24.0"

    val deviceId: String = context.getBrandName()

    val brand: String = Build.BRAND

    val model: String = Build.MODEL

    val platform: String = "android-native"

    val sdkVersion: Int = Build.VERSION.SDK_INT

    val locale: String
        get() = localeUseCase.locale

    val isSupported: Boolean = true

    val osVersion: String = Build.VERSION.RELEASE

    /**
     * Whenever isPortrait is false, this reports "horizontal".
     */
    val screenLayout: String
        get() = when {
            context.isPortrait() -> "vertical"
            else -> "horizontal"
        }

    companion object
}
