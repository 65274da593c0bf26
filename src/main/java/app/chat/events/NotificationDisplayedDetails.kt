/*
 * Pairs a conversation id with the message-received timestamp, which is stored as a Double.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

public data class NotificationDisplayedDetails
@InternalZendeskApi
public constructor(
    val conversationId: String,
    val messageReceivedTimestamp: Double,
)
