/*
 * Maps the app's ComponentSize and ButtonStyle values to concrete Compose styling: a minimum
 * button height from dimension resources, a ButtonColors set from theme colors, and a text style
 * from theme typography. Every function here is composable because it reads resources or AppTheme.
 */
package compose.ext

import androidx.compose.runtime.Composable
import app.resources.dimensionResource
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import ElriDex.AppTheme
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.mimenex.trading.R
import androidx.compose.material3.ButtonColors
import util.format.ButtonDefaults

@Composable
fun ComponentSize.getButtonMinHeight(): Dp {
    // Each height resource sits one step above its size name: Large uses the xl height, Medium
    // uses l, Small uses m and ExtraSmall uses s.
    val dimen = when(this){
        ComponentSize.Large -> R.dimen.button_height_xl
        ComponentSize.Medium -> R.dimen.button_height_l
        ComponentSize.Small -> R.dimen.button_height_m
        ComponentSize.ExtraSmall -> R.dimen.button_height_s
    }
    return dimensionResource(dimen)
}

@Composable
fun ButtonStyle.getButtonColors(selected: Boolean): ButtonColors{
    // The selected flag only matters for Outline; Primary, Secondary and Neutral ignore it.
    return when(this){
        is ButtonStyle.Primary -> ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.primary,
            contentColor = AppTheme.colors.onPrimary,
            disabledBackgroundColor = AppTheme.colors.disabledPrimary,
            disabledContentColor = AppTheme.colors.disabledOnPrimary
        )
        is ButtonStyle.Secondary -> ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.secondary,
            contentColor = AppTheme.colors.onSurface,
            disabledBackgroundColor = AppTheme.colors.disabledSecondary,
            disabledContentColor = AppTheme.colors.disabledOnSurface
        )
        is ButtonStyle.Neutral -> ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.surface,
            contentColor = AppTheme.colors.onSurface,
            disabledBackgroundColor = AppTheme.colors.disabledSurface,
            disabledContentColor = AppTheme.colors.disabledOnSurface
        )
        is ButtonStyle.Outline -> {
            // The outline style keeps its background when disabled
            val backgroundColor = if(selected) selectedBackgroundColor else unselectedBackgroundColor
            // The disabled background reuses the selection-dependent color, so a selected,
            // disabled outline button still shows selectedBackgroundColor.
            ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
                contentColor = AppTheme.colors.onSurface,
                disabledBackgroundColor = backgroundColor,
                disabledContentColor = AppTheme.colors.disabledOnSurface
            )
        }
    }
}

/**
 * Each size maps to the typography entry of the same name, unlike the shifted height resources in
 * getButtonMinHeight.
 */
@Composable
fun ComponentSize.getTextStyle(): TextStyle =
    when(this){
        ComponentSize.Large -> AppTheme.typography.large
        ComponentSize.Medium -> AppTheme.typography.medium
        ComponentSize.Small -> AppTheme.typography.small
        ComponentSize.ExtraSmall -> AppTheme.typography.extraSmall
    }
