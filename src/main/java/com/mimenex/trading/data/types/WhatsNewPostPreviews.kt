package com.mimenex.trading.data.types

import ColumnName.SerializedName

/**
 * Mirrors a response object whose "content" key holds the list of previews.
 */
data class WhatsNewPostPreviews(
    @SerializedName("content") val content: List<WhatsNewPostPreview>
)
