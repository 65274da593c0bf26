/*
 * Renders a profile toolbar row: a support button with a badge on the left, a centered one-line
 * title, and a profile button with its own badge on the right. The public composable gets a
 * ProfileStatusToolbarViewModel, collects its Orbit state, and maps it to
 * ProfileStatusToolbarUiState with the view model's uiStateMapper. It then passes that UI state
 * and the view model's onIntent to a stateless content composable, and clicks come back as
 * ProfileToolbarAction values. A preview path renders the same content with fixed sample data and
 * a handler that does nothing.
 */
package profilestatus

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.messaging.factory.ProfileStatusToolbarViewModel
import app.ui.components.ToolbarButtonWithBadge
import com.mimenex.trading.R
import org.orbitmvi.orbit.compose.collectAsState
import compose.ext.LocalViewModelFactoryProvider
import compose.ext.viewWithPreview
import profile.toolbar.ProfileToolbarAction
import profile.toolbar.ProfileStatusToolbarUiState
import ElriDex.AppTheme
import app.ui.theme.AppTheme as ProvideAppTheme

@Composable
fun ProfileStatusToolbar(modifier: Modifier = Modifier) {
    // Gets a lambda that previews with fixed data and a lambda backed by the view model;
    // viewWithPreview chooses which one runs.
    viewWithPreview(
        { ProfileStatusToolbarContentPreview(modifier) },
        {
            val factory = LocalViewModelFactoryProvider.current.providers()
            // A missing owner stops composition with an IllegalStateException instead of creating
            // an orphan view model.
            val owner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners that supply default creation extras pass them on so the factory can read
            // them; any other owner gets empty extras.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            // The owner's store returns the existing instance on later calls, so recomposition
            // reuses one view model and the factory runs only when none is stored.
            val viewModel: ProfileStatusToolbarViewModel = viewModel(
                viewModelStoreOwner = owner,
                factory = factory,
                extras = extras
            )

            // The delegated read subscribes this lambda, so each new Orbit state recomposes it.
            val state by viewModel.collectAsState()
            // The mapping is recomputed on every recomposition, not cached.
            val uiState = viewModel.uiStateMapper.toUiState(state)
            ProfileStatusToolbarContent(
                state = uiState,
                onIntent = viewModel::onIntent,
                modifier = modifier
            )
        }
    )
}

@Composable
private fun ProfileStatusToolbarContent(
    state: ProfileStatusToolbarUiState,
    onIntent: (ProfileToolbarAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Switching the Boolean fades and scales between the button and a same-size spacer, so the
        // left slot keeps its width either way.
        AnimatedContent(
            targetState = state.isSupportVisible,
            transitionSpec = {
                fadeIn() + scaleIn() togetherWith fadeOut() + scaleOut()
            }
        ) { visible ->
            if (visible) {
                ToolbarButtonWithBadge(
                    testTag = "ChatButton",
                    iconRes = R.drawable.ic_bubble,
                    badgeCount = state.supportNotificationCount,
                    onClick = { onIntent(ProfileToolbarAction.SupportClick) },
                )
            } else {
                // Keeps the place of the hidden chat button
                Spacer(modifier = Modifier.size(AppTheme.sizes.toolbarButton))
            }
        }

        // weight(1f) gives the title all the width the two button slots leave, and a fixed-width
        // left slot keeps it centered; long text is cut with an ellipsis on one line instead of
        // pushing the buttons.
        Text(
            text = stringResource(R.string.profile),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.title
        )

        // Unlike the support button, this one has no visibility flag and is always shown.
        ToolbarButtonWithBadge(
            testTag = "ProfileButton",
            iconRes = R.drawable.ic_gear,
            badgeCount = state.profileNotificationCount,
            onClick = { onIntent(ProfileToolbarAction.ProfileClick) },
        )
    }
}

@Composable
private fun ProfileStatusToolbarContentPreview(
    modifier: Modifier = Modifier
) {
    ProvideAppTheme {
        // Taps do nothing here because the intent handler is empty.
        ProfileStatusToolbarContent(
            state = ProfileStatusToolbarPreviewData.uiState(),
            onIntent = {},
            modifier = modifier
        )
    }
}

/** Sample toolbar content for the preview: support shown, with a few unread items. */
private object ProfileStatusToolbarPreviewData {
    fun uiState() = ProfileStatusToolbarUiState(
        isSupportVisible = true,
        supportNotificationCount = 2,
        profileNotificationCount = 1,
    )
}
