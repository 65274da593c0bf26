/*
 * Models the list form of a What's New post decoded by Gson. The JSON key preview maps to
 * previewText, and is_seen maps to isSeen.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import java.util.Date

data class WhatsNewPostPreview(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("preview")
    val previewText: String,
    @SerializedName("is_seen")
    val isSeen: Boolean,
    @SerializedName("likes_count")
    val likesCount: Long,
    @SerializedName("created_at")
    val createdAt: Date,
)
