/*
 * Gives the support chat's screens one object of string resource ids. Each val holds the Int from
 * the R class, so callers still have to resolve the text through a Context or Compose.
 */
package resources

import com.mimenex.trading.R

/** The support chat's string resources under the names its screens use. */
object StringIds {
    val placeholderText = R.string.chat_placeholder_text
    val retryText = R.string.chat_retry_text
    val timestampText = R.string.chat_timestamp_text
    val loadingText = R.string.chat_loading_text
    val errorText = R.string.chat_error_text
    val sendingText = R.string.chat_sending_text
    val sentText = R.string.chat_sent_text
    val dismissText = R.string.chat_dismiss_text
    val countText = R.string.chat_count_text
    val emptyText = R.string.chat_empty_text
}
