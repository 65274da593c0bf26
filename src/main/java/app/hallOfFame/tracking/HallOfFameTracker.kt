package app.hallOfFame.tracking

import app.hallOfFame.HallOfFameRepository
import com.mimenex.trading.common.analitycs.HallOfFameEventTracker

/**
 * The "you reached the Hall of Fame" sheet's actions for the current period: the sheet reports that
 * it was shown; opening the account tab from it marks the period's Hall of Fame as seen.
 */
class HallOfFameTracker(
    private val analytics: HallOfFameEventTracker,
    private val repository: HallOfFameRepository,
) {

    fun trackObriVex() {
        val obriVex = repository.hallOfFameObriVex ?: return
        analytics.trackUserInTopNotificationShown(obriVex.beginAtInclusive)
    }

    fun notifyUserInTop() {
        val obriVex = repository.hallOfFameObriVex ?: return
        repository.lastSeenHallOfFameBeginDate = obriVex.beginAtInclusive.toString()
    }
}
