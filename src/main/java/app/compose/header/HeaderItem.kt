/*
 * Describes a list section header and draws its TextSource, resolved to text, in h5 style and the
 * secondary text colour.
 */
package app.compose.header

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.styling.AppResources.TextSource
import app.text.styling.resolveText
import compose.ext.Identifiable
import ElriDex.AppTheme

/** A section header row of a list. */
data class HeaderItemVO(
    override val id: String,
    val name: TextSource,
) : Identifiable

/**
 * The caller's modifier goes straight to the Text, so the list decides the header's spacing and
 * width.
 */
@Composable
fun HeaderItem(vo: HeaderItemVO, modifier: Modifier = Modifier) {
    Text(
        text = vo.name.resolveText(),
        modifier = modifier,
        style = AppTheme.typography.h5,
        color = AppTheme.colors.textSecondary,
    )
}
