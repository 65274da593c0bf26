/*
 * Exposes one static method that turns a LotteryRepository into LotteryNotifications through
 * LotteryModule.INSTANCE.provideLotteryRepositoryUseCase, refusing a null result with a
 * NullPointerException.
 */
package app.lottery.di;

import com.mimenex.trading.modules.lottery.LotteryNotifications;
import com.mimenex.trading.modules.lottery.LotteryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LotteryOutcomeFactory {

  public static LotteryNotifications provideOutcome(LotteryRepository repository) {  return Preconditions.checkNotNull(LotteryModule.INSTANCE.provideLotteryRepositoryUseCase(repository));  }
}
