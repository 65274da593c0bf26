/*
 * Models a story preview that Gson reads from snake_case JSON keys, and adds a derived flag for
 * stories not yet seen.
 */
package com.mimenex.trading.data.types.stories

import com.google.gson.annotations.SerializedName
import java.util.Date

data class StoryPreview(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("preview_image")
    val previewImage: String,
    @SerializedName("published_at")
    val publishedAt: Date,
    @SerializedName("seen")
    val isSeen: Boolean,
)

val StoryPreview.isUnseen: Boolean
    get() = !isSeen
