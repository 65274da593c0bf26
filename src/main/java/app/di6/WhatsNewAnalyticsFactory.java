package app.di6;

import app.locale.LocaleFeature;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.mimenex.trading.common.analitycs.UserEventCatcher;

/**
 * Builds WhatsNewAnalytics from an UserEventCatcher and a LocaleManager. Nothing is cached here,
 * so each get() resolves both providers and calls the module again.
 */
public final class WhatsNewAnalyticsFactory implements Factory<com.mimenex.trading.common.analitycs.WhatsNewAnalytics> {
  private final Provider<UserEventCatcher> tradingProvider;

  private final Provider<LocaleFeature.LocaleManager> orderProvider;

  private WhatsNewAnalyticsFactory(Provider<UserEventCatcher> tradingProvider, Provider<LocaleFeature.LocaleManager> orderProvider) {
    this.tradingProvider = tradingProvider;
    this.orderProvider = orderProvider;
  }

  @Override
  public com.mimenex.trading.common.analitycs.WhatsNewAnalytics get() {
    // Arguments are matched by position. tradingProvider carries the tracker and orderProvider the
    // locale manager, whatever their names suggest.
    return proxyProvide(tradingProvider.get(), orderProvider.get());
  }

  public static WhatsNewAnalyticsFactory create(Provider<UserEventCatcher> tradingProvider, Provider<LocaleFeature.LocaleManager> orderProvider) {
    return new WhatsNewAnalyticsFactory(tradingProvider, orderProvider);
  }

  public static com.mimenex.trading.common.analitycs.WhatsNewAnalytics proxyProvide(UserEventCatcher tradingAnalytics, LocaleFeature.LocaleManager localeManager) {
    return Preconditions.checkNotNullFromProvides(AppDependencies.instance.provideLocaleAnalytics(tradingAnalytics, localeManager));
  }
}
