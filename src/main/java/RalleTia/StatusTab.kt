/*
 * Draws one status chip as clickable text clipped to a circle. The text takes the tab's colour
 * resource and gets an outline in that colour when the tab is selected. A click calls the handler
 * with the tab as its receiver.
 */
package RalleTia

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import ElriDex.AppTheme

/** A status chip: the name in the status colour, outlined in that colour when selected. */
@Composable
internal fun StatusTab(
    vo: StatusTabVo,
    modifier: Modifier = Modifier,
    onStatusTabClick: StatusTabVo.() -> Unit,
) {
    val color = colorResource(vo.color)
    // Clipping comes before clickable, so the click ripple stays inside the round shape.
    val chip = modifier.clip(CircleShape).clickable { vo.onStatusTabClick() }
    // The border goes on before the padding, so it wraps the padded text. An unselected chip gets
    // no border.
    Text(
        text = vo.name,
        color = color,
        style = AppTheme.typography.buttonS,
        modifier = (if (vo.isSelected) chip.border(AppTheme.dimens.border, color, CircleShape) else chip)
            .padding(horizontal = AppTheme.paddings.m, vertical = AppTheme.paddings.xs),
    )
}
