package app.dashboard.status

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mimenex.trading.R
import dashboard.DashboardViewModel
import app.store.collectUiState
import app.text.resolve
import ElriDex.AppTheme
import app.theme.Theme
import app.ui.components.LoadingContent
import compose.ext.LocalDependencies
import compose.ext.viewWithPreview
import dashboard.status.ConnectionManager

@Composable
fun DashboardStatus(
    modifier: Modifier = Modifier,
) = viewWithPreview(
    preview = {
        DashboardStatusContentPreview(modifier = modifier)
    },
) {
    val viewModel = viewModel<DashboardViewModel>(factory = LocalDependencies.current.viewModelFactory)
    val uiState by viewModel.collectUiState()

    // Loading and error states are handled by LoadingContent; retry does nothing here.
    LoadingContent(uiState, {}, modifier) { successState ->
        DashboardStatusContent(
            status = viewModel.uiStateMapper.mapToState(successState),
            onClick = remember(viewModel) { viewModel::onStatusClick },
        )
    }
}

@Composable
private fun DashboardStatusContent(
    status: ConnectionManager,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before clickable so the ripple stays inside the rounded shape, and padding comes
    // last so the padded area is part of the tap target.
    Row(
        modifier = modifier
            .testTag("StatusButton")
            .clip(Theme.shapes.medium)
            .clickable { onClick() }
            .background(Theme.colors.surface)
            .padding(Theme.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description; the status text in the row carries the meaning.
        Image(
            painter = painterResource(status.icon),
            contentDescription = null,
            modifier = Modifier
                .size(Theme.sizes.icon)
                .background(Theme.colors.iconBackground, Theme.shapes.small)
                .padding(Theme.spacing.small),
        )
        // Weight takes the remaining row width, pushing the arrow icon to the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = status.statusText.resolve(),
                style = Theme.typography.body,
            )
            Text(
                text = stringResource(R.string.your_status),
                color = Theme.colors.textSecondary,
                style = Theme.typography.caption,
            )
        }
        Icon(
            painter = painterResource(R.drawable.ic_move_right),
            contentDescription = null,
            modifier = Modifier.size(Theme.sizes.iconSmall),
            tint = Theme.colors.iconTint,
        )
    }
}

@Composable
private fun DashboardStatusContentPreview(
    modifier: Modifier = Modifier,
) = AppTheme {
    // The preview builds a fixed state with ConnectionSettings.format() instead of going through
    // the view model and dependencies.
    val state = ConnectionSettings.format()

    DashboardStatusContent(
        status = state,
        onClick = remember { { } },
        modifier = modifier,
    )
}
