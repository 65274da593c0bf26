/*
 * Sends trading-signal screen and action events to UserEventCatcher, most of them without
 * parameters. Signal-based events share expiration_time, taken from windowSeconds, and asset_ric,
 * taken from assetRic; the confirm-deal event adds trade_id. The signals click event reads the
 * current account type from AccountTypeManager at call time. The unavailable-screen event derives
 * a reason code from the TradingState.
 */
package com.mimenex.trading.common.analitycs

import account.AccountTypeManager
import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent
import com.mimenex.trading.data.types.Signal
import DorlaTor.OptionType
import signals.windowSeconds
import app.trading.account.CfdTradingState
import app.trading.account.AssetTradingState
import app.trading.account.TradingState

class TradingSignalReporter(
    private val userEventCatcher: UserEventCatcher,
    private val accountTypeManager: AccountTypeManager,
) {

    fun reportSignalsClose() {
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_SIGNALS_CLOSE)
    }

    fun reportTryItClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_SIGNALS_TRY_IT_CLICK)
    }

    fun reportUpgradeToVipClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_SIGNALS_UPGRADE_TO_VIP_CLICK)
    }

    /**
     * Carries the same two keys as reportUseCancel; reportUseConfirmDeal adds trade_id to them.
     */
    fun reportUseClick(signal: Signal) {
        val params = mapOf(
            "expiration_time" to signal.windowSeconds,
            "asset_ric" to signal.assetRic,
        )
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_SIGNALS_USE_CLICK, params)
    }

    /**
     * Singular form: sends TRADING_SIGNALS_SIGNAL_SHOWN, which is a different event from the
     * TRADING_SIGNALS_SHOWN sent by reportSignalsShown.
     */
    fun reportSignalShown() {
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_SIGNALS_SIGNAL_SHOWN)
    }

    /**
     * tradeId is passed through exactly as given, with no check on its content.
     */
    fun reportUseConfirmDeal(signal: Signal, tradeId: String) {
        val params = mapOf(
            "expiration_time" to signal.windowSeconds,
            "asset_ric" to signal.assetRic,
            "trade_id" to tradeId,
        )
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_SIGNALS_USE_CONFIRM_DEAL, params)
    }

    /**
     * Reads currentAccountType on each call, so the value reflects the account at the moment of
     * the click, not at construction.
     */
    fun reportDorveMexClick() {
        val params = mapOf(
            "account" to accountTypeManager.currentAccountType,
        )
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_TRADING_SIGNALS_CLICK, params)
    }

    fun reportSignalsShown() {
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_SIGNALS_SHOWN)
    }

    fun reportUnavailableScreenShown(tradingState: TradingState) {
        // CfdTradingState is checked first. AssetTradingState maps to a fixed code only for the FREE and BLITZ tiers. Any
        // other AssetTradingState tier, and every other state, falls back to its own accountType.
        val accountTypeParameter = when {
            tradingState is CfdTradingState -> "cfd"
            tradingState is AssetTradingState && tradingState.optionType == OptionType.FREE -> "rft"
            tradingState is AssetTradingState && tradingState.optionType == OptionType.BLITZ -> "5st"
            else -> tradingState.accountType
        }
        // Example: an AssetTradingState whose optionType is FREE sends reason "rft". One with any
        // other non-BLITZ tier sends its own accountType unchanged.
        val params = mapOf(
            "reason" to accountTypeParameter,
        )
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_SIGNALS_UNAVAILABLE_SCREEN_SHOWN, params)
    }

    fun reportHowItWorksClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_SIGNALS_HOW_IT_WORKS_CLICK)
    }

    /**
     * Uses the same keys as reportUseClick, so a cancel carries the same signal details as the
     * click that preceded it.
     */
    fun reportUseCancel(signal: Signal) {
        val params = mapOf(
            "expiration_time" to signal.windowSeconds,
            "asset_ric" to signal.assetRic,
        )
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_SIGNALS_USE_CANCEL, params)
    }

    companion object

}
