/*
 * Holds a single ScreenType value, so equality and toString depend on it alone.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

data class NewConversationButtonClickedDetails @InternalZendeskApi constructor(
    private val newConversationSource: ScreenType,
)
