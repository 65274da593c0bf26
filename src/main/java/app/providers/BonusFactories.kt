/*
 * Tells Dagger how to build the cashier's bonus and coupon objects. ApiServices feeds
 * ActiveBonusFetcher, which feeds BonusViewModel and then ActiveBonusWatcher, while CouponApi
 * feeds both CashierTradesLoader and CashierCouponRepository. No provider here has a scope
 * annotation, so Dagger runs the method again for every injection point, and consumers never share
 * these instances.
 */
package app.providers

import app.bonus.view.ActiveBonusFetcher
import app.bonus.view.BonusViewModel
import android.content.Context
import app.providers.AppScope
import app.bonus.ActiveBonusWatcher
import app.bonus.CashierBonusService
import app.bonus.CouponBonusCalculator
import app.bonus.CouponBonusCalculator2
import app.bonus.DepositBonusCalculator
import app.bonus.DepositBonusTextBuilder
import app.bonus.CashierTradesLoader
import app.bonus.DepositRiskFreeTradesCalculator
import app.cashier.coupon.CouponStateFactory
import app.cashier.coupon.CashierCouponPresenter2
import app.cashier.coupon.CashierCouponRepository
import app.coupons.CouponApi
import dagger.Module
import dagger.Provides
import deposit.offer.OfferBuilder
import app.currency.format.CurrencyFormatter
import network.ApiServices
import phoenix.PhoenixSocketConnection

/**
 * Declared as a Kotlin object, so the component never has to be handed an instance of this module
 * before it can call the providers.
 */
@Module
object BonusFactories {
    @Provides
    fun createBonusesUpdater(
        scope: AppScope,
        phoenixSocketConnection: PhoenixSocketConnection,
        bonusesLoader: ActiveBonusFetcher,
    ): BonusViewModel {
        return BonusViewModel(
            scope = scope,
            phoenixSocketConnection = phoenixSocketConnection,
            bonusesLoader = bonusesLoader,
        )
    }

    @Provides
    fun createCashierFormatter(
        context: Context,
        moneyFormatter: CurrencyFormatter,
    ): DepositBonusTextBuilder {
        return DepositBonusTextBuilder(
            context = context,
            moneyFormatter = moneyFormatter,
        )
    }

    @Provides
    fun createCashierCouponFormatter(
        context: Context,
        moneyFormatter: CurrencyFormatter,
    ): CouponStateFactory {
        return CouponStateFactory(
            context = context,
            moneyFormatter = moneyFormatter,
        )
    }

    @Provides
    fun createRiskFreeTradesCalculator(): DepositRiskFreeTradesCalculator {
        return DepositRiskFreeTradesCalculator()
    }

    @Provides
    fun createDepositRftRepository(
        couponsLoader: CouponApi,
    ): CashierTradesLoader {
        return CashierTradesLoader(
            couponsLoader = couponsLoader,
        )
    }

    @Provides
    fun createCouponsRepository(
        couponsLoader: CouponApi,
    ): CashierCouponRepository {
        return CashierCouponRepository(
            couponsLoader = couponsLoader,
        )
    }

    @Provides
    fun createActiveBonusesUseCase(
        activeBonusRepository: BonusViewModel,
    ): ActiveBonusWatcher {
        // Each watcher gets a new BonusViewModel, which in turn gets its own ActiveBonusFetcher,
        // so two watchers mean two separate bonus pipelines.
        return ActiveBonusWatcher(
            activeBonusRepository = activeBonusRepository,
        )
    }

    @Provides
    fun createCashierCouponRepository(
        cashierCouponMapper: CouponStateFactory,
        depositOfferController: OfferBuilder,
        cashierCouponRepository: CashierCouponRepository,
        couponBonusCalculator: CouponBonusCalculator,
    ): CashierCouponPresenter2 {
        // The CouponBonusCalculator received here is a separate instance from the one
        // CashierBonusService receives, because injecting this presenter builds a
        // CouponBonusCalculator2 and a DepositRiskFreeTradesCalculator just for it.
        return CashierCouponPresenter2(
            cashierCouponMapper = cashierCouponMapper,
            depositOfferController = depositOfferController,
            cashierCouponRepository = cashierCouponRepository,
            couponBonusCalculator = couponBonusCalculator,
        )
    }

    @Provides
    fun createCashierBonusesService(
        cashierBonusesMapper: DepositBonusTextBuilder,
        cashierDepositRftRepository: CashierTradesLoader,
        cashierBonusesAvailabilityUseCase: ActiveBonusWatcher,
        depositBonusCalculator: DepositBonusCalculator,
        couponBonusCalculator: CouponBonusCalculator,
    ): CashierBonusService {
        // A single CashierBonusService request builds the whole chain. That is a
        // DepositBonusTextBuilder, a CashierTradesLoader with its CouponApi, an ActiveBonusWatcher
        // with its BonusViewModel and ActiveBonusFetcher, a DepositBonusCalculator, and a
        // CouponBonusCalculator with its two inner calculators.
        return CashierBonusService(
            cashierBonusesMapper = cashierBonusesMapper,
            cashierDepositRftRepository = cashierDepositRftRepository,
            cashierBonusesAvailabilityUseCase = cashierBonusesAvailabilityUseCase,
            depositBonusCalculator = depositBonusCalculator,
            couponBonusCalculator = couponBonusCalculator,
        )
    }

    @Provides
    fun createGeneralBonusCalculator(): CouponBonusCalculator2 {
        return CouponBonusCalculator2()
    }

    @Provides
    fun createDepositBonusCalculator(): DepositBonusCalculator {
        return DepositBonusCalculator()
    }

    @Provides
    fun createCouponBonusCalculator(
        generalCouponBonusCalculator: CouponBonusCalculator2,
        depositRiskFreeTradesCouponBonusCalculator: DepositRiskFreeTradesCalculator,
    ): CouponBonusCalculator {
        // Both inner calculators are built with no arguments, so this binding needs nothing from
        // outside this module.
        return CouponBonusCalculator(
            generalCouponBonusCalculator = generalCouponBonusCalculator,
            depositRiskFreeTradesCouponBonusCalculator = depositRiskFreeTradesCouponBonusCalculator,
        )
    }

    /**
     * Both network loaders depend only on ApiServices. Bonus and coupon fetching therefore
     * share its configuration but not each other's instances.
     */
    @Provides
    fun createBonusesLoader(
        apiServiceProvider: ApiServices,
    ): ActiveBonusFetcher {
        return ActiveBonusFetcher(
            apiServiceProvider = apiServiceProvider,
        )
    }

    @Provides
    fun createCouponsLoader(
        apiServiceProvider: ApiServices,
    ): CouponApi {
        // This CouponApi satisfies the parameters of both createDepositRftRepository and
        // createCouponsRepository, with one new instance for each.
        return CouponApi(
            apiServiceProvider = apiServiceProvider,
        )
    }
}
