/*
 * Holds an immutable snapshot of how a button banner is shown: its kind, plain or styled text,
 * colours, visibility and animation flag.
 */
package zendesk.ui.android.common.buttonbanner

import android.text.Spanned

/**
 * Text defaults to an empty string and isVisible to false rather than null; shouldAnimate is the
 * only non-nullable field.
 */
public data class ButtonBannerState(
    val viewType: ButtonBannerViewType? = null,
    val text: String? = "",
    val isVisible: Boolean? = false,
    val textColor: Int? = null,
    val iconColor: Int? = null,
    val backgroundColor: Int? = null,
    val buttonsBackgroundColor: Int? = null,
    val styledText: Spanned? = null,
    val shouldAnimate: Boolean = false,
)
