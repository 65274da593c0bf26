package resources

import com.mimenex.trading.R

/** The view ids the support chat's row holders look up. */
object ViewIds {
    val loadMoreView = R.id.load_more_view
    val quickReplyView = R.id.quick_reply_view
    val messageLabel = R.id.message_label
    val messageAvatar = R.id.message_avatar
    val messageContainer = R.id.message_container
    val messageReceipt = R.id.message_receipt
}
