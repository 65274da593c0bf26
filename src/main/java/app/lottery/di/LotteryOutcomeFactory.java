package app.lottery.di;

import com.mimenex.trading.modules.lottery.LotteryNotifications;
import com.mimenex.trading.modules.lottery.LotteryViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LotteryOutcomeFactory implements Factory<LotteryNotifications> {

  /**
   * Static entry that turns a LotteryViewModel into LotteryNotifications. A null result is
   * rejected.
   */
  public static LotteryNotifications provideOutcome(LotteryViewModel repository) {  return Preconditions.checkNotNull(LotteryModule.instance.provideLotteryRepositoryUseCase(repository));  }
}
