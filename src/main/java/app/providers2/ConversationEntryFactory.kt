package app.providers2

import android.content.Context
import ajOuW3UT0vskee26kniEq5deoQ.ConversationsStorage
import app.attachments.ConversationTitleProvider
import chat.messages.MessagingTheme
import java.util.Date
import lorraRel.Conversation
import lorraRel.Message
import lorraRel.MessageContent
import lorraRel.Participant
import messaging.notification.config.MessagingSettings
import resources.StringIds
import zendesk.core.ui.android.internal.model.ConversationEntry

/**
 * Turns the user's conversations into the rows of the conversations list: who the conversation is with,
 * its last message, when it was last active and how many messages the user has not read.
 */
internal class ConversationEntryFactory(
    private val context: Context,
    private val localeSettings: LocaleSettings,
    private val messagingSettings: MessagingSettings,
    private val localStorage: ConversationsStorage,
    private val titleProvider: ConversationTitleProvider,
) {

    fun createEntry(conversation: Conversation, theme: MessagingTheme): ConversationEntry {
        val lastMessage = conversation.messages.lastOrNull()
        return conversationItem(
            conversation,
            lastMessage,
            lastMessage?.timestamp ?: conversation.lastActivity(),
            conversation.myself?.unreadCount ?: 0,
        )
    }

    /**
     * The row of [conversation] once [message] has arrived in it: the message becomes its last one. While the
     * conversation is open ([isActive]) nothing is unread; otherwise a message of someone else adds one to
     * [unreadCount].
     */
    fun updateConversationItem(
        conversation: Conversation,
        entry: ConversationEntry,
        message: Message,
        myself: Participant?,
        isActive: Boolean,
        unreadCount: Int,
        theme: MessagingTheme,
    ): ConversationEntry {
        val unread = when {
            isActive -> 0
            message.isAuthoredBy(myself) -> unreadCount
            else -> unreadCount + 1
        }
        return conversationItem(conversation, message, message.timestamp, unread)
    }

    fun createLoadMoreItem(status: ConversationEntry.LoadMoreStatus, theme: MessagingTheme): ConversationEntry =
        ConversationEntry.LoadMore(
            retryText = context.getString(StringIds.retryText),
            failedRetryTextColor = theme.onBackgroundColor,
            progressBarColor = theme.primaryColor,
            status = status,
        )

    /** The row in the colours of [theme]; only the load-more row has colours of its own. */
    fun applyTheme(entry: ConversationEntry, theme: MessagingTheme): ConversationEntry = when (entry) {
        is ConversationEntry.LoadMore -> entry.copy(
            failedRetryTextColor = theme.onBackgroundColor,
            progressBarColor = theme.primaryColor,
        )
        is ConversationEntry.ConversationItem -> entry
    }

    private fun conversationItem(
        conversation: Conversation,
        lastMessage: Message?,
        lastActivity: Date?,
        unreadMessages: Int,
    ) = ConversationEntry.ConversationItem(
        id = conversation.id,
        participantName = conversation.displayName?.takeIf { it.isNotBlank() } ?: messagingSettings.title,
        avatarUrl = conversation.iconUrl ?: messagingSettings.logoUrl,
        lastMessage = lastMessage?.content?.summary().orEmpty(),
        dateTimeStamp = lastActivity?.let { localeSettings.formatTimestamp(it) }.orEmpty(),
        displayDate = ConversationEntry.DisplayDate(lastActivity?.time),
        unreadMessages = unreadMessages,
    )

    private fun Conversation.lastActivity(): Date? =
        lastUpdatedAt?.let { Date((it * 1000).toLong()) } ?: createdAt

    /** The line the list shows for a message: its text, else the name of its file or the form's first field. */
    private fun MessageContent.summary(): String = when (this) {
        is MessageContent.Text -> text
        is MessageContent.Image -> text.ifBlank { mediaUrl.substringAfterLast('/') }
        is MessageContent.File -> text.ifBlank { altText ?: mediaUrl.substringAfterLast('/') }
        is MessageContent.FileUpload -> name
        is MessageContent.Form -> fields.firstOrNull()?.label.orEmpty()
        is MessageContent.FormResponse -> fields.firstOrNull()?.label.orEmpty()
        is MessageContent.Unsupported -> ""
    }
}
