/*
 * Defines the closed set of actions the chat layer passes around, covering both requests such as
 * fetching, sending or logging in and incoming events such as received messages, connection
 * changes and merges. Each subclass holds only the data needed for its case. Singletons carry no
 * payload, and the data classes compare by value. Because the class is sealed, a `when` over
 * ChatAction can be exhaustive without an else branch.
 */
package app.chat.effects

import chat.repository.ConnectionStatus
import download.DownloadStatus
import lorraRel.ActivityData
import lorraRel.ActivityEvent
import lorraRel.ConversationStatus
import lorraRel.Message
import lorraRel.ProactiveMessage
import lorraRel.User
import lorraRel.UserMergeData
import chat.model.VisitType

sealed class ChatAction {
    /**
     * A plain class whose hand-written equals, hashCode and toString give the same value semantics
     * a data class would, so two instances built from listOf("vip") compare equal.
     */
    class AddConversationTags(val tags: List<String>) : ChatAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddConversationTags) return false
            // List equality depends on order, so tags ["a", "b"] and ["b", "a"] make unequal
            // actions.
            return tags == other.tags
        }

        override fun hashCode(): Int = tags.hashCode()

        override fun toString(): String = "AddConversationTags(tags=$tags)"
    }
    /**
     * Map equality ignores insertion order, so two maps with the same entries give equal actions.
     */
    data class AddConversationFields(val fields: Map<String, Any>) : ChatAction()
    /**
     * A plain object's toString shows the class name and a hash, while the data object
     * ReAuthenticateSubscriptionAction prints just its name.
     */
    object Initialize : ChatAction()
    object ResetAction : ChatAction()
    data class UpdatePushToken(val pushToken: String) : ChatAction()
    object Idle : ChatAction()
    object SubscribeRealtime : ChatAction()
    object ClearCache : ChatAction()
    data class ConversationAdded(val conversationId: String) : ChatAction()
    data class ConversationRemoved(val conversationId: String) : ChatAction()
    data class ConversationUpdate(val conversationId: String, val status: ConversationStatus, val metadata: Map<String, Any>?) : ChatAction()
    data class MessageReceived(val conversationId: String, val message: Message) : ChatAction()
    data class RealtimeConnectionStatusUpdate(val connectionStatus: ConnectionStatus) : ChatAction()
    data class NetworkConnectionStatusUpdate(val connectionStatus: ConnectionStatus) : ChatAction()
    data class GetConversation(val conversationId: String) : ChatAction()
    data class RefreshConversation(val conversationId: String) : ChatAction()
    data class GetConversations(val offset: Int, val fromCache: Boolean): ChatAction()
    data class GetProactiveMessage(val proactiveMessageId: Int) : ChatAction()
    data class AddProactiveMessage(val proactiveMessage: ProactiveMessage) : ChatAction()
    data class ClearProactiveMessage(val proactiveMessageId: Int) : ChatAction()
    data class GetWaitTimeForConversation(val conversationId: String) : ChatAction()
    /**
     * proactiveMessageId defaults to null, so CreateUser() and CreateUser(null) are equal.
     */
    data class CreateUser(val proactiveMessageId: Int? = null) : ChatAction()
    data class CreateConversation(val proactiveMessageId: Int? = null) : ChatAction()
    data class ProactiveMessageReferral(val conversationId: String, val proactiveMessageId: Int?) : ChatAction()
    data class LoadMoreMessages(val conversationId: String, val beforeTimestamp: Double) : ChatAction()
    /**
     * Unlike most conversation actions, message comes before conversationId here and in
     * SendMessage, so check the order when passing arguments by position.
     */
    data class PrepareMessage(val message: Message, val conversationId: String): ChatAction()
    data class SendMessage(val message: Message, val conversationId: String): ChatAction()
    data class SendPostbackAction(val conversationId: String, val actionId: String): ChatAction()
    data class SendActivityData(val activityData: ActivityData, val conversationId: String) : ChatAction()
    data class ActivityEventReceived(val activityEvent: ActivityEvent) : ChatAction()
    data class DownloadAttachmentAction(val conversationId: String, val message: Message) : ChatAction()
    data class UpdateAppUserLocale(val deviceLocale: String) : ChatAction()
    data class PersistedUserRetrieve(val user: User) : ChatAction()
    data class LoginUser(val jwt: String) : ChatAction()
    data object ReAuthenticateSubscriptionAction : ChatAction()
    data class SetVisitType(val visitType: VisitType): ChatAction()
    data class UserMergeReceived(val data: UserMergeData): ChatAction()
    data class UpdateDownloadStatusAction(val status: DownloadStatus) : ChatAction()
    object Reconnect : ChatAction()
    data class PreparePushToken(val pushToken: String): ChatAction()
    data class PushCacheIntegrationId(val integrationId: String): ChatAction()
    /**
     * Same argument order as PrepareMessage, with metadata first. A null metadata is a distinct
     * value and does not equal an empty map.
     */
    data class UpdateConversationMetadata(val metadata: Map<String, Any>?, val conversationId: String) : ChatAction()
}
