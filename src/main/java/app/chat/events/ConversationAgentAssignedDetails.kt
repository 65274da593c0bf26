/*
 * Holds only a conversation id, so equality compares that id alone.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

data class ConversationAgentAssignedDetails @InternalZendeskApi constructor(
    private val conversationId: String,
)
