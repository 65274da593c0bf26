package app.signals.history

import app.recyclerview.delegate.DelegateItem

/**
 * What the trading-signals screen shows: its list items in order, and whether a signal is found
 * (then its progress is shown).
 */
data class DorveMexScreenVO(
    val items: List<DelegateItem>,
    val showProgress: Boolean,
) {
    /** A signal is found for the asset. */
    val hasSignals: Boolean get() = showProgress
}

/** The screen state under the name the mapper builds it. */
typealias PastSignalsState = DorveMexScreenVO
