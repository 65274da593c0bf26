/*
 * Sends fixed "increase profit" analytics events through UserEventCatcher, one method per banner,
 * toast or bottom sheet action. Each method returns whatever `trackEvent` returns. All of them
 * send no parameters, except the info-shown event, which adds the caller's source.
 */
package com.mimenex.trading.common.analitycs

/**
 * Holds no state of its own. A new event needs its AnalyticsEvent constant first and then a
 * matching one-line method here.
 */
class IncreaseProfitAnalytics(private val userEventCatcher: UserEventCatcher) {
    fun logAssetsBannerShown() =
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.ASSETS_INCREASE_PROFIT_BANNER_SHOWN)

    fun logDashboardBannerShown() =
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.DASHBOARD_INCREASE_PROFIT_BANNER_SHOWN)

    fun logPaymentBannerShown() =
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.PAYMENT_INCREASE_PROFIT_BANNER_SHOWN)

    fun logLanterelToastShown() =
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LANTEREL_INCREASE_PROFIT_TOAST_SHOWN)

    fun logLanterelBottomsheetShown() =
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LANTEREL_INCREASE_PROFIT_BOTTOMSHEET_SHOWN)

    fun logDashboardBannerInfoClick() =
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.DASHBOARD_INCREASE_PROFIT_BANNER_INFO_CLICK)

    fun logLanterelToastClick() =
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LANTEREL_INCREASE_PROFIT_TOAST_CLICK)

    fun logAssetsBannerClick() =
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.ASSETS_INCREASE_PROFIT_BANNER_CLICK)

    fun logCashierBannerShown() =
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.CASHIER_INCREASE_PROFIT_BANNER_SHOWN)

    fun logLanterelToastSwipe() =
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LANTEREL_INCREASE_PROFIT_TOAST_SWIPE)

    /**
     * `from` is passed through as given. Different screens can report the same info event under
     * different sources.
     */
    fun logInfoShown(from: String) =
        userEventCatcher.trackEvent(
            UserEventCatcher.AnalyticsEvent.INCREASE_PROFIT_INFO_SHOWN, mapOf(
                "from" to from
            )
        )

    fun logCashierBannerInfoClick() =
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.CASHIER_INCREASE_PROFIT_BANNER_INFO_CLICK)

    fun logLanterelBottomsheetClick() =
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LANTEREL_INCREASE_PROFIT_BOTTOMSHEET_CLICK)

    companion object
}
