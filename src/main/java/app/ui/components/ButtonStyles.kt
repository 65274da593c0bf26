/*
 * Resolves a button's colours, minimum height and label text style from its style and size by
 * forwarding to compose.ext extensions, and sets the short tween buttons animate with. AppButton
 * passes every argument, in the same order, to CustomButton, so both take identical parameters and
 * defaults.
 */
package app.ui.components

import ElriDex.AppTheme
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import compose.ext.getButtonColors
import compose.ext.getButtonMinHeight
import compose.ext.getTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** The colours of a [CustomButton] of [style] (see compose.ext.getButtonColors). */
@Composable
fun getButtonColors(style: ButtonStyle, isSelected: Boolean): ButtonColors = style.getButtonColors(isSelected)

/**
 * The minimum height for a button of size [scale], taken from the ComponentSize extension in
 * compose.ext.
 */
@Composable
fun getButtonMinHeight(scale: ComponentSize): Dp = scale.getButtonMinHeight()

/**
 * The label text style for a button of size [scale], from the same compose.ext extension set.
 */
@Composable
fun getTextStyle(scale: ComponentSize): TextStyle = scale.getTextStyle()

/** Colour and size changes of buttons run over the theme's short duration. */
fun <T> buttonAnimationSpec(): AnimationSpec<T> = tween(AppTheme.defaultAnim.durationS)

/** The same as [CustomButton]. */
@Composable
fun AppButton(
    testTag: String,
    style: ButtonStyle,
    scale: ComponentSize,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    shape: androidx.compose.ui.graphics.Shape = AppTheme.shapes.button,
    enabled: Boolean = true,
    isSelected: Boolean = false,
    isLoading: Boolean = false,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource? = null,
    content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit
) = CustomButton(testTag, style, scale, onClick, modifier, shape, enabled, isSelected, isLoading, interactionSource, content)
