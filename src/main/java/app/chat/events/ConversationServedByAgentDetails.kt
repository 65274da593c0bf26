/*
 * Holds the agent's display name and id, an AgentMode message source and a conversation id;
 * data-class equality compares all four.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

data class ConversationServedByAgentDetails @InternalZendeskApi constructor(
    private val agentDisplayName: String,
    private val agentId: String,
    private val agentMessageSource: AgentMode,
    private val conversationId: String,
)
