/*
 * Draws a divider as a row of evenly spaced dots across the full width of the canvas. The
 * composable converts thickness and gap to pixels, and the drawing extension uses the thickness as
 * each dot's radius.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import ElriDex.AppTheme

@Composable
public fun HorizontalDottedDivider(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.divider,
    thickness: Dp = AppTheme.dimens.thicken,
    gap: Dp = AppTheme.dimens.bodySMedium,
) {
    // The height is twice the thickness, so a dot whose radius is the thickness fits exactly when
    // centered vertically.
    Canvas(
        modifier =
            modifier
                .height(2 * thickness),
        onDraw = {
            drawDashedLine(thickness.toPx(), gap.toPx(), color)
        },
    )
}

private fun DrawScope.drawDashedLine(
    dashWidth: Float,
    dashGap: Float,
    color: Color,
) {
    val dashWidthPx = dashWidth
    val dashGapPx = dashGap
    val totalWidth = size.width

    val dashWithGap = dashWidthPx * 2 + dashGapPx
    val numberOfSegments = (totalWidth / dashWithGap).toInt()
    val numberOfDots = numberOfSegments + 1

    // Leftover width is spread over the spaces between dots so the last dot ends at the right edge
    val remaining = totalWidth - (numberOfDots * dashWithGap - dashGapPx)
    // With zero segments, the width is smaller than one dot plus its gap, so a single dot is drawn
    // and there is no spacing to spread. Example: a width of 100px, a radius of 2 and a gap of 6
    // give 10px per step, 10 segments and 11 dots. The leftover is 100 − 104 = −4, so each space
    // shrinks by 0.4px and the last center lands at 98.
    val gap = if (numberOfDots > 1) remaining / numberOfSegments else 0f

    val yOffset = size.height / 2
    var currentX = dashWidthPx

    repeat(numberOfDots) {
        drawCircle(
            color = color,
            radius = dashWidthPx,
            center = Offset(currentX, yOffset),
        )
        currentX += dashWithGap + gap
    }
}
