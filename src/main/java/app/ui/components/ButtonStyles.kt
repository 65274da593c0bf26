package app.ui.components

import ElriDex.AppTheme
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mimenex.trading.R

/**
 * The colours of a [CustomButton] of [style]; a selected button takes the highlight shade of its
 * style, an outline button the background it was given for that state.
 */
@Composable
fun getButtonColors(style: ButtonStyle, isSelected: Boolean): ButtonColors {
    val colors = AppTheme.colors
    return when (style) {
        ButtonStyle.Primary -> ButtonColors(
            containerColor = if (isSelected) colors.buttonPrimaryHighlight else colors.buttonPrimaryActive,
            contentColor = colors.textButtonPrimary,
            disabledContainerColor = colors.buttonPrimaryInactive,
            disabledContentColor = colors.textButtonInactive,
        )
        ButtonStyle.Secondary -> ButtonColors(
            containerColor = if (isSelected) colors.buttonSecondaryHighlight else colors.buttonSecondaryActive,
            contentColor = colors.textButtonSecondary,
            disabledContainerColor = colors.buttonSecondaryInactive,
            disabledContentColor = colors.textButtonInactive,
        )
        ButtonStyle.Neutral -> ButtonColors(
            containerColor = if (isSelected) colors.buttonNeutralHighlight else colors.buttonNeutralActive,
            contentColor = colors.textPrimary,
            disabledContainerColor = colors.buttonNeutralInactive,
            disabledContentColor = colors.textInactive,
        )
        is ButtonStyle.Outline -> {
            val background = if (isSelected) style.selectedBackgroundColor else style.unselectedBackgroundColor
            ButtonColors(
                containerColor = background,
                contentColor = colors.textPrimary,
                disabledContainerColor = background,
                disabledContentColor = colors.textInactive,
            )
        }
    }
}

@Composable
fun getButtonMinHeight(scale: ComponentSize): Dp = when (scale) {
    ComponentSize.Large -> dimensionResource(R.dimen.button_height_l)
    ComponentSize.Medium -> dimensionResource(R.dimen.button_height_m)
    ComponentSize.Small -> dimensionResource(R.dimen.button_height_s)
    ComponentSize.ExtraSmall -> 24.dp
}

@Composable
fun getTextStyle(scale: ComponentSize): TextStyle = when (scale) {
    ComponentSize.Large -> AppTheme.typography.buttonL
    ComponentSize.Medium -> AppTheme.typography.buttonM
    ComponentSize.Small -> AppTheme.typography.buttonS
    ComponentSize.ExtraSmall -> AppTheme.typography.buttonXs
}

/** Colour and size changes of buttons run over the theme's short duration. */
fun <T> buttonAnimationSpec(): AnimationSpec<T> = tween(AppTheme.defaultAnim.durationS)
