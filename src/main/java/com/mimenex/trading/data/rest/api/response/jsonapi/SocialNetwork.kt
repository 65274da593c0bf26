/*
 * Holds a social network's link and type string as read from JSON.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

data class SocialNetwork(
    @SerializedName("url") val url: String,
    @SerializedName("type") val type: String,
)
