/*
 * Pairs a conversation id with a URL, compared by value as a data class.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

public data class ConversationExtensionOpenedDetails
@InternalZendeskApi
public constructor(
    val conversationId: String,
    val url: String,
)
