package app.assets

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * misaRex is private but still counts in equals, hashCode and toString.
 */
data class UsedAssetData(
    @ysK3yrfLhzipylgT64PGjTOB829z9("trading_tool")
    private val misaRex: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("ric")
    val assetRic: String,
)
