package app.di.wallet

import CoroutineContexts.MutableStateFlow
import CoroutineContexts.createStateFlow
import delegates.bindFlow

internal class RateAppWidgetPrefs(private val rateAppPrefs: RateAppPreferences) {

    /**
     * Both state flows start from the values currently stored in rateAppPrefs.
     */
    private val nextShowTimeState = rateAppPrefs.nextRateAppWidgetShowTime.createStateFlow()
    val nextShowTimeFlow: MutableStateFlow<Long?> = nextShowTimeState

    // Each assignment is also written back to rateAppPrefs.
    var nextRateAppWidgetShowTime: Long? by nextShowTimeFlow.bindFlow { nextShowTime ->
        rateAppPrefs.nextRateAppWidgetShowTime = nextShowTime
    }

    private val sentRatingState = rateAppPrefs.rating.createStateFlow()
    val sentRatingFlow: MutableStateFlow<Int> = sentRatingState

    /**
     * Like nextRateAppWidgetShowTime, each assignment is written back to rateAppPrefs.rating.
     */
    var sentRating: Int by sentRatingFlow.bindFlow { rating ->
        rateAppPrefs.rating = rating
    }

    fun incrementSentRating() {
        rateAppPrefs.closeCount = rateAppPrefs.closeCount + 1
    }
}
