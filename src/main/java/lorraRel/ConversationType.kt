package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 대화 타입
 *
 * - personal: 개인 대화
 * - group: SDK 그룹
 *
 * Note: JSON에서는 "sdkGroup"으로 전달되며 Kotlin에서는 GROUP 사용
 */
@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationType")
enum class ConversationType {
    /** 개인 대화 */
    @SerialName("personal")
    PERSONAL,

    /** SDK 그룹 */
    @SerialName("sdkGroup")
    GROUP
}
