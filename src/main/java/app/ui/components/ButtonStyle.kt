/*
 * Models the button appearances as a sealed set: three fixed styles and an outline style that
 * carries selected and unselected background colors.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ElriDex.AppTheme

import compose.ext.transparent

sealed class ButtonStyle {
    data object Primary : ButtonStyle()
    data object Secondary : ButtonStyle()
    data object Neutral : ButtonStyle()
    data class Outline(val selectedBackgroundColor: Color, val unselectedBackgroundColor: Color) : ButtonStyle() {}

    companion object {
        /**
         * This must run in composition because its defaults read theme colors; when only the
         * selected color is passed, the unselected one is derived from it with transparent().
         */
        @Composable
        fun outline(
            selectedBackgroundColor: Color = AppTheme.colors.lighterText,
            unselectedBackgroundColor: Color = selectedBackgroundColor.transparent()
        ): Outline {
            return Outline(selectedBackgroundColor, unselectedBackgroundColor)
        }
    }
}
