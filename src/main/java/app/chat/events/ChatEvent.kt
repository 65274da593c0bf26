package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

/**
 * The event that the SDK may send
 */
public sealed class ChatEvent {

    /**
     * Sent when a message is displayed to the end user
     * @property messages A list of [ZendeskMessage]
     * @property id a unique id of this event
     * @property conversationId the id of the conversation that the messages belong to
     * @property timestamp the time this event happened
     */
    public data class MessagesShown(
        public val id: String,
        public val conversationId: String,
        public val timestamp: Long,
        public val messages: List<ZendeskMessage>
    ) : ChatEvent()

    /**
     * Sent when conversation is opened
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property conversationId the conversation id
     */
    public data class ConversationOpened(
        public val id: String,
        public val conversationId: String?,
        public val timestamp: Long
    ) : ChatEvent()

    /**
     * Sent when messaging is closed
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     */
    public data class MessagingClosed @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long
    ) : ChatEvent()

    /**
     * Sent when messaging is opened
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     */
    public data class MessagingOpened @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long
    ) : ChatEvent()

    /**
     * Sent when a start conversation button is clicked
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to this event
     */
    public data class NewConversationButtonClicked @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: NewConversationButtonClickedDetails
    ) : ChatEvent()

    /**
     * Sent when a postback button is clicked
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to this event
     */
    public data class PostbackButtonClicked @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: PostbackButtonClickedDetails
    ) : ChatEvent()

    /**
     * Sent when conversation is added
     * @property conversationId the conversation id
     */
    public data class ConversationAdded(public val conversationId: String) : ChatEvent()

    /**
     * Sent when conversation is started
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property conversationId the conversation id
     */
    public data class ConversationStarted(
        public val id: String,
        public val conversationId: String,
        public val timestamp: Long
    ) : ChatEvent()

    /**
     * Sent when the connection status changed
     * @property connectionStatus the connection status
     */
    public data class ConnectionStatusChanged(public val connectionStatus: ConnectionStatus) :
        ChatEvent()

    /**
     * Sent when the validation of required fields fails
     * @property errors the list of errors associated to the invalid required fields
     */
    public data class FieldValidationFailed(
        public val errors: List<Throwable>
    ) : ChatEvent()

    /**
     * Sent when the authentication is failed
     * @property error the error of the failed authentication
     */
    public data class AuthenticationFailed(
        public val error: Throwable
    ) : ChatEvent()

    /**
     * Sent when the unread message count changed
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to this event
     * @property currentUnreadCount the unread message count thereafter
     */
    public data class UnreadMessageCountChanged @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: ConversationUnreadCountChange,
        public val currentUnreadCount: Int
    ) : ChatEvent()

    /**
     * Sent when a conversation served by an agent
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to this event
     */
    public data class ConversationServedByAgent @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: ConversationServedByAgentDetails
    ) : ChatEvent()

    /**
     * Sent when a conversation with an agent requested
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to this event
     */
    public data class ConversationWithAgentRequested @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: ConversationWithAgentRequestedDetails
    ) : ChatEvent()

    /**
     * Sent when an agent is assigned to a conversation.
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to this event
     */
    public data class ConversationAgentAssigned @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: ConversationAgentAssignedDetails
    ) : ChatEvent()

    /**
     * Sent if sending a message fails.
     * @property cause the exception
     */
    public data class SendMessageFailed(
        public val cause: Throwable
    ) : ChatEvent()

    /**
     * Sent when a notification is displayed
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to this event
     */
    public data class NotificationDisplayed @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: NotificationDisplayedDetails
    ) : ChatEvent()

    /**
     * Sent when a notification is opened
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to this event
     */
    public data class NotificationOpened @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: NotificationOpenedDetails
    ) : ChatEvent()

    /**
     * Sent when a conversation extension is displayed
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to this event
     */
    public data class ConversationExtensionDisplayed @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: ConversationExtensionDisplayedDetails
    ) : ChatEvent()

    /**
     * Notification when a conversation extension has been opened/launched.
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to this event
     */
    public data class ConversationExtensionOpened @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: ConversationExtensionOpenedDetails
    ) : ChatEvent()

    /**
     * Sent when a proactive message is displayed
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to this event
     */
    public data class ProactiveMessageDisplayed @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: ProactiveMessageDisplayedDetails
    ) : ChatEvent()

    /**
     * Sent when a proactive message is clicked
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to this event
     */
    public data class ProactiveMessageClicked @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: ProactiveMessageClickedDetails
    ) : ChatEvent()

    /**
     * Sent when article attached to a message is clicked
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to the article clicked analytics event
     */
    public data class ArticleClicked @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: ArticleClickedDetails
    ) : ChatEvent()

    /**
     * Sent when article browser button is clicked
     * @property id a unique id of this event
     * @property timestamp the time this event happened
     * @property data data object with more info related to the ArticleBrowserClicked analytics event
     */
    public data class ArticleBrowserClicked @InternalZendeskApi constructor(
        public val id: String,
        public val timestamp: Long,
        public val data: ArticleBrowserClickedDetails
    ) : ChatEvent()
}
