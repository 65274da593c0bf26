package app.lottery.di;

import android.content.Context;
import app.datetime.DateFormatter;
import app.money.MoneyFormatter;
import lottery.rules.DortaVioMapper;

/**
 * Produces a DortaVioMapper through the module's provideLotteryInfoMapper. The type and method
 * names differ, so trace it by return type.
 */
public final class ContextBoundLoaderFactory implements ProviderUtils.Factory2<DortaVioMapper> {

  private final ProviderUtils.Provider<Context> contextProvider;

  private final ProviderUtils.Provider<MoneyFormatter> configProvider;

  private final ProviderUtils.Provider<DateFormatter> serviceProvider;

  private ContextBoundLoaderFactory(ProviderUtils.Provider<Context> contextProvider, ProviderUtils.Provider<MoneyFormatter> configProvider, ProviderUtils.Provider<DateFormatter> serviceProvider) {  this.contextProvider = contextProvider;  this.configProvider = configProvider;  this.serviceProvider = serviceProvider;  }

  public static ContextBoundLoaderFactory create(ProviderUtils.Provider<Context> contextProvider, ProviderUtils.Provider<MoneyFormatter> configProvider, ProviderUtils.Provider<DateFormatter> serviceProvider) {  return new ContextBoundLoaderFactory(contextProvider, configProvider, serviceProvider);  }

  /**
   * A null result from the module is rejected here instead of reaching callers.
   */
  public static DortaVioMapper provideLoader(Context context, MoneyFormatter config, DateFormatter service) {  return ProviderUtils.Preconditions.checkNotNull(LotteryModule.instance.provideLotteryInfoMapper(context, config, service));  }

  /**
   * Providers are read left to right: context, then money formatter, then date formatter. A new
   * call happens on each get(), with no caching.
   */
  @Override
  public DortaVioMapper get() {    return provideLoader(contextProvider.get(), configProvider.get(), serviceProvider.get());  }
}
