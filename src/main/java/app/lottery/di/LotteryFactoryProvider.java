/*
 * Dagger factory for LotteryTicketCalculator, which LotteryDepositModule builds from a server time
 * provider, a currency formatter and a LotteryAvailabilityChecker. get() pulls each dependency
 * from its provider on every call and passes them to provide, which forwards them to the module
 * and rejects a null result.
 */
package app.lottery.di;

import app.cashier.deposit.LotteryTicketCalculator;
import app.core2.ServerTimeProvider;
import app.currency.format.CurrencyFormatter;
import com.mimenex.trading.modules.lottery.LotteryAvailabilityChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LotteryFactoryProvider implements Factory<LotteryTicketCalculator> {
  private final Provider<ServerTimeProvider> timeModelsProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<LotteryAvailabilityChecker> dortaVioProvider;

  private LotteryFactoryProvider(Provider<ServerTimeProvider> timeModelsProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider, Provider<LotteryAvailabilityChecker> dortaVioProvider) {
    this.timeModelsProvider = timeModelsProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dortaVioProvider = dortaVioProvider;
  }

  @Override
  public LotteryTicketCalculator get() {
    // Each get() resolves ServerTimeProvider, CurrencyFormatter and DortaVio afresh and passes them in
    // that order.
    return provide(timeModelsProvider.get(), currencyFormatterProvider.get(), dortaVioProvider.get());
  }

  public static LotteryTicketCalculator provide(ServerTimeProvider timeModels,
      CurrencyFormatter currencyFormatter, LotteryAvailabilityChecker dortaVio) {
    // The module takes the currency formatter first and the time provider second, the reverse of
    // this method's parameter order, so keep that mapping if either signature changes. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(LotteryDepositModule.INSTANCE.provideLotteryAvailabilityFormatter(currencyFormatter, timeModels, dortaVio));
  }
}
