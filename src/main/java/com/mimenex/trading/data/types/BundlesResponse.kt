/*
 * Gson model mapping each key of the JSON bundles object to a BundleData entry.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class BundlesResponse(
    @SerializedName("bundles")
    val bundles: Map<String, BundleData>,
)
