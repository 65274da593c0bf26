/*
 * Builds composable content for the market buttons from StringResources templates: a header label
 * naming the coin, a themed padded turnover text, and a sample MarketButtons preview.
 */
package app.market.buttons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibilityScope
import com.mimenex.trading.R
import app.resources.StringResources
import androidx.compose.material3.Text
import ElriDex.AppTheme

object MarketButtonsLambdas {

	/**
	 * Fills the header template with the singular coin name as its only argument.
	 */
	val customButtonContent: @Composable RowScope.() -> Unit = {
		Text(
			text = StringResources.getString(
				R.string.market_info_page_what_is_coin_header_ph,
				arrayOf(
					StringResources.getString(R.string.market_coin)
				)
			)
		)
	}

	val animatedTextContent: @Composable AnimatedVisibilityScope.(String) -> Unit = { turnover ->
		Text(
			text = with(StringResources) {
				// Arguments go in this order: plural coin name, turnover, singular coin name, so
				// the template's placeholders must follow it.
				getString(
					R.string.market_main_page_text_ph,
					arrayOf(
						getString(R.string.market_coin_multiple),
						turnover,
						getString(R.string.market_coin),
					)
				)
			},
			modifier = Modifier
				.padding(
					top = AppTheme.paddings.top,
				),
			style = AppTheme.typography.body,
			color = AppTheme.colors.textColor,
		)
	}

	/**
	 * Shows MarketButtons at full width with a fixed turnover and click handlers that do nothing.
	 */
	private val previewColumnContent: @Composable ColumnScope.() -> Unit = {
		MarketButtons(
			vo = MarketButtonsVO(
				turnover = "$75",
			),
			onInfoClick = {},
			onHistoryClick = {},
			modifier = Modifier.fillMaxWidth()
		)
	}
}
