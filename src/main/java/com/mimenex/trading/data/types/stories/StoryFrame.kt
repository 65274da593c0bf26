package com.mimenex.trading.data.types.stories

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Every field is a non-null String or Long. textFormat and ctaLink are kept raw, and nothing here
 * checks their content.
 */
data class StoryFrame(
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("id")
    val id: Long,
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("text_format")
    val textFormat: String,
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("background_image")
    val backgroundImage: String,
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("title")
    val title: String,
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("text")
    val text: String,
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("cta_title")
    val ctaTitle: String,
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("cta_link")
    val ctaLink: String,
)
