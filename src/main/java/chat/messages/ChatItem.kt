/*
 * Models every row of a chat list as one closed set of item types, so a when over ChatItem can
 * cover each case without an else branch. Each subtype takes an id and passes it to the base
 * constructor. The message containers share direction, position, shape, status, message and
 * receipt fields, while the typing, divider, quick reply and load-more rows hold only their own
 * few values.
 */
package chat.messages

import java.util.UUID
import lorraRel.ContentPart
import lorraRel.ContentTypes
import lorraRel.Message
import zendesk.core.ui.android.internal.model.MessageDirection
import zendesk.core.ui.android.internal.model.MessagePosition
import zendesk.core.ui.android.internal.model.MessageShape

/**
 * Every subclass passes its own id here, so containerId always equals that subtype's id.
 */
internal sealed class ChatItem(private val containerId: String) {
    data class MessageContainer(
        val id: String,
        val label: String?,
        val avatarUrl: String?,
        val direction: MessageDirection,
        val position: MessagePosition,
        val shape: MessageShape,
        val size: LayoutWidth,
        val status: ContentTypes,
        val message: Message,
        val receipt: MessageReceipt?
    ) : ChatItem(id)

    /**
     * Unlike MessageContainer, position and shape default to STANDALONE, size to NORMAL, and
     * label, avatarUrl and receipt to null, so only id, direction, status and message must be
     * given.
     */
    data class FormMessageContainer(
        val id: String,
        val label: String? = null,
        val avatarUrl: String? = null,
        val direction: MessageDirection,
        val position: MessagePosition = MessagePosition.STANDALONE,
        val shape: MessageShape = MessageShape.STANDALONE,
        val size: LayoutWidth = LayoutWidth.NORMAL,
        val status: ContentTypes,
        val message: Message,
        val receipt: MessageReceipt? = null
    ) : ChatItem(id)

    /**
     * Has no size field, unlike the other message containers, and adds a nullable
     * authorizationToken.
     */
    data class ImageMessageContainer(
        val id: String,
        val label: String?,
        val avatarUrl: String?,
        val direction: MessageDirection,
        val position: MessagePosition,
        val shape: MessageShape,
        val status: ContentTypes,
        val message: Message,
        val receipt: MessageReceipt?,
        val authorizationToken: String?
    ) : ChatItem(id)

    /**
     * Takes the same defaults as FormMessageContainer.
     */
    data class TextMessageContainer(
        val id: String,
        val label: String? = null,
        val avatarUrl: String? = null,
        val direction: MessageDirection,
        val position: MessagePosition = MessagePosition.STANDALONE,
        val shape: MessageShape = MessageShape.STANDALONE,
        val size: LayoutWidth = LayoutWidth.NORMAL,
        val status: ContentTypes,
        val message: Message,
        val receipt: MessageReceipt? = null
    ) : ChatItem(id)

    /**
     * Takes the same defaults as FormMessageContainer.
     */
    data class FileMessageContainer(
        val id: String,
        val label: String? = null,
        val avatarUrl: String? = null,
        val direction: MessageDirection,
        val position: MessagePosition = MessagePosition.STANDALONE,
        val shape: MessageShape = MessageShape.STANDALONE,
        val size: LayoutWidth = LayoutWidth.NORMAL,
        val status: ContentTypes,
        val message: Message,
        val receipt: MessageReceipt? = null
    ) : ChatItem(id)

    data class CarouselContainer(
        val id: String,
        val label: String?,
        val avatarUrl: String?,
        val direction: MessageDirection,
        val position: MessagePosition,
        val shape: MessageShape,
        val size: LayoutWidth,
        val status: ContentTypes,
        val message: Message,
        val receipt: MessageReceipt?
    ) : ChatItem(id)

    data class TypingIndicatorContainer(val id: String, val avatarUrl: String) : ChatItem(id)
    /**
     * type is a var in the primary constructor, so it takes part in the generated equals and
     * hashCode, and changing it changes equality.
     */
    data class MessagesDivider(val id: String, val text: String, var type: DividerType) : ChatItem(id)
    data class QuickReply(val id: String, val replies: List<ContentPart.Reply>) : ChatItem(id)
    /**
     * With the default id each instance gets a fresh random UUID, so two instances built that way
     * never compare equal.
     */
    data class LoadMore(val id: String = UUID.randomUUID().toString(), val failedRetryText: String? = null, val status: LoadState) : ChatItem(id)
}
