package app.lottery.di;

import app.cashier.deposit.LotteryTicketCalculator;
import com.mimenex.trading.modules.lottery.LotteryViewModel;

public final class DepositLotteryInfoFactory implements ProviderUtils.Factory2<TicketModels.TicketState> {

  /**
   * Draws on LotteryDepositModule rather than LotteryModule. A null TicketState from it is
   * rejected.
   */
  public static TicketModels.TicketState provideBinding(LotteryViewModel repository, LotteryTicketCalculator infoLoader) {  return ProviderUtils.Preconditions.checkNotNull(LotteryDepositModule.instance.provideDepositLotteryInfo(repository, infoLoader));  }
}
