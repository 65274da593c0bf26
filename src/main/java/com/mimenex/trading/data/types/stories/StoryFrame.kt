/*
 * Models one frame of a story as Gson maps it from JSON: a background image, a title and text with
 * their textFormat kept as a raw string, plus a cta title and link.
 */
package com.mimenex.trading.data.types.stories

import com.google.gson.annotations.SerializedName

data class StoryFrame(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("text_format")
    val textFormat: String,
    @field:SerializedName("background_image")
    val backgroundImage: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("text")
    val text: String,
    @field:SerializedName("cta_title")
    val ctaTitle: String,
    @field:SerializedName("cta_link")
    val ctaLink: String,
)
