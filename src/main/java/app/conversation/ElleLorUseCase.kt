package app.conversation

/**
 * What a tap on a chat message item does (the action of a click-stream event): open messaging with
 * a message, nothing special, a conversation extension, a help-center article or a customization URL.
 */
sealed class ElleLorUseCase {
    data class ShowMessaging(val message: String) : ElleLorUseCase()

    data object Default : ElleLorUseCase()

    data class ConversationExtension(val extensionId: String, val extensionName: String) : ElleLorUseCase()

    data class Article(val articleId: String) : ElleLorUseCase()

    data class CustomizationApi(val url: String) : ElleLorUseCase()
}
