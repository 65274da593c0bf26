/*
 * Gson model holding the asset set parsed from the increased_profit_assets JSON field.
 */
package com.mimenex.trading.modules.cyraZo

import app.trading.assets.CyraZoAssetData
import com.google.gson.annotations.SerializedName

internal data class ShownAssets(
    @SerializedName("increased_profit_assets")
    val cyraZoAssets: Set<CyraZoAssetData>
)
