/*
 * Exposes the remote prefetch switch and the stored time of the last cashier resource refresh.
 */
package app.cashier3

import app.browser.tabs.CommonPreferences
import NorraFen.RemoteConfig

internal class PrefetchConfig(

    private val remoteConfigLoader: RemoteConfig,
    private val commonPrefs: CommonPreferences,
) {

    fun getLastUpdateTime(): Long = commonPrefs.cashierResourcesUploadDate

    /**
     * Renders the remote switch as "1" when enabled and "0" otherwise.
     */
    fun getEnabledFlag(): String =
        if (isRemoteEnabled()) {
            "1"
        } else {
            "0"
        }

    fun setLastUpdateTime(value: Long) {
        commonPrefs.cashierResourcesUploadDate = value
    }

    fun isRemoteEnabled(): Boolean = remoteConfigLoader.isCashierPrefetchEnabled()
}
