/*
 * Dagger factory that supplies a LotteryRefreshTrigger, which LotteryModule builds from a
 * LotteryUseCase and a LotteryAvailability. create wraps the two providers. Each get() resolves
 * both again and hands them to provide, which calls the module and rejects a null result.
 */
package app.lottery.di;

import com.mimenex.trading.modules.lottery.LotteryAvailability;
import com.mimenex.trading.modules.lottery.LotteryRefreshTrigger;
import com.mimenex.trading.modules.lottery.LotteryUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LotteryDrawProvider implements Factory<LotteryRefreshTrigger> {
  private final Provider<LotteryUseCase> ticketSourceProvider;

  private final Provider<LotteryAvailability> drawRuleProvider;

  private LotteryDrawProvider(Provider<LotteryUseCase> ticketSourceProvider,
      Provider<LotteryAvailability> drawRuleProvider) {
    this.ticketSourceProvider = ticketSourceProvider;
    this.drawRuleProvider = drawRuleProvider;
  }

  @Override
  public LotteryRefreshTrigger get() {
    // Nothing is cached, so every call asks both providers and the module again, and any reuse of
    // instances depends on what they return.
    return provide(ticketSourceProvider.get(), drawRuleProvider.get());
  }

  public static LotteryDrawProvider create(Provider<LotteryUseCase> ticketSourceProvider,
      Provider<LotteryAvailability> drawRuleProvider) {
    return new LotteryDrawProvider(ticketSourceProvider, drawRuleProvider);
  }

  public static LotteryRefreshTrigger provide(LotteryUseCase ticketSourceProvider,
      LotteryAvailability drawRuleProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LotteryModule.INSTANCE.provideLotteryAvailabilityUseCase(ticketSourceProvider, drawRuleProvider));
  }
}
