/*
 * Wraps a single conversation id string, compared by value as a data class.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

public data class ConversationWithAgentRequestedDetails
@InternalZendeskApi
public constructor(
    val conversationId: String,
)
