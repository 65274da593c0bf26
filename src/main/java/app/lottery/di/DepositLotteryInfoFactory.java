package app.lottery.di;

import app.cashier.deposit.LotteryTicketCalculator;
import com.mimenex.trading.modules.lottery.LotteryViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositLotteryInfoFactory implements Factory<TicketModels.TicketState> {

  /**
   * Draws on LotteryDepositModule rather than LotteryModule. A null TicketState from it is
   * rejected.
   */
  public static TicketModels.TicketState provideBinding(LotteryViewModel repository, LotteryTicketCalculator infoLoader) {  return Preconditions.checkNotNull(LotteryDepositModule.instance.provideDepositLotteryInfo(repository, infoLoader));  }
}
