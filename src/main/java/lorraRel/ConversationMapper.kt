package lorraRel

import MelnoLia.MessageItemDto

/**
 * DTO를 Entity로 변환
 *
 * 각 항목을 ContentPart로 변환하고, 변환되지 않는 항목은 제외
 * size가 정확히 "large"일 때만 LARGE, 그 외에는 COMPACT
 *
 * @param sourceType 각 항목을 ContentPart로 변환할 때 전달되는 값
 */
fun MessageItemDto.toConversation(sourceType: String): ConversationSummary {
    // Converted parts keep the order of actions; if none convert, the list is empty.
    val contentParts = actions.mapNotNull { action ->
        action.toContentPart(sourceType)
    }

    // Case-sensitive match, so "Large" or any other value becomes COMPACT.
    val conversationSize = when (size) {
        "large" -> ConversationSize.LARGE
        else -> ConversationSize.COMPACT
    }

    return ConversationSummary(
        title = title,
        description = description,
        contentParts = contentParts,
        size = conversationSize,
        metadata = metadata,
        mediaUrl = mediaUrl,
        mediaType = mediaType,
    )
}
