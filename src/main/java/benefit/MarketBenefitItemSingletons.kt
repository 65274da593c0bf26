/*
 * Keeps two Compose content lambdas as singletons, each wrapped once in ComposableLambdaInstance
 * with a fixed key: one shows a centered notice inside an animated visibility scope, the other
 * lays out every sample benefit item in a column.
 */
package benefit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import com.mimenex.trading.R
import compose.ext.MoneyFormatter
import androidx.compose.material3.Text
import resources.stringResource
import runtime.ComposableLambdaInstance
import androidx.compose.ui.text.style.TextAlign
import ElriDex.AppTheme
import androidx.compose.ui.Modifier

object MarketBenefitItemSingletons {
    val benefitItemLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        ComposableLambdaInstance(-315265938, false) {
            // The inner coin string is resolved first and passed as the placeholder argument of
            // the outer notice string; full width plus center alignment centers the text under the
            // top spacing.
            Text(
                text = stringResource(
                    R.string.market_items_not_enough_text_ph,
                    stringResource(R.string.market_coin_multiple),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing.small),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
        }

    // Preview content showing every sample benefit item.
    private val previewColumnLambda: @Composable ColumnScope.() -> Unit =
        ComposableLambdaInstance(749303697, false) {
            // Each item gets MoneyFormatter.mapBalance for its balance and empty select, open and
            // dismiss handlers, so the preview reacts to nothing.
            MarketBenefitItems.items.forEach { item ->
                MarketBenefitItem(
                    benefit = item,
                    formatBalance = MoneyFormatter::mapBalance,
                    onBenefitSelect = {},
                    onBenefitOpen = {},
                    onBenefitDismiss = {},
                )
            }
        }
}
