package com.mimenex.trading.data.types.stories

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * All fields are non-null. publishedAt is kept as raw text, so any date handling happens where it
 * is read.
 */
data class Story(
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("id")
    val id: Long,
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("preview_image")
    val previewImage: String,
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("published_at")
    val publishedAt: String,
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("seen")
    val isSeen: Boolean,
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("frames")
    val frames: List<StoryFrame>,
)

val Story.isUnseen: Boolean
    get() = !isSeen
