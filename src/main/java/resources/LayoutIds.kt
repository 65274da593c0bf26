package resources

import com.mimenex.trading.R

/** The support chat's row layouts under the names its adapters use. */
object LayoutIds {
    val loadMoreItem = R.layout.chat_load_more_item
    val quickReplyItem = R.layout.chat_quick_reply_item
}
