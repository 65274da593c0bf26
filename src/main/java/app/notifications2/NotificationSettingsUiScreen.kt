/*
 * Renders the notification settings screen for a view model obtained from the factory supplied
 * through LocalViewModelFactoryProvider. Its state is collected as Compose state and mapped to a
 * NotificationSettingsUiState, and its side effects are collected and shown as error snackbars on
 * the host view. NotificationSettingsContent turns each entry of listItems into a LazyColumn row
 * and sends clicks back to the view model as NotificationSettingsEvent values through
 * handleIntent. Every ON_RESUME calls syncEmailNotifications.
 */
package app.notifications2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mimenex.trading.R
import compose.ext.Enablable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import compose.ext.LocalViewModelFactoryProvider
import app.ui.compose.roundedBackground
import org.orbitmvi.orbit.compose.collectSideEffect
import org.orbitmvi.orbit.compose.collectAsState
import notification.settings.NotificationSettingsEffect
import notification.settings.NotificationSettingsEvent
import notification.settings.NotificationSettingsUiState
import app.notifications.settings.NotificationSettingsViewModel
import snackbar.showError
import ElriDex.AppTheme
import app.ui.components.ToolbarScreen
import app.text.styling.resSource

@Composable
fun NotificationSettingsUiScreen() {
	// viewModel() returns the instance already stored for the current ViewModelStoreOwner, so the
	// factory is only used the first time.
	val viewModel: NotificationSettingsViewModel = viewModel(factory = LocalViewModelFactoryProvider.current.viewModelFactory)
	// Delegated state, so each new state from the view model recomposes this screen.
	val viewState by viewModel.collectAsState()
	val view = LocalView.current
	// ShowErrorSnackbar is the only effect handled here, and it needs the host View that LocalView
	// provides.
	viewModel.collectSideEffect { effect: NotificationSettingsEffect ->
		when (effect) {
			is NotificationSettingsEffect.ShowErrorSnackbar -> {
				view.showError(textRes = effect.textRes)
			}
		}
	}
	// Coming back to the screen (e.g. from the system settings) re-reads the push permission.
	LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.syncEmailNotifications() }
	ToolbarScreen(
		title = R.string.notifications.resSource(),
		modifier = Modifier.testTag("NotificationSettingsRoot")
	) {
		// mapToUiState runs again on every recomposition of the toolbar content, using the latest
		// viewState.
		NotificationSettingsContent(
			state = viewModel.uiStateMapper.mapToUiState(
				state = viewState
			),
			onEvent = viewModel::handleIntent
		)
	}
}

@Composable
private fun NotificationSettingsContent(
	state: NotificationSettingsUiState,
	onEvent: (NotificationSettingsEvent) -> Unit,
) {
	// The rounded surface background is drawn behind the whole list, and the vertical content
	// padding insets the first and last rows.
	LazyColumn(
		modifier = Modifier
			.fillMaxSize()
			.roundedBackground(AppTheme.spacing.medium, AppTheme.colors.surface),
		contentPadding = PaddingValues(vertical = AppTheme.spacing.large),
	) {
		// Each item's id is its LazyColumn key, so ids must be unique across listItems, because
		// LazyColumn rejects duplicate keys.
		state.listItems.forEach { item ->
			// Enabled items are pinned as sticky headers, all others are plain list items.
			if (item is Enablable && item.isEnabled) {
				// A sticky header and a plain row both use item.id as their key. Toggling
				// isEnabled therefore keeps the item's identity, so animateItem can animate the
				// move.
				stickyHeader(
					key = item.id,
					contentType = item.contentType,
				) {
					// Only push and email items are drawn, and any other type takes up an empty
					// slot.
					when (item) {
						is PushNotificationsItemVO -> {
							PushNotificationsListItem(
								vo = item,
								onClick = {
									onEvent(NotificationSettingsEvent.PushNotificationSettingsClick)
								},
								modifier = Modifier
									.animateItem()
									.fillMaxWidth()
									.padding(horizontal = AppTheme.spacing.medium)
									.padding(top = AppTheme.spacing.small, bottom = AppTheme.spacing.large),
							)
						}

						is EmailNotificationsItemVO -> {
							// The Boolean the list item reports is forwarded as
							// isReceivingEmailEnabled, so the view model receives the requested
							// value and not a bare click.
							EmailNotificationsListItem(
								vo = item,
								onClick = { isEnabled: Boolean ->
									onEvent(
										NotificationSettingsEvent.EmailNotificationSettingsClick(
											isReceivingEmailEnabled = isEnabled,
										)
									)
								},
								modifier = Modifier
									.animateItem()
									.fillMaxWidth()
									.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
							)
						}

						else -> {}
					}
				}
			} else {
				// Items that are not Enablable, or are disabled, scroll normally.
				item(
					key = item.id,
					contentType = item.contentType,
				) {
					// This branch has the same modifiers and callbacks as the sticky branch, so
					// any change to one must be made to the other.
					when (item) {
						is PushNotificationsItemVO -> {
							PushNotificationsListItem(
								vo = item,
								onClick = {
									onEvent(NotificationSettingsEvent.PushNotificationSettingsClick)
								},
								modifier = Modifier
									.animateItem()
									.fillMaxWidth()
									.padding(horizontal = AppTheme.spacing.medium)
									.padding(top = AppTheme.spacing.small, bottom = AppTheme.spacing.large),
							)
						}

						is EmailNotificationsItemVO -> {
							EmailNotificationsListItem(
								vo = item,
								onClick = { isEnabled: Boolean ->
									onEvent(
										NotificationSettingsEvent.EmailNotificationSettingsClick(
											isReceivingEmailEnabled = isEnabled,
										)
									)
								},
								modifier = Modifier
									.animateItem()
									.fillMaxWidth()
									.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
							)
						}

						else -> {}
					}
				}
			}
		}
	}
}
