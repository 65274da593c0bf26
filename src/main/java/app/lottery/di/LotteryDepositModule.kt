/*
 * Builds the deposit lottery objects in two steps: provideLotteryAvailabilityFormatter makes a
 * LotteryTicketCalculator, and provideDepositLotteryInfo needs that calculator plus a
 * LotteryRepository to make a DepositLotteryInfoUseCase.
 */
package app.lottery.di

import lottery.DepositLotteryInfoUseCase
import app.cashier.deposit.LotteryTicketCalculator
import app.core2.ServerTimeProvider
import app.currency.format.CurrencyFormatter
import com.mimenex.trading.modules.lottery.LotteryAvailabilityChecker
import com.mimenex.trading.modules.lottery.LotteryRepository

object LotteryDepositModule {
    fun provideDepositLotteryInfo(
        lotteryRepository: LotteryRepository,
        depositLotteryInfoMapper: LotteryTicketCalculator
    ) = DepositLotteryInfoUseCase(
        lotteryRepository,
        depositLotteryInfoMapper
    )

    /**
     * Returns a LotteryTicketCalculator despite its name; its LotteryAvailabilityChecker can come
     * from LotteryModule.provideLotteryAvailabilityCheck.
     */
    fun provideLotteryAvailabilityFormatter(
        cashierMoneyFormatter: CurrencyFormatter,
        serverTimeProvider: ServerTimeProvider,
        lotteryAvailabilityUseCase: LotteryAvailabilityChecker
    ) = LotteryTicketCalculator(
        cashierMoneyFormatter,
        serverTimeProvider,
        lotteryAvailabilityUseCase
    )
}
