/*
 * Builds a chat store from the context, config, settings and coroutine scope, then dispatches
 * Initialize followed by the settings' integration id to it. It returns a ConversationRepository
 * over that store, paired with a StoreMetadataWriter over the same store.
 */
package chat.repository

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import app.chat.effects.ChatAction
import app.chat.effects.EventType
import config.ChatConfig
import elsaVex.StoreMetadataWriter

class ChatClient private constructor(private val context: Context) {

    companion object {

        @JvmStatic
        fun getInstance(context: Context): ChatClient {
            // Returns a new client on every call; no instance is cached.
            return ChatClient(context)
        }
    }

    suspend fun connect(
        settings: ClickStreamMetricMapper,
        config: ChatConfig,
        coroutineScope: CoroutineScope
    ): ChatRepository {
        val chatStore = EventType.factory
                .create(context, config, settings, coroutineScope)
                .build()

        chatStore.dispatch(ChatAction.Initialize.instance)
        chatStore.dispatch(ChatAction.PushCacheIntegrationId(settings.integrationId))

        return ConversationRepository(chatStore,StoreMetadataWriter(chatStore))
    }

}
