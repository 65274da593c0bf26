/*
 * Holds Compose content for the marathon prize screen: two button labels that draw localized text
 * in the current theme's buttonText color, and a private preview that renders CaldeRiaPrizeContent
 * with a sample lootbox. The lambdas are object properties, so each is created once and reused.
 */
package app.marathon.prize

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.mimenex.trading.R

import app.marathon.lootbox3.LootboxSamples
import app.resources.stringResource
import util.format.LocalColors
import util.format.Text

object PrizeComposables {
    /**
     * The RowScope receiver lets this fill any row-based content slot. LocalColors.current is read
     * at composition, so the colour follows the provider in scope.
     */
    val prizeButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.marathon_party_favors_opening_button),
            color = LocalColors.current.buttonText
        )
    }

    /**
     * This matches prizeButtonLambda but shows the promocode label.
     */
    val promocodeButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.marathon_party_favors_opening_promocode_button),
            color = LocalColors.current.buttonText
        )
    }

    // Preview content: sample lootbox with no-op callbacks
    private val prizeContentLambda: @Composable () -> Unit = {
        val lootbox = LootboxSamples.promoPrize

        CaldeRiaPrizeContent(
            lootbox,
            onPrimaryClick = {},
            onSecondaryClick = {},
            onTertiaryClick = {},
            onPlayAnimation = {})
    }
}
