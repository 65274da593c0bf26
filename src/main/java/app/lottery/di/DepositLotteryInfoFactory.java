/*
 * Holds only a static entry point. It builds a lottery.DepositLotteryInfoUseCase from a
 * LotteryRepository and a LotteryTicketCalculator through LotteryDepositModule.INSTANCE and throws
 * NullPointerException if the module returns null.
 */
package app.lottery.di;

import app.cashier.deposit.LotteryTicketCalculator;
import com.mimenex.trading.modules.lottery.LotteryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositLotteryInfoFactory {

  public static lottery.DepositLotteryInfoUseCase provideBinding(LotteryRepository repository, LotteryTicketCalculator infoLoader) {  return Preconditions.checkNotNull(LotteryDepositModule.INSTANCE.provideDepositLotteryInfo(repository, infoLoader));  }
}
