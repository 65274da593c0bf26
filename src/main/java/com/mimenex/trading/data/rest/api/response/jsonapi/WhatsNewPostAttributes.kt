/*
 * Holds one what's-new post as Gson reads it. created_at must match the date format the Gson
 * instance uses. The link URL and link name are optional and default to null.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName
import java.util.Date

data class WhatsNewPostAttributes(
    @SerializedName("created_at") val createAt: Date,
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("preview") val preview: String,
    @SerializedName("link_url") val linkUrl: String? = null,
    @SerializedName("link_name") val linkName: String? = null,
)
