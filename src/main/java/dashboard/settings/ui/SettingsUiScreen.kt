/*
 * Shows the settings screen by taking a SettingsViewModel from the shared factory, collecting its
 * state and turning that state into a menu list through the view model's uiStateMapper. The list
 * items are drawn in a lazy column, and every click is sent back to the view model's onAction.
 * Error side effects from the view model appear as snackbars on the host view.
 */
package dashboard.settings.ui

import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.mvi.collectSideEffect
import app.mvi.collectState
import app.settings.SettingsViewModel
import snackbar.showErrorRes
import app.text.styling.AppResources
import ElriDex.AppTheme
import app.ui.components.ToolbarScreen
import com.mimenex.trading.R
import compose.ext.LocalViewModelFactoryProvider
import compose.ext.listItems
import components.menu.MenuItemButton
import components.menu.MenuListItem
import components.menu.TabSelectionEvent
import settings.menu.SettingsEvent
import settings.menu.SettingsUiState

@Composable
fun SettingsUiScreen() {
	// The view model is built with the factory from LocalViewModelFactoryProvider instead of the
	// default factory.
	val viewModel = viewModel<SettingsViewModel>(factory = LocalViewModelFactoryProvider.current.viewModelFactory)
	val state by viewModel.collectState()
	// The host view is captured here so that the side-effect handler can anchor snackbars to it.
	val view = LocalView.current

	// The event's string resource becomes an error snackbar.
	viewModel.collectSideEffect { event ->
		when (event) {
			is SettingsEvent.ShowErrorSnackBar -> view.showErrorRes(event.descriptionTextRes)
		}
	}

	// The menu is rebuilt from the current state inside content, so each recomposition shows the
	// latest state.
	ToolbarScreen(
		title = AppResources.resSource(R.string.settings),
		modifier = Modifier.testTag(tag = "SettingsRoot"),
		content = {
			val uiState = viewModel.uiStateMapper.createMenu(state)
			SettingsContent(state = uiState, onAction = viewModel::onAction)
		},
	)
}

@Composable
private fun SettingsContent(state: SettingsUiState, onAction: (TabSelectionEvent) -> Unit) {
	// The list gets no horizontal padding because each item adds its own large horizontal padding.
	LazyColumn(
		modifier = Modifier
			.fillMaxSize()
			.background(AppTheme.colors.background),
		contentPadding = PaddingValues(
			horizontal = 0.dp,
			vertical = AppTheme.paddings.medium,
		),
	) {
		// Sticky items become sticky headers, the rest plain items
		listItems(state.listItems) { item ->
			when (item) {
				is MenuListItem -> {
					// animateItem animates an item's placement when the menu list changes.
					MenuItemButton(
						vo = item,
						onClick = onAction,
						modifier = Modifier
							.animateItem()
							.fillMaxWidth()
							.padding(
								horizontal = AppTheme.paddings.large,
								vertical = AppTheme.paddings.small,
							),
					)
				}

				is Section -> {
					// Sections send their actions to the same onAction handler as menu buttons.
					SectionItem(
						onAction = onAction,
						modifier = Modifier
							.animateItem()
							.fillMaxWidth()
							.padding(
								horizontal = AppTheme.paddings.large,
								vertical = AppTheme.paddings.small,
							),
					)
				}
			}
		}
	}
}
