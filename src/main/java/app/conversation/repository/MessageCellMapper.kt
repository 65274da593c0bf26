/*
 * Turns one conversation Message into the list of ChatItem cells a chat view renders. mapMessage
 * picks a builder by content type, and each builder fills the same common fields: label and avatar
 * come from the message's direction and position in its streak, and the receipt comes from
 * buildMessageStatus. Every builder computes the receipt, but it attaches it only when the message
 * is the latest one or has a status that builder lists; otherwise the receipt is null. Text
 * messages can add a second QuickReply cell, and every other type yields exactly one cell. Labels
 * come from the injected ResourceStringProvider, and times from TimestampFormatter measured
 * against the currentTimeProvider clock.
 */
package app.conversation.repository

import chat.messages.ChatItem
import chat.messages.LayoutWidth
import chat.messages.MessageReceipt
import chat.messages.ReceiptIcon
import java.util.Date
import model.Content
import lorraRel.ContentPart
import lorraRel.ContentType
import lorraRel.ContentTypes
import lorraRel.Message
import zendesk.core.android.internal.toTimestamp
import zendesk.core.ui.android.internal.model.MessageDirection
import zendesk.core.ui.android.internal.model.MessagePosition
import zendesk.core.ui.android.internal.model.MessageShape

/**
 * Keeps no mutable state of its own, so one instance can map any number of messages. Besides the
 * arguments, the only inputs are the two collaborators and the clock lambda, which defaults to the
 * current time and is called once per built receipt.
 */
internal class MessageCellMapper(
    private val labelProvider: ResourceStringProvider,
    private val timestampFormatter: TimestampFormatter,
    private val currentTimeProvider: () -> Date = { Date() },
) {

    companion object {
        /**
         * Length of the recent window; buildMessageStatus multiplies it out to 1 × 60 × 1000 =
         * 60,000 and compares the message's age against that.
         */
        private const val THRESHOLD_MINUTES = 1
    }

    // Single public entry point. direction, position and shape pass through unchanged to the cell,
    // and isLatestMessage decides receipt visibility and quick replies. authorizationToken reaches
    // only image cells and is ignored for every other type. The result holds one cell, or two for
    // a latest text message with replies.
    fun mapMessage(
        message: Message,
        direction: MessageDirection,
        position: MessagePosition,
        shape: MessageShape,
        isLatestMessage: Boolean,
        authorizationToken: String?,
    ): List<ChatItem> {
        // This when is the returned value, so it must be exhaustive. Adding a ContentType without
        // a branch therefore stops compilation rather than silently dropping the message.
        return when (message.content.type) {
            ContentType.TEXT -> mapTextMessage(
                message = message,
                messageDirection = direction,
                messagePosition = position,
                messageShape = shape,
                isLatestMessage = isLatestMessage
            )

            // FILE and FILE_UPLOAD share one builder, and it is the only builder that also keeps
            // the receipt for Pending and Placeholder statuses.
            ContentType.FILE, ContentType.FILE_UPLOAD -> mapFileMessage(
                message = message,
                messageDirection = direction,
                messagePosition = position,
                messageShape = shape,
                isLatestMessage = isLatestMessage
            )

            // LIST and LOCATION have no dedicated cell; both become a generic MessageContainer.
            ContentType.LIST, ContentType.LOCATION -> mapListMessage(
                message = message,
                messageDirection = direction,
                messagePosition = position,
                messageShape = shape,
                isLatestMessage = isLatestMessage
            )

            // Carousels are the only cells given LayoutWidth.FULL_WIDTH here.
            ContentType.CAROUSEL -> mapCarouselMessage(
                message = message,
                messageDirection = direction,
                messagePosition = position,
                messageShape = shape,
                isLatestMessage = isLatestMessage
            )

            ContentType.FORM, ContentType.FORM_RESPONSE -> mapFormMessage(
                message = message,
                messageDirection = direction,
                messagePosition = position,
                messageShape = shape,
                isLatestMessage = isLatestMessage
            )

            // Only this branch forwards authorizationToken.
            ContentType.IMAGE -> mapImageMessage(
                message = message,
                messageDirection = direction,
                messagePosition = position,
                messageShape = shape,
                isLatestMessage = isLatestMessage,
                authorizationToken = authorizationToken,
            )

            // Content with no dedicated cell is still rendered, through the text container with an
            // explicit NORMAL size, instead of being dropped from the list.
            ContentType.UNSUPPORTED -> mapUnsupportedMessage(
                message = message,
                messageDirection = direction,
                messagePosition = position,
                messageShape = shape,
                isLatestMessage = isLatestMessage
            )
        }
    }

    // Builds the text bubble and, for the latest message only, a following quick-reply row. Both
    // cells carry message.id as their id.
    private fun mapTextMessage(
        message: Message,
        messageDirection: MessageDirection,
        messagePosition: MessagePosition,
        messageShape: MessageShape,
        isLatestMessage: Boolean,
    ): List<ChatItem> {
        // A mutable list is needed here because the second cell is optional; the other builders
        // return a fixed one-item list.
        return mutableListOf<ChatItem>().apply {
            val messageReceipt = buildMessageStatus(
                message = message,
                messageDirection = messageDirection,
            )
            // The bubble is added first so the quick-reply row, when present, comes after it in
            // the output order.
            add(
                ChatItem.TextMessageContainer(
                    id = message.id,
                    label = determineTitle(
                        messagePosition = messagePosition,
                        messageDirection = messageDirection,
                        authorName = message.author.name,
                    ),
                    avatarUrl = determineAvatar(
                        messagePosition = messagePosition,
                        messageDirection = messageDirection,
                        authorAvatarUrl = message.author.avatarUrl,
                    ),
                    direction = messageDirection,
                    position = messagePosition,
                    shape = messageShape,
                    status = message.status,
                    message = message,
                    receipt = messageReceipt.takeIf {
                        // The receipt shows under the latest message, or under any failed message
                        // wherever it sits. For example, an earlier Sent message gets null.
                        isLatestMessage || message.status is ContentTypes.Failed
                    },
                )
            )
            // Quick replies are offered only on the latest message, so older text messages never
            // produce a second cell even if their content holds replies.
            if (isLatestMessage) {
                // Replies are read only when the content is Content.QuickReplies. Any other
                // content, a null replies list, or parts that are not ContentPart.Reply all end as
                // null or empty and add no row.
                val contentParts = (message.content as? Content.QuickReplies)?.replies?.filterIsInstance<ContentPart.Reply>()
                if (!contentParts.isNullOrEmpty()) {
                    add(
                        ChatItem.QuickReply(
                            id = message.id,
                            replies = contentParts,
                        )
                    )
                }
            }
        }
    }

    // Like the list and form builders, the id prefers the title when the content is Content.Titled
    // with a non-null title, and falls back to message.id otherwise.
    private fun mapFileMessage(
        message: Message,
        messageDirection: MessageDirection,
        messagePosition: MessagePosition,
        messageShape: MessageShape,
        isLatestMessage: Boolean,
    ): List<ChatItem> {
        val messageReceipt = buildMessageStatus(
            message = message,
            messageDirection = messageDirection,
        )
        return listOf(
            ChatItem.FileMessageContainer(
                id = (message.content as? Content.Titled)?.title ?: message.id,
                label = determineTitle(
                    messagePosition = messagePosition,
                    messageDirection = messageDirection,
                    authorName = message.author.name,
                ),
                avatarUrl = determineAvatar(
                    messagePosition = messagePosition,
                    messageDirection = messageDirection,
                    authorAvatarUrl = message.author.avatarUrl,
                ),
                direction = messageDirection,
                position = messagePosition,
                shape = messageShape,
                status = message.status,
                message = message,
                receipt = messageReceipt.takeIf {
                    // Files keep their receipt for Failed, Pending and Placeholder alike. So an
                    // earlier file still Pending shows it even when a newer message follows.
                    isLatestMessage
                            || message.status is ContentTypes.Failed
                            || message.status is ContentTypes.Pending
                            || message.status is ContentTypes.Placeholder
                },
            )
        )
    }

    // Shared by list and location content; produces one generic container.
    private fun mapListMessage(
        message: Message,
        messageDirection: MessageDirection,
        messagePosition: MessagePosition,
        messageShape: MessageShape,
        isLatestMessage: Boolean,
    ): List<ChatItem> {
        val messageReceipt = buildMessageStatus(
            message = message,
            messageDirection = messageDirection,
        )
        // The id falls back to message.id whenever the content is not titled or its title is null.
        return listOf(
            ChatItem.MessageContainer(
                id = (message.content as? Content.Titled)?.title ?: message.id,
                label = determineTitle(
                    messagePosition = messagePosition,
                    messageDirection = messageDirection,
                    authorName = message.author.name,
                ),
                avatarUrl = determineAvatar(
                    messagePosition = messagePosition,
                    messageDirection = messageDirection,
                    authorAvatarUrl = message.author.avatarUrl,
                ),
                direction = messageDirection,
                position = messagePosition,
                shape = messageShape,
                size = LayoutWidth.NORMAL,
                status = message.status,
                message = message,
                receipt = messageReceipt.takeIf {
                    isLatestMessage || message.status is ContentTypes.Failed
                },
            )
        )
    }

    // Returns one carousel cell; the label still follows the first-in-streak rule of
    // determineTitle.
    private fun mapCarouselMessage(
        message: Message,
        messageDirection: MessageDirection,
        messagePosition: MessagePosition,
        messageShape: MessageShape,
        isLatestMessage: Boolean,
    ): List<ChatItem> {
        // Built before the cell even when takeIf below discards it, so the clock is read for every
        // carousel.
        val messageReceipt = buildMessageStatus(
            message = message,
            messageDirection = messageDirection,
        )
        return listOf(
            ChatItem.CarouselContainer(
                id = message.id,
                label = determineTitle(
                    messagePosition = messagePosition,
                    messageDirection = messageDirection,
                    authorName = message.author.name,
                ),
                avatarUrl = message.author.avatarUrl,
                direction = messageDirection,
                position = messagePosition,
                shape = messageShape,
                size = LayoutWidth.FULL_WIDTH,
                status = message.status,
                message = message,
                receipt = messageReceipt.takeIf {
                    isLatestMessage || message.status is ContentTypes.Failed
                },
            )
        )
    }

    // Form and form-response messages share this cell. buildMessageStatus special-cases their
    // failure label for inbound messages.
    private fun mapFormMessage(
        message: Message,
        messageDirection: MessageDirection,
        messagePosition: MessagePosition,
        messageShape: MessageShape,
        isLatestMessage: Boolean,
    ): List<ChatItem> {
        val messageReceipt = buildMessageStatus(
            message = message,
            messageDirection = messageDirection,
        )
        return listOf(
            ChatItem.FormMessageContainer(
                id = (message.content as? Content.Titled)?.title ?: message.id,
                label = determineTitle(
                    messagePosition = messagePosition,
                    messageDirection = messageDirection,
                    authorName = message.author.name,
                ),
                avatarUrl = determineAvatar(
                    messagePosition = messagePosition,
                    messageDirection = messageDirection,
                    authorAvatarUrl = message.author.avatarUrl,
                ),
                direction = messageDirection,
                position = messagePosition,
                shape = messageShape,
                status = message.status,
                message = message,
                receipt = messageReceipt.takeIf {
                    isLatestMessage || message.status is ContentTypes.Failed
                },
            )
        )
    }

    // Reuses TextMessageContainer for content with no cell of its own, with the same receipt rule
    // as text.
    private fun mapUnsupportedMessage(
        message: Message,
        messageDirection: MessageDirection,
        messagePosition: MessagePosition,
        messageShape: MessageShape,
        isLatestMessage: Boolean,
    ): List<ChatItem> {
        val messageReceipt = buildMessageStatus(
            message = message,
            messageDirection = messageDirection,
        )
        return listOf(
            ChatItem.TextMessageContainer(
                id = message.id,
                label = determineTitle(
                    messagePosition = messagePosition,
                    messageDirection = messageDirection,
                    authorName = message.author.name,
                ),
                avatarUrl = determineAvatar(
                    messagePosition = messagePosition,
                    messageDirection = messageDirection,
                    authorAvatarUrl = message.author.avatarUrl,
                ),
                direction = messageDirection,
                position = messagePosition,
                shape = messageShape,
                size = LayoutWidth.NORMAL,
                status = message.status,
                message = message,
                receipt = messageReceipt.takeIf {
                    isLatestMessage || message.status is ContentTypes.Failed
                },
            )
        )
    }

    // The only builder that forwards authorizationToken to its cell; a null token is passed
    // through as is.
    private fun mapImageMessage(
        message: Message,
        messageDirection: MessageDirection,
        messagePosition: MessagePosition,
        messageShape: MessageShape,
        isLatestMessage: Boolean,
        authorizationToken: String?,
    ): List<ChatItem> {
        val messageReceipt = buildMessageStatus(
            message = message,
            messageDirection = messageDirection,
        )
        return listOf(
            ChatItem.ImageMessageContainer(
                id = message.id,
                label = determineTitle(
                    messagePosition = messagePosition,
                    messageDirection = messageDirection,
                    authorName = message.author.name,
                ),
                avatarUrl = determineAvatar(
                    messagePosition = messagePosition,
                    messageDirection = messageDirection,
                    authorAvatarUrl = message.author.avatarUrl,
                ),
                direction = messageDirection,
                position = messagePosition,
                shape = messageShape,
                status = message.status,
                message = message,
                receipt = messageReceipt.takeIf {
                    isLatestMessage || message.status is ContentTypes.Failed
                },
                authorizationToken = authorizationToken,
            )
        )
    }

    // The avatar is shown only on the last inbound message of a streak or on a standalone one.
    private fun determineAvatar(
        messagePosition: MessagePosition,
        messageDirection: MessageDirection,
        authorAvatarUrl: String?,
    ): String? =
        if ((messagePosition == MessagePosition.STANDALONE || messagePosition == MessagePosition.GROUP_BOTTOM) &&
            messageDirection == MessageDirection.INBOUND
        ) authorAvatarUrl else null

    // The author name is shown only on the first inbound message of a streak or on a standalone one.
    private fun determineTitle(
        messagePosition: MessagePosition,
        messageDirection: MessageDirection,
        authorName: String?,
    ): String? =
        if ((messagePosition == MessagePosition.STANDALONE || messagePosition == MessagePosition.GROUP_TOP) &&
            messageDirection == MessageDirection.INBOUND
        ) authorName else null

    // Produces the label and icon for one message. The label depends on direction first, then on
    // status, and for statuses with no special case on whether the message is within the recent
    // window. The icon depends on status alone, so inbound and outbound messages with the same
    // status get the same icon.
    private fun buildMessageStatus(
        message: Message,
        messageDirection: MessageDirection,
    ): MessageReceipt {
        // received drives both the age check and the formatted time. For example, a difference of
        // 45,000 from now gives 45,000 ≤ 60,000 and counts as recent, while 90,000 does not. A
        // received time after now gives a negative age and also counts as recent.
        val messageCreationTimestamp = message.received
        // Copied into a local val so the is-checks below smart-cast it, which lets the Failed
        // branch read reason directly.
        val messageStatus = message.status
        // Messages younger than the threshold get a relative label instead of a formatted time.
        val isWithinThresholdMins =
            currentTimeProvider().toTimestamp() - messageCreationTimestamp.toTimestamp() <= THRESHOLD_MINUTES * 60 * 1000L

        // Outbound uses the subject form of when, so the first matching is-branch wins and Sent,
        // having no branch, falls to else.
        val messageReceiptText = if (messageDirection == MessageDirection.OUTBOUND) {
            // Within Failed, only CONTENT_TOO_LARGE picks the count text; every other failure
            // reason shares one label.
            when (messageStatus) {
                is ContentTypes.Failed -> if (messageStatus.reason == ContentTypes.FailureReason.CONTENT_TOO_LARGE) labelProvider.getCountText(
                    50
                ) else labelProvider.loadingText

                is ContentTypes.Pending -> labelProvider.sendingText
                is ContentTypes.Sending -> labelProvider.dismissText
                is ContentTypes.Placeholder -> labelProvider.placeholderText
                else -> if (isWithinThresholdMins) labelProvider.emptyText else labelProvider.getTimestampText(
                    timestampFormatter.formatTime(messageCreationTimestamp)
                )
            }
        } else {
            // Inbound uses a subject-less when, so branch order matters. A failed form or form
            // response is caught before the Placeholder and Pending checks. A failed message of
            // any other type falls through to the time checks.
            when {
                messageStatus is ContentTypes.Failed && (message.content.type == ContentType.FORM || message.content.type == ContentType.FORM_RESPONSE) -> labelProvider.sentText
                messageStatus is ContentTypes.Placeholder -> labelProvider.placeholderText
                messageStatus is ContentTypes.Pending -> labelProvider.sendingText
                // Any remaining inbound status, including Sent, Sending and a non-form Failed,
                // gets a relative label inside the window. Outside it, the label is the formatted
                // time, which unlike the outbound path is not wrapped by getTimestampText.
                isWithinThresholdMins -> labelProvider.errorText
                else -> timestampFormatter.formatTime(messageCreationTimestamp)
            }
        }

        // This when has no else, so it must cover every status subtype, and a new status will not
        // compile until it gets an icon. Pending and Sending share one icon.
        return MessageReceipt(
            label = messageReceiptText,
            icon = when (messageStatus) {
                is ContentTypes.Failed -> ReceiptIcon.FAILED

                is ContentTypes.Pending,
                is ContentTypes.Sending -> ReceiptIcon.TAIL_SENDING
                is ContentTypes.Sent -> ReceiptIcon.TAIL_SENT
                is ContentTypes.Placeholder -> ReceiptIcon.NO_ICON
            }
        )
    }
}

// The labels under the names this mapper reads them by.
private val ResourceStringProvider.loadingText get() = getLoadingText()
/**
 * These are custom getters with no backing field, so every read calls the provider again and
 * nothing is cached.
 */
private val ResourceStringProvider.sendingText get() = getSendingText()
private val ResourceStringProvider.dismissText get() = getDismissText()
private val ResourceStringProvider.placeholderText get() = getPlaceholderText()
private val ResourceStringProvider.emptyText get() = getEmptyText()
private val ResourceStringProvider.sentText get() = getSentText()
private val ResourceStringProvider.errorText get() = getErrorText()
