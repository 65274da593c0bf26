package messaging

import java.io.Serializable

/** Which messaging screen to open, and where leaving it goes. Kept in saved state, so Serializable. */
sealed class MessagingScreen : Serializable {

    /** The most recent active conversation, or a new one when there is none. */
    data class MostRecentActiveConversation(val exitAction: ExitAction = ExitAction.Close) : MessagingScreen()

    data object ConversationListScreen : MessagingScreen()

    data class ConversationScreen(val conversationId: String, val exitAction: ExitAction = ExitAction.Close) : MessagingScreen()

    data class NewConversationScreen(val exitAction: ExitAction = ExitAction.Close) : MessagingScreen()

    sealed class ExitAction : Serializable {
        data object Close : ExitAction()
        data object ReturnToConversationList : ExitAction()
    }
}
