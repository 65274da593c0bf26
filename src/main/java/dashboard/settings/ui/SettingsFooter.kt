/*
 * Defines the settings list's footer item with a fixed id and draws it as a row of two caption
 * texts. Only the second text takes taps, and a tap sends SettingsItem.DeleteProfile to onAction.
 */
package dashboard.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ElriDex.AppTheme
import com.mimenex.trading.R
import components.menu.TabSelectionEvent
import compose.ext.Identifiable
import settings.menu.SettingsItem

/** The settings list's footer row: the way to delete the account. */
data class Section(override val id: String = "SettingsFooter") : Identifiable

/**
 * The caller decides what the event does; the row holds no state.
 */
@Composable
fun SectionItem(
    onAction: (TabSelectionEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag matches the default Section id string.
    Row(modifier = modifier.testTag("SettingsFooter")) {
        Text(
            text = stringResource(R.string.delete_not_use, ""),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textSecondary,
        )
        Text(
            text = stringResource(R.string.delete_account),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textNegative,
            modifier = Modifier.clickable { onAction(SettingsItem.DeleteProfile) },
        )
    }
}
