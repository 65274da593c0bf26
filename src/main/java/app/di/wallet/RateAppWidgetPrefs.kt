/*
 * Mirrors rate-app values from RateAppPreferences in state flows so callers can observe them,
 * while assigning either property also stores the new value back in the preferences.
 */
package app.di.wallet

import delegates.asDelegate
import kotlinx.coroutines.flow.MutableStateFlow
internal class RateAppWidgetPrefs(private val rateAppPrefs: RateAppPreferences) {

    /**
     * Read from the preferences once, at construction.
     */
    private val nextShowTimeState = MutableStateFlow(rateAppPrefs.nextRateAppWidgetShowTime)
    val nextShowTimeFlow: MutableStateFlow<Long?> = nextShowTimeState

    // Each assignment is also written back to rateAppPrefs.
    var nextRateAppWidgetShowTime: Long? by nextShowTimeFlow.asDelegate { nextShowTime ->
        rateAppPrefs.nextRateAppWidgetShowTime = nextShowTime
    }

    private val sentRatingState = MutableStateFlow(rateAppPrefs.rating)
    val sentRatingFlow: MutableStateFlow<Int> = sentRatingState

    var sentRating: Int by sentRatingFlow.asDelegate { rating ->
        rateAppPrefs.rating = rating
    }

    /**
     * Adds one to the stored closeCount; sentRating is left unchanged.
     */
    fun incrementSentRating() {
        rateAppPrefs.closeCount = rateAppPrefs.closeCount + 1
    }
}
