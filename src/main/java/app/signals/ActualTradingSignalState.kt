/*
 * Wraps one Signal as the CommonModels state when a signal exists.
 */
package app.signals

import com.mimenex.trading.data.types.Signal

internal data class ActualTradingSignalState(
    val signal: Signal,
) : CommonModels
