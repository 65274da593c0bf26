/*
 * Renders a clickable dashboard card with the user's status icon and title, a caption and a
 * trailing arrow. The public composable gets DashboardViewModel from the factory in
 * LocalDependencies and collects its Orbit state. Once LoadingContent hands over a success state,
 * the view model's uiStateMapper turns it into a DashboardStatusUiState, which
 * DashboardStatusContent lays out. A click calls openAccountTab on the view model. The preview
 * path builds the same content from a fixed state with a click that does nothing.
 */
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
import org.orbitmvi.orbit.compose.collectAsState
import app.text.styling.resolve
import app.status.StatusResources
import app.status.StatusIconMapper
import ElriDex.AppTheme
import app.ui.components.LoadingContent
import compose.ext.LocalDependencies
import compose.ext.viewWithPreview
import dashboard.status.DashboardStatusUiState

/**
 * The modifier reaches the card on both paths: through the preview composable, or through
 * LoadingContent in the live body.
 */
@Composable
fun DashboardStatus(
    modifier: Modifier = Modifier,
) = viewWithPreview(
    preview = {
        DashboardStatusContentPreview(modifier = modifier)
    },
) {
    // viewModel() keeps the instance scoped to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model instead of asking the factory again.
    val viewModel = viewModel<DashboardViewModel>(factory = LocalDependencies.current.viewModelFactory)
    // The by delegate reads Compose State, so each new Orbit state recomposes this body.
    val uiState by viewModel.collectAsState()

    // Loading and error states are handled by LoadingContent; retry does nothing here.
    LoadingContent(uiState, {}, modifier) { successState ->
        DashboardStatusContent(
            status = viewModel.uiStateMapper.map(successState),
            onClick = remember(viewModel) { viewModel::openAccountTab },
        )
    }
}

/**
 * The caller remembers onClick keyed on the view model, so the same lambda survives
 * recompositions.
 */
@Composable
private fun DashboardStatusContent(
    status: DashboardStatusUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before clickable and background, so the ripple and fill stay inside the rounded
    // shape. Padding comes last, so the padded area is still part of the touch target.
    Row(
        modifier = modifier
            .testTag("StatusButton")
            .clip(AppTheme.shapes.medium)
            .clickable { onClick() }
            .background(AppTheme.colors.backgroundSurface)
            .padding(AppTheme.paddings.medium),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tile background is drawn before padding, so the icon sits inset within the small
        // rounded square.
        Image(
            painter = painterResource(status.iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.iconSizes.large)
                .background(AppTheme.colors.backgroundSecondarySurface, AppTheme.shapes.small)
                .padding(AppTheme.paddings.small),
        )
        // weight(1f) gives this column the width left after the icon and arrow, which keeps the
        // arrow at the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = status.title.resolve(),
                style = AppTheme.typography.body,
            )
            Text(
                text = stringResource(R.string.your_status),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
        // The arrow has no click handler of its own; the Row's clickable covers taps on it.
        Icon(
            painter = painterResource(R.drawable.ic_move_right),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.iconSizes.small),
            tint = AppTheme.colors.iconSecondaryActive,
        )
    }
}

@Composable
private fun DashboardStatusContentPreview(
    modifier: Modifier = Modifier,
) {
    // The preview shows a fixed status instead of going through the view model and dependencies.
    val state = DashboardStatusUiState(
        title = StatusResources.toStatusText("gold"),
        iconRes = StatusIconMapper.getStatusIcon40("gold"),
    )

    DashboardStatusContent(
        status = state,
        onClick = remember { { } },
        modifier = modifier,
    )
}
