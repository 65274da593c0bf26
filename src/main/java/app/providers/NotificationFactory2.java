/*
 * Builds a BinDealItemMapper for Dagger from six inputs: a Context, server time, date and money
 * formatters, and asset and signal header mappers. create() stores the six providers and get()
 * resolves all of them on every call. The static provideNotification passes the values, in the
 * same order, to DorveMexProviders.provideTradingSignalDealsView. No result is cached, so each
 * get() makes a separate call into the module.
 */
package app.providers;

import android.content.Context;
import app.assets.header.AssetHeaderMapper;
import app.alvevo.BinDealItemMapper;
import app.core2.ServerTimeProvider;
import app.datetime.DateFormatter;
import app.money.MoneyFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import trading.signals.ui.SignalHeaderMapper;

public final class NotificationFactory2 implements Factory<BinDealItemMapper> {
  /**
   * Fields are final and assigned once. They hold providers, so no dependency is obtained until
   * get() runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<ServerTimeProvider> serverTimeProvider;
  private final Provider<DateFormatter> dateFormatterProvider;
  private final Provider<MoneyFormatter> moneyFormatterProvider;
  private final Provider<AssetHeaderMapper> assetHeaderMapperProvider;
  private final Provider<SignalHeaderMapper> signalHeaderMapperProvider;

  /**
   * Private, so create() is the way in. Every argument is forwarded by position, so the parameter
   * order must stay in step with create(), the fields and get().
   */
  private NotificationFactory2(Provider<Context> contextProvider, Provider<ServerTimeProvider> serverTimeProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<AssetHeaderMapper> assetHeaderMapperProvider, Provider<SignalHeaderMapper> signalHeaderMapperProvider) {
    this.contextProvider = contextProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.assetHeaderMapperProvider = assetHeaderMapperProvider;
    this.signalHeaderMapperProvider = signalHeaderMapperProvider;
  }

  public static NotificationFactory2 create(Provider<Context> contextProvider, Provider<ServerTimeProvider> serverTimeProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<AssetHeaderMapper> assetHeaderMapperProvider, Provider<SignalHeaderMapper> signalHeaderMapperProvider) {
    return new NotificationFactory2(contextProvider, serverTimeProvider, dateFormatterProvider, moneyFormatterProvider,
        assetHeaderMapperProvider, signalHeaderMapperProvider);
  }

  @Override
  public BinDealItemMapper get() {
    // Providers are called left to right, context first and signal header mapper last. If one
    // throws, the later ones are never asked.
    return provideNotification(contextProvider.get(), serverTimeProvider.get(), dateFormatterProvider.get(),
        moneyFormatterProvider.get(), assetHeaderMapperProvider.get(), signalHeaderMapperProvider.get());
  }

  public static BinDealItemMapper provideNotification(Context context, ServerTimeProvider serverTime,
      DateFormatter dateFormatter, MoneyFormatter moneyFormatter, AssetHeaderMapper assetHeaderMapper,
      SignalHeaderMapper signalHeaderMapper) {
    // A null from the module raises NullPointerException through checkNotNullFromProvides instead
    // of reaching the caller.
    return Preconditions.checkNotNullFromProvides(DorveMexProviders.INSTANCE.provideTradingSignalDealsView(context, serverTime,
        dateFormatter, moneyFormatter, assetHeaderMapper, signalHeaderMapper));
  }
}
