/*
 * Supplies the deal-side helpers, with each function handing its parameters unchanged to a single
 * constructor and keeping nothing between calls. The error translator pairs error translations
 * with the trade-minimum formatter, and the income tracker pairs money formatting with the income
 * repository.
 */
package app.providers

import app.assets.AssetsEnabledUseCase
import calderia.CreateCfdDealUseCase
import deals.DealsController
import app.deals2.DealsPlacementRepository
import income.DealsIncomeRepository
import app.locale.ErrorTranslationsUseCase
import app.investments.StandardTradeMinFormatter
import app.money.MoneyFormatter
import app.trading.cfd2.CfdDealCloser
import app.trading.cfd2.CfdDealIncomeTracker
import app.trading.cfd2.InvestmentLimitsErrorTranslator

/**
 * The socket-backed builders below both take DealsPlacementRepository, so its binding scope decides
 * whether opening and closing deals share one interactor.
 */
internal object DealsModule {

    fun provideDealsErrorTranslator(
        errorTranslationsUseCase: ErrorTranslationsUseCase,
        investmentsLimitsUseCase: StandardTradeMinFormatter,
    ): InvestmentLimitsErrorTranslator =
        InvestmentLimitsErrorTranslator(errorTranslationsUseCase, investmentsLimitsUseCase)

    fun provideDealsIncomeUseCase(
        moneyFormatter: MoneyFormatter,
        dealsIncomeRepository: DealsIncomeRepository,
    ) = CfdDealIncomeTracker(moneyFormatter, dealsIncomeRepository)

    /**
     * Returns CreateCfdDealUseCase, not a stream, and passes the assets-enabled check ahead of the
     * placement repository.
     */
    fun provideDealsSocketStream(
        assetsEnabledUseCase: AssetsEnabledUseCase,
        dealsSocketInteractor: DealsPlacementRepository,
    ): CreateCfdDealUseCase = CreateCfdDealUseCase(
        assetsEnabledUseCase,
        dealsSocketInteractor,
    )

    /**
     * Returns CfdDealCloser built on DealsController.
     */
    fun provideDealsSocketUpdates(
        dealsManager: DealsController,
        dealsSocketInteractor: DealsPlacementRepository,
    ): CfdDealCloser = CfdDealCloser(dealsManager, dealsSocketInteractor)
}
