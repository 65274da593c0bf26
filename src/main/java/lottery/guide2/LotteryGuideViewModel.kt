/*
 * Exposes lottery guide state through an Orbit container typed Result2<LotteryGuideState> with no
 * side effects; its setup block loads lottery info into that state.
 */
package lottery.guide2

import androidx.lifecycle.ViewModel
import com.mimenex.trading.modules.lottery.LotteryUseCase
import kotlinx.coroutines.flow.first
import lottery.guide.LotteryGuideMapper
import lottery.guide.LotteryGuideState
import org.orbitmvi.orbit.ContainerHost
import app.flow.reduce.createStore
import app.store.Result2

internal class LotteryGuideViewModel(
    val uiStateMapper: LotteryGuideMapper,
    private val lotteryUseCase: LotteryUseCase,
) : ViewModel(), ContainerHost<Result2<LotteryGuideState>, Nothing> {

    override val container = createStore(this) {
        loadLotteryInfo()
    }

    private fun loadLotteryInfo() {
        intent {
            // first() suspends until one value arrives, then stops collecting, so later lottery
            // info emissions never update the state.
            val lotteryInfo = lotteryUseCase.lotteryInfoFlow.first()
            reduce {
                // Maps ticket price, activation turnover and draw time into the guide state,
                // wrapped as a success.
                Result2.Success(
                    LotteryGuideState(
                        deposit = lotteryInfo.ticketPrice,
                        turnover = lotteryInfo.ticketActivationTurnover,
                        prizeDrawDate = lotteryInfo.prizeDrawAt,
                    )
                )
            }
        }
    }
}
