package app.mapping

import app.conversation.AnalyticsEvent
import app.conversation.ElleLorUseCase
import app.conversation.ClickStreamMetricMapper
import app.conversation.InviteFriendRepository

/**
 * Turns the DTO into an AnalyticsEvent; every field passes through unchanged except the payload,
 * which is rebuilt from content by toPayload, then toModel, then toAction.
 */
fun AnalyticsEventDto.copy(): AnalyticsEvent = AnalyticsEvent(
    id = id,
    timestamp = timestamp,
    sessionId = sessionId,
    userId = userId,
    name = name,
    source = source,
    label = label,
    payload = content.toPayload()
)

// Unknown action types fall back to the default action.
private fun ActionDto.toAction(): ElleLorUseCase = when (type) {
    "ShowMessaging" -> ElleLorUseCase.ShowMessaging(message ?: "")
    "Default" -> ElleLorUseCase.Default
    "ConversationExtension" -> ElleLorUseCase.ConversationExtension(extensionId ?: "", extensionName ?: "")
    "Article" -> ElleLorUseCase.Article(articleId ?: "")
    "CustomizationAPI" -> ElleLorUseCase.CustomizationApi(url ?: "")
    else -> ElleLorUseCase.Default
}

/**
 * Copies the action DTO's fields one for one; only action is derived, from the type string in
 * toAction, so type "Article" with a null articleId yields Article("").
 */
private fun ActionDto.toModel(): ClickStreamMetricMapper = ClickStreamMetricMapper(
    id = id,
    name = name,
    userId = userId,
    label = label,
    timestamp = timestamp,
    sessionId = sessionId,
    screen = screen,
    extra = extra,
    action = toAction()
)

/**
 * Builds the event payload from the content reference and maps its nested action through toModel.
 */
private fun ContentRef.toPayload(): InviteFriendRepository = InviteFriendRepository(
    id = id,
    name = name,
    description = description,
    action = action.toModel()
)
