/*
 * Groups a color, channel id, icon resource id and sound URI.
 */
package com.mimenex.trading.models.push

import android.net.Uri

data class PushConfig(
    val color: Int,
    val channelId: String,
    val icon: Int,
    val sound: Uri,
)
