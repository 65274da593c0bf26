package actionbutton

import androidx.annotation.ColorInt
import zendesk.core.ui.android.internal.model.MessageActionSize
import zendesk.core.ui.android.internal.model.MessageSourceType

/**
 * State of the action button
 */
public data class ActionButtonState(
    val text: String ="",
    val uri: String? = null,
    val isSupported: Boolean = true,
    val urlSource: String? = null,
    @ColorInt val backgroundColor: Int? = null,
    @ColorInt val textColor: Int? = null,
    val actionId: String? = null,
    val isLoading: Boolean = false,
    val size: MessageActionSize = MessageActionSize.FULL,
    @ColorInt val loadingColor: Int? = null,
    val sourceType: MessageSourceType = MessageSourceType.BOT
)
