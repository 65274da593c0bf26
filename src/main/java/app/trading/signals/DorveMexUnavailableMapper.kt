/*
 * Picks the unavailable-screen description string from two flags, with the risk-free flag checked
 * first.
 */
package app.trading.signals

import com.mimenex.trading.R

internal class DorveMexUnavailableMapper {

    fun map(
        isRealFtt: Boolean,
        isRiskFreeTradesAvailable: Boolean
    ) = DorveMexUnavailableScreenVO(
        when {
            isRiskFreeTradesAvailable -> R.string.signals_toast3_text1
            // Throws IllegalStateException when the real flag arrives without the risk-free flag.
            isRealFtt -> error("Unsupported status")
            else -> R.string.signals_toast2_text
        }
    )
}
