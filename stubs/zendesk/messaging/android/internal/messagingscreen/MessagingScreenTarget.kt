// Stand-ins for the Zendesk Messaging SDK's resolved messaging screen (not served here): the conversation
// screen, the conversations list, or a failure.
package zendesk.messaging.android.internal.messagingscreen

import messaging.MessagingScreen

sealed class MessagingScreenTarget {

    /** The conversation screen: which conversation, the proactive message that opened it, the request and whether it failed. */
    data class ConversationScreen(
        val conversationId: String? = null,
        val proactiveMessageId: Int? = null,
        val messagingScreenNavigation: MessagingScreen? = null,
        val isError: Boolean = false,
    ) : MessagingScreenTarget()

    /** The screen could not be resolved. */
    data class Failure(val cause: Throwable) : MessagingScreenTarget()

    /** The conversations list. */
    data object ConversationsListScreen : MessagingScreenTarget()
}

/** Stand-in for the SDK's messaging-screen dependency injected into its fragments; the project only passes it on. */
class MessagingScreenDependency

/** Stand-in for the SDK's colour-state helper injected into the conversation fragment; the project only passes it on. */
class ColorStateHelper
