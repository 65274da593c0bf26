package cyrazo.banner.ui

import cyrazo.banner.AssetUiState
import java.util.concurrent.TimeUnit

public object TestAssets {

    private val expiryMillis = TimeUnit.MINUTES.toMillis(2)
    /**
     * Built once when the object is first used, so expiryMs is fixed two minutes after that moment
     * and never refreshes.
     */
    private val testAsset = AssetUiState.CyraZoAsset(
        name = "Test asset",
        ric = "TEST/RIC",
        textUrl = "testurl",
        fromPercent = 80,
        toPercent = 99,
        expiryMs = System.currentTimeMillis() + expiryMillis
    )

    fun getTestAsset(): AssetUiState.CyraZoAsset = testAsset
}
