package app.profile.status.info

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.styling.resolveText
import app.ui.statusinfo.FeatureInfo
import ElriDex.AppTheme

/**
 * One row of the status privileges: the privilege on the left, its value for the status on the
 * right.
 */
@Composable
fun statusInfoItem(vo: FeatureInfo.Common, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = vo.title.resolveText(),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
        Text(
            text = vo.value.resolveText(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyMedium,
        )
    }
}
