/*
 * Supplies a DortaVioMapper built from a Context, a MoneyFormatter and a DateFormatter. The three
 * providers are held from create onward. Each get() call resolves all three and forwards them to
 * the static provideLoader, which calls the module and rejects a null result.
 */
package app.lottery.di;

import android.content.Context;
import app.datetime.DateFormatter;
import app.money.MoneyFormatter;
import lottery.rules.DortaVioMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a DortaVioMapper through the module's provideLotteryInfoMapper. The type and method
 * names differ, so trace it by return type.
 */
public final class ContextBoundLoaderFactory implements Factory<DortaVioMapper> {

  private final Provider<Context> contextProvider;

  private final Provider<MoneyFormatter> configProvider;

  private final Provider<DateFormatter> serviceProvider;

  /**
   * Providers are kept unresolved, so nothing is read from them until get() runs. The constructor
   * is private and create is the way in from outside.
   */
  private ContextBoundLoaderFactory(Provider<Context> contextProvider, Provider<MoneyFormatter> configProvider, Provider<DateFormatter> serviceProvider) {  this.contextProvider = contextProvider;  this.configProvider = configProvider;  this.serviceProvider = serviceProvider;  }

  public static ContextBoundLoaderFactory create(Provider<Context> contextProvider, Provider<MoneyFormatter> configProvider, Provider<DateFormatter> serviceProvider) {  return new ContextBoundLoaderFactory(contextProvider, configProvider, serviceProvider);  }

  public static DortaVioMapper provideLoader(Context context, MoneyFormatter config, DateFormatter service) {  return Preconditions.checkNotNull(LotteryModule.INSTANCE.provideLotteryInfoMapper(context, config, service));  }

  @Override
  public DortaVioMapper get() {    return provideLoader(contextProvider.get(), configProvider.get(), serviceProvider.get());  }
}
