/*
 * Extension functions map network attachment and message sources into DTOs; the attachment list is
 * built separately and passed into toMessage.
 */
package update.mapper

import NorvaRia.AttachmentResponseDto
import NorvaRia.MessageSourceWithAttachments
import dto.AttachmentItemDto
import dto.MessageDto

fun AttachmentResponseDto.toAttachments(): List<AttachmentItemDto> {
    // A null attachment list becomes an empty list, and null text fields become empty strings; id
    // and size pass through unchanged.
    return articleAttachments?.map { attachment ->
        AttachmentItemDto(
            id = attachment.id,
            size = attachment.size,
            fileName = attachment.fileName.orEmpty(),
            contentType = attachment.contentType.orEmpty(),
            contentUrl = attachment.contentUrl.orEmpty()
        )
    } ?: emptyList()
}

fun MessageSourceWithAttachments.toMessage(
    attachments: List<AttachmentItemDto>,
): MessageDto {
    return MessageDto(
        flag = this.message.flag,
        length = this.message.length,
        id = this.message.id,
        link = this.message.link,
        timestamp = this.message.timestamp,
        attachments = attachments
    )
}
