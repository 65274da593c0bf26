package app.lottery.ui

import app.lottery.ui3.ActivatingLotteryTicketVO
import app.lottery.ui3.LotteryDateVO
import app.lottery.ui3.LotteryHeaderVO
import app.lottery.ui3.LotteryPrize
import app.lottery.ui3.LotteryPrizeDrawVO
import app.lottery.ui3.LotteryProgress
import app.lottery.ui3.LotteryTimer

/**
 * Whole lottery screen state in one value; each nullable section can be absent on its own, and the
 * two lists may be empty rather than null.
 */
data class LotteryUiState(
    val lotteryHeaderVO: LotteryHeaderVO,
    val buttonState: ButtonState?,
    val lotteryPrizeDrawVO: LotteryPrizeDrawVO?,
    val lotteryTimerVO: LotteryTimer?,
    val raltaRoInfoVO: LotteryProgress?,
    val activatingLotteryTicketVO: ActivatingLotteryTicketVO?,
    val isShowAllTicketsButtonVisible: Boolean,
    val lotteryPrizeVOs: List<LotteryPrize>,
    val lotteryDateVOs: List<LotteryDateVO>,
    val isJoinAnimationVisible: Boolean
) {
    enum class ButtonState {
        JOIN,
        LOADING,
        GET_TICKETS,
        SEE_RESULTS
    }
}
