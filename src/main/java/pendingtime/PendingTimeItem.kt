package pendingtime

import android.graphics.drawable.Drawable
import app.pendingtime.TransactionDetailStatusVO

/** A row of a transaction's status timeline (see app.pendingtime.TransactionDetailStatusVO). */
typealias PendingTimeItem = TransactionDetailStatusVO

/** The row from the withdrawal mappers' terms: [message] in [textColor] is the description line, [subtitle] the info. */
fun PendingTimeItem(
    icon: Drawable,
    backgroundColor: Int?,
    title: String,
    message: String?,
    textColor: Int,
    subtitle: String?,
) = TransactionDetailStatusVO(
    icon = icon,
    progressColor = backgroundColor,
    name = title,
    description = message,
    descriptionColor = textColor,
    info = subtitle,
)
