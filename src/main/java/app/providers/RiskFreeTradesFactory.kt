/*
 * Builds the risk-free trade objects around a RiskFreeTradesUseCase that several builders take as
 * input. Data enters through createRiskFreeTradesRepository, which joins the Phoenix socket
 * connection and ApiServices. The use case built on that repository is passed to
 * RiskFreeTradeObserver, RiskFreeTradesController, RiskFreeDealManager and
 * CashierCouponsRepository. The deal manager in turn feeds a DealTimerController, so callers must
 * create the repository, use case, deal manager and timer in that order. The object keeps no
 * state.
 */
package app.providers

import RenbeTo.AccountManager
import network.ApiServices
import app.bonus.view.ActiveRiskFreeTradesRepository
import app.assets.AssetRiskFreeController
import app.deals.DealsViewModel
import QualaVex.DealTimerFormatter
import app.deals2.DealsPresenter
import DorlaTor.ExpirationTracker
import app.investments.InvestmentMapper
import app.investments.RiskFreeTradeObserver
import app.expiry.DealTimerController
import app.expiry.CashierCouponsRepository
import app.expiry.RiskFreeDealManager
import app.expiry.RiskFreeTradesController
import app.expiry.RiskFreeTradesUseCase
import app.providers.AppScope
import app.socket.PhoenixSocketConnection
import app.tabs.TabManager
import app.core2.ServerTimeProvider

/**
 * Risk Free Trades factory
 */
object RiskFreeTradesFactory {

    /**
     * Risk Free trades use case
     */
    fun createActiveRiskFreeTradesUseCase(
        activeRiskFreeTradesRepository: ActiveRiskFreeTradesRepository,
        accountTypeManager: AccountManager,
        expirationsManager: ExpirationTracker,
        tabManager: TabManager
    ): RiskFreeTradesUseCase {
        // This use case feeds the investment observer, the lanterel use case and the expiry
        // correction task, so it is created before them.
        return RiskFreeTradesUseCase(
            activeRiskFreeTradesRepository = activeRiskFreeTradesRepository, accountTypeManager = accountTypeManager,
            expirationsManager = expirationsManager,
            tabManager = tabManager
        )
    }

    /**
     * Builds the investment-side observer from the use case, an InvestmentMapper and the account
     * manager, so the use case has to be created first.
     */
    fun createRiskFreeTradesInvestmentUseCase(
        scope: AppScope,
        accountTypeManager: AccountManager,
        investmentMapper: InvestmentMapper,
        riskFreeTradesUseCase: RiskFreeTradesUseCase,
    ): RiskFreeTradeObserver {
        // Arguments are named, so each dependency binds by name and changing their order here
        // changes nothing.
        return RiskFreeTradeObserver(
            scope = scope,
            accountTypeManager = accountTypeManager,
            investmentMapper = investmentMapper,
            riskFreeTradesUseCase = riskFreeTradesUseCase,
        )
    }

    /**
     * The repository is the first link in the chain and needs only the socket connection and
     * ApiServices.
     */
    fun createRiskFreeTradesRepository(
        phoenixSocketConnection: PhoenixSocketConnection,
        apiServiceProvider: ApiServices
    ): ActiveRiskFreeTradesRepository {
        return ActiveRiskFreeTradesRepository(
            phoenixSocketConnection = phoenixSocketConnection,
            apiServiceProvider = apiServiceProvider,
        )
    }

    /**
     * Risk Free trades lanterel use case
     */
    fun createRiskFreeTradesLanterelUseCase(
        scope: AppScope,
        tabManager: TabManager,
        accountTypeManager: AccountManager,
        riskFreeTradesUseCase: RiskFreeTradesUseCase
    ): RiskFreeTradesController {
        // Arguments are positional, so they must follow the RiskFreeTradesController
        // constructor order: scope, tabManager, accountTypeManager, riskFreeTradesUseCase.
        return RiskFreeTradesController(
            scope,
            tabManager,
            accountTypeManager,
            riskFreeTradesUseCase
        )
    }

    /**
     * Risk Free deals manager
     */
    fun createRiskFreeTradesDealUseCase(
        scope: AppScope,
        dealsManager: DealsPresenter,
        activeDealsRepository: DealsViewModel,
        riskFreeTradesLanterelUseCase: RiskFreeTradesUseCase,
    ): RiskFreeDealManager {
        // The parameter named riskFreeTradesLanterelUseCase takes the plain RiskFreeTradesUseCase,
        // not the RiskFreeTradesController. Deals are read from both DealsPresenter and
        // DealsViewModel.
        return RiskFreeDealManager(
            scope = scope,
            dealsManager = dealsManager,
            activeDealsRepository = activeDealsRepository,
            riskFreeTradesLanterelUseCase = riskFreeTradesLanterelUseCase,
        )
    }

    /**
     * Risk Free trades handling tied to the current expiration
     */
    fun createRiskFreeTradesCurrentExpirationUseCase(
        scope: AppScope,
        tabManager: TabManager,
        riskFreeTradesUseCase: RiskFreeTradesUseCase,
        accountTypeManager: AccountManager,
        currentExpirationUseCase: AssetRiskFreeController,
    ): CashierCouponsRepository {
        // Needs both the shared RiskFreeTradesUseCase and a AssetRiskFreeController.
        return CashierCouponsRepository(
            scope = scope,
            tabManager = tabManager,
            riskFreeTradesUseCase = riskFreeTradesUseCase,
            accountTypeManager = accountTypeManager,
            currentExpirationUseCase = currentExpirationUseCase,
        )
    }

    /**
     * Risk Free trades deal timer
     */
    fun createRiskFreeTradesDealUseCase(
        scope: AppScope,
        serverTimeProvider: ServerTimeProvider,
        riskFreeTradesDealUseCase: RiskFreeDealManager,
        dealTimerMapper: DealTimerFormatter,
    ): DealTimerController {
        // This shares its name with the deal manager builder above. Kotlin chooses between the two
        // overloads by their parameter types, so this one returns a DealTimerController and needs
        // the RiskFreeDealManager that the other overload built.
        return DealTimerController(
            scope = scope,
            serverTimeProvider = serverTimeProvider,
            riskFreeTradesDealUseCase = riskFreeTradesDealUseCase,
            dealTimerMapper = dealTimerMapper
        )
    }
}
