/*
 * Applies received lottery info: it first publishes a success state built from the info, then
 * hands the info to the view model for reporting, processing by id and awaiting winners.
 */
package app.flow2

import app.lottery.ui.LotteryState
import app.lottery.ui.LotteryUiEvent
import app.store.Result2
import org.orbitmvi.orbit.syntax.Syntax
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.getTimerType

internal class LotteryInfoProcessor(
    private val collector: Syntax<Result2<LotteryState>, LotteryUiEvent>,
    private val viewModel: LotteryViewModel,
) {
    suspend operator fun invoke(lotteryInfo: LotteryInfo) {
        // Loading flags carry over from the current state's data; with no prior data they default
        // to false.
        collector.reduce {
            Result2.Success(
                LotteryState(
                    lotteryInfo,
                    state.data?.isLoading ?: false,
                    state.data?.isRegisterLoading ?: false,
                    false,
                    lotteryInfo.getTimerType(viewModel.serverTimeProvider.currentTime()),
                )
            )
        }
        viewModel.reportLotteryInfo(lotteryInfo)
        viewModel.lotteryUseCase.process(lotteryInfo.id)
        viewModel.awaitWinners(lotteryInfo)
    }
}
