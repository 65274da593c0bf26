/*
 * Derives the countdown end time from the registration time and formats the remaining time.
 */
package cyrazo.banner

import app.datetime.CountdownFormatter
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility

internal class BannerTimerMapper(
    private val timerFormatter: CountdownFormatter,
) {

    fun mapTime(timeMs: Long): String = timerFormatter.formatRemaining(timeMs)

    fun toUiState(state: BannerState): BannerUiState {
        // If the window were 5000 ms, registering at 1000 ms would end at 6000 ms.
        val endTimeMs = state.registeredAtMs + CyraZoEligibility.REGISTRATION_WINDOW_MILLIS
        return BannerUiState(
            endTimeMs = endTimeMs,
        )
    }
}
