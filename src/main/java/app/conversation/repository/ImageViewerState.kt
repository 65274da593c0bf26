/*
 * Image viewer state: a theme, which falls back to the default one, and an optional token.
 */
package app.conversation.repository

import chat.messages.MessagingTheme

internal data class ImageViewerState(
    val messagingTheme: MessagingTheme = MessagingTheme.default,
    val authorizationToken: String? = null
)
