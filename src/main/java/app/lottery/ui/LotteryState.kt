/*
 * Holds the input snapshot that LotteryScreenMapper turns into LotteryUiState.
 */
package app.lottery.ui

import app.lottery.ui3.LotteryTimer
import com.mimenex.trading.data.types.lottery.LotteryInfo

data class LotteryState(
    val lotteryInfo: LotteryInfo,
    val isLoading: Boolean,
    val isRegisterLoading: Boolean,
    val isJoinAnimationVisible: Boolean,
    val timerType: LotteryTimer.TimerState,
)
