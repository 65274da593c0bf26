/*
 * Models one What's New post as decoded by Gson, including its like and dislike totals and the
 * current user's reaction string.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import java.util.Date

data class WhatsNewPost(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("link_name")
    val linkName: String?,
    @SerializedName("link_url")
    val linkUrl: String?,
    @SerializedName("likes_count")
    val likesCount: Long,
    @SerializedName("dislikes_count")
    val dislikesCount: Long,
    @SerializedName("user_reaction")
    val userReaction: String?,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("image_key")
    val imageKey: String?,
) {

    /**
     * Expected userReaction strings. userReaction is nullable, and isNonReacted treats null the
     * same as NONE.
     */
    object UserReaction {
        const val LIKE = "LIKE"
        const val DISLIKE = "DISLIKE"
        const val NONE = "NONE"
    }
}
