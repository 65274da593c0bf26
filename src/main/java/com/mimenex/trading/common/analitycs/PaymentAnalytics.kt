/*
 * Turns cashier, payment, paywall and notification moments into analytics events sent through the
 * injected tracker. Each method either sends a bare event or first builds a map of string keys to
 * parameters and passes it along with the event. Many methods attach shared context: the country
 * ISO from the user profile, the user status name and the currency code. Country and status are
 * looked up again on every call, while currency is cached after its first read. Apart from that
 * cached currency the class holds no state, so its methods can be called in any order.
 */
package com.mimenex.trading.common.analitycs

import app.cashier2.PaymentProviderInfo
import app.currency.CurrencyManager
import app.profile.UserProfileManager
import app.status.StatusViewModel

/**
 * currencyRepository is not kept as a property; it is reached only through the lazy initializer of
 * currency.
 */
class PaymentAnalytics(currencyRepository: CurrencyManager,
                       private val userEventCatcher: AnalyticsTracker2,
                       private val profileRepository: UserProfileManager,
                       private val statusUseCase: StatusViewModel) {
    companion object

    // Currency ISO code, read from the repository once on first use
    private val currency by lazy(currencyRepository::getCurrencyIso)
    /**
     * A getter, not a stored value, so it queries statusUseCase on every access. It yields null
     * when getUserStatus returns null, and two events sent one after the other may carry different
     * statuses.
     */
    private val statusName: String? get() = statusUseCase.getUserStatus()?.name

    fun showAbandonedCashierModal() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.MODAL_SHOW_ABANDONED_CASHIER)
    }

    fun showAbandonedCashierNotification() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.NOTIFICATION_SHOW_ABANDONED_CASHIER)
    }

    /**
     * amount is passed on as the given Long, unchanged. The first method that reads currency
     * triggers getCurrencyIso; later calls reuse that value. country_iso is null whenever
     * getMonolithProfile returns null.
     */
    fun trackDepositButtonClick(handler: String, amount: Long, isRepeat: Boolean, from: String) {
        val paramsMap = mapOf(
            "country_iso" to profileRepository.getMonolithProfile()?.countryIso,
            "payment_method" to handler,
            "amount" to amount,
            "currency" to currency,
            "status" to statusName,
            "repeat" to isRepeat,
            "from" to from
        )

        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.CASHIER_PAYMENT_METHOD_DEPOSIT_BUTTON_CLICK, paramsMap)
    }

    /**
     * Same context as the deposit click, but with no amount, currency, repeat or from fields.
     */
    fun trackPaymentMethodItemClick(category: String, handler: String) {
        val params = mapOf(
            "country_iso" to profileRepository.getMonolithProfile()?.countryIso,
            "category" to category,
            "payment_method" to handler,
            "status" to statusName
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.CASHIER_PAYMENT_METHODS_ITEM_CLICK, params)
    }

    fun showSuccessfulPaymentNotification() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.NOTIFICATION_SHOW_SUCCESSFUL_PAYMENT)
    }

    /**
     * The only parameter is the current status name, which may be null.
     */
    fun trackRepeatLastDepositError() {
        val params = mapOf("status" to statusName)
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LANTEREL_ERROR_REPEAT_LAST_DEPOSIT_OPEN, params)
    }

    /**
     * Carries just the cookie flag, with no country or status context.
     */
    fun trackPaymentUnauthorized(isCookieAccepted: Boolean) {
        val params = mapOf("is_cookie_accepted" to isCookieAccepted)

        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.PAYMENT_UNAUTHORIZED, params)
    }

    /**
     * Handler and amount come from the PaymentProviderInfo itself rather than from separate
     * arguments. Otherwise it sends the same fields as the deposit click, minus repeat and from.
     */
    fun trackProviderOpen(paymentProviderInfo: PaymentProviderInfo) {
        val params = mapOf(
            "country_iso" to profileRepository.getMonolithProfile()?.countryIso,
            "payment_method" to paymentProviderInfo.handler,
            "amount" to paymentProviderInfo.amount,
            "currency" to currency,
            "status" to statusName
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.CASHIER_PROVIDER_OPEN, params)
    }

    /**
     * Sends the caller's source together with the current country and status.
     */
    fun trackCashierOpen(from: String) {
        val params = mapOf(
            "from" to from,
            "country_iso" to profileRepository.getMonolithProfile()?.countryIso,
            "status" to statusName
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.CASHIER_OPEN, params)
    }

    fun showPaywallProcessingModal() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.PAYWALL_PROCESSING_MODAL_SHOWN)
    }

    fun showDemoAccountRenewNotification() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.PAYMENT_DEMO_ACCOUNT_RENEW)
    }

    fun trackRepeatLastDepositClick() {
        val params = mapOf("status" to statusName)

        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.CASHIER_REPEAT_LAST_DEPOSIT_CLICK, params)
    }

    /**
     * Sends from and type only, with no country or status; trackPaywallModalDeposit uses the same
     * two-field shape.
     */
    fun trackPaywallModalShown(from: String, type: String) {
        val params = mapOf(
            "from" to from,
            "type" to type
        )

        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.PAYWALL_MODAL_SHOWN, params)
    }

    fun showUnsuccessfulPaymentNotification() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.NOTIFICATION_SHOW_UNSUCCESSFUL_PAYMENT)
    }

    fun trackPaywallGoToBasicApp(type: String) {
        val params = mapOf("type" to type)

        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.PAYWALL_MODAL_GO_TO_BASIC_APP, params)
    }

    /**
     * Unlike trackPaymentClose, this close event adds the country and status to the how value.
     */
    fun trackCashierClose(how: String) {
        val params = mapOf(
            "country_iso" to profileRepository.getMonolithProfile()?.countryIso,
            "how" to how,
            "status" to statusName
        )

        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.CASHIER_CLOSE, params)
    }

    fun trackPaymentOpen(from: String) {
        // oneclick is fixed, so every call sends "no", whatever the caller passes.
        val params = mapOf(
            "oneclick" to "no",
            "from" to from
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.PAYMENT_OPEN, params)
    }

    fun showPaymentWithdrawOpenNotification() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.PAYMENT_WITHDRAW_OPEN)
    }

    fun trackPaymentClose(how: String) {
        val params = mapOf("how" to how)
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.PAYMENT_CLOSE, params)
    }

    fun trackPaywallModalDeposit(from: String, type: String) {
        val params = mapOf(
            "from" to from,
            "type" to type
        )

        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.PAYWALL_MODAL_DEPOSIT, params)
    }

    /**
     * Sends the handler with the current country and status, without amount or currency.
     */
    fun trackPaymentMethodOpen(handler: String) {
        val params = mapOf(
            "country_iso" to profileRepository.getMonolithProfile()?.countryIso,
            "payment_method" to handler,
            "status" to statusName
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.CASHIER_PAYMENT_METHOD_OPEN, params)
    }

    fun trackLanterelRepeatLastDepositClick() {
        val params = mapOf("status" to statusName)

        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LANTEREL_REPEAT_LAST_DEPOSIT_CLICK, params)
    }

    fun trackPaymentBackButtonClick() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.PAYMENT_BACK_BUTTON_CLICK)
    }

    /**
     * Sends only the shared context, the country ISO and the status, each possibly null.
     */
    fun trackPaymentMethodsShown() {
        val params = mapOf(
            "country_iso" to profileRepository.getMonolithProfile()?.countryIso,
            "status" to statusName
        )

        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.CASHIER_PAYMENT_METHODS_SHOWN, params)
    }
}
