/*
 * Typing start and stop events, each tagged with its conversation identifier.
 */
package zendesk.messaging.android.internal.conversationscreen

internal sealed class TypingAction {

    data class TypingStart(val conversationId: String) : TypingAction()
    data class TypingStop(val conversationId: String) : TypingAction()
}
