/*
 * Previews one future cashback item for a trial offer built by PlanCatalog, supplying live
 * wall-clock time, a countdown formatter bound to the preview context and the shared balance
 * formatter, and defines the tomorrow-button label as a RowScope lambda.
 */
package app.cashback.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import app.datetime.CountdownFormatter
import app.resources.stringResource
import compose.ext.MoneyFormatter
import com.mimenex.trading.R
import util.format.Text

internal val tomorrowButtonComposable: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cashback_tomottow_button)
    )
}

@Composable
@Preview
private fun FutureCashbackItemColumn() = Column {
    val context = LocalContext.current
    // remember keeps one formatter across recompositions instead of rebuilding it each time.
    val countdownFormatter = remember { CountdownFormatter(context) }

    val trialOffer = PlanCatalog.createTrialOffer()

    FutureCashbackItem(
        vo = trialOffer,
        currentTimeMs = { System.currentTimeMillis() },
        mapTime = countdownFormatter::getTimerFormattedTime,
        mapBalance = MoneyFormatter::formatBalance,
        onTradeButtonClick = {}
    )
}
