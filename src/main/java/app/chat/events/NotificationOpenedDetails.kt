/*
 * Holds only a conversation id, so two instances are equal when their ids match.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

data class NotificationOpenedDetails @InternalZendeskApi constructor(
    private val conversationId: String,
)
