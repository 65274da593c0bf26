/*
 * Forwards each CashbackIntent to the view model's handleIntent, exposing that as a plain function
 * value.
 */
package app.cashback.ui

import app.cashback3.CashbackIntent
import cashback.flow.CashbackViewModel

internal class IntentDispatchFunction(
    private val viewModel: CashbackViewModel,
) : Function1<CashbackIntent, Unit> {
    public override fun invoke(event: CashbackIntent) {
        viewModel.handleIntent(event)
    }
}
