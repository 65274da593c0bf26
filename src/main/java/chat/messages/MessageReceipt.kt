package chat.messages

/** Delivery receipt of a message. */
data class MessageReceipt(
    val label: String,
    val icon: ReceiptIcon = ReceiptIcon.NO_ICON,
    val shouldAnimateReceipt: Boolean = false,
)
