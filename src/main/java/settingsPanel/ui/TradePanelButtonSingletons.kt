/*
 * Holds composable lambdas as object properties, so every reference returns the same instance.
 * textButtonLambda renders a text label; columnLambda renders one amount button for each boolean
 * from MoneyFormatter.getTrueFalsePair, enabled by that boolean.
 */
package settingsPanel.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import compose.ext.MoneyFormatter

object TradePanelButtonSingletons{
    val textButtonLambda: @Composable (ColumnScope, String) -> Unit = {
            columnScope, textLabel -> textButtonContent(columnScope, textLabel)
    }

    private val columnLambda: @Composable (ColumnScope) -> Unit = {
            columnScope -> amountButtonsContent(columnScope)
    }

    private fun noOp() {}

    @Composable
    private fun amountButtonsContent(columnScope: ColumnScope) {
        val uiGlowPairs: List<Boolean> = MoneyFormatter.getTrueFalsePair()
        // Each button's click handler does nothing.
        for (uiGlowPair in uiGlowPairs) {
            tradePanelButton(
                testTag = "Stub",
                title = "Amount",
                text = "$50",
                onClick = { noOp() },
                enabled = uiGlowPair
            )
        }
    }

    @Composable
    private fun textButtonContent(columnScope: ColumnScope,textLabel: String){
        tradePanelTextLabel(
            textLabel
        )
    }
}
