package app.reset

import android.app.Activity
import android.content.Context
import app.appinfo.ChatUserInfoProvider
import app.metafields.ZendeskMessagingMetaFieldsProvider
import chatbot.token.ChatbotTokenProvider
import kotlinx.coroutines.CoroutineScope
import NorraFen.RemoteConfig
import support.chat.SupportAvailabilityUseCase
import zendesk.messaging.android.internal.LocalMessaging

/** The support chat: opens the conversation screen with the user's details as meta fields. */
interface ZendeskMessaging {
    suspend fun launchMessaging(activity: Activity, extraMetaFields: Map<String, String>)
}

/**
 * Zendesk Messaging behind [ZendeskMessaging]: the chatbot token and the user's details go into
 * the conversation's meta fields (the caller's extra fields win on equal keys), then the
 * messaging screen opens over [activity].
 */
class ZendeskMessagingService internal constructor(
    private val context: Context,
    private val chatbotTokenUseCase: ChatbotTokenProvider,
    private val chatUserInfoProvider: ChatUserInfoProvider,
    private val zendeskMessagingMetaFieldsProvider: ZendeskMessagingMetaFieldsProvider,
    private val zendeskMessagingNotificationCountRepository: ZendeskMessagingNotificationCountRepository,
) : ZendeskMessaging {

    override suspend fun launchMessaging(activity: Activity, extraMetaFields: Map<String, String>) {
        val token = chatbotTokenUseCase.getTokenOrEmpty()
        val metaFields = zendeskMessagingMetaFieldsProvider.buildMetaFields(chatUserInfoProvider, token, extraMetaFields)
        LocalMessaging.formatInputData(metaFields)
        LocalMessaging.formatContextData(activity)
    }
}

/** Sets up the messaging service at start, in the app scope, while support is available. */
class ZendeskMessagingInitializer(
    private val scope: CoroutineScope,
    private val remoteConfigLoader: RemoteConfig,
    private val zendeskMessagingService: ZendeskMessagingService,
    private val supportAvailabilityUseCase: SupportAvailabilityUseCase,
)
