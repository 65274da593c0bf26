/*
 * Supplies the view model's current server time as a zero-argument function.
 */
package app.cashback.ui

import cashback.flow.CashbackViewModel

internal class CurrentTimeFunction(
    private val viewModel: CashbackViewModel,
) : Function0<Long> {
    public override fun invoke(): Long = viewModel.serverTime
}
