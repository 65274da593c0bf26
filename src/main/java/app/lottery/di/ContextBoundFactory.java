/*
 * Builds a LotteryGuideMapper from an Android Context, a MoneyFormatter and a DateFormatter by
 * calling LotteryModule.INSTANCE.provideLotteryPrizeMapper. create stores three providers. get()
 * reads them in the order context, money formatter, date formatter and passes the values to the
 * static provideService, which callers can also use directly without providers.
 */
package app.lottery.di;

import android.content.Context;
import app.datetime.DateFormatter;
import app.money.MoneyFormatter;
import lottery.guide.LotteryGuideMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextBoundFactory implements Factory<LotteryGuideMapper> {

  private final Provider<Context> contextProvider;

  private final Provider<MoneyFormatter> configProvider;

  private final Provider<DateFormatter> serviceProvider;

  private ContextBoundFactory(Provider<Context> contextProvider, Provider<MoneyFormatter> configProvider, Provider<DateFormatter> serviceProvider) {  this.contextProvider = contextProvider;  this.configProvider = configProvider;  this.serviceProvider = serviceProvider;  }

  public static ContextBoundFactory create(Provider<Context> contextProvider, Provider<MoneyFormatter> configProvider, Provider<DateFormatter> serviceProvider) {  return new ContextBoundFactory(contextProvider, configProvider, serviceProvider);  }

  /**
   * The module's result passes through checkNotNull, so a null mapper stops here with a
   * NullPointerException.
   */
  public static LotteryGuideMapper provideService(Context context, MoneyFormatter config, DateFormatter service) {  return Preconditions.checkNotNull(LotteryModule.INSTANCE.provideLotteryPrizeMapper(context, config, service));  }

  @Override
  public LotteryGuideMapper get() {    return provideService(contextProvider.get(), configProvider.get(), serviceProvider.get());  }
}
