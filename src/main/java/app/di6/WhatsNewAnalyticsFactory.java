/*
 * Combines a UserEventCatcher and a LocaleManager into WhatsNewAnalytics through the module's
 * provideLocaleAnalytics. create captures both providers, and get() resolves them and forwards
 * them through proxyProvide.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.mimenex.trading.common.analitycs.UserEventCatcher;
import app.locale.LocaleManager;

/**
 * Builds WhatsNewAnalytics from an UserEventCatcher and a LocaleManager. Nothing is cached here,
 * so each get() resolves both providers and calls the module again.
 */
public final class WhatsNewAnalyticsFactory implements Factory<com.mimenex.trading.common.analitycs.WhatsNewAnalytics> {
  /**
   * Yields the UserEventCatcher passed to the module as tradingAnalytics.
   */
  private final Provider<UserEventCatcher> tradingProvider;

  /**
   * Despite its name, yields the LocaleManager that becomes the second module argument.
   */
  private final Provider<LocaleManager> orderProvider;

  private WhatsNewAnalyticsFactory(Provider<UserEventCatcher> tradingProvider, Provider<LocaleManager> orderProvider) {
    this.tradingProvider = tradingProvider;
    this.orderProvider = orderProvider;
  }

  @Override
  public com.mimenex.trading.common.analitycs.WhatsNewAnalytics get() {
    return proxyProvide(tradingProvider.get(), orderProvider.get());
  }

  public static WhatsNewAnalyticsFactory create(Provider<UserEventCatcher> tradingProvider, Provider<LocaleManager> orderProvider) {
    return new WhatsNewAnalyticsFactory(tradingProvider, orderProvider);
  }

  /**
   * A null from provideLocaleAnalytics makes checkNotNullFromProvides throw a NullPointerException
   * instead of returning.
   */
  public static com.mimenex.trading.common.analitycs.WhatsNewAnalytics proxyProvide(UserEventCatcher tradingAnalytics, LocaleManager localeManager) {
    return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideLocaleAnalytics(tradingAnalytics, localeManager));
  }
}
