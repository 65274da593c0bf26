/*
 * Turns message DTOs from the network into domain Message and MessageContent values, turns domain
 * messages back into outbound DTOs, and answers questions about messages such as media presence,
 * duplicates, echoes and source. Inbound data flows from MessageListResponse.toOutboundContent to
 * toMessage for each DTO, which builds the author and calls toContent to pick a content variant
 * from the type string. Outbound data goes through toOutboundMessage. resolveQuotedReply looks up
 * the answered form in a conversation and copies field settings from it into a form response. The
 * functions keep no state of their own.
 */
package lorraRel

import dto.FormFieldDto
import dto.MessageDto
import MelnoLia.MessageListResponse
import dto.OutboundMessage
import zendesk.core.android.internal.isNotNullOrEmpty
import zendesk.core.android.internal.toDate
import java.util.Date

/**
 * True only for File content with a non-empty url or Image content with a non-empty mediaUrl;
 * every other content type gives false.
 */
internal fun MessageContent.hasMediaUrl(): Boolean = when (this) {
    is MessageContent.File -> url.isNotNullOrEmpty()
    is MessageContent.Image -> mediaUrl.isNotNullOrEmpty()
    else -> false
}

/**
 * Text and Image return their first default text part, but Carousel flattens the parts of all its
 * items and keeps the last default one, so defaults in items 1 and 3 yield the one from item 3.
 */
internal fun MessageContent.getTextPart(): ContentPart.TextPart? =
    when (this) {
        is MessageContent.Text -> items?.findFirstTextItem()
        is MessageContent.Image -> items?.findFirstTextItem()
        is MessageContent.Carousel -> items
            .flatMap { conversation -> conversation.parts.filterIsInstance<ContentPart.TextPart>() }
            .filter { textPart -> textPart.isDefault }
            .lastOrNull()
        else -> null
    }

/**
 * Only String and Long values come back, a Long 42 as "42"; any other value type, a missing key or
 * null metadata gives null.
 */
internal fun Message.getMetadataString(key: String): String? {
    return when (val value = metadata?.get(key)) {
        is String -> value
        is Long -> value.toString()
        else -> null
    }
}

/**
 * Either a matching localId or a matching id is enough, so messages with the same local id but
 * different server ids still count as duplicates.
 */
internal fun Message.isDuplicateOf(message: Message): Boolean =
    (localId == message.localId || id == message.id)

/**
 * Only Text and FormResponse content can be converted; any other type throws
 * IllegalArgumentException, so callers must not pass other content here.
 */
internal fun Message.toOutboundMessage(): OutboundMessage {
    return when (val c = content) {
        is MessageContent.Text ->
            OutboundMessage.Text(
                authorId = author.id.value,
                metadata = metadata,
                payload = payload,
                isEnabled = c.isEnabled,
            )

        is MessageContent.FormResponse ->
            OutboundMessage.Interactive(
                authorId = author.id.value,
                metadata = metadata,
                payload = payload,
                fields = c.items.map { it.toFieldDto() },
                formId = c.formId,
            )

        else ->
            throw IllegalArgumentException("Message with the ${c.type} content type cannot be sent by this SDK")
    }
}

/**
 * True when this message's id has moved away from its localId, both share a localId, and their ids
 * differ; e.g. this id "s1", localId "L" against other id "L", localId "L" is an echo.
 */
internal fun Message.isEchoOf(message: Message): Boolean =
    (id != localId && localId == message.localId && id != message.id)

/** Copies placeholder, option and size settings from the fields of the answered form into this form response's items. */
internal fun Message.resolveQuotedReply(conversation: Conversation): Message {
    // Content that is not a form response is returned unchanged.
    val response = content as? MessageContent.FormResponse ?: return this
    // The form is the first conversation message whose id equals formId; if there is none, or its
    // content is not a Form, the message is returned unchanged.
    val form = conversation.messages
        .firstOrNull { message -> message.id == response.formId }
        ?.content as? MessageContent.Form
        ?: return this

    val resolvedItems = response.items.map { item ->
        when (item) {
            is FormField.TextField -> {
                // A form field matches only by the same id and the same field subtype; an id match
                // of another kind leaves the item as it was.
                val original = form.fields.firstOrNull { field -> field.id == item.id } as? FormField.TextField
                if (original != null) {
                    item.copy(
                        placeholder = original.placeholder,
                        minSize = original.minSize,
                        maxSize = original.maxSize,
                    )
                } else {
                    item
                }
            }

            is FormField.SelectField -> {
                val original = form.fields.firstOrNull { field -> field.id == item.id } as? FormField.SelectField
                if (original != null) {
                    item.copy(
                        placeholder = original.placeholder,
                        options = original.options,
                        selectSize = original.selectSize,
                    )
                } else {
                    item
                }
            }

            is FormField.EmailField -> {
                val original = form.fields.firstOrNull { field -> field.id == item.id } as? FormField.EmailField
                if (original != null) item.copy(placeholder = original.placeholder) else item
            }
        }
    }

    // Only the content is replaced; id, author and other message properties are kept.
    return copy(content = response.copy(items = resolvedItems))
}

/**
 * Non-default text parts are skipped; returns null when no default text part exists.
 */
internal fun List<ContentPart>.findFirstTextItem(): ContentPart.TextPart? =
    filterIsInstance<ContentPart.TextPart>()
        .filter { it.isDefault }
        .firstOrNull()

/**
 * Missing strings become "" and missing sizes 0L; the author id, or "" without an author, sets the
 * source type and is passed to part mapping. Unrecognized types fall to the else branch.
 */
internal fun MessageDto.toContent(): MessageContent = when (ContentType.from(type)) {
    ContentType.TEXT -> MessageContent.Text(
        content = text.orEmpty(),
        items = (items ?: emptyList()).mapNotNull { item -> item.toContentPart(author?.id.orEmpty()) },
        id = this.contentId,
        sourceType = SourceType.from(author?.id.orEmpty()),
        isEnabled = isEnabled,
    )

    ContentType.FILE -> MessageContent.File(
        text = text.orEmpty(),
        mimeType = mimeType.orEmpty(),
        fileId = fileId.orEmpty(),
        url = url.orEmpty(),
        size = size ?: 0L,
        label = caption,
        sourceType = SourceType.from(author?.id.orEmpty()),
        isEnabled = isEnabled,
    )

    // Form content takes the message id as its form id, while a form response takes formId or ""
    // when absent; fields that toFormField maps to null are dropped.
    ContentType.FORM -> MessageContent.Form(
        id = this.id,
        fields = fields.orEmpty().mapNotNull { field: FormFieldDto -> field.toFormField() },
        isEnabled = this.isEnabled,
    )

    ContentType.FORM_RESPONSE -> MessageContent.FormResponse(
        formId = formId.orEmpty(),
        items = fields.orEmpty().mapNotNull { field: FormFieldDto -> field.toFormField() },
    )

    ContentType.CAROUSEL -> MessageContent.Carousel(
        items = this.carouselItems.orEmpty().map { it.toConversation(author?.id.orEmpty()) },
        sourceType = SourceType.from(author?.id.orEmpty()),
        isEnabled = isEnabled,
    )

    ContentType.IMAGE -> MessageContent.Image(
        text = text.orEmpty(),
        fileId = fileId.orEmpty(),
        feedbackId = null,
        mediaUrl = url.orEmpty(),
        size = size ?: 0L,
        items = items.orEmpty().mapNotNull { it.toContentPart(author?.id.orEmpty()) },
        caption = this.caption,
        id = this.contentId,
        mimeType = mimeType.orEmpty(),
        sourceType = SourceType.from(author?.id.orEmpty()),
        isEnabled = this.isEnabled,
    )

    else -> unknownType
        ?.takeUnless { it.isBlank() }
        ?.let { unknown: String ->
            MessageContent.Text(
                content = unknown,
                id = this.contentId,
                sourceType = SourceType.from(author?.id.orEmpty()),
                isEnabled = isEnabled,
            )
        }
        ?: MessageContent.Unknown()
}

/**
 * localId defaults to the author's sourceId, else the message id; status is always Sent and
 * updated is derived from timestamp.
 */
internal fun MessageDto.toMessage(
    created: Date? = null,
    localId: String = this.author?.sourceId ?: this.id
): Message = Message(
    id = this.id,
    localId = localId,
    author = Author(
        id = this.authorId,
        role = ActivityRole.from(this.role),
        clickStreamMetrics = this.metrics.orEmpty().mapNotNull { metric -> ClickStreamMetricMapper.from(metric) },
        displayName = this.displayName.orEmpty(),
        avatarUrl = this.avatarUrl,
    ),
    created = created,
    updated = this.timestamp.toDate(),
    timestamp = this.timestamp,
    content = this.toContent(),
    metadata = this.metadata,
    payload = this.payload,
    sourceId = this.author?.sourceId.orEmpty(),
    status = MessageStatus.Sent(),
)

/**
 * Form, FormResponse and other variants carry no source type and give null.
 */
private fun MessageContent.sourceTypeOf(): SourceType? = when (this) {
    is MessageContent.Text -> sourceType
    is MessageContent.File -> sourceType
    is MessageContent.Carousel -> sourceType
    is MessageContent.Image -> sourceType
    else -> null
}

/**
 * Because sourceTypeOf can be null and the argument cannot, content without a source type never
 * matches.
 */
internal fun MessageContent.isFromSource(messageSourceType: SourceType): Boolean =
    sourceTypeOf() == messageSourceType

/**
 * Each DTO is mapped with created left null and the default localId; the paging flags are copied
 * as they are.
 */
internal fun MessageListResponse.toOutboundContent(): MessagePage =
    MessagePage(
        conversations = this.messages.map { message: MessageDto -> message.toMessage() },
        hasPreviousPage = this.hasPrevious,
        hasNextPage = this.hasNext,
    )
