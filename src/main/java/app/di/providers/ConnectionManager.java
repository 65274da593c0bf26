/*
 * Builds an UnseenWhatsNewPostsUseCase from a ZendeskComponentConfig, a CashierCouponsRepository
 * and a LocaleProvider, drawing each from its own provider when get is called. Unlike the
 * NetworkModule-backed factories, it calls the constructor directly and does no null check,
 * because a constructor cannot return null.
 */
package app.di.providers;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.di7.ZendeskComponentConfig;

import zendesk.core.ui.android.internal.local.LocaleProvider;

public final class ConnectionManager implements Factory<UnseenWhatsNewPostsUseCase> {
  private final Provider<ZendeskComponentConfig> presenterProvider;

  private final Provider<CashierCouponsRepository> chartProvider;

  private final Provider<LocaleProvider> localeProvider;

  private ConnectionManager(
      Provider<ZendeskComponentConfig> presenterProvider,
      Provider<CashierCouponsRepository> chartProvider,
      Provider<LocaleProvider> localeProvider) {
    this.presenterProvider = presenterProvider;
    this.chartProvider = chartProvider;
    this.localeProvider = localeProvider;
  }

  public static ConnectionManager create(
      Provider<ZendeskComponentConfig> presenterProvider,
      Provider<CashierCouponsRepository> chartProvider,
      Provider<LocaleProvider> localeProvider) {
    return new ConnectionManager(presenterProvider, chartProvider, localeProvider);
  }

  /**
   * Arguments map by position onto the UnseenWhatsNewPostsUseCase constructor: presenter is the
   * config, chart is the repository and locale is the LocaleProvider.
   */
  public static UnseenWhatsNewPostsUseCase provideDrtChartConfig(
          ZendeskComponentConfig presenter,
          CashierCouponsRepository chart,
          LocaleProvider locale) {
    return new UnseenWhatsNewPostsUseCase(presenter, chart, locale);
  }

  @Override public UnseenWhatsNewPostsUseCase get() {
    return provideDrtChartConfig(presenterProvider.get(), chartProvider.get(), localeProvider.get());
  }
}
