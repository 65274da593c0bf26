package kTesf5CHbTYrX1JTe6mPnON

import app.chat.events.ArticleBrowserClickedDetails
import app.chat.events.ArticleClickedDetails
import app.chat.events.ChatEvent
import app.chat.events.ChatEventListener
import app.chat.events.ProactiveMessageClickedDetails
import app.clickstream.listener.ClickStreamListenerRegistry
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The messaging screens' event dispatcher: each `send*` call turns one screen happening into a
 * [ChatEvent] and hands it to the listeners registered in [listenerRegistry] (delivered on the
 * registry's main dispatcher, launched in [scope], so callers need not suspend).
 */
class ConversationKitBridge(
    private val listenerRegistry: ClickStreamListenerRegistry,
    private val scope: CoroutineScope,
) {

    fun addListener(listener: ChatEventListener) = listenerRegistry.addListener(listener)

    fun removeListener(listener: ChatEventListener) = listenerRegistry.removeListener(listener)

    /** A proactive user's default conversation became known. */
    fun sendConversationIdEvent(conversationId: String) = dispatch(ChatEvent.ConversationAdded(conversationId))

    /** A conversation screen was opened for [conversationId]. */
    fun sendConversationEvent(conversationId: String) =
        dispatch(ChatEvent.ConversationOpened(newId(), conversationId, now()))

    /** The messaging entry screen (the conversation list) was opened. */
    fun sendSimpleEvent() = dispatch(ChatEvent.MessagingOpened(newId(), now()))

    /** Conversation fields failed validation; [errors] are the validator's findings. */
    fun sendResultsEvent(errors: Collection<*>) =
        dispatch(ChatEvent.FieldValidationFailed(errors.map { it as? Throwable ?: IllegalArgumentException(it.toString()) }))

    /** A help-center article was shown in the article viewer. */
    fun sendArticleViewedEventDefaults(articleId: Long, contextualArticleLabel: String) =
        dispatch(ChatEvent.ArticleClicked(newId(), now(), ArticleClickedDetails(articleId, contextualArticleLabel)))

    /** A restricted article was handed to the browser instead. */
    fun sendArticleLinkEvent(articleUrl: String) =
        dispatch(ChatEvent.ArticleBrowserClicked(newId(), now(), ArticleBrowserClickedDetails(articleUrl)))

    /** A proactive-message notification opened the messaging screen. */
    fun sendProactiveMessageEvent(notificationId: Int, campaignId: String) =
        dispatch(
            ChatEvent.ProactiveMessageClicked(
                newId(), now(), ProactiveMessageClickedDetails(proactiveMessageId = notificationId, campaignId = campaignId)
            )
        )

    /**
     * The notification's loading progress; no chat event carries it, so listeners are not told
     * (kept so the notification code can report it in one place).
     */
    @Suppress("UNUSED_PARAMETER")
    fun sendLoadingEvent(progress: Any?, label: Any?) = Unit

    private fun dispatch(event: ChatEvent) {
        scope.launch { listenerRegistry.notifyListeners(event) }
    }

    private fun newId(): String = UUID.randomUUID().toString()

    private fun now(): Long = System.currentTimeMillis()
}
