/*
 * Wires the cashier screen's objects together: each function here calls one constructor with the
 * arguments it is given and returns a new instance, with no caching. Several results feed other
 * functions in this module. createPaymentIcons feeds createPaymentMethodsUseCase,
 * createFullscreenController feeds createFullscreenUseCase, and createDepositStatus feeds
 * createDepositPresetsMapper. Other inputs come from PaymentsDataModule. The caller must therefore
 * build dependencies before their dependents, and pass the same instance wherever one object is
 * meant to be shared.
 */
package app.cashier.di

import android.content.Context
import app.payments2.DefaultPaymentAvailability
import app.payments2.PaymentAvailability
import app.cashier.CashierLauncher
import cashier2.CashierFragmentResolver
import cashier.blocking.CashierStringProvider
import cashier.blocking.DepositBlockChecker
import app.cashier.country.CashierCountrySync
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility
import app.cashier.coupon.CashierCouponRepository
import deposit.offer.OfferBuilder
import app.fullscreen.NavigationController
import app.currency.format.CurrencyFormatter
import brironia.availability.BriroNiaAvailabilityChecker
import velleVex.PaymentMethodGroupMapper
import app.payments.CouponApplier
import app.payments.PaymentGroupsCache
import app.payments.PaymentIconUrlBuilder
import app.payments.PaymentListMapper
import app.payments.PaymentMethodLauncher
import app.payments.PaymentMethodsUseCase
import app.payments.PaymentMethodsViewModel
import deposit.presets.DepositPresetsProvider
import deposit.presets.PresetItemsMapper
import app.ralsalor.RalsaLorCountryChecker
import app.coroutines.AppCoroutineScope
import app.sheet.SheetController
import app.status.StatusCalculator
import app.status.StatusResources

object CashierModule {

    /**
     * Returns a CashierLauncher rather than a view model. Its availability checker is the one
     * built by PaymentsDataModule.createBriroNiaAvailabilityUseCase.
     */
    fun createCashierViewModel(
        context: Context,
        scope: AppCoroutineScope,
        briroNiaAvailabilityUseCase: BriroNiaAvailabilityChecker,
    ): CashierLauncher {
        return CashierLauncher(context, scope, briroNiaAvailabilityUseCase)
    }

    /**
     * Each call yields a separate NavigationController. Pass this instance to
     * createFullscreenUseCase so that the launcher drives the same controller the rest of the
     * caller's code uses.
     */
    fun createFullscreenController(): NavigationController {
        return NavigationController()
    }

    /**
     * The resulting PaymentMethodGroupMapper is what createPaymentMethodsUseCase expects as its
     * group mapper.
     */
    fun createPaymentIcons(
        context: Context,
        paymentMethodIconMapper: PaymentIconUrlBuilder,
    ): PaymentMethodGroupMapper {
        return PaymentMethodGroupMapper(
            context,
            paymentMethodIconMapper
        )
    }

    /**
     * Builds a SheetController with no arguments. The money formatter used by
     * createDepositPresetsMapper is a separate CurrencyFormatter supplied by the caller.
     */
    fun createMoneyFormatter(): SheetController {
        return SheetController()
    }

    /**
     * The StatusResources built here is the status mapper that createDepositPresetsMapper takes.
     */
    fun createDepositStatus(context: Context): StatusResources {
        return StatusResources(
            context
        )
    }

    /**
     * Combines the PaymentGroupsCache from PaymentsDataModule.createPaymentMethodsRepository with
     * the mapper from createPaymentIcons.
     */
    fun createPaymentMethodsUseCase(
        paymentMethodsRepository: PaymentGroupsCache,
        paymentGroupMapper: PaymentMethodGroupMapper,
    ): PaymentMethodsUseCase {
        return PaymentMethodsUseCase(paymentMethodsRepository, paymentGroupMapper)
    }

    /**
     * All seven inputs are forwarded in declaration order. The list mapper comes from
     * createPaymentMethodsMapper, the launcher from createFullscreenUseCase, the use case from
     * createPaymentMethodsUseCase, and the country sync from PaymentsDataModule.
     */
    fun createPaymentMethodsViewModel(
        cyraZoPromoAvailabilityUseCase: CyraZoEligibility,
        paymentAnalytics: PaymentAnalytics,
        countryCashierSelectionUseCase: CashierCountrySync,
        paymentMethodLauncher: PaymentMethodLauncher,
        paymentMethodsUseCase: PaymentMethodsUseCase,
        ralsaLorCashierAvailabilityUseCase: RalsaLorCountryChecker,
        paymentMethodsMapper: PaymentListMapper,
    ): PaymentMethodsViewModel {
        return PaymentMethodsViewModel(
            cyraZoPromoAvailabilityUseCase,
            paymentAnalytics,
            countryCashierSelectionUseCase,
            paymentMethodLauncher,
            paymentMethodsUseCase,
            ralsaLorCashierAvailabilityUseCase,
            paymentMethodsMapper
        )
    }

    /**
     * Needs the PresetItemsMapper from createDepositPresetsMapper. The StatusCalculator is
     * supplied by the caller.
     */
    fun createDepositPresetsUseCase(
        statusDepositUseCase: StatusCalculator,
        depositPresetsMapper: PresetItemsMapper,
    ): DepositPresetsProvider {
        return DepositPresetsProvider(statusDepositUseCase, depositPresetsMapper)
    }

    fun createPaymentMethodsMapper(context: Context): PaymentListMapper {
        return PaymentListMapper(context)
    }

    fun provideCashierConfig(context: Context): CashierStringProvider {
        return CashierStringProvider(context)
    }

    /**
     * Parameters are declared formatter first, but the constructor receives statusMapper first and
     * then the formatter. Keep that order if either signature changes.
     */
    fun createDepositPresetsMapper(
        cashierMoneyFormatter: CurrencyFormatter,
        statusMapper: StatusResources,
    ): PresetItemsMapper {
        return PresetItemsMapper(
            statusMapper, cashierMoneyFormatter
        )
    }

    /**
     * Takes no inputs, and nothing in this module consumes the result.
     */
    fun createCashierBlockedHelper(): PaymentAvailability {
        return DefaultPaymentAvailability()
    }

    /**
     * The DepositBlockChecker comes from PaymentsDataModule.createCashierConfigRepository.
     */
    fun createCashierBlockedUseCase(
        cashierBlockedConfig: DepositBlockChecker,
    ): CashierFragmentResolver {
        return CashierFragmentResolver(
            cashierBlockedConfig
        )
    }

    fun createCashierCouponsUseCase(
        depositOfferController: OfferBuilder,
        cashierCouponRepository: CashierCouponRepository,
    ): CouponApplier {
        return CouponApplier(depositOfferController, cashierCouponRepository)
    }

    /**
     * Expects the NavigationController returned by createFullscreenController.
     */
    fun createFullscreenUseCase(
        fullscreenController: NavigationController,
    ): PaymentMethodLauncher {
        return PaymentMethodLauncher(fullscreenController)
    }
}
