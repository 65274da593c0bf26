/*
 * Renders the basic and premium plans from PlanCatalog as actual cashback items stacked in a
 * preview column, and defines the today-button label as an internal row lambda.
 */
package app.cashback.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.resources.stringResource
import compose.ext.MoneyFormatter
import com.mimenex.trading.R
import util.format.Text

/**
 * Because its receiver is RowScope, this lambda can only be invoked inside a Row.
 */
internal val todayButtonComposable: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cashback_today_button)
    )
}

@Composable
@Preview
private fun ActualCashbackItemColumn() = Column {
    val offers = with(PlanCatalog) { listOf(basicPlan, premiumPlan) }

    offers.forEach {
        ActualCashbackItem(
            vo = it,
            mapBalance = MoneyFormatter::formatBalance,
            onGetCashbackButtonClick = {}
        )
    }
}
