/*
 * Holds the colors, margin and avatar toggle used to style a carousel. Every color and the margin
 * default to 0 and showAvatar defaults to true, so callers pass only the values they set.
 */
package carousel

import androidx.annotation.ColorInt
import androidx.annotation.Px

data class CarouselRendering(
    @ColorInt val navigationButtonColor: Int = 0,
    @ColorInt val navigationIconColor: Int = 0,
    @ColorInt val cardColor: Int = 0,
    @ColorInt val textColor: Int = 0,
    @Px val margin: Int = 0,
    @ColorInt val inboundMessageColor: Int = 0,
    @ColorInt val actionTextColor: Int = 0,
    @ColorInt val actionDisabledTextColor: Int = 0,
    @ColorInt val focusedStateBorderColor: Int = 0,
    val showAvatar: Boolean = true,
    @ColorInt val actionDisabledBackgroundColor: Int = 0,
    @ColorInt val actionBackgroundColor: Int = 0
)
