/*
 * Holds the post previews that Gson maps from a JSON object's content array.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class WhatsNewPostPreviews(
    @SerializedName("content") val content: List<WhatsNewPostPreview>
)
