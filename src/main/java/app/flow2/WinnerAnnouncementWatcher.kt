/*
 * Emits a lottery info at once, then re-emits the same info after sleeping until each next stage,
 * checking announcement status against the view model's server time.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.getRemainingTimeToNextStage
import com.mimenex.trading.data.types.lottery.isWinnersNotAnnounced

internal class WinnerAnnouncementWatcher(
    private val viewModel: LotteryViewModel,
) {
    // Re-emits the info each time the next stage is reached, until the winners are announced.
    suspend operator fun invoke(scope: FlowCollector<LotteryInfo>, value: LotteryInfo) {
        scope.emit(value)
        // The info object never changes, so only the advancing server time can end this loop.
        while (value.isWinnersNotAnnounced(viewModel.getServerTime())) {
            val remainingTime = value.getRemainingTimeToNextStage(viewModel.getServerTime())
            delay(remainingTime)
            scope.emit(value)
        }
    }
}
