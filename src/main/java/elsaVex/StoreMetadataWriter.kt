package elsaVex

import app.chat.effects.ChatAction
import app.chat.effects.ConversationKitStore

internal class StoreMetadataWriter  (private val conversationKitStore: ConversationKitStore) : MetadataWriter {

    override suspend fun writeFields(fields: Map<String, Any?>) {
        // Each call dispatches one AddConversationFields action carrying the whole map.
        conversationKitStore.dispatch(ChatAction.AddConversationFields(fields))
    }
}
