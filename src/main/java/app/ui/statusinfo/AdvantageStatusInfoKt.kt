/*
 * Draws one advantage entry as a row with a status icon followed by its text. Three private
 * helpers each pick a drawable or colour from the entry's isActive flag, and AdvantageStatusInfo
 * calls them while composing.
 */
package app.ui.statusinfo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.mimenex.trading.R
import app.resources.AppResources
import ElriDex.AppTheme
import app.ui.components.IconCenterInside
import androidx.compose.material3.Text
import app.ui.statusinfo.FeatureInfo

/**
 * Icon, icon colour and text colour all branch on vo.isActive, so an entry shows check, success
 * and primary, or close, error and secondary, always as one set.
 */
@Composable
fun AdvantageStatusInfo(vo: FeatureInfo.Advantage, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        IconCenterInside(
            painterResource(vo.getIconResId()),
            Modifier.padding(top = AppTheme.dimens.iconTopSpacing),
            getIconColor(vo)
        )
        // The start padding is the only gap between icon and text, and vo.text goes through
        // AppResources.resolveText before it is shown.
        Text(
            AppResources.resolveText(vo.text),
            Modifier.padding(start = AppTheme.dimens.iconTextSpacing),
            getTextColor(vo),
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun getTextColor(s: FeatureInfo.Advantage): Color {
    return when {
        s.isActive -> {
            AppTheme.colors.primary
        }
        else -> {
            AppTheme.colors.secondary
        }
    }
}

/**
 * This helper is a plain extension rather than a composable: it returns only a drawable id, which
 * painterResource loads in the caller.
 */
private fun FeatureInfo.Advantage.getIconResId(): Int {
    if (isActive) {
        return R.drawable.ic_check
    }
    return R.drawable.ic_close
}

@Composable
private fun getIconColor(s: FeatureInfo.Advantage): Color {
    return when {
        s.isActive -> {
            AppTheme.colors.success
        }
        else -> {
            AppTheme.colors.error
        }
    }
}
