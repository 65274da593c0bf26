/*
 * Derives Boolean reaction flags from a post's userReaction.
 */
@file:JvmName("WhatsNewPostKt")

package com.mimenex.trading.data.types

val WhatsNewPost.isLiked: Boolean
    get() = userReaction == WhatsNewPost.UserReaction.LIKE

val WhatsNewPost.isDisliked: Boolean
    get() = userReaction == WhatsNewPost.UserReaction.DISLIKE

/**
 * Null counts as no reaction. Any string not in UserReaction makes all three properties false.
 */
val WhatsNewPost.isNonReacted: Boolean
    get() = userReaction == null || userReaction == WhatsNewPost.UserReaction.NONE
