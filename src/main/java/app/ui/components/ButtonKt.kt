/*
 * Draws a clickable app button. CustomButton picks colors, border and minimum height from the
 * style, scale, enabled and selected flags. It then builds a clipped Box with ripple click
 * handling and an animated background. ButtonContent supplies the content color and a text style
 * for the scale, and it animates between a progress indicator and the caller's row content
 * whenever isLoading changes. getBorderStroke gives a border only to an unselected Outline style,
 * animating its color between the enabled and disabled shades.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.mimenex.trading.R
import ElriDex.AppTheme

@Composable
fun CustomButton(
    testTag: String,
    style: ButtonStyle,
    scale: ComponentSize,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = AppTheme.shapes.button,
    enabled: Boolean = true,
    isSelected: Boolean = false,
    isLoading: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit
) {
    // Colors depend on style and selection only; enabled then chooses between the normal and
    // disabled pair, so a disabled selected button shows the selected style's disabled colors.
    val colors = getButtonColors(style, isSelected)
    val borderStroke = getBorderStroke(style, enabled, isSelected)
    val minHeight = getButtonMinHeight(scale)
    val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
    val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor

    // The clickable and border below are chained after this clip, so the ripple and the pressed
    // area follow the given shape rather than the bounding rectangle.
    val buttonModifier = modifier
        .testTag(testTag)
        .defaultMinSize(dimensionResource(R.dimen.button_min_width), minHeight)
        .clip(shape)

    // When the caller passes no interaction source, a remembered one is created so press state
    // survives recomposition; passing one lets the caller observe presses.
    Box(
        modifier = buttonModifier
            .clickable(
                interactionSource = interactionSource ?: remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            )
            // Рамка рисуется только если она задана стилем
            .let { if (borderStroke != null) it.border(borderStroke, shape) else it }
            .background(animateColorAsState(containerColor, buttonAnimationSpec()).value),
        contentAlignment = Alignment.Center
    ) {
        // isLoading does not disable clicks: while the spinner shows, onClick still fires unless
        // the caller also sets enabled to false.
        ButtonContent(scale, contentColor, isLoading) { content() }
    }
}

@Composable
private fun ButtonContent(
    scale: ComponentSize,
    color: Color,
    isLoading: Boolean,
    content: @Composable RowScope.() -> Unit
) {
    // Icons read this content color directly, so they switch at once, while the text color inside
    // ProvideTextStyle animates.
    CompositionLocalProvider(LocalContentColor provides color) {
        val textStyle = getTextStyle(scale)
        // Setting lineHeight equal to fontSize drops extra leading, which keeps a single text line
        // centered within the button's minimum height.
        ProvideTextStyle(
            textStyle.copy(
                color = animateColorAsState(color, buttonAnimationSpec()).value,
                textAlign = TextAlign.Center,
                lineHeight = textStyle.fontSize
            )
        ) {
            // Переключение между индикатором загрузки и контентом
            AnimatedContent(
                targetState = isLoading,
                transitionSpec = {
                    (fadeIn() + scaleIn()) togetherWith (fadeOut() + scaleOut())
                },
                contentAlignment = Alignment.Center
            ) { loading ->
                if (loading) {
                    // The spinner is half the minimum height, so with a 48dp minimum it would be
                    // 24dp and fit inside the button without growing it.
                    CircularProgressIndicator(
                        modifier = Modifier.size(getButtonMinHeight(scale) / 2),
                        color = color,
                        strokeWidth = AppTheme.dimens.indicatorStrokeWidth
                    )
                } else {
                    Row(
                        modifier = Modifier.padding(
                            horizontal = AppTheme.spacing.buttonHorizontal,
                            vertical = AppTheme.spacing.buttonVertical
                        ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Content runs in RowScope, so callers can use weight or align on icons
                        // and text.
                        content()
                    }
                }
            }
        }
    }
}

@Composable
private fun getBorderStroke(style: ButtonStyle, enabled: Boolean, isSelected: Boolean): BorderStroke? {
    // Рамка есть только у невыбранной Outline-кнопки
    return if (style is ButtonStyle.Outline && !isSelected) {
        val borderColor = if (enabled) {
            AppTheme.colors.outlineBorder
        } else {
            AppTheme.colors.outlineBorderDisabled
        }
        BorderStroke(
            AppTheme.dimens.borderWidth,
            animateColorAsState(borderColor, buttonAnimationSpec()).value
        )
    } else {
        // Null makes CustomButton skip the border modifier entirely.
        null
    }
}
