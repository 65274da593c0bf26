/*
 * Builds the coupon, bonus, cashback, deposit banner and CyraZo popup objects: each method passes
 * its parameters straight into one constructor call and returns the result. The object holds no
 * fields, so nothing is shared between calls; objects are shared only when the caller passes the
 * same reference into several methods. Results feed one another. CouponApi and CouponSocketHandler
 * go into CouponCache and WelcomeBonusCoupons, which, with CouponRepository, go into the sync
 * controller, the view models and the collectors. ActiveBonusFetcher leads to BonusViewModel,
 * which then goes into the watcher, the coupons view model and the bonus list use case. A method
 * can run only after objects of all its parameter types exist, so the loaders and the socket
 * handler come first.
 */
package app.providers

import android.content.Context
import network.ApiServices
import app.bonus.view.ActiveBonusListUseCase
import app.bonus.view.ActiveBonusFetcher
import app.bonus.view.ActiveRiskFreeTradesRepository
import app.bonus.view.BonusItemMapper
import app.bonus.view.BonusViewModel
import app.cashback.CashbackAvailability
import app.cashback.CashbackProvider
import app.cashback.CashbackRepository
import app.cashier.CashierLauncher
import app.providers.AppScope
import app.coupon.CouponsManager
import app.coupons.CouponApi
import app.coupons.CouponContentBuilder
import app.coupons.CouponCache
import app.coupons.CouponIdsCollector
import app.coupons.ClickStreamMetricMapper
import app.coupons.CouponRepository
import app.coupons.CouponSocketHandler
import app.coupons.CouponsViewModel
import app.coupons.CouponsSyncController
import app.coupons.ExploredCouponsPreferences
import app.coupons.UnexploredCouponsViewModel
import app.coupons.WelcomeBonusCoupons
import app.coupons2.CouponManager
import app.currency.CurrencyManager
import app.datetime.DateFormatter
import app.deposit.banner.DepositBannerMapper
import app.deposit.banner.DepositBannerViewModel
import app.deposit.banner.DepositBannerViewModel2
import app.cyrazo.popup.CyraZoPopupController
import app.cyrazo.popup.CyraZoPopupMapper
import app.cyrazo.popup.CyraZoPopupUseCase
import app.money.MoneyFormatter
import app.payments2.PaymentAvailability
import app.providers.PaymentsRestrictionProvider
import app.providers.CommonPrefs
import app.profile.UserProfileManager
import app.providers.RemoteConfigLoader
import app.socket.PhoenixSocketConnection
import app.core2.ServerTimeProvider
import app.tournament4.TournamentPresentRepository
import app.providers.TradingToolsAvailabilityConfig
import cashback.popup.CashbackPopupMapper
import cashback.popup.CashbackPopupViewModel
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility
import com.mimenex.trading.modules.cyraZo.NeedActivateManager

/**
 * Has no fields and no init block, so a call does nothing beyond the constructor it invokes.
 * Methods may run in any order once their arguments exist.
 */
internal object FeatureFactory {

    /**
     * Returns a BonusViewModel. That result is what createCouponsWatcher, createCouponsViewModel
     * and createActiveBonusUseCase take as activeBonusRepository. It needs the ActiveBonusFetcher
     * from createBonusesLoader.
     */
    fun createBonusesRepository(
        scope: AppScope,
        phoenixSocketConnection: PhoenixSocketConnection,
        bonusesLoader: ActiveBonusFetcher,
    ): BonusViewModel {
        // Arguments are passed by position, not by name, so this line depends on BonusViewModel's
        // parameter order. The three types differ, so reordering them there would show up here as
        // a compile error.
        return BonusViewModel(scope, phoenixSocketConnection, bonusesLoader)
    }

    /**
     * Takes the CashbackPopupMapper built by createCashbackPopupMapper. The other three inputs are
     * not built by this object.
     */
    fun createCashbackPopupUseCase(
        cashbackAvailabilityUseCase: CashbackAvailability,
        cashbackUseCase: CashbackProvider,
        cashbackRepository: CashbackRepository,
        cashbackPopupMapper: CashbackPopupMapper,
    ): CashbackPopupViewModel {
        return CashbackPopupViewModel(
            cashbackAvailabilityUseCase = cashbackAvailabilityUseCase,
            cashbackUseCase = cashbackUseCase,
            cashbackRepository = cashbackRepository,
            cashbackPopupMapper = cashbackPopupMapper,
        )
    }

    /**
     * Takes the CouponContentBuilder from createCouponBuilder, together with a CouponCache and a
     * WelcomeBonusCoupons built earlier.
     */
    fun createCouponsRepository(
        detailsCouponsMapper: CouponContentBuilder,
        cashierCouponsRepository: WelcomeBonusCoupons,
        tradingCouponsRepository: CouponCache,
        tournamentPresentRepository: TournamentPresentRepository,
    ): CouponManager {
        // Named arguments tie this call to CouponManager's parameter names, so renaming one there
        // needs the same rename here, but reordering does not.
        return CouponManager(
            detailsCouponsMapper = detailsCouponsMapper,
            cashierCouponsRepository = cashierCouponsRepository,
            tradingCouponsRepository = tradingCouponsRepository,
            tournamentPresentRepository = tournamentPresentRepository,
        )
    }

    /**
     * Needs four results from this object: the BonusViewModel from createBonusesRepository, the
     * CouponCache from createTradingCouponsRepository, the WelcomeBonusCoupons from
     * createCashierCouponsRepository and the CouponRepository from
     * createExploredCouponsRepository. ActiveRiskFreeTradesRepository and
     * PaymentsRestrictionProvider come from outside. Its result is the couponsWatcher that
     * createCouponsViewModel requires.
     */
    fun createCouponsWatcher(
        scope: AppScope,
        serverTimeProvider: ServerTimeProvider,
        activeBonusRepository: BonusViewModel,
        activeRiskFreeTradesRepository: ActiveRiskFreeTradesRepository,
        tradingCouponsRepository: CouponCache,
        cashierCouponsRepository: WelcomeBonusCoupons,
        exploredCouponsRepository: CouponRepository,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
    ): CouponsSyncController {
        return CouponsSyncController(
            scope = scope,
            serverTimeProvider = serverTimeProvider,
            activeBonusRepository = activeBonusRepository,
            activeRiskFreeTradesRepository = activeRiskFreeTradesRepository,
            tradingCouponsRepository = tradingCouponsRepository,
            cashierCouponsRepository = cashierCouponsRepository,
            exploredCouponsRepository = exploredCouponsRepository,
            paymentsAvailabilityConfig = paymentsAvailabilityConfig,
        )
    }

    /**
     * Starts the deposit banner chain: DepositBannerMapper, then DepositBannerViewModel from
     * createDepositBannerUseCase, then DepositBannerViewModel2, then CouponIdsCollector from
     * createCouponsStateUseCase.
     */
    fun createDepositBannerMapper(
        context: Context,
        moneyFormatter: MoneyFormatter,
    ): DepositBannerMapper {
        return DepositBannerMapper(context = context, moneyFormatter = moneyFormatter)
    }

    /**
     * The result is taken by createTradingCouponsRepository, createCashierCouponsRepository and
     * createUnexploredCouponsWatcher. Passing the same reference to all three makes them work
     * through one handler on one PhoenixSocketConnection.
     */
    fun createCouponsSocketObserver(
        phoenixSocketConnection: PhoenixSocketConnection,
    ): CouponSocketHandler {
        // Passed by position, so it depends on CouponSocketHandler having this connection as its
        // single argument.
        return CouponSocketHandler(phoenixSocketConnection)
    }

    /**
     * createBonusesLoader takes the same ApiServices type.
     */
    fun createCouponsLoader(apiServiceProvider: ApiServices): CouponApi {
        // The resulting CouponApi goes into both createTradingCouponsRepository and
        // createCashierCouponsRepository as couponsLoader.
        return CouponApi(apiServiceProvider = apiServiceProvider)
    }

    /**
     * Needs only a Context. The result is the cashbackPopupMapper argument of
     * createCashbackPopupUseCase.
     */
    fun createCashbackPopupMapper(context: Context): CashbackPopupMapper {
        return CashbackPopupMapper(context = context)
    }

    /**
     * The build order is createCyraZoPopupMapper, then createCyraZoPopupUseCase,
     * then this. Each step takes the previous result.
     */
    fun createCyraZoPopupViewModel(
        scope: AppScope,
        cyraZoPopupUseCase: CyraZoPopupUseCase,
    ): CyraZoPopupController {
        return CyraZoPopupController(
            scope = scope,
            cyraZoPopupUseCase = cyraZoPopupUseCase,
        )
    }

    /**
     * Takes the same three parameters as createCashierCouponsRepository but returns a CouponCache.
     * This cache is an input to createCouponsRepository, createCouponsWatcher,
     * createCouponsViewModel, createCouponsStateUseCase and createUnexploredCouponsUseCase.
     */
    fun createTradingCouponsRepository(
        scope: AppScope,
        couponsSocketObserver: CouponSocketHandler,
        couponsLoader: CouponApi,
    ): CouponCache {
        return CouponCache(
            scope = scope,
            couponsSocketObserver = couponsSocketObserver,
            couponsLoader = couponsLoader,
        )
    }

    /**
     * The CyraZoPopupMapper comes from createCyraZoPopupMapper. The other three
     * inputs are built outside this object.
     */
    fun createCyraZoPopupUseCase(
        profileRepository: UserProfileManager,
        cyraZoPromoAvailabilityUseCase: CyraZoEligibility,
        cyraZoRepository: NeedActivateManager,
        cyraZoPopupMapper: CyraZoPopupMapper,
    ): CyraZoPopupUseCase {
        return CyraZoPopupUseCase(
            profileRepository = profileRepository,
            cyraZoPromoAvailabilityUseCase = cyraZoPromoAvailabilityUseCase,
            cyraZoRepository = cyraZoRepository,
            cyraZoPopupMapper = cyraZoPopupMapper,
        )
    }
    /**
     * Returns the ClickStreamMetricMapper that createCouponsViewModel takes as couponsMapper.
     */
    fun createCouponsMapper(
        context: Context,
        serverTimeProvider: ServerTimeProvider,
        moneyFormatter: MoneyFormatter,
    ): ClickStreamMetricMapper {
        return ClickStreamMetricMapper(
            context = context,
            serverTimeProvider = serverTimeProvider,
            moneyFormatter = moneyFormatter,
        )
    }

    /**
     * Takes no inputs, so it can run first in the CyraZo chain, with nothing built before it.
     */
    fun createCyraZoPopupMapper(): CyraZoPopupMapper {
        return CyraZoPopupMapper()
    }

    /**
     * The result is the CouponContentBuilder that createCouponsRepository takes as
     * detailsCouponsMapper. Its MoneyFormatter parameter has the same type as the one in
     * createCouponsMapper, createDepositBannerMapper and createActiveBonusMapper.
     */
    fun createCouponBuilder(
        context: Context,
        dateFormatter: DateFormatter,
        moneyFormatter: MoneyFormatter,
    ): CouponContentBuilder {
        return CouponContentBuilder(
            context = context,
            dateFormatter = dateFormatter,
            moneyFormatter = moneyFormatter,
        )
    }

    /**
     * Wraps ExploredCouponsPreferences. The resulting CouponRepository is an input to
     * createCouponsWatcher, createCouponsStateUseCase and createUnexploredCouponsUseCase.
     */
    fun createExploredCouponsRepository(
        exploredCouponsPrefs: ExploredCouponsPreferences,
    ): CouponRepository {
        // Passed by position as the only argument.
        return CouponRepository(exploredCouponsPrefs)
    }

    /**
     * The result is the activeBonusMapper argument of createActiveBonusUseCase.
     */
    fun createActiveBonusMapper(
        context: Context,
        moneyFormatter: MoneyFormatter,
    ): BonusItemMapper {
        return BonusItemMapper(context = context, moneyFormatter = moneyFormatter)
    }

    /**
     * Must run before createBonusesRepository, whose last parameter is this ActiveBonusFetcher.
     */
    fun createBonusesLoader(apiServiceProvider: ApiServices): ActiveBonusFetcher {
        // Passed by position, unlike createCouponsLoader, which names apiServiceProvider.
        return ActiveBonusFetcher(apiServiceProvider)
    }

    /**
     * The second link of the deposit banner chain: it takes the DepositBannerViewModel from
     * createDepositBannerUseCase. Its result is the unseenDepositBannerUseCase argument of
     * createCouponsStateUseCase.
     */
    fun createUnseenDepositBannerUseCase(
        depositBannerUseCase: DepositBannerViewModel,
        commonPrefs: CommonPrefs,
    ): DepositBannerViewModel2 {
        return DepositBannerViewModel2(
            depositBannerUseCase = depositBannerUseCase,
            commonPrefs = commonPrefs,
        )
    }

    /**
     * Needs a CouponsSyncController and a ClickStreamMetricMapper, so createCouponsWatcher and
     * createCouponsMapper must run before this. Its CouponCache, WelcomeBonusCoupons,
     * BonusViewModel and ActiveRiskFreeTradesRepository parameters have the same types the watcher
     * takes.
     */
    fun createCouponsViewModel(
        scope: AppScope,
        serverTimeProvider: ServerTimeProvider,
        appAnalytics: AnalyticsTracker,
        couponsMapper: ClickStreamMetricMapper,
        couponsWatcher: CouponsSyncController,
        tradingCouponsRepository: CouponCache,
        cashierCouponsRepository: WelcomeBonusCoupons,
        activeBonusRepository: BonusViewModel,
        activeRiskFreeTradesRepository: ActiveRiskFreeTradesRepository,
        cashierLauncher: CashierLauncher,
    ): CouponsViewModel {
        return CouponsViewModel(
            scope = scope,
            serverTimeProvider = serverTimeProvider,
            appAnalytics = appAnalytics,
            couponsMapper = couponsMapper,
            couponsWatcher = couponsWatcher,
            tradingCouponsRepository = tradingCouponsRepository,
            cashierCouponsRepository = cashierCouponsRepository,
            activeBonusRepository = activeBonusRepository,
            activeRiskFreeTradesRepository = activeRiskFreeTradesRepository,
            cashierLauncher = cashierLauncher,
        )
    }

    /**
     * The last link of the deposit banner chain, and it also needs three coupon sources. These are
     * a CouponCache, a WelcomeBonusCoupons and a CouponRepository, the same three that
     * createUnexploredCouponsUseCase takes, plus the DepositBannerViewModel2.
     */
    fun createCouponsStateUseCase(
        tradingCouponsRepository: CouponCache,
        cashierCouponsRepository: WelcomeBonusCoupons,
        exploredCouponsRepository: CouponRepository,
        unseenDepositBannerUseCase: DepositBannerViewModel2,
    ): CouponIdsCollector {
        return CouponIdsCollector(
            tradingCouponsRepository = tradingCouponsRepository,
            cashierCouponsRepository = cashierCouponsRepository,
            exploredCouponsRepository = exploredCouponsRepository,
            unseenDepositBannerUseCase = unseenDepositBannerUseCase,
        )
    }

    /**
     * Takes the same inputs as createTradingCouponsRepository. The resulting WelcomeBonusCoupons
     * is an input to the same five methods that take the CouponCache.
     */
    fun createCashierCouponsRepository(
        scope: AppScope,
        couponsSocketObserver: CouponSocketHandler,
        couponsLoader: CouponApi,
    ): WelcomeBonusCoupons {
        return WelcomeBonusCoupons(
            scope = scope,
            couponsSocketObserver = couponsSocketObserver,
            couponsLoader = couponsLoader,
        )
    }

    /**
     * The result is the unexploredCouponsUseCase that createUnexploredCouponsWatcher requires, so
     * this method runs before that one.
     */
    fun createUnexploredCouponsUseCase(
        scope: AppScope,
        tradingCouponsRepository: CouponCache,
        cashierCouponsRepository: WelcomeBonusCoupons,
        exploredCouponsRepository: CouponRepository,
    ): UnexploredCouponsViewModel {
        return UnexploredCouponsViewModel(
            scope = scope,
            tradingCouponsRepository = tradingCouponsRepository,
            cashierCouponsRepository = cashierCouponsRepository,
            exploredCouponsRepository = exploredCouponsRepository,
        )
    }

    /**
     * The second step after createDepositBannerMapper. UserProfileManager is also a parameter of
     * createCyraZoPopupUseCase, so one reference can be passed to both.
     */
    fun createDepositBannerUseCase(
        depositBannerMapper: DepositBannerMapper,
        profileRepository: UserProfileManager,
        remoteConfigLoader: RemoteConfigLoader,
        currencyRepository: CurrencyManager,
    ): DepositBannerViewModel {
        return DepositBannerViewModel(
            depositBannerMapper = depositBannerMapper,
            profileRepository = profileRepository,
            remoteConfigLoader = remoteConfigLoader,
            currencyRepository = currencyRepository,
        )
    }

    /**
     * Needs the BonusViewModel from createBonusesRepository and the BonusItemMapper from
     * createActiveBonusMapper. ActiveRiskFreeTradesRepository is the same type that the watcher
     * and the coupons view model take.
     */
    fun createActiveBonusUseCase(
        activeRiskFreeTradesRepository: ActiveRiskFreeTradesRepository,
        activeBonusRepository: BonusViewModel,
        activeBonusMapper: BonusItemMapper,
    ): ActiveBonusListUseCase {
        return ActiveBonusListUseCase(
            activeRiskFreeTradesRepository = activeRiskFreeTradesRepository,
            activeBonusRepository = activeBonusRepository,
            activeBonusMapper = activeBonusMapper,
        )
    }

    /**
     * Needs the UnexploredCouponsViewModel from createUnexploredCouponsUseCase. It also takes a
     * CouponSocketHandler, the type that createCouponsSocketObserver builds.
     */
    fun createUnexploredCouponsWatcher(
        scope: AppScope,
        couponsSocketObserver: CouponSocketHandler,
        unexploredCouponsUseCase: UnexploredCouponsViewModel,
        tradingToolsAvailabilityConfig: TradingToolsAvailabilityConfig,
        paymentsAvailabilityUseCase: PaymentAvailability,
    ): CouponsManager {
        // Unlike createCouponsWatcher, which takes a PaymentsRestrictionProvider, this passes a
        // PaymentAvailability as paymentsAvailabilityUseCase.
        return CouponsManager(
            scope = scope,
            couponsSocketObserver = couponsSocketObserver,
            unexploredCouponsUseCase = unexploredCouponsUseCase,
            tradingToolsAvailabilityConfig = tradingToolsAvailabilityConfig,
            paymentsAvailabilityUseCase = paymentsAvailabilityUseCase,
        )
    }
}
