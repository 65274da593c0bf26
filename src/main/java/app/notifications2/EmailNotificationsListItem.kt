/*
 * Renders the email-notification setting as a themed switch row above a secondary-colored
 * explanatory caption. The checked state comes from vo.isEnabled, and each toggle value goes to
 * the caller's onClick through notifyChecked.
 */
package app.notifications2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mimenex.trading.R
import components.ListItemSwitch
import ElriDex.AppTheme

/**
 * Only forwards the new checked value and holds no state of its own.
 */
private fun notifyChecked(onClick: (Boolean) -> Unit, enable: Boolean) {
    onClick.invoke(enable)
}

@Composable
fun EmailNotificationsListItem(
    vo: EmailNotificationsItemVO,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies to the column, and its children are separated by the theme's
    // item spacing.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.itemSpacing),
    ) {
        // Arguments are positional: item id, title text, checked state, then the change callback.
        ListItemSwitch(
            // item id
            "EmailNotifications",
            stringResource(R.string.email),
            vo.isEnabled,
            { enable ->
                notifyChecked(onClick, enable)
            },
            modifier = Modifier
                .defaultMinSize(minHeight = 56.dp)
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.colors.backgroundSurface)
                .padding(
                    horizontal = AppTheme.paddings.contentPadding,
                ),
            titleTextStyle = AppTheme.typography.primaryValueNegative,
        )

        Text(
            text = stringResource(R.string.profile_menu_settings_email_turn_on_text),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
        )
    }
}
