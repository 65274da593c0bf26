package app.signals.history

import app.navigation.FragmentScreen
import app.signals.SignalPreferences
import app.trading.account.AssetTradingState
import app.trading.account.TradingStateUseCase
import app.trading.screens.DorveMexDescriptionScreen
import app.trading.screens.DorveMexScreen
import app.trading.screens.DorveMexUnavailableScreen
import trading.signals.DorveMexAvailability

/**
 * Picks the signals screen for the sheet: signals need an option asset on the real account;
 * the list itself opens once the rules are confirmed ("try it") for a user the signals are
 * open to, the how-it-works description before that.
 */
class DorveMexScreenUseCase internal constructor(
    private val tradingStateUseCase: TradingStateUseCase,
    private val dorveMexPrefs: SignalPreferences,
    private val dorveMexAvailability: DorveMexAvailability,
) {

    private val isRealFtt: Boolean
        get() = (tradingStateUseCase.getCurrentTradingState() as? AssetTradingState)?.accountType == REAL

    fun screen(): FragmentScreen = when {
        !isRealFtt -> DorveMexUnavailableScreen()
        isSignalsEnabled() && dorveMexAvailability.isVipUser() -> DorveMexScreen()
        else -> DorveMexDescriptionScreen()
    }

    fun getScreen(): FragmentScreen = screen()

    /** Whether the user confirmed the signal rules. */
    fun isSignalsEnabled(): Boolean = dorveMexPrefs.isSignalsRulesConfirmed

    /** Confirms (or withdraws) the rules; the description's "try it" confirms them. */
    fun setButtonVisible(isVisible: Boolean) {
        dorveMexPrefs.isSignalsRulesConfirmed = isVisible
    }

    private companion object {
        const val REAL = "real"
    }
}

/** The same use case under the name the deep-link factory gives it. */
typealias SignalsHistory = DorveMexScreenUseCase
