/*
 * Pairs a conversation id with a URL; generated equals and hashCode compare both fields.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

public data class ConversationExtensionDisplayedDetails
@InternalZendeskApi
public constructor(
    val conversationId: String,
    val url: String,
)
