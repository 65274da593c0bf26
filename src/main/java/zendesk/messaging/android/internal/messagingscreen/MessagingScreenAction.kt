/*
 * Declares the closed set of messaging screen actions: two stateless singleton actions, plus one
 * that carries optional notification identifiers.
 */
package zendesk.messaging.android.internal.messagingscreen

internal sealed interface MessagingScreenAction {
    data object ResolveScreen : MessagingScreenAction

    data object NavigationComplete : MessagingScreenAction

    /**
     * Both identifiers default to null, so a caller may supply either one, both or neither.
     */
    data class LaunchConversationScreenFromNotification(
        val conversationId: String? = null,
        val proactiveId: Int? = null
    ) : MessagingScreenAction
}
