/*
 * Stacks an optional icon, title, description and trailing slot in a horizontally centred column,
 * drawing only the parts that are non-null. The description falls back to subtitle and content
 * falls back to trailing, so an explicit description or content wins over those names.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ElriDex.AppTheme

/**
 * Универсальный блок: Icon / Title / Subtitle / Trailing.
 */
@Composable
fun InfoBlock(
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    title: String? = null,
    subtitle: String? = null,
    trailing: (@Composable () -> Unit)? = null,
    description: String? = subtitle,
    content: (@Composable () -> Unit)? = trailing,
) {
    // The caller's modifier goes on the column, so any size or padding it carries applies to the
    // whole block.
    Column(
        modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null icon skips the icon and its spacer, so the title moves to the top.
        icon?.let {

            it()

            Spacer(Modifier.size(AppTheme.dimens.spacingAfterIcon))
        }

        // Title (если задан)
        title?.let {
            Text(
                text = it,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleStyle,
            )
            Spacer(Modifier.size(AppTheme.dimens.spacingAfterTitle))
        }

        // Subtitle (если задан)
        description?.let {
            Text(
                text = it,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.subtitleStyle,
                color = AppTheme.colors.subtitleColor,
            )
            // Nothing follows the trailing slot, so the column ends flush with it.
            Spacer(Modifier.size(AppTheme.dimens.spacingAfterSubtitle))
        }
        // Trailing (если задан) — рисуется последним
        content?.let {
            it()
        }
    }

}
