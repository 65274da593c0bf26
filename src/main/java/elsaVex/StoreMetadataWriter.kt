package elsaVex

import app.chat.effects.ChatAction
import app.chat.effects.ConversationKitStore

internal class StoreMetadataWriter  (private val conversationKitStore: ConversationKitStore) : MetadataWriter {

    override suspend fun writeFields(fields: Map<String, Any?>) {
        // Each call dispatches one AddConversationFields action carrying the whole map.
        conversationKitStore.dispatch<Any>(ChatAction.AddConversationFields(fields.filterNotNullValues()))
    }
}

/** Fields with no value carry nothing to the conversation, so they are left out. */
@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.filterNotNullValues(): Map<String, Any> = filterValues { it != null } as Map<String, Any>
