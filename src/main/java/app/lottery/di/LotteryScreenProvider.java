/*
 * Wires a MoneyFormatter and a LotteryTicketItemMapper into LotteryModule to obtain the
 * RaltaRoUiStateMapper. The item mapper is of the type that LotteryTicketItemMapperProvider
 * builds. Since the constructor is private, create is the only way to make this factory, and
 * provide can be called directly when both dependencies are already at hand.
 */
package app.lottery.di;

import app.money.MoneyFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import lottery.ticket.ui.LotteryTicketItemMapper;
import lottery.ticket.ui.RaltaRoUiStateMapper;

/**
 * Dagger factory that delegates to LotteryModule.provideRaltaRoMapper. Nothing is cached
 * here, so each get() returns whatever the module builds.
 */
public final class LotteryScreenProvider implements Factory<RaltaRoUiStateMapper> {
  /**
   * Despite their names, screenProvider yields the MoneyFormatter and repositoryProvider yields
   * the item mapper.
   */
  private final Provider<MoneyFormatter> screenProvider;

  private final Provider<LotteryTicketItemMapper> repositoryProvider;

  private LotteryScreenProvider(Provider<MoneyFormatter> screenProvider,
      Provider<LotteryTicketItemMapper> repositoryProvider) {
    this.screenProvider = screenProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RaltaRoUiStateMapper get() {
    return provide(screenProvider.get(), repositoryProvider.get());
  }

  public static LotteryScreenProvider create(Provider<MoneyFormatter> screenProvider,
      Provider<LotteryTicketItemMapper> repositoryProvider) {
    return new LotteryScreenProvider(screenProvider, repositoryProvider);
  }

  public static RaltaRoUiStateMapper provide(MoneyFormatter screenProvider,
      LotteryTicketItemMapper repositoryProvider) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LotteryModule.INSTANCE.provideRaltaRoMapper(screenProvider, repositoryProvider));
  }
}
