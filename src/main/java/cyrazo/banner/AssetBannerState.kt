/*
 * Holds the asset the banner shows, or null when there is none, and prints under a CyraZo-prefixed
 * name.
 */
package cyrazo.banner

import app.trading.assets.BinAsset

/**
 * Внутреннее состояние баннера для актива.
 */
internal data class AssetBannerState(
    val cyraZoAsset: BinAsset?,
) {
    override fun toString(): String =
        "CyraZoAssetBannerState(cyraZoAsset=$cyraZoAsset)"
}
