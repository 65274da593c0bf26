/*
 * Holds one notification's id, title, text, optional tap intent and optional icons.
 */
package com.mimenex.trading.models.push

import android.app.PendingIntent
import android.graphics.Bitmap

data class ContentPush(
    val id: Int,
    val title: String,
    val text: String,
    val intent: PendingIntent?,
    val smallIcon: Int? = null,
    val largeIcon: Bitmap? = null,
)
