/*
 * Holds the data for one action button in a message; only text is required, and every other field
 * has a default, such as full size and a bot source.
 */
package actionbutton

import zendesk.core.ui.android.internal.model.MessageActionSize
import zendesk.core.ui.android.internal.model.MessageSourceType

/**
 * Unlike ActionButtonState, this carries fallback but has no colour fields.
 */
internal data class ActionButton(
    val text: String,
    val uri: String? = null,
    val fallback: String? = null,
    val isSupported: Boolean = true,
    val urlSource: String? = null,
    val actionId: String? = null,
    val isLoading: Boolean = false,
    val size: MessageActionSize = MessageActionSize.FULL,
    val sourceType: MessageSourceType = MessageSourceType.BOT
)
