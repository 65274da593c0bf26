package app.lottery.di;

import com.mimenex.trading.modules.lottery.LotteryNotifications;
import com.mimenex.trading.modules.lottery.LotteryViewModel;

public final class LotteryOutcomeFactory implements ProviderUtils.Factory2<LotteryNotifications> {

  /**
   * Static entry that turns a LotteryViewModel into LotteryNotifications. A null result is
   * rejected.
   */
  public static LotteryNotifications provideOutcome(LotteryViewModel repository) {  return ProviderUtils.Preconditions.checkNotNull(LotteryModule.instance.provideLotteryRepositoryUseCase(repository));  }
}
