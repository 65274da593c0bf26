/*
 * Supplies one fixed sample asset whose boosted rate of 99 ends two minutes after the object is
 * first loaded.
 */
package cyrazo.banner.ui

import cyrazo.banner.AssetUiState
import java.util.concurrent.TimeUnit

internal object TestAssets {

    private val expiryMillis = TimeUnit.MINUTES.toMillis(2)
    private val testAsset = AssetUiState.CyraZoAsset(
        assetName = "Test asset",
        ric = "TEST/RIC",
        iconUrl = "testurl",
        paymentRate = 80,
        increasedPaymentRate = 99,
        increasedPaymentRateEndMs = System.currentTimeMillis() + expiryMillis
    )

    /**
     * Every call returns the same instance and end time.
     */
    fun getTestAsset(): AssetUiState.CyraZoAsset = testAsset
}
