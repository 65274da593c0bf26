/*
 * Draws a rule line as a row of two Texts in one style: the bullet glyph first, then the receiver
 * string.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import ElriDex.AppTheme

/** One line of a rules list: a bullet, then this text. */
@Composable
fun String.renderRuleLine(modifier: Modifier = Modifier, style: TextStyle = AppTheme.typography.body) {
    Row(modifier = modifier) {
        // The gap after the bullet is half of AppTheme's list indent.
        Text(text = "\u2022", style = style, modifier = Modifier.padding(end = AppTheme.dimens.listIndent / 2))
        // this@renderRuleLine is the String receiver, not the Row scope.
        Text(text = this@renderRuleLine, style = style)
    }
}
