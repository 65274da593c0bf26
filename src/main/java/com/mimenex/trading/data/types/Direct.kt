/*
 * Gson-parsed details of a direct download: byte size, sha2 checksum string, link and package
 * name.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class Direct(
        @SerializedName("size") val size: Long,
        @SerializedName("sha2") val sha2: String,
        @SerializedName("direct_link") val directLink: String,
        @SerializedName("package") val packageName: String
)
