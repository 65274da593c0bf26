package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 필드 선택 옵션
 *
 * @param name 옵션 식별자
 * @param label 표시용 라벨
 */
@Serializable
@SerialName("zendesk.conversationkit.android.model.FieldOption")
data class FieldOption(
    val name: String,
    val label: String
)
