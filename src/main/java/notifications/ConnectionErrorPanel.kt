/*
 * Shows a banner that reports a failed load and offers a retry. The public composable gets its
 * view model from a factory supplied through a composition local. It collects that view model's
 * Orbit state and maps it to a panel UI state. It then hands that state and the retry callback to
 * a stateless content composable. The content animates the banner in and out on the UI state's
 * visibility flag and lays out a message beside a clickable retry box.
 */
package notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import app.connection.panel.ConnectionErrorPanelUiState
import org.orbitmvi.orbit.compose.collectAsState
import ElriDex.AppTheme
import compose.ext.LocalViewModelFactoryProvider
import compose.ext.enterExitTransition
import MideRo.ConnectionErrorViewModel
import com.mimenex.trading.R

@Composable
fun ConnectionErrorPanel() {

    // The factory is read from LocalViewModelFactoryProvider, so a provider must be present higher
    // in the composition. The view model is scoped to the nearest ViewModelStoreOwner.
    val viewModel = viewModel<ConnectionErrorViewModel>(factory = LocalViewModelFactoryProvider.current.factory)
    // The delegate recomposes this function each time the Orbit container emits a new state.
    val state by viewModel.collectAsState()
    // The mapping runs again on every recomposition, so the UI state is always derived from the
    // latest collected state.
    val uiState: ConnectionErrorPanelUiState = viewModel.uiStateMapper.toUiState(state)
    // Keying remember on the view model keeps one function reference per instance, so onRetry
    // stays equal across recompositions.
    val onRetry = remember(viewModel) { viewModel::onRetry }

    ConnectionErrorPanelContent(
        panelState = uiState,
        onRetry = onRetry
    )
}

@Composable
private fun ConnectionErrorPanelContent(
    panelState: ConnectionErrorPanelUiState,
    onRetry: () -> Unit,
) {
    // The panel slides in from above and slides back up when hidden
    val (enterTransition, exitTransition) = enterExitTransition { -it }
    // When visible turns false, the content stays composed until the exit animation finishes.
    AnimatedVisibility(
        visible = panelState.isVisible,
        modifier = Modifier.fillMaxWidth(),
        enter = enterTransition,
        exit = exitTransition
    ) {
        Row(
            modifier = Modifier
                .padding(AppTheme.spacing.medium)
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.colors.backgroundNegative),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.loading_failed),
                modifier = Modifier
                    .padding(AppTheme.spacing.small)
                    .weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )

            RetryButton(onClick = onRetry)
        }
    }
}

@Composable
private fun RetryButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .testTag("TryAgainButton")
            .clip(AppTheme.shapes.medium)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.button_retry),
            modifier = Modifier.padding(AppTheme.spacing.small),
            color = AppTheme.colors.textAccent,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}
