package app.profile.header

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import ElriDex.AppTheme
import profilestatus.ProfileStatusToolbar

/** The title of the profile status screen, with the toolbar's support and profile buttons at its end. */
@Composable
fun ProfileStatusHeader(modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.profile_status_title),
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.h4,
            color = AppTheme.colors.textPrimary,
        )
        ProfileStatusToolbar()
    }
}
