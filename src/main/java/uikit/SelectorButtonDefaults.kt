package uikit

import androidx.compose.runtime.Composable
import app.ui.components.ButtonStyle

/**
 * The look of a selector button (one choice among several): outlined, filled while selected.
 */
object SelectorButtonDefaults {
    @Composable
    fun colors(): ButtonStyle = ButtonStyle.outline()
}
