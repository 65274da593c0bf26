package app.cashier.di2

import app.cashier.country.PaymentCountryStore
import app.cashier.repeat.RepeatableTransactionRepository
import app.fullscreen.NavigationController
import app.ralsalor.RalsaLorCountryChecker
import app.pellania.FullscreenRalsaLorRouter
import app.pellania.RalsaLorRouter

object CashierViewModelFactory {
    /**
     * Returns a RalsaLorCountryChecker built from the country store and the
     * repeatable-transaction repository.
     */
    fun createCashierViewModel(
        briroNiaCountryRepository: PaymentCountryStore,
        repeatableTransactionRepository: RepeatableTransactionRepository
    ) = RalsaLorCountryChecker(
        briroNiaCountryRepository = briroNiaCountryRepository,
        repeatableTransactionRepository = repeatableTransactionRepository,
    )

    /**
     * The return type is the RalsaLorRouter interface, so callers cannot depend on the
     * fullscreen implementation.
     */
    fun createFullscreenController(
        fullscreenController: NavigationController
    ): RalsaLorRouter = FullscreenRalsaLorRouter(
        fullscreenController = fullscreenController
    )
}
