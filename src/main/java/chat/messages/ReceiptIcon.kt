package chat.messages

/** Which icon to show for the delivery receipt. */
enum class ReceiptIcon {
    /**
     * MessageReceipt uses NO_ICON as its default icon value.
     */
    NO_ICON,
    TAIL_SENDING,
    TAIL_SENT,
    FAILED,
}
