/*
 * Turns a LotteryState into a LotteryUiState by reading server time once and handing it, together
 * with the state's LotteryInfo, to helper mappers for the header, timer, tickets, prizes and
 * dates. The action button is chosen locally. Nothing is stored between calls, so each toViewState
 * call recomputes the whole screen. Separate helpers format countdown and turnover text for
 * callers that need them outside a full mapping.
 */
package app.lottery.ui

import app.core.ServerTimeProvider
import app.datetime.CountdownFormatter
import com.mimenex.trading.data.types.lottery.isTicketIssueActive
import com.mimenex.trading.data.types.lottery.isUserCanGetTickets
import com.mimenex.trading.data.types.lottery.isUserNotRegistered
import com.mimenex.trading.data.types.lottery.isWinnersAnnounced
import lottery.ticket.ui.LotteryTicketItemMapper

/**
 * LotteryScreenMapper
 * Responsibilities:
 * - Map LotteryState to LotteryUiState
 * - Create timer for the current timer type
 * - Determine current action state
 */
class LotteryScreenMapper(private val serverTimeProvider: ServerTimeProvider, private val timerFormatter: CountdownFormatter, private val lotteryHeaderMapper: LotteryViewStateMapper, private val lotteryTimerMapper: LotteryTimerFactory, private val raltaRoInfoMapper: LotteryInfoMapper, private val lotteryPrizesMapper: LotteryPrizesMapper, private val lotteryDatesMapper: LotteryDatesMapper, private val raltaRoMapper: LotteryTicketItemMapper) {
    fun toViewState(state: LotteryState): LotteryUiState {
        // The timestamp is read once and shared by every time-dependent check below, so all parts
        // of the screen are judged against the same instant.
        val currentTimeMs = serverTimeProvider.getServerTimeMs()

        // Computed before the constructor so the result can be passed as activatingTicket, using
        // the same currentTimeMs as the other parts.
        val activatingTicket = raltaRoInfoMapper.mapActivatingTicket(
            lotteryInfo = state.lotteryInfo, currentTimeMs = currentTimeMs
        )

        // The pending-result flag is what controls isShowAllVisible.
        val isResultPending = raltaRoInfoMapper.isResultPending(
            lotteryInfo = state.lotteryInfo, currentTimeMs = currentTimeMs
        )

        return LotteryUiState(
            header = lotteryHeaderMapper.buildViewState(
                lotteryInfo = state.lotteryInfo,
                isLoading = state.isLoading,
                currentTimeMs = currentTimeMs
            ),
            buttonState = resolveActionType(
                state = state,
                currentTimeMs = currentTimeMs
            ),
            prizeDraw = lotteryPrizesMapper.mapPrizeDrawVideo(state.lotteryInfo),
            timer = lotteryTimerMapper.createTimer(
                lotteryInfo = state.lotteryInfo,
                currentTimeMs = currentTimeMs,
                timerType = state.timerType
            ),
            ticketsInfo = raltaRoInfoMapper.mapTicketsInfo(state.lotteryInfo),
            activatingTicket = activatingTicket,
            isShowAllVisible = isResultPending,
            prizes = lotteryPrizesMapper.rewards,
            dates = lotteryDatesMapper.createDateItems(state.lotteryInfo),
            isConfettiVisible = state.isJoinAnimationVisible
        )
    }

    /**
     * Pure delegation that does not depend on any LotteryState.
     */
    fun formatTime(timeMs: Long): String = timerFormatter.formatCountdown(timeMs)

    /**
     * Resolves the action button state by priority
     * Priority:
     * 1. LOADING – register in progress
     * 2. SEE_RESULTS – winners announced
     * 3. JOIN - user not registered + ticket issue is active
     * 4. GET_TICKETS - user can get tickets
     * Returns null if no action needed.
     */
    private fun resolveActionType(
        state: LotteryState, currentTimeMs: Long
    ): LotteryUiState.ButtonState? {
        val info = state.lotteryInfo

        // Branches are tested in order and the first match wins. The order is the priority.
        return when {
            // An in-flight registration overrides everything else, so LOADING is shown even when
            // winners are already announced.
            state.isRegisterLoading -> LotteryUiState.ButtonState.LOADING

            info.isWinnersAnnounced(currentTimeMs = currentTimeMs) -> LotteryUiState.ButtonState.SEE_RESULTS

            // Both conditions are required. A registered user, or one outside the ticket-issue
            // window, falls through to the GET_TICKETS check.
            info.isUserNotRegistered && info.isTicketIssueActive(currentTimeMs = currentTimeMs) -> LotteryUiState.ButtonState.JOIN

            // If none of the checks match, the result is null, meaning no action button is shown.
            info.isUserCanGetTickets(currentTimeMs = currentTimeMs) -> LotteryUiState.ButtonState.GET_TICKETS

            else -> null
        }
    }

    /**
     * Delegates to the ticket item mapper so the screen uses the same turnover text format as
     * ticket items.
     */
    fun formatTurnover(currentTurnover: Long, targetTurnover: Long): String {
        return raltaRoMapper.formatTurnover(
            currentTurnover = currentTurnover, targetTurnover = targetTurnover
        )
    }
}
