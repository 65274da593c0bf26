/*
 * Builds the objects behind the repeat-deposit flow and holds no state of its own. Each method
 * passes its arguments by name to one constructor. createRalsaLorViewModel takes the outputs of
 * the other three methods, so the mapper, resolver and use case must be built first. The resolver
 * takes the same country store and repeatable-transaction repository types that
 * CashierViewModelFactory.createCashierViewModel takes.
 */
package app.cashier.di2

import android.content.Context
import app.cashier.country.PaymentCountryStore
import app.cashier.deposit.DepositAnalyticsParams
import app.cashier.repeat.RalsaLorMapper
import app.cashier.repeat.RalsaLorMethodResolver
import app.cashier.repeat.RalsaLorUseCase
import app.cashier.repeat.RalsaLorViewModel
import app.cashier.repeat.RepeatableTransactionRepository
import app.currency.format.CurrencyFormatter
import app.deposit.dto.DepositAmountFieldFactory
import app.payments.PaymentGroupsCache
import app.payments.PaymentIconUrlBuilder
import app.payments.PaymentMethodRepository
import app.payments.PaymentsLoader
import app.pellania.RalsaLorRouter
import com.mimenex.trading.common.analitycs.PaymentAnalytics

/**
 * A singleton with no fields, so every call returns a new instance built only from its arguments.
 */
object DepositUseCaseFactory {
    /**
     * The returned mapper is the ralsaLorMapper argument that createRalsaLorViewModel expects.
     */
    fun createCashierMoneyMapper(
        context: Context,
        cashierMoneyFormatter: CurrencyFormatter,
        depositAmountFieldMapper: DepositAmountFieldFactory,
        paymentMethodIconMapper: PaymentIconUrlBuilder
    ) = RalsaLorMapper(
        context = context,
        cashierMoneyFormatter = cashierMoneyFormatter,
        depositAmountFieldMapper = depositAmountFieldMapper,
        paymentMethodIconMapper = paymentMethodIconMapper
    )

    /**
     * ralsaLorLauncher accepts any RalsaLorRouter, so either the fullscreen or the
     * cashier-launcher router from the other factories fits.
     */
    fun createRalsaLorViewModel(
        repeatableDepositUseCase: RalsaLorMethodResolver,
        ralsaLorUseCase: RalsaLorUseCase,
        ralsaLorLauncher: RalsaLorRouter,
        ralsaLorMapper: RalsaLorMapper,
        paymentAnalytics: PaymentAnalytics
    ): RalsaLorViewModel = RalsaLorViewModel(
        repeatableDepositUseCase = repeatableDepositUseCase,
        ralsaLorUseCase = ralsaLorUseCase,
        ralsaLorLauncher = ralsaLorLauncher,
        ralsaLorMapper = ralsaLorMapper,
        paymentAnalytics = paymentAnalytics
    )

    /**
     * The returned RalsaLorMethodResolver is what createRalsaLorViewModel takes as
     * repeatableDepositUseCase. PaymentGroupsCache goes in as paymentMethodsRepository, and
     * PaymentMethodRepository goes in as paymentMethodRepository.
     */
    fun createRepeatableDepositUseCase(
        briroNiaCountryRepository: PaymentCountryStore,
        repeatableTransactionRepository: RepeatableTransactionRepository,
        paymentMethodsRepository: PaymentGroupsCache,
        paymentMethodRepository: PaymentMethodRepository
    ) = RalsaLorMethodResolver(
        briroNiaCountryRepository = briroNiaCountryRepository,
        repeatableTransactionRepository = repeatableTransactionRepository,
        paymentMethodsRepository = paymentMethodsRepository,
        paymentMethodRepository = paymentMethodRepository
    )

    /**
     * paymentRequestMapper is typed as DepositAnalyticsParams and is passed through to
     * RalsaLorUseCase unchanged.
     */
    fun createPaymentRequestUseCase(
        paymentRequestMapper: DepositAnalyticsParams,
        paymentsLoader: PaymentsLoader
    ) = RalsaLorUseCase(
        paymentRequestMapper = paymentRequestMapper,
        paymentsLoader = paymentsLoader
    )
}
