package app.chart.settings

import com.google.gson.annotations.SerializedName as JsonName
import app.trading.asset.AssetTab

/**
 * Keys per-asset chart settings; data-class equality compares only assetTab.
 */
data class AssetKey(
    @field:JsonName("asset_tab")
    val assetTab: AssetTab,
)
