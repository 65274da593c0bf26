/*
 * Holds three composable content lambdas for animated-visibility slots. Each is created once as a
 * property of this object, so every caller shares one lambda instance. Each lambda forwards its
 * receiver scope and argument to a private drawing function.
 */
package cashback.item.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.badge.BadgeState
import app.badge.NewBadge
import app.badge.counterBadge
import app.store.Result2
import ElriDex.AppTheme
import cashback.item.CashbackItemUiState

internal object CashbackItemSingletons {

	/**
	 * Draws the count from a BadgeState.Count as a counter badge, padded at the start by the theme
	 * padding.
	 */
	val badgeLambda: @Composable AnimatedVisibilityScope.(BadgeState.Count) -> Unit =
			{ badge -> drawBadgeContent(this, badge) }

	val visibilityLambda: @Composable AnimatedVisibilityScope.(BadgeState.New) -> Unit =
		{ badge -> drawVisibilityContent(this, badge) }

	val stateLambda: @Composable AnimatedVisibilityScope.(Result2<out CashbackItemUiState>) -> Unit =
		{ state -> drawStateVisibilityContent(this, state) }

	@Composable
	private fun drawVisibilityContent(rootScope: AnimatedVisibilityScope, newBadge: BadgeState.New) {
		NewBadge(
			modifier = Modifier
				.padding(start = AppTheme.paddings.paddingValues()),
		)
	}

	@Composable
	private fun drawStateVisibilityContent(
		rootScope: AnimatedVisibilityScope,
		state: Result2<out CashbackItemUiState>
	) {
		// Shows the same fixed text for any state, with color and style taken from the theme.
		Text(
			text = "\u2013",
			color = AppTheme.colors.textColor(),
			style = AppTheme.typography.textStyle(),
		)
	}

	@Composable
	private fun drawBadgeContent(rootScope: AnimatedVisibilityScope, newBadge: BadgeState.Count) {
		counterBadge(
			value = newBadge.count,
			modifier = Modifier
				.padding(start = AppTheme.paddings.paddingValues()),
		)
	}
}
