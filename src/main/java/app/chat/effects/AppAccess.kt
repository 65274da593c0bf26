/*
 * Bundles the app action processor with conversation storage as one named component.
 */
package app.chat.effects

import app.action.processor.AppActionProcessor

internal data class AppAccess(
    val appProcessor: AppActionProcessor,
    val conversationKitStorage: ConversationKitStorage
) : NamedComponent("AppAccess")
