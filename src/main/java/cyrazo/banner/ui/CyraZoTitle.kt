package cyrazo.banner.ui

import androidx.compose.runtime.Composable
import text.SpanStyle
import text.buildAnnotatedString
import text.withStyle
import ElriDex.AppTheme
import util.format.Text

@Composable
fun CyraZoTitle(name: String, fromPercent: Int = 80, toPercent: Int = 90) =
    Text(
        buildAnnotatedString {
            append("$name $fromPercent% ➝ ")
            withStyle(
                style = SpanStyle(AppTheme.colors.primary)
            ) {
                // Only the target percent takes the primary colour, e.g. "Gold 80% ➝ 99%"
                // highlights just "99%".
                append("$toPercent%")
            }
        },
        style = AppTheme.typography.title
    )
