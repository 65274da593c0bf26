package app.pendingtime

import android.graphics.drawable.Drawable

/**
 * A row of a transaction's status timeline, under the names the transaction mappers build it by.
 * In each form the coloured line goes to the row's description and the last text to its info.
 */
typealias PendingTimeItem = TransactionDetailStatusVO
typealias StatusItem = TransactionDetailStatusVO

fun PendingTimeItem(
    image: Drawable,
    tintColor: Int?,
    title: String,
    subtitle: String?,
    subtitleColor: Int,
    description: String?,
) = TransactionDetailStatusVO(
    icon = image,
    progressColor = tintColor,
    name = title,
    description = subtitle,
    descriptionColor = subtitleColor,
    info = description,
)

fun StatusItem(
    depositIcon: Drawable,
    depositIconColor: Int?,
    text: String,
    info: String?,
    infoColor: Int,
    description: String?,
) = TransactionDetailStatusVO(
    icon = depositIcon,
    progressColor = depositIconColor,
    name = text,
    description = info,
    descriptionColor = infoColor,
    info = description,
)

/** A status row under the name the transaction detail mapper gives it. */
typealias TransactionDetailItem = TransactionDetailStatusVO
