/*
 * Turns messaging settings into a conversation kit configuration and uses it to open a chat
 * repository. Callers first run buildConfig on their settings, then pass the result to initialize
 * or to instance, which forwards its arguments unchanged; the object keeps no state between calls.
 */
package app.error3

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import settings.MessagingSettings
import chat.repository.ChatClient
import chat.repository.ChatRepository
import chat.ConversationKitBuilder
import config.ConversationKitConfig
import lorraRel.IdentityConfig
import lorraRel.Integration
import lorraRel.NetworkConfig
import lorraRel.QueueRange

object ConversationKitSetup {
  /**
   * Nullable chat settings fall back to defaults: each queue flag is true only when chat() is
   * non-null and its value is true, and retryDelay falls back to 60. For example, with chat()
   * null, max, min and attempts are false, autoUpdateDelay is null and retryDelay is 60.
   */
  fun MessagingSettings.buildConfig(settingsBaseUrl: String): ConversationKitConfig =
    ConversationKitConfig(
      identityConfig = IdentityConfig(
        identity().appId(),
        identity().appKey(),
        identity().clientId(),
        identity().features().enabled(),
      ),
      pushToken = push().token(),
      settingsBaseUrl = settingsBaseUrl,
      integration = Integration(
        host = network().host(),
        ssl = network().secure(),
        debug = network().debug(),
        queueRange = QueueRange(
          max = network().chat()?.visible() == true,
          min = network().chat()?.online() == true,
          attempts = network().chat()?.showTyping() == true,
          autoUpdateDelay = network().chat()?.maxMessages(),
          retryDelay = network().chat()?.timeoutSeconds() ?: 60,
        ),
      ),
      // The third constructor parameter is left at its default value.
      connection = NetworkConfig(
        initialDelay = timing().retry().initialDelay(),
        maxDelay = timing().retry().maxDelay(),
        factor = timing().backoff(),
        timeout = timing().timeout(),
      )
    )
    
   /**
    * Builds the kit for the integration and version, then connects the context's chat client with
    * the kit, config and scope, and returns the repository that connect produces.
    */
   suspend fun initialize(
        conversationKitConfig: ConversationKitConfig,
        integrationId: String,
        context: Context,
        zendeskVersion: String,
        coroutineScope: CoroutineScope
    ): ChatRepository {
        val conversationKit = ConversationKitBuilder
            .instance(integrationId, zendeskVersion)
            .build()
        val zendeskChatClient = ChatClient.instance(context)
        return zendeskChatClient.connect(conversationKit, conversationKitConfig, coroutineScope)
    }

    /** [initialize] under the argument names the messaging initializer uses. */
    suspend fun instance(
        config: ConversationKitConfig,
        integrationId: String,
        appContext: Context,
        sdkVersion: String,
        runScope: CoroutineScope
    ): ChatRepository = initialize(config, integrationId, appContext, sdkVersion, runScope)
}
