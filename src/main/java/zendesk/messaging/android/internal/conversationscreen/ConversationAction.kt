/*
 * Closed set of conversation-screen actions; an exhaustive when must handle all four: two
 * payload-free polling toggles and two data-carrying requests.
 */
package zendesk.messaging.android.internal.conversationscreen

import java.io.File
import zendesk.core.ui.android.internal.model.MessageActionSize
import zendesk.core.ui.android.internal.model.MessageSourceType

internal sealed interface ConversationAction {

    data object StartPolling : ConversationAction

    data object StopPolling : ConversationAction

    data class OpenFileAttachment(
        val file: File,
        val mimeType: String
    ) : ConversationAction

    /**
     * Ties the extension URL to its display size, conversation and source type.
     */
    data class LaunchConversationExtension(
        val url: String,
        val size: MessageActionSize,
        val conversationId: String,
        val sourceType: MessageSourceType
    ) : ConversationAction
}
