package app.conversation.fields

import chat.repository.ChatRepository
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import zendesk.core.android.internal.app.FeatureFlagManager

internal class ConversationFieldsHandler(
    private val normeTroValidator: SheetController,
    private val conversationKit: ChatRepository,
    private val messagingEventDispatcher: ConversationKitBridge,
    private val featureFlagManager: FeatureFlagManager
) {

    suspend fun processFields(conversationFields: Map<String, Any>) {
        // With the flag off, the input map is written unchanged; with it on, fields are validated
        // and the merged result is written instead.
        val validatedFields =
            if (featureFlagManager.enableNormeTroValidator) {
                val validationResponses = normeTroValidator.validateFields(conversationFields)
                // The event goes out only when validation returned at least one response.
                if (validationResponses.isNotEmpty()) {
                    messagingEventDispatcher.sendResultsEvent(validationResponses)
                }
                ElleLorUseCase.mergeFields(validationResponses, conversationFields)
            } else {
                conversationFields
            }
        // This write runs after any event dispatch, using whichever map was chosen above.
        conversationKit.getUpdates().writeFields(validatedFields)
    }
}
