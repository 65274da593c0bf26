/*
 * Resolves fixed UI strings through the Context held at construction. Each getter makes one
 * getString lookup keyed by a StringIds entry, so the text follows that Context's configuration.
 * Only two getters format arguments into their string: getTimestampText inserts the given text and
 * getCountText the integer size.
 */
package app.conversation.repository

import android.content.Context
import resources.StringIds

class ResourceStringProvider(private val context: Context) {

    fun getPlaceholderText(): String = context.getString(StringIds.placeholderText)

    fun getRetryText(): String = context.getString(StringIds.retryText)

    fun getTimestampText(timestamp: String): String = context.getString(StringIds.timestampText, timestamp)

    fun getLoadingText(): String = context.getString(StringIds.loadingText)

    fun getErrorText(): String = context.getString(StringIds.errorText)

    fun getSendingText(): String = context.getString(StringIds.sendingText)

    fun getSentText(): String = context.getString(StringIds.sentText)

    fun getDismissText(): String = context.getString(StringIds.dismissText)

    fun getCountText(size: Int): String = context.getString(StringIds.countText, size)

    fun getEmptyText(): String = context.getString(StringIds.emptyText)
}
