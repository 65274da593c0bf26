package app.cashier

import app.status.StatusCalculator
import com.mimenex.trading.data.types.status.Status

class CashierViewModels(
    private val cashierLauncher: CashierLauncher,
    private val statusDepositUseCase: StatusCalculator
) {

    // Opens the cashier with the deposit amount tied to the VIP status.
    suspend fun openCashier(openFrom: String) {
        // The value returned for the VIP status is passed unchanged as the cashier amount.
        val amount = statusDepositUseCase.getDepositsRemaining(Status.Name.vip)
        cashierLauncher.launchCashier(
            openFrom = openFrom,
            amount = amount,
        )
    }
}
