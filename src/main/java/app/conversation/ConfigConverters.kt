/*
 * Builds an AnalyticsEventDto from an UnseenWhatsNewPostsUseCase in one call by reading its
 * accessors and nesting two conversions: inviteFriendRepository() becomes a ContentRef, and that
 * repository's clickStreamMapper() becomes ContentSettings. Only toFullConfig is visible outside
 * this file.
 */
package app.conversation

import app.model.AnalyticsEventDto
import app.model.ContentRef
import app.model.ContentSettings

/**
 * Each field is copied directly from its matching accessor. Only content is built, by converting
 * the nested repository.
 */
fun UnseenWhatsNewPostsUseCase.toFullConfig(): AnalyticsEventDto = AnalyticsEventDto(
    id = id(),
    enabled = isEnabled(),
    title = title(),
    visible = isVisible(),
    type = type(),
    pinned = isPinned(),
    url = url(),
    content = inviteFriendRepository().toSimpleConfig()
)

/**
 * clickStreamMetric is filled from url(), not from a separate metric accessor.
 */
private fun InviteFriendRepository.toSimpleConfig(): ContentRef = ContentRef(
    id = id(),
    title = title(),
    clickStreamMetric = url(),
    settings = clickStreamMapper().toContentSettings()
)

/**
 * The when has no else branch, so it compiles only while it covers every subtype of
 * ElleLorUseCase, and a new subtype needs a new branch here. Capturing tab() as t lets smart casts
 * reach each subtype's own accessors.
 */
private fun ClickStreamMetricMapper.toContentSettings(): ContentSettings =
    when (val t = tab()) {
        // Default is matched by equality, not by type. It adds no field of its own, while each
        // other branch adds its type-specific values to the same nine common fields.
        ElleLorUseCase.Default -> ContentSettings(
            type = t.typeLabel(),
            title = title(),
            subtitle = subtitle(),
            isEnabled = isEnabled(),
            isVisible = isVisible(),
            isPinned = isPinned(),
            icon = icon(),
            badge = badge(),
            description = description()
        )
        is ElleLorUseCase.ConversationExtension -> ContentSettings(
            type = t.typeLabel(),
            title = title(),
            subtitle = subtitle(),
            isEnabled = isEnabled(),
            isVisible = isVisible(),
            isPinned = isPinned(),
            icon = icon(),
            badge = badge(),
            description = description(),
            extensionId = t.extensionId(),
            extensionName = t.extensionName()
        )
        is ElleLorUseCase.Article -> ContentSettings(
            type = t.typeLabel(),
            title = title(),
            subtitle = subtitle(),
            isEnabled = isEnabled(),
            isVisible = isVisible(),
            isPinned = isPinned(),
            icon = icon(),
            badge = badge(),
            description = description(),
            articleId = t.articleId()
        )
        is ElleLorUseCase.CustomizationApi -> ContentSettings(
            type = t.typeLabel(),
            title = title(),
            subtitle = subtitle(),
            isEnabled = isEnabled(),
            isVisible = isVisible(),
            isPinned = isPinned(),
            icon = icon(),
            badge = badge(),
            description = description(),
            apiKey = t.apiKey()
        )
        is ElleLorUseCase.ShowMessaging -> ContentSettings(
            type = t.typeLabel(),
            title = title(),
            subtitle = subtitle(),
            isEnabled = isEnabled(),
            isVisible = isVisible(),
            isPinned = isPinned(),
            icon = icon(),
            badge = badge(),
            description = description(),
            messageId = t.messageId()
        )
    }
