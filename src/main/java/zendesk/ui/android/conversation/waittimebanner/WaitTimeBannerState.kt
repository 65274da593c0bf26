package zendesk.ui.android.conversation.waittimebanner

import androidx.annotation.ColorInt

/** What the wait-time banner shows: its text, whether it shows at all, and its colours (the theme's when null). */
data class WaitTimeBannerState(
    val text: String = "",
    val isVisible: Boolean = false,
    @ColorInt val textColor: Int? = null,
    @ColorInt val backgroundColor: Int? = null,
)
