/*
 * Wires the cashier deposit flow by hand: each function calls one constructor with the arguments
 * it is given, passed by name, and returns the new object. The object holds no state and caches
 * nothing, so every call makes a fresh instance. A dependency such as a PaymentAttributesCache or
 * an OfferBuilder is shared by several consumers only when the caller passes that same object to
 * each function. Outputs feed inputs, so calls have an order: mask converter, then field mapper;
 * validation messages, then form store; store, then use case and validator; and those before the
 * payment form view model and the presenter.
 */
package app.cashier.factory

import android.content.Context
import app.api2.EndpointProvider
import app.bonus.CashierBonusService
import app.cashier.SupportNavigator
import app.cashier.coupon.CashierCouponRepository
import app.cashier.deposit.DepositAnalyticsParams
import app.cashier.deposit.DepositFieldStateFactory
import app.cashier.deposit.DepositScreenMapper
import app.cashier.inject.DepositFormPresenter
import app.cashier.inject.DepositFormStateMapper
import app.cashier.inject.PaymentFormViewModel
import app.currency.format.CurrencyFormatter
import app.deeplink.DeeplinkObserver
import app.deposit.dto.DepositAmountFieldFactory
import app.browser.tabs.CustomTabsLauncher
import app.fullscreen.NavigationController
import app.money.AliasProvider
import app.mtls.WebViewClientCertHandler
import app.payments.PaymentAttributesCache
import app.payments.PaymentMethodManager
import app.payments.PaymentsRemote
import app.status.StatusCalculator
import app.status.StatusResources
import app.status.StatusViewModel
import auth.token2.TokenManager
import additionalfields.AdditionalFieldsUseCase
import additionalfields.AdditionalInfoFieldMapper
import additionalfields.AdditionalInfoFormStore
import additionalfields.AdditionalInfoValidatorUseCase
import additionalfields.MaskConverter
import additionalfields.ValidationErrorMessages
import cashier.CashierCookies
import cashier.CashierWebViewFactory
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility
import deposit.offer.OfferBuilder
import deposit.offer2.DepositOfferViewModel
import deposit.presets.DepositPresetsProvider
import formvalidation.FormValidators
import okhttp3.OkHttpClient
import lottery.DepositLotteryInfoUseCase

object CashierModuleFactory {

    /**
     * Needs the MaskConverter from createAdditionalInfoConverter, and the returned mapper is then
     * passed to createAdditionalInfoUseCase.
     */
    fun createAdditionalInfoFormatter(
        context: Context,
        additionalInfoMaskConverter: MaskConverter,
    ): AdditionalInfoFieldMapper {
        return AdditionalInfoFieldMapper(
            context = context,
            additionalInfoMaskConverter = additionalInfoMaskConverter
        )
    }

    /**
     * Takes no arguments, and the FormValidators it returns goes into createAdditionalInfoUseCase
     * as its validator factory.
     */
    fun createValidatorFactory(): FormValidators {
        return FormValidators()
    }

    /**
     * The returned SupportNavigator is what createWebViewController takes as its transitions
     * navigator.
     */
    fun createCashierNavigator(
        context: Context,
        linkObserver: DeeplinkObserver,
    ): SupportNavigator {
        return SupportNavigator(context = context, linkObserver = linkObserver)
    }

    /**
     * Sits at the top of the deposit graph and is built last. Six of its eleven inputs come from
     * createPaymentsUseCase, createDepositOfferController, createPaymentMethodUseCase,
     * createDepositContentUseCase, createAdditionalInfoUseCase and
     * createDepositInfoMessageUseCase. The rest come from the caller.
     */
    fun createDepositPresenter(
        paymentAnalytics: PaymentAnalytics,
        cashierCouponRepository: CashierCouponRepository,
        depositUseCase: PaymentFormViewModel,
        depositOfferController: OfferBuilder,
        paymentMethodUseCase: PaymentMethodManager,
        depositPresetsUseCase: DepositPresetsProvider,
        depositContentUseCase: DepositFormStateMapper,
        additionalInfoUseCase: AdditionalFieldsUseCase,
        cashierBonusesUseCase: CashierBonusService,
        depositInfoMessageUseCase: DepositOfferViewModel,
        depositLotteryInfoUseCase: DepositLotteryInfoUseCase,
    ): DepositFormPresenter {
        // depositUseCase receives the PaymentFormViewModel and depositInfoMessageUseCase the
        // DepositOfferViewModel. Naming each argument keeps that pairing fixed if the
        // constructor's order changes.
        return DepositFormPresenter(
            paymentAnalytics = paymentAnalytics,
            cashierCouponRepository = cashierCouponRepository,
            depositUseCase = depositUseCase,
            depositOfferController = depositOfferController,
            paymentMethodUseCase = paymentMethodUseCase,
            depositPresetsUseCase = depositPresetsUseCase,
            depositContentUseCase = depositContentUseCase,
            additionalInfoUseCase = additionalInfoUseCase,
            cashierBonusesUseCase = cashierBonusesUseCase,
            depositInfoMessageUseCase = depositInfoMessageUseCase,
            depositLotteryInfoUseCase = depositLotteryInfoUseCase
        )
    }

    /**
     * The OfferBuilder goes to both createDepositInfoMessageUseCase and createDepositPresenter.
     * Each call makes a new one, so the two share an OfferBuilder only if the caller passes one
     * instance to both.
     */
    fun createDepositOfferController(): OfferBuilder {
        return OfferBuilder()
    }

    /**
     * The amount and screen mappers come from createDepositAmountMapper and
     * createDepositRequestMapper. The status, attribute-cache and eligibility inputs come from the
     * caller.
     */
    fun createDepositContentUseCase(
        statusUseCase: StatusViewModel,
        depositAmountMapper: DepositFieldStateFactory,
        depositContentMapper: DepositScreenMapper,
        paymentMethodRepository: PaymentAttributesCache,
        statusDepositUseCase: StatusCalculator,
        cyraZoPromoAvailabilityUseCase: CyraZoEligibility,
    ): DepositFormStateMapper {
        return DepositFormStateMapper(
            statusUseCase = statusUseCase,
            depositAmountMapper = depositAmountMapper,
            depositContentMapper = depositContentMapper,
            paymentMethodRepository = paymentMethodRepository,
            statusDepositUseCase = statusDepositUseCase,
            cyraZoPromoAvailabilityUseCase = cyraZoPromoAvailabilityUseCase
        )
    }

    /**
     * Needs the DepositAmountFieldFactory built by AmountModuleFactory.createAmountFieldMapper,
     * plus a StatusResources supplied by the caller.
     */
    fun createDepositAmountMapper(
        context: Context,
        statusMapper: StatusResources,
        cashierMoneyFormatter: CurrencyFormatter,
        depositAmountFieldMapper: DepositAmountFieldFactory
    ): DepositFieldStateFactory {
        return DepositFieldStateFactory(
            context = context,
            statusMapper = statusMapper,
            cashierMoneyFormatter = cashierMoneyFormatter,
            depositAmountFieldMapper = depositAmountFieldMapper
        )
    }

    /**
     * The three inputs come from createAdditionalInfoFormatter, createAdditionalInfoRepository and
     * createValidatorFactory. They are handed over as mapper, repository and validatorFactory.
     */
    fun createAdditionalInfoUseCase(
        additionalInfoMapper: AdditionalInfoFieldMapper,
        additionalInfoRepository: AdditionalInfoFormStore,
        additionalInfoValidatorFactory: FormValidators,
    ): AdditionalFieldsUseCase {
        return AdditionalFieldsUseCase(
            mapper = additionalInfoMapper,
            repository = additionalInfoRepository,
            validatorFactory = additionalInfoValidatorFactory,
        )
    }

    /**
     * Returns the DepositScreenMapper that createDepositContentUseCase takes as
     * depositContentMapper. The formatter is passed under the constructor's name moneyFormatter.
     */
    fun createDepositRequestMapper(
        context: Context,
        cashierMoneyFormatter: CurrencyFormatter
    ): DepositScreenMapper {
        return DepositScreenMapper(
            context = context,
            moneyFormatter = cashierMoneyFormatter
        )
    }

    /**
     * createDepositContentUseCase and createPaymentsUseCase also take a PaymentAttributesCache.
     * Passing one instance to all three makes them work on the same object.
     */
    fun createPaymentMethodUseCase(
        paymentMethodRepository: PaymentAttributesCache
    ): PaymentMethodManager {
        return PaymentMethodManager(
            paymentMethodRepository = paymentMethodRepository
        )
    }

    /**
     * Returns a ValidationErrorMessages, which is the input createAdditionalInfoRepository needs,
     * so this runs before it.
     */
    fun createStatusMapper(
        context: Context,
        cashierMoneyFormatter: CurrencyFormatter
    ): ValidationErrorMessages {
        return ValidationErrorMessages(
            context = context,
            cashierMoneyFormatter = cashierMoneyFormatter
        )
    }

    /**
     * createAdditionalInfoUseCase and createAdditionalInfoValidatorUseCase share the returned
     * store only when the caller passes the same instance to both.
     */
    fun createAdditionalInfoRepository(
        additionalInfoErrorsMapper: ValidationErrorMessages
    ): AdditionalInfoFormStore {
        return AdditionalInfoFormStore(
            additionalInfoErrorsMapper = additionalInfoErrorsMapper
        )
    }

    /**
     * The NavigationController passed here is also an input of createPaymentsUseCase.
     */
    fun createDepositInfoMessageUseCase(
        depositOfferController: OfferBuilder,
        chromeCustomTabController: CustomTabsLauncher,
        fullscreenController: NavigationController,
    ): DepositOfferViewModel {
        return DepositOfferViewModel(
            depositOfferController = depositOfferController,
            chromeCustomTabController = chromeCustomTabController,
            fullscreenController = fullscreenController,
        )
    }

    @JvmName("createWebViewController") internal fun createWebViewController(
        httpClient: OkHttpClient,
        paymentAnalytics: PaymentAnalytics,
        webViewMtlsCertUseCase: WebViewClientCertHandler,
        cashierWebViewCookieUseCase: CashierCookies,
        cashierTransitionsNavigator: SupportNavigator,
    ): CashierWebViewFactory {
        // The cookie and navigator inputs come from createWebViewCookieUseCase and
        // createCashierNavigator.
        return CashierWebViewFactory(
            httpClient = httpClient,
            paymentAnalytics = paymentAnalytics,
            webViewMtlsCertUseCase = webViewMtlsCertUseCase,
            cashierWebViewCookieUseCase = cashierWebViewCookieUseCase,
            cashierTransitionsNavigator = cashierTransitionsNavigator
        )
    }

    /**
     * Takes the AdditionalInfoFormStore from createAdditionalInfoRepository, and its result feeds
     * createPaymentsUseCase.
     */
    fun createAdditionalInfoValidatorUseCase(
        additionalInfoRepository: AdditionalInfoFormStore
    ): AdditionalInfoValidatorUseCase {
        return AdditionalInfoValidatorUseCase(
            additionalInfoRepository = additionalInfoRepository
        )
    }

    /**
     * Builds the PaymentFormViewModel that createDepositPresenter takes as depositUseCase. Its
     * DepositAnalyticsParams comes from DeviceModuleFactory.createDeviceInfo.
     */
    fun createPaymentsUseCase(
        paymentRequestMapper: DepositAnalyticsParams,
        paymentsLoader: PaymentsRemote,
        paymentMethodRepository: PaymentAttributesCache,
        additionalInfoValidatorUseCase: AdditionalInfoValidatorUseCase,
        fullscreenController: NavigationController,
    ): PaymentFormViewModel {
        return PaymentFormViewModel(
            paymentRequestMapper = paymentRequestMapper,
            paymentsLoader = paymentsLoader,
            paymentMethodRepository = paymentMethodRepository,
            additionalInfoValidatorUseCase = additionalInfoValidatorUseCase,
            fullscreenController = fullscreenController
        )
    }

    /**
     * Has no dependencies, so it can be built first; its MaskConverter feeds
     * createAdditionalInfoFormatter.
     */
    fun createAdditionalInfoConverter(): MaskConverter {
        return MaskConverter()
    }

    internal fun createWebViewCookieUseCase(
        deviceIdProvide: AliasProvider,
        authTokenUseCase: TokenManager,
        apiProvider: EndpointProvider
    ): CashierCookies {
        return CashierCookies(
            deviceIdProvide = deviceIdProvide,
            authTokenUseCase = authTokenUseCase,
            apiProvider = apiProvider
        )
    }
}
