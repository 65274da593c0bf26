/*
 * Bundles what the screen shows for one transaction status; description, info, link and progress
 * colour are optional.
 */
package app.pendingtime

import android.graphics.drawable.Drawable

data class TransactionDetailStatusVO(
    val icon: Drawable,
    val progressColor: Int?,
    val name: String,
    val description: String?, // optional
    val descriptionColor: Int,
    val info: String?, // optional
    val descriptionLink: String? = null // optional
)
