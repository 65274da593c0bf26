/*
 * Produces the LotteryTicketItemMapper that LotteryScreenProvider's provide takes as input. create
 * stores three providers, and each get() resolves Context, DateFormatter and MoneyFormatter in
 * that order. They pass through provide, which throws NullPointerException when the module returns
 * null.
 */
package app.lottery.di;

import android.content.Context;
import app.datetime.DateFormatter;
import app.money.MoneyFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import lottery.ticket.ui.LotteryTicketItemMapper;

/**
 * Builds LotteryTicketItemMapper through LotteryModule.provideRaltaRoInfo from a Context, a
 * DateFormatter and a MoneyFormatter.
 */
public final class LotteryTicketItemMapperProvider implements Factory<LotteryTicketItemMapper> {
  private final Provider<Context> contextProvider;

  /**
   * The names don't describe the contents: storeProvider supplies the DateFormatter and
   * screenProvider supplies the MoneyFormatter.
   */
  private final Provider<DateFormatter> storeProvider;

  private final Provider<MoneyFormatter> screenProvider;

  private LotteryTicketItemMapperProvider(Provider<Context> contextProvider,
      Provider<DateFormatter> storeProvider, Provider<MoneyFormatter> screenProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.screenProvider = screenProvider;
  }

  @Override
  public LotteryTicketItemMapper get() {
    // The module is invoked on every call, so any reuse of the Context, the formatters or the
    // mapper is up to the providers and the module.
    return provide(contextProvider.get(), storeProvider.get(), screenProvider.get());
  }

  public static LotteryTicketItemMapperProvider create(Provider<Context> contextProvider,
      Provider<DateFormatter> storeProvider, Provider<MoneyFormatter> screenProvider) {
    return new LotteryTicketItemMapperProvider(contextProvider, storeProvider, screenProvider);
  }

  public static LotteryTicketItemMapper provide(Context contextProvider,
      DateFormatter storeProvider, MoneyFormatter screenProvider) {
    return Preconditions.checkNotNullFromProvides(LotteryModule.INSTANCE.provideRaltaRoInfo(contextProvider, storeProvider, screenProvider));
  }
}
