/*
 * Describes one menu row: a start icon with its background, a title and optional description and
 * badge, a TabSelectionEvent payload, and an end icon that defaults to R.drawable.ic_move_right
 * with an optional color.
 */
package components.menu

import androidx.annotation.DrawableRes
import app.badge.BadgeState
import app.text.styling.AppResources
import com.mimenex.trading.R
import compose.ext.Identifiable

data class MenuListItem(
    override val id: String,
    @DrawableRes val startIconRes: Int,
    val title: AppResources.TextSource,
    val data: TabSelectionEvent,
    val startIconBackgroundColor: IconBackground = IconBackground.ACCENT_SECONDARY,
    val textStyle: TextStyle2 = TextStyle2.H5,
    val description: AppResources.TextSource? = null,
    val badge: BadgeState? = null,
    @DrawableRes val endIconRes: Int? = R.drawable.ic_move_right,
    val endIconColor: EndIconColor = EndIconColor.IconSecondaryActive,
) : Identifiable {
    /**
     * Read-only alias that always returns startIconBackgroundColor; as a body property it is left
     * out of equals, hashCode and copy.
     */
    val iconBackground: IconBackground get() = startIconBackgroundColor
    val titleStyle: TextStyle2 get() = textStyle

    enum class TextStyle2 {
        H4, H5
    }
    enum class IconBackground { ACCENT_SECONDARY, NEGATIVE }
    sealed interface EndIconColor {
        data object IconSecondaryActive : EndIconColor
        /**
         * Holds a raw Int color, so two Custom values are equal when their ints match.
         */
        data class Custom(val color: Int) : EndIconColor
    }
}
