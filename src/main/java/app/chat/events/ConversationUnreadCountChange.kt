/*
 * Holds a total unread count with one conversation's id and that conversation's own unread count,
 * as plain Ints.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

public data class ConversationUnreadCountChange
@InternalZendeskApi
public constructor(
    public val totalUnreadMessagesCount: Int,
    public val conversationId: String,
    public val unreadCountInConversation: Int,
)
