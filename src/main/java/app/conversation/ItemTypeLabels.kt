/*
 * Gives each ElleLorUseCase subtype a fixed label, which becomes the ContentSettings type field;
 * CustomizationApi yields "CustomizationAPI".
 */
package app.conversation

fun ElleLorUseCase.typeLabel(): String =
    when (this) {
        is ElleLorUseCase.Default -> "Default"
        is ElleLorUseCase.ConversationExtension -> "ConversationExtension"
        is ElleLorUseCase.Article -> "Article"
        is ElleLorUseCase.CustomizationApi -> "CustomizationAPI"
        is ElleLorUseCase.ShowMessaging -> "ShowMessaging"
    }
