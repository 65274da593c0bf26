package app.profile.header

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import ElriDex.AppTheme

/** The title of the profile status screen. */
@Composable
fun ProfileStatusHeader(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.profile_status_title),
        modifier = modifier,
        style = AppTheme.typography.h4,
        color = AppTheme.colors.textPrimary,
    )
}
