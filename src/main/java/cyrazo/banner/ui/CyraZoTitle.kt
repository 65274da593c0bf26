/*
 * Renders a title that shows a name and a rate change, such as "Gold 80% ➝ 90%", with only the
 * target percentage in the theme's primary color.
 */
package cyrazo.banner.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import ElriDex.AppTheme
import util.format.Text

@Composable
fun CyraZoTitle(name: String, fromPercent: Int = 80, toPercent: Int = 90) =
    Text(
        buildAnnotatedString {
            // The arrow and its trailing space keep the default style.
            append("$name $fromPercent% ➝ ")
            withStyle(
                style = SpanStyle(AppTheme.colors.primary)
            ) {
                append("$toPercent%")
            }
        },
        style = AppTheme.typography.title
    )
