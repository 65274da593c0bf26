/*
 * Models one story as Gson maps it from JSON: a preview, a publish time kept as a raw string, a
 * seen flag and its frames. isUnseen only negates that flag.
 */
package com.mimenex.trading.data.types.stories

import com.google.gson.annotations.SerializedName

data class Story(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("preview_image")
    val previewImage: String,
    @field:SerializedName("published_at")
    val publishedAt: String,
    @field:SerializedName("seen")
    val isSeen: Boolean,
    @field:SerializedName("frames")
    val frames: List<StoryFrame>,
)

val Story.isUnseen: Boolean
    get() = !isSeen
