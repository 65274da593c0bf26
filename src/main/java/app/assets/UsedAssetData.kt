package app.assets

import com.google.gson.annotations.SerializedName

/**
 * misaRex is private but still counts in equals, hashCode and toString.
 */
data class UsedAssetData(
    @SerializedName("trading_tool")
    private val misaRex: String,
    @SerializedName("ric")
    val assetRic: String,
)
