package com.mimenex.trading.models.push

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** How the app's notifications look and sound: accent colour, channel, small icon and sound. */
data class NotificationSettings(
    @ColorInt val color: Int,
    val channelId: String,
    @DrawableRes val icon: Int,
    val sound: Uri,
)
