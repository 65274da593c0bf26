/*
 * Connects the time-frame picker to the chart coordinator. Each frame the coordinator emits
 * becomes a short label, and a selection is written straight back to it. The screen state combines
 * the coordinator's frame list and current frame with whether the current option type is BLITZ.
 */
package app.chart.timeframe

import app.ohlc.CandleTimeFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import DorlaTor.ExpirationOptionSource
import DorlaTor.OptionType

internal class TimeFrameViewModel(
    private val timeFrameController: ChartTypeCoordinator,
    private val timeFrameMapper: TimeFrameLabelFormatter,
    private val currentOptionTypeUseCase: ExpirationOptionSource,
    private val timeFrameBadgesRepository: TimeFrameBadgeState
) {

    val labels: Flow<String> =
        timeFrameController.timeFrameFlow
            .map(timeFrameMapper::formatShort)

    fun selectTimeFrame(timeFrame: CandleTimeFrame) {
        timeFrameController.timeFrame = timeFrame
    }

    /**
     * Yields -1 when the current frame is absent from the list, since indexOfFirst finds no match.
     */
    fun getSelectedIndex(): Int {
        return timeFrameController.getTimeFrames()
            .indexOfFirst { it == timeFrameController.timeFrame }
    }

    fun dismissBadges() {
        timeFrameBadgesRepository.isTimeFrameBadgeVisible = false
    }

    fun buildChartState(): TimeFrameScreenVO {

        return timeFrameMapper.buildState(
            timeFrames = timeFrameController.getTimeFrames(),
            currentTimeFrame = timeFrameController.timeFrame,
            isBlitzLabelVisible = currentOptionTypeUseCase.getCurrentOptionType() == OptionType.BLITZ
        )
    }
}
