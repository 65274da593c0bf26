/*
 * Pairs a conversation id with an action name, and equality compares both strings.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

data class PostbackButtonClickedDetails @InternalZendeskApi constructor(
    private val conversationId: String,
    private val actionName: String,
)
