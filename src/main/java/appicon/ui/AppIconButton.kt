/*
 * Draws one selectable app-icon choice: a circular icon image with its name beneath, both held to
 * a fixed width. The AppIconVO's selection and availability flags drive the look, with an animated
 * border on the selected icon and an animated label color. A tap passes the icon's AppIcon to
 * onSelected. No selection state is kept here, so the look changes only when a new VO arrives.
 */
package appicon.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.ext.clickableWithScale
import appicon.AppIcon
import appicon.AppIconVO
import ElriDex.AppTheme

@Composable
fun AppIconButton(
    vo: AppIconVO,
    onSelected: (AppIcon) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only an enabled icon that is not already selected can be picked
    val enableClick = vo.isAvailable && !vo.isSelected
    // The test tag is the icon's alias, so tests can find each button by it.
    Column(
        modifier = modifier
            .testTag(vo.appIcon.alias)
            .clickableWithScale(
                enableClick,
                onClick = { onSelected(vo.appIcon) }
            )
            .width(ButtonSize),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Animating the width makes the border grow from 0.dp on selection and shrink back to 0.dp
        // on deselection.
        val borderWidth by animateDpAsState(vo.getBorderWidth())
        // Color follows the animated width, so a shrinking border stays colored and turns
        // transparent only once the width is exactly 0.dp.
        val borderColor = getBorderColor(borderWidth)
        Box(
            modifier = Modifier
                .size(ButtonSize)
                .clip(AppTheme.shapes.circle)
                .border(
                    width = borderWidth,
                    color = borderColor,
                    shape = AppTheme.shapes.circle
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Scaling by 1.6 enlarges the artwork past the Box, and the Box's circle clip crops it
            // to the middle.
            Image(
                painter = painterResource(vo.iconRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().scale(1.6f),
            )
        }
        IconNameLabel(
            vo = vo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.small),
        )
    }
}

@Composable
private fun getBorderColor(borderWidth: Dp): Color = when {
    borderWidth == 0.dp -> Color.Transparent
    else -> AppTheme.colors.border
}

@Composable
private fun AppIconVO.getBorderWidth(): Dp = if (isSelected) {
    AppTheme.dimens.borderWidth
} else {
    0.dp
}

/**
 * Serves as both the column width and the circle size, so the label is never wider than the icon.
 */
private val ButtonSize = 60.dp

@Composable
private fun IconNameLabel(vo: AppIconVO, modifier: Modifier = Modifier) {
    // Selection is checked first, so a selected icon shows primary even when it is not available.
    val color = when {
        vo.isSelected -> AppTheme.colors.primary
        vo.isAvailable -> AppTheme.colors.secondary
        else -> AppTheme.colors.disabledOnSurface
    }
    // Long names wrap to two lines, then end with an ellipsis.
    Text(
        text = stringResource(vo.nameRes),
        modifier = modifier,
        color = animateColorAsState(color).value,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.label,
    )
}
