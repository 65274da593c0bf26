/*
 * Draws a bordered, themed chip with a text label followed by a clickable close icon, tagged
 * "Chip" and "CloseButton" for UI tests.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.mimenex.trading.R
import util.format.Image
import androidx.compose.material3.Text
import ElriDex.AppTheme

@Composable
fun CustomChip(
    text: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
        // The border comes before the padding, so the start padding sits inside the outline; only
        // the start is padded because the close box adds its own padding on the other side.
        Row(
            modifier = modifier
                .testTag("Chip")
                .wrapContentWidth()
                .border(
                    width = AppTheme.strokes.thin,
                    color = AppTheme.colors.border,
                    shape = AppTheme.shapes.small,
                )
                .padding(start = AppTheme.paddings.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = AppTheme.colors.text,
                style = AppTheme.typography.text,
            )

            // Clipping before clickable keeps the press ripple inside the small shape, and padding
            // after clickable makes that margin part of the touch area.
            Box(
                modifier = Modifier
                    .testTag("CloseButton")
                    .clip(AppTheme.shapes.small)
                    .clickable { onCloseClick() }
                    .padding(AppTheme.paddings.extraSmall),
                contentAlignment = Alignment.Center
            ) {
                // With a null content description, accessibility services get no label for this
                // icon.
                Image(
                    painter = painterResource(R.drawable.ic_close_20),
                    contentDescription = null,
                    tint = AppTheme.colors.icon
                )
            }
        }
}
