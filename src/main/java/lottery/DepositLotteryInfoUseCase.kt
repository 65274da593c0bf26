package lottery

import app.cashier.deposit.LotteryTicketCalculator
import com.mimenex.trading.modules.lottery.LotteryRepository
import deposit.offer2.DepositLotteryInfo

/**
 * The deposit form's lottery line: how many tickets [getLotteryInfo]'s amount buys in the lottery
 * last loaded by [LotteryRepository] (an empty state while none is loaded).
 */
class DepositLotteryInfoUseCase(
    private val lotteryRepository: LotteryRepository,
    private val depositLotteryInfoMapper: LotteryTicketCalculator,
) {
    fun getLotteryInfo(depositAmount: Long): DepositLotteryInfo =
        depositLotteryInfoMapper.buildTicketState(lotteryRepository.lotteryInfo, depositAmount)
}

/** The deposit presenter's name for the same use case. */
typealias LotteryInfoUseCase = DepositLotteryInfoUseCase
