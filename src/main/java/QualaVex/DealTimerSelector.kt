/*
 * Chooses which deal timer to show for the selected option type, both as a live stream and as a
 * one-off snapshot. The stream combines the option type with the blitz and risk-free timers and
 * emits again whenever any of them changes. The snapshot reads each source's current value, and
 * both paths go through getDealTimerVO.
 */
package QualaVex

import app.deals.timer.BlitzDealTimer
import DorlaTor.ExpirationOptionSource
import DorlaTor.OptionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.expiry.DealTimerController

class DealTimerSelector(
    private val blitzDealTimerUseCase: BlitzDealTimer,
    private val riskFreeTradesDealTimerUseCase: DealTimerController,
    private val currentOptionTypeUseCase: ExpirationOptionSource,
) {
    private fun getDealTimerVO(
        optionType: OptionType?,
        blitzDealTimerVO: DealTimerVO,
        riskFreeTradesDealTimerVO: DealTimerVO,
    ): DealTimerVO {
        // Only BLITZ and FREE show a timer; a null type and every other type give the hidden EMPTY
        // state.
        return when (optionType) {
            null -> DealTimerVO.EMPTY
            OptionType.BLITZ -> blitzDealTimerVO
            OptionType.FREE -> riskFreeTradesDealTimerVO
            OptionType.TURBO -> DealTimerVO.EMPTY
            OptionType.BIN -> DealTimerVO.EMPTY
            OptionType.RANGE -> DealTimerVO.EMPTY
        }
    }

    /**
     * combine emits nothing until all three flows have produced a value.
     */
    val dealTimerFlow: Flow<DealTimerVO> = combine(
        flow = currentOptionTypeUseCase.optionTypes,
        flow2 = blitzDealTimerUseCase.dealFlow,
        flow3 = riskFreeTradesDealTimerUseCase.dealTimerStateFlow,
        transform = this::getDealTimerVO,
    )

    fun getCurrentDealTimer(): DealTimerVO {
        return getDealTimerVO(
            optionType = currentOptionTypeUseCase.getCurrentOptionType(),
            blitzDealTimerVO = blitzDealTimerUseCase.dealTimerVO,
            riskFreeTradesDealTimerVO = riskFreeTradesDealTimerUseCase.dealTimerVO,
        )
    }

    /** [getCurrentDealTimer] read as a property. */
    val currentDealTimer: DealTimerVO
        @JvmName("currentDealTimerValue") get() = getCurrentDealTimer()
}
