package app.profile.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import ElriDex.AppTheme
import profilestatus.ProfileStatusToolbar

/** The profile status screen's toolbar (support, "Profile", profile buttons) across the width, the title below it. */
@Composable
fun ProfileStatusHeader(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        ProfileStatusToolbar(Modifier.fillMaxWidth())
        Text(
            text = stringResource(R.string.profile_status_title),
            style = AppTheme.typography.h4,
            color = AppTheme.colors.textPrimary,
        )
    }
}
