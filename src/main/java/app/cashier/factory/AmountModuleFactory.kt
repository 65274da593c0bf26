/*
 * Builds three cashier amount helpers by passing the given dependencies straight to their
 * constructors. The object keeps no state, so each call returns a new instance.
 * createMoneyFormatter produces the CurrencyFormatter that createAmountFieldMapper needs, so
 * callers build the formatter first.
 */
package app.cashier.factory

import android.content.Context
import app.api2.EndpointProvider
import core.BaseChart
import app.currency.CurrencyManager
import app.currency.format.CurrencyFormatter
import app.deposit.dto.DepositAmountFieldFactory
import app.payments.PaymentIconUrlBuilder

object AmountModuleFactory {

    fun createAmountFieldMapper(
        context: Context,
        textDrawer: BaseChart,
        currencyRepository: CurrencyManager,
        cashierMoneyFormatter: CurrencyFormatter
    ): DepositAmountFieldFactory {
        // Arguments are passed by name, so reordering the constructor's parameters does not change
        // which value goes where.
        return DepositAmountFieldFactory(
            context = context,
            textDrawer = textDrawer,
            currencyRepository = currencyRepository,
            cashierMoneyFormatter = cashierMoneyFormatter
        )
    }

    fun createMoneyFormatter(currencyRepository: CurrencyManager): CurrencyFormatter {
        return CurrencyFormatter(
            currencyRepository = currencyRepository
        )
    }

    fun createApiMapper(apiProvider: EndpointProvider): PaymentIconUrlBuilder {
        return PaymentIconUrlBuilder(
            apiProvider = apiProvider
        )
    }
}
