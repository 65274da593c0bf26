/*
 * Wrapper that Gson fills from the "assets" array of a response.
 */
package com.mimenex.trading.data.types.asset

import com.google.gson.annotations.SerializedName

data class AssetsResponseData(
        @SerializedName("assets") val assets: List<AssetData>
)
