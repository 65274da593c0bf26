/*
 * Holds everything the lottery screen renders as one immutable value, with nullable fields for
 * sections that may be absent.
 */
package app.lottery.ui

import app.lottery.ui3.LotteryTicketVO
import app.lottery.ui3.LotteryDateVO
import app.lottery.ui3.LotteryHeaderVO
import app.lottery.ui3.LotteryPrizeVO
import app.lottery.ui3.LotteryPrizeDrawVO
import app.lottery.ui3.LotteryProgress
import app.lottery.ui3.LotteryTimer

data class LotteryUiState(
    val header: LotteryHeaderVO,
    val buttonState: ButtonState?,
    val prizeDraw: LotteryPrizeDrawVO?,
    val timer: LotteryTimer?,
    val ticketsInfo: LotteryProgress?,
    val activatingTicket: LotteryTicketVO?,
    val isShowAllVisible: Boolean,
    val prizes: List<LotteryPrizeVO>,
    val dates: List<LotteryDateVO>,
    val isConfettiVisible: Boolean
) {
    /**
     * Picks the one action the main button shows; a null buttonState in LotteryUiState selects
     * none of these values.
     */
    enum class ButtonState {
        JOIN,
        LOADING,
        GET_TICKETS,
        SEE_RESULTS
    }
}
