/*
 * Watches the selected asset and shows a trading-discontinuance popup fifteen minutes before the
 * next ending interval in today's schedule for that asset. start collects the asset flow with
 * collectLatest, so a new asset cancels any pending wait. For each asset it removes the old popup,
 * finds the end time, waits the computed delay, then shows the end time as a short time. stop
 * cancels the injected scope's context.
 */
package r6BnSohcocX23gl0Kt9EshyMjZGIB

import app.auth.popup.TabManager
import app.datetime.DateFormatter
import app.datetime.atToday
import app.datetime.toUtcDate
import app.popup.PopupType
import app.popup.TradingDiscontinuancePopupData
import app.providers3.PopupManager
import app.trading.assets.Asset
import app.money.MarketSchedule
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TradingDiscontinuanceScheduler(
    private val scope: CoroutineScope,
    private val tabManager: TabManager,
    private val popupsInteractor: PopupManager,
    private val dateFormatter: DateFormatter,
    private val assetScheduleHelper: MarketSchedule,
) : PopupPresenter {

    /**
     * Returns zero when now is already within the 15-minute window before finishTime; otherwise it
     * returns the milliseconds until that window opens. Example: now 16:00 and finish 17:00 gives
     * 45 minutes.
     */
    private fun calculateDelay(finishTime: LocalTime): Duration {
        val minutesBefore = 15L
        val targetTime = finishTime.minusMinutes(minutesBefore)
        val period = assetScheduleHelper.currentLocalTime()
        val epoch = if (period >= targetTime && period <= finishTime){
            0L
        }else{
            var deTime = period.until(targetTime, ChronoUnit.MILLIS)
            deTime
        }
        return epoch.toDuration(DurationUnit.MILLISECONDS)
    }

    private fun dismissTradingPopup() {
        popupsInteractor.findPopupByType(PopupType.TRADING_DISCONTINUANCE)?.let {
            popupsInteractor.removePopup(it)
        }
    }

    private fun showFinishPopup(finishTime: LocalTime) {

        val today = finishTime.atToday()
        val date = today.toUtcDate()
        val time = dateFormatter.formatShortTime(date)
        val popupData = TradingDiscontinuancePopupData(time)
        popupsInteractor.showPopup(popupData)
    }

    private fun findNextScheduledTime(asset: Asset): LocalTime? {
        // No schedule for the current weekday yields null, and then no popup is scheduled.
        val daySchedule = asset.schedule.get(assetScheduleHelper.currentWeekday()) ?: return null

        val minutesBefore = 15L
        val currentTime = assetScheduleHelper.currentLocalTime()

        // First interval whose end is still ahead or within the warning window
        return daySchedule.intervals
            .filter {
                it.isNotAllDay()
            }.firstOrNull {
                val targetTime = it.endLocalTime.minusMinutes(minutesBefore)
                // Intervals that have already ended fail both tests, so the first remaining
                // interval in list order wins.
                currentTime < targetTime || currentTime >= targetTime && currentTime <= it.endLocalTime
            }?.endLocalTime
    }

    override fun start() {
        scope.launch {
            tabManager.getAssetFlow().collectLatest {
                // Runs before the lookup, so a popup raised for the previous asset is removed even
                // when the new asset is null or has no upcoming end.
                dismissTradingPopup()
                val nextTime = it?.let { asset -> findNextScheduledTime(asset) }
                if (nextTime != null){
                    val delay = calculateDelay(nextTime)
                    delay(delay)
                    showFinishPopup(nextTime)
                }
            }
        }
    }


    override fun stop() {
        // Cancelling this context cancels the job of the shared scope, which also stops every
        // other coroutine launched in it.
        scope.coroutineContext.cancel()
    }

    companion object

}
