/*
 * Gson-serialized key naming an asset tab, used to index chart settings.
 */
package app.chart.settings

import com.google.gson.annotations.SerializedName
import app.trading.asset.AssetTab

data class AssetKey(
    @field:SerializedName("asset_tab")
    val assetTab: AssetTab,
)
