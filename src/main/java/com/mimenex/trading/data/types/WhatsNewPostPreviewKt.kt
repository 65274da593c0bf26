/*
 * Returns a copy marked as seen and leaves the original preview unchanged.
 */
@file:JvmName("WhatsNewPostPreviewKt")

package com.mimenex.trading.data.types

fun WhatsNewPostPreview.copyAsSeen(): WhatsNewPostPreview {
    return copy(isSeen = true)
}
