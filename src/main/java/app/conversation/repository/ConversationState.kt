package app.conversation.repository

import lorraRel.Conversation
import zendesk.ui.android.conversation.waittimebanner.WaitTimeState

/** What the conversation screen shows: the conversation once loaded and the wait-time banner. */
internal data class ConversationState(
    val conversation: Conversation? = null,
    val waitTimeState: WaitTimeState = WaitTimeState.Cleared,
)
